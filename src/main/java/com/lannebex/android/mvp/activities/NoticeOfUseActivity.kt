/*
 * Shows a notice of use that must be acknowledged; acknowledging sets noticeofuse to 1, saves it
 * through saveBasicSettingsDataInDB, opens HomeActivity and finishes this screen. The settings
 * load on a background thread, and the button stays disabled until they arrive.
 */
package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityNoticeOfUseBinding
import com.lannebex.android.mvp.models.room.BasicSettingsModel

class NoticeOfUseActivity : BaseActivity() {

    private  var binding: ActivityNoticeOfUseBinding? =null
    /**
     * Assigned only in the UI-thread callback of getChangesFromDB; reading it earlier would throw,
     * which the disabled button prevents.
     */
    private lateinit var basicModel: BasicSettingsModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ActivityNoticeOfUseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setClickListener()

        getChangesFromDB()
    }

    private fun setClickListener() {

        binding?.btnAcknowledge?.setOnClickListener(clickListener)

    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btnAcknowledge -> {
                // Changes the loaded settings object in place and passes it to
                // saveBasicSettingsDataInDB before leaving.
                basicModel.noticeofuse=1
                saveBasicSettingsDataInDB(basicModel)
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                // finish removes this screen, so back from HomeActivity does not return to the
                // notice.
                finish()
            }

        }


    }

    private fun getChangesFromDB() {
        // The settings load off the main thread. The UI-thread callback assigns basicModel and
        // enables the acknowledge button once it is available.
        binding?.btnAcknowledge?.isEnabled = false
        Thread {
            val settings =
                DatabaseClient.getInstance(this@NoticeOfUseActivity).appDatabase.basicSettings()!!.allSettings!!
            this@NoticeOfUseActivity.runOnUiThread {
                basicModel = settings
                binding?.btnAcknowledge?.isEnabled = true
            }
        }.start()
    }



}
