package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.helper.ShareOverLayEventHelper
import com.lannebex.android.mvp.dialog.base.EventSavedDialog
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import java.util.Collections

/**
 * Handles confirmation callbacks for clearing selected pins, polylines and captured images, saving
 * or archiving the event, deleting offline map rows, and sharing by MMS.
 */
class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener, DialogListener, pinLixstSelectedListner {
    private var isArchiveExists = false
    private var eventSavedDialog: EventSavedDialog? = null
    private var basicSettingsModel: BasicSettingsModel? = null
    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var originalCapturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var pinsList: ArrayList<MarkerModel>
    private lateinit var polyLineArrayList: ArrayList<PolylineModel>
    private var postionRow: Int? = null
    private var pinsListShare: ArrayList<MarkerModel> = ArrayList()
    private var polyLineArrayListShare: ArrayList<PolylineModel> = ArrayList()
    private var originalCapturedImagesListShare: ArrayList<ImageCapturedModel> = ArrayList()
    private var DEVICE_ORIENTATION = ""
    private var pinItemSelected: ArrayList<Int>? = ArrayList()
    private var polyLineItemSelected: ArrayList<Int>? = ArrayList()
    private var imageCapturedItemSelected: ArrayList<Int>? = ArrayList()

    companion object {
        // Shared by every instance of this activity and starts as "cancel".
        var statusFlag = "cancel"
    }
    /**
     * The selection lists are asserted non-null with !!, so they must stay non-null whenever this
     * runs.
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
                // Positions are removed from highest to lowest so each removal leaves the lower
                // positions still pointing at their items. With selection [1, 3] sorted to [3, 1],
                // index 3 goes first and index 1 stays correct; removing 1 first would shift the
                // old index 4 into slot 3.
                for (i in 0..pinItemSelected!!.size - 1) {
                    Log.d("pinItemSelected_value",i.toString())
                    Log.d("pinItemSelected_value",pinItemSelected!![i].toString())
                    pinsList.removeAt(pinItemSelected!![i])
                }
                // Assigns the same list object, so later changes to pinsList are also seen through
                // BaseActivity.pinsWayPointArrayList.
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
                    originalCapturedImagesList.removeAt(imageCapturedItemSelected!![i])
                }
                BaseActivity.imageCapturedsArrayList.clear()
                originalCapturedImagesList.clear()
                capturedImagesList.clear()
            } else if(pinItemSelected?.size!! > 0 || polyLineItemSelected?.size!! > 0) {
                // override data in central imageCapturedsArrayList with current available data
                BaseActivity.imageCapturedsArrayList = originalCapturedImagesList
            } else {
                // delete all
                BaseActivity.imageCapturedsArrayList.clear()
            }

            // With no selection in any of the three groups, every central list was cleared above.
            // The caller gets RESULT_OK with the clickOnClear marker, and the delayed refresh
            // below is skipped.
            if (pinItemSelected?.size!! <= 0 && polyLineItemSelected?.size!! <= 0 && imageCapturedItemSelected?.size!! <= 0) {
                val returnIntent = Intent()
                returnIntent.putExtra(getString(R.string.from), getString(R.string.clickOnClear))
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
                return
            }

            // The adapters are rebuilt 100 ms later on the main thread. The selections are cleared
            // only after setMainAdapters runs, so they stay filled until then.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ // refresh the lists and reset the selections
                setMainAdapters()

                pinItemSelected?.clear()
                polyLineItemSelected?.clear()
                imageCapturedItemSelected?.clear()
            }, 100)

        } else if (requestCode == CodesConstants.RC_DIALOG_EVENT_SAVED_OK) {
            // When an archive exists, it is deleted and the flag drops to false, so the next
            // confirmation takes the insert branch.
            if (isArchiveExists) {
                isArchiveExists = !isArchiveExists
                deleteFromDB(getEventName(), getString(R.string.save))
            } else {
                insertDataInDB()
            }
        } else if (requestCode == CodesConstants.RC_DIALOG_EVENT_CLEAR_OK) {
            if (isArchiveExists) {
                isArchiveExists = !isArchiveExists
                deleteFromDB(getEventName(), getString(R.string.save))
            } else if (statusFlag == "cancel") {
                insertDataInDB()
            }
        } else if (requestCode == CodesConstants.RC_DIALOG_ARCHIVE_EXIST_OK) {
            EventSavedDialog(this, this)
            eventSavedDialog?.show()
            eventSavedDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
        } else if(requestCode == CodesConstants.DELETE_OFFLINE_MAP_ROW) {
            // postionRow must be set before either delete-row dialog is confirmed; !! throws if it
            // is still null.
            removeItemOffline(postionRow!!)
        } else if(requestCode == CodesConstants.DELETE_OFFLINE_MAP_ROW_FOLDER) {
            removeItemFolder(postionRow!!)
        }
    }
    /**
     * Only the MMS code does any work; every other share code is ignored.
     */
    override fun onShareClick(requestCodeShare: Int) {
        when (requestCodeShare) {
            CodesConstants.RC_DIALOG_EMAIL_SHARE -> {
            }
            CodesConstants.RC_DIALOG_MMS_SHARE -> {
                if (basicSettingsModel != null && basicSettingsModel!!.autoSave == 1) {
                    getAutoDataFromDB()
                }
                // collect pins to share
                if (pinItemSelected?.size!! > 0) {
                    for (i in 0 until pinItemSelected!!.size ) {
                        pinsListShare.add(pinsList[i])
                    }
                } else {
                    // With nothing selected in this group, the shared copy is emptied.
                    pinsListShare.clear()
                }

                // collect polyLines to share
                if (polyLineItemSelected?.size!! > 0) {
                    for (i in 0 until polyLineItemSelected!!.size ) {
                        polyLineArrayListShare.add(polyLineArrayList[i])
                    }
                } else {
                    polyLineArrayListShare.clear()
                }

                // collect captured images to share
                if (imageCapturedItemSelected?.size!! > 0) {
                    for (i in 0 until imageCapturedItemSelected!!.size ) {
                        originalCapturedImagesListShare.add(originalCapturedImagesList[i])
                    }
                } else {
                    originalCapturedImagesListShare.clear()
                }

                with(ShareOverLayEventHelper) {
                    addAllOverLaysEventForShare(this@ManageWayPointActivity, getEventName(),
                            pinsList, polyLineArrayList, originalCapturedImagesList)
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
}
