package com.lannebex.android.mvp.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.dialog.OfflineMapTutorialDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.launch
import kotlin.math.abs

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {
    val TAG = javaClass.simpleName
    lateinit var binding: ActivityHomeBinding
    var DEVICE_ORIENTATION = Configuration.ORIENTATION_PORTRAIT.toString()
    var currentLat= 0.0
    var currentLng= 0.0
    var bottomViewSwipedDirection = ""

    var isBottomViewSwipedLeftOrRight = -1
    private var sharedPreferences: SharedPreferences? = null
    private var offlineMapCheckPayment: Boolean? = null
    private var drawingCheckPayment: Boolean? = null
    private var offlineMapTutorialDialog: OfflineMapTutorialDialog? = null

    private var onTouchEventX1 = 0F
    private var onTouchEventX2 = 0F

    fun slideBottomBarRightArrow() {
        Log.d(TAG, "Called slideBottomBarRightArrow()")
        val animation: Animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right_bottom_arrow)
        binding.clbottomBG.animation = animation
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(false, binding);
        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding);
        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding);
        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
            false,
            true, binding
        );
        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
            false,
            true, binding
        );
        // Clears the recorded swipe so the bar is treated as unswiped. The initial value is -1.
        isBottomViewSwipedLeftOrRight = 0
        bottomViewSwipedDirection = ""
    }

    private fun updateOfflineMapPurchaseButton() {
        Log.d(TAG, "Called updateOfflineMapPurchaseButton")
        // offlineMapCheckPayment must be set before this runs, or the !! throws. Purchased items
        // are shown at 0.9 alpha and unpurchased ones at 0.6.
        if (offlineMapCheckPayment!!) {
            binding.clOfflineMap.alpha = 0.9f
            binding.clOfflineNewMap.alpha = 0.9f
            // The landscape drawer is updated too, so a rotation shows the same purchase state.
            binding.landScapeMode.layoutDrawerLandScape.clOfflineMap.alpha = 0.9f
            binding.landScapeMode.layoutDrawerLandScape.clOfflineNewMap.alpha = 0.9f
            Log.d(TAG, " ==> if part of updateOfflineMapPurchaseButton ")
        } else {
            binding.clOfflineMap.alpha = 0.6f
            binding.clOfflineNewMap.alpha = 0.6f
            binding.landScapeMode.layoutDrawerLandScape.clOfflineMap.alpha = 0.6f
            binding.landScapeMode.layoutDrawerLandScape.clOfflineNewMap.alpha = 0.6f
            Log.d(TAG, " ==> else part of updateOfflineMapPurchaseButton ")
        }
        showOfflineTutorialDialog()
    }

    private fun showOfflineTutorialDialog() {
        Log.d(TAG, "Called showOfflineTutorialDialog")
        // The tutorial appears only after payment, and only while the
        // "viewOfflineMapTutorialAfterPayment" preference is still false. This method never writes
        // that preference.
        if (offlineMapCheckPayment as Boolean && !getBooleanPreference(
                sharedPreferences!!,
                "viewOfflineMapTutorialAfterPayment",
                false
            )
        ) {
            Log.d(TAG, " Called showOfflineTutorialDialog")
            runOnUiThread {
                offlineMapTutorialDialog = OfflineMapTutorialDialog(this)
                offlineMapTutorialDialog?.show()
                // Passes the orientation string so the dialog can match the current layout.
                offlineMapTutorialDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
            }
        }
    }

    private fun updateDrawingMapPurchaseButton() {
        Log.d(TAG, "Called updateDrawingMapPurchaseButton")
        // drawingCheckPayment must be non-null here, or the !! throws.
        if (drawingCheckPayment!!) {
            binding.clDrawLine.alpha = 0.9f
            binding.landScapeMode.layoutDrawerLandScape.clDrawLine.alpha = 0.9f
            Log.d(TAG, " Called if part of updateDrawingMapPurchaseButton")
        } else {
            binding.clDrawLine.alpha = 0.6f
            binding.landScapeMode.layoutDrawerLandScape.clDrawLine.alpha = 0.6f
            Log.d(TAG, "Called else part of updateDrawingMapPurchaseButton")
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.d(TAG, "Called onTouch")
        // Throws if the event is null. onTouchEventX1 is only set on ACTION_DOWN, so an UP without
        // a preceding DOWN on this listener compares against the last stored start point.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> onTouchEventX1 = event.x
            MotionEvent.ACTION_UP -> {
                onTouchEventX2 = event.x
                val data = onTouchEventX2 - onTouchEventX1
                // A swipe counts only if the finger moves more than 150 pixels sideways between
                // down and up. Shorter moves are treated as taps and ignored.
                if (abs(data) > 150f) {
                    if (onTouchEventX2 > onTouchEventX1) {
                        // Left-to-right swipe. On the left arrow it slides the bar back; anywhere
                        // else it slides the bar right.
                        if (v != null && v.id ==  R.id.clLeftIcon ) {
                            slideBottomBarLeftArrow();
                        } else {
                            slideBottomBarRight();
                        }
                    } else {
                        // right to left swipe
                        if (v != null && v.id ==  R.id.clRightIcon ) {
                            Log.d("view_swipe_id", "${v.id}" + "===" + "x1 > x2   clRightIcon")
                            slideBottomBarRightArrow();
                        } else {
                            slideBottomBarLeft();
                        }
                    }
                }
            }
        }
        // The event is also handed to the activity's own touch handling, and that result is what
        // the view receives.
        return super.onTouchEvent(event)
    }

    private fun setTextForRulerBar(size: Float) {
        val constraintLayoutTopToolbarRuler = binding.clToolbarRular
        constraintLayoutTopToolbarRuler.tvStyleDis.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        constraintLayoutTopToolbarRuler.tvStyleDir.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        constraintLayoutTopToolbarRuler.tvDegreesOfPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

        // Landscape ruler text is always set to 17sp, whatever size was passed for portrait.
        setTextForRulerBarForLandScape()

    }

    private fun setTextForRulerBarForLandScape() {
        val constraintLayoutTopToolbarRuler = binding.landScapeMode.clToolbarRulerLandScape
        constraintLayoutTopToolbarRuler.tvStyleDis.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            17f
        )
        constraintLayoutTopToolbarRuler.tvStyleDir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        constraintLayoutTopToolbarRuler.tvDegreesOfPoints.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            17f
        )

    }

    /*move and rotate map with clicking navigation button (3 states: 1, 2, 3)*/
    private fun moveAndRotateMap(googleMap: GoogleMap) {
        Log.d(TAG, "Called moveAndRotateMap")

        // Three-state cycle: updateNavigationIcon stores the next state, so successive clicks go 1
        // → 2 → 3 → 1. State 1 centres on the current position, state 2 turns the bearing to 90
        // and redraws the location marker, and state 3 turns the bearing back to 0.
        when (AppConst.KEY.NAVIGATE_TO_CURRENT) {
            1 -> {
                cameraUpdateFactory(googleMap, LatLng(currentLat, currentLng))
                mapZoomLevel(googleMap, LatLng(currentLat, currentLng))
                updateNavigationIcon("1")
                reSetDistanceAndDir()
            }
            2 -> {
                updateNavigationIcon("2")
                reSetDistanceAndDir()
                rotateMapToNorth(googleMap, 90f)
                // The old marker is cleared before the new one is drawn so only one location
                // marker remains.
                clearCurrentLocationMarker()
                lifecycleScope.launch {
                    showCurrentMarkerWithShadow(mMap!!, currentLat, currentLng, 0f)
                }
            }
            3 -> {
                updateNavigationIcon("3")
                rotateMapToNorth(googleMap, 0F)

            }
        }
    }

    /**
     * Keeps the camera's target and zoom and changes only the bearing. Tilt is not copied, so it
     * falls back to the builder's default.
     */
    fun rotateMapToNorth(googleMap: GoogleMap, angle: Float) {
        Log.d(TAG, "Called : rotateMapToNorth Angle : $angle")
        googleMap.animateCamera(
            CameraUpdateFactory
                .newCameraPosition(
                    CameraPosition.builder()
                        .target(googleMap.cameraPosition.target)
                        .zoom(googleMap.cameraPosition.zoom)
                        .bearing(angle)
                        .build()
                )
        )
    }

  private fun reSetDistanceAndDir() {
        Log.d(TAG, "Called reSetDistanceAndDir")
        // Formatting uses the default locale, so 0.0 renders as "0.00" or, in some locales,
        // "0,00".
        binding.tvDistance.text =
            getString(R.string.from_me) + "%.2f".format(0.0) + resources.getString(R.string.mi_away)
        // Produces "0.00", the degree symbol, a space, "N / 0", a space and the mils label.
        binding.tvDirection.text = "%.2f".format(0.0) + resources
            .getString(R.string.degree_symbol) + resources
            .getString(R.string.space) + "N / 0" + resources
            .getString(R.string.space) + resources
            .getString(R.string.mils)
    }

    private fun updateNavigationIcon(clickedType: String) {
        Log.d(TAG, "Called updateNavigationIcon")

        // Only "1", "2" and "3" have any effect. Any other value leaves the state and icons
        // unchanged.
        when (clickedType) {
            "1" -> {
                AppConst.KEY.NAVIGATE_TO_CURRENT = 2
                binding.ivNavigation.setImageResource(R.drawable.ic_navigation_fill)
                binding.landScapeMode.ivNavigationLandScape
                    .setImageResource(R.drawable.ic_navigation_fill)
            }
            "2" -> {
                AppConst.KEY.NAVIGATE_TO_CURRENT = 3
                binding.ivNavigation.setImageResource(R.drawable.ic_navigation_fill_rotate)
                binding.landScapeMode.ivNavigationLandScape
                    .setImageResource(R.drawable.ic_navigation_fill_rotate)
            }
            "3" -> {
                AppConst.KEY.NAVIGATE_TO_CURRENT = 1
                binding.ivNavigation.setImageResource(R.drawable.ic_navigation)
                binding.landScapeMode.ivNavigationLandScape
                    .setImageResource(R.drawable.ic_navigation)
            }
        }
    }

    fun copyClipBoard(textView: TextView, mainView: ConstraintLayout) {
        Log.d(TAG, "Called copyClipBoard")
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(textView.text)
        toolTipPopUp(textView, mainView)
    }
}
