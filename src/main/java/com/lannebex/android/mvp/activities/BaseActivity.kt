/*
 * Shared helper layer for the app's screens. It covers toasts and alert dialogs, coloured overlay
 * views, background database writes, map marker bitmaps and line patterns, distance and bearing
 * maths, grouping of captured photos by position, and turning an imported event file into pin,
 * photo and polyline models. The companion object holds the map handle and the pin, polyline and
 * photo lists as static state shared by every subclass. The event-file helpers are meant to be
 * used together: pins come from a JSON round trip, photos are decoded to cache files, and drawings
 * get their colour from rgbToColorCode.
 */
package com.lannebex.android.mvp.activities

import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.models.DrawerModel
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.Photos
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CommonModel
import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.CalculationModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.models.room.PhotoCapturedModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Open base class that screens extend to reach these helpers. It holds only light per-instance
 * state: the night-mode marker, the click-debounce time and the drawer icon table.
 */
open class BaseActivity : AppCompatActivity() {
    private val TAG = "BaseActivity"
    /**
     * Holds the night mode in force when the activity was created; it is set only in onCreate.
     */
    private var mLastDayNightMode: Int = 0
    private lateinit var locationManager: LocationManager
    /**
     * Time of the last accepted click for shouldProceedClick. It starts at 0, so the first click
     * on a new instance always passes.
     */
    private var lastClickedMilliseconds: Long = 0

    /**
     * Nine entries, with N at both ends, in the same clockwise order as the labels
     * getCompassDegree returns.
     */
    var directionsList = arrayListOf("N", "NE", "E", "SE", "S", "SW", "W", "NW", "N")

    /**
     * Eleven icon resources. setDataInArrayList wraps them in this exact order, so reordering this
     * array reorders the drawer data.
     */
    internal var drawerIconList = intArrayOf(
        R.drawable.ic_location, R.drawable.ic_folder_empty, R.drawable.ic_navigation_drawer, R.drawable.ic_compass_icon,
        R.drawable.ic_camera, R.drawable.ic_grid, R.drawable.ic_fillter_location, R.drawable.ic_draw,
        R.drawable.ic_book_mark, R.drawable.ic_mode, R.drawable.ic_share
    )

    /**
     * setDefaultNightMode is process-wide, so a fresh start forces day mode for every activity in
     * the app. A recreated activity only records whatever default is already in force.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            /* We are creating the activity fresh, so assume the day/night resources are correct. */
            mLastDayNightMode = AppCompatDelegate.MODE_NIGHT_NO
            /**Turn off night theme Permanently **/
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            /* We inherited state and we're currently using the correct day/night resources, but we don't know which mode they represent. */
            mLastDayNightMode = AppCompatDelegate.getDefaultNightMode()
        }
    }

    // show Toast message
    protected fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // show Toast message
    protected fun showToastShortDuration(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // add Red layover in activity
    protected fun showRedLayover(parentView: ViewGroup) {
        // removeLayover runs first so an overlay of the other colour is dropped before the red one
        // is added. The parent must still have at least one child afterwards, because getChildAt
        // on an empty group returns null and reading its id would throw.
        removeLayover(parentView)
        // removeLayover takes away only the topmost overlay. If another red view is now the last
        // child, this check stops a second red one from being stacked on it.
        if (parentView.getChildAt(parentView.childCount - 1).id != R.id.view_red) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated without attaching so it picks up the parent's layout params.
            // addView then puts it last, which draws it above every other child.
            val childView = inflater.inflate(R.layout.view_red_mode, parentView, false)
            parentView.addView(childView)
        }
    }

    // add green layover in activity
    protected fun showGreenLayover(parentView: ViewGroup) {
        // Same order of steps as showRedLayover: clear one overlay, then add the green one unless
        // a green view is already last.
        removeLayover(parentView)
        if (parentView.getChildAt(parentView.childCount - 1).id != R.id.view_green) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val childView = inflater.inflate(R.layout.view_green_mode, parentView, false)
            parentView.addView(childView)
        }
    }

    // remove the last view whose ID is view_green or view_red from parent view
    protected fun removeLayover(parentView: ViewGroup) {
        // Walks from the topmost child downwards and removes only the first overlay it finds, then
        // stops. Any deeper overlay stays. An empty parent leaves the loop without doing anything.
        for (index in parentView.childCount - 1 downTo 0) {
            if (parentView.getChildAt(index).id == R.id.view_green || parentView.getChildAt(index).id == R.id.view_red) {
                parentView.removeView(parentView.getChildAt(index))
                break
            }
        }
    }

    // save basic settings data into db
    protected fun saveBasicSettingsDataInDB(basicSettingsModel: BasicSettingsModel?) {
        // A null model returns at once and writes nothing.
        if (basicSettingsModel == null) {
            return
        }
        val context = this
        // The write runs on a new plain thread, so the caller returns straight away. Nothing
        // reports completion, and two quick calls may reach the database in either order.
        Thread {
            val basicSettingsInterface = DatabaseClient.getInstance(context)
                .appDatabase
                .basicSettings()
            // If the DAO getter returns null, the !! throws on the worker thread rather than in
            // the caller.
            basicSettingsInterface!!.updateSettings(basicSettingsModel)
        }.start()
    }

    // update photo captured details in db
    protected fun updatePhotoDB(photoCapturedModel: PhotoCapturedModel) {
        val context = this
        // Same pattern as saveBasicSettingsDataInDB: a fire-and-forget thread with no callback and
        // no ordering between calls.
        Thread {
            val savePhotoInterface = DatabaseClient.getInstance(context)
                .appDatabase
                .photoCapturedInterface()
            savePhotoInterface!!.updatePhoto(photoCapturedModel)
        }.start()
    }

    // update last calculated bearing and distance into db
    protected fun updateCalculationDataInDB(calculationModel: CalculationModel) {
        val context = this
        // Background update with no completion signal, like the other DB helpers above.
        Thread {
            val calculationInterface = DatabaseClient.getInstance(context)
                .appDatabase
                .calculationInterface()
            calculationInterface!!.updateCalculation(calculationModel)
        }.start()
    }

    // update opacity and color into db
    protected fun updateOpacityColorDataInDB(colorActivityModel: OpacityColorModel) {
        val context = this
        // Background update with no completion signal, like the other DB helpers above.
        Thread {
            val colorActivityInterface = DatabaseClient.getInstance(context)
                .appDatabase
                .colorActivityInterface()
            colorActivityInterface!!.updateOpacity(colorActivityModel)
        }.start()
    }

    // update grid line in db
    protected fun updateGridLineDataInDB(gridLineModel: GridLineModel) {
        val context = this
        // Background update with no completion signal, like the other DB helpers above.
        Thread {
            val gridLineInterface = DatabaseClient.getInstance(context)
                .appDatabase
                .gridLineInterface()
            gridLineInterface!!.updateGridLine(gridLineModel)
        }.start()
    }

    // update offline maps details in db
    protected fun updateOfflineMapInDB(managePinDrawingModel: ManagePinDrawingModel) {
        val context = this
        // Background update with no completion signal, like the other DB helpers above.
        Thread {
            val managePinDrawingInterface = DatabaseClient.getInstance(context)
                .appDatabase
                .managePinDrawingInterface()
            managePinDrawingInterface!!.updatePinDrawing(managePinDrawingModel)
        }.start()
    }

    // lay the content out behind a transparent status bar
    internal fun systemUiVisibility() {
        // These two flags let the layout extend under the status bar while keeping insets stable.
        // Combined with the transparent colour set next, content shows through behind the status
        // bar.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        this.window.statusBarColor = Color.TRANSPARENT
    }

    // convert drawable bitmap
    internal fun drawableToBitMap(): Bitmap {
        // Builds a square ARGB bitmap whose side is the map_dot_marker_size dimension in pixels,
        // then draws circle_polyline_cap scaled to fill it. If the drawable is missing, the result
        // stays fully transparent.
        val px = resources.getDimensionPixelSize(R.dimen.map_dot_marker_size)
        val bmp = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val drawable = ContextCompat.getDrawable(this, R.drawable.circle_polyline_cap)
        if (drawable != null) {
            drawable.setBounds(0, 0, bmp.width, bmp.height)
        }
        drawable?.draw(canvas)
        val stream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.WEBP, 0, stream)
        return bmp
    }

    // transparent bitmap
    internal fun drawableToTransparentBitMap(): Bitmap {
        // Same square bitmap as drawableToBitMap, drawn from circle_transparent instead.
        val px = resources.getDimensionPixelSize(R.dimen.map_dot_marker_size)
        val bmp = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val drawable = ContextCompat.getDrawable(this, R.drawable.circle_transparent)
        if (drawable != null) {
            drawable.setBounds(0, 0, bmp.width, bmp.height)
        }
        drawable?.draw(canvas)
        return bmp
    }

    // get distance between to lat lng
    internal fun distanceBetweenToPoints(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double
    ): Double {
        // Haversine formula on a sphere of radius 6371 km; the result is in kilometres. Example:
        // (0,0) to (0,1) gives dLat 0 and dLon 0.017453 rad, so havLong = sin(0.0087266)² ≈
        // 7.615e-5. asin(sqrt(that)) ≈ 0.0087266, doubled is 0.0174533, and times 6371 that is ≈
        // 111.19 km.
        val earthRadiusKm = 6371

        val dLat = Math.toRadians(endLatitude - startLatitude)
        val dLon = Math.toRadians(endLongitude - startLongitude)

        val havLat = sin(dLat / 2) * sin(dLat / 2)
        val havLong = cos(Math.toRadians(startLatitude)) * cos(Math.toRadians(endLatitude)) * sin(dLon / 2) * sin(dLon / 2)
        val distanceKM =
            (earthRadiusKm * (2 * asin(sqrt(havLat + havLong)))) / 1

        val df = DecimalFormat("####")

        // in KM
        Integer.valueOf(df.format(distanceKM))

        // in Meter
        val distanceMeter = distanceKM * 1000
        Integer.valueOf(df.format(distanceMeter))
        return distanceKM
    }

    /**
     * Calculate distance between two points in latitude and longitude
     *
     * @param lat1 Start point latitude
     * @param lon1 Start point longitude
     * @param lat2 End point latitude
     * @param lon2 End point longitude
     * @return Distance between this points in meters
     */
    internal fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {

        // Uses Location.distanceTo, which works on the WGS84 ellipsoid, so results can differ
        // slightly from the spherical haversine helpers. The float result in metres is widened to
        // Double.
        val locationA = Location("locationA")
        locationA.latitude = lat1
        locationA.longitude = lon1
        val locationB = Location("locationA")
        locationB.latitude = lat2
        locationB.longitude = lon2
        val distance = locationA.distanceTo(locationB)
        println("Distance: " + distance + " meters")
        return distance.toDouble()
    }

    // get photo list only
    fun getCameraCapturedList(capturedImagesList: ArrayList<ImageCapturedModel>): ArrayList<ImageCapturedModel> {
        // Groups photos through sortImages and returns one representative per group: the first
        // image of each run, with numberOfImages set to the run length. The input models are
        // changed in place, and the output order follows HashMap iteration rather than capture
        // order.
        Log.i(TAG, "markerList in displayCapturedImagesFromDB -> Images is : " + capturedImagesList.size)

        val cameraCapturedList = ArrayList<ImageCapturedModel>()

        // sort images on lat & long from captured list
        val sortedImages = sortImages(capturedImagesList)

        if (sortedImages.isNotEmpty()) {
            for ((key, sortedImagesList) in sortedImages) {
                if (sortedImagesList.isNotEmpty()) {
                    // set total captured on selected position
                    val image = sortedImagesList[0]
                    // This writes into the shared model object, so the count is also visible
                    // through any other list that holds this image.
                    image.numberOfImages = sortedImagesList.size
                    cameraCapturedList.add(image)
                }
            }
        }

        return cameraCapturedList
    }

    // get photo list only, keyed by position
    fun getCollaboratedImages(sortedImages: HashMap<String, ArrayList<ImageCapturedModel>>): ArrayList<ImageCapturedModel> {
        // Same selection as getCameraCapturedList, but it works on an already grouped map and also
        // stores each group's key on its representative. An empty map or empty groups produce no
        // entries.
        val collaboratedImages = ArrayList<ImageCapturedModel>()

        if (sortedImages.isNotEmpty()) {
            for ((key, sortedImagesList) in sortedImages) {
                if (sortedImagesList.isNotEmpty()) {
                    // set total captured on selected position
                    val image = sortedImagesList[0]
                    image.numberOfImages = sortedImagesList.size
                    // collaborated camera image
                    image.key = key
                    collaboratedImages.add(image)
                }
            }
        }

        return collaboratedImages
    }

    // sort images on lat & long from captured list
    fun sortImages(capturedImagesList: ArrayList<ImageCapturedModel>): HashMap<String, ArrayList<ImageCapturedModel>> {
        // Walks the photos in list order and splits them into runs. A photo joins the current run
        // when it lies within 5 m of the photo just before it, not the first photo of the run.
        // Each run is filed under "lat-lng" of its first photo. Example: A at (0,0), B 3 m away, C
        // 100 m away. A starts run [A] under key "0.0-0.0". B joins, giving [A,B]. C is over 5 m
        // away, so [A,B] is stored and C starts a new run, which is also filed because C is the
        // last photo. The result has two keys. An empty list returns an empty map.
        val mapImages = HashMap<String, ArrayList<ImageCapturedModel>>()
        val sortedImagesList = ArrayList<ImageCapturedModel>()

        var captureKey = ""
        if (capturedImagesList.isNotEmpty()) {
            for ((index, image) in capturedImagesList.withIndex()) {
                // The key is empty only before the first photo or after the final flush, so this
                // takes the first photo's exact coordinates as the first run's key.
                if (captureKey.isEmpty()) {
                    captureKey = image.lat.toString() + "-" + image.lng.toString()
                }

                if (index == 0) {
                    // add for first time default
                    sortedImagesList.add(image)
                } else {
                    // calculate distance between two lat & long
                    val preLocationA = Location("Location A")
                    preLocationA.latitude = capturedImagesList[index - 1].lat
                    preLocationA.longitude = capturedImagesList[index - 1].lng


                    val locationB = Location("Location B")
                    locationB.latitude = image.lat
                    locationB.longitude = image.lng

                    // diff in distance
                    val distance = preLocationA.distanceTo(locationB)
                    // The threshold compares neighbours only, so a slow chain of steps each ≤ 5 m
                    // stays in one group even if its ends are far apart.
                    if (distance > 5) {
                        // cross over range then sort the old images in new list
                        // first check if these images already filter if it then add this list with old images
                        // create new list again
                        // assign new key based on current position

                        if (mapImages.containsKey(captureKey)) {
                            // get old key images list and add all images into this list
                            val oldList = mapImages[captureKey]
                            // A later run whose first photo has exactly the same coordinates gets
                            // the same key. Its photos are appended to the existing list instead
                            // of replacing it.
                            oldList?.addAll(sortedImagesList)
                            mapImages[captureKey] = oldList!!
                        } else {
                            // add new images list in hash map
                            val list = ArrayList<ImageCapturedModel>()
                            list.addAll(sortedImagesList)
                            mapImages[captureKey] = list
                        }
                        // clear old images list
                        sortedImagesList.clear()

                        // create new key for HashMap
                        captureKey = locationB.latitude.toString() + "-" + locationB.longitude.toString()

                        // add for first time default
                        sortedImagesList.add(image)
                    } else {
                        // Within range, so the photo extends the current run without changing its
                        // key.
                        sortedImagesList.add(image)
                    }

                }

                // Flushes the open run after the last photo. A one-photo list hits both the index
                // == 0 branch and this one, giving a single group under that photo's key.
                if (index == capturedImagesList.size - 1) {
                    // last records
                    // check if key already exist then add more images
                    if (mapImages.containsKey(captureKey)) {
                        // get old key images list and add all images into this list
                        val oldList = mapImages[captureKey]
                        oldList?.addAll(sortedImagesList)
                        mapImages[captureKey] = oldList!!
                    } else {
                        // add new images list in hash map
                        val list = ArrayList<ImageCapturedModel>()
                        list.addAll(sortedImagesList)
                        mapImages[captureKey] = list
                    }
                    // clear old images list
                    sortedImagesList.clear()

                    // reset key for HashMap
                    captureKey = ""
                }
            }
        }

        return mapImages
    }

    // show alert popup only with ok button
    fun showCustomAlertOk(message: String) {
        // The dialog has no title and a single OK button. The empty listener just lets the default
        // dismissal happen, and touching outside also closes it.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(null)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { _: DialogInterface?, _: Int -> }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    fun getDateTime(): String {
        val currentDate = Calendar.getInstance()
        // No Locale is passed, so digits and separators follow the device default. The pattern is
        // month, day, year, then a 24-hour time.
        val formatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        return formatter.format(currentDate.time)
    }

    /**
     * The US grouping pattern has no fraction digits, so the value is rounded to a whole number
     * with DecimalFormat's default half-even rule. Example: 1234567.6 → "1,234,568", and 2.5 →
     * "2".
     */
    internal fun numberFormat(value: Double): String {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("##,###,###,###")
        return formatter.format(value)
    }

    /**
     * Adds one map marker per model. The marker title carries imagePath and the snippet carries
     * the pin's title, so code that reads markers back must use those fields that way round.
     */
    fun reWithOutTitalAddPin(
        pinsArrayList: ArrayList<MarkerModel>,
        pinMarker: Marker,
        googleMap: GoogleMap
    ) {
        for (i in pinsArrayList.indices) {

            /**set icon image **/

            val bitmapMarkerColorPin = pinsArrayList[i].drawable
            // Each pin's drawable must hold decodable image bytes. decodeByteArray returns null
            // otherwise, and the scaling call would then fail.
            val bitmapColorPin = BitmapFactory.decodeByteArray(
                bitmapMarkerColorPin,
                0,
                bitmapMarkerColorPin.size
            )
            val b = Bitmap.createScaledBitmap(
                bitmapColorPin,
                bitmapColorPin.width,
                bitmapColorPin.height,
                false
            )
            // The scaled bitmap has the decoded size, so the icon is drawn at the image's native
            // pixel size.
            googleMap.addMarker(

                MarkerOptions()
                    .position(LatLng(pinsArrayList[i].lat, pinsArrayList[i].lng))
                    .title(pinsArrayList[i].imagePath)
                    .snippet(pinsArrayList[i].title)
                    .icon(BitmapDescriptorFactory.fromBitmap(b))
            )!!
        }
    }

    /**
     * Channels are expected in 0..1 and are scaled to 0..255 as two lowercase hex digits. Example:
     * (1, 0.5, 0) → 255, 128 (127.5 rounds up), 0 → "#ff8000".
     */
    internal fun rgbToColorCode(red: Double, green: Double, blue: Double, opacity: Int): String {
        val hexColorString =
            java.lang.String.format("#%02x%02x%02x", (red * 255).roundToInt(), (green * 255).roundToInt(), (blue * 255).roundToInt())

        // opacity is used directly as an index, so it must be a valid position in the opacityColor
        // array. getDrawingListFromSelectedEventFile passes values up to 100.
        val opacityArray = applicationContext.resources.getStringArray(R.array.opacityColor)
        val opacityString = opacityArray[opacity]

        // The opacity string is inserted right after '#', ahead of the RGB digits. The result
        // reads as # + opacity + rrggbb.
        return hexColorString.substring(0, 1) + opacityString + hexColorString.substring(1)
    }

    private fun aLatitude(checkMerterFoot: Int) {
        val criteria = Criteria()
        criteria.setPowerRequirement(Criteria.POWER_LOW)
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isSpeedRequired = true
        criteria.isAltitudeRequired = false
        val provider = locationManager.getBestProvider(criteria, false)
        val location = locationManager.getLastKnownLocation(provider!!)
    }

    // convert degrees to mils as a four digit string
    internal fun checkLengthMiles(miles: Float): String {
        // Converts degrees to mils at 6400 per full circle (17.77778 ≈ 6400/360) and zero-pads to
        // four digits. Example: 90 → 1600.0002 → "1600", and 45 → 800 → "0800".
        return String.format("%04d", (miles * 17.77778f).roundToInt())
    }

    // check click proceed or not
    internal fun shouldProceedClick(): Boolean {
        // Debounces clicks to one per second. A rejected click does not move the timestamp, so the
        // window always counts from the last accepted click. The state is per activity instance.
        if (System.currentTimeMillis() - lastClickedMilliseconds > 1000) {
            lastClickedMilliseconds = System.currentTimeMillis()
            return true
        }
        return false
    }

    // set data in array list
    internal fun setDataInArrayList(): ArrayList<DrawerModel> {
        // Each entry gets the fixed label "icon_name"; only the icon differs between entries.
        val array = ArrayList<DrawerModel>()
        for (i in drawerIconList.indices) {
            array.add(DrawerModel(drawerIconList[i], "icon_name"))
        }
        return array
    }

    /**
     * Companion fields are static. They are shared by every BaseActivity subclass and instance for
     * the life of the process, and none of the shown code synchronises access to them.
     */
    companion object {
        /**
         * Static reference to the current map, reachable from any screen.
         */
        var mMap: GoogleMap? = null
        var priceSubscriptionBaseMonth: String? = null
        var priceSubscriptionBaseYear: String? = null

        // Global Marker ArrayList for Pins
        var pinsWayPointArrayList = ArrayList<MarkerModel>()
        /**
         * Global polyline list, kept alongside the pin and photo lists.
         */
        var polyLinesArrayList = ArrayList<PolylineModel>()
        var imageCapturedsArrayList = ArrayList<ImageCapturedModel>()
    }

    // polyline joints
    internal fun polyLinePattern(polyLineStyle: Int): List<PatternItem> {
        // PatternItem lengths are in pixels. Style 1 alternates 20 px dashes and 20 px gaps. Style
        // 2 alternates 4 px and 20 px gaps between 20 px dashes. Style 3 uses 40 px gaps.
        val pattern: List<PatternItem>
        pattern = when (polyLineStyle) {
            1 -> {
                listOf<PatternItem>(
                    Dash(20F),
                    Gap(20F), Dash(20F), Gap(20F)
                )

            }
            2 -> {
                listOf<PatternItem>(
                    Dash(20F),
                    Gap(4F), Dash(20F), Gap(20F)
                )
            }
            3 -> {
                listOf<PatternItem>(
                    Dash(20F),
                    Gap(40F), Dash(20F), Gap(40F)
                )
            }
            else -> {
                // Any other style, including 0, gets 2 px dashes with zero gaps, which renders as
                // an effectively continuous line.
                listOf<PatternItem>(
                    Dash(2F),
                    Gap(0F), Dash(2F),Gap(0F)
                )
            }
        }
        return pattern
    }

    // get gallery path
    @Throws(URISyntaxException::class)
    internal fun getPath(context: Context, uri: Uri): String? {
        // A content URI is resolved through the MediaStore DATA column of the first row. Any
        // failure, including a null cursor or a missing column, is caught and ends in null. A file
        // URI returns its path, and every other scheme returns null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            try {
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                cursor!!.use {
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index)
                    }
                }
            } catch (e: Exception) {
                // ignore and return null
            }
        } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    // get file extension
    internal fun getFileExtension(uri: Uri): String {
        var ext = ""
        try {
            val r = contentResolver
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // The extension comes from the resolver's MIME type and has no leading dot, for
            // example "jpg". An unknown type gives null, the !! throws, and the catch leaves the
            // result as "".
            ext = mimeTypeMap.getExtensionFromMimeType(r.getType(uri))!!
        } catch (e: Exception) {
            Log.e("Err", "" + e)
        }
        return ext
    }

    // get file extension
    internal fun getFileExtension2(filePath: String): String {
        var ext = ""
        try {
            // Keeps the leading dot and takes only what follows the last dot: "/a/b.photo.png" →
            // ".png". A path with no dot gives lastIndexOf -1, the substring throws, and the
            // result is "". A dot in a folder name with none in the file name returns the text
            // from that dot on.
            ext = filePath.substring(filePath.lastIndexOf("."))
        } catch (e: Exception) {
            Log.e("Err", "" + e)
        }
        return ext
    }

    // convert byte array to file
    @Throws(IOException::class)
    internal fun byteArrayToFile(byteArrayImage: ByteArray): File {
        // Decodes the bytes, re-encodes them as JPEG at quality 50 and writes the result to the
        // external cache dir. Undecodable bytes or an unavailable cache dir make this throw, and
        // the caller has to handle that.
        val bitmap = BitmapFactory.decodeByteArray(
            byteArrayImage,
            0,
            byteArrayImage.size
        )

        val b: Bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
        // The file name is the current time in milliseconds, so two calls within the same
        // millisecond write to the same file.
        val photoFile = File(this.externalCacheDir!!.absolutePath, "/" + System.currentTimeMillis() + ".png")

        val stream = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        val byteArray = stream.toByteArray()
        FileOutputStream(photoFile).use { fos ->
            fos.write(byteArray)
            fos.flush()
        }

        return photoFile
    }

    // get bering
    internal fun bering(
        redMarkerLat: Double,
        redMarkerLng: Double,
        currentLat: Double,
        currentLng: Double
    ): Int {
        // Measures the bearing from the current position toward the red marker, then converts it
        // to mils.
        Log.d(TAG, " called bering function ")
        // initialize the Location with a provider
        val startPoint = Location("redMarker")
        startPoint.latitude = redMarkerLat
        startPoint.longitude = redMarkerLng

        val endPoint = Location("currentMarker")
        endPoint.latitude = currentLat
        endPoint.longitude = currentLng

        // bearingTo returns degrees in -180..180 measured from the current point toward the red
        // marker.
        var bearing = endPoint.bearingTo(startPoint)

        // Shifts negative bearings into 0..360 so the mil value is never negative.
        if (bearing < 0) {
            bearing += 360
        }
        // Example: a bearing of -90 becomes 270, and 270 × 17.77778 = 4800.0006 → 4800 mils.
        return ((bearing) * 17.77778f).roundToInt()
    }

    internal fun getDegreeFromTwoPointsee(
        redMarkerLat: Double,
        redMarkerLng: Double,
        currentLat: Double,
        currentLng: Double
    ): Float {
        // Same bearing as bering, current point toward red marker, but it returns raw degrees in
        // -180..180 without normalising or converting to mils.
        Log.d(TAG, " called bering function ")
        // initialize the Location with a provider
        val startPoint = Location("redMarker")
        startPoint.latitude = redMarkerLat
        startPoint.longitude = redMarkerLng

        val endPoint = Location("currentMarker")
        endPoint.latitude = currentLat
        endPoint.longitude = currentLng

        val bearing = endPoint.bearingTo(startPoint)
        // in degree
        Log.d(TAG, " Degree Function $bearing")
        return bearing
    }


    // get degree
    internal fun getDegreeFromTwoPoints(
        startLat: Double, startLng: Double,
        endLat: Double, endLng: Double
    ): Double {
        // Initial great-circle bearing from start to end in degrees. This is the reverse direction
        // of bering's argument order.
        val startLatRad = Math.toRadians(startLat)
        val endLatRad = Math.toRadians(endLat)
        val dLon = Math.toRadians(endLng - startLng)

        val y = sin(dLon) * cos(endLatRad)
        val x = cos(startLatRad) * sin(endLatRad) - sin(startLatRad) * cos(endLatRad) * cos(dLon)

        // atan2 gives -π..π. Example: (0,0) to (0,1) gives y ≈ 0.01745 and x = 0, so π/2, which is
        // 90°, due east.
        var angle = atan2(y, x)
        angle = Math.toDegrees(angle)
        // Adding 360 and taking the remainder maps -180..180 to 0..360. Example: -90 → 270.
        angle = (angle + 360) % 360

        return angle
    }

    // show alert popup with ok and cancel buttons
    internal fun showDialogForDownloadEventFile(
        clLoading: ConstraintLayout
    ) {
        Log.d(TAG, "called showDialogForDownloadEventFile")

        // The loading layout is hidden before the dialog appears so it is not left spinning
        // underneath.
        clLoading.visibility = View.GONE

        // Both buttons have null listeners, so either one just closes the dialog with no further
        // action.
        val alertDialogBuilder = AlertDialog.Builder(this)
            .setTitle("Alert")
            .setMessage(getString(R.string.gpx_lannebex_alert))
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        alertDialogBuilder.show()
    }

    // get pin list from selected event
    internal suspend fun getPinListFromSelectedEventFile(
        commonModel: CommonModel,
        tag: String
    ): ArrayList<MarkerModel> {
        // This is marked suspend but calls nothing that suspends, so it runs entirely on whatever
        // dispatcher the caller uses.
        Log.d(tag, "called getPinListFromSelectedEventFile")

        var pinList = ArrayList<MarkerModel>()

        if (commonModel.pins?.isNotEmpty() == true) {
            val type: Type = object : TypeToken<ArrayList<MarkerModel?>?>() {}.type
            // The pins are serialised to JSON and parsed back as MarkerModel, so only fields whose
            // JSON names match MarkerModel's carry over. Null or empty pins leave the list empty.
            pinList = Gson().fromJson(Gson().toJson(commonModel.pins), type)
        }

        Log.d(tag, "getPinListFromSelectedEventFile size : ${pinList?.size}")

        return pinList
    }

    // get images list from selected event
    internal suspend fun getImageListFromSelectedEventFile(
        photosListFromFile: java.util.ArrayList<Photos>,
        tag: String
    ): ArrayList<ImageCapturedModel> {
        // Decodes every Base64 photo in every entry and writes each one to a cache file through
        // byteArrayToFile. Each photo model takes its path plus the entry's latitude and
        // longitude, and the output keeps input order. All file I/O runs on the calling thread.
        Log.d(tag, "called getImageListFromSelectedEventFile")
        val imagesList = ArrayList<ImageCapturedModel>()

        for (i in photosListFromFile.indices) {
            val tempImagesList = ArrayList<ImageCapturedModel>()
            // get images
            for (image in photosListFromFile[i].images) {
                try {
                    val imageByteArray = Base64.decode(image.image, Base64.DEFAULT)

                    val imageFile = byteArrayToFile(imageByteArray)
                    val imagePath = imageFile.absolutePath

                    val lat = photosListFromFile[i].latitude
                    val lng = photosListFromFile[i].longitude
                    val imageModel =
                        ImageCapturedModel(imagePath, lat = lat, lng = lng)
                    tempImagesList.add(imageModel)
                } catch (e: Exception) {
                    // A photo that fails to decode or save is logged and skipped, so the result
                    // can be shorter than the input.
                    Log.d(tag, "getImageListFromSelectedEventFile $e")
                }
            }
            imagesList.addAll(tempImagesList)
        }

        Log.d(tag, "getImageListFromSelectedEventFile  size : ${imagesList.size}")

        return imagesList
    }

    // get drawing list from selected event
    internal suspend fun getDrawingListFromSelectedEventFile(
        drawingsListFromFile: java.util.ArrayList<DrawingModel>,
        tag: String
    ): ArrayList<PolylineModel> {
        Log.d(tag, "called getDrawingListFromSelectedEventFile")

        val polyLineArrayList = ArrayList<PolylineModel>()

        for (i in drawingsListFromFile.indices) {

            val latLngs = ArrayList<LatLng>()

            for (j in drawingsListFromFile[i].coordinates.indices) {

                // x is read as latitude and y as longitude. A null coordinate makes the !! below
                // throw, which is not caught and aborts the whole import.
                val latitude = drawingsListFromFile[i].coordinates[j].x?.toDouble()
                val longitude = drawingsListFromFile[i].coordinates[j].y?.toDouble()

                latLngs.add(LatLng(latitude!!, longitude!!))
            }

            val opacity = drawingsListFromFile[i].opacity ?: "0"
            // Opacity arrives as text and must match an optional minus sign, digits and an
            // optional fraction. A value like ".5" fails the pattern and becomes 0.
            val isNumber = opacity.matches("-?\\d+(\\.\\d+)?".toRegex())
            var opacityFloat = if (opacity.isEmpty() || !isNumber) 0f else opacity.toFloat()
            // Values above 1 are clamped to 1. Example: "0.75" → 75, "5" → 1 → 100, "abc" → 0.
            if (opacityFloat > 1.0) {
                opacityFloat = 1f
            }
            val opacityInt = (opacityFloat * 100).roundToInt()

            val red = drawingsListFromFile[i].red ?: "0"
            val green = drawingsListFromFile[i].green ?: "0"
            val blue = drawingsListFromFile[i].blue ?: "0"

            // Commas are removed before parsing each channel. Text that is still not numeric
            // throws NumberFormatException, which is not caught here.
            val finalColor = rgbToColorCode(
                red.replace(",", "").toDouble(),
                green.replace(",", "").toDouble(),
                blue.replace(",", "").toDouble(),
                opacityInt
            )

            val width = drawingsListFromFile[i].lineWidth?.toFloat() ?: 0f

            // lineStyle must be non-null, since the !! throws otherwise. Missing distance, title
            // or subtitle fall back to 0.0 or "".
            val polyLineModel = PolylineModel(
                latLngs,
                finalColor,
                10f,
                2f,
                0f,
                2f,
                0f,
                drawingsListFromFile[i].distance?.toDouble() ?: 0.0,
                drawingsListFromFile[i].title ?: "",
                drawingsListFromFile[i].subtitle ?: "",
                drawingsListFromFile[i].lineStyle!!
            )

            // Stores the 0..100 opacity next to the colour, which already embeds the same value
            // through rgbToColorCode.
            polyLineModel.colorOpacity = opacityInt

            polyLineArrayList.add(polyLineModel)

        }

        Log.d(tag, "getDrawingListFromSelectedEventFile size : ${polyLineArrayList.size}")

        return polyLineArrayList
    }

    // get distance between point lat lng in meters
    internal fun distanceBetweenTwoPloyLine(StartP: LatLng, EndP: LatLng): Double {
        // Same haversine formula as distanceBetweenToPoints, but the result is scaled to metres.
        val startLatitude: Double = StartP.latitude
        val endLatitude: Double = EndP.latitude
        val startLongitude: Double = StartP.longitude
        val endLongitude: Double = EndP.longitude

        val earthRadiusKm = 6371

        val dLat = Math.toRadians(endLatitude - startLatitude)
        val dLon = Math.toRadians(endLongitude - startLongitude)

        val havLat = sin(dLat / 2) * sin(dLat / 2)
        val havLong =
            cos(Math.toRadians(startLatitude)) * cos(Math.toRadians(endLatitude)) * sin(dLon / 2) * sin(
                dLon / 2
            )

        // Example: a result of 111.19 km comes back as ≈ 111195 m.
        return ((earthRadiusKm * (2 * asin(sqrt(havLat + havLong)))) / 1) * 1000
    }

    // create a map marker icon from a bitmap drawable
    internal fun bitmapFromVector(
        context: Context,
        @DrawableRes vectorResId: Int
    ): BitmapDescriptor {

        // load the drawable, which must be a bitmap drawable
        val bitmapDrawable = ContextCompat.getDrawable(context, vectorResId) as BitmapDrawable

        // mutable copy of the drawable's bitmap
        val markerBitmap = bitmapDrawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)

        // draw the drawable onto the copy
        bitmapDrawable.draw(Canvas(markerBitmap))

        // The resource must be a BitmapDrawable; a vector drawable fails the cast with
        // ClassCastException. A mutable copy is needed because a Canvas can only draw onto a
        // mutable bitmap.
        return BitmapDescriptorFactory.fromBitmap(markerBitmap)
    }

    // Function to convert degrees to radians
    fun deg2rad(deg: Double): Double {
        // Example: 180 → π.
        return deg * PI / 180.0
    }

    // Function to convert radians to degrees
    fun rad2deg(rad: Double): Double {
        // Example: π → 180.
        return rad * 180.0 / PI
    }

    // get compass degree
    protected fun getCompassDegree(degreesFromBearing: Float): Any {

        // convert value according to direction
        if (degreesFromBearing <= 22) {
            // Splits the circle into 45° sectors centred on each compass point, using whole-number
            // limits: 30 → "NE", and 22.5 → "NE" because it exceeds 22. Negative input falls in
            // the first branch as "N", and anything above 360 reaches the final "N". The declared
            // type is Any, but every path returns a String.
            return "N"
        } else if (degreesFromBearing <= 67) {
            return "NE"
        } else if (degreesFromBearing <= 112) {
            return "E"
        } else if (degreesFromBearing <= 157) {
            return "SE"
        } else if (degreesFromBearing <= 202) {
            return "S"
        } else if (degreesFromBearing <= 247) {
            return "SW"
        } else if (degreesFromBearing <= 292) {
            return "W"
        } else if (degreesFromBearing <= 337) {
            return "NW"
        } else if (degreesFromBearing <= 360) {
            return "N"
        }

        return "N"
    }
}
