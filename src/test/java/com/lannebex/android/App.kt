package com.lannebex.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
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
import kotlinx.coroutines.job
import java.time.Duration

/** Drives the app under Robolectric as a user would: starts screens, waits for their work, follows where they lead. */
object App {
    private val screens = ArrayList<ActivityController<Activity>>()

    /**
     * Each start is a new process (Robolectric also gives each test a new application in the same
     * JVM): the app's process-wide state (database client, shared lists, map, flags, FileProvider roots) starts afresh;
     * the files and the database stay.
     */
    fun newProcess() {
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
        return open(type, next!!)
    }

    /** Starts [type] with [intent] as Android would (as when another app opens a file with it); [leave] closes it with the rest. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val screen = Robolectric.buildActivity(type, intent)
        @Suppress("UNCHECKED_CAST")
        screens.add(screen as ActivityController<Activity>)
        return screen.setup().get()
    }

    /** Taps [id] on [screen], then follows the screen it opens. */
    fun tap(screen: Activity, id: Int): Activity {
        screen.findViewById<View>(id)!!.performClick()
        return follow(screen)
    }

    /**
     * The user leaves the app: the screens opened through here are closed (an earlier test's too), and with them the
     * work they still had under way in their lifecycle (it would otherwise finish in a later test, on its map and database).
     */
    fun leave() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        waitUntil(1) { false }
    }

    /**
     * Starts the app from SplashActivity with location allowed (the screens opened before are closed first, as when the
     * user left the app, and then the process starts afresh); on a first run acknowledges the notice once it has loaded.
     */
    fun start(): HomeActivity {
        leave()
        newProcess()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var screen = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        if (screen is NoticeOfUseActivity) {
            val notice = screen
            check(waitUntil { loaded(notice) }) { "the notice did not load its settings row" }
            screen = tap(screen, R.id.btnAcknowledge)
        }
        return screen as HomeActivity
    }

    /** [screen]'s field [name], private or not: what a screen has loaded in the background and shows no sign of. */
    fun field(screen: Any, name: String): Any? = screen.javaClass.getDeclaredField(name).run { isAccessible = true; get(screen) }

    /** Whether [notice] has loaded its settings row in the background: Acknowledge writes it back, and throws before. */
    fun loaded(notice: NoticeOfUseActivity): Boolean = field(notice, "basicModel") != null

    /** Whether [screen]'s own background work in coroutines (its lifecycleScope's) has all finished. */
    fun idle(screen: LifecycleOwner): Boolean = screen.lifecycleScope.coroutineContext.job.children.none { it.isActive }

    /**
     * Whether [home] has loaded its settings row and what follows from it: with auto-save on, the auto-saved overlay
     * (setAutoSaveDataInListFromDB empties the map's lists, refills them on a worker thread, and, once a fix is known,
     * moves the camera onto it zoomed out as far as the map goes). Until then a tap that reads the settings throws, and a
     * GPS fix is lost (the location updates start with the settings). Each step of that load starts the next before it
     * ends, all in the screen's lifecycleScope, so the load is over when those have finished.
     */
    fun loaded(home: HomeActivity): Boolean = home.basicModel != null && idle(home)

    /** Waits until [home] is [loaded]. */
    fun awaitLoaded(home: HomeActivity) = check(waitUntil(30) { loaded(home) }) { "the map did not load its settings and auto-saved overlay" }

    /**
     * Gives [home] its first GPS fix at [lat], [lng] once it is [loaded] (a load ending after the fix would move the camera
     * again, zoomed out to 5), and waits until the map has settled there: the camera centred on the fix (the app does that
     * once, on the first fix, at zoom 10), my marker drawn, and what the camera's idle started (the fix's coordinates) done.
     */
    fun firstFix(home: HomeActivity, lat: Double, lng: Double) {
        awaitLoaded(home)
        moveTo(lat, lng)
        val fix = LatLng(lat, lng)
        check(waitUntil(30) { BaseActivity.mMap!!.cameraPosition.target == fix && home.currentMarker != null && idle(home) }) {
            "the map did not settle on the fix: ${BaseActivity.mMap!!.cameraPosition.target}" }
    }

    /** What the stand-in map holds now (markers, lines, areas, circles), in the order they were added. */
    fun shapes(): List<*> = GoogleMap::class.java.getDeclaredField("shapes").run { isAccessible = true; get(BaseActivity.mMap) as List<*> }

    /** Feeds a GPS fix to Android's location service, as the device would: a second after the last. */
    fun moveTo(lat: Double, lng: Double, speed: Float = 0f) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.speed = speed; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }
}
