/*
 * Drives the home map screen under Robolectric to drop, inspect, edit, move and delete waypoints,
 * measure with the ruler and toggle the MGRS grid and night mode, checking both the screen and
 * what Room saves. Each test starts from a cleared DatabaseClient singleton and a home screen
 * whose map exists and has its first location fix. Touches are MotionEvents in screen pixels,
 * converted from LatLng through the map's projection and dispatched to the map wrapper. Waypoints
 * are added by working the icon screen and handing its result back to Home by hand, and saved
 * waypoints are read from the autosave table on a worker thread.
 */
package com.lannebex.android.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.database.AppDatabase
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.CompassActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.LocationIconsActivity
import com.lannebex.android.mvp.dialog.FirstTimeRulerAlert
import com.lannebex.android.mvp.dialog.RulerDialogAlert
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WaypointsTest {
    /** A new install in a new process: the database opens afresh in this test's data folder. */
    @Before
    fun freshInstall() = DatabaseClient::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) }

    /**
     * Clears the drawing purchase that measureWithTheRuler puts in history.
     */
    @After
    fun unpaid() = BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.INAPP, listOf())

    /**
     * Each call starts a new Home and waits for the map and its first fix, so a test can call it
     * again to check what a later start restores.
     */
    private fun home(): HomeActivity {
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.firstFix(home, 51.5007, -0.1246) // the settings row loaded (night mode reads it) and the map settled on me
        return home
    }

    /**
     * findViewById that fails at once with a null error when the id is not on the screen.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /** Room refuses the main thread: reads on a worker. */
    private fun <T> db(home: HomeActivity, read: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { read(DatabaseClient.getInstance(home).appDatabase) }.get()

    /**
     * Flattens the waypoints of every autosave row; an empty list means no waypoint is saved.
     */
    private fun autosaved(home: HomeActivity) =
        db(home) { it.autoSaveEventInterface().allAutoSaveEvent.flatMap { e -> e.wayPointList.orEmpty() } }

    /** On the icon screen (opened from the drawer unless given): picks the first icon of the [n]th category, types [label], taps Add; hands the result back to Home. */
    private fun addWaypoint(home: HomeActivity, n: Int, label: String?, icons: Activity = App.tap(home, R.id.clLocationIcons)) {
        // Waits until row n of the icon list is bound, since findViewHolderForAdapterPosition
        // returns null before layout.
        App.waitUntil { icons.findViewById<RecyclerView>(R.id.rvLocationMarker)?.findViewHolderForAdapterPosition(n) != null }
        icons.find<RecyclerView>(R.id.rvLocationMarker).findViewHolderForAdapterPosition(n)!!.itemView
            .findViewById<View>(R.id.ivLocationPin)!!.performClick()
        // A null label leaves the field as it is; with no label, the dropped pin's title is its
        // icon path, as dropWaypointsAtTheCrosshair checks.
        if (label != null) icons.find<EditText>(R.id.tvLocationMarker).setText(label)
        icons.find<View>(R.id.tvAdd).performClick()
        val shadow = shadowOf(icons)
        // The icon screen's result code and intent are delivered to Home by hand, as Robolectric
        // does not return them itself.
        shadowOf(home).receiveResult(Intent(home, LocationIconsActivity::class.java), shadow.resultCode, shadow.resultIntent)
    }

    /**
     * Each event is recycled after dispatch; passing the same down time ties a down, its moves and
     * its up into one gesture.
     */
    private fun touch(home: HomeActivity, x: Float, y: Float, action: Int, down: Long, at: Long = down) {
        val event = MotionEvent.obtain(down, at, action, x, y, 0)
        home.binding.mapWrapper.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A finger on the map's view at [at]: a tap, or held [hold] ms then moved to [to] and lifted. */
    private fun press(home: HomeActivity, at: LatLng, hold: Long = 0, to: LatLng = at) {
        val p = BaseActivity.mMap!!.projection.toScreenLocation(at)
        val q = BaseActivity.mMap!!.projection.toScreenLocation(to)
        val down = SystemClock.uptimeMillis()
        touch(home, p.x.toFloat(), p.y.toFloat(), MotionEvent.ACTION_DOWN, down)
        // With a hold the main looper runs forward hold ms between down and move, so long-press
        // timers fire before the finger moves; with no hold it is a plain tap.
        if (hold > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
            touch(home, q.x.toFloat(), q.y.toFloat(), MotionEvent.ACTION_MOVE, down, SystemClock.uptimeMillis())
        }
        touch(home, q.x.toFloat(), q.y.toFloat(), MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis())
        App.waitUntil(1) { false }
    }

    /**
     * Home's private info window view, read by reflection.
     */
    private fun infoWindow(home: HomeActivity) =
        HomeActivity::class.java.getDeclaredField("markerInfoWindow").apply { isAccessible = true }.get(home) as ViewGroup

    /** Presses [id] in the info window shown above the pin at [pin], through the map's wrapper, for [hold] ms. */
    private fun pressInWindow(home: HomeActivity, pin: LatLng, id: Int, hold: Long = 0) {
        val window = infoWindow(home)
        val button = window.findViewById<View>(id)!!
        var x = button.width / 2f
        var y = button.height / 2f
        var v: View = button
        // Adds each view's left and top up to the window, giving the button's centre in window
        // coordinates.
        while (v !== window) { x += v.left; y += v.top; v = v.parent as View }
        val p = BaseActivity.mMap!!.projection.toScreenLocation(pin)
        // 20 dp in pixels rounded: at density 2 this is (40 + 0.5).toInt() = 40 px.
        val offset = (home.resources.displayMetrics.density * 20f + 0.5f).toInt()
        // Places the window centred over the pin's screen point with its bottom 20 dp above it,
        // and moves the button's point by the same amount.
        x += p.x - window.width / 2
        y += p.y - window.height - offset
        val down = SystemClock.uptimeMillis()
        touch(home, x, y, MotionEvent.ACTION_DOWN, down)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        // The up lands at down + hold + 1, so the press lasts just over hold ms.
        touch(home, x, y, MotionEvent.ACTION_UP, down, down + hold + 1)
    }

    @Test
    fun dropWaypointsAtTheCrosshair() {
        val home = home()
        // The crosshair position, where new waypoints are dropped.
        val target = BaseActivity.mMap!!.cameraPosition.target
        addWaypoint(home, 0, "Camp")
        // The second waypoint has no label.
        addWaypoint(home, 1, null)
        App.waitUntil { autosaved(home).size == 2 }
        assertEquals(2, home.pinsList.size)
        assertEquals("Camp", home.pinsList[0].title)
        assertEquals(target.latitude, home.pinsList[0].lat, 1e-9)
        // The pin keeps the grid text shown on screen at the time it was dropped.
        assertEquals(home.binding.tvMRGS.text.toString(), home.pinsList[0].mgrs)
        // The unlabelled pin is saved with its icon path as its title.
        assertEquals(listOf("Camp", home.pinsList[1].imagePath), autosaved(home).map { it.title })
        // Mistake: Add without choosing an icon closes the screen and drops nothing.
        val icons = App.tap(home, R.id.clLocationIcons)
        icons.find<View>(R.id.tvAdd).performClick()
        assertEquals(true, icons.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(icons).resultCode)
    }

    @Test
    fun inspectEditNavigateAndDeleteAWaypoint() {
        val home = home()
        // The crosshair before walking off; the pin will be dropped here.
        val pin = BaseActivity.mMap!!.cameraPosition.target
        App.moveTo(51.51, -0.1246) // I walk off; the pin goes where the crosshair stays
        addWaypoint(home, 0, "Camp")
        App.waitUntil { home.mMarker.isNotEmpty() }
        val east = LatLng(51.51, -0.11)
        BaseActivity.mMap!!.moveCamera(CameraUpdateFactory.newLatLng(east)) // the user pans the map east of me
        App.waitUntil { BaseHelper.currentGetLatlng() == east && App.idle(home) } // the camera's idle has taken the crosshair
        // Tapping the pin opens the info window that the following checks read.
        press(home, pin)
        val window = infoWindow(home)
        assertEquals("Camp", window.findViewById<TextView>(R.id.tvTitleName)!!.text.toString())
        assertTrue(window.findViewById<TextView>(R.id.tvDegreeMiles)!!.text.endsWith(" / 3200 MILS")) // the pin is due south of me
        val grid = window.findViewById<TextView>(R.id.tvMgrsUtm)!!.text.toString()
        // Compared without spaces, since the window and the model may space the grid text
        // differently.
        assertEquals(home.pinsList[0].mgrs.replace(" ", ""), grid.replace(" ", ""))
        // A 600 ms press on the grid text copies it to the clipboard.
        pressInWindow(home, pin, R.id.tvMgrsUtm, 600)
        assertEquals(grid, home.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        pressInWindow(home, pin, R.id.ibNav)
        val nav = shadowOf(home).nextStartedActivity
        assertEquals(CompassActivity::class.java.name, nav.component!!.className)
        // The compass screen gets a mode extra and the pin's coordinates.
        assertEquals("compas_activity", nav.getStringExtra("blue_needle"))
        assertEquals(pin.latitude, nav.getDoubleExtra("pin_lat", 0.0), 1e-9)
        assertEquals(pin.longitude, nav.getDoubleExtra("pin_long", 0.0), 1e-9)
        // The gear opens the icon screen on this pin; another icon replaces it in place.
        pressInWindow(home, pin, R.id.ibSetting)
        val edit = App.follow(home)
        assertEquals("Camp", edit.find<EditText>(R.id.tvLocationMarker).text.toString())
        // The edit uses the screen opened by the gear rather than a new one from the drawer.
        addWaypoint(home, 1, "Camp 2", edit)
        // Only "Camp 2" is saved, so the edit replaced the pin instead of adding another one.
        App.waitUntil { autosaved(home).map { it.title } == listOf("Camp 2") }
        assertEquals(1, home.pinsList.size)
        assertEquals(pin.latitude, home.pinsList[0].lat, 1e-9)
        // The marker on the map carries the new icon path as its title.
        assertEquals(home.pinsList[0].imagePath, home.mMarker.values.single().title)
        App.waitUntil(1) { false } // the close button ignores taps within a second of the last
        press(home, pin)
        // The close button deletes the pin, from the screen and from the autosave table.
        pressInWindow(home, pin, R.id.ivClose)
        App.waitUntil { autosaved(home).isEmpty() }
        assertEquals(0, home.pinsList.size)
        assertEquals(0, autosaved(home).size)
    }

    @Test
    fun moveAWaypoint() {
        val home = home()
        val pin = BaseActivity.mMap!!.cameraPosition.target
        App.moveTo(51.51, -0.1246)
        addWaypoint(home, 0, "Camp")
        App.waitUntil { home.mMarker.isNotEmpty() }
        val p = BaseActivity.mMap!!.projection.toScreenLocation(pin)
        // A point 60 px below the pin on screen, converted back to a position.
        val there = BaseActivity.mMap!!.projection.fromScreenLocation(Point(p.x, p.y + 60))
        // A 600 ms hold starts the drag; the move carries the pin there and shows the drag bar.
        press(home, pin, 600, there)
        assertEquals(View.VISIBLE, home.binding.clDragWaypoint.visibility)
        assertEquals(there.latitude, home.pinsList[0].lat, 1e-9)
        // The grid text is recomputed for the new position with five-digit precision.
        assertEquals(BaseHelper.getMgrs(there).format(5), home.pinsList[0].mgrs)
        // Done saves the new position and hides the drag bar.
        home.binding.layoutMarkerOperation.clDragDone.performClick()
        App.waitUntil { autosaved(home).singleOrNull()?.lat == there.latitude }
        assertEquals(there.latitude, autosaved(home).single().lat, 1e-9)
        assertEquals(View.GONE, home.binding.clDragWaypoint.visibility)
        // A second move is taken back with undo
        press(home, there, 600, pin)
        assertEquals(View.VISIBLE, home.binding.clDragWaypoint.visibility)
        home.binding.layoutMarkerOperation.clDragUndo.performClick()
        App.waitUntil { home.pinsList.firstOrNull()?.lat == there.latitude }
        assertEquals(View.GONE, home.binding.clDragWaypoint.visibility)
        assertEquals(there.latitude, home.pinsList[0].lat, 1e-9)
    }

    @Test
    fun measureWithTheRuler() {
        var home = home()
        home.binding.clrular.performClick()
        // The first press on the ruler shows the first-time alert.
        val first = ShadowDialog.getLatestDialog() as FirstTimeRulerAlert
        // Do-not-show-again stores false under the ruler's preference key.
        first.findViewById<View>(R.id.tvDonotShowAgain)!!.performClick()
        assertEquals(false, home.getSharedPreferences("RulerDialogControlFile", 0).getBoolean("first_time_ruler_alert", true))
        assertEquals(View.VISIBLE, home.binding.clToolbarRularConst.visibility)
        val c = BaseActivity.mMap!!.projection.toScreenLocation(BaseActivity.mMap!!.cameraPosition.target)
        // Points 80 px above and below the centre lie on one north-south line, so the ruler from a
        // to b points due south, 3200 mils.
        val a = BaseActivity.mMap!!.projection.fromScreenLocation(Point(c.x, c.y - 80))
        val b = BaseActivity.mMap!!.projection.fromScreenLocation(Point(c.x, c.y + 80))
        press(home, a)
        press(home, b)
        val metres = FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0]
        val dis = home.binding.clToolbarRular.tvStyleDis.text.toString()
        assertTrue(dis, dis.startsWith("DIS: ") && dis.endsWith("mi")) // over a mile: miles (imperial by default)
        // The shown value is compared with the true distance in miles (1609.344 m each), allowing
        // a 1% difference.
        assertEquals(metres / 1609.344, Regex("[0-9.]+").find(dis)!!.value.toDouble(), metres / 1609.344 * 0.01)
        assertEquals("DIR: 3200 MILS", home.binding.clToolbarRular.tvStyleDir.text.toString())
        // Mistake: the ruler while drawing lines only warns.
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.INAPP, listOf(PurchaseHistoryRecord(
            """{"productId":"com.appdaddytech.tacticalnav.drawing","purchaseTime":${System.currentTimeMillis()}}""", "")))
        // The network is marked as having internet, as Play billing and the drawer's gated items
        // need.
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A new Home picks up the purchase history at start.
        home = home()
        App.waitUntil { home.binding.clDrawLine.alpha == 0.9f } // the purchase history opens drawing
        home.binding.clDrawLine.performClick()
        assertEquals(View.VISIBLE, home.binding.layoutDrawing.root.visibility)
        home.binding.clrular.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RulerDialogAlert)
        // While drawing, the ruler only shows its alert and its toolbar stays hidden.
        assertEquals(View.GONE, home.binding.clToolbarRularConst.visibility)
    }

    @Test
    fun mgrsGridToggleIsSavedAndRestored() {
        var home = home()
        // The resource id the grid button's background drawable was created from, through its
        // Robolectric shadow.
        fun icon() = shadowOf(home.binding.clGridLine.background).createdFromResId
        App.waitUntil { icon() == R.drawable.ic_icon_grid } // off, as first set up
        home.binding.clGridLine.performClick()
        assertEquals(R.drawable.ic_grid_cyan, icon())
        // Room stores the toggle as 1 when the grid is on and 0 when it is off.
        App.waitUntil { db(home) { it.gridLineInterface().getGetValue().selectGridMenu } == 1 }
        home = home() // a later start shows the grid again
        App.waitUntil { icon() == R.drawable.ic_grid_cyan }
        assertEquals(R.drawable.ic_grid_cyan, icon())
        home.binding.clGridLine.performClick()
        // Turning the grid off writes 0 and brings back the plain icon.
        App.waitUntil { db(home) { it.gridLineInterface().getGetValue().selectGridMenu } == 0 }
        assertEquals(R.drawable.ic_icon_grid, icon())
    }

    @Test
    fun nightModeIsSavedAndCoversTheScreens() {
        val home = home()
        // Counts the children of v carrying the red overlay id; 1 means night mode covers that
        // view.
        fun red(v: ViewGroup) = (0 until v.childCount).count { v.getChildAt(it).id == R.id.view_red }
        // The night mode flag in the saved settings row, read on a worker.
        fun saved() = db(home) { it.basicSettings().allSettings!!.nightModeActivate }
        home.binding.clNightMode.performClick()
        App.waitUntil { saved() == 1 }
        assertEquals(1, red(home.find(R.id.clHomeRootMain)))
        assertEquals(1, red(home.binding.layoutDrawer11))
        val icons = App.tap(home, R.id.clLocationIcons)
        // The icon screen opened afterwards also gets the overlay, once it has read the setting.
        App.waitUntil { red(icons.find(R.id.clRoot)) == 1 }
        assertEquals(1, red(icons.find(R.id.clRoot)))
        home.binding.clNightMode.performClick()
        App.waitUntil { saved() == 0 }
        // Turning night mode off removes the overlay from the home screen and the drawer.
        assertEquals(0, red(home.find(R.id.clHomeRootMain)))
        assertEquals(0, red(home.binding.layoutDrawer11))
    }
}
