/*
 * Shows the information screen. onCreate binds the layout and routes every button to a single
 * shared click listener. It then reads the basic settings on a worker thread and, back on the UI
 * thread, applies a red, green or no overlay. The listener opens external links with ACTION_VIEW,
 * starts the AirBorne or Legal screens, or builds a feedback email. Back closes the screen with a
 * fade.
 */
package com.lannebex.android.mvp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityInformationBinding
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.models.room.BasicSettingsModel

class InformationActivity : BaseActivity() {
    private lateinit var binding: ActivityInformationBinding
    /**
     * This is assigned only on the worker thread in getDataBasicSettingDB. It is read only in
     * initNightMode, which runs after the assignment through runOnUiThread, so it is set before it
     * is used.
     */
    private lateinit var basicSettingsModel: BasicSettingsModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInformationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setClickListener()

        getDataBasicSettingDB()
    }

    private fun getDataBasicSettingDB() {
        Thread {
            // The Room query runs off the main thread. Either !! throws if the DAO or the settings
            // row is null.
            val dao: BasicSettingsInterface = DatabaseClient.getInstance(this).appDatabase.basicSettings()!!
            basicSettingsModel = dao.getAllSettings()!!
            // Layout changes have to run on the UI thread, so the overlay is applied from here.
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    private fun initNightMode() {

        val clInformationActivity = findViewById<ViewGroup>(R.id.informationActivity)!!
        // The overlay is shown only when nightModeActivate is 1. A nightMode equal to the
        // localized red string gives red, and any other value gives green.
        if (basicSettingsModel.nightModeActivate == 1) {
            if (basicSettingsModel.nightMode == getString(R.string.red)) {
                showRedLayover(clInformationActivity)
            } else {
                showGreenLayover(clInformationActivity)
            }
        } else {
            removeLayover(clInformationActivity)
        }
    }


    private fun setClickListener() {
        binding.ivCross.setOnClickListener(clickListener)
        binding.ivFacebook.setOnClickListener(clickListener)
        binding.ivTwitter.setOnClickListener(clickListener)
        binding.btnMemoryOf.setOnClickListener(clickListener)
        binding.btnLanneBexWebsite.setOnClickListener(clickListener)
        binding.btnContactFeedback.setOnClickListener(clickListener)
        binding.btnLegal.setOnClickListener(clickListener)
    }

    /**
     * This property is initialized during construction, before onCreate calls setClickListener.
     * That means every view receives a non-null listener even though this declaration comes later
     * in the source.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.ivCross -> onBackPressed()
            R.id.ivFacebook -> {
                val openlink = Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.URL.FB_LINK))
                startActivity(openlink)
            }
            R.id.ivTwitter -> {
                val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.URL.TWITTER_LINK))
                startActivity(openLink)
            }
            R.id.btnMemoryOf -> {
                startActivity(Intent(this, AirBorneActivity::class.java))
            }
            R.id.btnLanneBexWebsite -> {
                val openLink =
                    Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.URL.APP_WEBSITE))
                startActivity(openLink)
            }
            R.id.btnContactFeedback -> sendEmail()
            R.id.btnLegal -> {
                val legalActivity = Intent(this, LegalActivity::class.java)
                startActivity(legalActivity)
            }
        }
    }

    private fun sendEmail() {
        val intentEmail: Intent
        intentEmail = Intent(Intent.ACTION_SENDTO)
        // This intent only serves as the selector below. Its mailto: data limits the chooser to
        // email apps, while the ACTION_SEND intent carries the recipient, subject and empty body.
        intentEmail.data = Uri.parse("mailto:")

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstants.URL.TO_EMAIL))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tactical_nav_feedback))
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        emailIntent.selector = intentEmail

        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    override fun onBackPressed() {
        finish()
        // The fade animations replace the default exit transition for this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
