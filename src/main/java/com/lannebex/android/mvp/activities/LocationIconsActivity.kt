/*
 * Lets the user pick a location icon and hands it back to the caller as an activity result.
 * onCreate reads the earlier pin name from the intent, loads settings on a background thread to
 * apply a night-mode overlay, and asks the presenter for icons, which arrive through onIconsList
 * and fill the adapter. The adapter reports picks through setDrawableTitle and resetAdapterItem.
 * Both the add button and back navigation end in intentToHomeActivity, which compresses the chosen
 * drawable to PNG bytes for the result.
 */
package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityLocationIconsBinding
import com.lannebex.android.mvp.adapters.LocationIconsAdapter
import com.lannebex.android.mvp.models.LocationIconsModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.LocationIconsPresenter

import java.io.ByteArrayOutputStream

class LocationIconsActivity : Activity(), LocationIconsPresenter.IconsListInterface {

    private val TAG = "LocationIconsActivity"
    private lateinit var binding: ActivityLocationIconsBinding
    private lateinit var adapter: LocationIconsAdapter
    /**
     * Filled only by onIconsList; each call appends and then rebuilds the adapter over the whole
     * list.
     */
    private val markerList = ArrayList<LocationIconsModel>()
    private lateinit var presenter: LocationIconsPresenter
    /**
     * Set only through setDrawableTitle; whether it is null decides if a result is returned on
     * exit.
     */
    private var savedDrawable: Drawable? = null
    private var savedDrawableNew: Drawable? = null
    private var isCenter = false
    /**
     * Outer and inner adapter positions of the previous pick; both stay -1 until resetAdapterItem
     * has run once.
     */
    private var savedlocationIconPosition = -1
    private var savedlocationPinPosition = -1
    var oldNameOfPin = ""
    var pinReselected=""
    var drawableNameTitle: String=""
    private var basicSettingsModel: BasicSettingsModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationIconsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // intentData runs first because setAdapter hands oldNameOfPin to the adapter, and
        // initPresenter must precede addIconsToList because presenter is lateinit.
        intentData()
        initToolbar()
        initDBSetting()
        initPresenter()
        initRecyclerView()
        presenter.addIconsToList(this)
        setClickListener()
    }

    private fun initDBSetting() {
        // The settings query runs off the main thread; only the overlay change is posted back to
        // the UI thread.
        Thread {
            basicSettingsModel =
                DatabaseClient.getInstance(this@LocationIconsActivity).appDatabase.basicSettings()!!
                    .allSettings!!
            runOnUiThread {
                initNightMode()
            }
        }.start()
    }


    private fun initNightMode(){
        val rootView=findViewById<View>(R.id.clRoot) as ViewGroup
        // An overlay is shown only when nightModeActivate is 1; a nightMode equal to the red
        // string picks red, any other value picks green.
        if (basicSettingsModel!!.nightModeActivate==1){
            if (basicSettingsModel!!.nightMode==getString(R.string.red)){
                showRedLayover(rootView)
            }else{
                showGreenLayover(rootView)
            }
        }else {
            removeLayover(rootView)
        }
    }



    private fun intentData() {

        // The pin name extra is read only when the title extra is present.
        if (intent.extras != null && intent.extras?.getString(getString(R.string.titleName)) != null) {
            oldNameOfPin = intent.extras?.getString(getString(R.string.titleName))!!

            pinReselected = intent.extras?.getString(getString(R.string.pinName))!!

            // This local shadows the field; the field is filled through setDrawableTitle, with
            // isCenter true for a pin restored from the intent.
            var savedDrawable = getDrawable(oldNameOfPin)
            if (savedDrawable != null) {
                setDrawableTitle(oldNameOfPin, savedDrawable, true)
            }
        }
    }

    // Splits the trailing digits off the name and resolves the drawable resource for it.
    private fun getDrawable(s: String): Drawable? {
        var i = s.lastIndex
        var drawableName = ""
        var number = s

        while (i > -1) {
            if (!Character.isDigit(s[i])) {

                // number keeps the trailing digit run: for "pin12" the loop stops at 'n' at index
                // 2, giving "12" and a base name "pin"; with no trailing digits number becomes "".
                number = s.substring(i + 1)
                break
            }
            i -= 1
        }
        // If s is all digits the loop never breaks, number stays s, and drawableName is "".
        drawableName = s.substring(0, s.length - number.length)
        if (LocationIconsPresenter.drawable.containsKey(drawableName)) {

            // The mapped base name plus the digit suffix forms the resource name, so "pin12" looks
            // up the map value for "pin" and appends "12".
            var drawableValue = "${LocationIconsPresenter.drawable.get(drawableName)}$number"

            var resId = resources.getIdentifier(drawableValue, "drawable", packageName)
            Log.i(TAG, "Image Resource ---- : resources $resId")
            // getIdentifier returns 0 when no drawable has that name, so an unknown name falls
            // through to null.
            if (resId > 0)
                return ContextCompat.getDrawable(this, resId)
        }
        return null

    }


    private fun initToolbar() {
        binding.layoutToolbar.ivInformation.visibility = View.INVISIBLE
        binding.layoutToolbar.ivInformation.setImageDrawable(
            ContextCompat.getDrawable(
                this@LocationIconsActivity,
                R.drawable.ic_settings
            )
        )
    }

    private fun initPresenter() {
        presenter = LocationIconsPresenter(this)

    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLocationMarker.layoutManager = linearLayoutManager
    }

    private fun setClickListener() {
        binding.layoutToolbar.ivClose.setOnClickListener {
            onBackPressed()
        }
        binding.tvAdd.setOnClickListener {
            intentToHomeActivity()
        }
    }

    private fun setAdapter() {
        adapter = LocationIconsAdapter(
            this@LocationIconsActivity,
            markerList,
            oldNameOfPin,
            binding.tvLocationMarker
        )
        binding.rvLocationMarker.adapter = adapter

    }

    override fun onIconsList(arrayList: ArrayList<LocationIconsModel>) {
        markerList.addAll(arrayList)
        setAdapter()
    }

    /**
     * The label shows pinReselected when one came in the intent, otherwise the drawable name,
     * while drawableNameTitle always keeps the drawable name for the result.
     */
    fun setDrawableTitle(drawableName: String, savedDrawable: Drawable, isCenter: Boolean) {

        if (pinReselected.equals("")) {
            binding.tvLocationMarker.setText(drawableName)
        } else {
            binding.tvLocationMarker.setText(pinReselected)
        }
        this.drawableNameTitle = drawableName
        this.savedDrawable = savedDrawable
        this.isCenter = isCenter
    }

    fun getDrawableTitle(): String {
        return binding.tvLocationMarker.text.toString()
    }

    /**
     * Both saved positions are non-negative only after a first pick, so the first call just
     * records; later calls hand the previous pair to traverseListItems before storing the new one.
     */
    fun resetAdapterItem(outerAdapterPosition: Int, innerAdapterPosition: Int) {


        if (savedlocationIconPosition > -1 && savedlocationPinPosition > -1) {
            adapter.traverseListItems(savedlocationIconPosition, savedlocationPinPosition)
        }
        savedlocationIconPosition = outerAdapterPosition
        savedlocationPinPosition = innerAdapterPosition

    }

    private fun intentToHomeActivity() {
        if (this.savedDrawable != null) {
            // A pin named as the poli_lines string closes without a result even when a drawable is
            // saved.
            if (oldNameOfPin==getString(R.string.poli_lines)) {
                finish()
            }else {


            val bm = this.savedDrawable as BitmapDrawable
            if (bm != null && bm.getBitmap() != null) {
                var bitmap = bm.getBitmap()
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray: ByteArray = stream.toByteArray()
                Log.d(TAG, "byte array value = $byteArray")
                Log.d(TAG, "byte array value = ${binding.tvLocationMarker.text}")
                val intent = Intent()
                intent.putExtra(getString(R.string.drawable), byteArray)
                intent.putExtra(getString(R.string.drawable_name), drawableNameTitle)
                // Falls back to drawableNameTitle when the label is empty.
                intent.putExtra(getString(R.string.drawable_fullname), binding.tvLocationMarker.text.toString().ifEmpty{drawableNameTitle})
                intent.putExtra("isCenter", isCenter)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        } else {
            // With no drawable chosen the screen closes without setting a result.
            finish()
        }
    }

    /**
     * Back goes through the same exit path, so a chosen icon is also returned when leaving with
     * back.
     */
    override fun onBackPressed() {
        onBackPress()
    }

    private fun onBackPress() {
        intentToHomeActivity()
    }
    private fun showGreenLayover(parentView: ViewGroup) {
        // Any existing overlay is removed first, so switching colour replaces the old one.
        removeLayover(parentView)
        if (parentView.getChildAt(parentView.childCount-1).id!=R.id.view_green){
            parentView.addView((this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_green_mode, parentView, false));
        }
    }

    private fun removeLayover(parentView: ViewGroup) {
        // Scans from the topmost child down and removes only the first green or red overlay it
        // finds.
        for (i in parentView.childCount-1 downTo 0){
            if (parentView.getChildAt(i).id==R.id.view_green||parentView.getChildAt(i).id==R.id.view_red){
                parentView.removeView(parentView.getChildAt(i))
                break;
            }
        }
    }

    private fun showRedLayover(parentView: ViewGroup) {
        removeLayover(parentView)
        if (parentView.getChildAt(parentView.childCount-1).id!=R.id.view_red){
            parentView.addView((this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_red_mode, parentView, false));
        }
    }
}
