package com.lannebex.android.mvp.activities

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding


    /**
     * Only the values 1 and 0 are handled. Any other value skips the bottom-view handling in both
     * the expand and collapse paths.
     */
    var isBottomViewSwipedLeftOrRight: Int = 0
    val TAG: String = ""
    private var isDrawerClosed: Boolean = false
    /**
     * When true, the expand path skips the orientation-specific slide animations and the posted
     * visibility changes run without delay.
     */
    private var isDeviceRotated: Boolean = false
    /**
     * Compared against DeviceOrientation.toString(), so it must hold that exact text. Null matches
     * neither orientation.
     */
    var DEVICE_ORIENTATION: String? = null
    var bottomViewSwipedDirection: String? = null
    var isExpandClicked: Boolean = false

    /**
     * Expands (true) or collapses (false) the map view by hiding or showing the toolbar,
     * header, drawer and bottom views, animating them for the current orientation.
     * Visibility changes are delayed unless the device was just rotated.
     */
    fun expandCollapseView(expandCollapse: Boolean) {
        Log.d(
            TAG, "called ExpandCollapseView " + expandCollapse
        )
        val slideUp = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        val slideDown = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        val slideLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_left)
        val slideRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
        val slideDown20 = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_20)
        val slideUp20 = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_20)
        val topToBottom = AnimationUtils.loadAnimation(applicationContext, R.anim.top_to_bottom)
        val bottomToTop = AnimationUtils.loadAnimation(applicationContext, R.anim.bottom_to_top)
        Log.d(
            "expandCollapseView expandCollapse", expandCollapse.toString()
        )
        Log.d("expandCollapseView mode", DEVICE_ORIENTATION)
        Log.d("expandCollapseView bottomView", bottomViewSwipedDirection)
        Log.d("expandCollapseView isbottomViewSwiped ", isBottomViewSwipedLeftOrRight.toString())
        // The hide calls below are posted with this delay, so the slide animations started earlier
        // in the call play before their views change visibility. After a rotation the
        // orientation-specific slide animations are skipped, so there is nothing to wait for and
        // the delay is 0.
        var delayTime: Long = 0
        delayTime = if (isDeviceRotated) {
            0
        } else {
            200
        }
        if (expandCollapse) {
            // Margins are in pixels. Expanding pushes the toolbar down to 100 and collapsing
            // restores 10. The params must be assigned back so the view lays out again with the
            // new margins.
            val expandContainerParams = binding.clFunToolbar.layoutParams as ConstraintLayout.LayoutParams
            expandContainerParams.topMargin =100
            expandContainerParams.leftMargin = 30
            expandContainerParams.rightMargin = 30
            binding.clFunToolbar.layoutParams = expandContainerParams
            // The button icon shows the action the next tap performs: contract while expanded,
            // expand while collapsed.
            binding.clExpandCompress.background =
                ContextCompat.getDrawable(this, R.drawable.ic_type_btn_contract)
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                // After a rotation the views are only set, not animated, to avoid replaying the
                // slide for views already in their final position.
                if (!isDeviceRotated) {
                    // Only a visible drawer is animated, so a closed drawer does not flash into
                    // view during the slide.
                    if (binding.landScapeMode.layoutDrawerLandScape.clInside.visibility == View.VISIBLE) binding.landScapeMode.layoutDrawerLandScape.clInside.startAnimation(
                        slideUp20
                    )
                    binding.landScapeMode.ivDrawerIconLandScape.startAnimation(
                        slideUp20
                    )
                    binding.landScapeMode.ivSettingsLandScape.startAnimation(
                        slideUp20
                    )
                    binding.clExpandCompress.startAnimation(slideDown)
                }
            } else {
                if (!isDeviceRotated) {
                    if (binding.layoutDrawer.visibility == View.VISIBLE) binding.layoutDrawer.startAnimation(
                        slideLeft
                    )
                    binding.clhederbar.startAnimation(slideUp20)
                    if (binding.clbottomBG.visibility == View.VISIBLE) binding.clbottomBG.startAnimation(
                        slideDown
                    )
                    binding.clDisDirExpand.startAnimation(topToBottom)
                    binding.clExpandCompress.startAnimation(slideDown)
                }
            }
            // In the swiped state, only one side arrow is expected to be showing in portrait. The
            // right one is checked first, so if both are visible only the right one slides down.
            if (isBottomViewSwipedLeftOrRight == 1) {
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    if (binding.clRightIcon.visibility == View.VISIBLE) {
                        binding.clRightIcon.startAnimation(slideDown)
                    } else if (binding.clLeftIcon.visibility == View.VISIBLE) {
                        binding.clLeftIcon.startAnimation(slideDown)
                    }
                }
                // The runnable reads DEVICE_ORIENTATION when it runs, not when it is posted, so a
                // rotation inside the delay changes which set of views is hidden. Posted runnables
                // are never removed by a later call, so a collapse made within the delay can still
                // be followed by these hides.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                        HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                            false, true, binding
                        )
                        //for bottom
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, false, binding
                        )
                    } else {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                        HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(false, binding)
                        HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                            false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, false, binding
                        )
                    }
                }, delayTime.toLong())
            } else if (isBottomViewSwipedLeftOrRight == 0) {
                // In the unswiped state, both the landscape and the portrait sets are hidden
                // whatever the orientation, so views of the inactive layout are also forced
                // hidden.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                        false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(false, binding)
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                        false, false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                        false, false, binding
                    )
                }, (delayTime.toLong()))
            }

            // Zoom controls are hidden immediately, not with the delayed runnables, so they
            // disappear before the other views.
            HomeScreenHelper.VisibilityPortraitMode.zoomInZoomOutForPortrait(false, binding)
            // The flag is inverted relative to the argument. It is false while expanded and true
            // after collapsing.
            isExpandClicked = false
            // If neither the portrait nor the landscape distance/direction view is showing, the
            // expandable ones are hidden after 100 ms. In landscape they are hidden at once.
            // Otherwise, in portrait, the expandable ones are shown in place of the collapsed
            // ones.
            if (binding.headerRoot.clDisDir.visibility != View.VISIBLE && binding.landScapeMode.clDisDirLandScape.visibility != View.VISIBLE) {
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                        false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                        false, binding
                    )
                }, 100)
            } else if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                    false, binding
                )
                HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                    false, binding
                )
            } else {
                HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                    true, binding
                )
                HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                    true, binding
                )
            }
        } else {
            val expandContainerParams = binding.clFunToolbar.layoutParams as ConstraintLayout.LayoutParams
            expandContainerParams.topMargin = 10
            expandContainerParams.leftMargin = 30
            expandContainerParams.rightMargin = 30
            binding.clFunToolbar.layoutParams = expandContainerParams
            binding.clExpandCompress.background =
                ContextCompat.getDrawable(this, R.drawable.ic_type_btn_expand)

            // Collapsing from the swiped state re-shows the side arrow matching the swipe
            // direction in portrait. Landscape always shows the centred bottom and header views.
            if (isBottomViewSwipedLeftOrRight == 1) {
                if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                    //left
                    HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                        true, false, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                        true, false, binding
                    )
                    //center
                    HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape(true, binding)
                    HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape(true, binding)
                    //right
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                        false, true, binding
                    )
                } else {
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                    // The direction is compared with the localized string resources. It must
                    // therefore be set from R.string.left or R.string.right. Null or any other
                    // text falls to the centred layout in the last branch.
                    if (bottomViewSwipedDirection == this.getString(R.string.left)) {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            true, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(true, binding)
                        binding.clLeftIcon.startAnimation(slideUp)
                    } else if (bottomViewSwipedDirection == this.getString(R.string.right)) {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            true, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(true, binding)
                        binding.clRightIcon.startAnimation(slideUp)
                    } else {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding)
                        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(
                            true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                            false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, true, binding
                        )
                    }
                }
            } else if (isBottomViewSwipedLeftOrRight == 0) {
                // This tests for PORTRAIT, while the other tests here check for LANDSCAPE. Any
                // other value, including null, takes the landscape branch here but the portrait
                // branch at the LANDSCAPE checks.
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    if (binding.layoutDrawer.visibility == View.VISIBLE) binding.layoutDrawer.startAnimation(
                        slideRight
                    )
                    binding.clhederbar.startAnimation(slideDown20)
                    binding.clbottomBG.startAnimation(slideUp)
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                        false,
                        binding
                    )
                } else {
                    HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                        true,
                        false,
                        binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                        true,
                        false,
                        binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape(true, binding)
                    HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape(true, binding)
                    binding.landScapeMode.ivNavigationLandScape.startAnimation(slideUp)
                    binding.landScapeMode.clBottomRootLeftLandScape.startAnimation(slideUp)
                }
                // Both orientations end the unswiped collapse with the same arrow states, so this
                // runs after either branch.
                HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                    false, true, binding
                )
                HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                    false, true, binding
                )
            }
            // Zoom controls are shown immediately on collapse, matching the immediate hide on
            // expand.
            HomeScreenHelper.VisibilityPortraitMode.zoomInZoomOutForPortrait(true, binding)


            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                if (binding.landScapeMode.layoutDrawerLandScape.clInside.visibility == View.VISIBLE) binding.landScapeMode.layoutDrawerLandScape.clInside.startAnimation(
                    slideDown20
                )
                binding.landScapeMode.ivDrawerIconLandScape.startAnimation(
                    slideDown20
                )
                binding.landScapeMode.ivSettingsLandScape.startAnimation(
                    slideDown20
                )
            } else {
                binding.clDisDirExpand.startAnimation(bottomToTop)
                binding.clExpandCompress.startAnimation(slideUp)

                binding.clZoomMap.startAnimation(slideUp)
                binding.clLessZoomMap.startAnimation(slideUp)
            }
            isExpandClicked = true
            // The expanded distance/direction view is hidden only if it is currently showing. The
            // hide uses the same delay as the other posted steps.
            if (binding.clDisDirExpand.visibility == View.VISIBLE) {
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                        false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                        false, binding
                    )
                }, delayTime)
            }
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                // In landscape the drawer and settings icons come back only after delayTime.
                // isDrawerClosed keeps its old value until then, while the portrait branch resets
                // it at once.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                        true, false, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                        true, false, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                        true, false, binding
                    )
                    isDrawerClosed = false
                }, delayTime)
            } else {
                HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                    true, binding
                )
                // The drawing layout is restored only when its inner container is visible. In that
                // case the header shows distance and direction instead of the title.
                if (binding.layoutDrawing.clInside.visibility == View.VISIBLE) {
                    HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(
                        true, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(
                        false, binding
                    )
                }
                isDrawerClosed = false
            }
        }
    }
}
