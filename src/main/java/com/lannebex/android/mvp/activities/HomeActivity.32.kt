package com.lannebex.android.mvp.activities

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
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

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    private lateinit var binding: ActivityHomeBinding

    /**
     * Compared with DeviceOrientation.LANDSCAPE.toString(). It must be assigned before any slide
     * or drawer method runs, because reading an unset lateinit throws.
     */
    private lateinit var DEVICE_ORIENTATION: String

    /**
     * The same holds for TAG, which the Log call at the top of every method here reads.
     */
    private lateinit var TAG: String

    /**
     * Set at once when hiding, before the delayed visibility change in hideSideBarLeft has run.
     */
    private var isDrawerClosed: Boolean = false

    /**
     * 0 while the bottom bar sits in place, 1 after a swipe either way. The side itself is kept in
     * bottomViewSwipedDirection.
     */
    private var isBottomViewSwipedLeftOrRight: Int = 0


    /**
     * Holds the localized R.string.left or R.string.right text, or empty once the bar is back in
     * place.
     */
    private var bottomViewSwipedDirection: String = ""


    //Slides the bottom bar to the left
    private fun slideBottomBarLeft() {
        Log.d(TAG, "Called slideBottomBarLeft()")

        // Mutate, then reassign. Setting layoutParams again requests a new layout; changing the
        // fields alone does not.
        val viewBottomBarLayParams = binding.clbottomBG.layoutParams as ConstraintLayout.LayoutParams
        // Only the left margin moves here; the right margin keeps whatever value it had before.
        viewBottomBarLayParams.leftMargin = 90
        binding.clbottomBG.layoutParams = viewBottomBarLayParams

        val slideLeftAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_left_toolbar)
        binding.clbottomBG.animation = slideLeftAnimation
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(true, binding)
        // Runs before bottomViewSwipedDirection is updated below, so it sees the value from before
        // this swipe.
        setTextOnHeaderOnBottomViewSwiped()
        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)

        // The bar and arrows switch 100 ms later on the main looper, after the slide animation is
        // attached. slideBottomBarLeftArrow switches them at once instead.
        Handler(Looper.getMainLooper()).postDelayed({
            HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(false, true, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(true, false, binding)
        }, 100)

        isBottomViewSwipedLeftOrRight = 1

        bottomViewSwipedDirection = getString(R.string.left)
    }

    //Slides the bottom bar to the right
    private fun slideBottomBarRight() {
        Log.d(TAG, "Called slideBottomBarRight()")

        val viewBottomBarLayParams = binding.clbottomBG.layoutParams as ConstraintLayout.LayoutParams
        viewBottomBarLayParams.leftMargin = 30
        viewBottomBarLayParams.rightMargin = 30
        binding.clbottomBG.layoutParams = viewBottomBarLayParams
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(true, binding)


        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
        setTextOnHeaderOnBottomViewSwiped()

        val slideRightAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_right_toolbar)
        binding.clbottomBG.animation = slideRightAnimation
        Handler(Looper.getMainLooper()).postDelayed({
            HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(true, false, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(false, true, binding)
        }, 100)
        isBottomViewSwipedLeftOrRight = 1

        bottomViewSwipedDirection = getString(R.string.right)
    }

    //Brings the bottom bar back from its swiped position
    fun slideBottomBarLeftArrow() {
        Log.d(TAG, "Called slideBottomBarLeftArrow()")

        val viewBottomBarLayParams = binding.clbottomBG.layoutParams as ConstraintLayout.LayoutParams
        viewBottomBarLayParams.leftMargin = 30
        binding.clbottomBG.layoutParams = viewBottomBarLayParams

        val slideLeftAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_left_bottom_arrow)
        binding.clbottomBG.animation = slideLeftAnimation
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(false, binding)

        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
        setTextOnHeaderOnBottomViewSwiped()

        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding)
        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(false, true, binding)
        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(false, true, binding)

        isBottomViewSwipedLeftOrRight = 0

        bottomViewSwipedDirection = ""
    }

    //Hide side bar left
    private fun hideSideBarLeft() {
        Log.d(TAG, "Called hideSideBarLeft()")
        val slideLeftAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_left)
        // Landscape uses the drawer inside landScapeMode. Any other value falls through to the
        // portrait layoutDrawer.
        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
            binding.landScapeMode.layoutDrawerLandScape.clInside.animation = slideLeftAnimation
            val isVisible = binding.landScapeMode.layoutDrawingLandScape.clInside.visibility == View.VISIBLE
            // With the drawing panel open in landscape, drawingDisDirViewForLandScape is shown
            // when the drawer closes and hidden again in showSideBarRight.
            if (isVisible) {
                HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(true, binding)
            }
        } else {
            binding.layoutDrawer.animation = slideLeftAnimation
        }

        // The drawer is hidden 100 ms later, after the slide-out animation is attached. The ruler
        // text is resized at that point too.
        Handler(Looper.getMainLooper()).postDelayed({
            HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(false, binding)
            HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                false,
                false,
                binding
            )
            // Ruler text size is 17 when the degrees field is gone. Otherwise it is 15 with the
            // drawer closed and 13 with it open.
            if (binding.clToolbarRular.tvDegreesOfPoints.visibility == View.GONE) {
                setTextForRulerBar(17f)
            } else {
                setTextForRulerBar(15f)
            }
        }, 100)

        isDrawerClosed = true
    }

    //Show side bar right
    private fun showSideBarRight() {
        Log.d(TAG, "Called showSideBarRight()")
        val slideRightAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_right)

        // The drawer is made visible before its animation is set, the reverse of the order in
        // hideSideBarLeft.
        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
            HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                true,
                false,
                binding
            )
            binding.landScapeMode.layoutDrawerLandScape.clInside.animation = slideRightAnimation
            val isVisible = binding.landScapeMode.layoutDrawingLandScape.clInside.visibility == View.VISIBLE
            if (isVisible) {
                HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
            }
        } else {
            HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(true, binding)
            binding.layoutDrawer.animation = slideRightAnimation
        }

        // Applied immediately, unlike the delayed resize in hideSideBarLeft.
        if (binding.clToolbarRular.tvDegreesOfPoints.visibility == View.GONE) {
            setTextForRulerBar(17f)
        } else {
            setTextForRulerBar(13f)
        }
        isDrawerClosed = false
    }
}
