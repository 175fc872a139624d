/*
 * Shows and edits the saved polyline drawing options (mode, width and line style) and puts a
 * night-mode layover over the screen. onCreate hides the mode section when the launching intent's
 * request code is RC_STYLE_POLYLINE_AREA. It then loads the style row and the basic settings on
 * background threads and applies each on the UI thread: saved options are highlighted, and the
 * layover is shown or removed. Each option tap writes its resource string into the shared
 * polylineStyleModel and sets a flag. On back press the model is saved on a background thread with
 * RESULT_OK, or the screen closes with RESULT_CANCELED if nothing was tapped.
 */
package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityPolylineStyleBinding
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.interfaces.room.PolylineStyleInterface
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.PolylineStyleModel

class PolylineStyleActivity : BaseActivity() {


    private lateinit var binding: ActivityPolylineStyleBinding
    private val TAG = "SettingsActivity"
    /**
     * Assigned on a worker thread by getDataPolylineStyle, so it stays uninitialized until that
     * thread finishes; the click listener and onBackPressed check isInitialized before using it.
     */
    private lateinit var polylineStyleModel: PolylineStyleModel
    /**
     * Set by any option tap, even one that re-selects the value already stored, and decides
     * whether onBackPressed saves and returns RESULT_OK.
     */
    private var isChangesMadeByUser = false
    /**
     * Assigned on a worker thread and read only in initNightMode, which runOnUiThread posts after
     * the assignment.
     */
    private lateinit var basicSettingsModel: BasicSettingsModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolylineStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The two database loads return at once; their results reach the views later on the UI
        // thread, after the toolbar and listeners are set.
        init()
        getDataPolylineStyle()
        setUpToolBar()
        setClickListener()
        getDataBasicSettingDB()
    }

    private fun getDataBasicSettingDB() {
        Thread {
            val bsi: BasicSettingsInterface =
                DatabaseClient.getInstance(this@PolylineStyleActivity).appDatabase.basicSettings()!!
            // The !! makes a null settings result throw on this worker thread, so a settings row
            // is expected to exist.
            basicSettingsModel = bsi.allSettings!!
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    private fun initNightMode() {
        val viewGroup: ViewGroup = findViewById<ViewGroup>(R.id.clSettingsRootMain)!!
        // A value of 1 turns the layover on: red only when nightMode equals the current red
        // string, and green for any other text. Any other value removes the layover.
        if (basicSettingsModel.nightModeActivate == 1) {
            if (basicSettingsModel.nightMode == getString(R.string.red)) {
                showRedLayover(viewGroup)
            } else {
                showGreenLayover(viewGroup)
            }
        } else {
            removeLayover(viewGroup)
        }
    }


    /** this function will run at very beginning to initialize*/
    private fun init() {
        // The activity must be started with extras, or !! throws. getInt falls back to 0 when the
        // request code is absent, which leaves the mode section visible.
        val bundle = intent.extras!!
        //mode selection is hidden when styling a polyline area
        if (bundle.getInt(
                getString(R.string.request_code),
                0
            ) == CodesConstants.RC_STYLE_POLYLINE_AREA
        ) {
            binding.apply {
                tvMode.visibility = View.GONE
                clMode.visibility = View.GONE
            }
        }
    }

    /** this function will fetch data from DB*/
    private fun getDataPolylineStyle() {
        Thread {
            val psi: PolylineStyleInterface =
                DatabaseClient.getInstance(this@PolylineStyleActivity).appDatabase.polylineStyleInterface()!!
            // The assignment happens off the UI thread; setValueFromDB is posted afterwards, so it
            // sees the loaded model.
            polylineStyleModel = psi.polylineStyle
            runOnUiThread {
                setValueFromDB()
            }
        }.start()
    }

    /** this function will initialize toolbar, and remove unnecessary views */
    private fun setUpToolBar() {
        binding.clToolBar.apply {
            ivInformation.visibility = View.INVISIBLE
            ivTitle.setImageResource(R.drawable.header_drawing_mode)
        }
    }

    /** this function will attach click listener to views*/
    private fun setClickListener() {
        // The close button and all nine option views share one listener, which dispatches on the
        // view id.
        binding.clToolBar.ivClose.setOnClickListener(clickListener)
        binding.tvFreeFrom.setOnClickListener(clickListener)
        binding.tvStraight.setOnClickListener(clickListener)
        binding.tvThin.setOnClickListener(clickListener)
        binding.tvNormal.setOnClickListener(clickListener)
        binding.tvWide.setOnClickListener(clickListener)
        binding.tvSolid.setOnClickListener(clickListener)
        binding.tvFirstLine.setOnClickListener(clickListener)
        binding.tvSecondLine.setOnClickListener(clickListener)
        binding.tvThirdLine.setOnClickListener(clickListener)
    }

    /** initiate click listener */
    private val clickListener = View.OnClickListener {
        // Until the style row has loaded, option taps are ignored so they never write to an
        // uninitialized model; close still works.
        if (it.id != R.id.ivClose && !::polylineStyleModel.isInitialized) return@OnClickListener
        when (it.id) {
            R.id.ivClose -> {
                onBackPressed()
            }

            R.id.tvFreeFrom -> {
                isChangesMadeByUser = true
                polylineStyleModel.mode = resources.getString(R.string.free_form)
                // Each branch passes exactly one true to its group's select function, so a group
                // shows a single chosen option at a time.
                selectPolylineMode(true, false)
            }

            R.id.tvStraight -> {
                isChangesMadeByUser = true
                polylineStyleModel.mode = resources.getString(R.string.straight)
                selectPolylineMode(false, true)
            }

            R.id.tvThin -> {
                isChangesMadeByUser = true
                polylineStyleModel.width = resources.getString(R.string.thin)
                selectPolylineWidth(true, false, false)
            }

            R.id.tvNormal -> {
                isChangesMadeByUser = true
                polylineStyleModel.width = resources.getString(R.string.normal)
                selectPolylineWidth(false, true, false)
            }

            R.id.tvWide -> {
                isChangesMadeByUser = true
                polylineStyleModel.width = resources.getString(R.string.wide)
                selectPolylineWidth(false, false, true)
            }

            R.id.tvSolid -> {
                isChangesMadeByUser = true
                polylineStyleModel.style = getString(R.string.solid)
                selectPolylineStyle(true, false, false, false)
            }

            R.id.tvFirstLine -> {
                isChangesMadeByUser = true
                polylineStyleModel.style = resources.getString(R.string.first_line)
                selectPolylineStyle(false, true, false, false)
            }

            R.id.tvSecondLine -> {
                isChangesMadeByUser = true
                polylineStyleModel.style = resources.getString(R.string.second_line)
                selectPolylineStyle(false, false, true, false)
            }

            R.id.tvThirdLine -> {
                isChangesMadeByUser = true
                polylineStyleModel.style = resources.getString(R.string.third_line)
                selectPolylineStyle(false, false, false, true)
            }
        }
    }

    /** this function will handle select/deselect
     * boolean value must be true or false
     * */
    private fun selectPolylineMode(freeFrom: Boolean, straight: Boolean) {
        // Arguments map to the views by position; for example, (false, true) selects Straight and
        // clears Free form.
        binding.tvFreeFrom.isSelected = freeFrom
        binding.tvStraight.isSelected = straight
    }

    /** this function will handle select/deselect
     * boolean value must be true or false
     * */
    private fun selectPolylineWidth(thin: Boolean, normal: Boolean, wide: Boolean) {
        binding.tvThin.isSelected = thin
        binding.tvNormal.isSelected = normal
        binding.tvWide.isSelected = wide
    }

    /** this function will handle select/deselect
     * boolean value must be true or false
     * */
    private fun selectPolylineStyle(
        solid: Boolean,
        firstLine: Boolean,
        secondLine: Boolean,
        thirdLine: Boolean
    ) {
        binding.tvSolid.isSelected = solid
        binding.tvFirstLine.isSelected = firstLine
        binding.tvSecondLine.isSelected = secondLine
        binding.tvThirdLine.isSelected = thirdLine
    }

    /** will select value which user earlier stores in DB*/
    private fun setValueFromDB() {
        // Stored values are compared with the current resource strings. A value equal to none of
        // them, such as text saved under a different locale, leaves that group with nothing
        // selected, and the other groups are still applied.
        Log.d(TAG, "Basic model metricSystem debug 2 = ${polylineStyleModel.mode}")

        //#Select Mode in polyline mode
        when (polylineStyleModel.mode) {
            resources.getString(R.string.free_form) -> {
                selectPolylineMode(true, false)
            }

            resources.getString(R.string.straight) -> {
                selectPolylineMode(false, true)
            }
        }

        //#Select Width in polyline
        when (polylineStyleModel.width) {
            resources.getString(R.string.thin) -> {
                selectPolylineWidth(true, false, false)
            }

            resources.getString(R.string.normal) -> {
                selectPolylineWidth(false, true, false)
            }

            resources.getString(R.string.wide) -> {
                selectPolylineWidth(false, false, true)
            }
        }

        //#Select style in polyline
        when (polylineStyleModel.style) {
            // Solid is the only style branch that uses getString rather than resources.getString;
            // both read the same string resource.
            resources.getString(R.string.solid) -> {
                selectPolylineStyle(true, false, false, false)
            }

            resources.getString(R.string.first_line) -> {
                selectPolylineStyle(false, true, false, false)
            }

            resources.getString(R.string.second_line) -> {
                selectPolylineStyle(false, false, true, false)
            }

            resources.getString(R.string.third_line) -> {
                selectPolylineStyle(false, false, false, true)
            }
        }
    }

    /** this function will update data in DB on back pressed*/
    private fun updatepolylineStyleInDB() {
        Thread {
            val psi: PolylineStyleInterface =
                DatabaseClient.getInstance(this@PolylineStyleActivity).appDatabase.polylineStyleInterface()!!
            // Writes the same model object the click listener changed, so every option tapped
            // since loading is saved in one update.
            psi.updateSettings(polylineStyleModel)
        }.start()
    }

    override fun onBackPressed() {
        if (::polylineStyleModel.isInitialized) Log.d(TAG, "polylineStyleModel debug 3 = ${polylineStyleModel.mode}")
        // The flag can only be true once the model has loaded, because option taps are ignored
        // before that, so the save never reads an uninitialized model.
        if (isChangesMadeByUser) {
            updatepolylineStyleInDB()
            setResult(RESULT_OK, Intent())
        } else {
            setResult(RESULT_CANCELED, Intent())
        }
        // finish runs right after the save thread starts; the update is not waited for, and the
        // result code reflects only whether any option was tapped.
        this.finish()
    }


}
