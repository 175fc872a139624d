/*
 * Shows and edits one BasicSettingsModel, loaded from the Room DAO that DatabaseClient provides,
 * and every handler in the class shares that model. onCreate inflates the view binding and sets
 * the click listeners. A background thread then loads the model and hands control to the UI
 * thread, which applies the night-mode overlay, marks the stored choice in each option group and
 * only then attaches the toggle listeners. Clicks and toggle changes write into the model and
 * update their group's selected state: some pass the model to saveBasicSettingsDataInDB at once,
 * and the rest wait for onBackPressed when isChangesMadeByUser is set. Leaving returns RESULT_OK
 * after that save, or RESULT_CANCELED when the flag was never set.
 */
package com.lannebex.android.mvp.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivitySettingsBinding
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.models.room.BasicSettingsModel

/**
 * Every handler reads and writes the single basicSettingsModel field, which stays null until the
 * load thread assigns it.
 */
class SettingsActivity : BaseActivity() {

    /* TAG */
    private val TAG = "SettingsActivity"

    /* Binding Objects */
    private lateinit var binding: ActivitySettingsBinding

    /* Data Model Objects */
    private var basicSettingsModel: BasicSettingsModel? = null

    /* Local Variable Declaration  */
    private var isChangesMadeByUser = false

    /* Function called after creating the activity */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate to be called, and it runs here before the layout is set.
        super.onCreate(savedInstanceState)
        /* Binding */
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        // From here on binding.root is the content view, so initNightMode's findViewById lookup
        // and every binding field refer to the same inflated tree.
        setContentView(binding.root)

        //Settings get data from the database
        getDataBasicSettingDB()

        /* Setup the tool bar UI*/
        initToolbar()

        /* Set Tv click listeners */
        setClickListener()
    }

    /* ToolBar UI Setup */
    private fun initToolbar() {
        // Only the title icon is set here; the toolbar's close and information icons get their
        // handling in setClickListener.
        binding.clToolBar.ivTitle.setImageResource(R.drawable.ic_settings_menu)
    }

    /* Get Basic Data from database */
    private fun getDataBasicSettingDB() {
        // Room does not allow queries on the main thread by default, so the read runs on a plain
        // Thread. Until it finishes, no option on the screen is shown as selected.
        val thread = Thread {
            // The double-bang asserts the DAO is non-null; a null would throw on this worker
            // thread, not on the UI thread.
            val basicDao: BasicSettingsInterface = DatabaseClient.getInstance(this).appDatabase.basicSettings()!!
            // The field is written on the worker thread, and the block below is posted to the UI
            // thread only after this write, so the UI code there sees the loaded model.
            basicSettingsModel = basicDao.getAllSettings()!!
            // The toggle listeners are attached only after getValueFromDB has set the stored
            // states, so those isChecked assignments do not fire checkedChangeListener.
            runOnUiThread {
                // The overlay is applied first, so the screen reflects the stored night mode
                // before the option groups are highlighted.
                initNightMode()
                // Besides highlighting options, this call reaches initNightMode a second time
                // through selectNightModeColor when nightMode matches the green or red string.
                getValueFromDB()

                /* Set Toggle button click listeners */
                setToggleButtonListener()
            }
        }
        // start returns at once, so onCreate goes on to set up the toolbar and click listeners
        // while the query is still running.
        thread.start()
    }

    /**
     *
     * initialize night mode mode while activity load
     *
     * */
    private fun initNightMode() {
        //initialise night mode
        val root = findViewById<ViewGroup>(R.id.clSettingsRootMain)!!
        // An overlay is shown only when nightModeActivate is exactly 1. Any other value, including
        // 0, removes it, whatever colour nightMode holds.
        if (basicSettingsModel!!.nightModeActivate == 1) {
            // The stored colour is compared with the localized red string. For example, nightMode
            // equal to getString(R.string.red) gives the red overlay, while the green string or
            // any unmatched text falls through to the green one.
            if (basicSettingsModel!!.nightMode == this.getString(R.string.red)) {
                showRedLayover(root)
            } else {
                showGreenLayover(root)
            }
        } else {
            // Removing the overlay on the inactive path means a rerun after a colour click leaves
            // no overlay while night mode is off.
            removeLayover(root)
        }
    }

    /* Set Database value to the textview */
    private fun getValueFromDB() {

        // Logs the raw metricSystem integer before it is mapped to the unit views below.
        Log.d(TAG, "Basic model metricSystem debug 2 = " + basicSettingsModel!!.metricSystem)

        /* Map Center View Group Preference Status */
        val centerView = basicSettingsModel!!.centerPointView
        // Stored values are matched against the current resource strings. If the stored text
        // differs from every resource text, no branch runs and all three views stay unselected.
        if (centerView == resources.getString(R.string.target)) {
            selectMapCenterView(true, false, false)
        } else if (centerView == resources.getString(R.string.crosshair)) {
            selectMapCenterView(false, true, false)
        } else if (centerView == resources.getString(R.string.none)) {
            selectMapCenterView(false, false, true)
        }

        /* Center point color Preference Status */
        val yellow = basicSettingsModel!!.centerPointColor
        // The local named yellow holds whichever colour is stored. For example, the red string
        // leads to yellow=false, red=true, blue=false, so only tvRed is selected.
        if (yellow == resources.getString(R.string.yellow)) {
            selectCenterPointColor(yellow = true, red = false, blue = false)
        } else if (yellow == resources.getString(R.string.red)) {
            selectCenterPointColor(yellow = false, red = true, blue = false)
        } else if (yellow == resources.getString(R.string.blue)) {
            selectCenterPointColor(yellow = false, red = false, blue = true)
        }

        /* Map Type Preference Status */
        val standard = basicSettingsModel!!.mapType
        // The local named standard holds any stored map type; there are four branches, and no
        // match leaves all four views unselected.
        if (standard == resources.getString(R.string.standard)) {
            selectMapType(standard = true, satellite = false, hybrid = false, terrain = false)
        } else if (standard == resources.getString(R.string.satellite)) {
            selectMapType(standard = false, satellite = true, hybrid = false, terrain = false)
        } else if (standard == resources.getString(R.string.hybrid)) {
            selectMapType(standard = false, satellite = false, hybrid = true, terrain = false)
        } else if (standard == resources.getString(R.string.terrain)) {
            selectMapType(standard = false, satellite = false, hybrid = false, terrain = true)
        }

        /* Coordinate System Preference Status */
        val coordinate = basicSettingsModel!!.coordinateSystem
        // Exact, case-sensitive string equality picks the system. For example, stored text equal
        // to getString(R.string.utm) selects only tvUtm.
        if (coordinate == resources.getString(R.string.mgrs)) {
            selectCoordinateSystem(mgrs = true, usng = false, bng = false, utm = false)
        } else if (coordinate == resources.getString(R.string.usng)) {
            selectCoordinateSystem(mgrs = false, usng = true, bng = false, utm = false)
        } else if (coordinate == resources.getString(R.string.bng)) {
            selectCoordinateSystem(mgrs = false, usng = false, bng = true, utm = false)
        } else if (coordinate == resources.getString(R.string.utm)) {
            selectCoordinateSystem(mgrs = false, usng = false, bng = false, utm = true)
        }

        /* Night Mode Color Preference Status */
        val nightMode = basicSettingsModel!!.nightMode
        // Only green and red are recognised here; selectNightModeColor also reruns initNightMode,
        // so the overlay is applied again.
        if (nightMode == resources.getString(R.string.green)) {
            selectNightModeColor(green = true, red = false)
        } else if (nightMode == resources.getString(R.string.red)) {
            selectNightModeColor(green = false, red = true)
        }

        /* magneticCompass Toggle button Status */
        binding.toggleMagneticCompass.isChecked = (basicSettingsModel!!.magneticCompass == 1)

        /* Compass declination Status */
        when (basicSettingsModel!!.magneticCompass) {
            // magneticCompass drives both the toggle above and this pair. A value of 0 leaves the
            // toggle off and selects true declination, 1 turns the toggle on and selects magnetic,
            // and any other value leaves the toggle off with neither view selected.
            0 -> selectCompassDeclination(trueDeclination = true, magneticDeclination = false)
            1 -> selectCompassDeclination(trueDeclination = false, magneticDeclination = true)
        }

        /* Speed output Status */
        when (basicSettingsModel!!.speed_output) {
            // A speed_output of 0 selects tvMPH and 1 selects tvKPH through selectSpeedOutput's
            // two flags; any other value selects neither.
            0 -> selectSpeedOutput(trueDeclination = true, magneticDeclination = false)
            1 -> selectSpeedOutput(trueDeclination = false, magneticDeclination = true)
        }

        // Logs the same value again just before the when that maps it.
        Log.d(TAG, "basicSettingsModel!!.metricSystem = " + basicSettingsModel!!.metricSystem)
        /* metric system Status */
        when (basicSettingsModel!!.metricSystem) {
            // The codes 0, 1 and 2 map to imperial, metric and nautical, the same codes that the
            // tvImperial, tvMetrics and tvNautical clicks write back.
            0 -> selectMetricSystem(imperial = true, metric = false, nautical = false)
            1 -> selectMetricSystem(imperial = false, metric = true, nautical = false)
            2 -> selectMetricSystem(imperial = false, metric = false, nautical = true)
        }

        /* display waypoint Toggle button Status */
        binding.toggleDisplayWaypoint.isChecked = (basicSettingsModel!!.displayWayPointName == 1)

        /* auto save Toggle button Status */
        binding.toggleAutoSave.isChecked = (basicSettingsModel!!.autoSave == 1)

        /* Show Degree Value When Use Ruler */
        binding.toggleDisplayDegreeWhenUseRuler.isChecked = (basicSettingsModel!!.displayDegree == 1)
    }

    /* Set Click listener for textview */
    private fun setClickListener() {
        // ivClose and ivInformation belong to the included toolbar binding. Every view here shares
        // the one clickListener, which dispatches on the view id.
        binding.clToolBar.ivClose.setOnClickListener(clickListener)
        binding.clToolBar.ivInformation.setOnClickListener(clickListener)
        binding.tvTarget.setOnClickListener(clickListener)
        binding.tvCrossHair.setOnClickListener(clickListener)
        binding.tvNone.setOnClickListener(clickListener)
        binding.tvYellow.setOnClickListener(clickListener)
        binding.tvRed.setOnClickListener(clickListener)
        binding.tvBlue.setOnClickListener(clickListener)
        binding.tvStandard.setOnClickListener(clickListener)
        binding.tvSatellite.setOnClickListener(clickListener)
        binding.tvHybrid.setOnClickListener(clickListener)
        binding.tvTerrain.setOnClickListener(clickListener)
        binding.tvMgrs.setOnClickListener(clickListener)
        binding.tvUsng.setOnClickListener(clickListener)
        binding.tvBng.setOnClickListener(clickListener)
        binding.tvUtm.setOnClickListener(clickListener)
        binding.tvCompassDeclinationTrue.setOnClickListener(clickListener)
        binding.tvCompassDeclinationMagnetic.setOnClickListener(clickListener)
        binding.tvMPH.setOnClickListener(clickListener)
        binding.tvKPH.setOnClickListener(clickListener)
        binding.tvGreenNightMode.setOnClickListener(clickListener)
        binding.tvRedNightMode.setOnClickListener(clickListener)

        // The unit views go through the same listener and, unlike the map options, hand the model
        // to saveBasicSettingsDataInDB at once.
        binding.tvMetrics.setOnClickListener(clickListener)
        binding.tvImperial.setOnClickListener(clickListener)
        binding.tvNautical.setOnClickListener(clickListener)

        // These buttons leave the screen. The first saves and then opens PaymentActivity, the
        // second opens a video, and the third starts BackUpAndRestoreActivity without saving.
        binding.btnLanneBexWebsite.setOnClickListener(clickListener)
        binding.btnOfflineMapTutorial.setOnClickListener(clickListener)
        binding.btnBackUp.setOnClickListener(clickListener)
    }

    /* Set checked change listener for toggle button */
    private fun setToggleButtonListener() {
        // From here on, a change to any toggle handled in checkedChangeListener sets
        // isChangesMadeByUser.
        binding.toggleMagneticCompass.setOnCheckedChangeListener(checkedChangeListener)
        binding.toggleMetricSystem.setOnCheckedChangeListener(checkedChangeListener)
        binding.toggleDisplayWaypoint.setOnCheckedChangeListener(checkedChangeListener)
        binding.toggleAutoSave.setOnCheckedChangeListener(checkedChangeListener)
        binding.toggleDisplayDegreeWhenUseRuler.setOnCheckedChangeListener(checkedChangeListener)
    }

    /* Toggle button checked change listener */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        when (buttonView.id) {

            /* magnetic compass toggle button status */
            R.id.toggleMagneticCompass -> {
                // This branch only changes the model and issues no save, so the value is written
                // later by onBackPressed through the flag.
                isChangesMadeByUser = true
                // The code reads isChecked from the binding rather than the listener's boolean
                // argument; both give the new state, because the callback fires after the change.
                if (binding.toggleMagneticCompass.isChecked) {
                    basicSettingsModel?.magneticCompass = 1
                } else {
                    basicSettingsModel?.magneticCompass = 0
                }
            }

            /* Display Waypoint toggle button status */
            R.id.toggleDisplayWaypoint -> {
                isChangesMadeByUser = true
                if (binding.toggleDisplayWaypoint.isChecked) {
                    basicSettingsModel?.displayWayPointName = 1
                    Log.d(TAG, "checked")
                } else {
                    basicSettingsModel?.displayWayPointName = 0
                    Log.d(TAG, "un checked")
                }
                // The waypoint, auto-save and ruler toggles pass the model to
                // saveBasicSettingsDataInDB right away instead of waiting for onBackPressed.
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* Auto save track toggle button status */
            R.id.toggleAutoSave -> {
                // The flag is set on both paths, as with the other toggles, but here it is placed
                // inside the branches.
                if (binding.toggleAutoSave.isChecked) {
                    basicSettingsModel?.autoSave = 1
                    isChangesMadeByUser = true
                } else {
                    basicSettingsModel?.autoSave = 0
                    isChangesMadeByUser = true
                }
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* Use Show Degree Value When Use Ruler toggle button status */
            R.id.toggleDisplayDegreeWhenUseRuler -> {
                isChangesMadeByUser = true
                if (binding.toggleDisplayDegreeWhenUseRuler.isChecked) {
                    basicSettingsModel?.displayDegree = 1
                } else {
                    basicSettingsModel?.displayDegree = 0
                }
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }
        }
    }

    /* Set clicked textview clicked background */
    private fun selectMapCenterView(target: Boolean, crossHair: Boolean, none: Boolean) {
        // isSelected sets the view's selected state, which a state-list background can display.
        // Every caller passes exactly one true, so each group has a single highlighted option.
        binding.tvTarget.isSelected = target
        binding.tvCrossHair.isSelected = crossHair
        binding.tvNone.isSelected = none
    }

    /* Set clicked textview clicked background */
    private fun selectCenterPointColor(yellow: Boolean, red: Boolean, blue: Boolean) {
        binding.tvYellow.isSelected = yellow
        binding.tvRed.isSelected = red
        binding.tvBlue.isSelected = blue
    }

    /* Set clicked textview clicked background */
    private fun selectMapType(standard: Boolean, satellite: Boolean, hybrid: Boolean, terrain: Boolean) {
        binding.tvStandard.isSelected = standard
        binding.tvSatellite.isSelected = satellite
        binding.tvHybrid.isSelected = hybrid
        binding.tvTerrain.isSelected = terrain
    }

    /* Set clicked textview clicked background */
    private fun selectCoordinateSystem(mgrs: Boolean, usng: Boolean, bng: Boolean, utm: Boolean) {
        binding.tvMgrs.isSelected = mgrs
        binding.tvUsng.isSelected = usng
        binding.tvBng.isSelected = bng
        binding.tvUtm.isSelected = utm
    }

    /* Set clicked textview clicked background */
    private fun selectNightModeColor(green: Boolean, red: Boolean) {
        // initNightMode rereads basicSettingsModel.nightMode, so callers must store the new colour
        // before calling this. The overlay changes only while nightModeActivate is 1.
        binding.tvGreenNightMode.isSelected = green
        binding.tvRedNightMode.isSelected = red
        initNightMode()
    }

    /* Set clicked textview clicked background */
    private fun selectMetricSystem(imperial: Boolean, metric: Boolean, nautical: Boolean) {
        // The views are set in imperial, metric, nautical order, matching the codes 0, 1 and 2.
        binding.tvImperial.isSelected = imperial
        binding.tvMetrics.isSelected = metric
        binding.tvNautical.isSelected = nautical
    }

    /* Set clicked text view clicked background */
    private fun selectCompassDeclination(trueDeclination: Boolean, magneticDeclination: Boolean) {
        binding.tvCompassDeclinationTrue.isSelected = trueDeclination
        binding.tvCompassDeclinationMagnetic.isSelected = magneticDeclination
    }

    /**
     * The parameter names are the same as in selectCompassDeclination, but here the first flag
     * drives tvMPH and the second drives tvKPH.
     */
    private fun selectSpeedOutput(trueDeclination: Boolean, magneticDeclination: Boolean) {
        binding.tvMPH.isSelected = trueDeclination
        binding.tvKPH.isSelected = magneticDeclination
    }

    /* On Click Listener */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {

            /* close or back button on tool bar */
            R.id.ivClose -> onBackPressed()

            /* Tac Nav Web site click */
            R.id.btnLanneBexWebsite -> {
                // Unsaved group choices, such as the map type, are passed to
                // saveBasicSettingsDataInDB before PaymentActivity starts.
                saveBasicSettingsDataInDB(basicSettingsModel!!)
                val intent = Intent(this, PaymentActivity::class.java)
                startActivity(intent)
            }

            /* Offline Map Tutorial button click */
            R.id.btnOfflineMapTutorial -> watchYoutubeVideo(this, "6n6JzeE4dbs")

            /* More Information click */
            R.id.ivInformation -> {
                // This is the same save-then-navigate pattern; the fade transition is set right
                // after startActivity, which is when overridePendingTransition applies to that
                // launch.
                saveBasicSettingsDataInDB(basicSettingsModel!!)
                val intent = Intent(this@SettingsActivity, InformationActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            /* target textview click listener */
            R.id.tvTarget -> {
                // Map option clicks only update the model and its highlight. They rely on
                // onBackPressed, which sees the flag set at the end of this listener, to reach
                // saveBasicSettingsDataInDB.
                basicSettingsModel?.centerPointView = resources.getString(R.string.target)
                selectMapCenterView(target = true, crossHair = false, none = false)
            }

            /* CrossHair textview click listener */
            R.id.tvCrossHair -> {
                basicSettingsModel?.centerPointView = resources.getString(R.string.crosshair)
                selectMapCenterView(target = false, crossHair = true, none = false)
            }

            /* None textview click listener */
            R.id.tvNone -> {
                basicSettingsModel?.centerPointView = resources.getString(R.string.none)
                selectMapCenterView(target = false, crossHair = false, none = true)
            }

            /* yellow textview click listener */
            R.id.tvYellow -> {
                // The stored value is the localized string itself, the same text that
                // getValueFromDB compares against on the next load.
                basicSettingsModel?.centerPointColor = resources.getString(R.string.yellow)
                selectCenterPointColor(yellow = true, red = false, blue = false)
            }

            /* red textview click listener */
            R.id.tvRed -> {
                basicSettingsModel?.centerPointColor = resources.getString(R.string.red)
                selectCenterPointColor(yellow = false, red = true, blue = false)
            }

            /* blue textview click listener */
            R.id.tvBlue -> {
                basicSettingsModel?.centerPointColor = resources.getString(R.string.blue)
                selectCenterPointColor(yellow = false, red = false, blue = true)
            }

            /* Standard map type textview click listener */
            R.id.tvStandard -> {
                basicSettingsModel?.mapType = resources.getString(R.string.standard)
                selectMapType(standard = true, satellite = false, hybrid = false, terrain = false)
            }

            /* Satellite map type textview click listener */
            R.id.tvSatellite -> {
                basicSettingsModel?.mapType = resources.getString(R.string.satellite)
                selectMapType(standard = false, satellite = true, hybrid = false, terrain = false)
            }

            /* Hybrid map type textview click listener */
            R.id.tvHybrid -> {
                basicSettingsModel?.mapType = resources.getString(R.string.hybrid)
                selectMapType(standard = false, satellite = false, hybrid = true, terrain = false)
            }

            /* Terrain map type textview click listener */
            R.id.tvTerrain -> {
                basicSettingsModel?.mapType = resources.getString(R.string.terrain)
                selectMapType(standard = false, satellite = false, hybrid = false, terrain = true)
            }

            /* MGRS coordinate system textview click listener */
            R.id.tvMgrs -> {
                basicSettingsModel?.coordinateSystem = resources.getString(R.string.mgrs)
                selectCoordinateSystem(mgrs = true, usng = false, bng = false, utm = false)
            }

            /* USNG coordinate system textview click listener */
            R.id.tvUsng -> {
                basicSettingsModel?.coordinateSystem = resources.getString(R.string.usng)
                selectCoordinateSystem(mgrs = false, usng = true, bng = false, utm = false)
            }

            /* BNG coordinate system textview click listener */
            R.id.tvBng -> {
                basicSettingsModel?.coordinateSystem = resources.getString(R.string.bng)
                selectCoordinateSystem(mgrs = false, usng = false, bng = true, utm = false)
            }

            /* UTM coordinate system textview click listener */
            R.id.tvUtm -> {
                basicSettingsModel?.coordinateSystem = resources.getString(R.string.utm)
                selectCoordinateSystem(mgrs = false, usng = false, bng = false, utm = true)
            }

            /* Imperial metric system textview click listener */
            R.id.tvImperial -> {
                // The save is issued right away rather than left to onBackPressed; the flag is set
                // again after the when.
                isChangesMadeByUser = true
                basicSettingsModel?.metricSystem = 0
                selectMetricSystem(imperial = true, metric = false, nautical = false)
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* Metrics metric system textview click listener */
            R.id.tvMetrics -> {
                isChangesMadeByUser = true
                basicSettingsModel?.metricSystem = 1
                selectMetricSystem(imperial = false, metric = true, nautical = false)
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* Nautical metric system textview click listener */
            R.id.tvNautical -> {
                isChangesMadeByUser = true
                // 2 is the nautical code that the when in getValueFromDB reads back.
                basicSettingsModel?.metricSystem = 2
                selectMetricSystem(imperial = false, metric = false, nautical = true)
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* compass declination textview click listener */
            R.id.tvCompassDeclinationTrue -> {
                isChangesMadeByUser = true
                // This is the same field that backs toggleMagneticCompass. The click changes the
                // model and this pair's highlight, while the toggle's checked state stays as it
                // was.
                basicSettingsModel?.magneticCompass = 0
                selectCompassDeclination(trueDeclination = true, magneticDeclination = false)
                saveBasicSettingsDataInDB(basicSettingsModel!!)

            }

            /* magnetic compass declination textview click listener */
            R.id.tvCompassDeclinationMagnetic -> {
                isChangesMadeByUser = true
                basicSettingsModel?.magneticCompass = 1
                selectCompassDeclination(trueDeclination = false, magneticDeclination = true)
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* MPH speed output textview click listener */
            R.id.tvMPH -> {
                isChangesMadeByUser = true
                // speed_output uses 0 for tvMPH and 1 for tvKPH, matching getValueFromDB.
                basicSettingsModel?.speed_output = 0
                selectSpeedOutput(trueDeclination = true, magneticDeclination = false)
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }
            /* KPH speed output textview click listener */
            R.id.tvKPH -> {
                isChangesMadeByUser = true
                basicSettingsModel?.speed_output = 1
                selectSpeedOutput(trueDeclination = false, magneticDeclination = true)
                saveBasicSettingsDataInDB(basicSettingsModel!!)
            }

            /* Green textview click listener */
            R.id.tvGreenNightMode -> {
                // nightMode must be assigned before selectNightModeColor, because its
                // initNightMode call reads this field to pick the overlay.
                basicSettingsModel?.nightMode = resources.getString(R.string.green)
                selectNightModeColor(green = true, red = false)
            }

            /* Red night mode textview click listener */
            R.id.tvRedNightMode -> {
                basicSettingsModel?.nightMode = resources.getString(R.string.red)
                selectNightModeColor(green = false, red = true)
            }

            /* Go to back up or restore activity */
            R.id.btnBackUp -> {
                // Unlike the website and information buttons, no save is issued before the backup
                // screen starts.
                val intent = Intent(this@SettingsActivity, BackUpAndRestoreActivity::class.java)
                startActivity(intent)
            }
        }

        // This runs after every branch, including ones that change nothing. For ivClose,
        // onBackPressed has already read the flag and finished, so closing an untouched screen
        // still returns RESULT_CANCELED.
        isChangesMadeByUser = true
    }

    /* On Back press button onClick */
    override fun onBackPressed() {
        Log.d(TAG, "Basic model metricSystem debug 3 = " + basicSettingsModel?.metricSystem)
        // The flag is true after any handled click or toggle change. For example, tapping tvTarget
        // and then going back saves and returns RESULT_OK, while opening the screen and backing
        // out at once returns RESULT_CANCELED.
        if (isChangesMadeByUser) {
            saveBasicSettingsDataInDB(basicSettingsModel!!)
            // The empty Intent carries no extras, so the caller can only use the result code.
            setResult(RESULT_OK, Intent())
        } else {
            setResult(RESULT_CANCELED, Intent())
        }
        // finish runs on both paths in place of the superclass back handling, so the caller
        // receives the result set above.
        finish()
    }

    /* Watch You tube video */
    private fun watchYoutubeVideo(context: Context, id: String) {
        // The vnd.youtube scheme targets an installed YouTube app; the id goes unchanged into both
        // URIs.
        val applicationIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
        val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=$id"))
        // Only the app launch is guarded: when no activity handles the app scheme, the web intent
        // is started instead.
        try {
            context.startActivity(applicationIntent)
        } catch (ex: ActivityNotFoundException) {
            context.startActivity(webIntent)
        }
    }
}
