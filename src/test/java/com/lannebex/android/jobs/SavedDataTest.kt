/*
 * Drives the app's folder, offline-map and backup screens under Robolectric against a Room
 * database seeded directly, checking that saved events and map areas can be shared and reopened,
 * listed, opened, swipe-deleted and cleared, and written to JSON files and then restored through a
 * folder picker. Each test first clears DatabaseClient's singleton so the database reopens for
 * that test's application. It then builds rows with the pin, line, photo, event and area helpers
 * and inserts them off the main thread through io. The screens are worked with taps, finger swipes
 * and dialog buttons, and the results are read back from the database, started intents, toasts and
 * the shapes on the map. The nested Documents provider serves the test's own files so the
 * restore's folder picker can list and read them.
 */
package com.lannebex.android.jobs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.SystemClock
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.BackUpAndRestoreActivity
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.ManageWayPointActivity
import com.lannebex.android.mvp.activities.OfflineMapActivity
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import kotlin.math.abs

/** Events and map areas saved, shared, browsed, deleted, backed up and restored. */
@RunWith(RobolectricTestRunner::class)
class SavedDataTest {
    /**
     * Read on each access rather than stored, because Robolectric gives each test a new
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Goes through getInstance on each access, so after freshDatabase has cleared the singleton
     * the next access builds a client for the current application.
     */
    private val db get() = DatabaseClient.getInstance(app).appDatabase

    /**
     * Must run before anything touches db; the field is cleared by reflection, so the next
     * getInstance call creates a new client.
     */
    @Before
    fun freshDatabase() {
        // The app's DatabaseClient is a process singleton; each test's app gets its own files.
        DatabaseClient::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The coordinate holds the numbers as strings and the grid text embeds the latitude, so
     * pin("Camp", "StandardPin1", 51.50, -0.12) gets coordinate ("51.5", "-0.12") and mgrs "30U XC
     * 51.5".
     */
    private fun pin(title: String, icon: String, lat: Double, lng: Double) = MarkerModel(app).apply {
        this.title = title; imagePath = icon; this.lat = lat; this.lng = lng
        coordinate = CoordinateModel("$lat", "$lng"); mgrs = "30U XC $lat"
    }

    /**
     * Every line built here shares colour, width 10, style 1, opacity 100 and a distance of 1.5;
     * only the points differ.
     */
    private fun line(vararg p: LatLng) = PolylineModel(p.toList(), "#ffff0000", 10f, distance = 1.5, polyLineStyle = 1).apply { colorOpacity = 100 }

    /**
     * Writes a real 8 by 8 JPEG into the app's files folder so the share and backup code have an
     * actual file at the model's path.
     */
    private fun photo(name: String, lat: Double, lng: Double): ImageCapturedModel {
        val file = File(app.filesDir, "$name.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return ImageCapturedModel(file.absolutePath, lat = lat, lng = lng)
    }

    /** A saved event: three waypoints, two lines, photos at two spots. */
    private fun event(name: String) = ManagePolyLineModel().apply {
        // The folder name is the event's name; the share file, the backup file names and the
        // restore check all use it.
        folder_name = name
        // The share test looks for these three titles among the map markers' snippets.
        wayPointList = listOf(pin("Camp", "StandardPin1", 51.50, -0.12), pin("Well", "Target2", 51.51, -0.13), pin("Ridge", "StandardPin3", 51.52, -0.11))
        // Two lines, of two and three points; the share, open and restore checks each count 2.
        polyline_list = listOf(line(LatLng(51.50, -0.12), LatLng(51.51, -0.13)), line(LatLng(51.51, -0.13), LatLng(51.52, -0.11), LatLng(51.53, -0.10)))
        // The first two photos share one spot and the third has its own, so there are three photos
        // at two spots; the backup test expects 2 entries in the JSON "photos" array.
        capturedImagesList = listOf(photo("$name-a", 51.505, -0.12), photo("$name-b", 51.505, -0.12), photo("$name-c", 51.53, -0.10))
    }

    /** A saved map area: one triangle. */
    private fun area(name: String, lat: Double) = ManagePinDrawingModel().apply {
        // No photos or plain drawings; the triangle is the single list of corners in
        // pinDrawingListModel.
        save_map = name; currentLat = lat; currentLng = -0.12; capturedImagesList = listOf(); pinDrawingList = listOf()
        // Corner offsets d = 0, 0.01 and 0.02 give longitudes -0.12, -0.115 and -0.10 (d*d*50 is
        // 0, 0.005 and 0.02). For lat 53.0 the latitudes run 53.0 to 53.02, so the midpoint is
        // 53.01, the value the camera check expects.
        pinDrawingListModel = arrayListOf(listOf(0.0, 0.01, 0.02).map { d -> PinMarkerModel(app).apply { this.lat = lat + d; lng = -0.12 + d * d * 50; colorCode = "#ffff0000" } })
    }

    /**
     * Inserts every row in a single io block, so all of them exist before the caller opens a
     * screen that reads them.
     */
    private fun seed(events: List<String> = listOf(), areas: List<String> = listOf()) {
        val rows = events.map { event(it) }
        // Areas get latitudes by position: with areas North, South and East, North sits at 52,
        // South at 53 and East at 54.
        val maps = areas.mapIndexed { i, it -> area(it, 52.0 + i) }
        io { rows.forEach { db.managePolyLineInterface()!!.insertPolyLine(it) }; maps.forEach { db.managePinDrawingInterface()!!.insertPinDrawing(it) } }
    }

    /**
     * Taps a button in the newest dialog. The wait condition is never true, so waitUntil runs to
     * its limit of 1, giving the click's follow-up work time to run.
     */
    private fun dialogTap(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        App.waitUntil(1) { false }
    }

    /**
     * Waits until the adapter reports rows items and the list has laid out as many children, so
     * getChildAt(i) is usable for each index; if that never happens, check throws with the count
     * it saw. rows = 0 waits for an empty list.
     */
    private fun rv(screen: Activity, id: Int, rows: Int): RecyclerView {
        val list = screen.findViewById<RecyclerView>(id)!!
        check(App.waitUntil { list.adapter?.itemCount == rows && list.childCount == rows }) { "rows of $id: ${list.adapter?.itemCount}" }
        return list
    }

    /**
     * The tap goes to the row's tvFolder view, which is where the screens handle opening a row.
     */
    private fun tapRow(list: RecyclerView, i: Int) = list.getChildAt(i)!!.findViewById<View>(R.id.tvFolder)!!.performClick()

    /** Swipes row [pos] of [list] leftwards with a finger, then taps the "Delete" it uncovers. */
    private fun swipeDelete(list: RecyclerView, pos: Int) {
        val row = list.getChildAt(pos)!!
        // Every event of the gesture uses the row's vertical middle, so the swipe stays on that
        // one row.
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        // All events share the same down time, which is what ties them into one gesture.
        fun touch(action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        // Starts 10 px inside the right edge, then moves left in 20 px steps; with a width of 1000
        // the moves are at 970, 950, ... down to 10, ending with the lift at 10.
        touch(MotionEvent.ACTION_DOWN, list.width - 10f)
        for (x in list.width - 30 downTo 10 step 20) touch(MotionEvent.ACTION_MOVE, x.toFloat())
        touch(MotionEvent.ACTION_UP, 10f)
        // The list is drawn into an offscreen bitmap on each wait check, so the drawing-time work
        // for the swiped row runs even though no real window draws it.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        App.waitUntil(2) { list.draw(canvas); false }
        // A single down 5 px from the right edge, over the area the swipe uncovered, serves as the
        // tap on Delete.
        touch(MotionEvent.ACTION_DOWN, list.width - 5f)
        App.waitUntil(1) { false }
    }

    /** The folder screen, once it has read its settings (its Share and Clear read them). */
    private fun folder(home: HomeActivity) = (App.tap(home, R.id.clFolder) as ManageWayPointActivity).also { screen ->
        check(App.waitUntil { App.field(screen, "basicSettingsModel") != null }) { "the folder screen did not load its settings" } }

    /**
     * Waits for the map, which lives in the static BaseActivity.mMap, and for App.awaitLoaded
     * before any screen is tapped.
     */
    private fun home(): HomeActivity {
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.awaitLoaded(home)
        return home
    }

    @Test
    fun sharedEventFileOpensAgainThroughTheAppsImport() {
        val home = home()
        // Rows are seeded after Home starts; the folder screen reads them when it opens.
        seed(listOf("Patrol"))
        val manage = folder(home)
        // Opening the single saved event fills the waypoint list; the wait for 3 items keeps Share
        // from running on an empty event.
        tapRow(rv(manage, R.id.rvSavedOverlays, 1), 0)
        App.waitUntil { manage.findViewById<RecyclerView>(R.id.rvWayPoints)!!.adapter?.itemCount == 3 }
        manage.findViewById<View>(R.id.ivShare)!!.performClick()
        // The share dialog's mms choice produces the ACTION_SEND intent checked next.
        dialogTap(R.id.mms)

        val send = shadowOf(manage).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file behind the shared stream is written under the external DCIM folder, named after
        // the event.
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "TacticalNav/Patrol.tacticalnav3").length() > 0)

        // The receiving phone opens the file with the app, in a fresh app process: no map yet.
        BaseActivity.mMap = null
        // Opens Home with an ACTION_VIEW intent on the shared URI, as the receiving phone would
        // when the file is opened with the app.
        val opened = App.open(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, uri))
        // The opened screen's pin, line and photo lists must fill before anything is drawn, so the
        // test waits for those counts first.
        check(App.waitUntil { opened.pinsList.size == 3 && opened.globalPolyLineList.size == 2 && opened.capturedImagesList.size == 3 })
        // Only snippets equal to the three titles are kept and then sorted, so other markers and
        // the drawing order do not affect the comparison.
        fun pins() = App.shapes().filterIsInstance<Marker>().mapNotNull { it.snippet }.filter { it in setOf("Camp", "Well", "Ridge") }.sorted()
        App.waitUntil { pins() == listOf("Camp", "Ridge", "Well") && App.shapes().filterIsInstance<Polyline>().size >= 2 } // drawn after the lists fill
        assertEquals(listOf("Camp", "Ridge", "Well"), pins())
        // At least two polylines, not exactly two.
        assertTrue(App.shapes().filterIsInstance<Polyline>().size >= 2)
    }

    @Test
    fun savedEventsAndMapsAreBrowsedOpenedAndDeleted() {
        val home = home()
        // Two events and two map areas, listed in the order they were inserted.
        seed(listOf("Patrol", "Recce"), listOf("North", "South"))
        val manage = folder(home)
        // Tap a saved event: its items fill the lists; back to the saved lists.
        tapRow(rv(manage, R.id.rvSavedOverlays, 2), 1)
        // The event's two lines fill rvDrawing; the wait keeps the following asserts from reading
        // a half-loaded screen.
        App.waitUntil { manage.findViewById<RecyclerView>(R.id.rvDrawing)!!.adapter?.itemCount == 2 }
        assertEquals("Recce", manage.findViewById<android.widget.EditText>(R.id.etUntitled)!!.text.toString())
        assertEquals(3, manage.findViewById<RecyclerView>(R.id.rvWayPoints)!!.adapter!!.itemCount)
        // Back returns from the opened event to the saved lists, where the swipes below work.
        manage.findViewById<View>(R.id.fl_constraintlayoutBack)!!.performClick()

        // Row 0 of the events is Patrol, so after Yes only Recce remains.
        swipeDelete(rv(manage, R.id.rvSavedOverlays, 2), 0)
        dialogTap(R.id.tvYes)
        swipeDelete(rv(manage, R.id.rvOfflineMaps, 2), 1)
        dialogTap(R.id.tvCancel) // changed my mind: the row stays
        // Row 1 of the maps is South; after Yes only North remains, as checked below.
        swipeDelete(rv(manage, R.id.rvOfflineMaps, 2), 1)
        dialogTap(R.id.tvYes)
        // The swipes delete on other threads, so the test waits for both tables to reach one row
        // before reading them.
        App.waitUntil { io { db.managePinDrawingInterface()!!.allPinDrawing.size == 1 && db.managePolyLineInterface()!!.allPolyLine.size == 1 } } // deleted on threads
        assertEquals(listOf("Recce"), io { db.managePolyLineInterface()!!.allPolyLine.map { it.folder_name } })
        assertEquals(listOf("North"), io { db.managePinDrawingInterface()!!.allPinDrawing.map { it.save_map } })

        // Tap the map left: it goes back to the map screen to be opened there.
        tapRow(rv(manage, R.id.rvOfflineMaps, 1), 0)
        // The chosen map's name goes back in the result under the key from R.string.mapName.
        assertEquals("North", shadowOf(manage).resultIntent.getStringExtra(app.getString(R.string.mapName)))
        assertTrue(manage.isFinishing)
    }

    @Test
    fun savedMapAreasOpenAndDelete() {
        // A yearly offline-map subscription in purchase history, dated now, so the home screen
        // treats offline maps as paid.
        BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS, listOf(PurchaseHistoryRecord(
            """{"productId":"com.appdaddytech.tacticalnav.offlinemappingforoneyear","purchaseTime":${System.currentTimeMillis()}}""", "")))
        // The finally block clears the subscription history even when an assertion fails.
        try {
            val home = home()
            // The test takes alpha 0.9 on the offline-map item as the sign that the purchase has
            // unlocked it.
            App.waitUntil { home.binding.clOfflineMap.alpha == 0.9f } // the purchase history opens offline maps
            var maps = App.tap(home, R.id.clOfflineMap) as OfflineMapActivity
            // With nothing saved the list is empty, so Clear only shows the toast.
            rv(maps, R.id.rvOfflineRecycleview, 0)
            maps.findViewById<View>(R.id.tvClear)!!.performClick()
            assertEquals("Offline map not available", ShadowToast.getTextOfLatestToast())

            // North at 52, South at 53, East at 54; the screen is opened again so it reads the new
            // rows.
            seed(areas = listOf("North", "South", "East"))
            maps = App.tap(home, R.id.clOfflineMap) as OfflineMapActivity
            // Row 0 is North; after the delete the list holds South and East, and row 0 is South.
            swipeDelete(rv(maps, R.id.rvOfflineRecycleview, 3), 0)
            dialogTap(R.id.tvYes)
            tapRow(rv(maps, R.id.rvOfflineRecycleview, 2), 0)
            assertEquals(listOf("South", "East"), io { db.managePinDrawingInterface()!!.allPinDrawing.map { it.save_map } })
            // Robolectric does not deliver the result itself, so the map screen's result intent is
            // handed to Home by hand.
            shadowOf(home).receiveResult(Intent(home, OfflineMapActivity::class.java), Activity.RESULT_OK, shadowOf(maps).resultIntent)
            check(App.waitUntil { App.shapes().any { it is Polygon } })
            // South's corners span latitudes 53.0 to 53.02, so centring on them puts the camera at
            // 53.01.
            App.waitUntil { abs(BaseActivity.mMap!!.cameraPosition.target.latitude - 53.01) < 0.01 }
            assertEquals(53.01, BaseActivity.mMap!!.cameraPosition.target.latitude, 0.01)
            // A second saved map centres on its own corners and labels its own area
            maps = App.tap(home, R.id.clOfflineMap) as OfflineMapActivity
            // Row 1 is East, seeded at 54, whose corners run 54.0 to 54.02, so both the camera and
            // the area label should come out at 54.01.
            tapRow(rv(maps, R.id.rvOfflineRecycleview, 2), 1)
            shadowOf(home).receiveResult(Intent(home, OfflineMapActivity::class.java), Activity.RESULT_OK, shadowOf(maps).resultIntent)
            // Reads Home's private area label marker by reflection each time it is called, because
            // the marker can be replaced.
            val label = { HomeActivity::class.java.getDeclaredField("markerForPolyGonArea").apply { isAccessible = true }.get(home) as Marker? }
            App.waitUntil { (label()?.position?.latitude ?: 0.0) > 53.9 }
            // Both values are rounded to three decimals before comparing, so 54.0100… and 54.0099…
            // both count as 54.01.
            assertEquals(listOf(54.01, 54.01), listOf(BaseActivity.mMap!!.cameraPosition.target.latitude, label()!!.position.latitude).map { Math.round(it * 1000) / 1000.0 })

            maps = App.tap(home, R.id.clOfflineMap) as OfflineMapActivity
            rv(maps, R.id.rvOfflineRecycleview, 2)
            // Clear with Yes removes every saved area; the wait below confirms the table is empty.
            maps.findViewById<View>(R.id.tvClear)!!.performClick()
            dialogTap(R.id.tvYes)
            check(App.waitUntil { io { db.managePinDrawingInterface()!!.allPinDrawing.isEmpty() } })
        } finally {
            BillingClient.setPurchaseHistoryForTest(BillingClient.SkuType.SUBS, listOf())
        }
    }

    /** Android's external-storage documents provider, over the test's files, for the folder picker's tree. */
    class Documents : ContentProvider() {
        /**
         * Maps a document id such as "primary:Documents/TacticalNav/x" to the path after the
         * colon, under the external storage root (the parent of the public Documents folder).
         */
        private fun file(uri: Uri) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).parentFile, DocumentsContract.getDocumentId(uri).substringAfter(':'))
        override fun onCreate() = true
        /**
         * Ignores projection, selection and order; for a folder document it returns one row per
         * child file, with the id "parent id/child name" in the only column.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply {
            file(uri).listFiles()!!.forEach { addRow(arrayOf(DocumentsContract.getDocumentId(uri) + "/" + it.name)) }
        }
        /**
         * Opens the mapped file read-only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun backUpToFilesThenRestoreFromThePickedFolder() {
        val home = home()
        // The settings gear starts the screen that holds the backup button; App.follow opens that
        // started screen.
        home.binding.headerRoot.ivSettings.performClick()
        val backup = App.tap(App.follow(home), R.id.btnBackUp) as BackUpAndRestoreActivity
        App.waitUntil(1) { false }
        // Nothing saved yet.
        backup.findViewById<View>(R.id.tvBackUpToFile)!!.performClick()
        // Backing up asks for confirmation; with no rows the toast says there is nothing to back
        // up.
        dialogTap(R.id.tvYes)
        check(App.waitUntil { ShadowToast.getTextOfLatestToast() == "There is no data for backup." })

        seed(listOf("Patrol", "Recce"))
        backup.findViewById<View>(R.id.tvBackUpToFile)!!.performClick()
        dialogTap(R.id.tvYes)
        check(App.waitUntil { ShadowToast.getTextOfLatestToast() == "BackUp successfully.." })
        // The backup goes into one new subfolder of Documents/TacticalNav, with one file per saved
        // event.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "TacticalNav").listFiles()!!.single()
        val files = folder.listFiles()!!.sortedBy { it.name }
        assertEquals(2, files.size)
        // Files are sorted by name, so files[0] is Patrol's: 3 pins, 2 drawings and 2 photo
        // entries for its two photo spots.
        val json = JSONObject(files[0].readText())
        assertEquals(3, json.getJSONArray("pins").length())
        assertEquals(2, json.getJSONArray("drawings").length())
        assertEquals(2, json.getJSONArray("photos").length())

        // Later the saved events change; the restore puts back what the backup holds.
        val later = event("Later")
        // Replacing the events with Later lets the restore be checked against what the backup
        // held, not against what is currently stored.
        io { db.managePolyLineInterface()!!.deleteAll(); db.managePolyLineInterface()!!.insertPolyLine(later) }
        // Registering Documents under the external storage authority and adding a primary emulated
        // volume lets the restore resolve and list the tree the picker returns.
        val authority = "com.android.externalstorage.documents"
        Robolectric.setupContentProvider(Documents::class.java, authority)
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder("emulated;0",
            Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build())
        backup.findViewById<View>(R.id.tvRestoreFromFile)!!.performClick()
        dialogTap(R.id.tvYes)
        val picker = shadowOf(backup).nextStartedActivityForResult
        // The tree id points at the backup subfolder, which Documents.file maps back onto the
        // folder written above.
        val tree = DocumentsContract.buildTreeDocumentUri(authority, "primary:Documents/TacticalNav/${folder.name}")
        shadowOf(backup).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        check(App.waitUntil { ShadowToast.getTextOfLatestToast() == "Restore data successfully.." })
        // Restored rows are written on threads, so the test waits until their count equals the
        // number of backup files and the autosave table is empty.
        App.waitUntil { io { db.managePolyLineInterface()!!.allPolyLine.size == files.size && db.autoSaveEventInterface()!!.allAutoSaveEvent.isEmpty() } } // on threads
        val rows = io { db.managePolyLineInterface()!!.allPolyLine }
        assertEquals(files.map { it.name }, rows.map { it.folder_name!! }.sorted())
        // Each restored event has its three waypoints, two lines and three photos back.
        assertTrue(rows.all { it.wayPointList!!.size == 3 && it.polyline_list!!.size == 2 && it.capturedImagesList!!.size == 3 })
        assertTrue(io { db.autoSaveEventInterface()!!.allAutoSaveEvent.isEmpty() })

        // With no saved events, the map's snapshot is backed up, also when the user named its event "autoSave"
        val snapshot = event("autoSave")
        // Only an autosave row exists now, named like the reserved name, so the backup must draw
        // its data from that snapshot.
        io { db.managePolyLineInterface()!!.deleteAll(); db.autoSaveEventInterface()!!.insertPolyLine(AutoSaveEventModel().apply {
            folder_name = snapshot.folder_name; wayPointList = snapshot.wayPointList; polyline_list = snapshot.polyline_list; capturedImagesList = snapshot.capturedImagesList }) }
        // Deletes the whole TacticalNav folder so the next backup produces the only subfolder and
        // file found below.
        folder.parentFile!!.deleteRecursively()
        backup.findViewById<View>(R.id.tvBackUpToFile)!!.performClick()
        dialogTap(R.id.tvYes)
        check(App.waitUntil { ShadowToast.getTextOfLatestToast() == "BackUp successfully.." })
        // The single backup file holds the snapshot's three pins.
        assertEquals(3, JSONObject(folder.parentFile!!.listFiles()!!.single().listFiles()!!.single().readText()).getJSONArray("pins").length())
    }
}
