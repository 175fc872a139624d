/*
 * Lists saved pin-drawing records from the app database in a swipeable list and returns the tapped
 * one to the calling activity. onCreate starts two worker threads. One loads every pin drawing
 * into folderList and builds the adapter. The other loads the basic settings and then applies the
 * night-mode overlay. Deleting one row or clearing them all goes through a confirmation dialog.
 * Its positive callback runs the database change on a worker thread, then updates folderList and
 * the adapter on the UI thread. The swiped row's index is carried from the delete button to that
 * callback through postionRow.
 */
package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.constants.SwipeHelper
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityOfflineMapBinding
import com.lannebex.android.mvp.adapters.OfflineMapAdapter
import com.lannebex.android.mvp.dialog.base.clearDialog
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.interfaces.room.ManagePinDrawingInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel

class OfflineMapActivity : BaseActivity(), RecyclerViewItemListener, DialogListener {
    private lateinit var binding: ActivityOfflineMapBinding
    private lateinit var offlineMapAdapter: OfflineMapAdapter
    private lateinit var folderList: ArrayList<ManagePinDrawingModel>
    /**
     * Index of the row whose delete button was last tapped; onDialogPositiveButtonClick reads it
     * when a single-row delete is confirmed.
     */
    private var postionRow: Int? = null
    /**
     * Written by initDBSetting on its worker thread; initNightMode reads it only after that thread
     * posts back to the UI thread.
     */
    private var basicSettingsModel: BasicSettingsModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar()
        setClickListener()
        // The two loads run on separate threads, so the list and the night-mode overlay can appear
        // in either order.
        getPolylineDataFromDB()
        initDBSetting()
    }

    private fun initDBSetting() {
        // Database reads happen on a plain thread, and runOnUiThread hands the result back so
        // views are touched only on the main thread.
        Thread {
            val dbSettingObject = DatabaseClient.getInstance(this@OfflineMapActivity).appDatabase
            val basicSettingsInterface: BasicSettingsInterface = dbSettingObject.basicSettings()!!
            val model = basicSettingsInterface.getAllSettings()!!
            basicSettingsModel = model
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    private fun setUpToolBar() {
        binding.headers.ivDrawerIcon.setImageResource(R.drawable.ic_cross)
        binding.headers.ivDrawerIcon.visibility = View.VISIBLE
        binding.headers.ivSettings.visibility = View.GONE
    }

    private fun setClickListener() {
        binding.headers.ivDrawerIcon.setOnClickListener(clickListener)
        binding.tvClear.setOnClickListener(clickListener)
    }

    /**
     * One listener serves both the close icon and the Clear text, dispatched by view id.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ivDrawerIcon -> {
                onBackPressed()
            }
            R.id.tvClear -> {
                // folderList is assigned only when the background load posts back; until then
                // it is treated as empty.
                if (!::folderList.isInitialized || folderList.isEmpty()) {
                    showToast("Offline map not available")
                } else {
                    // The user's confirmation comes back through onDialogPositiveButtonClick,
                    // which decides the action from the request code.
                    clearDialog(
                        this,
                        3, this@OfflineMapActivity, ""
                    ).show()
                }
            }
        }
    }

    private fun getPolylineDataFromDB() {
        Thread {
            val dbObject = DatabaseClient
                .getInstance(this@OfflineMapActivity)
                .appDatabase
            val managePinDrawingInterface: ManagePinDrawingInterface =
                dbObject.managePinDrawingInterface()!!
            // This local shadows the field; the field is assigned only in
            // setPinDrawingDataInListFromDB, on the UI thread.
            val folderList = managePinDrawingInterface.getAllPinDrawing()
            runOnUiThread {
                setPinDrawingDataInListFromDB(folderList)
            }
        }.start()
    }

    private fun setPinDrawingDataInListFromDB(allFolderName: List<ManagePinDrawingModel>?) {
        // A new ArrayList is filled so rows can later be removed in place by removeItem and
        // removeAllArrayList.
        folderList = ArrayList()
        folderList.addAll(allFolderName!!)
        setUpAdapter(folderList)
    }

    private fun setUpAdapter(folderList: List<ManagePinDrawingModel>?) {
        binding.rvOfflineRecycleview.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ))
        val linearLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvOfflineRecycleview.layoutManager = linearLayoutManager
        binding.rvOfflineRecycleview.overScrollMode = View.OVER_SCROLL_NEVER
        // The adapter gets the same list instance that the delete methods change, so their notify
        // calls match its contents.
        offlineMapAdapter = OfflineMapAdapter(this, folderList!!, this)
        binding.rvOfflineRecycleview.adapter = offlineMapAdapter
        // Swiping a row reveals its delete button
        val swipeHelper: SwipeHelper = object : SwipeHelper(binding.rvOfflineRecycleview) {
            // Each swiped row gets a single underlay button bound to that row's position.
            override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                var buttons: List<UnderlayButton> = listOf()
                val deleteButton = deleteButton(position)
                buttons = listOf(deleteButton)
                return buttons
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(binding.rvOfflineRecycleview)
    }

    /**
     * Returns RESULT_OK to the caller; from is stored under both the mapName and from keys, and
     * the third extra is the string "1".
     */
    override fun onRecyclerViewItemClick(position: Int, from: String, listFrom: String) {
        val intent = Intent()
        intent.putExtra(getString(R.string.mapName), from)
        intent.putExtra(getString(R.string.from), from)
        intent.putExtra(getString(R.string.edit_Texttital), "1")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The position is captured when the button is built; a tap saves it in postionRow so the later
     * dialog callback knows which row to delete.
     */
    fun deleteButton(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(this@OfflineMapActivity,
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    postionRow = position
                    deleteDialog(position)
                }
            }
        )
    }

    private fun deleteDialog(position: Int) {
        val managePinDrawingModel = folderList[position]
        // The row's save_map value is passed to the dialog as the name of the map being deleted.
        val fileName = managePinDrawingModel.save_map.toString()
        val dialog = clearDialog(
            this,
            4, this@OfflineMapActivity, fileName
        )
        dialog.show()
    }

    /**
     * The model is read before the thread starts, and the list entry is removed only after the
     * database delete returns. Example: deleting position 2 of 5 rows removes that record, leaves
     * 4 entries and notifies the adapter for position 2.
     */
    private fun removeItem(position: Int) {
        val managePinDrawingModel = folderList[position]
        Thread {
            val dbObject = DatabaseClient
                .getInstance(this@OfflineMapActivity)
                .appDatabase
            val dao = dbObject.managePinDrawingInterface()!!
            dao.delete(managePinDrawingModel)
            runOnUiThread {
                folderList.removeAt(position)
                offlineMapAdapter.notifyItemRemoved(position)
            }
        }.start()
    }

    /**
     * The DAO receives the whole current list; the in-memory list is cleared and the adapter fully
     * redrawn only after that call returns.
     */
    private fun removeAllArrayList() {
        Thread {
            val dbObject = DatabaseClient
                .getInstance(this@OfflineMapActivity)
                .appDatabase
            val dao = dbObject.managePinDrawingInterface()!!
            dao.resetAlldata(folderList)
            runOnUiThread {
                folderList.clear()
                offlineMapAdapter.notifyDataSetChanged()
            }
        }.start()
    }

    /**
     * RC_DIALOG_CLEAR_OK clears every row and DELETE_OFFLINE_MAP_ROW deletes the row saved in
     * postionRow; any other code does nothing.
     */
    override fun onDialogPositiveButtonClick(requestCodeOK: Int) {
        if (requestCodeOK == CodesConstants.RC_DIALOG_CLEAR_OK) {
            removeAllArrayList()
        } else if (requestCodeOK == CodesConstants.DELETE_OFFLINE_MAP_ROW) {
            removeItem(postionRow!!)
        }
    }

    /**
     * Cancelling leaves the list and postionRow unchanged.
     */
    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {

    }

    override fun onShareClick(requestCodeShare: Int) {

    }

    /**
     * A nightModeActivate of 1 shows the red overlay when nightMode equals the red string resource
     * and the green overlay otherwise; any other value removes the overlay. Example: activate 1
     * with a non-red mode gives green.
     */
    private fun initNightMode() {
        val clGpsTracking = findViewById<ViewGroup>(R.id.clOfflineMapMode)!!
        if (basicSettingsModel!!.nightModeActivate == 1) {
            if (basicSettingsModel!!.nightMode == getString(R.string.red)) {
                showRedLayover(clGpsTracking)
            } else {
                showGreenLayover(clGpsTracking)
            }
        } else {
            removeLayover(clGpsTracking)
        }
    }

    /**
     * Also reached from the cross icon; RESULT_CANCELED tells the caller that no map was chosen.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }
}
