/*
 * Checks the form screens opened from Home under Robolectric: the grid calculator, colour picker,
 * line style, settings and information links. Each check taps a button on Home and takes the
 * started screen with App.follow. It waits until the screen's background load marks a known view
 * as selected, fills and taps the form, then hands the result back through receiveResult. Results
 * are checked in two places: on Home, through its camera, fields or text, and in the Room rows the
 * screens write on threads. Those rows are read on a separate thread and polled, because the
 * writes finish after the screen returns.
 */
package com.lannebex.android.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.database.AppDatabase
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.AirBorneActivity
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.LegalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

/** The form screens: go to grid, colour, line style, settings, information. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private fun home(): HomeActivity {
        // mMap is static, so it is cleared; otherwise the wait below would pass at once on the map
        // of an earlier Home.
        BaseActivity.mMap = null
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.awaitLoaded(home) // a fix before the settings is lost
        return home
    }

    /**
     * [loaded] is a view that the screen selects once its stored values have loaded, so the test's
     * taps always come after that load.
     */
    private fun open(home: HomeActivity, button: View, loaded: Int): Activity {
        button.performClick()
        val screen = App.follow(home)
        App.waitUntil { screen.v<View>(loaded).isSelected }
        return screen
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Sets each field's text in the order given.
     */
    private fun type(screen: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> screen.v<TextView>(id).text = text }

    private fun tap(screen: Activity, id: Int) = screen.v<View>(id).performClick()

    /** Hands the finished screen's result back to Home, as Android does. */
    private fun back(home: HomeActivity, screen: Activity): Intent? {
        // The screen must already have finished; its result is then delivered with the screen's
        // own intent as the request.
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        shadowOf(home).receiveResult(screen.intent, shadowOf(screen).resultCode, result)
        return result
    }

    /** Reads the app's database off the main thread, as Room wants. */
    private fun <T> db(home: HomeActivity, read: (AppDatabase) -> T): T {
        var row: T? = null
        // Runs the read on a new thread and joins it, because Room rejects queries on the main
        // thread; a null result fails at row!!.
        Thread { row = read(DatabaseClient.getInstance(home).appDatabase) }.apply { start(); join() }
        return row!!
    }

    /** The screen's background write has left [expected] in the database. */
    private fun <T> assertSaved(home: HomeActivity, expected: T, read: (AppDatabase) -> T) {
        // Polls first, so a late background write is still caught, then asserts once so a failure
        // shows the last value read.
        App.waitUntil(5) { db(home, read) == expected }
        assertEquals(expected, db(home, read))
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun goToGridInEveryFormat() {
        val home = home()
        val map = BaseActivity.mMap!!
        // Each go() opens a new calculator, lets [fill] set it up, taps Go To Grid, returns the
        // result, and expects the map camera within 0.001° of lat and lng.
        fun go(fill: (Activity) -> Unit, lat: Double, lng: Double) {
            val calc = open(home, home.binding.clCalculationActivity, R.id.tvDegrees)
            fill(calc)
            tap(calc, R.id.btGoToGrid)
            back(home, calc)
            App.waitUntil { abs(map.cameraPosition.target.latitude - lat) < 1e-3 && abs(map.cameraPosition.target.longitude - lng) < 1e-3 }
            assertEquals(lat, map.cameraPosition.target.latitude, 1e-3)
            assertEquals(lng, map.cameraPosition.target.longitude, 1e-3)
        }
        go({
            tap(it, R.id.btGoToGrid)
            // With no values entered the form refuses and shows a toast, and the screen stays open
            // for the typing below.
            assertEquals("Enter all Degree values.", toast())
            // Degrees, minutes and seconds: 51° 30' 0" is 51.5, and 0° 7' 30" is 7/60 + 30/3600 =
            // 0.125. West then makes the longitude -0.125.
            type(it, R.id.tvLatitudeDegree to "51", R.id.tvLatitudeComa to "30", R.id.tvLatitudeFlot to "0",
                R.id.tvLongitudeDegree to "0", R.id.tvLongitudeComa to "7", R.id.tvLongitudeFlot to "30")
            tap(it, R.id.tvWest)
        }, 51.5, -0.125)
        go({
            tap(it, R.id.tvDutm)
            tap(it, R.id.tvNorthernHemi) // the UTM tab's hemisphere leaves the degrees' east as it is
            tap(it, R.id.tvDegrees)
            type(it, R.id.tvLatitudeDegree to "51", R.id.tvLatitudeComa to "30", R.id.tvLatitudeFlot to "0",
                R.id.tvLongitudeDegree to "0", R.id.tvLongitudeComa to "7", R.id.tvLongitudeFlot to "30")
        }, 51.5, 0.125)
        go({
            tap(it, R.id.tvMgrs)
            type(it, R.id.tvGridZone to "5T", R.id.tvLetterId to "WG", R.id.tvEsting to "00000", R.id.tvNorthing to "49776")
            tap(it, R.id.btGoToGrid)
            // Zone 5T is refused with a toast, and the corrected zone 15T goes to 42.0, -93.0.
            assertEquals(it.getString(R.string.valid_grid_zone), toast())
            type(it, R.id.tvGridZone to "15T")
        }, 42.0, -93.0)
        go({
            tap(it, R.id.tvMgrs)
            type(it, R.id.tvTypeAndPastFullGrid to "18S UJ 23371 06519")
            // A full grid typed into the single field turns the button into Verify. The first tap
            // splits the grid into the separate fields, with northing 06519, and restores Go To
            // Grid for the tap in go().
            assertEquals(it.getString(R.string.verify), it.v<TextView>(R.id.btGoToGrid).text)
            tap(it, R.id.btGoToGrid)
            assertEquals("06519", it.v<TextView>(R.id.tvNorthing).text.toString())
            assertEquals(it.getString(R.string.go_to_grid), it.v<TextView>(R.id.btGoToGrid).text)
        }, 38.8898, -77.0365)
        go({
            tap(it, R.id.tvMgrs)
            type(it, R.id.tvTypeAndPastFullGrid to "04QFJ1840057000") // a zone below 10, written with its zero
            tap(it, R.id.btGoToGrid)
        }, 21.311, -157.8584)
        go({
            tap(it, R.id.tvDutm)
            type(it, R.id.tvUtmGridZon to "15", R.id.tvUtmEsting to ".", R.id.tvUtmNorthing to "4649776") // a point, not yet a number
            tap(it, R.id.btGoToGrid)
            // An easting of "." alone counts as missing, so the UTM form shows its toast until a
            // number is typed.
            assertEquals("Enter all Utm values.", toast())
            type(it, R.id.tvUtmEsting to "500000")
        }, 42.0, -93.0)
        go({
            tap(it, R.id.tvLatLang)
            type(it, R.id.tvlatitude to "-", R.id.tvlongitude to "151.2153") // a sign, not yet a number
            tap(it, R.id.btGoToGrid)
            assertEquals(it.getString(R.string.invalidlatlang), toast())
            // 95 is outside the latitude range, so it is refused like the bare sign; -33.8568 then
            // goes through.
            type(it, R.id.tvlatitude to "95")
            tap(it, R.id.btGoToGrid)
            assertEquals(it.getString(R.string.invalidlatlang), toast())
            type(it, R.id.tvlatitude to "-33.8568")
        }, -33.8568, 151.2153)
        // Each launch deletes the calculator's row before it writes it again: with no row the form opens blank
        db(home) { it.calculationInterface().delete() }
        home.binding.clCalculationActivity.performClick()
        val blank = App.follow(home)
        App.waitUntil(2) { false } // the screen's load comes back with nothing
        // The blank form's first degree field stays empty after the load.
        assertEquals("", blank.v<TextView>(R.id.tvLatitudeDegree).text.toString())
    }

    @Test
    fun pickColourAndOpacity() {
        val home = home()
        val picker = App.run { home.binding.layoutDrawing.tvColorPicker.performClick(); follow(home) }
        // The picker opens at opacity 50 once its stored values have loaded.
        App.waitUntil { picker.v<SeekBar>(R.id.OpacityseekBar).progress == 50 }
        picker.v<SeekBar>(R.id.OpacityseekBar).progress = 80
        val swatches = picker.v<RecyclerView>(R.id.rvColorPicker)
        // Waits until the RecyclerView has laid out the third swatch, so it can be tapped.
        App.waitUntil { swatches.findViewHolderForAdapterPosition(2) != null }
        swatches.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.viewColor)!!.performClick()
        // The expected colour is "#", then the opacity array entry at progress 80, then the colour
        // code at swatch 2.
        val alpha = picker.resources.getStringArray(R.array.opacityColor)[80]
        val colour = "#" + alpha + picker.resources.getStringArray(R.array.colorscode)[2]
        assertSaved(home, listOf(80, 2)) { it.colorActivityInterface().allColor.run { listOf(opacity, postionColorList) } }
        assertEquals(colour, back(home, picker)!!.getStringExtra("colorCode"))
        // Home applies the returned colour code after receiving the result, and the check polls
        // until it has.
        App.waitUntil { home.polyLineColorCode == colour }
        assertEquals(colour, home.polyLineColorCode)
    }

    @Test
    fun pickLineStyle() {
        val home = home()
        val untouched = open(home, home.binding.layoutDrawing.tvStyle, R.id.tvStraight)
        untouched.onBackPressed() // nothing tapped: nothing saved
        // Backing out with no taps leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).resultCode)
        val again = open(home, home.binding.layoutDrawing.tvStyle, R.id.tvStraight)
        listOf(R.id.tvFreeFrom, R.id.tvWide, R.id.tvSecondLine).forEach { tap(again, it) }
        again.onBackPressed()
        val saved = listOf(R.string.free_form, R.string.wide, R.string.second_line).map(home::getString)
        // Free form, Wide and Second Line are stored as their string resources in one style row.
        assertSaved(home, saved) { it.polylineStyleInterface().polylineStyle.run { listOf(mode, width, style) } }
        back(home, again)
        // After the result, Home's polyLineStyle becomes 2 for Second Line.
        App.waitUntil { home.polyLineStyle == 2 }
        assertEquals(2, home.polyLineStyle)
    }

    @Test
    fun settingsChangeTheCoordinatesShown() {
        val home = home()
        App.moveTo(51.5007, -0.1246)
        // The London fix is first shown in MGRS, in zone 30U.
        App.waitUntil { home.binding.tvMRGS.text.startsWith("30U") }
        val settings = open(home, home.binding.headerRoot.ivSettings, R.id.tvMgrs)
        tap(settings, R.id.tvUtm)
        tap(settings, R.id.tvMetrics)
        settings.onBackPressed()
        // UTM and metric are saved as the UTM string and metricSystem 1.
        assertSaved(home, listOf(home.getString(R.string.utm), 1)) { it.basicSettings().allSettings.run { listOf(coordinateSystem, metricSystem) } }
        // back() is still called to hand the result to Home; only the resultCode is compared.
        assertEquals(Activity.RESULT_OK, back(home, settings).let { shadowOf(settings).resultCode })
        App.waitUntil { !home.binding.tvMRGS.text.startsWith("30U") }
        // Once Home has reread the settings, the same fix is shown in UTM as "30 N 699567
        // 5709427".
        assertEquals("30 N 699567 5709427", home.binding.tvMRGS.text.toString())
    }

    @Test
    fun informationLinks() {
        val home = home()
        home.binding.headerRoot.clTitleName.performClick()
        val info = App.follow(home)
        // Taps the view and returns the activity intent it started.
        fun opened(screen: Activity, id: Int): Intent = screen.v<View>(id).performClick().let { shadowOf(screen).nextStartedActivity }
        for ((id, url) in listOf(R.id.ivFacebook to AppConstants.URL.FB_LINK, R.id.ivTwitter to AppConstants.URL.TWITTER_LINK,
                R.id.btnLanneBexWebsite to AppConstants.URL.APP_WEBSITE))
            assertEquals(Intent.ACTION_VIEW to url, opened(info, id).let { it.action to it.dataString })
        // Feedback starts a wrapper whose EXTRA_INTENT holds the mail intent. That intent's
        // mailto: selector limits the choice to mail apps, and EXTRA_EMAIL holds the single
        // feedback address.
        val mail = opened(info, R.id.btnContactFeedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(AppConstants.URL.TO_EMAIL), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("mailto:", mail.selector!!.dataString)
        assertEquals(LegalActivity::class.java.name, opened(info, R.id.btnLegal).component!!.className)
        // The memory button opens the AirBorne screen, which is built from that intent so its
        // Learn More link can be checked.
        val airborne = Robolectric.buildActivity(AirBorneActivity::class.java, opened(info, R.id.btnMemoryOf)).setup().get()
        assertEquals(AppConstants.URL.AIRBORNE, opened(airborne, R.id.btnLearnMore).dataString)
    }
}
