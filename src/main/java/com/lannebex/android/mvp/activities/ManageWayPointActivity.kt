/*
 * Shows the waypoints, drawings and photo groups of the current map event in three collapsible
 * lists, and lets the user select, delete, save, clear or share them. It also lists saved folders
 * and saved offline maps from the app database. Data arrives through static lists on HomeActivity
 * and BaseActivity in getDataFromIntent and is edited in place. It goes back through those statics
 * plus a result Intent in onBackpressIntent or the clear path. Database work runs on plain threads
 * and returns with runOnUiThread before touching lists or adapters, while dialogs answer through
 * onDialogPositiveButtonClick and onShareClick by request code.
 */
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
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.constants.SwipeHelper
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.interfaces.room.ManagePolyLineInterface
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.helper.ShareOverLayEventHelper
import java.util.Collections
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Environment
import android.util.Base64
import com.google.gson.Gson
import com.lannebex.android.helper.AES256Encryption
import com.lannebex.android.mvp.models.Images
import com.lannebex.android.mvp.models.Photos
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject
import android.content.res.Configuration
import com.lannebex.android.enums.DeviceOrientation

/**
 * Implements RecyclerViewItemListener for row taps in the folder and offline-map lists,
 * DialogListener for the positive and share callbacks of every dialog it opens, and
 * pinLixstSelectedListner for the selection toggles the adapters send. Each route changes the
 * lists held below and then rebuilds adapters.
 */
class ManageWayPointActivity :BaseActivity(), RecyclerViewItemListener, DialogListener,pinLixstSelectedListner {
    private val TAG : String = "ManageWayPointActivity"
    private lateinit var binding : ActivityMangeWayPointsBinding

    /**
     * Adapters for the offline root's copy of the three lists. The first fl_constraintlayoutBack
     * click builds them, and setOfflineAdapter replaces them after that.
     */
    private var drawingAdapterOffline : WayPointsAdapterOffline? = null
    private var drawingPolylineAdapterOffline : DrawingPolylineAdapterOffline? = null
    private var capturedImagesAdapterOffline : CapturedImagesAdapterOffline? = null


    /**
     * The last-created dialog of each kind is kept here so changeTheOrientationOfShowingDialog can
     * push a new orientation to whichever one is still showing. These fields are only ever
     * reassigned, never reset to null.
     */
    private var clearAlertDialog: ClearAlertDialog? = null
    private var clearEventDialog: clearDialog? = null
    private var shareDailog: ShareDailog? = null
    private var eventSavedDialog: EventSavedDialog? = null
    private var archiveExistsDialog: ArchiveExistsDialog? = null
    private var drawingAdapter: WayPointsAdapter? = null
    private lateinit var offlineMapAdapter: OfflineMapAdapter
    private var drawingPolylineAdapter: DrawingPolylineAdapter? = null
    private var capturedImagesAdapter: CapturedImagesAdapter? = null
    /**
     * pinsList, polyLineArrayList and capturedImagesList are the lists that both the main and
     * offline adapters display and that deletions mutate. They are reassigned when a saved folder
     * is opened, so adapters built earlier keep pointing at the old objects until rebuilt.
     */
    private lateinit var pinsList: ArrayList<MarkerModel>
    private lateinit var polyLineArrayList: ArrayList<PolylineModel>
    /**
     * originalCapturedImagesList holds every captured image, while capturedImagesList holds one
     * row per group built from sortedImages. A row's key selects its group, and deleting a row
     * removes that group's images from the original list by coordinate match.
     */
    private lateinit var originalCapturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    /**
     * Set when onSaveButtonClick finds a folder with the same name. It makes the later save
     * confirmation delete that folder before inserting, and it is flipped back to false once
     * consumed.
     */
    private var isArchiveExists: Boolean = false
    /**
     * Becomes 1 after a confirmed save, which makes onBackPressed report the save string with "1"
     * instead of a plain close.
     */
    private var BackPressType: Int = 0
    private lateinit var folderAdapter : FolderAdapter
    /**
     * folderList (saved folders) and folderListPolyline (saved offline maps) are lateinit and
     * first assigned in the database callbacks started from onCreate. Any click or dialog that
     * reads them must come after those callbacks have run, or the lateinit access throws.
     */
    private lateinit var folderList: ArrayList<ManagePolyLineModel>
    private lateinit var folderListPolyline: ArrayList<ManagePinDrawingModel>
    /**
     * Share buffers filled from the current selections by the MMS share branch. When all three are
     * empty, both that branch and convertArrayListTojson fall back to the full lists.
     */
    var pinsListShare= ArrayList<MarkerModel>()
    var polyLineArrayListShare = ArrayList<PolylineModel>()
    var originalCapturedImagesListShare = ArrayList<ImageCapturedModel>()


    /**
     * Holds either the portrait or the landscape enum name, written by onConfigurationChanged.
     * getEventName uses it to pick which name field to read, and every dialog receives it to lay
     * itself out.
     */
    private var DEVICE_ORIENTATION: String = "PORTRAIT"

    /**
     * Comes from the launch Intent as text; a missing extra becomes the text "null" through
     * toString. onBackPressed sends "1" when this is "1" or "2". onActivityResult sets "2" when
     * the folder screen reports a deleted list.
     */
    var edit_Texttital: String = ""
    /**
     * Records the row whose swipe button was pressed. The dialog callback that finishes the delete
     * only receives a request code, so it reads the row from here, and the !! there throws if no
     * swipe ever set it.
     */
    var postionRow: Int? = null
    /**
     * Copied from the folder screen's result and passed back under the deleteList and clicksave
     * extras of the back-press Intent.
     */
    var deleteList: String = ""

    /**
     * Output lists of getPinsData and getDrawingLineData, which append to them and return them
     * without clearing first. The audio and video lists are serialized as the audios and videos
     * arrays by convertArrayListTojson.
     */
    var pinArrayList: ArrayList<PinModel> = arrayListOf()
    var drawingArrayList: ArrayList<DrawingModel> = arrayListOf()
    var videosArrayList: ArrayList<String> = arrayListOf()
    var audiosArrayList: ArrayList<String> = arrayListOf()

    /**
     * Adapter positions toggled by the three selection callbacks while statusFlag is "edit". They
     * decide what clear deletes and what MMS share sends. They are emptied by Cancel and after a
     * partial clear.
     */
    private var pinItemSelected: ArrayList<Int>? = arrayListOf()
    private var polyLineItemSelected: ArrayList<Int>? = arrayListOf()
    private var imageCapturedItemSelected: ArrayList<Int>? = arrayListOf()
    /**
     * Maps each group key to its captured images. Share, removeItem and capturedImageData look a
     * group up by the key on a capturedImagesList row.
     */
    private var sortedImages = HashMap<String, ArrayList<ImageCapturedModel>>()
    /**
     * Read from the launch Intent and checked only in onBackPressed.
     */
    var shareEventName :Boolean = false

    /**
     * Stays true until the offline adapters and their swipe helpers are first built. Later visits
     * to the offline root then swap adapters without attaching a second ItemTouchHelper to the
     * same RecyclerView.
     */
    private var adapterFlag: Boolean = true
    /**
     * Records whether pinsList had items when the offline adapters were last built.
     * onRecyclerViewItemClick reads it to choose between a plain adapter swap and a full setup.
     */
    var listSizeFlag : Boolean = false
    /**
     * The settings row is loaded on a background thread and stays null until that thread finishes,
     * which is why the autosave checks test for null first.
     */
    private var basicSettingsModel: BasicSettingsModel? = null


    /**
     * One listener serves every clickable view and dispatches by view id. The landscape buttons
     * forward to their portrait twins with performClick, so both layouts run the same branch.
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

                // In edit mode with nothing selected, share shows ClearAlertDialog instead of the
                // share dialog. In every other case, a non-empty name opens ShareDailog, and the
                // chosen channel comes back through onShareClick.
                if (statusFlag == "edit") {
                    if (pinItemSelected?.size!! <= 0 && polyLineItemSelected?.size!! <= 0 && imageCapturedItemSelected?.size!! <= 0) {
                        clearAlertDialog = ClearAlertDialog(this@ManageWayPointActivity, this)
                        clearAlertDialog?.show()
                        clearAlertDialog?.checkDeviceOrientation(DEVICE_ORIENTATION!!)
                    } else {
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
            // Tapping either name field shows the cursor in both fields, because the two fields
            // mirror each other across orientations.
            R.id.etUntitled, R.id.etUntitledLandScape -> {
                binding.etUntitled.isCursorVisible = true
                binding.etUntitledLandScape.isCursorVisible = true
            }
            R.id.csFolder -> {
                onBackPressed()
            }
            R.id.tvClear -> {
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
                // Saving requires a non-empty event name. BackPressType is set to 1 only once the
                // save is confirmed in the dialog.
                if (getEventName() != "") {
                    binding.etUntitled.isCursorVisible = false
                    binding.etUntitledLandScape.isCursorVisible = false
                    onSaveButtonClick()
                    // The title shows the name from the field of the current orientation, the same
                    // name the save reads.
                    binding.tvTitleName.setText(getEventName())
                } else {
                    showToast("Please Enter Event Name.")
                }
            }
            R.id.tvSaveLandScape -> {
                binding.tvSave.performClick();
            }
            // Enters edit mode by swapping the Edit button for Cancel, setting the shared flag,
            // and rebuilding the main adapters after the flag has changed.
            R.id.tvEdit -> {
                binding.tvEdit.visibility = View.INVISIBLE
                binding.tvCancelBtn.visibility = View.VISIBLE
                statusFlag = "edit"
                setMainAdapters()

            }
            // Leaving edit mode drops every selection before rebuilding. A later clear or share
            // with nothing selected then acts on the whole lists.
            R.id.tvCancelBtn -> {
                binding.tvCancelBtn.visibility = View.INVISIBLE
                binding.tvEdit.visibility = View.VISIBLE
                statusFlag = "cancel"
                pinItemSelected?.clear()
                polyLineItemSelected?.clear()
                imageCapturedItemSelected?.clear()
                setMainAdapters()

            }
            // Each section header toggles its list between GONE and VISIBLE and swaps the arrow
            // icon: right when collapsed, down when expanded. The offline, saved-overlay and
            // offline-map headers below follow the same rule.
            R.id.fl_constraintlayoutWaypoint -> {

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
            // Switches to the offline root in cancel mode. The first visit builds the offline
            // adapters with layout managers and swipe-delete, and later visits only replace the
            // adapters. The notifyDataSetChanged call is needed because insertDataInDB refills
            // folderList without notifying folderAdapter.
            R.id.fl_constraintlayoutBack -> {
                binding.mainClLayout.visibility = View.GONE
                binding.clOfflineMainRoot.visibility = View.VISIBLE
                statusFlag = "cancel"

                if (adapterFlag) {
                    setWayPointsAdapterOffline()
                    setDrawingsAdapterOffline()
                    setCapturedImagesAdapterOffline()
                    adapterFlag = false
                } else
                    setOfflineAdapter()
                Log.d(TAG, " folderList_Size_Back : ${folderList.size}")
                folderAdapter.notifyDataSetChanged()

            }


            R.id.fl_constraintlayoutBackOffline -> {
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

            // Returns from the offline root to the main lists in cancel mode and resets the
            // Edit/Cancel buttons to match.
            R.id.tvgotofolder_offline ->{
                binding.clOfflineMainRoot.visibility = View.GONE
                binding.mainClLayout.visibility = View.VISIBLE

                binding.tvCancelBtn.visibility = View.INVISIBLE
                binding.tvEdit.visibility = View.VISIBLE

                statusFlag = "cancel"

                setMainAdapters()
            }
        }

    }

    /**
     * statusFlag lives in the companion, so every instance and every later launch sees the last
     * value written. getDataFromIntent resets it to "cancel" only when the event has data, and the
     * Edit, Cancel and navigation branches also write it.
     */
    companion object {
        var statusFlag = "cancel"
    }


    /**
     * getDataFromIntent fills the portrait name field and copies it to the landscape field before
     * getDeviceOrientation runs, so the orientation sync copies a filled field. The settings and
     * both database lists load on background threads and finish in any order after onCreate
     * returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMangeWayPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar()
        setClickListener()
        getDataFromIntent()
        getDataBasicSettingDB()
        initDBSetting()
        getDeviceOrientation()
        getPolylineDataFromDB()
        getPolylineDataFromOfflineDB()


    }

    /**
     * Loads the settings row off the UI thread and applies night mode on the UI thread afterwards.
     * initDBSetting does the same work, so both write basicSettingsModel and whichever finishes
     * later leaves its value.
     */
    private fun getDataBasicSettingDB() {
        Thread {
            val mpli = DatabaseClient.getInstance(this).getAppDatabase().basicSettings()
            this.basicSettingsModel = mpli!!.getAllSettings()!!
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    private fun setUpToolBar() {
        binding.clIncludToolBar.clToolBar.setBackgroundColor(
            ContextCompat.getColor(
                this@ManageWayPointActivity, R.color.black
            )
        )
        binding.clIncludToolBar.clToolBar.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    this@ManageWayPointActivity, R.color.black
                )
            )
        }

        binding.clIncludToolBar.apply {
            this.tvToolbarTitle.visibility = View.GONE
            this.ivTitle.visibility = View.GONE
            this.ivInformation.setColorFilter(
                ContextCompat.getColor(
                    this@ManageWayPointActivity, R.color.black
                ), PorterDuff.Mode.SRC_IN
            )

            this.ivInformation.setClickable(false)
        }
    }

    /**
     * A view that is not registered here never reaches its branch in clickListener.
     */
    private fun setClickListener() {
        binding.apply {
            clIncludToolBar.ivClose.setOnClickListener(clickListener)
            ivShare.setOnClickListener(clickListener)
            ivShareLandScape.setOnClickListener(clickListener)
            csFolder.setOnClickListener(clickListener)
            tvClear.setOnClickListener(clickListener)
            tvClearLandScape.setOnClickListener(clickListener)
            tvSave.setOnClickListener(clickListener)
            tvSaveLandScape.setOnClickListener(clickListener)
            tvEdit.setOnClickListener(clickListener)
            tvCancelBtn.setOnClickListener(clickListener)
            etUntitled.setOnClickListener(clickListener)
            etUntitledLandScape.setOnClickListener(clickListener)

            tvgotofolderOffline.setOnClickListener(clickListener)
            flConstraintlayoutWaypoint.setOnClickListener(clickListener)
            flConstraintlayoutDrawing.setOnClickListener(clickListener)
            flConstraintlayoutPhoto.setOnClickListener(clickListener)
            flConstraintlayoutWaypointOffline.setOnClickListener(clickListener)
            flConstraintlayoutDrawingOffline.setOnClickListener(clickListener)
            flConstraintlayoutPhotoOffline.setOnClickListener(clickListener)
            flConstraintlayoutBack.setOnClickListener(clickListener)
            flConstraintlayoutBackOffline.setOnClickListener(clickListener)
            flConstraintlayoutSavedOverlay.setOnClickListener(clickListener)
            flConstraintlayoutofflinemaps.setOnClickListener(clickListener)
            btnBackUp.setOnClickListener(clickListener)


        }
    }

    /**
     * Reads all saved folders on a worker thread, then builds the folder list on the UI thread,
     * since views and adapters may only be touched there.
     */
    private fun getPolylineDataFromDB() {
        Thread() {
            val mpli: ManagePolyLineInterface?= DatabaseClient.getInstance(this).getAppDatabase().managePolyLineInterface()

            // on below line we are calling a dao method to
            // get all the data from database.
            val allFolderName = mpli !!.allPolyLine

            runOnUiThread(Runnable {
                setPolyLineDataInListFromDB(allFolderName)

            })
        }.start()

    }

    /**
     * A null result throws at the !!, and an empty one yields an empty folder list. This is the
     * first place folderList is assigned.
     */
    private fun setPolyLineDataInListFromDB(allFolderName: List<ManagePolyLineModel>?) {
        folderList = ArrayList()
        folderList.addAll(allFolderName!!)
        setUpAdapter(folderList)
    }

    /**
     * Does the same as getPolylineDataFromDB for saved offline maps, feeding folderListPolyline
     * and the offline-map list.
     */
    private fun getPolylineDataFromOfflineDB() {
        Thread {

            val mpdi = DatabaseClient.getInstance(this).getAppDatabase().managePinDrawingInterface()

            val allPinDrawing: List<ManagePinDrawingModel>? = mpdi!!.getAllPinDrawing()

            runOnUiThread(Runnable {


                setPinDrawingDataInListFromDB(allPinDrawing)
            })

        }.start()

    }

    private fun setPinDrawingDataInListFromDB(allFolderName: List<ManagePinDrawingModel>?) {
        folderListPolyline = ArrayList()
        folderListPolyline.addAll(allFolderName!!)
        setUpOfflineAdapter(folderListPolyline)
    }


    /**
     * Repeats the settings load of getDataBasicSettingDB. initNightMode runs once for each load
     * that finishes.
     */
    private fun initDBSetting() {
        Thread {
            val mpli = DatabaseClient.getInstance(this).getAppDatabase().basicSettings()
            this.basicSettingsModel = mpli!!.getAllSettings()!!
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    /**
     * Builds the offline-map list with dividers and a swipe helper that shows one Delete button
     * per row. Each call adds another divider and another helper, so it is called once, from the
     * database callback.
     */
    private fun setUpOfflineAdapter(folderList: List<ManagePinDrawingModel>?) {
        binding.apply {
        rvOfflineMaps.addItemDecoration(
            DividerItemDecoration(
                this@ManageWayPointActivity, RecyclerView.VERTICAL
            )
        )
        val linearLayoutManager = LinearLayoutManager(this@ManageWayPointActivity, RecyclerView.VERTICAL, false)
        rvOfflineMaps.layoutManager = linearLayoutManager
        rvOfflineMaps.overScrollMode = View.OVER_SCROLL_NEVER
        offlineMapAdapter = OfflineMapAdapter(this@ManageWayPointActivity, folderList!!, this@ManageWayPointActivity)
        rvOfflineMaps.adapter = offlineMapAdapter

        // swipe on a row reveals the delete button
        val itemTouchHelper = ItemTouchHelper(object : SwipeHelper(rvOfflineMaps) {
            override fun instantiateUnderlayButton(position: Int): List<SwipeHelper.UnderlayButton> {
                return listOf(deleteButtonOffline(position))
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvOfflineMaps)
        }
    }



    /**
     * Swipe Delete button for an offline-map row. It records the row and asks for confirmation.
     * The database delete happens only when onDialogPositiveButtonClick later reads postionRow.
     */
    fun deleteButtonOffline(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            this@ManageWayPointActivity,
            "Delete",
            14.toFloat(),
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {


                    postionRow = (position)
                    deleteDialogOffline(position)
                }
            })
    }

    /**
     * Passes the map's save_map value to the dialog. The position must still index
     * folderListPolyline when the button is pressed.
     */
    private fun deleteDialogOffline(position: Int) {

        clearEventDialog = clearDialog(
            this@ManageWayPointActivity,
            4,
            this@ManageWayPointActivity, folderListPolyline[position].save_map.toString()
        )
        clearEventDialog?.show()
        clearEventDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
    }










    /**
     * Builds the saved-folder list the same way as setUpOfflineAdapter. Calling it again would
     * stack another divider and another swipe helper.
     */
    private fun setUpAdapter(folderList: List<ManagePolyLineModel>?) {
        binding.apply {
        rvSavedOverlays.addItemDecoration(
            DividerItemDecoration(
                this@ManageWayPointActivity, RecyclerView.VERTICAL
            )
        )
        val linearLayoutManager = LinearLayoutManager(this@ManageWayPointActivity, RecyclerView.VERTICAL, false)
        rvSavedOverlays.layoutManager = linearLayoutManager
        rvSavedOverlays.overScrollMode = View.OVER_SCROLL_NEVER
        folderAdapter = FolderAdapter(this@ManageWayPointActivity, folderList!!, this@ManageWayPointActivity)
        rvSavedOverlays.adapter = folderAdapter
        // swipe on a row reveals the delete button
        val itemTouchHelper = ItemTouchHelper(object : SwipeHelper(rvSavedOverlays) {
            override fun instantiateUnderlayButton(position: Int): List<SwipeHelper.UnderlayButton> {
                return listOf(deleteButton(position))
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvSavedOverlays)
        }
    }

    private fun deleteButton(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            this,
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    postionRow = position
                    deleteDialog(position)
                }
            })
    }

    /**
     * Builds the same button as deleteButton(position). Both record the row and open the folder
     * delete dialog rather than deleting directly.
     */
    internal fun deleteButtonFolder(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            this,
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    postionRow = position
                    deleteDialog(position)
                }
            })
    }

    /**
     * Opens the confirmation with the folder's name. removeItemFolder later deletes
     * folderList[postionRow] when the matching request code comes back.
     */
    private fun deleteDialog(position: Int) {
        clearEventDialog =
            clearDialog(
                this@ManageWayPointActivity,
                6,
                this,
                folderList[position].folder_name.toString()
            )
        clearEventDialog!!.show()
        clearEventDialog?.checkDeviceOrientation(
            DEVICE_ORIENTATION
        )

    }


    /**
     * pinsList first points to the BaseActivity list and is then replaced by HomeActivity's list.
     * The name field gets the folder_name extra, trimmed, or the untitled string when blank. With
     * any item in the three lists the main layout opens in cancel mode; with none, only the
     * saved-folder and offline-map root shows.
     */
    private fun getDataFromIntent() {
        pinsList = pinsWayPointArrayList
        val folderName = intent.getStringExtra(getString(R.string.folder_name))
        edit_Texttital = intent.getStringExtra(getString(R.string.edit_text_title)).toString()
        shareEventName = intent.getBooleanExtra(getString(R.string.shareEventFile), false)
        if (folderName.equals("") && !folderName.equals(getString(R.string.untitled))) {
            binding.etUntitled.setText(
                folderName.toString().trim().ifEmpty {
                    getString(
                        R.string.untitled
                    )
                })
        } else {
            binding.etUntitled.setText(
                folderName.toString().trim().ifEmpty {
                    getString(
                        R.string.untitled
                    )
                })
        }
        // Sharing the Editable makes the landscape field start with the same text as the portrait
        // field.
        binding.etUntitledLandScape.text = binding.etUntitled.text
        binding.tvTitleName.text =
            folderName.toString().trim().ifEmpty { getString(R.string.untitled) }

        pinsList = HomeActivity.pinsListDataForIntent
        polyLineArrayList = HomeActivity.globalPolyLineListForIntent
        originalCapturedImagesList = HomeActivity.capturedImagesForIntent

        // Group the captured images, then merge the groups into the displayed list
        sortedImages = sortImages(originalCapturedImagesList)

            capturedImagesList = getCollaboratedImages(sortedImages)

        Log.d("DuplicateLine", "drawLineClickSave : capturedImagesList.size : ${capturedImagesList.size}")
        Log.d("folderName", folderName.toString())
        if (pinsList.size > 0 || polyLineArrayList.size > 0 || originalCapturedImagesList.size > 0) {
            binding.clOfflineMainRoot.visibility = View.GONE
            binding.mainClLayout.visibility = View.VISIBLE
            binding.tvCancelBtn.visibility = View.INVISIBLE
            binding.tvEdit.visibility = View.VISIBLE
            statusFlag = "cancel"
            setWayPointsAdapter()
            setDrawingsAdapter()
            setCapturedImagesAdapter()
        } else {
            binding.mainClLayout.visibility = View.GONE
            binding.clOfflineMainRoot.visibility = View.VISIBLE
        }
    }


    /**
     * In edit mode the list's layout is suppressed and no swipe-delete is attached. Otherwise
     * swipe-delete is attached with type 1. The type codes are: 1 main pins, 2 main drawings, 3
     * offline pins, 4 offline drawings, 5 main photo rows, 6 offline photo rows, matching
     * removeItem.
     */
    private fun setWayPointsAdapter() {
            val manager = LinearLayoutManager(this)
            binding.rvWayPoints!!.layoutManager = manager
            drawingAdapter =
                WayPointsAdapter(pinsList, this, this, "mainMap")
            binding.rvWayPoints!!.adapter = drawingAdapter
            if (statusFlag == "edit") {
                binding.rvWayPoints.suppressLayout(true)
            } else {
                binding.rvWayPoints.suppressLayout(false)
                addDeleteButton(binding.rvWayPoints, 1)
            }

    }


    /**
     * The offline list shows the same pinsList object, so a delete here also shrinks the main
     * list. It always gets swipe-delete, with type 3.
     */
    private fun setWayPointsAdapterOffline() {
        val manager = LinearLayoutManager(this)
        binding.rvWayPointsOffline!!.layoutManager = manager
        drawingAdapterOffline =
            WayPointsAdapterOffline(pinsList, this, this, "offline")
        binding.rvWayPointsOffline!!.adapter = drawingAdapterOffline
        listSizeFlag = pinsList.size > 0
        addDeleteButton(binding.rvWayPointsOffline, 3)

    }

    /**
     * Toggles a position in or out of the selection. On a list of Int, remove takes the value
     * rather than the index, so tapping a row twice leaves it unselected.
     */
    override fun pinListSelectedListnerCB(itemPosition: Int) {
        if (pinItemSelected?.contains(itemPosition)!!) {
            pinItemSelected?.remove(itemPosition)
        } else {
            pinItemSelected?.add(itemPosition)
        }
        Log.e("pinItemSelected_Size", pinItemSelected.toString())
    }

    override fun polyLineListSelectedListnerCB(itemPosition: Int) {

        if (polyLineItemSelected?.contains(itemPosition)!!) {
            polyLineItemSelected?.remove(itemPosition)
        } else {
            polyLineItemSelected?.add(itemPosition)
        }
        Log.e("polyLineItemSelected_Size", polyLineItemSelected.toString())
    }

    /**
     * Photo positions index capturedImagesList rows, and each row stands for a whole image group,
     * not for one image.
     */
    override fun imageCapturedListSelectedListnerCB(itemPosition: Int) {
        if (imageCapturedItemSelected?.contains(itemPosition)!!) {
            imageCapturedItemSelected?.remove(itemPosition)
        } else {
            imageCapturedItemSelected?.add(itemPosition)
        }
        Log.e("polyLineItemSelected_Size", imageCapturedItemSelected.toString())
    }


    /**
     * Drawings follow the same edit/cancel rule as waypoints, using swipe type 2.
     */
    private fun setDrawingsAdapter() {
            val manager = LinearLayoutManager(this)
            binding.rvDrawing!!.layoutManager = manager
            drawingPolylineAdapter =
                DrawingPolylineAdapter(this, polyLineArrayList, this, this, "mainMap")
            binding.rvDrawing!!.adapter = drawingPolylineAdapter
            if (statusFlag == "edit") {
                binding.rvDrawing.suppressLayout(true)
            } else {
                binding.rvDrawing.suppressLayout(false)
                addDeleteButton(binding.rvDrawing, 2)
            }

    }

    /**
     * Shares polyLineArrayList with the main drawing list and always gets swipe type 4.
     */
    private fun setDrawingsAdapterOffline() {
        binding.rvDrawingOffline.layoutManager = LinearLayoutManager(this)
        drawingPolylineAdapterOffline =
            DrawingPolylineAdapterOffline(this, polyLineArrayList, this, this, "offline")
        binding.rvDrawingOffline.adapter = drawingPolylineAdapterOffline
        addDeleteButton(binding.rvDrawingOffline, 4)
    }

    /**
     * Swipe type 5 has no branch of its own, so removeItem handles it in the else branch on
     * rvPhotos.
     */
    private fun setCapturedImagesAdapter() {
        binding.rvPhotos.layoutManager = LinearLayoutManager(this)
        capturedImagesAdapter = CapturedImagesAdapter(capturedImagesList, this, this, "mainMap")
        binding.rvPhotos.adapter = capturedImagesAdapter
        if (statusFlag == "edit") {
            binding.rvPhotos.suppressLayout(true)
        } else {
            binding.rvPhotos.suppressLayout(false)
            addDeleteButton(binding.rvPhotos, 5)
        }
    }

    /**
     * Always gets swipe type 6, which removes the group row and its images and then notifies
     * rvPhotosOffline.
     */
    private fun setCapturedImagesAdapterOffline() {
        binding.rvPhotosOffline.layoutManager = LinearLayoutManager(this)
        capturedImagesAdapterOffline =
            CapturedImagesAdapterOffline(capturedImagesList, this, this, "offline")
        binding.rvPhotosOffline.adapter = capturedImagesAdapterOffline
        addDeleteButton(binding.rvPhotosOffline, 6)
    }

    /**
     * Handles a row tap from the saved-folder list or the offline-map list, told apart by
     * comparing listFrom with two string resources. A folder tap shows that folder's pins,
     * drawings and photos, and originalCapturedImagesList becomes the same object as
     * capturedImagesList. An offline-map tap returns the map name to the caller and finishes.
     */
    override fun onRecyclerViewItemClick(position: Int, from: String, listFrom: String) {
        Log.e("From_List_Clicked", "$from")
        Log.e("From_List_listFrom", "$listFrom")
        val folderMapList=resources.getString(R.string.folderMapList)
        val offlineMapList=resources.getString(R.string.offlineMapList)

        if (listFrom == folderMapList) {
            binding.clOfflineMainRoot.visibility = View.GONE
            binding.mainClLayout.visibility = View.VISIBLE
            binding.tvCancelBtn.visibility = View.INVISIBLE
            binding.tvEdit.visibility = View.VISIBLE
            statusFlag = "cancel"
            // Reloads all folders off the UI thread so that position indexes fresh data.
            // folderList and the adapters change only inside runOnUiThread.
            Thread {
                val folders =
                    DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
                        .allPolyLine


                this.runOnUiThread {
                    folderList.clear()
                    folderList.addAll(folders)
                    pinsList = folderList[position].wayPointList as ArrayList<MarkerModel>
                    polyLineArrayList = folderList[position].polyline_list as ArrayList<PolylineModel>
                    capturedImagesList = folderList[position].capturedImagesList as ArrayList<ImageCapturedModel>
                    originalCapturedImagesList = capturedImagesList

                    // listSizeFlag is set when the offline adapters were built. It picks between a
                    // plain adapter swap and a full setup that also assigns layout managers and
                    // swipe helpers.
                    if (listSizeFlag) {
                        setMainAdapters()
                    } else {
                        setWayPointsAdapter()
                        setDrawingsAdapter()
                        setCapturedImagesAdapter()
                    }

                    binding.tvTitleName.text = folderList[position].folder_name
                    binding.etUntitled.setText(folderList[position].folder_name)
                    binding.etUntitledLandScape.setText(folderList[position].folder_name)
                }
            }.start()
        } else if (listFrom == offlineMapList) {
            Log.d("BBBBB  ",getString(R.string.from))
            Log.d("BBBBB  ",getString(R.string.offlineMapItem))
            // The result carries the map name twice under different keys, plus the offlineMapList
            // marker, the offlineMapItem origin, and "1" for edit_Texttital.
            val intent = Intent()
            intent.putExtra(getString(R.string.mapName),from)
            intent.putExtra(getString(R.string.folderMapList),offlineMapList)
            intent.putExtra(getString(R.string.fromName),from)
            intent.putExtra(getString(R.string.from),getString(R.string.offlineMapItem))
            intent.putExtra(getString(R.string.edit_Texttital),"1")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * it is used to insert all data in model, insert it to database and then reload the folder list
     */
    private fun insertDataInDB() {
        // Saves the full image list rather than the grouped rows. To replace a folder of the same
        // name, callers go through deleteFromDB first. folderList is refilled without notifying
        // folderAdapter.
        Thread {
            val eventName = getEventName()
            val managePolyLineModel = ManagePolyLineModel()
            managePolyLineModel.wayPointList = pinsList
            managePolyLineModel.polyline_list = polyLineArrayList
            managePolyLineModel.capturedImagesList = originalCapturedImagesList
            managePolyLineModel.folder_name = eventName
            DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
                .insertPolyLine(managePolyLineModel)
            val mpli = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
            val polyLineList = mpli.allPolyLine
            this.runOnUiThread {
                folderList.clear()
                folderList.addAll(polyLineList)
            }
        }.start()
    }

    /**
     * 1. get event name
     * 2. check event name is exists in database or not if exists showing archive exists dialog otherwise showing saved dialog
     * 3. pass the device orientation to the shown dialog
     */
    private fun onSaveButtonClick() {
        // The name is read on the UI thread before the worker starts. For example, saving "Ridge"
        // while a folder "Ridge" exists opens ArchiveExistsDialog and sets isArchiveExists, so the
        // later save confirmation deletes "Ridge" before inserting.
        val eventName = getEventName()
        Thread {
            val mpli = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
            val polyLine = mpli.getFolderByName(eventName)
            if (polyLine != null && polyLine.folder_name!! == eventName) {
                Log.d(TAG, " folder name : " + polyLine.folder_name)
                runOnUiThread {
                    archiveExistsDialog = ArchiveExistsDialog(this, this, "")
                    archiveExistsDialog?.show()
                    archiveExistsDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
                    isArchiveExists = true
                }
            } else {
                runOnUiThread {
                    eventSavedDialog = EventSavedDialog(this, this)
                    eventSavedDialog?.show()
                    eventSavedDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
                }
            }
        }.start()
    }

    /**
     * delete the folder from the database and, when called from save, insert the current data again
     */
    private fun deleteFromDB(folderName: String, clickFrom: String) {
        // The delete and the re-insert run in order, because insertDataInDB starts its own thread
        // only after deleteFolderByName has returned on this one. Any clickFrom other than the
        // save string only deletes.
        Thread {
            DatabaseClient.getInstance(applicationContext).appDatabase
                .managePolyLineInterface()!!.deleteFolderByName(folderName)
            if (clickFrom == getString(R.string.save)) {
                insertDataInDB()
            }
        }.start()
    }

    /**
     * For the clear code, when autosave is on, the autosave rows are reset first. Each list then
     * follows one rule. If its own selection is non-empty, those rows are removed. If another list
     * has a selection, it is published unchanged. If nothing is selected anywhere, its global list
     * is cleared.
     */
    override fun onDialogPositiveButtonClick(requestCode: Int) {
        if (requestCode == CodesConstants.RC_DIALOG_CLEAR_OK) {
            if (basicSettingsModel != null && basicSettingsModel!!.autoSave == 1) {
                getAutoDataFromDB()
            }
            //clear pinsList
            if (pinItemSelected?.size!! > 0) {
                // sort selected pins positions in descending order
                Collections.sort(pinItemSelected, Collections.reverseOrder())
                Log.d("pinItemSelected_value_sort", Unit.toString())
                // Descending order keeps the remaining indices valid. With rows 1 and 3 selected,
                // removing 3 and then 1 deletes the intended items. Removing 1 first would shift
                // the old row 3 down to index 2.
                for (i in 0..pinItemSelected!!.size - 1) {
                    Log.d("pinItemSelected_value",i.toString())
                    Log.d("pinItemSelected_value",pinItemSelected!![i].toString())
                    pinsList.removeAt(pinItemSelected!![i])
                }
                // The global becomes this very list object, so later changes to pinsList also show
                // up there.
                BaseActivity.pinsWayPointArrayList = pinsList
            } else if(polyLineItemSelected?.size!! > 0 || imageCapturedItemSelected?.size!! > 0) {
                // override data in central pinsList with current available data
                BaseActivity.pinsWayPointArrayList = pinsList
            } else {
                // delete all
                BaseActivity.pinsWayPointArrayList.clear()
            }

            // clear polyLineArrayList
            if (polyLineItemSelected?.size!! > 0) {
                // sort selected polyLines positions in descending order
                Collections.sort(polyLineItemSelected, Collections.reverseOrder())
                Log.d("polyLineItemSelected_value_sort", Unit.toString())

                // delete selected polyLines
                for (i in 0..polyLineItemSelected!!.size - 1) {
                    polyLineArrayList.removeAt(polyLineItemSelected!![i])
                }
                BaseActivity.polyLinesArrayList = polyLineArrayList
            } else if(pinItemSelected?.size!! > 0 || imageCapturedItemSelected?.size!! > 0) {
                // override data in central polyLineArrayList with current available data
                BaseActivity.polyLinesArrayList = polyLineArrayList
            } else {
                // delete all
                BaseActivity.polyLinesArrayList.clear()
            }

            // clear imageCapturedsArrayList
            if (imageCapturedItemSelected?.size!! > 0) {
                // sort selected images positions in descending order
                Collections.sort(imageCapturedItemSelected, Collections.reverseOrder())
                Log.d("imageCapturedItemSelected_value_sort", Unit.toString())

                // delete selected images
                for (i in 0..imageCapturedItemSelected!!.size - 1) {
                    // Rows are photo groups: the group's row and its photos go.
                    removeItem(imageCapturedItemSelected!![i], 5)
                }
                // The globals receive the raw image list, from which removeItem has already
                // dropped each selected group's images.
                BaseActivity.imageCapturedsArrayList = originalCapturedImagesList
            } else if(pinItemSelected?.size!! > 0 || polyLineItemSelected?.size!! > 0) {
                // override data in central imageCapturedsArrayList with current available data
                BaseActivity.imageCapturedsArrayList = originalCapturedImagesList
            } else {
                // delete all
                BaseActivity.imageCapturedsArrayList.clear()
            }

            // With no selection, the whole event was cleared. The screen reports clickOnClear to
            // its caller and finishes without rebuilding.
            if (pinItemSelected?.size!! <= 0 && polyLineItemSelected?.size!! <= 0 && imageCapturedItemSelected?.size!! <= 0) {
                val returnIntent = Intent()
                returnIntent.putExtra(getString(R.string.from), getString(R.string.clickOnClear))
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
                return
            }

            // After a partial clear, the adapters are rebuilt over the trimmed lists 100 ms later
            // on the main looper. The selections are then emptied, because their positions refer
            // to rows that are gone or have moved.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ // refresh the lists and reset the selections
                setMainAdapters()

                pinItemSelected?.clear()
                polyLineItemSelected?.clear()
                imageCapturedItemSelected?.clear()
            }, 100)

        } else if (requestCode == CodesConstants.RC_DIALOG_EVENT_SAVED_OK) {
            // A confirmed save sets BackPressType so that back press reports the save. A folder
            // with the same name is deleted and then re-inserted; otherwise the data is inserted
            // directly.
            BackPressType = 1
            if (isArchiveExists) {
                isArchiveExists = !isArchiveExists
                deleteFromDB(getEventName(), getString(R.string.save))
            } else {
                insertDataInDB()
            }
        } else if (requestCode == CodesConstants.RC_DIALOG_EVENT_CLEAR_OK) {
            // Saves like the branch above, with one difference: without an existing same-name
            // folder it inserts only outside edit mode. In edit mode with no such folder, nothing
            // is saved.
            if (isArchiveExists) {
                BackPressType = 1
                isArchiveExists = !isArchiveExists
                deleteFromDB(getEventName(), getString(R.string.save))
            } else if (statusFlag == "cancel") {
                BackPressType = 1
                insertDataInDB()
            }
        } else if (requestCode == CodesConstants.RC_DIALOG_ARCHIVE_EXIST_OK) {
            // Shows the save confirmation while isArchiveExists stays true. Confirming it
            // therefore takes the delete-then-insert path.
            eventSavedDialog = EventSavedDialog(this, this)
            eventSavedDialog?.show()
            eventSavedDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        } else if(requestCode == CodesConstants.DELETE_OFFLINE_MAP_ROW) {
            // postionRow was set by the swipe button before the dialog opened. The !! throws if no
            // swipe ever set it.
            removeItemOffline(postionRow!!)
        } else if(requestCode == CodesConstants.DELETE_OFFLINE_MAP_ROW_FOLDER) {
            removeItemFolder(postionRow!!)
        }
    }

    /**
     * Only the MMS code does any work. The other share codes are accepted and ignored.
     */
    override fun onShareClick(requestCodeShare: Int) {
        when (requestCodeShare) {
            CodesConstants.RC_DIALOG_EMAIL_SHARE -> {
            }
            CodesConstants.RC_DIALOG_MMS_SHARE -> {
                // When autosave is on, the autosave rows are reset before sharing, as in the clear
                // path.
                if (basicSettingsModel != null && basicSettingsModel!!.autoSave == 1) {
                    getAutoDataFromDB()
                }
                // collect pins to share
                if (pinItemSelected?.size!! > 0) {
                    pinsListShare.clear()
                    for (i in pinItemSelected!!) {
                        pinsListShare.add(pinsList[i])
                    }
                } else {
                    pinsListShare.clear()
                }

                // collect polyLines to share
                if (polyLineItemSelected?.size!! > 0) {
                    polyLineArrayListShare.clear()
                    for (i in polyLineItemSelected!!) {
                        polyLineArrayListShare.add(polyLineArrayList[i])
                    }
                } else {
                    polyLineArrayListShare.clear()
                }

                // collect captured images to share
                if (imageCapturedItemSelected?.size!! > 0) {
                    originalCapturedImagesListShare.clear()
                    for (i in imageCapturedItemSelected!!) {
                        // A selected photo row expands to its whole group: a row with key K adds
                        // every image in sortedImages[K]. A key without a group adds nothing.
                        sortedImages[capturedImagesList[i].key]?.let { originalCapturedImagesListShare.addAll(it) }
                    }
                } else {
                    originalCapturedImagesListShare.clear()
                }

                // A selection in any one list switches all three arguments to the share buffers.
                // Selecting only pins therefore shares just those pins, with no drawings or
                // photos. No selection at all shares everything.
                val hasSelection = pinsListShare.size > 0 || polyLineArrayListShare.size > 0 || originalCapturedImagesListShare.size > 0
                with(ShareOverLayEventHelper) {
                    addAllOverLaysEventForShare(this@ManageWayPointActivity, getEventName(),
                            if (hasSelection) this@ManageWayPointActivity.pinsListShare else pinsList,
                            if (hasSelection) this@ManageWayPointActivity.polyLineArrayListShare else polyLineArrayList,
                            if (hasSelection) this@ManageWayPointActivity.originalCapturedImagesListShare else originalCapturedImagesList)
                }
            }
            CodesConstants.RC_DIALOG_TEXTSMS_SHARE -> {
            }
            CodesConstants.RC_DIALOG_FACEBOOK_SHARE -> {
            }
            CodesConstants.RC_DIALOG_NAVIGATE_SHARE -> {
            }

            else -> {
            }
        }
    }

    /**
     * Handles RC_FOLDER results that come back OK. The deleteList marker empties the pins and both
     * name fields and records "2" in edit_Texttital for onBackPressed. Any other result forwards
     * the returned folder name to this screen's caller and finishes. The !! there throws when the
     * folderName extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CodesConstants.RC_FOLDER && resultCode == Activity.RESULT_OK) {
            val isDeleted: String? =
                data?.extras?.getString(getString(R.string.deleteList))
            if (isDeleted == "deleteList") {
                pinsList.clear()
                binding.etUntitled.text.clear()
                binding.etUntitledLandScape.text.clear()
                binding.rvWayPoints.adapter!!.notifyDataSetChanged()
                edit_Texttital = "2"
                deleteList = data?.extras?.getString(getString(R.string.deleteList))!!

            } else {
                val intent = Intent()
                intent.putExtra(
                    getString(R.string.from),
                    data?.extras?.getString(getString(R.string.folderName))!!
                )
                intent.putExtra(getString(R.string.edit_Texttital), "1")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * After a save, the result is the save string with "1". Otherwise: edit_Texttital "1" gives a
     * close with "1", "2" gives a delete result with "1", and anything else gives a close with
     * "0". The name sent comes from getEventName, so a blank field sends the untitled string.
     */
    override fun onBackPressed() {
        val etTitalName = getEventName()

        if (BackPressType == 1) {
            onBackpressIntent(
                getString(R.string.save), etTitalName, "1"
            )
        } else {
            if (edit_Texttital == "1") {
                onBackpressIntent(
                    getString(R.string.backpressclose), etTitalName, "1"
                )
            } else if (edit_Texttital == "2") {
                onBackpressIntent(
                    getString(R.string.delete_way_ponits), etTitalName, "1"
                )
            } else if (shareEventName) {
                onBackpressIntent(
                    getString(R.string.backpressclose), etTitalName, "0"
                )
            } else {
                onBackpressIntent(
                    getString(R.string.backpressclose), etTitalName, "0"
                )
            }
        }
    }

    /**
     * Packs the result extras, publishes the lists, and finishes. Drawings and raw images are
     * handed to HomeActivity by reference, and the caller reads them after this screen closes.
     */
    private fun onBackpressIntent(saveBackpres: String, editinput: String, edittext: String) {

        val intent = Intent()
        intent.putExtra(getString(R.string.from), saveBackpres)
        intent.putExtra(getString(R.string.editinput), editinput)
        intent.putExtra(getString(R.string.edit_Texttital), edittext)
        intent.putExtra(getString(R.string.deleteList), deleteList)
        intent.putExtra(getString(R.string.deleteList), deleteList)
        intent.putExtra(getString(R.string.clicksave), deleteList)

        // A fresh list is made before addAll. The clear path can leave the global pointing at
        // pinsList itself, and adding a list into itself would double its items.
        BaseActivity.pinsWayPointArrayList = ArrayList()

        Log.i(TAG, "PinsList is : pinsWayPointArrayList ${BaseActivity.pinsWayPointArrayList.size}")

        BaseActivity.pinsWayPointArrayList.addAll(pinsList)

        Log.i(TAG, "PinsList is : pinsWayPointArrayList ${BaseActivity.pinsWayPointArrayList.size}")

        HomeActivity.globalPolyLineListForIntent = polyLineArrayList
        HomeActivity.capturedImagesForIntent = originalCapturedImagesList
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * With night mode active, the red overlay applies when the setting matches the red string; any
     * other value applies the green one. With night mode off, the overlay is removed.
     * basicSettingsModel must be loaded first, or the !! throws.
     */
    private fun initNightMode() {
        val view: ViewGroup = findViewById<ViewGroup>(R.id.clFolderRootMain)!!
        if (basicSettingsModel!!.nightModeActivate == 1) {
            if (basicSettingsModel!!.nightMode == getString(R.string.red)) {
                showRedLayover(view)
            } else {
                showGreenLayover(view)
            }
        } else {
            removeLayover(view)
        }
    }

    /**
     * Renders the view at its current laid-out size. A view with zero width or height makes
     * createBitmap throw.
     */
    fun screenShot(view: View) {

        val bitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        shareBitmap(bitmap)

    }

    /**
     * Writes the bitmap as JPEG at quality 90 into a my_images folder in the external cache,
     * exposes it through FileProvider, and hands the URI to BaseHelper.sendEmail with fixed
     * recipients. A failed write is only printed, and the URI is still built and sent.
     */
    private fun shareBitmap(bitmap: Bitmap) {
        val shareDir = File(externalCacheDir, "my_images/")
        shareDir.mkdirs()
        val shareFile = File(shareDir, getString(R.string.png_image))
        try {
            FileOutputStream(shareFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val shareUri = FileProvider.getUriForFile(
            this, getString(R.string.com_tacticalnav_android_provider), shareFile
        )
        BaseHelper.sendEmail(
            "info@mail.example",
            "copy@mail.example",
            getString(R.string.subject),
            getString(R.string.emailMessage),
            shareUri, this
        )
    }

    /**
     * Works in two hops: the rows are read on one worker thread, then removeAllAutoSaveData passes
     * them to dao.reset on another. The caller continues at once without waiting for either hop.
     */
    private fun getAutoDataFromDB() {
        val gRef = this
        Thread {

            val dao = DatabaseClient.getInstance(gRef).appDatabase.autoSaveEventInterface()!!


            val polyLineList: List<AutoSaveEventModel> = dao.getAllAutoSaveEvent()



            runOnUiThread {
                removeAllAutoSaveData(polyLineList)


            }

        }.start()
    }

    private fun removeAllAutoSaveData(polyLineList: List<AutoSaveEventModel>) {
        val gRef = this
        Thread {

            val dao = DatabaseClient.getInstance(gRef).appDatabase.autoSaveEventInterface()!!

            dao.reset(polyLineList)

            runOnUiThread {
            }

        }.start()
    }

    /**
     * This swipe button deletes immediately, with no dialog. It goes through removeItem with the
     * same type code given to addDeleteButton.
     */
    internal fun deleteButton(
        position: Int,
        type: Int
    ): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(this, "Delete", 14.0f, android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    postionRow = position
                    removeItem(position, type)
                }
            })
    }

    /**
     * Attaches a new helper on every call. setMainAdapters only swaps adapters, so the helpers
     * attached here stay on their RecyclerViews.
     */
    private fun addDeleteButton(recyclerView: RecyclerView, type: Int) {
        ItemTouchHelper(AddDeleteButtonItemTouchHelper(recyclerView, this, type)).attachToRecyclerView(
            recyclerView
        )
    }

    /**
     * The type picks the list and the RecyclerView. Types 1 and 3 remove from pinsList, 2 and 4
     * from polyLineArrayList, and 6 or any other code from capturedImagesList. Main and offline
     * views share the list objects, so a removal appears in both once they are rebound.
     */
    private fun removeItem(position: Int, type: Int) {
        when (type) {
            1 -> {
                pinsList.removeAt(position)
                binding.rvWayPoints.adapter!!.notifyItemRemoved(position)
            }
            2 -> {
                polyLineArrayList.removeAt(position)
                binding.rvDrawing.adapter!!.notifyItemRemoved(position)
            }
            3 -> {
                pinsList.removeAt(position)
                binding.rvWayPointsOffline.adapter!!.notifyItemRemoved(position)
            }
            4 -> {
                polyLineArrayList.removeAt(position)
                binding.rvDrawingOffline.adapter!!.notifyItemRemoved(position)
            }

            6 -> {
                // The group key is read before the row is removed. For each image in that group,
                // the first raw image with equal lat and lng is removed. Two group images at one
                // spot therefore remove two raw images at that spot.
                val key = capturedImagesList[position].key
                capturedImagesList.removeAt(position)
                // Drop every original image that sits at the same coordinates as an image of this group
                if (sortedImages.containsKey(key)) {
                    val list = sortedImages[key]
                    if (!list.isNullOrEmpty()) {
                        for (model in list.asSequence()) {
                            // Coordinates are compared as doubles with ==, so only exactly equal
                            // values match.
                            val match = originalCapturedImagesList.firstOrNull {
                                it.lat == model.lat && it.lng == model.lng
                            }
                            val index =
                                if (match != null) originalCapturedImagesList.indexOf(match) else -1
                            if (index > -1) {
                                originalCapturedImagesList.removeAt(index)
                            }
                        }
                    }
                }
                binding.rvPhotosOffline.adapter!!.notifyItemRemoved(position)
            }
            else -> {
                val key = capturedImagesList[position].key
                capturedImagesList.removeAt(position)
                // Drop every original image that sits at the same coordinates as an image of this group
                if (sortedImages.containsKey(key)) {
                    val list = sortedImages[key]
                    if (!list.isNullOrEmpty()) {
                        for (model in list.asSequence()) {
                            val match = originalCapturedImagesList.firstOrNull {
                                it.lat == model.lat && it.lng == model.lng
                            }
                            val index =
                                if (match != null) originalCapturedImagesList.indexOf(match) else -1
                            if (index > -1) {
                                originalCapturedImagesList.removeAt(index)
                            }
                        }
                    }
                }
                binding.rvPhotos.adapter!!.notifyItemRemoved(position)
            }
        }
    }

    /**
     * The model is captured before the thread starts. The row leaves the list and the adapter only
     * after the database delete returns, which keeps both in step.
     */
    private fun removeItemOffline(position: Int) {
        val model = folderListPolyline[position]
        Thread {
            val appDao = DatabaseClient.getInstance(this).appDatabase.managePinDrawingInterface()
            appDao!!.delete(model)
            runOnUiThread {
                folderListPolyline.removeAt(position)
                offlineMapAdapter.notifyItemRemoved(position)
            }
        }.start()
    }

    /**
     * Deletes the saved folder the same way as removeItemOffline, using folderList and
     * folderAdapter.
     */
    private fun removeItemFolder(position: Int) {
        val model = folderList[position]
        Thread {
            val appDao = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()
            appDao!!.delete(model)
            runOnUiThread {
                folderList.removeAt(position)
                folderAdapter.notifyItemRemoved(position)
            }

        }.start()
    }

    /**
     * Gson turns each list into a JSON array string, and org.json parses those back into JSONArray
     * objects so they nest as arrays, not strings. They go under the keys pins, name, filetype,
     * photos, drawings, audios and videos. Any non-empty share buffer switches all three sources
     * to the buffers.
     */
    private fun convertArrayListTojson(titleName: String) {
        val markers: String
        val drawings: String
        val images: String
        if (pinsListShare.size > 0 || polyLineArrayListShare.size > 0 || originalCapturedImagesListShare.size > 0) {
            markers = Gson().toJson(getPinsData(pinsListShare))
            drawings = Gson().toJson(getDrawingLineData(polyLineArrayListShare))
            images = Gson().toJson(capturedImageData(originalCapturedImagesListShare))
        } else {
            markers = Gson().toJson(getPinsData(pinsList))
            drawings = Gson().toJson(getDrawingLineData(polyLineArrayList))
            images = Gson().toJson(capturedImageData(originalCapturedImagesList))
        }
        val audios = Gson().toJson(audiosArrayList)
        val videos = Gson().toJson(videosArrayList)
        Log.d(TAG,"kk= $images")
        val pinsJsonArray = JSONArray(markers)
        val drawingJsonArray = JSONArray(drawings)
        val photosJsonArray = JSONArray(images)
        val audiosJsonArray = JSONArray(audios)
        val videosJsonArray = JSONArray(videos)
        // create the final JSONObject
        val mainJsonObject = JSONObject()
        mainJsonObject.put("pins", pinsJsonArray)
        mainJsonObject.put("name", titleName)
        mainJsonObject.put("filetype", "tacticalNavSaved")
        mainJsonObject.put("photos", photosJsonArray)
        mainJsonObject.put("drawings", drawingJsonArray)
        mainJsonObject.put("audios", audiosJsonArray)
        mainJsonObject.put("videos", videosJsonArray)
        Log.d(TAG,"kk=$mainJsonObject")
        val dd =  mainJsonObject.toString()
        val calendar: Calendar = Calendar.getInstance()
        val mdformat = SimpleDateFormat("_dd MMM yy", Locale.getDefault())
        val formattedDate = mdformat.format(calendar.getTime())
        Log.d("formattedDate ",formattedDate)
        writeToFile(dd, this, titleName)
    }

    /**
     * Writes into the app-specific DCIM folder plus a subfolder, naming the file after the title
     * with a fixed extension and overwriting it each time. The JSON's UTF-8 bytes are encrypted
     * with AES256Encryption before writing. On IOException the error is logged and nothing is
     * shared, since the share call sits inside the try.
     */
    private fun writeToFile(jsonObject: String, context: Context, titleName: String) {
        try {
            val path = getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val directory = File("$path/TacticalNav")

            if (!directory.exists()) {
                directory.mkdirs()
            }
            val fileName = "$titleName.tacticalnav3"
            val file = File(directory, fileName)
            val myBytes: ByteArray = jsonObject.toByteArray(Charsets.UTF_8)
            val encrypted: ByteArray =
                AES256Encryption.encryptTheData("ENCRYPTION_KEY16".toByteArray(Charsets.UTF_8),  myBytes)
            val bufferedOutputStream = BufferedOutputStream(FileOutputStream(file, false))
            bufferedOutputStream.write(encrypted)
            bufferedOutputStream.flush()
            bufferedOutputStream.close()
            shareFileTxt(file)  // this will be used to share file on any app.

        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    /**
     * Sends the file as a stream through its FileProvider URI, granting the receiving app read
     * permission. The intent is started directly, with no chooser around it.
     */
    private fun shareFileTxt(files: File) {
        val contentUri =
            FileProvider.getUriForFile(this, "com.lannebex.android.provider", files)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailMessage))
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
        shareIntent.type = "plain/*"
        startActivity(shareIntent)
    }

    /**
     * For each marker, the model takes coordinate x and y, two literal "<null>" text fields, and
     * an id joined as lat-lng, so 12.5 and 77.1 give "12.5-77.1". It also takes the image path,
     * mgrs in three slots, and the title. The two 0 arguments are passed as is, and a null
     * coordinate throws at the !!.
     */
    private fun getPinsData(pinsList: ArrayList<MarkerModel>): ArrayList<PinModel> {
        for (po in pinsList.indices) {
            var pinModel = PinModel(
                CoordinateModel(
                    pinsList[po].coordinate!!.x,
                    pinsList[po].coordinate!!.y
                ),
                "<null>", "<null>",
                pinsList[po].lat.toString() + "-" + pinsList[po].lng.toString(),
                pinsList[po].imagePath, pinsList[po].mgrs,
                0, pinsList[po].mgrs, pinsList[po].title, 0,
                pinsList[po].mgrs
            )
            pinArrayList.add(pinModel)
        }
        return pinArrayList
    }

    /**
     * For each polyline, de joins the first point's latitude, longitude and the current
     * milliseconds with no separator, so 12.5, 77.1 and 1000 give "12.577.11000". An empty point
     * list leaves de empty.
     */
    private fun getDrawingLineData(polyLineArrayList: ArrayList<PolylineModel>): ArrayList<DrawingModel> {
        for (i in polyLineArrayList.indices) {
            var de: String
            val coordinateModel: ArrayList<CoordinateModel> = ArrayList()
            val poArray = polyLineArrayList[i].arrayListPolyLine
            val n: Int = poArray!!.size
            de = ""

            for (index in 0 until n) {
                if (index == 0)
                    de =
                        polyLineArrayList[i].arrayListPolyLine!![index].latitude.toString() + polyLineArrayList[i].arrayListPolyLine!![index].longitude + System.currentTimeMillis()
                val coordinate = CoordinateModel(
                    polyLineArrayList[i].arrayListPolyLine!![index].latitude.toString(),
                    polyLineArrayList[i].arrayListPolyLine!![index].longitude.toString()
                )
                coordinateModel.add(coordinate)
            }
            // For example, "#FF8000" gives channels 255, 128 and 0. Each becomes a 0 to 1 fraction
            // formatted with pattern ##.##, so red is "1", green is ".5" from 0.502, and blue is
            // "0". Red is divided by 255 at formatting time and the others earlier, with the same
            // result.
            val color: Int = Color.parseColor(polyLineArrayList[i].colorCode)
            val red: Float = Color.red(color).toFloat()
            val green: Float = Color.green(color).toFloat() / 255
            val blue: Float = Color.blue(color).toFloat() / 255
            Log.d(TAG, "opacity " + polyLineArrayList[i]!!.colorOpacity)
            // Opacity is stored as a percentage and sent as opacity/100, so 80 becomes "0.8".
            // Distance is sent raw and again as a miles label through
            // BaseHelper.convertKmsToMiles.
            val opacity: Float = polyLineArrayList[i]!!.colorOpacity.toFloat()

            Log.d(
                TAG,
                "distance: " + BaseHelper.convertKmsToMiles(polyLineArrayList[i]!!.distance.toFloat()) + " mi"
            )
            val drawing = DrawingModel(
                coordinateModel,
                DecimalFormat("##.##").format(blue),
                polyLineArrayList[i]!!.distance.toString(),
                DecimalFormat("##.##").format(green),
                polyLineArrayList[i]!!.polyLineStyle,
                polyLineArrayList[i]!!.width.toInt(),
                (opacity / 100).toString(),
                DecimalFormat("##.##").format(red / 255),
                de,
                "dis: " + BaseHelper.convertKmsToMiles(polyLineArrayList[i]!!.distance.toFloat()) + " mi"
            )
            drawingArrayList.add(drawing)
        }

        return drawingArrayList
    }

    /**
     * Builds one Photos entry per sortedImages group, placed at the lat and lng of the group's
     * first image. Each image is decoded from its path, re-encoded as JPEG at quality 80, and
     * turned into Base64 DEFAULT text, which includes line breaks. Groups with no images produce
     * no entry.
     */
    private fun capturedImageData(capturedImagesList: ArrayList<ImageCapturedModel>): ArrayList<Photos> {
        val image = ArrayList<Photos>()
        for ((date, filterImag) in sortedImages) {
            val listCaptured = ArrayList<Images>()
            var latitude: Double? = null
            var longitude: Double? = null
            if (!filterImag.isNullOrEmpty()) {

                for (captureImg in filterImag) {
                    if (latitude == null) {
                        latitude = captureImg.lat
                    }
                    if (longitude == null) {
                        longitude = captureImg.lng
                    }
                    val timestamp = System.currentTimeMillis()
                    val bm: Bitmap = BitmapFactory.decodeFile(captureImg.absolutePath)
                    val baos = ByteArrayOutputStream()
                    bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                    val imgArray: ByteArray = baos.toByteArray()
                    val encoded = Base64.encodeToString(imgArray, Base64.DEFAULT)
                    listCaptured.add(Images(timestamp.toString(), timestamp.toString()+".jpg", encoded))
                }
            }

            if (listCaptured.isNotEmpty()) {
                image.add(Photos(latitude?.toDouble()!!, longitude?.toDouble()!!, date, listCaptured))
            }
        }
        return image
    }

    /**
     * Returns the text after the last slash: "/a/b/c.jpg" gives "c.jpg", and a path with no slash
     * comes back whole.
     */
    private fun getFileName(path: String): String {
        return path.substringAfterLast("/")
    }

    /**
     * Decodes in two passes: the first reads only the bounds into options, and the second decodes
     * with setScale's sample size. The result is rotated 90 degrees clockwise, written to
     * temp_image.png in the external cache as PNG, and returned. The rotated bitmap is returned
     * even when the write fails.
     */
    private fun decodeFile(imagePath: File): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            val file = FileInputStream(imagePath)
            BitmapFactory.decodeStream(file, null, options)
            file.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val options1 = BitmapFactory.Options()
        options1.inSampleSize = setScale(options)
        // Decode bitmap with inSampleSize set
        var bitmap: Bitmap? = null
        try {
            val file = FileInputStream(imagePath)
            bitmap = BitmapFactory.decodeStream(file, null, options1)
            file.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.d(TAG, "Width :" + bitmap!!.width.toString() + " Height :" + bitmap.height)
        val file = File(externalCacheDir!!.absolutePath, "/temp_image.png")
        try {
            val matrix = Matrix()
            matrix.postRotate(90f)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true);
            FileOutputStream(file).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)
                fOut.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    // Power-of-two sample size that brings the larger side down to at most 1024 px
    private fun setScale(bitmapFactory: BitmapFactory.Options): Int {

        if (bitmapFactory.outHeight <= 1024 && bitmapFactory.outWidth <= 1024) {
            return 1
        } else {
            // For example, a 4000 by 3000 image gives 1024/4000 = 0.256, a log ratio of about
            // 1.97, ceil 2, and a sample size of 4, decoding at 1000 px. A 2048 px side gives a
            // ratio of exactly 1 and a sample size of 2, which halves it to 1024.
            return 2.0.pow(ceil(ln(1024.0 / max(bitmapFactory.outHeight, bitmapFactory.outWidth)) / ln(0.5))).toInt()
        }
    }


    /**
     * PNG is lossless, so the quality argument of 0 has no effect on the output bytes.
     */
    private fun getByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
        val imageInByte: ByteArray = stream.toByteArray()
        return imageInByte
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file.
     */
    private fun fileToBitMap(file: File): Bitmap {
        val bitmap = BitmapFactory.decodeFile(file.path)
        return bitmap
    }


    /**
     * Replaces only the adapters. Layout managers, layout suppression and swipe helpers from the
     * first setup stay on the RecyclerViews. It is called after Edit or Cancel, after a partial
     * clear, on a folder tap and when returning from the offline root.
     */
    private fun setMainAdapters() {
        drawingAdapter = WayPointsAdapter(pinsList, this, this, "mainMap")
        binding.rvWayPoints.adapter = drawingAdapter
        drawingPolylineAdapter = DrawingPolylineAdapter(this,polyLineArrayList,this,this, "mainMap")
        binding.rvDrawing.adapter = drawingPolylineAdapter
        capturedImagesAdapter = CapturedImagesAdapter(capturedImagesList, this, this, "mainMap")
        binding.rvPhotos.adapter = capturedImagesAdapter
    }

    /**
     * Swaps the three offline adapters over the current lists and refreshes listSizeFlag for the
     * next folder tap.
     */
    private fun setOfflineAdapter(){
        drawingAdapterOffline = WayPointsAdapterOffline(pinsList, this, this, "offline")
        binding.rvWayPointsOffline.adapter = drawingAdapterOffline
        drawingPolylineAdapterOffline = DrawingPolylineAdapterOffline(this,polyLineArrayList,this,this, "offline")
        binding.rvDrawingOffline.adapter = drawingPolylineAdapterOffline
        capturedImagesAdapterOffline = CapturedImagesAdapterOffline(capturedImagesList, this, this, "offline")
        binding.rvPhotosOffline.adapter = capturedImagesAdapterOffline
        listSizeFlag = pinsList.size > 0
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume","onResume_Calling...")
    }

    /**
     * Reads the name field of the visible orientation, trimmed, and a blank field gives the
     * untitled string, so the result is never empty. Any DEVICE_ORIENTATION other than the
     * portrait name reads the landscape field.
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
     */
    private fun getDeviceOrientation() {
        val newConfig: Configuration = this.resources.configuration
        onConfigurationChanged(newConfig)
    }

    /**
     * Before the switch, the text of the field that was visible is copied into the one becoming
     * visible, so a name typed in one layout survives rotation. An undefined orientation changes
     * neither the field nor the sheets, but the current value is still sent to the dialogs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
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
     * Calls with both flags equal do nothing.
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
     * Every dialog ever created gets the new orientation, including ones already dismissed, since
     * these fields keep their last dialog.
     */
    private fun changeTheOrientationOfShowingDialog() {
        eventSavedDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        archiveExistsDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        shareDailog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        clearEventDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        clearAlertDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
    }

    /**
     * Cancelling any dialog needs no action on this screen.
     */
    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {
    }

}
