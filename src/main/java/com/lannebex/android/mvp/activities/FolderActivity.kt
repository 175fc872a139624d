/*
 * Shows the stored polyline folders in a swipeable list and hands the user's choice back to the
 * calling screen through setResult. onCreate starts two background database reads. One read fills
 * folderList and builds the adapter on the UI thread. The other loads the basic settings and then
 * applies the night-mode overlay. Swiping a row shows a Delete button, which saves the row in
 * postionRow and opens a confirmation dialog. When that dialog's positive callback carries
 * DELETE_OFFLINE_MAP_ROW, the saved row is removed. Tapping a row and deleting a row both finish
 * the activity with RESULT_OK, but they put different extras in the result.
 */
package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.lannebex.android.databinding.ActivityFolderBinding
import com.lannebex.android.mvp.adapters.FolderAdapter
import com.lannebex.android.mvp.dialog.base.clearDialog
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel

class FolderActivity : BaseActivity(), RecyclerViewItemListener, DialogListener {
    private lateinit var binding: ActivityFolderBinding
    private lateinit var folderList: ArrayList<ManagePolyLineModel>
    private lateinit var folderAdapter: FolderAdapter
    /**
     * Holds the row picked for deletion between the Delete button tap and the dialog's positive
     * callback. It stays null until a Delete button is tapped, and the !! that reads it would
     * throw on null.
     */
    private var postionRow: Int? = null
    private var basicSettingsModel: BasicSettingsModel? = null

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ivDrawerIcon -> {finish()}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each of the two reads runs on its own thread, so the list and the night-mode overlay can
        // appear in either order.
        getPolylineDataFromDB()
        setUpToolBar()
        setClickListener()

        getDataBasicSettingDB()
    }

    private fun getDataBasicSettingDB() {
        Thread {
            val bsi = DatabaseClient.getInstance(this).appDatabase
                .basicSettings()!!
            // allSettings must return a row here, because a null result throws on this worker
            // thread and the overlay is never applied.
            basicSettingsModel = bsi.allSettings!!
            // This is posted only after the field above is assigned, because initNightMode reads
            // basicSettingsModel with !!.
            runOnUiThread { initNightMode() }
        }.start()
    }

    private fun setUpToolBar() {
        binding.header.ivDrawerIcon.setImageResource(R.drawable.ic_cross)
        binding.header.ivDrawerIcon.visibility = View.VISIBLE
        binding.header.ivSettings.visibility = View.GONE
        binding.header.tvtitleTactical.visibility = View.VISIBLE
        binding.header.tvtitleTactical.text= getString(R.string.archived_overlays)
        binding.header.tvLabelTactical.setTextColor(Color.WHITE)
        binding.header.tvLabelNav.visibility = View.GONE
        binding.header.tvLabelTactical.visibility = View.GONE
    }

    private fun setClickListener() {
        binding.header.ivDrawerIcon.setOnClickListener(clickListener)
    }

    private fun getPolylineDataFromDB(){
        Thread{
            val mpli = DatabaseClient.getInstance(this).appDatabase
                .managePolyLineInterface()!!
            val allPolyLine : List<ManagePolyLineModel>? = mpli.allPolyLine
            runOnUiThread {
                setPolyLineDataInListFromDB(allPolyLine)
            }
        }.start()
    }

    private fun setPolyLineDataInListFromDB(allFolderName: List<ManagePolyLineModel>?) {
        // folderList is first assigned here, once the query has returned. The swipe buttons that
        // later index into it can only exist after this point, because they are created by the
        // helper attached in setUpAdapter.
        folderList = arrayListOf()
        // A null query result throws here, and then no adapter is set.
        folderList.addAll(allFolderName!!)
        setUpAdapter(folderList)
    }

    private fun setUpAdapter(allFolderName: List<ManagePolyLineModel>) {
        binding.rvFolder.addItemDecoration(
            DividerItemDecoration(
                this,
                RecyclerView.VERTICAL
            )
        )
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvFolder.layoutManager = layoutManager
        binding.rvFolder.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // removeItem later edits folderList by position and tells this adapter about the same
        // position.
        folderAdapter = FolderAdapter(this, folderList, this)
        binding.rvFolder.adapter = folderAdapter


        val touchHelper = ItemTouchHelper(object : SwipeHelper(binding.rvFolder) {
            // SwipeHelper calls this for a swiped row, and each call returns a single Delete
            // button bound to that row's position.
            override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                val buttons: MutableList<UnderlayButton> = mutableListOf()
                val deleteButton: SwipeHelper.UnderlayButton = deleteButton(position)
                buttons.add(deleteButton)
                return buttons
            }
        })
        touchHelper.attachToRecyclerView(binding.rvFolder)
    }

    /**
     * Only folderName is returned, under the key text from R.string.folderName, while position and
     * listFrom are ignored.
     */
    override fun onRecyclerViewItemClick(position: Int, folderName: String, listFrom: String) {
        val intent = Intent()
        intent.putExtra(getString(R.string.folderName), folderName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun deleteButton(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            this,
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // The position is saved because the dialog callback gets only a request code,
                    // not the row.
                    postionRow = position
                    deleteDailog(position)
                }
            })
    }

    private fun deleteDailog(position: Int) {
        clearDialog(this@FolderActivity, 4,
            this@FolderActivity, folderList.get(position).folder_name.toString()).show()
    }

    private fun removeItem(position: Int) {
        val model: ManagePolyLineModel = folderList.get(position)

        // The row leaves the list and the adapter is notified at once. The database delete then
        // runs on a separate thread, and the activity finishes without waiting for it.
        folderList.removeAt(position)
        folderAdapter.notifyItemRemoved(position)

        Thread {
            val mpli = DatabaseClient.getInstance(this).appDatabase
                .managePolyLineInterface()!!
                mpli.delete(model)
            runOnUiThread {
            }
        }.start()

        val intent = Intent()
        intent.putExtra(getString(R.string.deleteList), "deleteList")
        // The position is sent as text, so deleting the third row sends "2".
        intent.putExtra(getString(R.string.position), position.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDialogPositiveButtonClick(requestCodeOK: Int) {
        when (requestCodeOK) {
            CodesConstants.DELETE_OFFLINE_MAP_ROW -> {
                // The row index comes from the one saved when the Delete button was tapped.
                this@FolderActivity.removeItem(this@FolderActivity.postionRow!!)
            }
        }
    }

    /**
     * Cancelling the dialog leaves postionRow set, so the next confirmed delete uses whichever row
     * was tapped most recently.
     */
    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {

    }

    override fun onShareClick(requestCodeShare: Int) {

    }

    private fun initNightMode() {
        val clFolderActivity = findViewById<ViewGroup>(R.id.clFolderActivity)!!
        // When nightModeActivate is 1, nightMode picks the overlay. Text equal to R.string.red
        // gives the red overlay, and any other text gives green. Any other nightModeActivate value
        // removes the overlay.
        if (basicSettingsModel!!.nightModeActivate == 1)
        {
            if (basicSettingsModel!!.nightMode == this.getString(R.string.red))
            {
                showRedLayover(clFolderActivity)
            }
            else
            {
                showGreenLayover(clFolderActivity)
            }
        }
        else
        {
            removeLayover(clFolderActivity)
        }
    }
}
