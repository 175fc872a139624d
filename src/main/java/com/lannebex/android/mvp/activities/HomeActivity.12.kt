package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode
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
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    lateinit var binding: ActivityHomeBinding

    val TAG: String = HomeActivity::class.java.simpleName

    private var flagRulerFlag: Int = 0

    private var polygon1: Polyline? = null
    private var markerBase: Marker? = null
    private var markerBase2: Marker? = null

    private var isMapMovable: Boolean = false

    private var drawLineClickSave: Boolean? = null
    private var flagDrawLineValue: Boolean = false
    private var flagRulerModule: Boolean = false
    private var flagRulerValue: Int = 0

    var DEVICE_ORIENTATION = ""

    private fun offlineNewMapDialog() {
        Log.d(TAG, "called offlineNewMapDialog ")
        // Each call toggles drawing mode, so two calls in a row return to the starting state.
        isMapMovable = !isMapMovable
        drawLineClickSave = false


        //Handling Ruler Module with draw flag status
        flagRulerModule = if (flagRulerValue == 0) {
            true
        } else {
            // Reads flagDrawLineValue before it is toggled below, so this uses the draw state from
            // before this call. With flagRulerValue 1 and drawing on, the ruler module turns off;
            // every other case turns it on.
            !(flagRulerValue == 1 && flagDrawLineValue)
        }
        // Must stay after the ruler check above, or the check would see the new draw state.
        flagDrawLineValue = !flagDrawLineValue

        // Ruler line and markers are only hidden here, not removed, so they can be shown again.
        // Null ones are skipped.
        polygon1?.isVisible = false
        markerBase?.isVisible = false
        markerBase2?.isVisible = false

        if (isMapMovable) {
            //handle header in landscape ui/ux


            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                VisibilityLandScapeMode.layoutDrawingForLandScape(true, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
                VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)

                //handle header for drawer
                VisibilityLandScapeMode.drawingDisDirViewForLandScape(true, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)

            } else {


                //handle drawer header for portrait
                VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(true, binding)
                VisibilityPortraitMode.headerViewTitleForPortrait(false, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(true, binding)

                VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)

                VisibilityPortraitMode.bottomViewForPortrait(true, binding)
                VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)

            }

            // The add-map-area buttons are hidden in both orientations while drawing.
            VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
            VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)
            hideSideBarLeft()

        } else {
            // On leaving drawing mode both orientations' layouts are reset, whichever one is
            // current.
            VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
            VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
            VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
            VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
            VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
            VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(false, binding)
            VisibilityPortraitMode.bottomViewForPortrait(true, binding)


        }

    }

    /**
     * Method Name: resetRulerLine
     * Functional Usage: Reset the ruler flags and remove the ruler line and its markers
     * Parameters:
     *      - NA
     * return : NA
     */
    internal fun resetRulerLine() {
        Log.d(TAG, "called resetRulerLine ")
        flagRulerModule = true
        flagRulerFlag = 1

        // Detaches the line and markers from the map. The references stay set and are not nulled.
        polygon1?.remove()
        markerBase?.remove()
        markerBase2?.remove()


    }




}
