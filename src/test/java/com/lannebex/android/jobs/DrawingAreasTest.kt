/*
 * Checks the paid drawing, offline map area, share and import features of Home by driving real
 * screens under Robolectric. Each test starts from a fresh database singleton and FileProvider
 * cache, and sets the purchase history before it builds Home. It then sends synthetic taps and
 * strokes, and waits on Room rows that the screens write on their own threads. The unpaid checks
 * use a Home built before any purchase, and the paid checks use a second Home built after
 * bought(). The helpers keep the same order every time: build and settle Home, act, poll until
 * idle, then read back through db() off the main thread.
 */
package com.lannebex.android.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import com.lannebex.android.helper.AES256Encryption
import org.json.JSONObject
import org.junit.Assert.assertTrue
import java.io.File
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.mvp.activities.PaymentOfflineMappingModeActivity
import com.lannebex.android.mvp.dialog.base.OverWiteSaveMapDailog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.AppDatabase
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.PaymentActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DrawingAreasTest {
    /** A fresh install: no database or file roots left from an earlier test in this JVM. */
    @Before
    fun freshInstall() {
        // Nulls the private static singleton by reflection, so the next DatabaseClient.getInstance
        // cannot return an instance that an earlier test in this JVM created.
        DatabaseClient::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) }
        // FileProvider caches its path strategy per authority in this static map, and clearing it
        // makes the provider resolve its roots again against this test's application directories.
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }
    }

    /**
     * Empties both purchase histories after each test, so a purchase set by one test is not seen
     * by the next test's Home.
     */
    @After
    fun unpaid() {
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.INAPP, listOf())
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS, listOf())
    }

    private fun home(): HomeActivity {
        // mMap is static, so it is cleared here; otherwise the wait below would pass at once on
        // the map of the previous Home.
        BaseActivity.mMap = null
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability before App.start, so the new Home sees
        // a connected device.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.firstFix(home, 51.5007, -0.1246) // settled: no late load or first fix moves the camera under a drawing
        return home
    }

    /**
     * Stores one purchase record for the given type, with purchaseTime set to now; the productId
     * is the fixed package prefix followed by [sku].
     */
    private fun bought(type: String, sku: String) = BillingClient.setPurchaseHistoryForTest(type, listOf(
        PurchaseHistoryRecord("""{"productId":"com.appdaddytech.tacticalnav.$sku","purchaseTime":${System.currentTimeMillis()}}""", "")))

    /**
     * Runs [read] on a new single-thread executor and blocks on get(), so Room is never queried
     * from the main thread; an exception thrown by read comes back wrapped in an
     * ExecutionException.
     */
    private fun <T> db(home: HomeActivity, read: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { read(DatabaseClient.getInstance(home).appDatabase) }.get()

    private fun tap(home: HomeActivity, id: Int) {
        App.waitUntil(1) { false } // the drawing bar ignores taps within a second of the last
        home.findViewById<View>(id)!!.performClick()
        App.waitUntil { App.idle(home) } // what the tap started (Cancel reloads the saved lines: the list empties and refills)
    }

    /** A finger drawn across the drawing layer through [points] (pixels), lifted at the last. */
    private fun stroke(home: HomeActivity, vararg points: Pair<Float, Float>) {
        // All events share one down time, and event i is stamped down + i ms. The last point is
        // repeated, so it goes out once as a MOVE and once as the UP. For example, three points
        // become DOWN, MOVE, MOVE, UP, and two points become DOWN, MOVE, UP.
        val down = SystemClock.uptimeMillis()
        (points.toList() + points.last()).forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.size) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val event = MotionEvent.obtain(down, down + i, action, x, y, 0)
            home.binding.flDrawing.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Takes the newest autosave row, which is the last one in the list, and returns its polyline
     * list; it returns an empty list when there is no row or the row has no lines.
     */
    private fun autosavedLines(home: HomeActivity) =
        db(home) { it.autoSaveEventInterface().allAutoSaveEvent.lastOrNull()?.polyline_list.orEmpty() }

    @Test
    fun drawLinesOnceDrawingIsBought() {
        var home = home()
        // Clears earlier starts, so the next lookup sees only the activity that the Draw Line tap
        // starts.
        shadowOf(home).clearNextStartedActivities()
        home.binding.clDrawLine.performClick()
        // Without the purchase, Draw Line opens the payment screen for a result, and the drawing
        // bar stays hidden.
        assertEquals(PaymentActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
        assertEquals(View.GONE, home.binding.layoutDrawing.clInside.visibility)
        shadowOf(home).clearNextStartedActivities()

        bought(BillingClient.SkuType.INAPP, "drawing")
        // A new Home is built after the purchase is set; the unpaid Home above is not reused.
        home = home()
        home.binding.clDrawLine.performClick()
        assertEquals(View.VISIBLE, home.binding.layoutDrawing.clInside.visibility)
        // The projection is captured once, and at() turns pixel points into LatLng with it, so the
        // expected lines only match while the camera does not move.
        val map = BaseActivity.mMap!!.projection // the map holds still while drawing
        val at = { x: Int, y: Int -> map.fromScreenLocation(Point(x, y)) }
        stroke(home, 10f to 10f, 40f to 30f, 60f to 50f) // straight, the stored style: ends only
        // Free form, wide, chosen on the style screen
        val style = App.tap(home, R.id.tvStyle)
        // App.tap returns the style screen; the taps wait until it has loaded the stored style,
        // which is shown by Straight being selected.
        check(App.waitUntil { style.findViewById<View>(R.id.tvStraight)!!.isSelected }) { "the style screen did not load the stored style" }
        style.findViewById<View>(R.id.tvFreeFrom)!!.performClick()
        style.findViewById<View>(R.id.tvWide)!!.performClick()
        style.onBackPressed()
        val chosen = listOf(R.string.free_form, R.string.wide).map(home::getString)
        App.waitUntil { db(home) { it.polylineStyleInterface().polylineStyle.run { listOf(mode, width) } } == chosen } // written on a thread
        // Hands the style screen's result to Home, which then reads the new mode and width back
        // from the database.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, shadowOf(style).resultCode, shadowOf(style).resultIntent)
        App.waitUntil { listOf(App.field(home, "polyLineMode"), App.field(home, "polyLineWidth")) == listOf(chosen[0], 15f) } // Home reads it back on a thread
        stroke(home, 100f to 100f, 120f to 150f, 130f to 170f)
        stroke(home, 5f to 200f, 50f to 250f)
        // Undo removes the last stroke, the one from (5,200) to (50,250), so two lines remain
        // before Save.
        tap(home, R.id.tvUndoPolyLine)
        tap(home, R.id.tvSave)
        App.waitUntil { autosavedLines(home).size == 2 }
        val lines = home.globalPolyLineList
        // The first stroke was drawn straight, so only its ends (10,10) and (60,50) remain; the
        // second was drawn free form, so all three of its points remain.
        assertEquals(listOf(listOf(at(10, 10), at(60, 50)), listOf(at(100, 100), at(120, 150), at(130, 170))), lines.map { it.arrayListPolyLine })
        // The two widths show the style change: the stored style gives 10, and Wide gives 15 for
        // the line drawn after it.
        assertEquals(listOf(10f, 15f), lines.map { it.width })
        // The autosave row must hold the same points as the in-memory list, in the same order.
        assertEquals(lines.map { it.arrayListPolyLine }, autosavedLines(home).map { it.arrayListPolyLine })
        assertEquals(View.GONE, home.binding.layoutDrawing.clInside.visibility)
        // Cancel drops the strokes not saved yet
        home.binding.clDrawLine.performClick()
        stroke(home, 200f to 10f, 250f to 60f)
        tap(home, R.id.tvCancel)
        // The stroke drawn after reopening was not saved, so Cancel leaves the two saved lines.
        assertEquals(2, home.globalPolyLineList.size)
        assertEquals(View.GONE, home.binding.layoutDrawing.clInside.visibility)
    }

    /**
     * Acts on whichever dialog was shown last. When [text] is given it is typed into the area name
     * field first, so an empty string clears the name.
     */
    private fun dialogTap(id: Int, text: String? = null) {
        val dialog = ShadowDialog.getLatestDialog()
        if (text != null) dialog.findViewById<EditText>(R.id.etAreaName)!!.setText(text)
        dialog.findViewById<View>(id)!!.performClick()
        App.waitUntil(1) { false }
    }

    /** A finger tap on the map's view at [at], coming through the screen above it. */
    private fun tapMap(home: HomeActivity, at: LatLng) {
        val p = BaseActivity.mMap!!.projection.toScreenLocation(at)
        val map = home.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // The event is sent to the root, not to the map, so the map point is shifted by the map's
        // window offset minus the root's. For example, with the map at window y 120 and the root
        // at y 0, a map point at y 100 is sent at y 220.
        val (mapAt, rootAt) = IntArray(2).also { map.getLocationInWindow(it) } to IntArray(2).also { home.binding.root.getLocationInWindow(it) }
        val x = p.x + mapAt[0] - rootAt[0] + 0f
        val y = p.y + mapAt[1] - rootAt[1] + 0f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(down, down, action, x, y, 0).also { home.binding.root.dispatchTouchEvent(it) }.recycle()
        App.waitUntil(1) { false }
    }

    /**
     * Formats to four decimals, so points compare equal after their round trip through the
     * database and the map, instead of exactly.
     */
    private fun LatLng.near() = "%.4f %.4f".format(latitude, longitude)

    /**
     * Reads every saved map row.
     */
    private fun savedMaps(home: HomeActivity) = db(home) { it.managePinDrawingInterface().allPinDrawing }

    @Test
    fun saveMapAreasOnceOfflineMapsAreSubscribed() {
        var home = home()
        shadowOf(home).clearNextStartedActivities()
        home.binding.clOfflineNewMap.performClick()
        // Without the subscription, the offline map button opens the offline mapping payment
        // screen instead of the New Map dialog.
        assertEquals(PaymentOfflineMappingModeActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
        shadowOf(home).clearNextStartedActivities()

        // The monthly offline mapping subscription is bought, and a new Home is built after it.
        bought(BillingClient.SkuType.SUBS, "offlinemappingforonemonth")
        home = home()
        home.binding.clOfflineNewMap.performClick()
        dialogTap(R.id.tvNewMap)
        assertEquals(View.VISIBLE, home.binding.layoutDrawArea.clInside.visibility)
        // Add area and then Draw Area put the map in corner-tapping mode.
        home.binding.ivAddMapArea.performClick()
        dialogTap(R.id.tvDrawArea)
        val p = BaseActivity.mMap!!.projection
        val corners = listOf(40 to 100, 120 to 100, 80 to 190).map { (x, y) -> p.fromScreenLocation(Point(x, y)) } // below the header bar
        val c = corners[0]
        // Taps the three corners in order.
        corners.forEach { tapMap(home, it) }
        tapMap(home, c) // the first corner again closes the area
        // The name typed here is the area's name; the map itself is saved later as "Ridge".
        dialogTap(R.id.tvSaveDialog, "North field")
        home.binding.layoutDrawArea.tvSaveMapDrawArea.performClick()
        // An empty name is refused with a toast and nothing is saved, so the same prompt takes the
        // next name.
        dialogTap(R.id.tvSaveDialog, "") // mistake: no name
        assertEquals("You can't save area with blank name", ShadowToast.getTextOfLatestToast())
        dialogTap(R.id.tvSaveDialog, "Ridge")
        App.waitUntil { savedMaps(home).isNotEmpty() }
        val saved = savedMaps(home).single()
        assertEquals("Ridge", saved.save_map)
        // Expects one area with exactly its three corners in tap order; the closing tap on the
        // first corner is not stored as a fourth point.
        assertEquals(listOf(corners.map { it.near() }), saved.pinDrawingListModel!!.map { area -> area.map { LatLng(it.lat, it.lng).near() } })
        // The same name again asks before it overwrites
        home.binding.layoutDrawArea.tvSaveMapDrawArea.performClick()
        dialogTap(R.id.tvSaveDialog, "Ridge")
        // Saving under an existing name shows the overwrite dialog, and its confirm button has the
        // same id as the save button.
        App.waitUntil { ShadowDialog.getLatestDialog() is OverWiteSaveMapDailog }
        dialogTap(R.id.tvSaveDialog)
        App.waitUntil { savedMaps(home).singleOrNull()?.id.let { it != null && it != saved.id } } // deleted and written again, on a thread
        // After the overwrite there is still only one map named Ridge, not two.
        assertEquals(listOf("Ridge"), savedMaps(home).map { it.save_map })
        home.binding.layoutDrawArea.tvExitDrawArea.performClick()
        // Exit asks for confirmation, and Yes hides the area bar.
        dialogTap(R.id.tvYesExit)
        assertEquals(View.GONE, home.binding.layoutDrawArea.clInside.visibility)
    }

    /** Home with drawing bought and two lines drawn and saved. */
    private fun homeWithLines(): HomeActivity {
        // The purchase must be set before home(), because the Home built here is the one that
        // draws.
        bought(BillingClient.SkuType.INAPP, "drawing")
        val home = home()
        home.binding.clDrawLine.performClick()
        stroke(home, 10f to 10f, 60f to 50f)
        stroke(home, 100f to 100f, 130f to 170f)
        tap(home, R.id.tvSave)
        App.waitUntil { autosavedLines(home).size == 2 }
        return home
    }

    /**
     * Opens the share dialog, picks option [id] and polls until the app starts an activity.
     * nextStartedActivity removes that activity from the queue, so each call sees only its own
     * start.
     */
    private fun share(home: HomeActivity, id: Int): Intent {
        shadowOf(home).clearNextStartedActivities()
        home.binding.clShareFile.performClick()
        dialogTap(id)
        var sent: Intent? = null
        App.waitUntil { sent = shadowOf(home).nextStartedActivity; sent != null }
        return sent!!
    }

    @Test
    fun shareAScreenshotAndTheOverlays() {
        val home = homeWithLines()
        val chooser = share(home, R.id.tvScreenShort)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val image = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", image.type)
        val uri = image.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.lannebex.android.provider", uri.authority)
        // The screenshot is written to a fixed name in the external cache's my_images folder, and
        // the bytes read through the provider must equal that file's bytes.
        val file = File(home.externalCacheDir, "my_images/Image_123.png")
        assertTrue(file.length() > 0)
        assertEquals(file.readBytes().toList(), home.contentResolver.openInputStream(uri)!!.readBytes().toList())
        // The text/SMS option sends a JPEG of the window through the same provider
        shadowOf(home).clearNextStartedActivities()
        // Calls the share handler directly with the text/SMS code, without going through the
        // dialog.
        home.onShareClick(CodesConstants.RC_DIALOG_TEXTSMS_SHARE)
        val jpeg = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.lannebex.android.provider", jpeg.authority)
        assertTrue(home.contentResolver.openInputStream(jpeg)!!.readBytes().isNotEmpty())

        val sent = share(home, R.id.tvCurrentOverLays)
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The overlays file is encrypted, so it is decrypted with AES256Encryption and parsed as
        // JSON.
        val event = JSONObject(AES256Encryption.decryptTheData("REPLACE_WITH_KEY".toByteArray(),
            home.contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.readBytes()))
        assertEquals("UNTITLED", event.getString("name"))
        // The event carries the two lines drawn by homeWithLines, under the name UNTITLED.
        assertEquals(2, event.getJSONArray("drawings").length())
    }

    /**
     * Starts a fresh Home with ACTION_VIEW on [uri], as opening the shared file from another app
     * would.
     */
    private fun open(uri: Uri) = App.open(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, uri))

    @Test
    fun importASharedEventFile() {
        val sender = homeWithLines()
        // The sender's lines are kept at four decimals, for comparison with the receiving Home.
        val drawn = sender.globalPolyLineList.map { line -> line.arrayListPolyLine!!.map { it.near() } }
        val uri = share(sender, R.id.tvCurrentOverLays).getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file opened on a phone with nothing on it, the app not running
        db(sender) { it.autoSaveEventInterface().reset(it.autoSaveEventInterface().allAutoSaveEvent) }
        // Clears the sender's static map, so the imported Home sets up its own.
        BaseActivity.mMap = null
        val home = open(uri)
        // The import is complete once autosave holds the file's two lines.
        App.waitUntil { autosavedLines(home).size == 2 }
        assertEquals(drawn, home.globalPolyLineList.map { line -> line.arrayListPolyLine!!.map { it.near() } })
        assertEquals(drawn, autosavedLines(home).map { line -> line.arrayListPolyLine!!.map { it.near() } })
        // Mistake: a zipped file
        val zip = File(home.externalCacheDir, "my_images/event.zip").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        open(FileProvider.getUriForFile(home, "com.lannebex.android.provider", zip))
        App.waitUntil { ShadowToast.getTextOfLatestToast() == "Please extract the file before use." }
        assertEquals("Please extract the file before use.", ShadowToast.getTextOfLatestToast())
    }
}
