/*
 * Rearranges the home screen's views when the device turns, using the orientation string and the
 * activity passed in. update() first checks which panels are open in the layout being left and
 * reopens each one in the matching container of the new layout. It then hides all of the old
 * layout's views through HomeScreenHelper's VisibilityLandScapeMode and VisibilityPortraitMode
 * calls. State is shared through the activity (isExpandClicked, isBottomViewSwipedLeftOrRight,
 * bottomViewSwipedDirection, isGridShowing) and the static BaseActivity.mMap, and the visibility
 * checks must run before the blanket hide calls that follow them.
 */
package com.lannebex.android.mvp.activities

import android.view.View
import com.lannebex.android.R
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper

// Moves the visible panels of the home screen between the portrait and landscape layouts.
class OrientationVisibilityUpdate(orientation: String, activity: HomeActivity) {

    /**
     * Both fields are set once from the constructor and are not reassigned in this class, so an
     * instance only ever handles the one orientation it was built with.
     */
    private var activity=activity
    private var orientation=orientation
    /**
     * Matches the stored string against the two DeviceOrientation values; any other string falls
     * through both branches and changes nothing.
     */
    fun update() {
        // Compares against the enum's toString(), so the caller must pass exactly that text; for
        // an enum that does not override toString() this is the constant's name.
        if (orientation == DeviceOrientation.LANDSCAPE.toString()) {
            // The flag is set to true before the helpers run and before expandCollapseView, so
            // that call always receives true on this path and the flag stays true for later
            // rotations.
            if (!activity.isExpandClicked) {
                activity.isExpandClicked = true
                HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                    false,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                    false,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                    false,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                    false,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                    false,
                    false,
                    activity.binding
                )
                activity.expandCollapseView(activity.isExpandClicked)
            } else {
                // When the view is already expanded, the header and bottom views are shown for
                // landscape, and the icon helpers get (true, false) where the branch above passed
                // (false, false).
                HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                    true,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                    true,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                    true,
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                    true,
                    false,
                    activity.binding
                )

            }

            // Each block below checks whether a panel is showing in its portrait container and, if
            // so, hides it there and shows it in landscape. These checks must come before the
            // unconditional portrait hides further down, which would otherwise make every check
            // false.
            if (activity.binding.layoutDrawing.clInside.visibility==View.VISIBLE) {

                HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.layoutDrawingForLandScape(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(
                    true,
                    activity.binding
                )


            }
            // An open ruler toolbar is moved to landscape, and its landscape icon is switched to
            // the cyan drawable.
            if (activity.binding.clToolbarRularConst.visibility==View.VISIBLE) {

                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(
                    true,
                    activity.binding
                )
                HomeScreenHelper.updateRulerIconForLandscape(
                    R.drawable.ic_icon_ruler_cyan,
                    activity,
                    activity.binding
                )

            }

            // The add-area button is moved only if it was visible in portrait, so a hidden button
            // stays hidden after rotation, while the draw-area layout itself is always moved when
            // open.
            if (activity.binding.layoutDrawArea.clInside.visibility==View.VISIBLE) {
                if(activity.binding.ivAddMapArea.visibility==View.VISIBLE){
                    HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                        false,
                        activity.binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                        true,
                        activity.binding
                    )
                }

                HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                    false,
                    activity.binding
                )
            }
            // Moves an open drag-waypoint layout from its portrait container to its landscape one.
            if (activity.binding.clDragWaypoint.visibility==View.VISIBLE) {
                HomeScreenHelper.VisibilityPortraitMode.layoutDragMarkerForPortrait(
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.layoutDragMarkerForLandScape(
                    true,
                    activity.binding
                )

            }
            // Which arrow is visible decides the slide direction. If both are visible, only the
            // left slide runs because the left check comes first.
            if (activity.binding.clLeftIcon.visibility==View.VISIBLE) {
                activity.slideBottomBarLeftArrow()
            } else if (activity.binding.clRightIcon.visibility==View.VISIBLE) {
                activity.slideBottomBarRightArrow()
            }

            // These hides run whether or not anything was open, so every listed portrait view ends
            // up hidden. Some of them repeat calls already made in the blocks above.
            HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(
                false,
                activity.binding
            )
            // The arrow helpers get different first arguments here (false for right, true for
            // left), while the portrait branch passes false to both.
            HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                false,
                true,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                true,
                true,
                activity.binding
            )
            // With the grid on, the landscape grid icon is set to cyan and the map is rotated with
            // 0f. BaseActivity.mMap must be non-null here, or the !! throws a
            // NullPointerException.
            if (activity.isGridShowing) {
                HomeScreenHelper.updateGridIconForLandscape(
                    R.drawable.ic_grid_cyan,
                    activity,
                    activity.binding
                )
                activity.rotateMapToNorth(
                    BaseActivity.mMap!!, 0f
                )
            }
        } else if (orientation == DeviceOrientation.PORTRAIT.toString()) {
            // This branch mirrors the landscape one: open panels are looked up in the containers
            // under binding.landScapeMode and moved back to their portrait views.
            if (activity.binding.landScapeMode.layoutDrawingLandScape.clInside.visibility==View.VISIBLE) {

                HomeScreenHelper.VisibilityLandScapeMode.layoutDrawingForLandScape(
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(
                    true,
                    activity.binding
                )
                // Besides the drawing layout, the portrait header's view is shown and its title
                // hidden, and the landscape counterpart view is hidden.
                HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(
                    false,
                    activity.binding
                )


            }

            // An open landscape ruler is moved to portrait, and the portrait ruler icon is
            // switched to the cyan drawable.
            if (activity.binding.landScapeMode.clToolbarRulerLandScape.clInside.visibility==View.VISIBLE) {

                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(
                    false,
                    activity.binding
                )
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(
                    true,
                    activity.binding
                )
                HomeScreenHelper.updateRulerIconForPortrait(
                    R.drawable.ic_icon_ruler_cyan,
                    activity,
                    activity.binding
                )


            }

            // Moves an open drag-waypoint layout from its landscape container back to portrait.
            if (activity.binding.landScapeMode.clDragWaypointLandScape.clInside.visibility==View.VISIBLE) {
                HomeScreenHelper.VisibilityPortraitMode.layoutDragMarkerForPortrait(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.layoutDragMarkerForLandScape(
                    false,
                    activity.binding
                )
            }
            // The bottom bar is restored from the recorded swipe rather than from arrow
            // visibility. Only the value 1 triggers a replay, and the direction is matched against
            // the localized left and right strings. The flag is reset to 0 even when neither
            // string matches, so the replay happens at most once per recorded swipe.
            if (activity.isBottomViewSwipedLeftOrRight == 1) {
                if (activity.bottomViewSwipedDirection == activity.getString(R.string.left)) {
                    activity.slideBottomBarLeftArrow()

                } else if (activity.bottomViewSwipedDirection == activity.getString(R.string.right)) {
                    activity.slideBottomBarRightArrow()
                }
                activity.isBottomViewSwipedLeftOrRight = 0
            }

            // As in landscape, the add-area button moves only if it was showing, and the area
            // layout moves whenever it is open.
            if (activity.binding.landScapeMode.layoutDrawAreaLandScape.clInside.visibility==View.VISIBLE) {
                if(activity.binding.ivAddMapAreaLandScape.visibility==View.VISIBLE){
                    HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                        false,
                        activity.binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                        true,
                        activity.binding
                    )
                }


                HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                    true,
                    activity.binding
                )
                HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                    false,
                    activity.binding
                )
            }
            // Forces the expanded state the same way as the landscape branch, but without the
            // sidebar and icon helper calls.
            if (!activity.isExpandClicked) {
                activity.isExpandClicked = true
                activity.expandCollapseView(activity.isExpandClicked)
            }
            // The blanket hides of the landscape views come after all the checks above, for the
            // same reason as in the landscape branch.
            HomeScreenHelper.VisibilityLandScapeMode.mainRootOfLandScape(
                false,
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityLandScapeMode.layoutDrawingForLandScape(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape(
                false,
                activity.binding
            )
            HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(
                false,
                activity.binding
            )
            // Unlike the landscape branch, both arrow helpers receive (false, true) here.
            HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                false,
                true,
                activity.binding
            )
            HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                false,
                true,
                activity.binding
            )
            // The same grid handling as in landscape, except that the portrait grid icon is
            // updated. BaseActivity.mMap must again be non-null.
            if (activity.isGridShowing) {
                HomeScreenHelper.updateGridIconForPortrait(
                    R.drawable.ic_grid_cyan,
                    activity,
                    activity.binding
                )
                activity.rotateMapToNorth(
                    BaseActivity.mMap!!, 0f
                )
            }
        }
    }
}
