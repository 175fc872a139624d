/*
 * Lets the user enter a position as degrees, minutes and seconds, as an MGRS grid (in parts or as
 * one pasted line), as UTM, or as decimal latitude and longitude, then returns decimal latitude
 * and longitude as string extras in a RESULT_OK intent and finishes. At creation the stored
 * CalculationModel is loaded on a worker thread and restored into the tabs, hemisphere toggles and
 * fields, while the basic settings load on the IO dispatcher and drive the night-mode overlay. One
 * click listener writes every choice into calculationModel and the hemisphere fields. The
 * go-to-grid button sends the chosen system's input through its validator and then its converter.
 * onPause stores the model whenever at least one click was handled.
 */
package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.R
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityDegreesBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mgrs.MGRS2LatLon
import com.lannebex.android.mgrs.UTM2LatLon
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.CalculationModel
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalculationActivity : BaseActivity() {

    private lateinit var binding: ActivityDegreesBinding
    /**
     * Holds the form state that is restored at start, filled by clicks and conversions, and passed
     * to updateCalculationDataInDB in onPause.
     */
    private lateinit var calculationModel: CalculationModel
    /**
     * Last result of an MGRS or UTM conversion, with latitude at index 0 and longitude at index 1.
     * validateMgrs returns it again once a pasted grid has been verified.
     */
    private var latLng: DoubleArray? = null
    private var TAG: String = CalculationActivity::class.java.simpleName
    /**
     * "N" or "S", set only by seleNorthernSouthern and placed into the UTM string in utm. It stays
     * null until a hemisphere toggle is applied, either from the stored model or by a click.
     */
    private var hemi : String? = null
    /**
     * Exactly two digits followed by one letter: "33U" matches, while "3U", "33UX" and "U33" do
     * not.
     */
    private val GRIDZONE_PATTERN = Pattern.compile("^[0-9]{2}[a-zA-Z]{1}$")
    private val CHARTER_PATTERN = Pattern.compile("^[0-9]{2}[a-zA-Z]{1}$")

    private var degreesLatitude: Float? =null
    private var degreesLongitude:Float? =null

    private var minsdegreesLatitude: Float? =null
    private var minsdegreesLongitude:Float? =null

    /**
     * Set after every handled click, including close and settings. onPause saves the model only
     * when this is true.
     */
    private var isChangesMadeByUser: Boolean = false


    /**
     * Filled on the IO dispatcher by getDBSettings. initNightMode dereferences it with !!, so it
     * must run only after the load.
     */
    private var basicSettingsModel: BasicSettingsModel? = null

    /**
     * 0 means north and 1 means south. degreess negates the latitude only for 1, so a null value
     * (no toggle applied) counts as north.
     */
    private var degreesLatitudeHemisphere: Int? = null

    /**
     * 0 means east and 1 means west. As with latitude, only 1 negates the longitude, so null
     * behaves like east.
     */
    private var degreesLongitudeHemisphere: Int? = null


    /**
     * getCalculationDB runs before setClickListener, so calculationModel already holds the empty
     * placeholder when the first click can arrive. The MGRS field watchers registered last also
     * write into that model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDegreesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getCalculationDB()
        initDBSetting()

        initToolbar()
        setClickListener()

        textWatcherMgrsValue()

    }

    /**
     * Loads the settings row off the main thread, then applies the overlay on Main. It runs again
     * from onActivityResult, so changes made on the settings screen show without recreating the
     * activity.
     */
    private fun initDBSetting() {
        lifecycleScope.launch(Dispatchers.IO) {
            getDBSettings()
            withContext(Dispatchers.Main) {
                initNightMode()
            }
        }
    }

    /**
     * Both the DAO and allSettings are dereferenced with !!, so a null from either throws
     * NullPointerException inside the launched coroutine, and the overlay step never runs.
     */
    private suspend fun getDBSettings() {
        withContext(Dispatchers.IO) {

            val basicSettingsInterface =
                DatabaseClient.getInstance(this@CalculationActivity).getAppDatabase()
                    .basicSettings()!!
            val getAllSettings = basicSettingsInterface.allSettings!!
            basicSettingsModel = getAllSettings
        }
    }

    /**
     * A nightModeActivate of 1 turns the overlay on. nightMode equal to the red string resource
     * picks red, and any other value picks green. Any activate value other than 1 removes the
     * overlay.
     */
    fun initNightMode() {
        val clDegreeRootMain = findViewById<ViewGroup>(R.id.clCalculationRootMain)!!
        if (basicSettingsModel!!.nightModeActivate == 1) {

            if(basicSettingsModel!!.nightMode == getString(R.string.red)) {
                showRedLayover(clDegreeRootMain)
            }else{
                showGreenLayover(clDegreeRootMain)
            }

        } else {
            removeLayover(clDegreeRootMain)
        }
    }

    private fun getCalculationDB() {
        // An empty model is assigned first so that clicks before the database load finishes do not
        // touch an uninitialized lateinit. The loaded model, if there is a row, then replaces it,
        // and only the UI thread applies it to the views.
        calculationModel = CalculationModel()
        // Room queries run on this worker thread. The elvis operator keeps the empty placeholder
        // when the table has no row.
        Thread {
            val calculationinterface =
                DatabaseClient.getInstance(this).getAppDatabase().calculationInterface()!!
            calculationModel = calculationinterface.getAllCalculation() ?: calculationModel

            // Views may only be touched on the main thread, so restoring the selection and field
            // text is posted back to it.
            runOnUiThread {
                getValueFromDB()
                setEditTextData(calculationModel)
            }

        }.start()
    }

    /**
     * Stored values are the display strings themselves, so they match only when the same string
     * resources are in effect. A value that matches none, such as the empty placeholder, leaves
     * every toggle unselected and the panel visibility unchanged. In that case the degree
     * hemisphere fields stay null and act as north and east.
     */
    private fun getValueFromDB(){
        val levelStr =calculationModel.coordinateSystem
       when (levelStr) {
            resources.getString(R.string.degrees) -> {
                selectCoordinateSystem(true,false,false,false)
            }
            resources.getString(R.string.mgrs) -> {
                selectCoordinateSystem(false,true,false,false)
            }
            resources.getString(R.string.utm) -> {
                selectCoordinateSystem(false,false,true,false)
            }
            resources.getString(R.string.latlang) -> {
                selectCoordinateSystem(false,false,false,true)
            }
        }

        val northsouth =calculationModel.coordinatenorthsouth
        when (northsouth) {
            resources.getString(R.string.north) -> {
                seleNorthSouthSystem(true,false)
            }
            resources.getString(R.string.south) -> {
                seleNorthSouthSystem(false,true)
            }
        }
        val ewest =calculationModel.coordinateestwest
        when (ewest) {
            resources.getString(R.string.east) -> {
                seleEastWestSystem(true,false)
            }
            resources.getString(R.string.west) -> {
                seleEastWestSystem(false,true)
            }
        }
        val utmnorthsouthhemi =calculationModel.utmnorthsouthhemi
        when (utmnorthsouthhemi) {
            resources.getString(R.string.northern) -> {
                seleNorthernSouthern(true,false)
            }
            resources.getString(R.string.southern) -> {
                seleNorthernSouthern(false,true)
            }
        }

    }

    /**
     * textWatcherPastGrid is attached after the four MGRS parts are set and before the full-grid
     * line is set. Restoring that line therefore fires the watcher, which switches the button to
     * "verify" and the flag to "yes".
     */
    private fun setEditTextData(calculationModel: CalculationModel) {

        binding.tvLatitudeDegree.setText(calculationModel.latitudedegree)
        binding.tvLatitudeComa.setText(calculationModel.latitudecoma)
        binding.tvLatitudeFlot.setText(calculationModel.latitudens)

        binding.tvLongitudeDegree.setText(calculationModel.longitudedegree)
        binding.tvLongitudeComa.setText(calculationModel.longitudecoma)
        binding.tvLongitudeFlot.setText(calculationModel.longitudeew)

        binding.tvGridZone.setText(calculationModel.gridzone)
        binding.tvLetterId.setText(calculationModel.letterId)
        binding.tvEsting.setText(calculationModel.esting)
        binding.tvNorthing.setText(calculationModel.northing)

        textWatcherPastGrid()

        // The full line is rebuilt from the four parts with single spaces, for example "33T WN
        // 12345 67890". This happens only when zone and letter are both non-empty and the shared
        // TYPE_FULL_MGRS flag reads "yes". onPause resets that flag to an empty string.
        if(binding.tvGridZone.text.toString() != "") {
            if(binding.tvLetterId.text.toString() != "") {
                if (AppConst.KEY.TYPE_FULL_MGRS == "yes")
                    binding.tvTypeAndPastFullGrid.setText(
                        binding.tvGridZone.text.toString() + " " + binding.tvLetterId.text.toString() + " " + binding.tvEsting.text.toString() + " " + binding.tvNorthing.text.toString())
            }
        }

        binding.tvUtmGridZon.setText(calculationModel.utmgridzone)
        binding.tvUtmEsting.setText(calculationModel.utmesting)
        binding.tvUtmNorthing.setText(calculationModel.utmnorthing)

        binding.tvlatitude.setText(calculationModel.latitude)
        binding.tvlongitude.setText(calculationModel.longitude)
    }

    /**
     * One listener serves every toolbar icon, tab, hemisphere toggle and button, and dispatches on
     * the view id.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {

            R.id.ivClose -> {
                onBackPressed()
            }
            R.id.ivInformation -> {
                // The request code lets onActivityResult recognise the settings screen and reload
                // the night-mode settings.
                startActivityForResult(Intent(this, SettingsActivity::class.java),CodesConstants.RC_SETTINGS)
            }

            // Each system tab hides the keyboard, resets the button label, records the system in
            // the model so later button presses dispatch on it, and shows only that system's
            // panel.
            R.id.tvDegrees -> {
                BaseHelper.hideKeyboard(this)
                greenButtonText()
                calculationModel.coordinateSystem = resources.getString(R.string.degrees)
                selectCoordinateSystem(true,false,false,false)
            }

            R.id.tvMgrs -> {
                BaseHelper.hideKeyboard(this)
                greenButtonText()

                // When all four parts and the full line are filled, the label stays "go to grid".
                // When only the full line has text, the label becomes "verify", so the next press
                // parses the pasted grid in fullMgrs.
                if (binding.tvGridZone.text.toString() != ""
                    && binding.tvGridZone.text.toString() != ""
                    && binding.tvLetterId.text.toString() != ""
                    && binding.tvEsting.text.toString() != ""
                    && binding.tvNorthing.text.toString() != ""
                    && binding.tvTypeAndPastFullGrid.text.toString() != "") {
                    greenButtonText()
                }else if (binding.tvTypeAndPastFullGrid.text.toString() != ""){
                    binding.btGoToGrid.text =getString(R.string.verify)
                }
                calculationModel.coordinateSystem = resources.getString(R.string.mgrs)
                selectCoordinateSystem(false,true,false,false)
            }

            R.id.tvDutm -> {
                BaseHelper.hideKeyboard(this)
                greenButtonText()
                calculationModel.coordinateSystem = resources.getString(R.string.utm)
                selectCoordinateSystem(false,false,true,false)
            }

            R.id.tvLatLang -> {
                BaseHelper.hideKeyboard(this)
                greenButtonText()
                calculationModel.coordinateSystem = resources.getString(R.string.latlang)
                selectCoordinateSystem(false,false,false,true)
            }

            R.id.tvNorth ->{
                calculationModel.coordinatenorthsouth = resources.getString(R.string.north)
                seleNorthSouthSystem(true,false)
            }

            R.id.tvSouth ->{
                calculationModel.coordinatenorthsouth = resources.getString(R.string.south)
                seleNorthSouthSystem(false,true)
            }

            R.id.tvEast ->{
                calculationModel.coordinateestwest = resources.getString(R.string.east)
                seleEastWestSystem(true,false)
            }

            R.id.tvWest ->{
                calculationModel.coordinateestwest = resources.getString(R.string.west)
                seleEastWestSystem(false,true)
            }

            R.id.tvNorthernHemi ->{
                calculationModel.utmnorthsouthhemi =resources.getString(R.string.northern)
                seleNorthernSouthern(true,false)
            }

            R.id.tvSouthernHemi ->{
                calculationModel.utmnorthsouthhemi =resources.getString(R.string.southern)
                seleNorthernSouthern(false,true)
            }



            // Dispatch follows the stored coordinateSystem string. When it matches none of the
            // four, as with an empty model, the press does nothing.
            R.id.btGoToGrid -> {
                if (calculationModel.coordinateSystem == resources.getString(R.string.degrees)) {
                    validateDegrees(true, false)
                } else if (calculationModel.coordinateSystem == resources.getString(R.string.mgrs)) {
                    validateMgrs(true, false)
                } else if (calculationModel.coordinateSystem == resources.getString(R.string.utm)) {
                    validateUtm(true, false)
                } else if (calculationModel.coordinateSystem == resources.getString(R.string.latlang)) {
                    validateLatLang(true, false)
                }
            }

            // Every matching branch opens the compass in the same way. The compass therefore opens
            // only after one of the four systems has been chosen or restored.
            R.id.btNavigate -> {
                if (calculationModel.coordinateSystem == resources.getString(R.string.degrees)) {
                    callCompassActivity()
                } else if (calculationModel.coordinateSystem == resources.getString(R.string.mgrs)) {
                    callCompassActivity()
                } else if (calculationModel.coordinateSystem == resources.getString(R.string.utm)) {
                    callCompassActivity()
                } else if (calculationModel.coordinateSystem == resources.getString(R.string.latlang)) {
                    callCompassActivity()
                }
            }
        }
        isChangesMadeByUser = true
    }

    /**
     * Only blankness is checked here. degreess parses each of the six fields with toFloat.
     */
    private fun validateDegrees(btgotogrid: Boolean, btnavigate: Boolean) {
        if (binding.tvLatitudeDegree.text.isNullOrBlank() || binding.tvLatitudeComa.text.isNullOrBlank() || binding.tvLatitudeFlot.text.isNullOrBlank() || binding.tvLongitudeDegree.text.isNullOrBlank() || binding.tvLongitudeComa.text.isNullOrBlank() || binding.tvLongitudeFlot.text.isNullOrBlank()) {
            showToast( "Enter all Degree values.")
        } else {
            degreess( btgotogrid, btnavigate)
        }
    }

    /**
     * Checks run in order: pasted line, zone pattern, letter length, then blank parts. Only the
     * first failing check shows a toast.
     */
    private fun validateMgrs(btgotogrid: Boolean, btnavigate: Boolean) {

        // The button text serves as the state for a pasted full grid. While it reads "verify",
        // fullMgrs parses the grid and fills the fields. Once it reads "go to grid" and an earlier
        // successful parse has set latLng, that latLng is returned as is.
        if (binding.tvTypeAndPastFullGrid.text.toString().trim() != ""){
            if(binding.btGoToGrid.text.toString() == getString(R.string.go_to_grid) && latLng != null){
                intentToHomeActivity(latLng!![0].toString(),latLng!![1].toString())
            }else{
                fullMgrs(binding.tvTypeAndPastFullGrid.text.toString().replace(" ",""))
            }
        } else if (!GRIDZONE_PATTERN.matcher(binding.tvGridZone.text.toString().trim()).matches()) {
            showToast(getString(R.string.valid_grid_zone))
        }else if (binding.tvLetterId.text.toString().trim().length ==1) {
            showToast(getString(R.string.valid_grid_leeter))
        } else if (binding.tvLetterId.text.isNullOrBlank() || binding.tvEsting.text.isNullOrBlank() || binding.tvNorthing.text.isNullOrBlank()) {
            showToast(getString(R.string.enter_all_mgrs_value))
        } else {
            mgrs(btgotogrid, btnavigate)
        }
    }

    /**
     * The zone only has to be non-blank, while easting and northing must parse as Double. "500000"
     * passes, and "50 0000" or an empty field fails.
     */
    private fun validateUtm(btgotogrid: Boolean, btnavigate: Boolean) {
        if (binding.tvUtmGridZon.text.isNullOrBlank() || binding.tvUtmEsting.text.toString().toDoubleOrNull() == null || binding.tvUtmNorthing.text.toString().toDoubleOrNull() == null) {
            showToast("Enter all Utm values.")
        } else {
            utm( btgotogrid)
        }
    }

    /**
     * An empty field reports checklatlang. Text that does not parse, or a value out of range such
     * as latitude "91", reports invalidlatlang.
     */
    private fun validateLatLang(btgotogrid: Boolean, btnavigate: Boolean) {
        if (binding.tvlatitude.text!!.length ==0){
            showToast(getString(R.string.checklatlang))
        }else if (binding.tvlongitude.text!!.length ==0){
            showToast(getString(R.string.checklatlang))
        }else if(binding.tvlatitude.text.toString().toDoubleOrNull() == null || binding.tvlongitude.text.toString().toDoubleOrNull() == null){
            showToast(getString(R.string.invalidlatlang))
        }else if(!isValidLatLng(binding.tvlatitude.text.toString().toDouble(),binding.tvlongitude.text.toString().toDouble())){
            showToast(getString(R.string.invalidlatlang))
        } else{
            // The typed strings, not the parsed doubles, are stored and returned, so "45.50" comes
            // back as "45.50".
            calculationModel.latitude =binding.tvlatitude.text.toString()
            calculationModel.longitude =binding.tvlongitude.text.toString()
            intentToHomeActivity(binding.tvlatitude.text.toString(),binding.tvlongitude.text.toString())
        }
    }

    /**
     * Both values go under keys read from string resources, so the caller must read them with the
     * same resource strings. finish ends the activity right after the result is set.
     */
    private fun intentToHomeActivity(latitude:String,longitude:String){
        val intent = Intent()
        intent.putExtra(getString(R.string.latitude), latitude)
        intent.putExtra(getString(R.string.longitude), longitude)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Shows the settings icon on the information button and the go-to-grid image as the toolbar
     * title.
     */
    private fun initToolbar() {
        binding.clToolBar.ivInformation.setImageResource(R.drawable.ic_settings)
        binding.clToolBar.ivInformation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_settings))
        binding.clToolBar.ivTitle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_go_to_grid))
    }

    /**
     * Callers pass exactly one true flag. The tab highlights follow each flag, and the panel shown
     * follows visibilityConstraintLayout.
     */
    private fun selectCoordinateSystem(degrees: Boolean, mgrs: Boolean, utm: Boolean, latlang: Boolean) {
        binding.tvDegrees.isSelected = degrees
        binding.tvMgrs.isSelected = mgrs
        binding.tvDutm.isSelected = utm
        binding.tvLatLang.isSelected = latlang
        visibilityConstraintLayout(degrees,mgrs,utm,latlang)
    }

    /**
     * The stored number follows only the north flag: seleNorthSouthSystem(false, true) gives 1 and
     * seleNorthSouthSystem(true, false) gives 0.
     */
    private fun seleNorthSouthSystem(north:Boolean, south:Boolean){
        binding.tvNorth.isSelected =north
        binding.tvSouth.isSelected =south
        degreesLatitudeHemisphere = if (north){
            0
        }else{
            1
        }
    }

    /**
     * As with latitude, only the east flag decides: east gives 0 and anything else gives 1.
     */
    private fun seleEastWestSystem(east:Boolean, west:Boolean){
        binding.tvEast.isSelected =east
        binding.tvWest.isSelected =west
        degreesLongitudeHemisphere = if (east){
            0
        }else{
            1
        }
    }

    /**
     * The letter chosen here becomes the hemisphere token in the string that utm builds.
     */
    private fun seleNorthernSouthern(north:Boolean, south:Boolean){
        binding.tvNorthernHemi.isSelected =north
        binding.tvSouthernHemi.isSelected =south
        if (north) {
            hemi = "N"
        }else{
            hemi = "S"
        }
    }

    /**
     * Checks the flags in the order degrees, mgrs, utm, latlang and shows only the first true
     * panel. All false leaves visibility as it was.
     */
    private fun visibilityConstraintLayout(degrees: Boolean, mgrs: Boolean, utm: Boolean, latlang: Boolean) {
        if (degrees) {
            binding.clDegress.visibility = View.VISIBLE
            binding.clMgrs.visibility = View.GONE
            binding.clUtm.visibility = View.GONE
            binding.clLatLong.visibility = View.GONE
        } else if (mgrs) {
            binding.clDegress.visibility = View.GONE
            binding.clMgrs.visibility = View.VISIBLE
            binding.clUtm.visibility = View.GONE
            binding.clLatLong.visibility = View.GONE
        } else if (utm) {
            binding.clDegress.visibility = View.GONE
            binding.clMgrs.visibility = View.GONE
            binding.clUtm.visibility = View.VISIBLE
            binding.clLatLong.visibility = View.GONE
        } else if(latlang){
            binding.clDegress.visibility = View.GONE
            binding.clMgrs.visibility = View.GONE
            binding.clUtm.visibility = View.GONE
            binding.clLatLong.visibility = View.VISIBLE
        }
    }

    /**
     * All clickable views share clickListener, so a new button needs both a setOnClickListener
     * call here and a branch in the listener.
     */
    private fun setClickListener(){
        binding.clToolBar.ivClose.setOnClickListener(clickListener)
        binding.clToolBar.ivInformation.setOnClickListener(clickListener)

        binding.tvDegrees.setOnClickListener(clickListener)
        binding.tvMgrs.setOnClickListener(clickListener)
        binding.tvDutm.setOnClickListener(clickListener)
        binding.tvLatLang.setOnClickListener(clickListener)

        binding.tvNorth.setOnClickListener(clickListener)
        binding.tvSouth.setOnClickListener(clickListener)
        binding.tvEast.setOnClickListener(clickListener)
        binding.tvWest.setOnClickListener(clickListener)



        binding.btGoToGrid.setOnClickListener(clickListener)
        binding.btNavigate.setOnClickListener(clickListener)

        binding.tvNorthernHemi.setOnClickListener(clickListener)
        binding.tvSouthernHemi.setOnClickListener(clickListener)


    }




    /**
     * Runs on every pause, including when the settings screen opens on top, so the model is saved
     * then as well. The shared full-grid flag is reset to an empty string, which is neither "yes"
     * nor "no".
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "Basic model metricSystem debug 3 = " + calculationModel.coordinateSystem)
        AppConst.KEY.TYPE_FULL_MGRS = ""
        updateRoomData()

    }
    /**
     * Saves the model and sets RESULT_OK with an empty intent when any click was handled.
     * Otherwise it sets RESULT_CANCELED.
     */
    private fun updateRoomData() {
        if (isChangesMadeByUser) {
            updateCalculationDataInDB(calculationModel)
            setResult(RESULT_OK, Intent())
        } else {
            setResult(RESULT_CANCELED,  Intent())
        }
    }

    /**
     * Stores the three UTM fields, then builds "zone hemi easting northing". Zone "33", hemi "N",
     * easting "500000" and northing "4649776" give "33 N 500000.0 4649776.0", because
     * Double.toString adds ".0".
     */
    private fun utm( btgotogrid: Boolean){
        calculationModel.utmgridzone = binding.tvUtmGridZon.text.toString()
        calculationModel.utmesting = binding.tvUtmEsting.text.toString()
        calculationModel.utmnorthing = binding.tvUtmNorthing.text.toString()
        val varutm = binding.tvUtmGridZon.text.toString() + " " +hemi+ " " + binding.tvUtmEsting.text.toString().toDouble() + " " + binding.tvUtmNorthing.text.toString().toDouble()
        val latLngValue: LatLng = UTM2LatLon.convertUTMToLatLongs(varutm)
        latLng = doubleArrayOf(latLngValue.latitude, latLngValue.longitude)
        intentToHomeActivity(latLng!![0].toString(),latLng!![1].toString())

    }
    /**
     * Easting and northing are padded on the right with zeros to five characters before they go
     * into the model, so "123" is stored as "12300".
     */
    private fun mgrs(btgotogrid: Boolean, btnavigate: Boolean) {
        calculationModel.gridzone = binding.tvGridZone.text.toString()
        calculationModel.letterId = binding.tvLetterId.text.toString()

        val numOfZeroEast = binding.tvEsting.text.toString().length
        var esting =binding.tvEsting.text.toString()
        if(numOfZeroEast<5){
            val num =5- numOfZeroEast
            for (j in 0 until num) {
                esting += "0"
            }
        }
        calculationModel.esting = esting

        val numOfZeroNorth = binding.tvNorthing.text.toString().length
        var northing =binding.tvNorthing.text.toString()
        if(numOfZeroNorth<5){
            val num =5- numOfZeroNorth
            for (j in 0 until num) {
                northing += "0"
            }
        }
        calculationModel.northing =northing
        val scd : String
        // Joins the first three zone characters and the first two letter characters, so zone "33T"
        // and letter "WN" give "33TWN".
        scd = firstThree(binding.tvGridZone.text.toString()) + firstTwo(binding.tvLetterId.text.toString())
        // Joins the field text as typed, so "123" and "456" give "123 456", and the converter
        // receives "33TWN 123 456".
        val scAndE =  binding.tvEsting.text.toString() + " " + binding.tvNorthing.text.toString()
        val cs = scd.toCharArray()
        // The converter is called only when the first two characters are digits. Otherwise
        // grid_zone_not_valid is shown.
        if(cs[0].isDigit() && cs[1].isDigit()) {
            val str = "$scd $scAndE"
            val latLngValue: LatLng = MGRS2LatLon.convertMGRSToLatLong(str)
            latLng = doubleArrayOf(latLngValue.latitude, latLngValue.longitude)
            intentToHomeActivity(latLng!![0].toString(),latLng!![1].toString())
        }else{
            showToast(getString(R.string.grid_zone_not_valid))
        }
    }

    /**
     * Receives the pasted line with its spaces removed. It needs more than five characters, a
     * valid zone in the first three, and two letters in the next two. The rest is split into
     * easting and northing, each padded to five digits.
     */
    private fun fullMgrs(mgrs:String){

        if (mgrs.length >5){

            // The first three characters must match GRIDZONE_PATTERN, so "33TWN123456" passes with
            // "33T" and "3TWN..." fails.
            val gridTxt = mgrs.substring(0, 2) + mgrs.toCharArray()[2].toString().trim()

            if (GRIDZONE_PATTERN.matcher(gridTxt).matches()){
                // The two-digit zone number is kept as written, so "04Q" stays "04Q" and passes
                // the two-digit check on cs below.
                val gridId = mgrs.substring(0, 2)+mgrs.toCharArray()[2]
                val cathPath = "" + mgrs.toCharArray()[3] + mgrs.toCharArray()[4]

                val alfaTxtAb = isAlpha(cathPath)
                if (alfaTxtAb) {
                    calculationModel.gridzone =gridId
                    calculationModel.letterId ="" +mgrs.toCharArray()[3]+""+mgrs.toCharArray()[4]+""

                    var easting = ""
                    var northing = ""

                    val valuesAfterCatpath = mgrs.substring(5).toString()

                    // Exactly ten digits split evenly into five and five: "33TWN1234567890" gives
                    // "12345" and "67890". The indexes 5–10 and 10–15 of mgrs are the same
                    // positions as 0–5 and 5–10 of the remainder.
                    if(valuesAfterCatpath.length ==10){
                        easting =  mgrs.substring(5, 10).toString()
                        northing =  mgrs.substring(10, 15).toString()
                    }else{


                        // Integer division puts the extra digit of an odd-length remainder into
                        // northing: "1234567" gives "123" and "4567".
                        val halfLength: Int = valuesAfterCatpath.length / 2

                        // A single trailing digit cannot be split and is rejected. The remainder
                        // cannot be empty here, because the length check above guarantees at least
                        // one character after the letters.
                        if (valuesAfterCatpath.length == 1) {
                            showToast(getString(R.string.grid_zone_not_valid))
                            return
                        }else {
                            easting = valuesAfterCatpath.substring(0, halfLength)
                            northing = valuesAfterCatpath.substring(halfLength)
                        }
                    }

                    val numOfZeroEast = easting.length
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(easting)

                    // Appends one zero per missing digit, so "123" becomes "12300".
                    if(numOfZeroEast<5){
                        val num =5- easting.length
                        for (j in 1..num) {
                            stringBuilder.append("0")
                        }
                    }
                    calculationModel.esting = stringBuilder.toString()

                    val numOfZeroNoth = northing.length
                    val stringBuilder2 = StringBuilder()
                    stringBuilder2.append(northing)

                    if(numOfZeroNoth<5){
                        val num =5- northing.length
                        for (j in 1..num) {
                            stringBuilder2.append("0")
                        }
                    }
                    calculationModel.northing = stringBuilder2.toString()

                    // Ends with a space, and the converter string below adds another, so
                    // "33TWN12304567" reaches the converter as "33T WN  12300 45670".
                    val firstTwoMrgs :String =gridId +" "+ mgrs.toCharArray()[3]+""+mgrs.toCharArray()[4]+" "

                    val easiting = stringBuilder.toString()+" "+stringBuilder2


                    val cs = firstTwoMrgs.toCharArray()
                    Log.d("fullMGRSValue : ",firstTwoMrgs+easiting)

                    // On success the four part fields are refilled and the pasted line is
                    // rewritten in spaced form.
                    if(cs[0].isDigit() && cs[1].isDigit()) {
                        val str = "$firstTwoMrgs $easiting"
                        val latLngValue: LatLng = MGRS2LatLon.convertMGRSToLatLong(str)
                        latLng = doubleArrayOf(latLngValue.latitude, latLngValue.longitude)

                        binding.tvGridZone.setText(gridId)

                        binding.tvLetterId.setText(""+mgrs.toCharArray()[3]+""+mgrs.toCharArray()[4]+"")

                        binding.tvEsting.setText(stringBuilder.toString())

                        binding.tvNorthing.setText(stringBuilder2.toString())

                        // Setting this text fires the full-grid watcher, which switches the label
                        // to "verify". The label is therefore set to "go to grid" only afterwards,
                        // so that the next press returns latLng from validateMgrs.
                        binding.tvTypeAndPastFullGrid.setText(firstTwoMrgs+easiting)
                        binding.btGoToGrid.text = getString(R.string.go_to_grid)
                    }else{
                        binding.btGoToGrid.isEnabled = true
                        showToast(getString(R.string.grid_zone_not_valid))
                    }
                }else{
                    showToast(getString(R.string.grid_zone_not_valid))
                }
            }else{
                showToast(getString(R.string.grid_zone_not_valid))
            }
        }else{
            showToast(getString(R.string.grid_zone_not_valid))
        }
    }

    /**
     * Returns the whole string when it is shorter than the limit, so "U" stays "U".
     */
    private fun firstTwo(str: String): String {
        return if (str.length < 2) str else str.substring(0, 2)
    }
    private fun firstThree(str: String): String {
        return if (str.length < 3) str else str.substring(0, 3)
    }

    /**
     * Stores the six fields, then adds the second field divided by 60 and the third divided by
     * 3600 to the first. Fields 40, 26 and 46 give about 40.4461.
     */
    private fun degreess( btgotogrid: Boolean, btnavigate: Boolean){
        calculationModel.latitudedegree = binding.tvLatitudeDegree.text.toString()
        calculationModel.latitudecoma = binding.tvLatitudeComa.text.toString()
        calculationModel.latitudens = binding.tvLatitudeFlot.text.toString()


        calculationModel.longitudedegree = binding.tvLongitudeDegree.text.toString()
        calculationModel.longitudecoma = binding.tvLongitudeComa.text.toString()
        calculationModel.longitudeew = binding.tvLongitudeFlot.text.toString()

        degreesLatitude =  binding.tvLatitudeDegree.text.toString().toFloat()+(binding.tvLatitudeComa.text.toString().toFloat()/60)+(binding.tvLatitudeFlot.text.toString().toFloat()/3600)
        degreesLongitude =  binding.tvLongitudeDegree.text.toString().toFloat()+(binding.tvLongitudeComa.text.toString().toFloat()/60)+(binding.tvLongitudeFlot.text.toString().toFloat()/3600)

        // Each axis whose hemisphere value is 1 is negated. For example, south with east returns
        // latitude -40.4461 and an unchanged longitude. The values are returned through
        // Float.toString.
        if (degreesLatitudeHemisphere == 1 && degreesLongitudeHemisphere ==1) {
            minsdegreesLatitude = degreesLatitude!! * (-1.0).toFloat()
            minsdegreesLongitude = degreesLongitude!! * (-1.0).toFloat()
            Log.d(TAG,"AND"+ minsdegreesLatitude.toString()+"=="+ minsdegreesLongitude.toString())
            intentToHomeActivity(minsdegreesLatitude.toString(),minsdegreesLongitude.toString())
        }else if (degreesLatitudeHemisphere ==1){
            minsdegreesLatitude = degreesLatitude!! * (-1.0).toFloat()
            minsdegreesLongitude = degreesLongitude
            Log.d(TAG,"ONE"+ minsdegreesLatitude.toString()+"=="+ minsdegreesLongitude.toString())
            intentToHomeActivity(minsdegreesLatitude.toString(),minsdegreesLongitude.toString())
        }else if(degreesLongitudeHemisphere==1) {
            minsdegreesLatitude = degreesLatitude
            minsdegreesLongitude = degreesLongitude!! * (-1.0).toFloat()
            Log.d(TAG, "TWO" + minsdegreesLatitude.toString() + "==" + minsdegreesLongitude.toString())
            intentToHomeActivity(minsdegreesLatitude.toString(),minsdegreesLongitude.toString())
        }else{
            intentToHomeActivity(degreesLatitude.toString(),degreesLongitude.toString())
        }
    }

    /**
     * Opens the compass with the compas_activity string under the blue_needle key and finishes
     * this screen without adding position extras.
     */
    private fun callCompassActivity() {
        startActivity(
            Intent(this, CompassActivity::class.java)
                .putExtra(getString(R.string.blue_needle), getString(R.string.compas_activity))
        )
        finish()
    }

    /**
     * Also fires on text set in code. Any non-empty text sets the label to "verify" and the shared
     * flag to "yes", and clearing the field sets "go to grid" and "no".
     */
    private fun textWatcherPastGrid() {
        binding.tvTypeAndPastFullGrid.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val textLength = text.length
                if(textLength >0){
                    binding.btGoToGrid.text = getString(R.string.verify)
                    AppConst.KEY.TYPE_FULL_MGRS = "yes"
                }else{
                    binding.btGoToGrid.text = getString(R.string.go_to_grid)
                    AppConst.KEY.TYPE_FULL_MGRS = "no"
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * A cleared MGRS part clears the matching model field, so onPause does not save the old value.
     * Non-empty edits leave the model alone, and new values reach it only through a conversion.
     */
    private fun textWatcherMgrsValue() {
        binding.tvGridZone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val textLength = text.length
                if(textLength ==0){
                    calculationModel.gridzone =""
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.tvLetterId.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val textLength = text.length
                if(textLength ==0){
                    calculationModel.letterId =""
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.tvEsting.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val textLength = text.length
                if(textLength ==0){
                    calculationModel.esting =""
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.tvNorthing.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val textLength = text.length
                if(textLength ==0){
                    calculationModel.northing =""
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Requires at least one character, all ASCII letters: "WN" passes, and "W1" and "" fail.
     */
    private fun isAlpha(name: String): Boolean {
        return name.matches("[a-zA-Z]+".toRegex())
    }

    /**
     * In validateMgrs this label, together with a non-null latLng, means the cached result is
     * returned instead of parsing again.
     */
    private fun greenButtonText()  {
        binding.btGoToGrid.text = getString(R.string.go_to_grid)
    }

    /**
     * Only the settings screen returning RESULT_OK reloads the settings and reapplies the
     * night-mode overlay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == CodesConstants.RC_SETTINGS && resultCode == RESULT_OK){
            initDBSetting()


        }
    }

    /**
     * Bounds are inclusive: latitude 90 and longitude -180 are valid, and latitude 90.1 is not.
     */
    private fun isValidLatLng(lat: Double, lon: Double): Boolean {
        return !(lat < -90 || lat > 90 || lon < -180 || lon > 180)
    }

}
