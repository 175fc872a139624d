package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.constants.SwipeHelper
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityMangeWayPointsBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener, DialogListener,
    pinLixstSelectedListner {
    private val TAG = ""
    private lateinit var binding: ActivityMangeWayPointsBinding
    private lateinit var polyLineArrayList: ArrayList<PolylineModel>
    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var originalCapturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var pinsList: ArrayList<MarkerModel>
    private var BackPressType = 0
    private var basicSettingsModel: BasicSettingsModel? = null
    private var postionRow: Int? = null
    private var shareEventName = false
    private var edit_Texttital: String? = null
    private var deleteList: String? = null
    private var sortedImages: HashMap<String, ArrayList<ImageCapturedModel>> = HashMap()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CodesConstants.RC_FOLDER && resultCode == Activity.RESULT_OK) {
            val isDeleted: String? =
                data?.extras?.getString(getString(R.string.deleteList))
            // The "deleteList" value marks that the waypoint list was deleted on the folder
            // screen. Pins and both title fields are cleared, and edit_Texttital becomes "2" so a
            // later back press reports the delete.
            if (isDeleted == "deleteList") {
                pinsList.clear()
                binding.etUntitled.text.clear()
                binding.etUntitledLandScape.text.clear()
                binding.rvWayPoints.adapter!!.notifyDataSetChanged()
                edit_Texttital = "2"
                // The non-null assertion holds here because this same extra has just matched
                // "deleteList".
                deleteList = data?.extras?.getString(getString(R.string.deleteList))!!

            } else {
                // Any other result forwards the chosen folder name with edit flag "1" and closes
                // this screen at once.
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

    override fun onBackPressed() {
        val etTitalName = getEventName()

        // BackPressType 1 takes priority over every edit state and always reports a save.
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
     * The third argument is "1" after a save, a title edit or a delete, and "0" otherwise.
     */
    private fun onBackpressIntent(saveBackpres: String, editinput: String, edittext: String) {

        val intent = Intent()
        intent.putExtra(getString(R.string.from), saveBackpres)
        intent.putExtra(getString(R.string.editinput), editinput)
        intent.putExtra(getString(R.string.edit_Texttital), edittext)
        intent.putExtra(getString(R.string.deleteList), deleteList)
        intent.putExtra(getString(R.string.deleteList), deleteList)
        intent.putExtra(getString(R.string.clicksave), deleteList)

        // A new list is assigned before copying, so anything still holding the previous list keeps
        // its old contents.
        BaseActivity.pinsWayPointArrayList = ArrayList()

        Log.i(TAG, "PinsList is : pinsWayPointArrayList ${BaseActivity.pinsWayPointArrayList.size}")

        BaseActivity.pinsWayPointArrayList.addAll(pinsList)

        Log.i(TAG, "PinsList is : pinsWayPointArrayList ${BaseActivity.pinsWayPointArrayList.size}")

        // Lines and original photos are handed back through static fields, not as intent extras.
        HomeActivity.globalPolyLineListForIntent = polyLineArrayList
        HomeActivity.capturedImagesForIntent = originalCapturedImagesList
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initNightMode() {
        val view: ViewGroup = findViewById(R.id.clFolderRootMain)
        // basicSettingsModel must be loaded before this runs, or the non-null assertion throws.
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

    fun screenShot(view: View) {

        // The view must already be laid out, because createBitmap throws when the width or height
        // is zero.
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        shareBitmap(bitmap)

    }

    private fun shareBitmap(bitmap: Bitmap) {
        val shareDir = File(externalCacheDir, "my_images/")
        shareDir.mkdirs()
        val shareFile = File(shareDir, getString(R.string.png_image))
        // Write errors are only logged, and the share still goes ahead with whatever file exists.
        try {
            val out = FileOutputStream(shareFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The provider authority and the my_images cache path must be declared for the
        // FileProvider, or getUriForFile throws.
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

    private fun getAutoDataFromDB() {
        val gRef = this
        // The read runs off the main thread. Its rows go back through the UI thread into a second
        // worker that resets them.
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

    internal fun deleteButton(
        position: Int,
        type: Int
    ): SwipeHelper.UnderlayButton {
        // The position is captured when the button is built, so a click removes whatever item sits
        // at that index by then.
        return SwipeHelper.UnderlayButton(this, "Delete", 14.0f, android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    postionRow = position
                    removeItem(position, type)
                }
            })
    }

    private fun addDeleteButton(recyclerView: RecyclerView, type: Int) {
        ItemTouchHelper(DeleteItemTouchCallback(recyclerView, this, type)).attachToRecyclerView(
            recyclerView
        )
    }

    private fun removeItem(position: Int, type: Int) {
        // Types 1 and 3 remove pins, and types 2 and 4 remove lines. Type 6 and every other value
        // remove a photo group, from the offline or the online list.
        when (type) {
            1 -> {
                // The item is removed before the adapter is notified, so the adapter sees the new
                // size.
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
                // The key is read before removeAt, because the position points at the next item
                // afterwards.
                val key = capturedImagesList[position].key
                capturedImagesList.removeAt(position)
                // Drop every original image that sits at the same coordinates as an image of this group
                if (sortedImages.containsKey(key)) {
                    val list = sortedImages[key]
                    if (!list.isNullOrEmpty()) {
                        // Each grouped image removes at most one original, the first with equal
                        // lat and lng. A group of 3 images at one spot removes up to 3 originals
                        // there, one per pass.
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
                binding.rvPhotosOffline.adapter!!.notifyItemRemoved(position)
            }
            else -> {
                val key = capturedImagesList[position].key
                capturedImagesList.removeAt(position)
                // Drop every original image that sits at the same coordinates as an image of this group
                if (sortedImages.containsKey(key)) {
                    val list = sortedImages[key]
                    if (!list.isNullOrEmpty()) {
                        // The rule is the same as for type 6: one original is removed per grouped
                        // image, matched by equal lat and lng.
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
}
