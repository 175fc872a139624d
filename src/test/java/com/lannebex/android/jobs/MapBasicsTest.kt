/*
 * Checks the map's basics end to end under Robolectric: first-run seeding of the settings tables,
 * the notice screen, location fixes, coordinate readouts, the navigation and zoom controls,
 * auto-save resume and the in-app update flow. freshInstall runs before and after every test,
 * dropping the database singleton and resetting the shared navigation mode and location client.
 * Reads and writes go through db, which runs a query against the app database on its own thread.
 * fix feeds GPS positions through the shadow location manager, and settings rewrites the stored
 * settings while the map waits on its settings screen, then hands the map an OK result so it
 * reloads.
 */
package com.lannebex.android.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.database.AppDatabase
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.NoticeOfUseActivity
import com.lannebex.android.mvp.activities.SplashActivity
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapBasicsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts a thread, joins it and returns what the query gave; Room will not run on the main
     * thread, and the join makes the thread's write to result visible here.
     */
    private fun <T> db(query: AppDatabase.() -> T): T {
        var result: T? = null
        Thread { result = DatabaseClient.getInstance(app).appDatabase.query() }.apply { start(); join() }
        // The unchecked cast lets a query that returns null pass null back where T allows it.
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /** A new install in a new process: the database opens afresh in this test's data folder, the map mode starts at 1. */
    @Before @After
    fun freshInstall() {
        // The static mInstance needs no receiver, so set takes null for both; the next getInstance
        // then opens a new database.
        DatabaseClient::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) }
        AppConst.KEY.NAVIGATE_TO_CURRENT = 1
        // Cleared so no location client from an earlier test stays in the shared static.
        BaseHelper.mFusedLocationClient = null
    }

    /**
     * App.follow returns the activity the splash screen ends on, so tests can tell whether it was
     * the notice or the map.
     */
    private fun launch(): Activity = App.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    /**
     * Each call starts the map again and waits until its load is done.
     */
    private fun home(): HomeActivity = App.start().also { home -> App.awaitLoaded(home) }

    /** Like App.moveTo, a second apart, so the location service passes each fix on (it keeps the app's 1 s interval). */
    private fun fix(lat: Double, lng: Double, altitude: Double = 0.0) {
        // Moves the main looper's clock on a second before each fix, so consecutive fixes are at
        // least the interval apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val manager = app.getSystemService(LocationManager::class.java)!!
        // GPS is switched on each time so the simulated fix reaches the listeners.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.altitude = altitude; accuracy = 5f
            // Both the wall-clock and the elapsed-realtime stamps are set so the fix counts as
            // current.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() })
        App.waitUntil(1) { false }
    }

    private fun settings(home: HomeActivity, change: BasicSettingsModel.() -> Unit) {
        home.binding.headerRoot.ivSettings.performClick()
        // The settings screen is never built; only its intent is taken, to be answered below.
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        // Reads the one settings row, applies change to it and writes it back on a worker thread.
        db { basicSettings().updateSettings(basicSettings().allSettings.apply(change)) }
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun firstRunSeedsEverySettingsTableAndEachLaunchResetsTheCalculator() {
        // On a new install the splash screen leads to the notice.
        assertTrue(launch() is NoticeOfUseActivity)
        val s = db { basicSettings().allSettings }
        // The expected default row: noticeofuse 0 means the notice is not yet acknowledged and
        // autoSave 1 means auto-save starts on, as the later tests rely on.
        assertEquals(listOf("Crosshair", "Red", "Standard", "MGRS", "Red", 0, 1, 0, 0),
            listOf(s.centerPointView, s.centerPointColor, s.mapType, s.coordinateSystem, s.nightMode, s.nightModeActivate, s.autoSave, s.metricSystem, s.noticeofuse))
        val style = db { polylineStyleInterface().polylineStyle }
        assertEquals(listOf("Straight", "Normal", "Solid"), listOf(style.mode, style.width, style.style))
        // A single auto-save row exists from the start, named autoSave, with empty lists.
        val saved = db { autoSaveEventInterface().allAutoSaveEvent }.single()
        assertEquals("autoSave", saved.folder_name)
        assertTrue(saved.wayPointList!!.isEmpty() && saved.polyline_list!!.isEmpty() && saved.capturedImagesList!!.isEmpty())
        val color = db { colorActivityInterface().allColor }
        assertEquals(listOf(50, 4, "ff0000"), listOf(color.opacity, color.postionColorList, color.colorCode))
        assertEquals(0, db { gridLineInterface().getGetValue() }.selectGridMenu)
        assertEquals(false, db { photoCapturedInterface().selectPhoto }!!.toggleOnOff)
        App.waitUntil { db { calculationInterface().getAllCalculation() } != null }
        // After waiting for the calculator row, it is set to MGRS so the next launch has a value
        // to reset.
        db { calculationInterface().updateCalculation(calculationInterface().getAllCalculation()!!.apply { coordinateSystem = "MGRS" }) }

        launch()
        // A relaunch puts the calculator back to Degrees with the default hemisphere fields.
        assertTrue(App.waitUntil { db { calculationInterface().getAllCalculation() }?.coordinateSystem == "Degrees" })
        val calc = db { calculationInterface().getAllCalculation() }!!
        assertEquals(listOf("North", "East", "Northern"), listOf(calc.coordinatenorthsouth, calc.coordinateestwest, calc.utmnorthsouthhemi))
    }

    @Test
    fun theNoticeShowsUntilAcknowledgedThenTheAppOpensOnTheMap() {
        // Location is granted so only the notice stands between launch and the map.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val notice = launch()
        // Back on the notice finishes it without acknowledging, so noticeofuse stays 0.
        notice.onBackPressed()
        assertTrue(notice.isFinishing)
        assertEquals(0, db { basicSettings().allSettings }.noticeofuse)
        val again = launch()
        assertTrue(again is NoticeOfUseActivity)
        // The button is only tapped once the notice has read its settings row.
        check(App.waitUntil { App.loaded(again as NoticeOfUseActivity) }) { "the notice did not load its settings row" }
        assertTrue(App.tap(again, R.id.btnAcknowledge) is HomeActivity)
        assertTrue(App.waitUntil { db { basicSettings().allSettings }.noticeofuse == 1 })
        // Once acknowledged, a launch goes straight to the map.
        assertTrue(launch() is HomeActivity)
    }

    @Test
    fun aFixCentresTheMapOnMeWithMyMarkerAndAltitude() {
        val home = home()
        val me = LatLng(51.5007, -0.1246)
        // 100 m of altitude reads as 328 ft, since 100 × 3.28084 ≈ 328.08.
        fix(me.latitude, me.longitude, 100.0)
        val map = BaseActivity.mMap!!
        assertTrue(App.waitUntil { home.currentMarker?.position == me })
        // The first fix moves the camera onto me and centres the blue circle there.
        assertEquals(me, map.cameraPosition.target)
        assertEquals(me, home.blueCircleMarker!!.center)
        // App.shapes lists what is drawn on the map; my marker must be among them.
        assertTrue(App.shapes().contains(home.currentMarker))
        assertEquals("Altitude: 328ft", home.binding.tvLabelAltitude.text.toString())
        // I walk 500 m north: my marker follows without the map moving
        val walked = LatLng(51.5052, -0.1246)
        fix(walked.latitude, walked.longitude)
        assertTrue(App.waitUntil { home.currentMarker?.position == walked })
        // The camera stays on the first fix.
        assertEquals(me, map.cameraPosition.target)
    }

    @Test
    fun deniedLocationLeadsToTheAppsSettings() {
        App.start()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = launch() as HomeActivity
        // The map's own permission request is answered as denied for both permissions.
        val request = shadowOf(home).lastRequestedPermission
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // Denial shows an AlertDialog whose message sends the user to the app's settings.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.you_denied_location_position_go_settings_section),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        App.waitUntil(1) { false }
        // Drains every started activity, since the settings intent need not be the first; the
        // positive button must open the app details screen and finish the map.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        assertTrue(home.isFinishing)
    }

    @Test
    fun theCrosshairReadsInEachCoordinateSystemAndUnit() {
        val home = home()
        val b = home.binding
        val spot = LatLng(51.5007, -0.1246)
        // In the MGRS row, me is 0.018° north of spot, about 2.0 km or 1.24 mi, so the crosshair
        // bears 180°, 3200 of the 6400 mils in a circle; the BNG row puts me 0.018° east, so the
        // bearing is about 270°, 4800 mils. With metric 0 the expected strings use miles at about
        // 2 km but feet at about 334 m in the UTM row.
        for ((system, metric, me, grid, distance, direction) in listOf(
            Reading("MGRS", 0, LatLng(51.5187, -0.1246), "30U XC 99567 09427", "From me: 1.24 mi away", "180.00° S / 3200 MILS"),
            Reading("USNG", 1, LatLng(51.5052, -0.1246), "30U XC 99567 09427", "From me: 501 m away", "180.00° S / 3200 MILS"),
            Reading("BNG", 2, LatLng(51.5007, -0.1066), "TQ 30269 79640", "From me: 0.6749 nm away", "270.01° W / 4800 MILS"),
            Reading("UTM", 0, LatLng(51.5037, -0.1246), "30 N 699567 5709427", "From me: 1095.06 ft away", "180.00° S / 3200 MILS"))) {
            // spot is fixed first so the reloaded map centres on it.
            fix(spot.latitude, spot.longitude)
            // Changing system and units sends the map through its settings result and a reload.
            settings(home) { coordinateSystem = system; metricSystem = metric }
            // Back from the settings the map has reloaded and shows me again at the app's zoom level.
            assertTrue(system, App.waitUntil { BaseActivity.mMap!!.cameraPosition.zoom == 10f && b.tvMRGS.text.startsWith(grid) && App.idle(home) })
            // The second fix moves only my marker, so distance and direction are measured from me
            // to the crosshair still on spot.
            fix(me.latitude, me.longitude)
            b.clZoomMap.performClick()
            assertTrue(distance + " / " + b.tvDistance.text, App.waitUntil { b.tvDistance.text.toString() == distance })
            assertEquals(direction, b.tvDirection.text.toString())
            // The zoom tap does not move the centre: the camera is still on spot.
            assertEquals(spot, BaseActivity.mMap!!.cameraPosition.target)
        }
        // The crosshair is still on spot (51.5007, -0.1246): 0.5007 × 60 = 30.042 and 0.1246 × 60
        // = 7.476 minutes; for DMS, 0.042 × 60 = 2.52 and 0.476 × 60 = 28.56 seconds, the negative
        // longitude shown as W.
        assertEquals("DDM: 51°30.042' , -0°7.476' ", b.tvDDMValue.text.toString())
        assertEquals("DMS: 51°30'2.52\"N , 0°7'28.56\"W", b.tvBearing.text.toString())
        // The user pans the map: the header reads the grid at the crosshair's new stop
        val grid = b.tvMRGS.text.toString()
        BaseActivity.mMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(51.51, -0.12)))
        // The readout changes once the crosshair leaves spot, and the header's nav value must
        // match it.
        assertTrue(App.waitUntil { b.tvMRGS.text.toString() != grid })
        assertEquals(b.tvMRGS.text.toString(), b.headerRoot.tvnavValue.text.toString())
        // Swiped away leftwards, the bottom bar's readings stand in the header
        val down = SystemClock.uptimeMillis()
        // A DOWN at x 400 and an UP at x 100, sharing one down time, make a 300-pixel leftward
        // swipe; each event is recycled after dispatch.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_UP to 100f))
            MotionEvent.obtain(down, down, action, x, 10f, 0).also { b.clbottomBG.dispatchTouchEvent(it) }.recycle()
        // The header swaps its title for the grid and a distance-and-direction line.
        assertTrue(b.headerRoot.tvnavValue.isShown && b.headerRoot.tvDirFrom.isShown && !b.headerRoot.tvtitleTactical.isShown)
        assertEquals(listOf(b.tvMRGS.text.toString(), "${b.tvDistance.text} | ${b.tvDirection.text}"),
            listOf(b.headerRoot.tvnavValue.text.toString(), b.headerRoot.tvDirFrom.text.toString()))
        // A long press on the grid copies its text to the clipboard.
        assertTrue(b.tvMRGS.performLongClick())
        assertEquals(b.tvMRGS.text.toString(), app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * A data class, so the loop above can destructure a row's six values in constructor order.
     */
    private data class Reading(val system: String, val metric: Int, val me: LatLng, val grid: String, val distance: String, val direction: String)

    @Test
    fun navigationButtonCentresAndTurnsTheMapAndZoomAndFullScreenWork() {
        val home = home()
        val b = home.binding
        val map = BaseActivity.mMap!!
        val looper = shadowOf(Looper.getMainLooper())
        /**
         * Lets afterMs pass on the main looper, taps the navigation button, then runs what the tap
         * posted; the spacing between taps is part of what is checked.
         */
        fun navigate(afterMs: Long) { looper.idleFor(Duration.ofMillis(afterMs)); b.ivNavigation.performClick(); looper.idle() }
        navigate(0)
        /**
         * Without a fix the tap leaves the mode at 1.
         */
        assertEquals(1, AppConst.KEY.NAVIGATE_TO_CURRENT)
        fix(51.5007, -0.1246)
        val me = LatLng(51.5187, -0.1246)
        fix(me.latitude, me.longitude)
        navigate(0)
        /**
         * With a fix, the first tap centres on me at zoom 10 and moves the mode to 2.
         */
        assertEquals(listOf(me, 10f, 2), listOf(map.cameraPosition.target, map.cameraPosition.zoom, AppConst.KEY.NAVIGATE_TO_CURRENT))
        /**
         * A tap 500 ms later keeps mode 2 with bearing 0; taps a second apart then move 2 to 3
         * with bearing 90, and 3 back to 1 with bearing 0.
         */
        navigate(500)
        assertEquals(listOf(0f, 2), listOf(map.cameraPosition.bearing, AppConst.KEY.NAVIGATE_TO_CURRENT))
        navigate(1000)
        assertEquals(listOf(90f, 3), listOf(map.cameraPosition.bearing, AppConst.KEY.NAVIGATE_TO_CURRENT))
        navigate(1000)
        assertEquals(listOf(0f, 1), listOf(map.cameraPosition.bearing, AppConst.KEY.NAVIGATE_TO_CURRENT))

        /**
         * More taps than needed each way, so the expected 20 and 5 are the limits the zoom stops
         * at.
         */
        repeat(12) { b.clZoomMap.performClick(); App.waitUntil(0) { false } }
        assertEquals(20f, map.cameraPosition.zoom)
        repeat(16) { b.clLessZoomMap.performClick(); App.waitUntil(0) { false } }
        assertEquals(5f, map.cameraPosition.zoom)

        /**
         * Full screen hides the header, the bottom bar and the zoom-in control; a second tap shows
         * them again.
         */
        fun bars() = listOf(b.clhederbar.visibility, b.clbottomBG.visibility, b.clZoomMap.visibility)
        b.clExpandCompress.performClick()
        App.waitUntil { bars() == listOf(View.GONE, View.GONE, View.GONE) }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), bars())
        b.clExpandCompress.performClick()
        App.waitUntil { bars() == listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), bars())
    }

    @Test
    fun theMapResumesTheAutoSavedOverlayOnlyWhileAutoSaveIsOn() {
        home() // its auto-save load has drawn the map
        // Two pins with different icons and one line, written below as the only auto-save row.
        val pins = (1..2).map { i -> MarkerModel(app).apply {
            title = "Pin $i"; imagePath = listOf("StandardPin1", "Target2")[i - 1]; lat = 40.0 + i; lng = 10.0 + i; coordinate = CoordinateModel(lat.toString(), lng.toString()) } }
        val line = PolylineModel(listOf(LatLng(50.0, 1.0), LatLng(50.1, 1.1)), "#ff0000", 5f, distance = 13.2)
        val saved = AutoSaveEventModel().apply { folder_name = "untitled"; wayPointList = pins; polyline_list = listOf(line); capturedImagesList = ArrayList() }
        db { autoSaveEventInterface().delete(); autoSaveEventInterface().insertPolyLine(saved) }
        // The new start must draw both pins at their positions and a line with the same points.
        home()
        assertTrue(App.waitUntil { App.shapes().filterIsInstance<Marker>().map { it.position }.containsAll(pins.map { LatLng(it.lat, it.lng) })
            && App.shapes().any { it is Polyline && it.points == line.arrayListPolyLine } })

        // With auto-save off, the next start must empty the auto-save table and draw none of the
        // saved overlay.
        db { basicSettings().updateSettings(basicSettings().allSettings.apply { autoSave = 0 }) }
        val next = home()
        assertTrue(App.waitUntil { db { autoSaveEventInterface().allAutoSaveEvent }.isEmpty() })
        assertTrue(next.pinsList.isEmpty())
        assertTrue(App.shapes().none { (it as? Polyline)?.points == line.arrayListPolyLine || (it as? Marker)?.title in listOf("StandardPin1", "Target2") })
    }

    /** Play's side of the update check: the app-update library's own test double, handed to the app by the factory; it counts the app's requests for the update screen. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayUpdates {
        /**
         * A FakeAppUpdateManager that adds one to flows each time startUpdateFlowForResult returns
         * from the fake.
         */
        class Play(context: Context) : FakeAppUpdateManager(context) {
            var flows = 0
            override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int) =
                super.startUpdateFlowForResult(info, type, activity, requestCode).also { flows++ }
        }

        companion object {
            /**
             * Set by the test before the map starts; create hands this same object out on every
             * call.
             */
            lateinit var play: Play
            /**
             * Stands in for the factory's static create, so the app gets play instead of a real
             * Play client.
             */
            @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = play
        }
    }

    @Test @Config(shadows = [PlayUpdates::class])
    fun anUpdateOpensPlaysUpdateScreenAgainAfterACancelOrAFailureAndWhenTheAppReturnsDuringTheInstall() {
        // The update is available before the map starts, so the map's first check must open the
        // immediate update screen.
        val play = PlayUpdates.Play(app).apply { setUpdateAvailable(2) }
        PlayUpdates.play = play
        val home = home()
        assertTrue(App.waitUntil { play.isImmediateFlowVisible })
        // For a cancel and then a failure, the user closes Play's screen and the map receives that
        // result; each time the immediate flow must come back.
        for (result in listOf(Activity.RESULT_CANCELED, ActivityResult.RESULT_IN_APP_UPDATE_FAILED)) {
            play.userRejectsUpdate()
            shadowOf(home).callOnActivityResult(AppConstants.REQUEST_CODE.UPDATEAPP_REQUEST_CODE, result, null)
            assertTrue(App.waitUntil { play.isImmediateFlowVisible })
        }
        play.userAcceptsUpdate()
        // Accepted and downloading, the update is in progress when the app starts again.
        play.downloadStarts()
        // The count before the restart, so exactly one more request is expected when the map comes
        // back.
        val flows = play.flows
        App.start()
        assertTrue(App.waitUntil { play.flows == flows + 1 })
    }
}
