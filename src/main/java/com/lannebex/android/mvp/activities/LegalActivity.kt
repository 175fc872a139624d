/*
 * Shows the legal screen. It hides the toolbar's information icon, makes the close button go back,
 * and loads the basic settings on a worker thread to apply a red, green or no overlay on the UI
 * thread.
 */
package com.lannebex.android.mvp.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityLegalBinding
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.models.room.BasicSettingsModel

class LegalActivity : BaseActivity() {
    private lateinit var binding: ActivityLegalBinding
    /**
     * This stays null until the worker thread assigns it. initNightMode runs only after that
     * assignment, so its !! calls find a value.
     */
    private var basicSettingsModel: BasicSettingsModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The information icon is hidden because this screen is itself opened from the information
        // screen.
        init()
        setClickListener()
        initDBSetting()


    }

    private fun initDBSetting() {
        Thread {
            val dao: BasicSettingsInterface = DatabaseClient.getInstance(this).appDatabase.basicSettings()!!
            basicSettingsModel = dao.getAllSettings()!!
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    private fun initNightMode() {
        val clLegal = findViewById<ViewGroup>(R.id.clLegal)!!
        // An overlay is shown only when nightModeActivate is 1. A nightMode matching the red
        // string gives red, and any other value gives green.
        if (basicSettingsModel!!.nightModeActivate == 1) {
            if (basicSettingsModel!!.nightMode == getString(R.string.red)) {
                showRedLayover(clLegal)
            } else {
                showGreenLayover(clLegal)
            }
        } else {
            removeLayover(clLegal)
        }
    }

    private fun init() {
        binding.clToolBar.ivInformation.visibility = View.GONE
    }

    private fun setClickListener() {
        binding.clToolBar.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // This closes the screen with the default transition, unlike the fade used by
        // InformationActivity.
        finish()
    }
}
