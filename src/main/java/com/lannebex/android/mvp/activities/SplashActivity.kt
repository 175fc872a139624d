/*
 * Prepares the local database on a splash screen, then routes the user onward. A worker thread
 * first deletes all calculation rows and inserts one default row. If no basic settings row exists,
 * which is treated as first launch, it seeds default rows for basic settings, polyline style, the
 * auto-save record, opacity and colour, grid line and photo visibility. It then calls
 * initDBSetting, which reads the basic settings on another thread into basicSettingsModel and
 * posts to the UI thread. After a one-second delay the user goes to the notice-of-use screen or
 * the home screen. The redirect dereferences the settings row with !!, so these steps must run in
 * this order.
 */
package com.lannebex.android.mvp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivitySplashBinding
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.CalculationModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.models.room.PhotoCapturedModel
import com.lannebex.android.mvp.models.room.PolylineStyleModel

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val TAG = SplashActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDatabase()
        // Turns on crash report collection for this install once the database work has started.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

    }

    /**
     * Written on the worker thread in initDBSetting and read on the main thread in
     * redirectToHomeScreen.
     */
    private var basicSettingsModel: BasicSettingsModel? = null
    private fun initDatabase() {


        val thread = Thread(Runnable {
            //delete old coordinate panel manual settings
            val coordinateModel = CalculationModel()

            //delete and create default coordinate panel manual settings
            val context: Context = this
            val calculationList = DatabaseClient.getInstance(context).appDatabase.calculationInterface()!!.getAllCalculation()
            // Clears every stored calculation row so that the default row inserted below replaces
            // whatever was saved before.
            if (calculationList != null) DatabaseClient.getInstance(context).appDatabase.calculationInterface()!!.delete(calculationList)
            run {
                val model = CalculationModel()
                model.coordinateSystem = resources.getString(R.string.degrees)
                model.coordinatenorthsouth = resources.getString(R.string.north)
                model.coordinateestwest = resources.getString(R.string.east)
                model.utmnorthsouthhemi = resources.getString(R.string.northern)
                // The insert runs on its own thread, and nothing waits for it, so it may finish
                // after initDBSetting has already started.
                val t: Thread = object : Thread() {
                    override fun run() {
                        DatabaseClient.getInstance(context).appDatabase.calculationInterface()!!.insertCalculation(model)
                    }
                }
                t.start()
            }


            //query and set
            val basicSetting = DatabaseClient.getInstance(context).appDatabase.basicSettings()!!.getAllSettings()
            // A null result means no settings row exists yet; only then are the default rows below
            // created.
            if (basicSetting == null) {

                //create basic settings
                var model = BasicSettingsModel()
                model.centerPointView = resources.getString(R.string.crosshair)
                model.centerPointColor = resources.getString(R.string.red)
                model.mapType = resources.getString(R.string.standard)
                model.coordinateSystem = resources.getString(R.string.mgrs)
                model.nightMode = resources.getString(R.string.red)
                model.nightModeActivate = 0
                model.magneticCompass = 0
                model.metricSystem = 0
                model.displayWayPointName = 0
                model.autoSave = 1
                model.displayDegree = 0
                model.speed_output = 0
                // Seeded as 0, so on first launch redirectToHomeScreen opens the notice-of-use
                // screen.
                model.noticeofuse = 0

                DatabaseClient.getInstance(context).appDatabase.basicSettings()!!.insertSettings(model)


                //create polyline style settings
                val modelStyle = PolylineStyleModel()
                modelStyle.mode = resources.getString(R.string.straight)
                modelStyle.width = resources.getString(R.string.normal)
                modelStyle.style = resources.getString(R.string.solid)

                // Like every seed here, this insert runs synchronously on the worker thread, so
                // all defaults exist before initDBSetting is reached.
                DatabaseClient.getInstance(context).appDatabase.polylineStyleInterface()!!.insertSettings(modelStyle)

                val folderName = getString(R.string.auto_save)
                val fileLists = ArrayList<PolylineModel>()


                // The auto-save record starts with empty waypoint, polyline and image lists under
                // the auto-save folder name.
                val mAutomatic = AutoSaveEventModel()
                mAutomatic.wayPointList = ArrayList()
                mAutomatic.polyline_list = fileLists
                mAutomatic.capturedImagesList = ArrayList()
                mAutomatic.folder_name = folderName
                DatabaseClient.getInstance(context).appDatabase.autoSaveEventInterface()!!.insertPolyLine(mAutomatic)

                val opacityColorModel = OpacityColorModel()
                opacityColorModel.opacity = 50
                opacityColorModel.postionColorList = 4
                opacityColorModel.colorCode = "ff0000"
                DatabaseClient.getInstance(context).appDatabase.colorActivityInterface()!!.insertOpacity(opacityColorModel)

                val gridLineModel = GridLineModel()
                gridLineModel.id = 0
                DatabaseClient.getInstance(context).appDatabase.gridLineInterface()!!.insertGridLine(gridLineModel)

                val photoShowHideSetting = PhotoCapturedModel()
                photoShowHideSetting.toggleOnOff = false
                DatabaseClient.getInstance(context).appDatabase.photoCapturedInterface()!!.insertPhotoCapturedModel(photoShowHideSetting)


            }
            //init db setting at end of the setting save
            initDBSetting()
        })

        thread.start()

    }

    private fun initDBSetting() {

        val thread = Thread(Runnable {
            // The !! throws if the settings table is still empty; on first launch the branch above
            // has already inserted a row by this point.
            basicSettingsModel = DatabaseClient.getInstance(this).appDatabase.basicSettings()!!.getAllSettings()!!
            runOnUiThread {
                //redirect to home screen
                redirectToHomeScreen()
            }
        })
        thread.start()
    }

    private fun redirectToHomeScreen(){
        // Waits 1000 ms on the main looper before leaving, so the splash layout stays visible for
        // at least that long.
        Handler(mainLooper).postDelayed({
            // Any value other than 0 counts as already accepted and goes straight to HomeActivity.
            if (basicSettingsModel!!.noticeofuse == 0) {
                startActivity(Intent(this, NoticeOfUseActivity::class.java))
                // finish removes the splash from the back stack, so pressing Back on the next
                // screen does not return here.
                finish()
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }, 1000)
    }

}
