/*
 * Exercises the Room database through DatabaseClient's singleton. The first test seeds one row in
 * each settings table plus an auto-save row, reads each back, overwrites the settings row and
 * deletes the auto-save rows. The second builds a database, drops speed_output and sets its
 * version to 10. It then reopens the file through a fresh client to check that the upgrade keeps
 * the data.
 */
package com.lannebex.android.database

import android.database.sqlite.SQLiteDatabase
import com.lannebex.android.App
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.CalculationModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.models.room.PhotoCapturedModel
import com.lannebex.android.mvp.models.room.PolylineStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseClientTest {

    // Room refuses main-thread queries, so the DAO calls run on an IO thread as the app's do.
    @Test
    fun firstRunSeedIsReadBackUpdatedAndDeleted() = runBlocking(Dispatchers.IO) {
        // getInstance returns the shared client, and its appDatabase supplies every DAO used
        // below.
        val db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase
        // SplashActivity's first run: one row in each settings table and the auto-save row.
        assertNull(db.basicSettings().allSettings)
        // The seeded values are exactly the ones the asserts below expect to read back.
        db.calculationInterface().insertCalculation(CalculationModel().apply { coordinateSystem = "Degrees" })
        db.basicSettings().insertSettings(BasicSettingsModel().apply { mapType = "Standard"; autoSave = 1 })
        db.polylineStyleInterface().insertSettings(PolylineStyleModel().apply { mode = "Straight"; width = "Normal"; style = "Solid" })
        db.autoSaveEventInterface().insertPolyLine(AutoSaveEventModel().apply {
            wayPointList = ArrayList(); polyline_list = ArrayList(); capturedImagesList = ArrayList(); folder_name = "Auto Save"
        })
        db.colorActivityInterface().insertOpacity(OpacityColorModel().apply { opacity = 50; postionColorList = 4; colorCode = "ff0000" })
        // selectGridMenu keeps its default of 0, which is what the read-back checks.
        db.gridLineInterface().insertGridLine(GridLineModel().apply { id = 0 })
        db.photoCapturedInterface().insertPhotoCapturedModel(PhotoCapturedModel().apply { toggleOnOff = false })

        assertEquals("Degrees", db.calculationInterface().getAllCalculation()!!.coordinateSystem)
        val settings = db.basicSettings().allSettings
        assertEquals("Standard", settings.mapType)
        assertEquals(1, settings.autoSave)
        assertEquals("Normal", db.polylineStyleInterface().polylineStyle.width)
        val autoSave = db.autoSaveEventInterface().allAutoSaveEvent
        // single() throws unless the table holds exactly one auto-save row, so this also checks
        // that nothing was duplicated.
        assertEquals("Auto Save", autoSave.single().folder_name)
        assertTrue(autoSave.single().wayPointList!!.isEmpty())
        assertEquals("ff0000", db.colorActivityInterface().allColor.colorCode)
        assertEquals(0, db.gridLineInterface().getGetValue().selectGridMenu)
        assertEquals(false, db.photoCapturedInterface().selectPhoto!!.toggleOnOff)

        // NoticeOfUseActivity accepts the notice by updating the settings row it read.
        settings.noticeofuse = 1
        db.basicSettings().updateSettings(settings)
        // allSettings returns the first row, so this passes only if the old row was overwritten in
        // place rather than left ahead of a new one.
        assertEquals(1, db.basicSettings().allSettings.noticeofuse)

        // ManageWayPointActivity's clear removes the auto-save rows it read.
        db.autoSaveEventInterface().reset(autoSave)
        // reset is given the rows just read, and afterwards the table must be empty.
        assertTrue(db.autoSaveEventInterface().allAutoSaveEvent.isEmpty())
    }

    // An installed older version's database (version 10, before speed_output) is upgraded when the app opens it.
    @Test
    fun anOlderVersionsDatabaseIsUpgraded() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        // Clears DatabaseClient's singleton so that getInstance builds a new database object for
        // this test.
        App.newProcess()
        try {
            // Writes one row so the upgrade has data to keep, then closes the database so the file
            // can be altered directly.
            DatabaseClient.getInstance(app).appDatabase.apply { basicSettings().insertSettings(BasicSettingsModel().apply { mapType = "Satellite" }) }.close()
            SQLiteDatabase.openDatabase(app.getDatabasePath("AppDatabase").path, null, SQLiteDatabase.OPEN_READWRITE).use {
                // Dropping the column and setting the version to 10 makes the file look like the
                // older schema that Room must migrate.
                it.execSQL("ALTER TABLE basic_settings DROP COLUMN speed_output")
                it.version = 10
            }
            // Clears the closed instance so the next getInstance opens the file again and finds
            // version 10.
            App.newProcess()
            val settings = DatabaseClient.getInstance(app).appDatabase.basicSettings().allSettings
            // The old row must survive the upgrade, and the restored speed_output column must read
            // 0.
            assertEquals(listOf("Satellite", 0), listOf(settings.mapType, settings.speed_output))
            // Closed here so the file is not left open; the finally block clears the singleton
            // whether or not an assert failed.
            DatabaseClient.getInstance(app).appDatabase.close()
        } finally { App.newProcess() }
    }
}
