package com.lannebex.android.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ToggleButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.CameraActivity
import com.lannebex.android.mvp.activities.CompassActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.ShowCapturedImageActivity
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraCompassTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Each test is a fresh install: the app's one Room client would otherwise outlive the test's data directory, */
    @Before
    fun freshInstall() {
        DatabaseClient::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) }
        BaseHelper.mFusedLocationClient = null // and its location client an earlier test's screen
    }

    /** Home, loaded and settled on my first fix at [fix] (or with none). */
    private fun home(fix: LatLng? = LatLng(48.8584, 2.2945)): HomeActivity {
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        if (fix == null) App.awaitLoaded(home) else App.firstFix(home, fix.latitude, fix.longitude)
        return home
    }

    /** Taps [id] on [home] and starts the screen it opened for a result, as Android would. */
    private fun <T : Activity> open(home: HomeActivity, id: Int): Pair<T, android.content.Intent> {
        home.findViewById<View>(id)!!.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, started.intent).setup().get() to started.intent
    }

    /** The app's requests for GPS fixes (a screen asks for them once it has read its settings). */
    private fun gpsListeners() = shadowOf(app.getSystemService(LocationManager::class.java)!!).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).toList()

    private fun autosavedPhotos() = runBlocking(Dispatchers.IO) {
        DatabaseClient.getInstance(app).appDatabase.autoSaveEventInterface()!!.getAllAutoSaveEvent().sumOf { it.capturedImagesList?.size ?: 0 }
    }

    /** Opens the camera from the drawer, takes [n] photos with "add photos to map" on, and hands them back to the map. */
    private fun photograph(home: HomeActivity, n: Int): CameraActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (camera, intent) = open<CameraActivity>(home, R.id.clCamera)
        check(App.waitUntil { App.field(camera, "photoCapturedModel") != null }) { "the camera did not load its toggle" } // from the DB in the background; the toggle writes it back
        for (id in 1..n) shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id"), ByteArrayOutputStream())
        camera.findViewById<ToggleButton>(R.id.toggleMagneticCompass)!!.run { if (!isChecked) performClick() }
        repeat(n) { camera.findViewById<View>(R.id.ivCapture)!!.performClick(); App.waitUntil(1) { false } } // photos are named by the millisecond
        camera.onBackPressed()
        shadowOf(home).receiveResult(intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        return camera
    }

    @Test
    fun photosTakenWithMapToggleOnComeBackAsOneGroupedMarkerAndAreAutosaved() {
        val home = home()
        val camera = photograph(home, 2)
        assertEquals(2, camera.filesDir.listFiles { f -> f.name.startsWith("image") }!!.size)
        assertEquals(2, shadowOf(app.contentResolver).insertStatements.size) // and in the gallery
        assertTrue(App.waitUntil(20) { home.mMarkerImage.size == 1 && autosavedPhotos() == 2 })
        assertEquals("image", home.mMarkerImage.values.single().title)
        assertEquals(2, home.capturedImagesList.size)
    }

    @Test
    fun cameraPermissionDeniedClosesWithToast() {
        val home = home()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val (camera, _) = open<CameraActivity>(home, R.id.clCamera)
        val request = shadowOf(camera).lastRequestedPermission
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions.map { it }.toTypedArray(),
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("You denied camera permission", ShadowToast.getTextOfLatestToast())
        assertTrue(camera.isFinishing)
    }

    @Test
    fun deletingOnePhotoAtASpotRedrawsTheMapAndRewritesAutosave() {
        val home = home()
        photograph(home, 2)
        assertTrue(App.waitUntil(20) { home.mMarkerImage.size == 1 && autosavedPhotos() == 2 })
        val photos = home.capturedImagesList.map { it.absolutePath }
        val spot = BaseActivity.mMap!!.projection.toScreenLocation(home.mMarkerImage.values.single().position)
        val mapView = home.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, spot.x.toFloat(), spot.y.toFloat(), 0))
        val started = shadowOf(home).nextStartedActivityForResult
        val viewer = Robolectric.buildActivity(ShowCapturedImageActivity::class.java, started.intent).setup().get()
        assertEquals(2, viewer.findViewById<ViewPager>(R.id.vpCapturedImage)!!.adapter!!.count)
        viewer.findViewById<View>(R.id.ivDelete)!!.performClick()
        viewer.onBackPressed()
        shadowOf(home).receiveResult(started.intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        assertTrue(App.waitUntil { home.capturedImagesList.map { it.absolutePath } == photos.drop(1) })
        assertTrue(App.waitUntil { autosavedPhotos() == 1 && home.mMarkerImage.size == 1 })
        // A photo at a second spot 44 m north, then deleted: the first spot keeps its marker
        val first = home.mMarkerImage.values.single().position
        val there = LatLng(48.8588, 2.2945)
        App.moveTo(there.latitude, there.longitude)
        App.waitUntil { home.currentMarker?.position == there }
        photograph(home, 1)
        assertTrue(App.waitUntil(20) { home.mMarkerImage.size == 2 && autosavedPhotos() == 2 })
        val second = BaseActivity.mMap!!.projection.toScreenLocation(there)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, second.x.toFloat(), second.y.toFloat(), 0))
        val again = shadowOf(home).nextStartedActivityForResult
        val last = Robolectric.buildActivity(ShowCapturedImageActivity::class.java, again.intent).setup().get()
        last.findViewById<View>(R.id.ivDelete)!!.performClick()
        shadowOf(home).receiveResult(again.intent, shadowOf(last).resultCode, shadowOf(last).resultIntent)
        assertTrue(App.waitUntil { autosavedPhotos() == 1 && App.shapes().filterIsInstance<Marker>().filter { it.title == "image" }.map { it.position } == listOf(first) })
    }

    private val sensors = app.getSystemService(SensorManager::class.java)!!

    /** The device faces [degrees] from north: a rotation vector about the vertical axis. */
    private fun face(degrees: Double) = shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)!!).setValues(floatArrayOf(0f, 0f, -sin(Math.toRadians(degrees / 2)).toFloat())).build())

    @Test
    fun compassDialFollowsTheHeadingUntilLocked() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        System.setProperty("robolectric.createActivityContexts", "true") // screens on a display, whose rotation the compass reads
        try {
            val (compass, _) = open<CompassActivity>(home(fix = null), R.id.clCompass) // a fix, through the application's location service, would not reach a screen with a context of its own
            val title = compass.findViewById<TextView>(R.id.tvTitle)!!
            face(90.0)
            App.waitUntil { title.text.endsWith("90° E / 1600 MILS ") }
            assertTrue(title.text.toString(), title.text.endsWith("90° E / 1600 MILS "))
            compass.findViewById<View>(R.id.ivLock)!!.performClick()
            face(180.0)
            App.waitUntil(1) { false }
            assertTrue(title.text.endsWith("90° E / 1600 MILS "))
        } finally {
            System.clearProperty("robolectric.createActivityContexts") // or the later tests' screens would not hear their fixes either
        }
    }

    @Test
    fun navigateToCrosshairsPointsTheNeedleFromMeToTheCrosshair() {
        val home = home()
        val crosshair = LatLng(48.8584, 2.3045)
        BaseActivity.mMap!!.moveCamera(CameraUpdateFactory.newLatLng(crosshair)) // the user pans the map east
        App.waitUntil { BaseHelper.currentGetLatlng() == crosshair && App.idle(home) } // the camera's idle has taken the crosshair
        home.findViewById<View>(R.id.clShareFile)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNavigateToCrossHairs)!!.performClick()
        val asked = gpsListeners()
        val screen = Robolectric.buildActivity(CompassActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val compass = screen.get()
        check(App.waitUntil { gpsListeners() != asked }) { "the compass did not ask for my location" } // a fix before is lost
        App.moveTo(48.8584, 2.2945)
        val needle = compass.findViewById<View>(R.id.ivBlueNeedal)!!
        assertTrue(App.waitUntil { abs(needle.rotation - 90) < 1 })
        assertEquals(View.VISIBLE, needle.visibility)
        val distance = compass.findViewById<TextView>(R.id.tvDistanceTo)!!
        val time = compass.findViewById<TextView>(R.id.tvTimeTo)!!
        assertTrue(distance.text.startsWith("240")) // 733 m = 2405 ft
        assertEquals(compass.getString(R.string.dummy_time), time.text.toString()) // standing still: no time to go
        App.moveTo(48.8584, 2.2945, speed = 30f) // driving at 30 m/s (67 mph)
        assertTrue(App.waitUntil { time.text.toString() != compass.getString(R.string.dummy_time) })
        assertTrue(distance.text.toString(), distance.text.startsWith("240")) // the speed is no distance
        // Back on the map: the closed compass asks for no more fixes, and my marker follows the next one
        screen.pause().stop().destroy()
        assertEquals(asked, gpsListeners())
        App.moveTo(48.86, 2.29)
        assertTrue(App.waitUntil { home.currentMarker?.position == LatLng(48.86, 2.29) })
    }
}
