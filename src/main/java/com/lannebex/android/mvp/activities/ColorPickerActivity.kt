/*
 * Shows a list of colors built from a string-array resource, lets the user pick an opacity with a
 * seek bar, and returns the chosen color as an activity result. On creation, two background
 * threads load the saved opacity/color row and the basic settings row. Each thread hands its
 * result to the UI thread, which applies the seek bar position, label color and night-mode
 * overlay. Moving the seek bar rebuilds every ColorModel with the new opacity prefix, saves the
 * row and refreshes the adapter. onColorCodeTap and onBackPressed both save the row and finish
 * with RESULT_OK, carrying "colorCode" and "colorCodeStrong".
 */
package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityColorPickerBinding
import com.lannebex.android.mvp.adapters.ColorPickerAdapter
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ColorModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.presenters.ColorPresenter

class ColorPickerActivity : BaseActivity(), RecyclerViewItemListener, SeekBar.OnSeekBarChangeListener, ColorPresenter.ColorInterface {

    private var TAG = ColorPickerActivity::class.java.simpleName
    private lateinit var binding: ActivityColorPickerBinding
    private lateinit var colorPickerAdapter: ColorPickerAdapter
    private var colorModel: ColorModel? = null
    private lateinit var colorCodeList: ArrayList<ColorModel>
    private lateinit var presenter: ColorPresenter
    /**
     * Index into colorCodeList of the selected color; it is seeded from the saved row and updated
     * on each tap.
     */
    private var position: Int = 0
    /**
     * Holds "#" followed by the current opacityColor entry, and is used as the prefix of both
     * result extras. It stays null until updateChangesFromDB or onProgressChanged sets it.
     */
    private var opacityOpacity: String? = null
    private lateinit var opacityColorModel: OpacityColorModel
    private lateinit var basicSettingsModel: BasicSettingsModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityColorPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both loads run on their own threads, so initView finishes before either row arrives and
        // the two UI callbacks may run in either order.
        getChangesFromDB()
        initView()
        getDataBasicSettingDB()
    }

    private fun getDataBasicSettingDB() {
        Thread {
            basicSettingsModel = DatabaseClient.getInstance(this).appDatabase.basicSettings().allSettings
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }
    private fun initNightMode() {
        val layout : ViewGroup = findViewById<ViewGroup>(R.id.clColorActivity)!!
        // Overlays appear only when nightModeActivate is exactly 1. Any nightMode value other than
        // the red string gets the green overlay.
        if (basicSettingsModel.nightModeActivate == 1) {

            if (basicSettingsModel.nightMode == getString(R.string.red)) {
                showRedLayover(layout)
            } else {
                showGreenLayover(layout)
            }
        }else{
            removeLayover(layout)
        }
    }

    private fun getChangesFromDB() {
        Thread{
            opacityColorModel = DatabaseClient.getInstance(this).appDatabase.colorActivityInterface().allColor
            runOnUiThread {
                updateChangesFromDB()
            }
        }.start()

    }

    private fun updateChangesFromDB() {
        Log.d(TAG,"Basic model metricSystem debug 2 = ${opacityColorModel.opacity}")
        Log.d(TAG,"Basic model metricSystem debug 2 = ${opacityColorModel.colorOpacity}")
        Log.d(TAG,"Basic model metricSystem debug 2 = #${(applicationContext.resources.getStringArray(R.array.opacityColor))[opacityColorModel.opacity]}")

        // Appending "000000" to the opacity entry gives black text with that alpha; for example,
        // an entry of "80" yields "#80000000". The saved opacity must be a valid index into
        // opacityColor.
        binding.tvOpacity.setTextColor(Color.parseColor("#${(applicationContext.resources.getStringArray(R.array.opacityColor))[opacityColorModel.opacity]}000000"))
        // When this changes the progress, the seek bar can call onProgressChanged, which rebuilds
        // the list and saves the row again.
        binding.OpacityseekBar.progress = opacityColorModel.opacity
        position = opacityColorModel.postionColorList
        opacityOpacity = "#${applicationContext.resources.getStringArray(R.array.opacityColor)[opacityColorModel.opacity]}"
        Log.d(TAG,"Basic model metricSystem debug 2 = $opacityOpacity")
    }

    private fun initView() {
        colorCodeList = ArrayList()
        setUpColorList()

        setUpClickListener()

    }

    private fun setUpClickListener() {
        binding.ivClose.setOnClickListener(clickListener)
        binding.OpacityseekBar.setOnSeekBarChangeListener(this)
    }

    private fun setUpColorList() {

        for(color in applicationContext.resources.getStringArray(R.array.colorscode)){
            // The first list starts with a bare "#" prefix and no opacity digits. The same
            // resource entry fills both color arguments.
            colorModel = ColorModel("#","$color","$color")
            colorCodeList.add(colorModel!!)
        }

        setUpColorPickerAdapter()
    }

    private fun setUpColorPickerAdapter() {
        presenter = ColorPresenter(this)
        val layoutManager = LinearLayoutManager(this)
        binding.rvColorPicker.layoutManager = layoutManager

        // The activity is passed twice, as context and as listener, so taps come back to
        // onColorCodeTap and onRecyclerViewItemClick here.
        colorPickerAdapter = ColorPickerAdapter(this, colorCodeList, this,presenter)
        binding.rvColorPicker.adapter = colorPickerAdapter

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Every progress value, user-driven or programmatic, is used directly as an index into
        // opacityColor.
        binding.tvOpacity.setTextColor(Color.parseColor("#${applicationContext.resources.getStringArray(R.array.opacityColor)[progress]}000000"))
        opacityOpacity = "#${applicationContext.resources.getStringArray(R.array.opacityColor)[progress]}"
        Log.d("opacityOpacity",opacityOpacity!!)
        updateColorCodeList(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Requires opacityColorModel to be loaded already, since it is written before any list work.
     */
    private fun updateColorCodeList(progress: Int) {
        Log.d(TAG,"Opacity=${progress}")
        opacityColorModel.opacity = progress
        opacityColorModel.colorOpacity = "#${applicationContext.resources.getStringArray(R.array.opacityColor)[progress]}"
        updateOpacityColorDataInDB(opacityColorModel)
        // Entries are replaced in place by index, so the list keeps the size built in
        // setUpColorList and the adapter only needs a full refresh.
        for (index in applicationContext.resources.getStringArray(R.array.colorscode).indices) {
            colorModel = ColorModel("#${applicationContext.resources.getStringArray(R.array.opacityColor)[progress]}","${applicationContext.resources.getStringArray(R.array.colorscode)[index]}","${applicationContext.resources.getStringArray(R.array.colorscode)[index]}")
            colorCodeList[index] = colorModel!!
        }
        colorPickerAdapter.notifyDataSetChanged()
    }

    private fun updateDataInDB(progress: Int) {
        Thread{
            var opacityColorModel = OpacityColorModel()
            opacityColorModel.opacity = progress
            Log.d(TAG,"Opacity=${opacityColorModel.opacity}")
            DatabaseClient.getInstance(this).appDatabase.colorActivityInterface().updateOpacity(opacityColorModel)
        }.start()
    }

    /**
     * The row is saved before returning. The result uses the tapped index together with the
     * current opacity prefix, not the colorOpicity argument.
     */
    override fun onColorCodeTap(positions: Int, colorCode: String, colorOpicity: String) {
        Log.d("colorOpicity",colorOpicity)
        opacityColorModel.colorCode = colorCode
        opacityColorModel.postionColorList = positions
        opacityColorModel.colorOpacity = colorOpicity
        updateOpacityColorDataInDB(opacityColorModel)
        position = positions
        redirectToHomeScreen(positions)
    }

    override fun onRecyclerViewItemClick(position: Int, from: String, listFrom: String) {

    }

    /**
     * Only ivClose is handled. It routes through onBackPressed, so closing saves and returns a
     * result just as the back key does.
     */
    private val clickListener = View.OnClickListener { v: View? ->
        when(v!!.id){
            R.id.ivClose -> {
                onBackPressed()
            }
        }
    }

    /**
     * Once the saved row has loaded, saves and returns a result instead of calling super;
     * finish() happens in redirectToHomeScreen.
     */
    override fun onBackPressed() {
        if (!::opacityColorModel.isInitialized) {
            super.onBackPressed()
            return
        }
        updateOpacityColorDataInDB(opacityColorModel)
        redirectToHomeScreen(position)
    }

    private fun redirectToHomeScreen(position: Int) {
        val returnIntent = Intent()
        // Each extra is the opacity prefix followed by the list entry's stored string, taken from
        // the entry at the given index.
        returnIntent.putExtra("colorCode",opacityOpacity+colorCodeList[position].colorCode)
        returnIntent.putExtra("colorCodeStrong",opacityOpacity+colorCodeList[position].colorCodeStrong)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        // This line still runs after finish(), because finish() only schedules the activity to
        // close.
        Log.d(TAG, "==$opacityOpacity${colorCodeList[position].colorCode}")
    }
    private fun getAlphaProgress(progress: Int): Int {
        return if (progress >= 10) progress - 10 else progress
    }

}
