package com.lannebex.android.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.App
import com.lannebex.android.mvp.models.ImageCapturedModel
import java.io.File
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

    @Test
    fun deletingOnePhotoAtASpotRedrawsTheMapAndRewritesAutosave() {
        App.start() // first run seeds the autosave row; the photos are what an earlier run left in it
        val photos = listOf(48.8584 to 2.2945, 48.8584 to 2.2945, 48.9500 to 2.2945).mapIndexed { i, (lat, lng) ->
            val file = File(app.filesDir, "image$i.jpg")
            file.outputStream().use { Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            ImageCapturedModel(file.path, lat = lat, lng = lng)
        }
        runBlocking(Dispatchers.IO) {
            val dao = DatabaseClient.getInstance(app).appDatabase.autoSaveEventInterface()!!
            dao.updateAutoSaveEvent(dao.getAllAutoSaveEvent().single().apply { capturedImagesList = photos })
        }
        val home = home()
        assertTrue(App.waitUntil { home.mMarkerImage.size == 2 })
        println("CAM " + home.capturedImagesList.size + " " + (home.capturedImagesList === BaseActivity.imageCapturedsArrayList))
        val spot = BaseActivity.mMap!!.projection.toScreenLocation(LatLng(48.8584, 2.2945))
        val mapView = home.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, spot.x.toFloat(), spot.y.toFloat(), 0))
        val started = shadowOf(home).nextStartedActivityForResult
        val viewer = Robolectric.buildActivity(ShowCapturedImageActivity::class.java, started.intent).setup().get()
        assertEquals(2, viewer.findViewById<ViewPager>(R.id.vpCapturedImage)!!.adapter!!.count)
        viewer.findViewById<View>(R.id.ivDelete)!!.performClick()
        viewer.onBackPressed()
        shadowOf(home).receiveResult(started.intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        assertEquals(listOf(photos[1].absolutePath, photos[2].absolutePath), home.capturedImagesList.map { it.absolutePath })
        assertTrue(App.waitUntil { autosavedPhotos() == 2 })
    }
}
