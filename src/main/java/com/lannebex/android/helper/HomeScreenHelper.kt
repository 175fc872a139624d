/*
 * Sets the visibility and backgrounds of views in the home screen's ActivityHomeBinding. The
 * top-level functions show or hide the loading overlay and swap the grid and ruler button
 * backgrounds. VisibilityPortraitMode and VisibilityLandScapeMode each turn a Boolean into the
 * visibility of one view group, where true gives VISIBLE and false gives GONE, which also removes
 * the view from layout. Functions that take mapMode check it first and set INVISIBLE, which hides
 * the view but keeps its space, whatever the other flag says. Nothing is stored, so the latest
 * call on a view wins, and portrait and landscape views must be updated separately.
 */
package com.lannebex.android.helper

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lannebex.android.databinding.ActivityHomeBinding

object HomeScreenHelper {
    /**
     * Nothing counts calls, so a single false hides the overlay after any number of true calls.
     */
    internal fun progressBarVisibility(
        progressBar: Boolean,
        binding: ActivityHomeBinding
    ) {
        if (progressBar) {
            binding.loadingView.clLoading.visibility = View.VISIBLE
        } else {
            binding.loadingView.clLoading.visibility = View.GONE
        }
    }

    /**
     * icon is a drawable resource id that replaces the whole background of the portrait grid
     * button. ContextCompat.getDrawable throws Resources.NotFoundException for an unknown id.
     */
    internal fun updateGridIconForPortrait(
        icon: Int,
        context: Context,
        binding: ActivityHomeBinding
    ) {
        binding.clGridLine.background = ContextCompat.getDrawable(context, icon)
    }

    /**
     * Sets the grid button inside the landscape drawer layout; the portrait grid button is a
     * separate view and is not touched.
     */
    internal fun updateGridIconForLandscape(
        icon: Int,
        context: Context,
        binding: ActivityHomeBinding
    ) {
        binding.landScapeMode.layoutDrawerLandScape.clGridLine.background =
            ContextCompat.getDrawable(context, icon)
    }

    /**
     * Replaces the portrait ruler button's background with the drawable whose id is icon.
     */
    internal fun updateRulerIconForPortrait(
        icon: Int,
        context: Context,
        binding: ActivityHomeBinding
    ) {
        binding.clrular.background = ContextCompat.getDrawable(context, icon)
    }

    /**
     * Does the same for the ruler button inside layoutDrawerLandScape, leaving the portrait one as
     * it is.
     */
    internal fun updateRulerIconForLandscape(
        icon: Int,
        context: Context,
        binding: ActivityHomeBinding
    ) {
        binding.landScapeMode.layoutDrawerLandScape.clrular.background =
            ContextCompat.getDrawable(context, icon)


    }

    /**
     * Each function writes one portrait view, or two for the zoom buttons, and none reads the
     * current visibility, so repeating a call has no further effect.
     */
    object VisibilityPortraitMode {

        /**
         * Shows or removes the portrait side drawer layoutDrawer.
         */
        internal fun layoutSideBarDrawerForPortrait(
            sidePanelOfPortraitMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (sidePanelOfPortraitMode) {
                binding.layoutDrawer.visibility = View.VISIBLE
            } else {
                binding.layoutDrawer.visibility = View.GONE
            }
        }

        /**
         * Controls the portrait bottom bar clbottomBG; there is no mapMode check, so a true flag
         * shows it in any mode.
         */
        internal fun bottomViewForPortrait(
            bottomViewForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (bottomViewForPortrait) {
                binding.clbottomBG.visibility = View.VISIBLE
            } else {
                binding.clbottomBG.visibility = View.GONE
            }
        }

        /**
         * Controls the portrait ruler toolbar clToolbarRularConst.
         */
        internal fun rulerViewVisibilityForPortrait(
            visibilityRulerForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityRulerForPortrait) {
                binding.clToolbarRularConst.visibility = View.VISIBLE
            } else {
                binding.clToolbarRularConst.visibility = View.GONE
            }
        }

        /**
         * Controls only clhederbar; clTitleName, clSwipeBottomBar and clDisDir under headerRoot
         * are set by their own functions.
         */
        internal fun headerViewForPortrait(
            visibilityForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityForPortrait) {
                binding.clhederbar.visibility = View.VISIBLE
            } else {
                binding.clhederbar.visibility = View.GONE
            }
        }

        /**
         * Controls clTitleName under headerRoot.
         */
        internal fun headerViewTitleForPortrait(
            visibilityTitleForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityTitleForPortrait) {
                binding.headerRoot.clTitleName.visibility = View.VISIBLE
            } else {
                binding.headerRoot.clTitleName.visibility = View.GONE
            }
        }

        /**
         * Controls clSwipeBottomBar under headerRoot.
         */
        internal fun headerViewOnSwipeBottomOfViewInPortraitMode(
            visibilitySwipeForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilitySwipeForPortrait) {
                binding.headerRoot.clSwipeBottomBar.visibility = View.VISIBLE
            } else {
                binding.headerRoot.clSwipeBottomBar.visibility = View.GONE
            }
        }

        /**
         * Controls clDisDir under headerRoot.
         */
        internal fun headerViewDisDirForPortrait(
            visibilityDisDirHeaderForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityDisDirHeaderForPortrait) {
                binding.headerRoot.clDisDir.visibility = View.VISIBLE
            } else {
                binding.headerRoot.clDisDir.visibility = View.GONE
            }
        }

        /**
         * clDisDirExpand sits directly on the binding rather than under headerRoot, so it is set
         * independently of clDisDir.
         */
        internal fun headerViewDisDirExpandableForPortrait(
            visibilityDisDirExpandableForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityDisDirExpandableForPortrait) {
                binding.clDisDirExpand.visibility = View.VISIBLE
            } else {
                binding.clDisDirExpand.visibility = View.GONE
            }
        }

        /**
         * Controls clDisDirRoot; the other clDisDir views keep their own visibility values.
         */
        internal fun headerViewRootDisDirExpandableForPortrait(
            visibilityRootHolderDisDirExpandableForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityRootHolderDisDirExpandableForPortrait) {
                binding.clDisDirRoot.visibility = View.VISIBLE
            } else {
                binding.clDisDirRoot.visibility = View.GONE
            }
        }

        /**
         * Controls the clInside view of the included layoutDrawing binding.
         */
        internal fun layoutDrawingForPortrait(
            visibilityLayoutDrawingForPortrait: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityLayoutDrawingForPortrait) {
                binding.layoutDrawing.clInside.visibility = View.VISIBLE
            } else {
                binding.layoutDrawing.clInside.visibility = View.GONE
            }
        }

        /**
         * mapMode wins: (true, false) gives VISIBLE, (false, false) gives GONE, and mapMode true
         * gives INVISIBLE whatever the first flag is, so the arrow keeps its space.
         */
        internal fun bottomViewRightSideArrowForPortrait(
            visibilityRightSideArrowForPortrait: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.clRightIcon.visibility = View.INVISIBLE
            } else if (visibilityRightSideArrowForPortrait) {
                binding.clRightIcon.visibility = View.VISIBLE
            } else {
                binding.clRightIcon.visibility = View.GONE
            }
        }

        /**
         * Applies the same three-way rule to clLeftIcon.
         */
        internal fun bottomViewLeftSideArrowForPortrait(
            visibilityLeftSideArrowForPortrait: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.clLeftIcon.visibility = View.INVISIBLE
            } else if (visibilityLeftSideArrowForPortrait) {
                binding.clLeftIcon.visibility = View.VISIBLE
            } else {
                binding.clLeftIcon.visibility = View.GONE
            }
        }

        /**
         * One flag drives both zoom buttons, clZoomMap and clLessZoomMap, so this function never
         * leaves them in different states.
         */
        internal fun zoomInZoomOutForPortrait(
            boolean: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (boolean) {
                binding.clZoomMap.visibility = View.VISIBLE
                binding.clLessZoomMap.visibility = View.VISIBLE
            } else {
                binding.clZoomMap.visibility = View.GONE
                binding.clLessZoomMap.visibility = View.GONE
            }
        }

        /**
         * Controls the portrait ivAddMapArea button.
         */
        internal fun buttonAddMapAreaForPortrait(
            addMapArea: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (addMapArea) {
                binding.ivAddMapArea.visibility = View.VISIBLE
            } else {
                binding.ivAddMapArea.visibility = View.GONE
            }
        }

        /**
         * Controls clInside of the included layoutDrawArea binding.
         */
        internal fun layoutDrawAreaForPortrait(
            addLayoutDrawArea: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (addLayoutDrawArea) {
                binding.layoutDrawArea.clInside.visibility = View.VISIBLE
            } else {
                binding.layoutDrawArea.clInside.visibility = View.GONE
            }
        }

        /**
         * Only clDragWaypoint is affected, even though the flag is named addLayoutDrawArea.
         */
        internal fun layoutDragMarkerForPortrait(
            addLayoutDrawArea: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (addLayoutDrawArea) {
                binding.clDragWaypoint.visibility = View.VISIBLE
            } else {
                binding.clDragWaypoint.visibility = View.GONE
            }
        }

    }

    /**
     * Most of these views are reached through the landScapeMode binding, but ivAddMapAreaLandScape
     * is read from the root binding.
     */
    object VisibilityLandScapeMode {

        /**
         * mapMode is checked before mainRootForLandScapeVisibility, so (true, true) gives
         * INVISIBLE for landScapeMode.clInside.
         */
        internal fun mainRootOfLandScape(
            mainRootForLandScapeVisibility: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.landScapeMode.clInside.visibility = View.INVISIBLE
            } else if (mainRootForLandScapeVisibility) {
                binding.landScapeMode.clInside.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clInside.visibility = View.GONE
            }
        }

        /**
         * Controls the landscape header clHeaderLandScape.
         */
        internal fun headerViewForLandScape(
            visibilityForLandScape: Boolean,
            binding: ActivityHomeBinding
        ) {

            if (visibilityForLandScape) {
                binding.landScapeMode.clHeaderLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clHeaderLandScape.visibility = View.GONE
            }

        }

        /**
         * Controls clInside of the landscape ruler toolbar include.
         */
        internal fun rulerViewForLandScape(
            visibilityRulerForLandScape: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityRulerForLandScape) {
                binding.landScapeMode.clToolbarRulerLandScape.clInside.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clToolbarRulerLandScape.clInside.visibility = View.GONE
            }
        }

        /**
         * Controls clInside of layoutDrawAreaLandScape.
         */
        internal fun layoutDrawAreaForLandScape(
            addLayoutDrawArea: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (addLayoutDrawArea) {
                binding.landScapeMode.layoutDrawAreaLandScape.clInside.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.layoutDrawAreaLandScape.clInside.visibility = View.GONE
            }
        }

        /**
         * Controls clInside of layoutDrawingLandScape.
         */
        internal fun layoutDrawingForLandScape(
            visibilityLayoutDrawingForLandScape: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityLayoutDrawingForLandScape) {
                binding.landScapeMode.layoutDrawingLandScape.clInside.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.layoutDrawingLandScape.clInside.visibility = View.GONE
            }
        }

        /**
         * Controls clDisDirLandScape.
         */
        internal fun drawingDisDirViewForLandScape(
            visibilityDisDirDrawingForLandScape: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (visibilityDisDirDrawingForLandScape) {
                binding.landScapeMode.clDisDirLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clDisDirLandScape.visibility = View.GONE
            }
        }

        /**
         * For the landscape drawer's clInside, mapMode gives INVISIBLE; otherwise
         * sidePanelOfLandScapeMode picks VISIBLE or GONE.
         */
        internal fun layoutSideBarDrawerForLandScape(
            sidePanelOfLandScapeMode: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.landScapeMode.layoutDrawerLandScape.clInside.visibility = View.INVISIBLE
            } else if (sidePanelOfLandScapeMode) {
                binding.landScapeMode.layoutDrawerLandScape.clInside.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.layoutDrawerLandScape.clInside.visibility = View.GONE
            }
        }

        /**
         * There is no mapMode check here, so a true flag keeps clbottomBGLandScape visible in map
         * mode.
         */
        internal fun bottomViewForLandScape(
            bottomViewForLandScape: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (bottomViewForLandScape) {
                binding.landScapeMode.clbottomBGLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clbottomBGLandScape.visibility = View.GONE
            }
        }

        /**
         * Applies the mapMode-first rule to clBottomRootLeftLandScape.
         */
        internal fun leftBottomViewForLandScape(
            bottomLeftViewForLandScape: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.landScapeMode.clBottomRootLeftLandScape.visibility = View.INVISIBLE
            } else if (bottomLeftViewForLandScape) {
                binding.landScapeMode.clBottomRootLeftLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clBottomRootLeftLandScape.visibility = View.GONE
            }
        }

        /**
         * Controls ivAddMapAreaLandScape.
         */
        internal fun buttonAddMapAreaForLandScape(
            addMapArea: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (addMapArea) {
                binding.ivAddMapAreaLandScape.visibility = View.VISIBLE
            } else {
                binding.ivAddMapAreaLandScape.visibility = View.GONE
            }
        }

        /**
         * The isSettingsVisible flag is what drives ivDrawerIconLandScape here, and mapMode still
         * forces INVISIBLE first.
         */
        internal fun drawerIconVisibilityForLandScape(
            isSettingsVisible: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.landScapeMode.ivDrawerIconLandScape.visibility = View.INVISIBLE
            } else if (isSettingsVisible) {
                binding.landScapeMode.ivDrawerIconLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.ivDrawerIconLandScape.visibility = View.GONE
            }
        }

        /**
         * The isDrawerVisible flag drives ivSettingsLandScape, so callers must check which icon
         * each argument position targets.
         */
        internal fun settingsIconVisibilityForLandScape(
            isDrawerVisible: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.landScapeMode.ivSettingsLandScape.visibility = View.INVISIBLE
            } else if (isDrawerVisible) {
                binding.landScapeMode.ivSettingsLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.ivSettingsLandScape.visibility = View.GONE
            }
        }

        /**
         * isNavigationButtonVisible drives ivNavigationLandScape, with mapMode first giving
         * INVISIBLE.
         */
        internal fun currentLocationIconVisibilityForLandScape(
            isNavigationButtonVisible: Boolean,
            mapMode: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (mapMode) {
                binding.landScapeMode.ivNavigationLandScape.visibility = View.INVISIBLE
            } else if (isNavigationButtonVisible) {
                binding.landScapeMode.ivNavigationLandScape.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.ivNavigationLandScape.visibility = View.GONE
            }
        }

        /**
         * Controls clInside of clDragWaypointLandScape, the landscape counterpart of
         * layoutDragMarkerForPortrait.
         */
        internal fun layoutDragMarkerForLandScape(
            addLayoutDrawArea: Boolean,
            binding: ActivityHomeBinding
        ) {
            if (addLayoutDrawArea) {
                binding.landScapeMode.clDragWaypointLandScape.clInside.visibility = View.VISIBLE
            } else {
                binding.landScapeMode.clDragWaypointLandScape.clInside.visibility = View.GONE
            }
        }

    }


}
