package com.lannebex.android.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lannebex.android.App
import java.io.ByteArrayOutputStream
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.CameraActivity
import com.lannebex.android.mvp.activities.CompassActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.ShowCapturedImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraCompassTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home(): HomeActivity {
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.moveTo(48.8584, 2.2945)
        App.waitUntil { home.binding.tvMRGS.text.isNotBlank() }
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

    private fun autosavedPhotos() = runBlocking(Dispatchers.IO) {
        DatabaseClient.getInstance(app).appDatabase.autoSaveEventInterface()!!.getAllAutoSaveEvent().sumOf { it.capturedImagesList?.size ?: 0 }
    }

    @Test
    fun photosTakenWithMapToggleOnComeBackAsOneGroupedMarkerAndAreAutosaved() {
        val home = home()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (camera, intent) = open<CameraActivity>(home, R.id.clCamera)
        App.waitUntil(1) { false } // the screen loads its toggle from the DB in the background
        val gallery = shadowOf(app.contentResolver)
        for (id in 1..2) gallery.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id"), ByteArrayOutputStream())
        camera.findViewById<View>(R.id.toggleMagneticCompass)!!.performClick()
        repeat(2) { camera.findViewById<View>(R.id.ivCapture)!!.performClick(); App.waitUntil(1) { false } }
        assertEquals(2, camera.filesDir.listFiles { f -> f.name.startsWith("image") }!!.size)
        assertEquals(2, gallery.insertStatements.size) // and in the gallery
        camera.onBackPressed()
        shadowOf(home).receiveResult(intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertTrue(App.waitUntil { home.mMarkerImage.size == 1 && autosavedPhotos() == 2 })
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
}
