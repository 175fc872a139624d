/*
 * Shows a full-screen offline map tutorial prompt with two buttons, OK and tvOfflineMapTutorial.
 * Both save a seen flag to private preferences and close the dialog, and tvOfflineMapTutorial
 * opens a YouTube video first. onCreate sets the portrait layout and wires the listeners.
 * checkDeviceOrientation can later swap in the portrait or landscape layout, and each swap goes
 * through setListeners so the shared clickListener is attached to the views just inflated.
 */
package com.lannebex.android.mvp.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.databinding.DialogOfflineTutorialMapBinding
import com.lannebex.android.databinding.DialogOfflineTutorialMapLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation

class OfflineMapTutorialDialog(context: Context) : Dialog(context) {

    /**
     * Each binding is replaced on every layout swap, and setListeners dereferences the one that
     * matches the orientation string, so that binding must already be inflated.
     */
    private var binding: DialogOfflineTutorialMapBinding? = null
    private var bindingLandScape: DialogOfflineTutorialMapLandScapeBinding? = null

    val PREF_FILE = "RulerDialogControlFile"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOfflineTutorialMapBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        initDialog()
        // The literal reaches the portrait branch of setListeners only when it equals
        // DeviceOrientation.PORTRAIT.toString(); otherwise no listener is attached.
        setListeners("PORTRAIT")
    }

    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.apply {
                this.tvOK.setOnClickListener(clickListener)
                this.tvOfflineMapTutorial.setOnClickListener(clickListener)
            }

        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.apply {
                this.tvOK.setOnClickListener(clickListener)
                this.tvOfflineMapTutorial.setOnClickListener(clickListener)
            }
        }
    }


    /**
     * Dispatches on the clicked view's id, so it serves both layouts as long as their buttons
     * carry the ids tvOK and tvOfflineMapTutorial.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvOK -> {
                updateTutorialAfterPurchasedOfflineMapToPref(true)
                dismiss()
            }
            R.id.tvOfflineMapTutorial -> {
                // The flag is committed before the video intent fires, so it is stored even if
                // starting the video throws.
                updateTutorialAfterPurchasedOfflineMapToPref(true)
                watchYoutubeVideo(context, "6n6JzeE4dbs")
                dismiss()
            }
        }
    }

    private fun initDialog() {

        setCancelable(true)

        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }

    }

    /**
     * Call this after show(), because onCreate runs when the dialog is first created and would
     * replace any layout set here with the portrait one. A string matching neither orientation
     * leaves the current layout and listeners unchanged.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogOfflineTutorialMapLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape?.root!!)
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogOfflineTutorialMapBinding.inflate(layoutInflater)
            setContentView(binding?.root!!)
            setListeners(deviceOrientation)
        }
    }

    private fun getPreferenceObject(): SharedPreferences {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    }

    private fun getPreferenceEditObject(): SharedPreferences.Editor {
        val pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        return pref.edit()
    }

    private fun updateTutorialAfterPurchasedOfflineMapToPref(value: Boolean) {
        val editor: SharedPreferences.Editor = getPreferenceEditObject()
        // commit() writes synchronously on the calling thread, which is the UI thread during a
        // click, and both buttons always pass true.
        editor.putBoolean("viewOfflineMapTutorialAfterPayment", value).commit()
    }

    // Opens the video in the YouTube app, falling back to the web page
    fun watchYoutubeVideo(context: Context, id: String) {
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id))
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.youtube.com/watch?v=" + id)
        )
        // The app scheme is tried first; only an ActivityNotFoundException, thrown when nothing
        // handles that scheme, switches to the web address.
        try {
            context.startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            context.startActivity(webIntent)
        }
    }
}
