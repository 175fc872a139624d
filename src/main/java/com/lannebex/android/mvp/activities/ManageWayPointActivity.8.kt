package com.lannebex.android.mvp.activities

import android.content.res.Configuration
import android.util.Log
import android.view.View
import com.lannebex.android.R
import com.lannebex.android.databinding.ActivityMangeWayPointsBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.adapters.CapturedImagesAdapter
import com.lannebex.android.mvp.adapters.CapturedImagesAdapterOffline
import com.lannebex.android.mvp.adapters.DrawingPolylineAdapter
import com.lannebex.android.mvp.adapters.DrawingPolylineAdapterOffline
import com.lannebex.android.mvp.adapters.WayPointsAdapter
import com.lannebex.android.mvp.adapters.WayPointsAdapterOffline
import com.lannebex.android.mvp.dailog.base.ArchiveExistsDialog
import com.lannebex.android.mvp.dialog.base.ClearAlertDialog
import com.lannebex.android.mvp.dialog.base.EventSavedDialog
import com.lannebex.android.mvp.dialog.base.ShareDailog
import com.lannebex.android.mvp.dialog.base.clearDialog
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel

class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener, DialogListener,
    pinLixstSelectedListner {
    /**
     * Companion state shared by every instance of this activity. It starts as "cancel".
     */
    companion object{
        var statusFlag: String = "cancel"
    }
    private val TAG = ManageWayPointActivity::class.java.simpleName
    private lateinit var drawingAdapter: WayPointsAdapter
    private lateinit var drawingAdapterOffline: WayPointsAdapterOffline
    private lateinit var polyLineArrayList: ArrayList<PolylineModel>
    private lateinit var drawingPolylineAdapter: DrawingPolylineAdapter
    private lateinit var drawingPolylineAdapterOffline: DrawingPolylineAdapterOffline
    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var capturedImagesAdapter: CapturedImagesAdapter
    private lateinit var capturedImagesAdapterOffline: CapturedImagesAdapterOffline
    private lateinit var DEVICE_ORIENTATION: String
    private lateinit var pinsList: ArrayList<MarkerModel>
    private lateinit var binding: ActivityMangeWayPointsBinding
    private var shareDailog : ShareDailog? = null
    private var clearAlertDialog : ClearAlertDialog? = null
    private var clearEventDialog : clearDialog? = null
    private var eventSavedDialog : EventSavedDialog? = null
    private var archiveExistsDialog : ArchiveExistsDialog? = null
    var listSizeFlag: Boolean = false


    /**
     * The online and offline adapters share the same pin, polyline and image list instances.
     */
    private fun setMainAdapters() {
        drawingAdapter = WayPointsAdapter(pinsList, this, this, "mainMap")
        binding.rvWayPoints.adapter = drawingAdapter
        drawingPolylineAdapter = DrawingPolylineAdapter(this,polyLineArrayList,this,this, "mainMap")
        binding.rvDrawing.adapter = drawingPolylineAdapter
        capturedImagesAdapter = CapturedImagesAdapter(capturedImagesList, this, this, "mainMap")
        binding.rvPhotos.adapter = capturedImagesAdapter
    }
    private fun setOfflineAdapter(){
        drawingAdapterOffline = WayPointsAdapterOffline(pinsList, this, this, "mainMap")
        binding.rvWayPointsOffline.adapter = drawingAdapterOffline
        drawingPolylineAdapterOffline = DrawingPolylineAdapterOffline(this,polyLineArrayList,this,this, "mainMap")
        binding.rvDrawingOffline.adapter = drawingPolylineAdapterOffline
        capturedImagesAdapterOffline = CapturedImagesAdapterOffline(capturedImagesList, this, this, "mainMap")
        binding.rvPhotosOffline.adapter = capturedImagesAdapterOffline
        // True when there is at least one pin. Only the offline setup sets it.
        listSizeFlag = pinsList.size > 0
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume","onResume_Calling...")
    }

    /**
     * Reads the name field for the current orientation. Empty or whitespace-only text, for example
     * "   ", becomes the untitled string.
     */
    private fun getEventName(): String {
        return if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
            var textName = binding.etUntitled.text.toString().trim()
            if (textName.isEmpty()){
                textName = getString(R.string.untitled)
            }
            textName
        } else {
            var textName = binding.etUntitledLandScape.text.toString().trim()
            if (textName.isEmpty()){
                textName = getString(R.string.untitled)
            }
            textName
        }
    }

    /**
     * Feeds the current configuration through onConfigurationChanged so DEVICE_ORIENTATION, the
     * visible bottom sheet and any open dialogs get set without a real rotation.
     * DEVICE_ORIENTATION is lateinit, so getEventName and changeTheOrientationOfShowingDialog
     * throw if read before this runs.
     */
    private fun getDeviceOrientation() {
        val newConfig: Configuration = this.resources.configuration
        onConfigurationChanged(newConfig)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Android requires the super call here, or it throws SuperNotCalledException.
        super.onConfigurationChanged(newConfig)
        // Only landscape and portrait assign DEVICE_ORIENTATION and switch sheets; any other
        // orientation keeps the previous value and views.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "onConfigurationChanged LANDSCAPE MODE")
            DEVICE_ORIENTATION = DeviceOrientation.LANDSCAPE.toString()
            visibilityOfView(bottomLandScapeView = true, bottomPortraitView = false)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "onConfigurationChanged PORTRAIT MODE")
            DEVICE_ORIENTATION = DeviceOrientation.PORTRAIT.toString()
            visibilityOfView(bottomLandScapeView = false, bottomPortraitView = true)
        }
        changeTheOrientationOfShowingDialog()
    }

    /**
     * The name typed in the hidden field is copied into the field being shown, because
     * getEventName reads only the field that matches DEVICE_ORIENTATION. If both flags are equal,
     * nothing changes.
     */
    private fun visibilityOfView(bottomLandScapeView: Boolean, bottomPortraitView: Boolean) {
        if (bottomLandScapeView && !bottomPortraitView){
            binding.clBottomSheetLandScape.visibility = View.VISIBLE
            binding.clBottomSheet.visibility = View.GONE
            binding.etUntitledLandScape.setText(binding.etUntitled.text.toString())
        }else if (bottomPortraitView && !bottomLandScapeView){
            binding.etUntitled.setText(binding.etUntitledLandScape.text.toString())
            binding.clBottomSheetLandScape.visibility = View.GONE
            binding.clBottomSheet.visibility = View.VISIBLE
        }
    }

    /**
     * Dialogs that are null are skipped. This runs after every configuration change so an open
     * dialog follows the new orientation.
     */
    private fun changeTheOrientationOfShowingDialog() {
        eventSavedDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        archiveExistsDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        shareDailog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        clearEventDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        clearAlertDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
    }
    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {
    }
}
