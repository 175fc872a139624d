package com.lannebex.android.mvp.activities

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.databinding.ActivityMangeWayPointsBinding
import com.lannebex.android.mvp.adapters.CapturedImagesAdapter
import com.lannebex.android.mvp.adapters.CapturedImagesAdapterOffline
import com.lannebex.android.mvp.adapters.DrawingPolylineAdapter
import com.lannebex.android.mvp.adapters.DrawingPolylineAdapterOffline
import com.lannebex.android.mvp.adapters.FolderAdapter
import com.lannebex.android.mvp.adapters.OfflineMapAdapter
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
import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import com.lannebex.android.mvp.models.ShareModel.PinModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel
import java.util.ArrayList
import java.util.HashMap

class ManageWayPointActivity :BaseActivity(), RecyclerViewItemListener, DialogListener,pinLixstSelectedListner {
    private val TAG : String = "ManageWayPointActivity"
    private lateinit var binding : ActivityMangeWayPointsBinding

    private var drawingAdapterOffline : WayPointsAdapterOffline? = null
    private var drawingPolylineAdapterOffline : DrawingPolylineAdapterOffline? = null
    private var capturedImagesAdapterOffline : CapturedImagesAdapterOffline? = null


    private var clearAlertDialog: ClearAlertDialog? = null
    private var clearEventDialog: clearDialog? = null
    private var shareDailog: ShareDailog? = null
    private var eventSavedDialog: EventSavedDialog? = null
    private var archiveExistsDialog: ArchiveExistsDialog? = null
    private var drawingAdapter: WayPointsAdapter? = null
    private var offlineMapAdapter: OfflineMapAdapter? = null
    private var drawingPolylineAdapter: DrawingPolylineAdapter? = null
    private var capturedImagesAdapter: CapturedImagesAdapter? = null
    private var pinsList: ArrayList<MarkerModel>? = null
    private var polyLineArrayList: ArrayList<PolylineModel>? = null
    private var originalCapturedImagesList: ArrayList<ImageCapturedModel>? = null
    private var capturedImagesList: ArrayList<ImageCapturedModel>? = null
    private var isArchiveExists: Boolean = false
    /**
     * Set to 1 by a successful save from tvSave.
     */
    private var BackPressType: Int = 0
    private lateinit var folderAdapter : FolderAdapter
    private lateinit var folderList: ArrayList<ManagePolyLineModel>
    var folderListPolyline: ArrayList<ManagePinDrawingModel>? = null
    var pinsListShare= ArrayList<MarkerModel>()
    var polyLineArrayListShare = ArrayList<PolylineModel>()
    var originalCapturedImagesListShare = ArrayList<ImageCapturedModel>()


    private var DEVICE_ORIENTATION: String = "PORTRAIT"

    var edit_Texttital: String = ""
    var postionRow: Int? = null
    var deleteList: String = ""

    var pinArrayList: ArrayList<PinModel> = arrayListOf()
    var drawingArrayList: ArrayList<DrawingModel> = arrayListOf()
    var videosArrayList: ArrayList<String> = arrayListOf()
    var audiosArrayList: ArrayList<String> = arrayListOf()

    /**
     * Selected row indices for each list. The share and clear branches treat all three being empty
     * as nothing selected.
     */
    private var pinItemSelected: ArrayList<Int>? = arrayListOf()
    private var polyLineItemSelected: ArrayList<Int>? = arrayListOf()
    private var imageCapturedItemSelected: ArrayList<Int>? = arrayListOf()
    private var sortedImages = HashMap<String, ArrayList<ImageCapturedModel>>()
    var shareEventName :Boolean = false

    /**
     * True until the offline adapters are first built from the back header.
     */
    private var adapterFlag: Boolean = true
    var listSizeFlag : Boolean = false
    private var basicSettingsModel: BasicSettingsModel? = null

    /**
     * One listener serves every clickable view and dispatches on the view id. Landscape controls
     * forward to their portrait twins through performClick, so each action's logic lives in one
     * branch.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
            R.id.btnBackUp -> {
                startActivity(Intent(this@ManageWayPointActivity, BackUpAndRestoreActivity::class.java))
            }
            R.id.ivShare -> {
                val name: String = getEventName()

                // In edit mode, sharing needs a selection. When no pin, drawing or photo index is
                // selected, the clear alert is shown instead of the share dialog. The selection
                // lists are nullable but start empty, and the !! calls throw if one is ever set to
                // null.
                if (statusFlag == "edit") {
                    if (pinItemSelected?.size!! <= 0 && polyLineItemSelected?.size!! <= 0 && imageCapturedItemSelected?.size!! <= 0) {
                        clearAlertDialog = ClearAlertDialog(this@ManageWayPointActivity, this)
                        clearAlertDialog?.show()
                        clearAlertDialog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                    } else {
                        // The share dialog is offered only once an event name has been entered.
                        if (name.isEmpty()) {
                            showToast(getString(R.string.please_enter_your_name))
                        } else {
                            shareDailog = ShareDailog(this@ManageWayPointActivity, 1, this@ManageWayPointActivity)
                            shareDailog?.show()
                            shareDailog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                        }
                    }
                } else {
                    if (name.isEmpty()) {
                        showToast(getString(R.string.please_enter_your_name))
                    } else {
                        shareDailog = ShareDailog(this@ManageWayPointActivity, 1, this@ManageWayPointActivity)
                        shareDailog?.show()
                        shareDailog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                    }
                }
            }
            R.id.ivShareLandScape -> {
                binding.ivShare.performClick();
            }
            // Tapping either title field shows the cursor in both, which keeps the two
            // orientations in step.
            R.id.etUntitled, R.id.etUntitledLandScape -> {
                binding.etUntitled.isCursorVisible = true
                binding.etUntitledLandScape.isCursorVisible = true
            }
            R.id.csFolder -> {
                onBackPressed()
            }
            R.id.tvClear -> {
                // Same selection rule as sharing: in edit mode with nothing selected the alert is
                // shown. Outside edit mode the clear dialog opens straight away.
                if (statusFlag == "edit") {
                    if (pinItemSelected?.size!! <= 0 && polyLineItemSelected?.size!! <= 0 && imageCapturedItemSelected?.size!! <= 0) {
                        clearAlertDialog = ClearAlertDialog(this@ManageWayPointActivity, this)
                        clearAlertDialog?.show()
                        clearAlertDialog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                    } else {
                        clearEventDialog = clearDialog(this@ManageWayPointActivity, 2, this, "")
                        clearEventDialog?.show()
                        clearEventDialog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                    }
                } else {
                    clearEventDialog = clearDialog(this@ManageWayPointActivity, 2, this, "")
                    clearEventDialog?.show()
                    clearEventDialog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                }
            }
            R.id.tvClearLandScape -> {
                binding.tvClear.performClick();
            }
            R.id.tvSave -> {
                // Saving requires a non-empty event name. BackPressType is set to 1 before
                // onSaveButtonClick, so it already holds 1 while the save runs.
                if (getEventName() != "") {
                    BackPressType = 1
                    // Hides the cursor in both title fields that a tap on either one turned on.
                    binding.etUntitled.isCursorVisible = false
                    binding.etUntitledLandScape.isCursorVisible = false
                    onSaveButtonClick()
                    // Both title fields write tvTitleName. The landscape field is applied last, so
                    // its text is what the title ends up showing.
                    binding.tvTitleName.setText(binding.etUntitled.text.toString())
                    binding.tvTitleName.setText(binding.etUntitledLandScape.text.toString())
                } else {
                    showToast("Please Enter Event Name.")
                }
            }
            R.id.tvSaveLandScape -> {
                binding.tvSave.performClick();
            }
            R.id.tvEdit -> {
                // INVISIBLE rather than GONE keeps the button's space, so swapping Edit and Cancel
                // does not shift the layout.
                binding.tvEdit.visibility = View.INVISIBLE
                binding.tvCancelBtn.visibility = View.VISIBLE
                statusFlag = "edit"
                setMainAdapters()

            }
            R.id.tvCancelBtn -> {
                binding.tvCancelBtn.visibility = View.INVISIBLE
                binding.tvEdit.visibility = View.VISIBLE
                statusFlag = "cancel"
                setMainAdapters()

            }
            R.id.fl_constraintlayoutWaypoint -> {

                // Each section header toggles its list between VISIBLE and GONE and swaps its
                // arrow: right when collapsed, down when expanded.
                if (binding.rvWayPoints.visibility == View.VISIBLE) {
                    binding.rvWayPoints.visibility = View.GONE
                    binding.imgWaypoint.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity,R.drawable.icon_arrow_right))
                }else{
                    binding.imgWaypoint.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity, R.drawable.ic_arrow_down))
                    binding.rvWayPoints.visibility = View.VISIBLE
                }
            }
            R.id.fl_constraintlayoutDrawing -> {
                if (binding.rvDrawing.visibility == View.VISIBLE) {
                    binding.rvDrawing.visibility = View.GONE
                    binding.imgDrawing.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity,R.drawable.icon_arrow_right))
                }else{
                    binding.imgDrawing.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity, R.drawable.ic_arrow_down))
                    binding.rvDrawing.visibility = View.VISIBLE
                }
            }
            R.id.fl_constraintlayoutPhoto -> {
                if (binding.rvPhotos.visibility == View.VISIBLE) {
                    binding.rvPhotos.visibility = View.GONE
                    binding.imgPhoto.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity, R.drawable.icon_arrow_right))
                }else{
                    binding.imgPhoto.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity, R.drawable.ic_arrow_down))
                    binding.rvPhotos.visibility = View.VISIBLE
                }
            }

            //RV offline Click Listner

            R.id.fl_constraintlayoutWaypoint_offline -> {

                if (binding.rvWayPointsOffline.visibility == View.VISIBLE) {
                    binding.rvWayPointsOffline.visibility = View.GONE
                    binding.imgWaypointOffline.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity,R.drawable.icon_arrow_right))
                }else{
                    binding.imgWaypointOffline.setImageDrawable(ContextCompat.getDrawable(this@ManageWayPointActivity, R.drawable.ic_arrow_down))
                    binding.rvWayPointsOffline.visibility = View.VISIBLE
                }
            }
            R.id.fl_constraintlayoutDrawing_offline -> {
                if (binding.rvDrawingOffline.visibility == View.VISIBLE) {
                    binding.rvDrawingOffline.visibility = View.GONE
                    binding.imgDrawingOffline.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_right))
                }else{
                    binding.imgDrawingOffline.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                    binding.rvDrawingOffline.visibility = View.VISIBLE
                }
            }
            R.id.fl_constraintlayoutPhoto_offline -> {
                if (binding.rvPhotosOffline.visibility == View.VISIBLE) {
                    binding.rvPhotosOffline.visibility = View.GONE
                    binding.imgPhotoOffline.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_right))
                }else{
                    binding.imgPhotoOffline.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                    binding.rvPhotosOffline.visibility = View.VISIBLE
                }
            }
            R.id.fl_constraintlayoutBack -> {
                // Switches from the main layout to the offline view and leaves edit mode.
                binding.mainClLayout.visibility = View.GONE
                binding.clOfflineMainRoot.visibility = View.VISIBLE
                statusFlag = "cancel"

                // adapterFlag makes the first visit build the three offline adapters. Every later
                // visit only calls setOfflineAdapter.
                if (adapterFlag) {
                    setWayPointsAdapterOffline()
                    setDrawingsAdapterOffline()
                    setCapturedImagesAdapterOffline()
                    adapterFlag = false
                } else
                    setOfflineAdapter()
                // folderList and folderAdapter are lateinit, so reaching this point before they
                // are assigned throws UninitializedPropertyAccessException.
                Log.d(TAG, " folderList_Size_Back : ${folderList.size}")
                folderAdapter.notifyDataSetChanged()

            }


            R.id.fl_constraintlayoutBackOffline -> {
                // Collapses or expands the whole offline section, using the same arrow convention
                // as the lists.
                if (binding.clOfflineMainLayout.visibility == View.VISIBLE) {
                    binding.clOfflineMainLayout.visibility = View.GONE
                    binding.imgBackbtnOffline.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_right))
                }else{
                    binding.imgBackbtnOffline.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                    binding.clOfflineMainLayout.visibility = View.VISIBLE
                }
            }

            R.id.fl_constraintlayoutSavedOverlay -> {
                if (binding.rvSavedOverlays.visibility == View.VISIBLE) {
                    binding.rvSavedOverlays.visibility = View.GONE
                    binding.imgSavedOverlays.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_right))
                }else{
                    binding.imgSavedOverlays.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                    binding.rvSavedOverlays.visibility = View.VISIBLE
                }
            }

            R.id.fl_constraintlayoutofflinemaps -> {
                if (binding.rvOfflineMaps.visibility == View.VISIBLE) {
                    binding.rvOfflineMaps.visibility = View.GONE
                    binding.imgOfflineMap.setImageDrawable(resources.getDrawable(R.drawable.icon_arrow_right))
                }else{
                    binding.imgOfflineMap.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                    binding.rvOfflineMaps.visibility = View.VISIBLE
                }
            }

            R.id.tvgotofolder_offline ->{
                // Returning to the main layout always ends edit mode: Edit is shown again, the
                // flag is reset to "cancel" and the main adapters are rebuilt.
                binding.clOfflineMainRoot.visibility = View.GONE
                binding.mainClLayout.visibility = View.VISIBLE

                binding.tvCancelBtn.visibility = View.INVISIBLE
                binding.tvEdit.visibility = View.VISIBLE

                statusFlag = "cancel"

                setMainAdapters()
            }
        }

    }

    companion object {
        /**
         * Held in the companion object, so the "edit"/"cancel" mode is shared by every instance of
         * this activity and outlives any one of them. It is compared as a plain string, so only
         * those exact values change behaviour.
         */
        var statusFlag = "cancel"
    }

}
