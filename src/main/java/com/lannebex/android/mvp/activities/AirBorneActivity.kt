/*
 * Shows a screen with a close control and a button that opens a link, and tints the screen
 * according to stored night-mode settings. onCreate inflates the binding, attaches one shared
 * click listener to both controls, and then starts a background thread that loads the settings and
 * calls initNightMode on the UI thread. basicSettingsModel is shared between those threads, so
 * initNightMode must run only after it is assigned.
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
import com.lannebex.android.databinding.ActivityAirBorneBinding
import com.lannebex.android.mvp.models.room.BasicSettingsModel

class AirBorneActivity : BaseActivity() {

    /**
     * Stays null until the background load in initDBSetting assigns it.
     */
    private var basicSettingsModel: BasicSettingsModel? = null
    private lateinit var binding: ActivityAirBorneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAirBorneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        initDBSetting()
    }

    /**
     * One listener serves both controls and picks the action by view id; clicks from any other id
     * do nothing.
     */
    private val clickListener = View.OnClickListener { view ->
        when {
            view.id == R.id.ivCross -> {
                onBackPressed()
            }

            view.id == R.id.btnLearnMore -> {
                // ACTION_VIEW with the parsed URI lets the system choose which app opens the link.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConstants.URL.AIRBORNE)
                )
                startActivity(intent)
            }
        }
    }


    private fun initDBSetting() {
        // Settings are read off the main thread, then the overlay is applied on the UI thread.
        Thread {
            val bsi = DatabaseClient.getInstance(this@AirBorneActivity)
                .appDatabase.basicSettings()
            basicSettingsModel = bsi!!.allSettings!!
            this@AirBorneActivity.runOnUiThread { initNightMode() }
        }.start()
    }

    private fun initNightMode() {
        val group =
            findViewById<View>(R.id.clAirBorneActivity) as ViewGroup
        if (basicSettingsModel!!.nightModeActivate == 1) {
            // Only the value matching the red string resource gives the red overlay; any other
            // stored value gives green.
            if (basicSettingsModel!!.nightMode == getString(R.string.red)) showRedLayover(group) else showGreenLayover(
                group
            )
        } else {
            removeLayover(group)
        }
    }

    private fun setClickListener() {
        binding.ivCross.setOnClickListener(clickListener)
        binding.btnLearnMore.setOnClickListener(clickListener)
    }

    override fun onBackPressed() {
        finish()
    }



}
