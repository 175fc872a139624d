package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannebex.android.R
import com.lannebex.android.constants.SwipeHelper
import com.lannebex.android.databinding.ActivityMangeWayPointsBinding
import com.lannebex.android.mvp.adapters.DrawingPolylineAdapter
import com.lannebex.android.mvp.adapters.WayPointsAdapter
import com.lannebex.android.mvp.adapters.WayPointsAdapterOffline
import com.lannebex.android.mvp.dialog.base.clearDialog
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel

class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener,
    DialogListener, pinLixstSelectedListner {
    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private var edit_Texttital: String = ""

    companion object {
        /**
         * Shared by every instance of this activity. The adapter setup treats "edit" as read-only
         * mode and any other value as editable.
         */
        var statusFlag: String = "cancel"
    }


    private lateinit var binding: ActivityMangeWayPointsBinding
    private lateinit var drawingAdapter: WayPointsAdapter
    private lateinit var drawingAdapterOffline: WayPointsAdapterOffline
    private lateinit var drawingPolylineAdapter: DrawingPolylineAdapter
    private var shareEventName = false
    private var listSizeFlag = false
    private var postionRow: Int? = null
    private lateinit var folderList: ArrayList<ManagePolyLineModel>
    private var clearEventDialog: clearDialog? = null
    private lateinit var pinsList: ArrayList<MarkerModel>
    private lateinit var polyLineArrayList: ArrayList<PolylineModel>
    private var DEVICE_ORIENTATION: String = ""
    /**
     * These hold adapter positions, not items, so they only stay valid while the lists keep their
     * order.
     */
    private var pinItemSelected: ArrayList<Int>? = ArrayList()
    private var polyLineItemSelected: ArrayList<Int>? = ArrayList()
    private var imageCapturedItemSelected: ArrayList<Int>? = ArrayList()
    private lateinit var originalCapturedImagesList: ArrayList<ImageCapturedModel>
    private var sortedImages = hashMapOf<String, ArrayList<ImageCapturedModel>>()

    private fun deleteButton(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            this,
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // The row is saved before the dialog opens, because the dialog only receives
                    // the folder name.
                    postionRow = position
                    deleteDialog(position)
                }
            })
    }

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
     * folderList must be initialised and position must be inside it, or this throws before any
     * dialog opens.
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


    private fun getDataFromIntent() {
        pinsList = pinsWayPointArrayList
        val folderName = intent.getStringExtra("folderName")
        edit_Texttital = intent.getStringExtra("EditTexttital").toString()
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
        // Copies the portrait title once. Later edits to etUntitled are not mirrored here.
        binding.etUntitledLandScape.text = binding.etUntitled.text
        binding.tvTitleName.text =
            folderName.toString().trim().ifEmpty { getString(R.string.untitled) }

        pinsList = HomeActivity.pinsListDataForIntent
        polyLineArrayList = HomeActivity.globalPolyLineListForIntent
        originalCapturedImagesList = HomeActivity.capturedImagesForIntent

        // Group the captured images, then merge the groups into the displayed list
        sortedImages = originalCapturedImagesList.sortImages()

            // The displayed list is the grouped and merged form. originalCapturedImagesList keeps
            // the ungrouped input.
            capturedImagesList = sortedImages.getCollaboratedImages()

        Log.d("DuplicateLine", "drawLineClickSave : capturedImagesList.size : ${capturedImagesList.size}")
        Log.d("folderName", folderName.toString())
        // Any non-empty source shows the main layout. All three empty shows the offline root
        // instead. Images are counted before grouping.
        if (pinsList.size > 0 || polyLineArrayList.size > 0 || originalCapturedImagesList.size > 0) {
            binding.clOfflineMainRoot.visibility = View.GONE
            binding.mainClLayout.visibility = View.VISIBLE
            binding.tvCancelBtn.visibility = View.INVISIBLE
            binding.tvEdit.visibility = View.VISIBLE
            // Reset to "cancel" before the adapters are built, so each list gets its swipe delete
            // button and is not frozen by an "edit" value left from an earlier instance.
            statusFlag = "cancel"
            setWayPointsAdapter()
            setDrawingsAdapter()
            setCapturedImagesAdapter()
        } else {
            binding.mainClLayout.visibility = View.GONE
            binding.clOfflineMainRoot.visibility = View.VISIBLE
        }
    }


    private fun setWayPointsAdapter() {
            val manager = LinearLayoutManager(this)
            binding.rvWayPoints!!.layoutManager = manager
            drawingAdapter =
                WayPointsAdapter(pinsList, this, this, "mainMap")
            binding.rvWayPoints!!.adapter = drawingAdapter
            // In "edit" mode the list's layout is suppressed and no delete button is attached.
            // Otherwise layout is re-enabled and swipe delete is added.
            if (statusFlag == "edit") {
                binding.rvWayPoints.suppressLayout(true)
            } else {
                binding.rvWayPoints.suppressLayout(false)
                // Each list passes its own code to addDeleteButton: 1 here, 2 for drawings, 3 for
                // offline waypoints.
                addDeleteButton(binding.rvWayPoints, 1)
            }

    }


    private fun setWayPointsAdapterOffline() {
        val manager = LinearLayoutManager(this)
        binding.rvWayPointsOffline!!.layoutManager = manager
        drawingAdapterOffline =
            WayPointsAdapterOffline(pinsList, this, this, "offline")
        binding.rvWayPointsOffline!!.adapter = drawingAdapterOffline
        // Records whether the offline list started with any pins.
        listSizeFlag = pinsList.size > 0
        addDeleteButton(binding.rvWayPointsOffline, 3)

    }

    /**
     * Toggles a position: tapping a selected row removes it, any other row adds it, so each
     * position appears at most once. remove takes the Int as a value, not an index.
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

    override fun imageCapturedListSelectedListnerCB(itemPosition: Int) {
        if (imageCapturedItemSelected?.contains(itemPosition)!!) {
            imageCapturedItemSelected?.remove(itemPosition)
        } else {
            imageCapturedItemSelected?.add(itemPosition)
        }
        Log.e("polyLineItemSelected_Size", imageCapturedItemSelected.toString())
    }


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

}
