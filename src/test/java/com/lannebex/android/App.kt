package com.lannebex.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.content.FileProvider
import com.lannebex.android.constants.AppConst
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.NoticeOfUseActivity
import com.lannebex.android.mvp.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives the app under Robolectric as a user would: starts screens, waits for their work, follows where they lead. */
object App {
    private var process: Application? = null
    private val screens = ArrayList<ActivityController<Activity>>()

    /**
     * Each start is a new process (Robolectric also gives each test a new application in the same
     * JVM): the app's process-wide state (database client, shared lists, map, flags, FileProvider roots) starts afresh;
     * the files and the database stay.
     */
    private fun newProcess() {
        val app = RuntimeEnvironment.getApplication()
        if (app !== process) screens.clear()
        process = app
        DatabaseClient::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        BaseHelper.mFusedLocationClient = null
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        BaseActivity.mMap = null
        BaseActivity.pinsWayPointArrayList = ArrayList()
        BaseActivity.polyLinesArrayList = ArrayList()
        BaseActivity.imageCapturedsArrayList = ArrayList()
        HomeActivity.capturedImagesForIntent = ArrayList()
        HomeActivity.pinsListDataForIntent = ArrayList()
        HomeActivity.globalPolyLineListForIntent = ArrayList()
        AppConst.KEY.NAVIGATE_TO_CURRENT = 1
        AppConst.KEY.LOCK_COMPASS_NEDEEL = false
        AppConst.KEY.TYPE_FULL_MGRS = ""
        AppConst.KEY.RESTORE_DATA_FORM_FOLDER = false
    }

    /** Runs the main looper and lets the app's own threads work until [done] holds or [seconds] pass. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits for [from] to start another screen and starts that one as Android would. */
    fun follow(from: Activity): Activity {
        var next: Intent? = null
        check(waitUntil { next = shadowOf(from).nextStartedActivity; next != null }) { "${from.javaClass.simpleName} started nothing" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).also { screens.add(it) }.setup().get()
    }

    /** Taps [id] on [screen], then follows the screen it opens. */
    fun tap(screen: Activity, id: Int): Activity {
        screen.findViewById<View>(id)!!.performClick()
        return follow(screen)
    }

    /** The user leaves the app: the screens a test opened are closed. */
    fun leave() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        waitUntil(1) { false }
    }

    /**
     * Starts the app from SplashActivity with location allowed (the screens a test opened before
     * are closed first, as when the user left the app); on a first run acknowledges the notice.
     */
    fun start(): HomeActivity {
        newProcess()
        leave()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var screen = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        if (screen is NoticeOfUseActivity) {
            waitUntil(1) { false } // the notice loads its settings row in the background
            screen = tap(screen, R.id.btnAcknowledge)
        }
        return screen as HomeActivity
    }

    /** Feeds a GPS fix to Android's location service, as the device would: a second after the last. */
    fun moveTo(lat: Double, lng: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }
}
