package com.lannebex.android.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.AppDatabase
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.LocationIconsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WaypointsTest {
    private fun home(): HomeActivity {
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.moveTo(51.5007, -0.1246)
        App.waitUntil { home.binding.tvMRGS.text.isNotBlank() }
        return home
    }

    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /** Room refuses the main thread: reads on a worker. */
    private fun <T> db(home: HomeActivity, read: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { read(DatabaseClient.getInstance(home).appDatabase) }.get()

    private fun autosaved(home: HomeActivity) =
        db(home) { it.autoSaveEventInterface().allAutoSaveEvent.flatMap { e -> e.wayPointList.orEmpty() } }

    /** Picks the first icon of the [n]th category, types [label], taps Add; hands the result back to Home. */
    private fun addWaypoint(home: HomeActivity, n: Int, label: String?): Activity {
        val icons = App.tap(home, R.id.clLocationIcons) as LocationIconsActivity
        App.waitUntil { icons.findViewById<RecyclerView>(R.id.rvLocationMarker)?.findViewHolderForAdapterPosition(n) != null }
        icons.find<RecyclerView>(R.id.rvLocationMarker).findViewHolderForAdapterPosition(n)!!.itemView
            .findViewById<View>(R.id.ivLocationPin)!!.performClick()
        if (label != null) icons.find<EditText>(R.id.tvLocationMarker).setText(label)
        icons.find<View>(R.id.tvAdd).performClick()
        val shadow = shadowOf(icons)
        shadowOf(home).receiveResult(Intent(home, LocationIconsActivity::class.java), shadow.resultCode, shadow.resultIntent)
        return icons
    }

    @Test
    fun dropWaypointsAtTheCrosshair() {
        val home = home()
        val target = BaseActivity.mMap!!.cameraPosition.target
        addWaypoint(home, 0, "Camp")
        addWaypoint(home, 1, null)
        App.waitUntil { autosaved(home).size == 2 }
        assertEquals(2, home.pinsList.size)
        assertEquals("Camp", home.pinsList[0].title)
        assertEquals(target.latitude, home.pinsList[0].lat, 1e-9)
        assertEquals(home.binding.tvMRGS.text.toString(), home.pinsList[0].mgrs)
        assertEquals(listOf("Camp", home.pinsList[1].imagePath), autosaved(home).map { it.title })
        // Mistake: Add without choosing an icon closes the screen and drops nothing.
        val icons = App.tap(home, R.id.clLocationIcons)
        icons.find<View>(R.id.tvAdd).performClick()
        assertEquals(true, icons.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(icons).resultCode)
    }
}
