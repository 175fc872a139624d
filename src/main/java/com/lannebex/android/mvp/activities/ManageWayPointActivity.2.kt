package com.lannebex.android.mvp.activities

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.R
import com.lannebex.android.constants.SwipeHelper
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityMangeWayPointsBinding
import com.lannebex.android.mvp.adapters.FolderAdapter
import com.lannebex.android.mvp.adapters.OfflineMapAdapter
import com.lannebex.android.mvp.dialog.base.clearDialog
import com.lannebex.android.mvp.interfaces.room.ManagePolyLineInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel

class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener, DialogListener,
    pinLixstSelectedListner {

    private lateinit var binding: ActivityMangeWayPointsBinding
    private var DEVICE_ORIENTATION: String? = null
    private lateinit var folderAdapter: FolderAdapter
     private lateinit var folderList: ArrayList<ManagePolyLineModel>
    private lateinit var folderListPolyline: ArrayList<ManagePinDrawingModel>
    private var clearEventDialog: clearDialog? = null
    private lateinit var offlineMapAdapter: OfflineMapAdapter
    private var postionRow:Int?=null
    private var basicSettingsModel: BasicSettingsModel? = null

    private lateinit var clickListener: View.OnClickListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMangeWayPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar()
        setClickListener()
        getDataFromIntent()
        getDataBasicSettingDB()
        // Runs the same settings load as the previous call on a second thread; whichever finishes
        // last sets basicSettingsModel and calls initNightMode again.
        initDBSetting()
        getDeviceOrientation()
        // The two list loads run on separate threads and finish in any order; each adapter is
        // built only when its own query returns, so folderList and folderListPolyline stay
        // uninitialized until then.
        getPolylineDataFromDB()
        getPolylineDataFromOfflineDB()


    }
    /**
     * The query runs on a worker thread and only initNightMode is posted back to the UI thread. A
     * null DAO or a null settings result throws on the worker thread, and night mode is then never
     * applied.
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
            // Tinted the same black as the toolbar and made unclickable, so the icon keeps its
            // place in the layout but neither shows nor responds.
            this.ivInformation.setColorFilter(
                ContextCompat.getColor(
                    this@ManageWayPointActivity, R.color.black
                ), PorterDuff.Mode.SRC_IN
            )

            this.ivInformation.setClickable(false)
        }
    }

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
     * Copies the query result into a new ArrayList owned by this activity. A null result throws,
     * and the saved overlays list is then never shown.
     */
    private fun setPolyLineDataInListFromDB(allFolderName: List<ManagePolyLineModel>?) {
        folderList = ArrayList()
        folderList.addAll(allFolderName!!)
        setUpAdapter(folderList)
    }

    private fun getPolylineDataFromOfflineDB() {
        Thread {

            val mpdi = DatabaseClient.getInstance(this).getAppDatabase().managePinDrawingInterface()

            val allPinDrawing: List<ManagePinDrawingModel>? = mpdi!!.getAllPinDrawing()

            runOnUiThread(Runnable {


                setPinDrawingDataInListFromDB(allPinDrawing)
            })

        }.start()

    }

    /**
     * Same as the saved overlays path, but for pin drawings; a null result throws before the
     * offline adapter exists.
     */
    private fun setPinDrawingDataInListFromDB(allFolderName: List<ManagePinDrawingModel>?) {
        folderListPolyline = ArrayList()
        folderListPolyline.addAll(allFolderName!!)
        setUpOfflineAdapter(folderListPolyline)
    }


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
     * Called once per load. Each call adds another divider decoration and another swipe helper to
     * rvOfflineMaps.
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
            // SwipeHelper asks for the buttons per swiped row; each row gets a single delete
            // button bound to that row's position.
            override fun instantiateUnderlayButton(position: Int): List<SwipeHelper.UnderlayButton> {
                return listOf(deleteButtonOffline(position))
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rvOfflineMaps)
        }
    }



    fun deleteButtonOffline(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            this@ManageWayPointActivity,
            "Delete",
            14.toFloat(),
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {


                    // Stored so the dialog callback can tell which offline row the confirmation
                    // belongs to; position is the adapter position captured when the swipe built
                    // this button.
                    postionRow = (position)
                    deleteDialogOffline(position)
                }
            })
    }

    /**
     * Opens the confirm dialog for an offline row; position indexes folderListPolyline, which is
     * the same list the offline adapter was built from, so the row and its save_map text stay in
     * step.
     */
    private fun deleteDialogOffline(position: Int) {

        clearEventDialog = clearDialog(
            this@ManageWayPointActivity,
            4,
            this@ManageWayPointActivity, folderListPolyline[position].save_map.toString()
        )
        clearEventDialog?.show()
        // Orientation is applied after show(), once the dialog is on screen; DEVICE_ORIENTATION
        // may still be null here.
        clearEventDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
    }










    /**
     * Mirrors setUpOfflineAdapter for rvSavedOverlays, with swipe-to-delete through deleteButton.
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


}
