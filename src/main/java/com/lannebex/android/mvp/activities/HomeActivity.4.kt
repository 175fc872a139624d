package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.interfaces.room.GridLineInterface
import com.lannebex.android.mvp.interfaces.room.PolylineStyleInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Map screen that registers itself as the handler for map, drawer, dialog, billing, touch and
 * tooltip callbacks. Each interface routes its events back into this single activity.
 */
class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

     /**
      * Any access before this is assigned throws UninitializedPropertyAccessException, so
      * setClickListener must run only after it is set.
      */
     lateinit var binding: ActivityHomeBinding
     internal val TAG: String

     private var debugHelper: DebugHelper? = null
     private var gridLineModel: GridLineModel? = null

     private val clickListener: View.OnClickListener

    /**
     * Portrait and landscape layouts each hold their own copy of most controls, so both copies are
     * registered. A control added to one layout needs the matching line for the other. All of them
     * share one listener.
     */
    private fun setClickListener() {
        binding.landScapeMode.ivDrawerIconLandScape.setOnClickListener(clickListener)
        binding.landScapeMode.ivSettingsLandScape.setOnClickListener(clickListener)
        binding.landScapeMode.ivNavigationLandScape.setOnClickListener(clickListener)

        binding.headerRoot.ivDrawerIcon.setOnClickListener(clickListener)
        binding.headerRoot.ivSettings.setOnClickListener(clickListener)
        binding.headerRoot.clTitleName.setOnClickListener(clickListener)
        binding.ivNavigation.setOnClickListener(clickListener)
        binding.clExpandCompress.setOnClickListener(clickListener)
        binding.clZoomMap.setOnClickListener(clickListener)
        binding.clLessZoomMap.setOnClickListener(clickListener)
        binding.clbottomBG.setOnClickListener(clickListener)
        binding.ivAddMapArea.setOnClickListener(clickListener)
        binding.ivAddMapAreaLandScape.setOnClickListener(clickListener)

        binding.landScapeMode.layoutDrawingLandScape.tvStyle.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvColorPicker.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvUndoPolyLine.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvCancel.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvSave.setOnClickListener(clickListener)
        binding.landScapeMode.clToolbarRulerLandScape.ivCrossRular.setOnClickListener(clickListener)

        binding.layoutDrawing.tvStyle.setOnClickListener(clickListener)
        binding.layoutDrawing.tvColorPicker.setOnClickListener(clickListener)
        binding.layoutDrawing.tvUndoPolyLine.setOnClickListener(clickListener)
        binding.layoutDrawing.tvCancel.setOnClickListener(clickListener)
        binding.layoutDrawing.tvSave.setOnClickListener(clickListener)

        binding.landScapeMode.layoutDrawAreaLandScape.tvExitDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvLineStyleDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvDrawColorDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvCancelDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvSaveMapDrawArea.setOnClickListener(clickListener)

        binding.layoutDrawArea.tvExitDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvLineStyleDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvDrawColorDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvCancelDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvSaveMapDrawArea.setOnClickListener(clickListener)

        binding.clToolbarRular.ivCrossRular.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clLocationIcons.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clFolder.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clOfflineMap.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clCompass.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clCamera.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clGridLine.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clCalculationActivity.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clDrawLine.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clOfflineNewMap.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clNightMode.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clrular.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clShareFile.setOnClickListener(clickListener)

        binding.clLocationIcons.setOnClickListener(clickListener)
        binding.clFolder.setOnClickListener(clickListener)
        binding.clOfflineMap.setOnClickListener(clickListener)
        binding.clCompass.setOnClickListener(clickListener)
        binding.clCamera.setOnClickListener(clickListener)
        binding.clGridLine.setOnClickListener(clickListener)
        binding.clCalculationActivity.setOnClickListener(clickListener)
        binding.clDrawLine.setOnClickListener(clickListener)
        binding.clOfflineNewMap.setOnClickListener(clickListener)
        binding.clNightMode.setOnClickListener(clickListener)
        binding.clrular.setOnClickListener(clickListener)
        binding.clShareFile.setOnClickListener(clickListener)
        binding.clLeftIcon.setOnClickListener(clickListener)
        binding.clRightIcon.setOnClickListener(clickListener)

        binding.layoutMarkerOperation.clDragUndo.setOnClickListener(clickListener)
        binding.layoutMarkerOperation.clDragDone.setOnClickListener(clickListener)

        binding.landScapeMode.clDragWaypointLandScape.clDragUndo.setOnClickListener(clickListener)
        binding.landScapeMode.clDragWaypointLandScape.clDragDone.setOnClickListener(clickListener)

        // These views also get raw touch events through this activity's onTouch, in addition to
        // any click listener set above.
        binding.clbottomBG.setOnTouchListener(this)
        binding.clBottomRootLeft.setOnTouchListener(this)
        binding.ivNavigation.setOnTouchListener(this)
        binding.clLeftIcon.setOnTouchListener(this)
        binding.clRightIcon.setOnTouchListener(this)
        // Returning true consumes the long press, so no click is delivered for the same gesture
        // after the copy.
        binding.tvMRGS.setOnLongClickListener { v ->
            copyClipBoard(binding.tvMRGS, binding.clbottomBG)
            true
        }
        binding.landScapeMode.tvMRGSLandScape.setOnLongClickListener { v ->
            copyClipBoard(binding.landScapeMode.tvMRGSLandScape, binding.landScapeMode.clbottomBGLandScape)
            true
        }

    }

    private fun getColorOpacityFromDB() {
        // Both coroutines belong to lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // The load runs as a separate child coroutine on IO. The withContext block below does
            // not wait for it to finish.
            lifecycleScope.launch(Dispatchers.IO) {
                loadColorOpacity(this@HomeActivity)
            }
            withContext(Dispatchers.Main) {
                applyColorOpacity(this@HomeActivity)
            }
        }
    }

    private fun getPolyLineStyleChangesFromDB() {
        // The database read stays off the main thread. Only the apply step below switches back to
        // Main, because it touches the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            // The !! makes a null DAO throw inside this IO coroutine instead of continuing with no
            // style source.
            val polylineStyleInterface: PolylineStyleInterface =
                DatabaseClient.getInstance(this@HomeActivity).getAppDatabase().polylineStyleInterface()!!

            val selectPolyLineStyle = polylineStyleInterface.getPolylineStyle()

            withContext(Dispatchers.Main) {
                applyPolyLineStyle(selectPolyLineStyle, this@HomeActivity)
            }
        }
    }

    /**
     * This uses a plain Thread rather than lifecycleScope, so it is not cancelled with the
     * activity.
     */
    private fun getSelectGridLineFromDB() {
        Thread {
            // The stored value is reloaded only when a model is already held. If gridLineModel is
            // null, nothing is read and the UI block below does nothing.
            if (gridLineModel != null) {
                val gridLineInterface: GridLineInterface = DatabaseClient.getInstance(this@HomeActivity).getAppDatabase().gridLineInterface()!!
                // Throws if the DAO returns null, and then the UI update below never runs.
                gridLineModel = gridLineInterface.getGetValue()!!
                Log.d(TAG, "Basic model metricSystem debug 2 = " + gridLineModel?.selectGridMenu)
            }
            // The grid menu is applied on the UI thread. debugHelper must be non-null by then, or
            // the !! throws.
            runOnUiThread {
                if (gridLineModel != null) {
                    getDataGridMenu(gridLineModel!!, debugHelper!!)
                }
            }
        }.start()
    }

}
