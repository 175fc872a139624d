package com.lannebex.android.mvp.activities

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityMangeWayPointsBinding
import com.lannebex.android.mvp.adapters.CapturedImagesAdapter
import com.lannebex.android.mvp.adapters.CapturedImagesAdapterOffline
import com.lannebex.android.mvp.adapters.DrawingPolylineAdapterOffline
import com.lannebex.android.mvp.dailog.base.ArchiveExistsDialog
import com.lannebex.android.mvp.dialog.base.EventSavedDialog
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel

class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener, DialogListener, pinLixstSelectedListner {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private val TAG = this::class.java.simpleName

    private lateinit var binding: ActivityMangeWayPointsBinding
    private var eventSavedDialog: EventSavedDialog? = null
    private var archiveExistsDialog: ArchiveExistsDialog? = null
    private var isArchiveExists: Boolean = false
    private lateinit var folderList: ArrayList<ManagePolyLineModel>

    private lateinit var pinsList: ArrayList<MarkerModel>
    private lateinit var polyLineArrayList: ArrayList<PolylineModel>
    private lateinit var originalCapturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var capturedImagesAdapter: CapturedImagesAdapter
    private lateinit var drawingPolylineAdapterOffline: DrawingPolylineAdapterOffline
    private lateinit var capturedImagesAdapterOffline: CapturedImagesAdapterOffline

    private var DEVICE_ORIENTATION = ""
    private var listSizeFlag: Boolean = false

    private var edit_Texttital = ""

    companion object {
        /**
         * Kept in the companion object, so the "cancel"/"edit" mode is shared by every instance
         * and survives this activity being recreated.
         */
        private var statusFlag = "cancel"
    }

    private fun setDrawingsAdapterOffline() {
        binding.rvDrawingOffline.layoutManager = LinearLayoutManager(this)
        drawingPolylineAdapterOffline =
            DrawingPolylineAdapterOffline(this, polyLineArrayList, this, this, "offline")
        binding.rvDrawingOffline.adapter = drawingPolylineAdapterOffline
        addDeleteButton(binding.rvDrawingOffline, 4)
    }

    private fun setCapturedImagesAdapter() {
        binding.rvPhotos.layoutManager = LinearLayoutManager(this)
        capturedImagesAdapter = CapturedImagesAdapter(capturedImagesList, this, this, "mainMap")
        binding.rvPhotos.adapter = capturedImagesAdapter
        // In edit mode the photo list is frozen (layout and scroll updates suppressed) and no
        // delete button is attached; otherwise layout resumes and deletion is enabled.
        if (statusFlag == "edit") {
            binding.rvPhotos.suppressLayout(true)
        } else {
            binding.rvPhotos.suppressLayout(false)
            addDeleteButton(binding.rvPhotos, 5)
        }
    }

    private fun setCapturedImagesAdapterOffline() {
        binding.rvPhotosOffline.layoutManager = LinearLayoutManager(this)
        capturedImagesAdapterOffline =
            CapturedImagesAdapterOffline(capturedImagesList, this, this, "offline")
        binding.rvPhotosOffline.adapter = capturedImagesAdapterOffline
        addDeleteButton(binding.rvPhotosOffline, 6)
    }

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
            // The folder query runs on a worker thread; only the UI updates are posted back to the
            // main thread.
            Thread {
                val folders =
                    DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
                        .allPolyLine


                this.runOnUiThread {
                    folderList.clear()
                    folderList.addAll(folders)
                    // The position indexes the freshly reloaded list, so it must still point at
                    // the same folder in the database order, and must be within its size.
                    pinsList = folderList[position].wayPointList as ArrayList<MarkerModel>
                    polyLineArrayList = folderList[position].polyline_list as ArrayList<PolylineModel>
                    capturedImagesList = folderList[position].capturedImagesList as ArrayList<ImageCapturedModel>
                    // The same list object, not a copy, so any change to capturedImagesList also
                    // shows in originalCapturedImagesList.
                    originalCapturedImagesList = capturedImagesList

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
            // Hands the selected offline map back to the caller, which receives the map name under
            // both the mapName and fromName keys.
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
        Thread {
            val eventName = getEventName()
            val managePolyLineModel = ManagePolyLineModel()
            managePolyLineModel.wayPointList = pinsList
            managePolyLineModel.polyline_list = polyLineArrayList
            // This saves the list taken from the selected folder, which is the same object the
            // photo adapter shows.
            managePolyLineModel.capturedImagesList = originalCapturedImagesList
            managePolyLineModel.folder_name = eventName
            DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
                .insertPolyLine(managePolyLineModel)
            // Reloads all folders after the insert so folderList includes the new row.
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
        // The name is read on the UI thread before the worker starts, so the lookup uses the name
        // as it was at click time.
        val eventName = getEventName()
        Thread {
            val mpli = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
            val polyLine = mpli.getFolderByName(eventName)
            // A folder with the same name leads to the archive-exists dialog instead of saving, so
            // a name is never saved twice from here.
            if (polyLine != null && polyLine.folder_name!! == eventName) {
                Log.d(TAG, " folder name : " + polyLine.folder_name)
                runOnUiThread {
                    archiveExistsDialog = ArchiveExistsDialog(this, this, "")
                    archiveExistsDialog?.show()
                    // Orientation is applied after show(), once the dialog is on screen.
                    archiveExistsDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
                    isArchiveExists = !isArchiveExists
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
        Thread {
            DatabaseClient.getInstance(applicationContext).appDatabase
                .managePolyLineInterface()!!.deleteFolderByName(folderName)
            // The insert starts only after the delete has returned on this thread, so a save
            // replaces the old folder of that name instead of adding a duplicate.
            if (clickFrom == getString(R.string.save)) {
                insertDataInDB()
            }
        }.start()
    }
}
