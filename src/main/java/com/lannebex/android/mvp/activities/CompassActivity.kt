/*
 * Runs a compass screen: a CompassHandler delivers azimuth angles that rotate the compass dial and
 * fill the toolbar heading text, while location callbacks fill the coordinate readout, speed,
 * distance and estimated time to a target. Settings come from a Room-backed basic settings row
 * that background threads load into basicModel, which UI-thread code then reads for units,
 * coordinate system, night overlay and the magnetic or true prefix. onResume drives the setup in a
 * fixed order, and an optional pin in the launching intent turns on a blue needle rotated to the
 * bearing from the current position to that pin. The compass lock state lives in the shared
 * AppConst.KEY.LOCK_COMPASS_NEDEEL flag, so it survives leaving and re-entering the screen until
 * back is pressed.
 */
package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.R
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityCompassBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.interfaces.RedMarkerLocationInterface
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.utils.compass.CompassHandler

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Receives position fixes through LocationInterface in onCurrentLatLngUpdate, and red marker
 * positions through RedMarkerLocationInterface, whose callback here only logs the latitude.
 */
class CompassActivity : BaseActivity(), LocationInterface, RedMarkerLocationInterface {
    private lateinit var binding: ActivityCompassBinding
    private var compassHandler: CompassHandler? = null
    private var currentAzimuth = 0f
    /**
     * True while sensor updates are stopped by the lock; the ivLock click handler flips it
     * together with the shared lock flag.
     */
    private var ivLockSensor = false
    private var basicModel: BasicSettingsModel? = null
    private val TAG: String = "CompassActivity"
    private var modifiedString = ""
    /**
     * Set once the intent carried a blue-needle request, so that every later location fix re-aims
     * the needle at pinlatlong.
     */
    private var checkBundle: Boolean = false
    /**
     * Last position fix; it stays null until the first location callback, which is why
     * onActivityResult skips the refresh before then.
     */
    private var latLng: LatLng? = null
    private var pinlatlong: LatLng? = null
    private var bearing = 0f
    private var miles: Float? = null
    private var isClickedOnLock = false
    private var rotateAnimation: RotateAnimation? = null
    /**
     * End angle of the previous rotation animation, reused as the start of the next one so the
     * dial continues from where it was last sent.
     */
    private var degreeStart = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The blue needle is shown only when the extras contain the blue_needle string key; a missing
     * bundle or key hides it. Either way the coordinate readout is then refreshed for the position
     * BaseHelper currently holds.
     */
    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle == null) {
            binding!!.ivBlueNeedal.visibility = View.GONE
        } else {
            if (bundle.getString(getString(R.string.blue_needle)) != null) {
                checkBundle = true
                binding!!.ivBlueNeedal.visibility = View.VISIBLE
                getChangesFromDB(
                    LatLng(
                        BaseHelper.currentGetLatlng().latitude, BaseHelper.currentGetLatlng().longitude
                    )
                )
                pinlatlong = LatLng(
                    bundle.getDouble(getString(R.string.pin_lat)),
                    bundle.getDouble(getString(R.string.pin_long))
                )
                val currentLatLng =
                    LatLng(BaseHelper.currentGetLatlng().latitude, BaseHelper.currentGetLatlng().longitude)
                // Aims the needle at once from BaseHelper's stored position, so it points at the
                // pin before the first location callback arrives.
                latlongIntent(currentLatLng, pinlatlong!!, 0f)
            } else {
                binding!!.ivBlueNeedal.visibility = View.GONE
            }
        }
        getChangesFromDB(
            LatLng(BaseHelper.currentGetLatlng().latitude, BaseHelper.currentGetLatlng().longitude)
        )
    }

    private fun getDataBasicSettingDB() {
        // The settings query runs off the main thread, because Room rejects main-thread queries by
        // default; views are touched only inside runOnUiThread.
        Thread {
            val database = DatabaseClient.getInstance(this).appDatabase
            basicModel = database.basicSettings()!!.allSettings!!
            runOnUiThread(Runnable {
                basicModel?.let {
                    // Hands this activity, the altitude view and the stored metric setting to
                    // BaseHelper.initLocationUpdateListener; onDestroy later passes the activity
                    // to removeLocationUpdateListener.
                    BaseHelper.initLocationUpdateListener(
                        this@CompassActivity,
                        binding!!.tvAltitude,
                        this,
                        false,
                        it.metricSystem
                    )
                }
                initNightMode()
            })
        }.start()
    }

    private fun initNightMode() {
        val clLocationInfo = findViewById<ViewGroup>(R.id.clCompassRootMain)!!
        // nightModeActivate equal to 1 picks the red overlay when nightMode matches the red string
        // and the green overlay otherwise; any other value removes the overlay.
        if (basicModel!!.nightModeActivate == 1) {
            if (basicModel!!.nightMode == getString(R.string.red)) {
                showRedLayover(clLocationInfo)
            } else {
                showGreenLayover(clLocationInfo)
            }
        } else {
            removeLayover(clLocationInfo)
        }
        // The prefix chosen here is read by adjustArrow for every heading update, so the "M " or
        // "T " label follows the stored setting.
        if (basicModel!!.magneticCompass == 1) {
            AppConstants.MagneticValue.value = "M "
        } else {
            AppConstants.MagneticValue.value = "T "
        }
    }

    private fun setEstimatedTime() {
        val tz = TimeZone.getDefault()
        val sb = StringBuilder()
        // Keeps only the uppercase letters of the zone display name in sb, so "Central European
        // Standard Time" becomes "CEST".
        for (aLetter in tz.displayName) {
            modifiedString += if (Character.isUpperCase(aLetter)) sb.append(aLetter) else Unit
        }
        // Shows the current local time in 24-hour HH:mm form, for example "14:05" followed by the
        // space resource and the zone letters.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentTime: String = sdf.format(Date())
        binding!!.tvTime.text = currentTime + resources.getString(R.string.space) + sb
    }

    private fun initToolbar() {
        binding.clToolBar.ivTitle.visibility = View.GONE
        binding.clToolBar.tvTitle.visibility = View.VISIBLE
        binding.clToolBar.ivInformation.setImageResource(R.drawable.ic_settings)
    }

    private fun setupCompass() {
        // A new handler and listener are created on each onResume, and the lock check below
        // decides whether it keeps running.
        compassHandler = CompassHandler(this)
        val compassListener: CompassHandler.CompassListener = getCompassListener()
        compassHandler!!.setListener(compassListener)
    }

    private fun getCompassListener(): CompassHandler.CompassListener {
        // runOnUiThread runs adjustArrow directly when already on the UI thread and posts it
        // otherwise, so the views are only changed on that thread.
        return CompassHandler.CompassListener { angle ->
            runOnUiThread(Runnable { adjustArrow(angle) }) // on compass rotate
        }
    }

    private fun adjustArrow(azimuth: Float) {
        val milsDegree = checkLengthMiles(azimuth)
        // Title reads prefix, rounded azimuth, degree symbol, direction text from getCompassDegree
        // and the mils value, for example "M 90° E / … MILS ".
        binding.clToolBar.tvTitle.text =
            AppConstants.MagneticValue.value + Math.round(azimuth).toString() + resources.getString(
                R.string.degree_symbol
            ) + resources.getString(R.string.space) + getCompassDegree(azimuth) + " / " + milsDegree + " MILS "
        // Cancels the running animation so that only one rotation drives the dial at a time.
        if (rotateAnimation != null) {
            rotateAnimation!!.cancel()
        }
        // The dial turns by the negative azimuth so that north stays put while the device turns;
        // an azimuth of 90 rotates the dial to -90.
        val degree = -azimuth
        currentAzimuth = azimuth
        rotateAnimation = RotateAnimation(
            degreeStart,
            degree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // With a linear 30-second duration, each new reading restarts a slow glide from
        // degreeStart toward the new target rather than jumping there.
        rotateAnimation!!.duration = 30000
        // fillAfter keeps the final angle once the animation ends; without it the dial would snap
        // back to 0.
        rotateAnimation!!.fillAfter = true
        if (rotateAnimation != null) {
            rotateAnimation!!.interpolator = LinearInterpolator()
        }
        binding!!.ivCompassLayout.startAnimation(rotateAnimation)
        degreeStart = degree
    }

    private fun setClickListener() {
        binding.clToolBar.ivClose.setOnClickListener(clickListener)
        binding.clToolBar.ivInformation.setOnClickListener(clickListener)
        binding!!.ivLock.setOnClickListener(clickListener)
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "start compass")
    }

    override fun onResume() {
        super.onResume()
        // Order matters: the handler must exist before start and the lock check, and the listeners
        // are attached before the intent data aims the needle. Both database loads finish later on
        // their own threads.
        getDataBasicSettingDB()
        initToolbar()
        setupCompass()
        setClickListener()
        getIntentData()
        setEstimatedTime()
        compassHandler!!.start()
        // When the shared lock flag is still set from an earlier visit, the sensor is stopped
        // right after starting, so the dial stays frozen.
        if (AppConst.KEY.LOCK_COMPASS_NEDEEL) {
            compassHandler!!.stop()
            ivLockSensor = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor updates while the screen is hidden; onResume builds and starts a fresh
        // handler.
        compassHandler!!.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of the location listener set up in getDataBasicSettingDB.
        BaseHelper.removeLocationUpdateListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings with RESULT_OK, the settings are reloaded and the readout
        // is redrawn for the last known fix.
        if (requestCode == CodesConstants.RC_SETTINGS && resultCode == RESULT_OK) {
            latLng?.let { getChangesFromDB(it) }
        }
    }

    private fun getChangesFromDB(latLng: LatLng) {
        Thread(Runnable {
            val database = DatabaseClient.getInstance(this).appDatabase
            // Replaces basicModel with a fresh copy, so later UI code sees the current coordinate
            // system, units and night mode.
            basicModel = database.basicSettings()!!.allSettings!!
            runOnUiThread(Runnable {
                updateChangesFromDB(latLng) // update changes in Location details
            })
        }).start()
    }

    private fun updateChangesFromDB(latLng: LatLng) {
        val coordinate =
            basicModel!!.coordinateSystem
        // MGRS and USNG share the same grid string, formatted by format(5); an unmatched
        // coordinate system leaves the text as it was.
        if (coordinate == getString(R.string.mgrs)||coordinate == getString(R.string.usng)) {
            binding.tvMgrsUtm.text = BaseHelper.getMgrs(
                LatLng(
                    latLng.latitude, latLng.longitude
                )
            ).format(5)
        } else if (coordinate == getString(R.string.bng)) {
            binding.tvMgrsUtm.text =
                BaseHelper.getBNG(latLng, applicationContext)
        } else if (coordinate == getString(R.string.utm)) {
            // UTM text is zone number, first letter of the hemisphere value, and easting and
            // northing truncated to whole numbers, each separated by the space resource.
            binding.tvMgrsUtm.text = String.format(
                BaseHelper.getUtm(
                    LatLng(
                        latLng.latitude, latLng.longitude
                    )
                ).zoneNumber.toString()
            ) + resources.getString(
                R.string.space
            ) + BaseHelper.getUtm(
                LatLng(
                    latLng.latitude, latLng.longitude
                )
            ).hemisphere.toString()[0] + resources.getString(
                R.string.space
            ) + BaseHelper.getUtm(
                LatLng(
                    latLng.latitude, latLng.longitude
                )
            ).easting.toInt() + resources.getString(R.string.space) + BaseHelper.getUtm(
                LatLng(
                    latLng.latitude, latLng.longitude
                )
            ).northing.toInt()
        }
        // Re-applies the overlay and the M/T prefix, since this path runs right after settings may
        // have changed.
        initNightMode()
    }

    override fun onCurrentLatLngUpdate(location: Location?) {
        // The non-null assertion means a null location throws before any view is updated.
        this.latLng = LatLng(location!!.latitude, location.longitude)
        updateChangesFromDB(this.latLng!!) // update changes in Location details
        // checkBundle is set only when the intent asked for the blue needle, so the needle follows
        // the user only in that case.
        if (checkBundle) {
            latlongIntent(this.latLng!!, pinlatlong!!, 0f)
        }
        var updateMile = 0.0
        val intent = intent
        val bundle = intent.extras
        // Distance comes from the intent's distance_on_info_window float when there is one;
        // Bundle.getFloat returns 0 for a missing key, so a zero or absent value falls back to
        // BaseHelper.setMiles().
        if (bundle == null) {
            miles = BaseHelper.setMiles()
            updateMile = miles!!.toDouble()
        } else {
            miles = bundle.getFloat("distance_on_info_window")
            updateMile = miles!!.toDouble()
            if (updateMile == 0.0) {
                miles = BaseHelper.setMiles()
                updateMile = miles!!.toDouble()
            }
        }
        Log.d(TAG, "Location Speed" + location.speed)
        Log.d(TAG, "Miles from home$miles")
        Log.d(TAG, "Update miles $updateMile")
        // Settings load asynchronously, so until basicModel is set the units are unknown and the
        // distance and time views are left unchanged.
        if (basicModel == null) {
            return
        }
        // Also writes the speed label; the value it returns is in mph or kph depending on
        // speed_output and divides the distances below.
        val mphSpeed = setSpeedInMphKph(location)
        if (basicModel!!.metricSystem == 0) {
            // Imperial Selected
            if (updateMile == 0.0) {
                binding.tvDistanceTo?.text = "0.00FT"
                binding.tvTimeTo?.text = getString(R.string.dummy_time)
            } else {
                // Above one mile the distance is shown in miles with two decimals; up to one mile
                // it is converted to feet.
                if (updateMile > 1) {
                    //Miles
                    binding.tvDistanceTo?.text =
                        resources.getString(R.string.mi)?.let {
                            String.format("%.2f", updateMile) +
                                    it
                        }
                } else {
                    //feet
                    val kFeet = BaseHelper.convertMilesToFet(updateMile.toFloat())
                    binding.tvDistanceTo?.text =
                        resources.getString(R.string.ft)?.let {
                            String.format("%.2f", kFeet) +
                                    it
                        }
                }
                if (basicModel!!.speed_output == 0) {
                    //miles
                    val timeMilesInSeconds = (updateMile / mphSpeed * 60).toLong()
                    // Minutes are truncated to a whole number before being turned into seconds, so
                    // 3 miles at 30 mph gives 6 minutes, 360 seconds and "00:06:00". A zero speed
                    // gives an infinite quotient, which the check at the end of the method covers.
                    binding.tvTimeTo.text = getDurationString((timeMilesInSeconds * 60).toInt())
                    Log.d(TAG, "timeMilesInSeconds- $updateMile")
                } else if (basicModel!!.speed_output == 1) {
                    //kilometers
                    val kilometers = BaseHelper.convertMilesToKM(updateMile)
                    Log.d(TAG, "kilometers- $kilometers")
                    // Kilometers divided by the kph value give hours, times 3600 seconds; 5 km at
                    // 60 kph gives 300 seconds.
                    val timeKilometersInSeconds = (kilometers / mphSpeed * 60 * 60).toLong()
                    Log.d(TAG, "timeKilometersInSeconds- $timeKilometersInSeconds")
                    binding.tvTimeTo.text = getDurationString(timeKilometersInSeconds.toInt())
                }
            }
        } else if (basicModel!!.metricSystem == 1) {
            // Metric Selected
            if (updateMile == 0.0) {
                binding.tvDistanceTo?.text = "0.00M"
                binding.tvTimeTo?.text = getString(R.string.dummy_time)
            } else {
                // Distance
                val kilometers = BaseHelper.convertMilesToKM(updateMile)
                if (kilometers > 1) {
                    // Kilometers
                    binding.tvDistanceTo?.text =
                        String.format("%.2f", kilometers.toFloat()) + resources.getString(R.string.km)
                } else {
                    // Meters: the digits after the decimal point of the kilometer value
                    val meters = String.format(Locale.US, "%.3f", kilometers)
                    // Locale.US guarantees a dot separator, so 0.456 km becomes "0.456" and splits
                    // into "0" and "456".
                    val items = meters.split(".").toTypedArray()
                    // Each pass overwrites the text, so the last piece wins and 0.456 km is shown
                    // as "456" plus the meter resource.
                    for (item in items) {
                        binding.tvDistanceTo.text = item + resources.getString(R.string.meter)
                    }
                }
                if (basicModel!!.speed_output == 0) {
                    // Speed= miles
                    val timeMilesInSeconds = (updateMile / mphSpeed * 60 * 60).toLong()
                    // Miles divided by mph give hours, times 3600 seconds, without the early
                    // truncation used in the imperial branch.
                    binding.tvTimeTo.text = getDurationString(timeMilesInSeconds.toInt())
                    Log.d(TAG, "timeMilesInSeconds- $timeMilesInSeconds")
                } else if (basicModel!!.speed_output == 1) {
                    // Speed= kilometers
                    val kilometers = BaseHelper.convertMilesToKM(updateMile)
                    Log.d(TAG, "kilometers- $kilometers")
                    val timeKilometersInSeconds = (kilometers / mphSpeed * 60 * 60).toLong()
                    Log.d(TAG, "timeKilometersInSeconds- $timeKilometersInSeconds")
                    binding.tvTimeTo.text = getDurationString(timeKilometersInSeconds.toInt())
                }
            }
        } else if (basicModel!!.metricSystem == 2) {
            // Nautical Selected
            val nauticalSpeed = setSpeedInMphKph(location)
            // In nautical mode the distance is always shown in nautical miles with four decimals,
            // with no switch to a smaller unit.
            if (updateMile == 0.0) {
                binding.tvDistanceTo?.text = "0.00000NM"
                binding.tvTimeTo?.text = getString(R.string.dummy_time)
            } else {
                // Distance
                val nauticalMiles = BaseHelper.convertMilesToNauticalMiles(updateMile)
                binding.tvDistanceTo?.text =
                    resources.getString(R.string.nm)?.let {
                        String.format("%.4f", nauticalMiles) +
                                it
                    }
                // The travel time still uses land miles or kilometers matched to the speed unit,
                // not nautical miles; speed_output 1 pairs kilometers with kph.
                if (basicModel!!.speed_output == 0) {
                    // Speed= miles
                    val timeMilesInSeconds =
                        (updateMile / nauticalSpeed * 60 * 60).toLong()
                    binding.tvTimeTo.text = getDurationString(timeMilesInSeconds.toInt())
                    Log.d(TAG, "timeMilesInSeconds- $timeMilesInSeconds")
                } else if (basicModel!!.speed_output == 1) {
                    // Speed= kilometers
                    val nauticalMilesForSec =
                        BaseHelper.convertMilesToNauticalMiles(updateMile)
                    Log.d(TAG, "nauticalMilesForSec- $nauticalMilesForSec")
                    val timeNauticalMileInSeconds =
                        (BaseHelper.convertMilesToKM(updateMile) / nauticalSpeed * 60 * 60).toLong()
                    Log.d(TAG, "timeNauticalMileInSeconds- $timeNauticalMileInSeconds")
                    binding.tvTimeTo.text = getDurationString(timeNauticalMileInSeconds.toInt())
                }
            }
        }
        // Standing still, no time to the target can be worked out.
        if (mphSpeed == 0.0) binding.tvTimeTo.text = getString(R.string.dummy_time)
    }

    /**
     * Splits a second count into hours, minutes and seconds; 3725 gives 1, 2 and 5, formatted as
     * "01:02:05".
     */
    private fun getDurationString(second: Int): String {
        val hours = second / 3600
        val minutes = second % 3600 / 60
        val seconds = second % 60
        // A minus sign is stripped only from the seconds part, not from hours or minutes.
        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds).replace(
            "-",
            ""
        )
    }

    private fun twoDigitString(number: Int): String {
        if (number == 0) {
            return "00"
        }
        // One-digit values get a leading zero, so 7 becomes "07" while 12 stays "12".
        return if (number / 10 == 0) {
            "0$number"
        } else number.toString()
    }

    override fun onBackPressed() {
        // Clearing the shared lock flag here means the next visit starts with a live compass.
        AppConst.KEY.LOCK_COMPASS_NEDEEL = false
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ivClose -> onBackPressed()
            // Opens settings for a result; onActivityResult matches RC_SETTINGS to reload the
            // stored values.
            R.id.ivInformation -> startActivityForResult(
                Intent(this@CompassActivity, SettingsActivity::class.java),
                CodesConstants.RC_SETTINGS
            )
            // The lock toggles the sensor and keeps the field and the shared flag in step, so
            // onResume can restore the same state.
            R.id.ivLock -> if (ivLockSensor) {
                compassHandler!!.start()
                ivLockSensor = false
                AppConst.KEY.LOCK_COMPASS_NEDEEL = false
            } else {
                compassHandler!!.stop()
                ivLockSensor = true
                AppConst.KEY.LOCK_COMPASS_NEDEEL = true
            }
        }
    }

    override fun onRedMarkerLatLngUpdate(latLng: LatLng?) {
        Log.d(TAG, latLng!!.latitude.toString())
    }

    /**
     * Initial great-circle bearing from start to end in degrees; adding 360 before the modulo maps
     * atan2's range of -180 to 180 onto 0 to 360, so -90 becomes 270.
     */
    protected fun bearing(
        startLat: Double,
        startLng: Double,
        endLat: Double,
        endLng: Double
    ): Double {
        val phi1 = Math.toRadians(startLat)
        val phi2 = Math.toRadians(endLat)
        val dLam = Math.toRadians(endLng - startLng)
        return (Math.toDegrees(
            Math.atan2(
                Math.sin(dLam) * Math.cos(phi2),
                Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(
                    dLam
                )
            )
        ) + 360) % 360
    }

    private fun latlongIntent(
        currentLatLng: LatLng,
        markerLatLng: LatLng,
        degree: Float
    ) {
        // The two Location objects only carry coordinates here; their latitudes and longitudes are
        // passed straight into bearingBetweenLocations.
        val currentLocation = Location("current_Location")
        currentLocation.latitude = currentLatLng.latitude
        currentLocation.longitude = currentLatLng.longitude
        val destLocation = Location("way_Provider")
        destLocation.latitude = markerLatLng.latitude
        destLocation.longitude = markerLatLng.longitude
        Log.d(TAG, "Get bearing== $bearing")
        // View rotation is in clockwise degrees, so the needle image is turned by the bearing from
        // the current position to the pin.
        binding.ivBlueNeedal.rotation = bearingBetweenLocations(
            LatLng(
                currentLocation.latitude,
                currentLocation.longitude
            ), LatLng(destLocation.latitude, destLocation.longitude)
        ).toFloat()
    }

    private fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng): Double {
        // Degrees become radians through multiplying by 3.14159 and dividing by 180, and the
        // result is turned back into degrees with Math.toDegrees.
        val PI = 3.14159
        val lat1 = latLng1.latitude * PI / 180
        val long1 = latLng1.longitude * PI / 180
        val lat2 = latLng2.latitude * PI / 180
        val long2 = latLng2.longitude * PI / 180
        val dLon = long2 - long1
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        var brng = atan2(y, x)
        brng = Math.toDegrees(brng)
        // Normalizes into 0 to 360; a pin due west gives atan2 of -90, reported as 270.
        brng = (brng + 360) % 360
        return brng
    }

    private fun setSpeedInMphKph(location: Location): Double {
        var newSpeedFormat = 0.0
        // Location.speed is in meters per second; multiplying by 2.2369 gives mph, so 10 m/s shows
        // as 22 mph.
        if (basicModel!!.speed_output == 0) {
            //mph
            newSpeedFormat = 2.2369 * location.speed
            binding.tvSpeed.text = (2.2369 * location.speed).toInt()
                .toString() + resources.getString(R.string.space) + resources.getString(R.string.mph)
        } else if (basicModel!!.speed_output == 1) {
            //kph
            newSpeedFormat = (location.speed * 3600 / 1000).toDouble()
            // Meters per second times 3600/1000 gives kph, so 10 m/s shows as 36 kph, truncated to
            // a whole number.
            binding.tvSpeed.text = (location.speed * 3600 / 1000).toInt()
                .toString() + resources.getString(R.string.space) + resources.getString(R.string.kph)
        }
        // Stays 0.0 when speed_output is neither 0 nor 1, which the final check in
        // onCurrentLatLngUpdate turns into the placeholder time.
        return newSpeedFormat
    }
}
