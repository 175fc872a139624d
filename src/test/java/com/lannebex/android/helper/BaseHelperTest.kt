/*
 * Checks BaseHelper's unit conversions, distances and coordinate texts against worked values. It
 * then feeds simulated GPS fixes through Robolectric's LocationManager shadow and checks the
 * altitude text and listener callbacks. The location test clears mFusedLocationClient first and
 * idles the main looper after each fix, so the update is delivered before the asserts run.
 */
package com.lannebex.android.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.R
import com.lannebex.android.mvp.interfaces.LocationInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseHelperTest {
    /**
     * Robolectric's application supplies the string resources and the plain TextView for the info
     * window test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A GPS-provider fix with only latitude and longitude set; the altitude test adds its own
     * altitude.
     */
    private fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
    }

    @Test
    fun distancesAndUnits() {
        // One degree of latitude at the equator is 110.574 km on WGS84
        assertEquals(110.574, BaseHelper.getDistance(location(0.0, 0.0), location(1.0, 0.0)), 0.01)
        // 1.609344 km is exactly one international mile, so the result must be 1 within 1e-6.
        assertEquals(1f, BaseHelper.convertKmsToMiles(1.609344f), 1e-6f)
        // HomeActivity turns km into miles and back: the two must be inverses
        assertEquals(42.0, BaseHelper.convertMilesToKM(BaseHelper.convertKmsToMiles(42f)), 1e-4)
        // Exact, since one mile is 5280 feet.
        assertEquals(5280f, BaseHelper.convertMilesToFet(1f))
        // One statute mile is 1609.344 m over 1852 m, about 0.868976 nautical miles.
        assertEquals(0.868976, BaseHelper.convertMilesToNauticalMiles(1.0), 1e-6)
        // The expected 5 is the 3-4-5 triangle between the points (1, 1) and (4, 5).
        assertEquals(5f, BaseHelper.calculateDistance(1f, 1f, 4f, 5f))
    }

    @Test
    fun infoWindowDistanceReadsBackAsMiles() {
        val title = TextView(context)
        title.text = "3.5 " + context.getString(R.string.mi)
        // The expected results are the title's number and unit converted to miles, so 3.5 mi stays
        // 3.5.
        assertEquals(3.5f, BaseHelper.distanceFromInfoWindow(title, "test"), 1e-6f)
        title.text = "2640 " + context.getString(R.string.ft)
        // 2640 ft divided by 5280 ft per mile gives 0.5.
        assertEquals(0.5f, BaseHelper.distanceFromInfoWindow(title, "test"), 1e-6f)
        title.text = "1.609344 " + context.getString(R.string.km)
        assertEquals(1f, BaseHelper.distanceFromInfoWindow(title, "test"), 1e-6f)
        // A title with no distance in it must give 0.
        title.text = "Waypoint 1"
        assertEquals(0f, BaseHelper.distanceFromInfoWindow(title, "test"))
    }

    @Test
    fun coordinateTexts() {
        // 0.5007° is 30.042 minutes, and 0.042 minutes is 2.52 seconds, which gives 51°30'2.52"N
        // with two decimals.
        assertEquals("51°30'2.52\"N", BaseHelper.latitudeAsDMS(51.5007, 2))
        // A negative longitude gets W. 0.1246° is 7.476 minutes, and 0.476 × 60 leaves 28.56
        // seconds.
        assertEquals("0°7'28.56\"W", BaseHelper.longitudeAsDMS(-0.1246))
        // DDM keeps the minus sign instead of a hemisphere letter, and 0.8568 × 60 gives 51.408
        // minutes.
        assertEquals("-33°51.408'", BaseHelper.longitudeAsDDM(-33.8568, 3))
        // OS grid references checked against PROJ (EPSG:4326 to EPSG:27700)
        assertEquals("TQ 30269 79640", BaseHelper.getBNG(LatLng(51.5007, -0.1246), context))
        assertEquals("NJ 94393 06539", BaseHelper.getBNG(LatLng(57.1497, -2.0943), context))
        // New York lies outside the British grid, so the test expects an empty string.
        assertEquals("", BaseHelper.getBNG(LatLng(40.7128, -74.006), context))
        // 151.2153° east falls in UTM zone 56, since (151.2153 + 180) / 6 rounded down plus one is
        // 56. The S marks the southern hemisphere.
        assertEquals(
            "56 S 334900 6252288",
            BaseHelper.getCoordinateSystem(context, target = LatLng(-33.8568, 151.2153), context.getString(R.string.utm))
        )
        // MGRS puts latitude band H (-40° to -32°) after the zone and keeps the last five digits
        // of UTM easting 334900 and northing 6252288.
        assertEquals(
            "56H LH 34900 52288",
            BaseHelper.getCoordinateSystem(context, LatLng(-33.8568, 151.2153), context.getString(R.string.mgrs))
        )
    }

    @Test
    fun eachFixReachesTheListenerWithAltitudeInTheChosenUnit() {
        // A bare activity serves as the context, and fine location permission is granted before
        // updates are requested.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val altitude = TextView(activity)
        val received = ArrayList<Location>()
        val listener = object : LocationInterface {
            override fun onCurrentLatLngUpdate(location: Location?) {
                received.add(location!!)
            }
        }
        val fix = location(51.5, -0.12).apply { this.altitude = 100.0 }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        BaseHelper.mFusedLocationClient = null // a client an earlier test's map screen left
        // The last argument picks the altitude unit: 0 here expects feet, and 1 below expects
        // metres.
        BaseHelper.initLocationUpdateListener(activity, altitude, listener, false, 0)
        shadowOf(manager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        // 100 m is 328.08 ft, shown as the whole number 328 followed by the feet string.
        assertEquals("328" + activity.getString(R.string.ft), altitude.text.toString())

        // A new request replaces the old one, so the fix arrives once more, not twice
        BaseHelper.initLocationUpdateListener(activity, altitude, listener, false, 1)
        shadowOf(manager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("100" + activity.getString(R.string.meter), altitude.text.toString())
        // There must be one callback per fix, so the first request no longer delivers after the
        // second replaced it.
        assertEquals(2, received.size)
        assertEquals(51.5, received[1].latitude, 0.0)
        // setMiles measures from the last fix to the stored map target: one degree north here
        BaseHelper.setLatlng(LatLng(52.5, -0.12))
        // One degree of latitude near 52° is about 111.25 km, or about 69.13 miles, checked within
        // 0.1.
        assertEquals(111.25 / 1.609344, BaseHelper.setMiles().toDouble(), 0.1)
    }
}
