package com.lannebex.android.mvp.activities

import android.content.res.Configuration
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.mvp.dialog.FirstTimeRulerAlert
import com.lannebex.android.mvp.dialog.MapExitDialog
import com.lannebex.android.mvp.dialog.MapOptionDialog
import com.lannebex.android.mvp.dialog.OfflineMapTutorialDialog
import com.lannebex.android.mvp.dialog.RulerDialogAlert
import com.lannebex.android.mvp.dialog.SaveMapDialog
import com.lannebex.android.mvp.dialog.ShareSSOverlaysDrawerDialog
import com.lannebex.android.mvp.dialog.base.NewExistingMapDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.utils.compass.CompassHandler
import com.tomergoldst.tooltips.ToolTipsManager

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    private var offlineMapTutorialDialog: OfflineMapTutorialDialog? = null
    lateinit var locationArrayList: ArrayList<LatLng>
    internal val TAG = HomeActivity::class.java.simpleName
    internal var DEVICE_ORIENTATION = Configuration.ORIENTATION_UNDEFINED.toString()
    private var saveMapAreaDialog: SaveMapDialog? = null
    private var mapExitDialog: MapExitDialog? = null
    private var shareSSOverlaysDrawerDialog: ShareSSOverlaysDrawerDialog? = null
    private var rulerDialogDrawingModeAlert: RulerDialogAlert? = null
    private var isOnPauseCalled = false
    private var firstTimeRulerAlert: FirstTimeRulerAlert? = null
    private var mapOptionDialog: MapOptionDialog? = null
    private var newExistingMapDialog: NewExistingMapDialog? = null
    private var compassHandler: CompassHandler? = null
    private var flagRulerFlag = 0
    private var flagRulerModule = false


    // Passes the current orientation on to every dialog that has been created.
    suspend fun changeTheOrientationOfShowingDialog() {
        Log.d(TAG, "Called changeTheOrientationOfShowingDialog")
        // A dialog that was never created stays null and is skipped. Created dialogs are updated
        // even when hidden.
        if (newExistingMapDialog != null) {
            newExistingMapDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (mapOptionDialog != null) {
            mapOptionDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (mapExitDialog != null) {
            mapExitDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (offlineMapTutorialDialog != null) {
            offlineMapTutorialDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (saveMapAreaDialog != null) {
            // Only the save-map dialog is also told whether it is currently showing.
            saveMapAreaDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION, saveMapAreaDialog!!.isShowing)
        }

        if (firstTimeRulerAlert != null) {
            firstTimeRulerAlert!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (rulerDialogDrawingModeAlert != null) {
            rulerDialogDrawingModeAlert!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (shareSSOverlaysDrawerDialog != null) {
            shareSSOverlaysDrawerDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

    }


    /**
     * Feeds the current configuration through onConfigurationChanged, so the starting orientation
     * takes the same path as a rotation.
     */
    private fun getDeviceOrientation() {
        Log.d(TAG, "Called getDeviceOrientation")
        val configuration = resources.configuration
        onConfigurationChanged(configuration)
    }

    private fun redrawRulerModule() {
        // locationArrayList is lateinit, so reading it before assignment throws. With no points,
        // the flags stay unchanged and nothing is redrawn.
        if (locationArrayList.size > 0) {
            // Both flags are set before rulerLineModule runs so that the call sees them.
            flagRulerModule = true
            flagRulerFlag = 1
            rulerLineModule()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "called onPause ")
        // Throws if compassHandler was never assigned before the first pause.
        compassHandler!!.stop()
        AppConst.KEY.NAVIGATE_TO_CURRENT = 1
        // Records that a pause has happened since this flag was last cleared.
        isOnPauseCalled = true
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "called onDestroy")
    }


    /**
     * Required by RecyclerViewItemListener. Item clicks are ignored in this class.
     */
    override fun onRecyclerViewItemClick(position: Int, from: String, listFrom: String) {

    }

    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {

    }



    /**
     * Required by PurchasesUpdatedListener. Billing results reaching this activity are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

    }





    override fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {

    }


    // Shared lists handed between screens through static state.
    companion object {
        /**
         * These lists belong to the class, not to an instance. They are shared by every
         * HomeActivity and keep their contents after the activity is destroyed, until replaced.
         */
        var capturedImagesForIntent = ArrayList<ImageCapturedModel>()
        var pinsListDataForIntent = ArrayList<MarkerModel>()
        var globalPolyLineListForIntent = ArrayList<PolylineModel>()
    }
}
