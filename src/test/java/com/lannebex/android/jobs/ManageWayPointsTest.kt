/*
 * Drives the folder screen from the map under Robolectric and checks that its lists, taps, swipes,
 * ticks and saves reach both the map and the database. Each test builds its map with
 * homeWithOverlay, which writes one auto-save row on a worker thread and then starts the map until
 * its three counts match. openFolder clicks the folder button and builds the screen from the
 * intent the map started, and back hands that screen's result code and data to the map. The map,
 * the screen and the test share one Room database, so the test's own reads and writes go through
 * io.
 */
package com.lannebex.android.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.ManageWayPointActivity
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.lannebex.android.mvp.dailog.base.ArchiveExistsDialog
import com.lannebex.android.mvp.dialog.base.ClearAlertDialog
import com.lannebex.android.mvp.dialog.base.EventSavedDialog
import com.lannebex.android.mvp.dialog.base.clearDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ManageWayPointsTest {
    /**
     * The Robolectric application that the database client and the photo files are tied to.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks DatabaseClient again rather than keeping one database object in a
     * field.
     */
    private val db get() = DatabaseClient.getInstance(app).appDatabase

    /** A map left by an earlier session: three waypoints, two lines and three photos (two at one spot) in the auto-save row. */
    private fun homeWithOverlay(): HomeActivity {
        App.start()
        App.leave()
        // Pin i sits at (51 + i, -1 - i), so Pin 2 is at (53, -3), the spot the first test expects
        // the camera to reach; each pin also carries its position as strings.
        val pins = (1..3).map { i -> MarkerModel(app).apply {
            title = "Pin $i"; imagePath = "pin1"; mgrs = "31U DQ 0000$i"; lat = 51.0 + i; lng = -1.0 - i
            coordinate = CoordinateModel(lat.toString(), lng.toString()) } }
        // Line i runs from (50, i) to (50.1, i + 0.1) and carries distance i, so the first line
        // has 1.0 and the second 2.0; that is how the swipe test knows which one is left.
        val lines = (1..2).map { i -> PolylineModel(listOf(LatLng(50.0, i.toDouble()), LatLng(50.1, i + 0.1)), "#ff0000", 5f, distance = i.toDouble()) }
        // Each lng is lat - 30: two photos at (41, 11) and one at (42, 12), the one-photo spot the
        // tests find by its count of 1.
        val photos = listOf(41.0, 41.0, 42.0).mapIndexed { i, lat -> ImageCapturedModel(photo(i), lat = lat, lng = lat - 30) }
        // Every auto-save row is deleted before one is written, so autoSave() later finds exactly
        // one.
        io {
            db.autoSaveEventInterface().delete()
            db.autoSaveEventInterface().insertPolyLine(AutoSaveEventModel().apply {
                folder_name = "untitled"; wayPointList = pins; polyline_list = lines; capturedImagesList = photos })
        }
        val home = App.start()
        // Waits up to 30 for all three lists on the map to fill; on timeout the message gives the
        // counts reached.
        check(App.waitUntil(30) { home.pinsList.size == 3 && home.globalPolyLineList.size == 2 && home.capturedImagesList.size == 3 }) { "${home.pinsList.size} ${home.globalPolyLineList.size} ${home.capturedImagesList.size} on the map" }
        App.awaitLoaded(home) // and the rest of that load (its markers) done
        return home
    }

    /**
     * Writes an 8 by 8 bitmap as a JPEG at quality 80 into the app's files folder and returns its
     * absolute path, so each photo points at a real image file.
     */
    private fun photo(i: Int) = File(app.filesDir, "photo$i.jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) } }.absolutePath

    private fun openFolder(home: HomeActivity): Pair<Intent, ManageWayPointActivity> {
        // Reading nextStartedActivityForResult removes it from the queue, so this empty loop
        // drains earlier starts and the read after the click gets the folder screen's.
        while (shadowOf(home).nextStartedActivityForResult != null) Unit // earlier screens' starts
        home.binding.clFolder.performClick()
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        // setup() takes the screen through create, start and resume with the map's own intent.
        val screen = Robolectric.buildActivity(ManageWayPointActivity::class.java, intent).setup().get()
        // basicSettingsModel is read by reflection through App.field; the screen is not touched
        // until it is set.
        check(App.waitUntil { App.field(screen, "basicSettingsModel") != null }) { "the folder screen did not load its settings" } // Clear and share read them
        return intent to screen
    }

    private fun back(home: HomeActivity, intent: Intent, screen: Activity) {
        // Delivers the screen's result code and data to the map's onActivityResult, as the system
        // does when the screen finishes.
        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Each of these helpers throws at once when its view, holder or dialog is absent, so a missing
     * row fails the test where it is looked up.
     */
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()
    private fun dialog() = ShadowDialog.getLatestDialog()!!

    /** Swipes row [i] of [rv] to the left with the finger, as a user does, then taps the Delete button it uncovers. */
    private fun swipeDelete(rv: RecyclerView, i: Int) {
        val row = rv.row(i)
        // The middle of the row's height keeps the whole gesture on that row.
        val y = (row.top + row.bottom) / 2f
        val w = rv.width.toFloat()
        var t = SystemClock.uptimeMillis()
        // Every event has t as both down time and event time, then t moves on 20 ms, so the eleven
        // events of the swipe span 200 ms.
        fun touch(action: Int, x: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)).also { t += 20 }
        // With a width of 1000 the finger lands at 900, moves 800, 700, and so on down to 0, then
        // lifts at 0: a full leftward drag.
        touch(MotionEvent.ACTION_DOWN, w * 0.9f)
        for (k in 1..9) touch(MotionEvent.ACTION_MOVE, w * (0.9f - k * 0.1f))
        touch(MotionEvent.ACTION_UP, 0f)
        // A condition that never holds makes waitUntil a plain pause, here for the swipe to
        // settle.
        App.waitUntil(2) { false }
        rv.draw(Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888))) // the button is placed as drawn
        // A press 5 pixels from the right edge lands on the uncovered button.
        touch(MotionEvent.ACTION_DOWN, w - 5)
    }

    /** Room refuses the main thread, so the test's own reads and writes run on another, as the app's do. */
    private fun <T> io(f: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(f)).get()
    /**
     * single() throws unless the table holds exactly one auto-save row.
     */
    private fun autoSave() = io { db.autoSaveEventInterface().allAutoSaveEvent.single() }

    /** The lists show the overlay; a tapped waypoint centres the map; a swiped line is deleted on Back. */
    @Test
    fun reviewCentreAndSwipeDelete() {
        val home = homeWithOverlay()
        // Declared var so the later openings can replace both the intent and the screen.
        var (intent, screen) = openFolder(home)
        assertEquals(3, screen.list(R.id.rvWayPoints).adapter!!.itemCount)
        assertEquals(2, screen.list(R.id.rvDrawing).adapter!!.itemCount)
        assertEquals(2, screen.list(R.id.rvPhotos).adapter!!.itemCount) // two photos at one spot make one row
        // Gives the lists time to lay out their rows before holders are looked up by position.
        App.waitUntil(1) { false }
        // Row 1 is Pin 2, at (53, -3), which is where the camera must end after Back.
        screen.list(R.id.rvWayPoints).row(1).findViewById<View>(R.id.c_Layout)!!.performClick()
        back(home, intent, screen)
        assertTrue(App.waitUntil { BaseActivity.mMap!!.cameraPosition.target == LatLng(53.0, -3.0) })

        openFolder(home).let { intent = it.first; screen = it.second }
        App.waitUntil(1) { false }
        val photos = screen.list(R.id.rvPhotos)
        (0..1).map { photos.row(it) }.single { it.findViewById<TextView>(R.id.tvAddedImagesCount)!!.text == "1" }
            .findViewById<View>(R.id.ivCapturedImage)!!.performClick()
        back(home, intent, screen)
        assertTrue(App.waitUntil { BaseActivity.mMap!!.cameraPosition.target == LatLng(42.0, 12.0) })

        openFolder(home).let { intent = it.first; screen = it.second }
        App.waitUntil(1) { false }
        // Row 0 is the line with distance 1.0, so only the 2.0 line may remain, both on the map
        // and in the stored auto-save row.
        swipeDelete(screen.list(R.id.rvDrawing), 0)
        assertEquals(1, screen.list(R.id.rvDrawing).adapter!!.itemCount)
        screen.tap(R.id.ivClose)
        back(home, intent, screen)
        assertTrue(App.waitUntil { home.globalPolyLineList.size == 1 && autoSave().polyline_list!!.size == 1 })
        assertEquals(2.0, home.globalPolyLineList.single().distance, 0.0)
        assertEquals(3, home.pinsList.size)
    }

    /** In edit mode the ticked waypoints are cleared; with nothing ticked Clear only warns. */
    @Test
    fun clearTickedItems() {
        val home = homeWithOverlay()
        val (intent, screen) = openFolder(home)
        // Edit mode shows the tick boxes; Clear with nothing ticked opens the warning dialog, not
        // the confirming one.
        screen.tap(R.id.tvEdit)
        App.waitUntil(1) { false }
        screen.tap(R.id.tvClear)
        assertTrue(dialog() is ClearAlertDialog)
        dialog().dismiss()
        val pins = screen.list(R.id.rvWayPoints)
        // Ticks Pin 1 and Pin 3, leaving Pin 2.
        for (i in listOf(0, 2)) pins.row(i).findViewById<CheckBox>(R.id.checkBoxSelection)!!.performClick()
        val photos = screen.list(R.id.rvPhotos)
        (0..1).map { photos.row(it) }.single { it.findViewById<TextView>(R.id.tvAddedImagesCount)!!.text == "1" }
            .findViewById<CheckBox>(R.id.checkBoxSelectionImageCap)!!.performClick()
        screen.tap(R.id.tvClear)
        assertTrue(dialog() is clearDialog)
        dialog().findViewById<View>(R.id.tvYes)!!.performClick()
        App.waitUntil(1) { false }
        // One pin row and one photo row, the two-photo spot, remain.
        assertEquals(1, pins.adapter!!.itemCount)
        assertEquals(1, photos.adapter!!.itemCount)
        screen.tap(R.id.ivClose)
        back(home, intent, screen)
        assertTrue(App.waitUntil { home.pinsList.size == 1 })
        assertEquals("Pin 2", home.pinsList.single().title)
        assertEquals(2, home.globalPolyLineList.size)
        // Both remaining photos have lat 41: the ticked spot went and the other stayed whole.
        assertEquals(listOf(41.0, 41.0), home.capturedImagesList.map { it.lat })
    }

    /** The overlay is saved under the typed name; that name again meets the archive warning, then overwrites. */
    @Test
    fun saveAsNamedEvent() {
        val home = homeWithOverlay()
        var (intent, screen) = openFolder(home)
        // The typed name becomes the folder name of the stored event.
        screen.findViewById<EditText>(R.id.etUntitled)!!.setText("Patrol")
        screen.tap(R.id.tvSave)
        assertTrue(App.waitUntil { ShadowDialog.getLatestDialog() is EventSavedDialog })
        dialog().findViewById<View>(R.id.tvOK)!!.performClick()
        // A lambda, so each call reads the table afresh on a worker thread.
        val saved = { io { db.managePolyLineInterface().allPolyLine.filter { it.folder_name == "Patrol" } } }
        assertTrue(App.waitUntil { saved().size == 1 })
        val first = saved().single().id
        // All 3 photos are stored even though the list showed them in 2 rows.
        assertEquals(listOf(3, 2, 3), saved().single().let { listOf(it.wayPointList!!.size, it.polyline_list!!.size, it.capturedImagesList!!.size) })
        screen.tap(R.id.ivClose)
        back(home, intent, screen)
        App.waitUntil(1) { false }

        openFolder(home).let { intent = it.first; screen = it.second }
        // Reopened, the screen shows the name saved last.
        assertEquals("Patrol", screen.findViewById<EditText>(R.id.etUntitled)!!.text.toString())
        screen.tap(R.id.tvSave)
        assertTrue(App.waitUntil { ShadowDialog.getLatestDialog() is ArchiveExistsDialog })
        dialog().findViewById<View>(R.id.tvCancel)!!.performClick() // the user thinks again, then saves after all
        screen.tap(R.id.tvSave)
        // Waits for a showing archive warning, since the dismissed one from the first try is still
        // the latest dialog.
        assertTrue(App.waitUntil { ShadowDialog.getLatestDialog().let { it is ArchiveExistsDialog && it.isShowing } })
        dialog().findViewById<View>(R.id.tvYes)!!.performClick()
        assertTrue(App.waitUntil { ShadowDialog.getLatestDialog() is EventSavedDialog })
        dialog().findViewById<View>(R.id.tvOK)!!.performClick()
        App.waitUntil { saved().singleOrNull()?.id.let { it != null && it != first } } // deleted and written again, on a thread
        // Overwriting leaves exactly one Patrol row.
        assertEquals(1, saved().size)
    }
}
