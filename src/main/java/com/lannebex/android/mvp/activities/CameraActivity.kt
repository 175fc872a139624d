/*
 * Runs a camera screen that captures photos with CameraX, stamps them with bitmaps of the
 * on-screen location, time and compass panels, and hands the results back to the caller. onCreate
 * requests permissions and binds preview and capture use cases, a background thread loads the
 * saved toggle state, and the orientation sensor keeps the compass needle and degree text current.
 * A tap on the capture button disables the controls, takes a picture into the cache, rotates it
 * for portrait, overlays the header and navigation views, and writes the JPEG both to app storage
 * and to the shared Pictures collection. When the toggle is checked, each stamped image is also
 * recorded in imagesList, which onBackPressed returns as JSON with its count. Configuration
 * changes update DEVICE_ORIENTATION and rerun the permission and camera setup.
 */
package com.lannebex.android.mvp.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.database.SharedPreferencesManager
import com.lannebex.android.databinding.ActivityCameraBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.interfaces.room.PhotoCapturedInterface
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.room.PhotoCapturedModel
import com.lannebex.android.utils.Utils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlin.math.ceil
import kotlin.math.ln

/**
 * Implements SensorEventListener so onSensorChanged can drive the compass views; the listener is
 * registered in initSensorListener and unregistered in onDestroy.
 */
class CameraActivity : BaseActivity(), SensorEventListener {
    private val TAG = "CameraActivity"
    /**
     * Used below API 29 for both the check and the request; on API 29 to 32 the check needs only
     * CAMERA, while init still requests this full set.
     */
    private val REQUIRED_PERMISSIONS =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Checked on API 29 to 32 in allPermissionsGranted.
     */
    private val REQUIRED_PERMISSIONS_ABOVE_11 = arrayOf(Manifest.permission.CAMERA)

    //for android version 13
    private val REQUIRED_PERMISSIONS_33 =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    private lateinit var binding: ActivityCameraBinding
    /**
     * Stored settings row; it is null until the background load in getPhotoDataFromDatabase
     * finishes, and every !! use of it assumes that load has completed.
     */
    private var photoCapturedModel: PhotoCapturedModel? = null
    /**
     * Assigned anew on each startCamera call, so captureImage needs startCamera to have run first.
     */
    private lateinit var imgCap: ImageCapture
    /**
     * Metadata for stamped images taken while the toggle was checked; serialized with Gson in
     * onBackPressed.
     */
    private val imagesList = ArrayList<ImageCapturedModel>()
    /**
     * Set to BACK in init, including on every configuration change, and flipped by tapOnFlipCamera
     * before startCamera rebuilds the use cases with it.
     */
    private var lensFacing: CameraX.LensFacing? = null
    private var compressImagePath: File? = null
    /**
     * Compared with DeviceOrientation.PORTRAIT.toString() in captureImage to decide whether to
     * rotate the capture by 90 degrees; onConfigurationChanged rewrites it.
     */
    private var DEVICE_ORIENTATION = "PORTRAIT"
    /**
     * These stay 0.0 unless initUI finds both coordinate extras non-empty.
     */
    private var getLatitude = 0.0
    private var getLongitude = 0.0
    /**
     * Incremented only together with imagesList.add, so it always matches imagesList.size.
     */
    private var addedImagesCount = 0
    /**
     * JPEG quality on the 0 to 100 scale, used for both the app-storage copy and the gallery copy.
     */
    private var IMAGE_QUALITY = 50
    /**
     * binding must be inflated before any view is touched. getDeviceOrientation runs last and
     * calls init again through onConfigurationChanged, so on a fresh start permission handling and
     * startCamera run twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initUI()
        initDateTime()
        initSensorListener()
        setClickListener()
        setTouchListener()
        getPhotoDataFromDatabase()
        getDeviceOrientation()
    }

    /**
     * Resets the lens to the back camera, then starts the camera if allPermissionsGranted holds.
     * Otherwise it requests permissions when Android reports that a rationale should be shown for
     * CAMERA. When no rationale applies, it requests them only while the stored firstTimeAccount
     * flag, which defaults to true, is set; when the flag is false, nothing is requested. API 33
     * and up asks for CAMERA plus READ_MEDIA_IMAGES, and older versions ask for CAMERA plus
     * WRITE_EXTERNAL_STORAGE.
     */
    @SuppressLint("RestrictedApi")
    private fun init() {
        lensFacing = CameraX.LensFacing.BACK
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            val isFirstTimeAccount = SharedPreferencesManager.with(this)
                .getBoolean("firstTimeAccount", true)
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@CameraActivity,
                    Manifest.permission.CAMERA
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this@CameraActivity,
                        REQUIRED_PERMISSIONS_33,
                        CodesConstants.RC_CAMERA
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this@CameraActivity, REQUIRED_PERMISSIONS,
                        CodesConstants.RC_CAMERA
                    )
                }
            } else {
                if (isFirstTimeAccount) {
                    SharedPreferencesManager.with(this).edit()
                        .putBoolean("firstTimeAccount", true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(
                            this@CameraActivity,
                            REQUIRED_PERMISSIONS_33,
                            CodesConstants.RC_CAMERA
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@CameraActivity, REQUIRED_PERMISSIONS,
                            CodesConstants.RC_CAMERA
                        )
                    }
                }
            }
        }
    }

    /**
     * getDateTime is not defined in this class; the text is set once and later copied into each
     * ImageCapturedModel.
     */
    private fun initDateTime() {
        binding.tvDateTime.text = getDateTime()
    }

    private fun initUI() {
        binding.clToolBar.ivInformation.visibility = View.INVISIBLE
        binding.clToolBar.ivTitle.setImageResource(R.drawable.header_camera_mode)
        binding.tvMgrs.text = intent.getStringExtra(getString(R.string.mgrs))
        val latitude = intent.getStringExtra(getString(R.string.latitude))
        val longitude = intent.getStringExtra(getString(R.string.longitude))
        if (latitude != null && latitude.isNotEmpty()) {
            if (longitude != null && longitude.isNotEmpty()) {
                getLatitude = latitude.replace(",", ".").toDouble()
                getLongitude = longitude.replace(",", ".").toDouble()
                binding.tvBearing.text = BaseHelper.latitudeAsDMS(getLatitude) + resources.getString(
                    R.string.comma
                ) + resources.getString(R.string.space) + BaseHelper.longitudeAsDMS(getLongitude)
            }
        }
    }

    /**
     * Listens to the TYPE_ORIENTATION sensor at game rate; values[0] of its events is the azimuth
     * in degrees, which onSensorChanged consumes.
     */
    private fun initSensorListener() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).also { sensorManager ->
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME,
            )
        }
    }

    /**
     * Unregisters the listener added in initSensorListener so no further sensor events reach this
     * activity's views.
     */
    override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroy()
    }

    private fun setClickListener() {
        binding.clToolBar.ivClose.setOnClickListener(clickListener)
        binding.ivCapture.setOnClickListener(clickListener)
        binding.ivFlipCamera.setOnClickListener(clickListener)
        binding.toggleMagneticCompass.setOnClickListener(clickListener)
    }

    /**
     * The close button goes through onBackPressed so the result intent is set before finishing.
     * The toggle writes its new state into photoCapturedModel and persists it with updatePhotoDB,
     * which needs the database load to have finished. Capture disables every control first;
     * processImage or onError re-enables them.
     */
    private val clickListener = View.OnClickListener {
        // Dispatch on the id of the clicked view
        when (it.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
            R.id.ivFlipCamera -> {
                tapOnFlipCamera()

            }
            R.id.toggleMagneticCompass -> {

                if (binding.toggleMagneticCompass.isChecked) {
                    photoCapturedModel!!.toggleOnOff = true
                    updatePhotoDB(photoCapturedModel!!)
                } else {
                    photoCapturedModel!!.toggleOnOff = false
                    updatePhotoDB(photoCapturedModel!!)
                }
            }
            R.id.ivCapture -> {

                enableDisableButtons(false)
                captureImage()
            }

        }
    }

    /**
     * Hides the preview for 200 ms as a shutter flash. Looper.myLooper() is non-null here because
     * the only caller, captureImage, runs from the click handler on the main thread.
     */
    private fun applyBlinkEffect() {
        binding.cameraTextureView.visibility = View.GONE
        Handler(Looper.myLooper()!!).postDelayed({
            binding.cameraTextureView.visibility = View.VISIBLE

        }, 200)
    }

    /**
     * Writes the raw capture to the external cache as <millis>.png. Once it is saved, the image is
     * decoded, rotated by 90 degrees when DEVICE_ORIENTATION is portrait, stamped in processImage,
     * and the stamped result is saved to the gallery. externalCacheDir must be available, or the
     * !! throws.
     */
    private fun captureImage() {
        val file = File(
            externalCacheDir!!.absolutePath,
            "/" + System.currentTimeMillis() + ".png"
        )
        Log.d(TAG, "file path = " + file.absoluteFile)
        applyBlinkEffect()
        imgCap.takePicture(file, object : ImageCapture.OnImageSavedListener {
            override fun onImageSaved(file: File) {
                // Changes the in-memory model only; nothing on this path persists it.
                photoCapturedModel!!.toggleOnOff = true
                val matrix = Matrix()
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    matrix.postRotate(90f)
                }
                val capturedBitmap = BitmapFactory.decodeFile(file.path)
                // A 4000x3000 capture becomes 3000x4000 in portrait; in landscape the identity
                // matrix leaves its size unchanged.
                val rotatedBitmap = Bitmap.createBitmap(
                    capturedBitmap, 0, 0, capturedBitmap.width, capturedBitmap.height, matrix,
                    false
                )
                saveBitmapIntoGallery(processImage(rotatedBitmap, file))
            }


            // Re-enables the controls disabled by the click handler so that another capture can be
            // tried.
            override fun onError(
                useCaseError: ImageCapture.UseCaseError,
                message: String,
                exc: Throwable?
            ) {
                val msg = "Pic capture failed : $message"
                showToast(msg)
                exc?.printStackTrace()
                enableDisableButtons(true)


            }
        })
    }


    /**
     * Stores the stamped bitmap through saveMediaToStorage and keeps the returned path in
     * compressImagePath.
     */
    private fun saveBitmapIntoGallery(resultBitmap: Bitmap) {
        val finalBitmap: String = saveMediaToStorage(resultBitmap)
        compressImagePath = File(finalBitmap)
        Log.d("compressImagePath", compressImagePath.toString())
    }

    /**
     * Draws the on-screen clDetails and clNavigation views to bitmaps, which requires them to be
     * laid out, scales them to the photo, and overlays them with Utils.overlayTop and
     * Utils.overlayBottom. For a 3000 px wide photo, the header is 2872 by 600 px and the
     * navigation square is 789 px, since 3000 / 3.8 = 789.47 is truncated. The JPEG is written to
     * app storage, and it is recorded in imagesList only when the toggle is checked, together with
     * the current texts, needle rotation and coordinates. Re-enabling the buttons here ends the
     * disabled phase started by the capture click.
     */
    private fun processImage(bitmap: Bitmap, savedImageFile: File): Bitmap {
        val navigationHeight = (bitmap.width / 3.8).toInt()
        //Scale the details bitmap
        val dp = binding.clDetails
        var header = Bitmap.createScaledBitmap(
            dp.drawToBitmap(),
            bitmap.width - 128,
            (bitmap.width / 5.0F).toInt(),
            false
        )
        val overlayTopBitmap = Utils.overlayTop(bitmap, header)
//Scale the navigation bitmap
        val cl = binding.clNavigation

        var navigation = Bitmap.createScaledBitmap(
            cl.drawToBitmap(),
            navigationHeight, navigationHeight, false
        )
        val overlayBottomBitmap = Utils.overlayBottom(overlayTopBitmap, navigation)

        //Create the bitmap and the quality of the image
        val byteArrayOutputStream = ByteArrayOutputStream()
        overlayBottomBitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, byteArrayOutputStream)

        //save the image into a storage

        val imageFullName = "image${System.currentTimeMillis()}.jpg"
        val imageFile = saveBitmap(byteArrayOutputStream, imageFullName)
        if (binding.toggleMagneticCompass.isChecked) {
            addedImagesCount += 1
            imagesList.add(
                ImageCapturedModel(
                    imageFile.absolutePath, binding.tvMgrs.text.toString(),
                    binding.tvBearing.text.toString(), binding.tvDateTime.text.toString(),
                    binding.tvDegree.text.toString(), binding.ivNavigation.rotation,
                    getLatitude, getLongitude
                )
            )
        }
        enableDisableButtons(true)

        return overlayBottomBitmap
    }

    /**
     * Writes the compressed bytes into the app's private files directory. createNewFile does
     * nothing when the file already exists, and FileOutputStream then overwrites it.
     */
    private fun saveBitmap(bm: ByteArrayOutputStream, name: String): File {
        val imagePath = File(filesDir.absolutePath, name)
        imagePath.createNewFile()
        FileOutputStream(imagePath).use { os ->
            os.write(bm.toByteArray())
        }
        return imagePath
    }


    /**
     * Covers every control that could start another capture, flip the lens, change the toggle or
     * leave, so none of them acts while a capture is in flight.
     */
    private fun enableDisableButtons(b: Boolean) {
        binding.ivCapture.isEnabled = b
        binding.toggleMagneticCompass.isEnabled = b
        binding.ivFlipCamera.isEnabled = b
        binding.clToolBar.ivClose.isEnabled =b
    }

    /**
     * Shrinks the capture button to 90% while pressed and restores it on release. Returning true
     * consumes the touch, so the click listener is reached only through the performClick call
     * here.
     */
    private fun setTouchListener() {
        binding.ivCapture.setOnTouchListener(View.OnTouchListener { v, event ->

            v.performClick()

            if (event.action == MotionEvent.ACTION_UP) {
                binding.ivCapture.scaleX = 1f
                binding.ivCapture.scaleY = 1f
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                binding.ivCapture.scaleX = 0.9f
                binding.ivCapture.scaleY = 0.9f
            }
            true
        })
    }

    /**
     * The DAO lookup runs on a separate thread, off the main thread. A missing row is replaced by
     * a fresh PhotoCapturedModel, and the switch is then set on the UI thread.
     */
    private fun getPhotoDataFromDatabase() {
        //creating a task
        Thread {
            val photoCapturedInterface: PhotoCapturedInterface? =
                DatabaseClient.getInstance(this@CameraActivity).appDatabase.photoCapturedInterface()
            photoCapturedModel = photoCapturedInterface!!.selectPhoto
            if (photoCapturedModel == null) {
                photoCapturedModel = PhotoCapturedModel()
            }
            this@CameraActivity.runOnUiThread(Runnable {
                setValueFromDB()
            })
        }.start()
        PhotoCapturedModel()
    }

    /**
     * Mirrors the stored toggleOnOff into the switch; both the model and its toggleOnOff must be
     * non-null.
     */
    private fun setValueFromDB() {
        binding.toggleMagneticCompass.isChecked = photoCapturedModel!!.toggleOnOff!!
    }

    /**
     * Picks the permission set by API level: API 33 and up needs CAMERA and READ_MEDIA_IMAGES, API
     * 29 to 32 needs only CAMERA, and older versions need CAMERA and WRITE_EXTERNAL_STORAGE. It
     * returns false at the first permission that is not granted.
     */
    private fun allPermissionsGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in REQUIRED_PERMISSIONS_33) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            for (permission in REQUIRED_PERMISSIONS_ABOVE_11) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        } else {
            for (permission in REQUIRED_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Handles only RC_CAMERA. If a rationale should now be shown for CAMERA, the request was just
     * denied, so a toast appears and the screen closes. Otherwise the camera starts when every
     * required permission is granted, and nothing happens if one is still missing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == CodesConstants.RC_CAMERA) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                Toast.makeText(this, "You denied camera permission", Toast.LENGTH_SHORT).show()
                finish()

            } else {
                if (allPermissionsGranted()) {
                    startCamera()
                }

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showDialogWhenNeverAskPress() {
        var mDialog: Dialog? = null
        val alertDialogBuilder = AlertDialog.Builder(this@CameraActivity)
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher_round)
        alertDialogBuilder.setTitle(getString(R.string.app_name))
        alertDialogBuilder.setMessage(getString(R.string.you_denied_camera_position_go_settings_section))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, whichButton ->
            mDialog = dialog as Dialog
            val i = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            )
            startActivity(i)
            this@CameraActivity.finish()
        }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.show()
    }


    /**
     * Flips between FRONT and BACK; a null lens counts as not FRONT, so it becomes FRONT.
     * getCameraWithLensFacing serves as a check, and if it throws, startCamera is skipped and the
     * stack trace is printed.
     */
    private fun tapOnFlipCamera() {
        lensFacing =
            if (CameraX.LensFacing.FRONT === lensFacing) CameraX.LensFacing.BACK else CameraX.LensFacing.FRONT
        try {
            CameraX.getCameraWithLensFacing(lensFacing)
            startCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the preview and capture use cases for the current lensFacing and display rotation.
     * Capture targets a 9:16 aspect ratio at maximum quality, and imgCap is replaced on every
     * call, so captureImage always uses the latest instance.
     */
    private fun startCamera() {

        // release the previously bound use cases
        CameraX.unbindAll()
        //Configure the preview
        val previewConfig = PreviewConfig.Builder()
            .setLensFacing(lensFacing)
            .setTargetRotation(windowManager.defaultDisplay.rotation)
            .build()

        //Build the preview
        val preview = Preview(previewConfig)
        // Re-adding at index 0 puts the TextureView first in the parent's drawing order, so it
        // sits beneath its sibling views.
        preview.setOnPreviewOutputUpdateListener { output ->
            // to update the surface-'texture we have to destroy and recreate it
            val parent = binding.cameraTextureView.parent as ViewGroup
            parent.removeView(binding.cameraTextureView)
            parent.addView(binding.cameraTextureView, 0)
            binding.cameraTextureView.setSurfaceTexture(output.surfaceTexture)
            updateTransform(output)
        }

        //Configure the capture
        val imgCapConfig = ImageCaptureConfig.Builder()
            .setCaptureMode(ImageCapture.CaptureMode.MAX_QUALITY)
            .setLensFacing(lensFacing)
            .setTargetAspectRatio(Rational(9, 16))
            .setTargetRotation(windowManager.defaultDisplay.rotation).build()
        Log.d(
            "windowManager.defaultDisplay.rotation ",
            windowManager.defaultDisplay.rotation.toString()
        )
        //Build the capture
        imgCap = ImageCapture(imgCapConfig)
        val orientationEventListener = object : OrientationEventListener(this as Context) {
                    override fun onOrientationChanged(orientation: Int) {

                        if (orientation in 45 until 135) {

                            Log.e("EventListener", "1")

                        }else if (orientation in 135 until 225) {
                            Log.e("EventListener", "2")

                        }


                        else if (orientation in 225 until 315) {

                            Log.e("EventListener", "3")

                        }
                    }


                }

        // Binding is posted 50 ms later on the main looper, replacing any earlier binding. A bind
        // exception is logged.
        Handler(Looper.getMainLooper()).postDelayed({
            // The earlier unbindAll ran immediately; this one clears whatever is bound at the
            // moment the posted task runs.
            try {
                CameraX.unbindAll()
                CameraX.bindToLifecycle(
                    this as LifecycleOwner,
                    preview,
                    imgCap
                )

            } catch (e: Exception) {
                Log.e(TAG, "Use case binding failed", e)
            }

        }, 50)

    }

    /**
     * Fits the preview to the full real screen. The display is measured with getRealMetrics, and
     * the preview is rotated back by the display rotation around the view centre. It is then
     * scaled by the screen width over the texture height and the screen height over the texture
     * width. For example, a 1080x2340 screen and a 1920x1080 texture give scx = 1080 / 1080 = 1
     * and scy = 2340 / 1920 = 1.219.
     */
    private fun updateTransform(output: Preview.PreviewOutput) {
        val previewWidth: Int
        val previewHeight: Int
        val realDisplaySize = DisplayMetrics()
        binding.cameraTextureView.display.getRealMetrics(realDisplaySize)
        previewWidth = realDisplaySize.widthPixels
        previewHeight = realDisplaySize.heightPixels
        val height = output.textureSize.height
        val width = output.textureSize.width
        val centerX = binding.cameraTextureView.width / 2f
        val centerY = binding.cameraTextureView.height / 2f
        // Map the display rotation to degrees
        val rotation = when (binding.cameraTextureView.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> throw IllegalStateException()
        }
        Log.d("UpdateTransform rotation : ", rotation.toString())
        Log.d(
            "UpdateTransform cameraTextureView width ",
            binding.cameraTextureView.width.toString()
        )
        Log.d(
            "UpdateTransform cameraTextureView height ",
            binding.cameraTextureView.height.toString()
        )
        // Correct preview output to account for display rotation
        val matrix = Matrix()
        matrix.postRotate(-rotation.toFloat(), centerX, centerY)

        // Compute the scale value to fit preview to the camera
        val scx: Float = previewWidth.toFloat() / height
        val scy: Float = previewHeight.toFloat() / width

        // Scale input buffers to fill the view container
        matrix.postScale(scx, scy, centerX, centerY)
        Log.d("UpdateTransform previewWidth ", previewWidth.toString())
        Log.d("UpdateTransform previewHeight ", previewHeight.toString())
        Log.d("UpdateTransform height ", height.toString())
        Log.d("UpdateTransform width ", width.toString())
        Log.d("UpdateTransform centerX ", centerX.toString())
        Log.d("UpdateTransform centerY ", centerY.toString())

        // Finally, apply transformations to our TextureView
        binding.cameraTextureView.setTransform(matrix)
        binding.cameraTextureView.invalidate()

    }


    /**
     * Accuracy changes are ignored; only the values in onSensorChanged are used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Rounds the azimuth to a whole degree, rotates the needle by it, and shows degrees plus mils
     * at 6400 mils per circle, which is 17.77778 per degree, so 90 degrees shows MILS 1600.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val degree = Math.round(event.values[0]).toFloat()
        binding.ivNavigation.rotation = degree
        binding.tvDegree.text =
            getString(R.string.format_sensor, degree) + resources.getString(R.string.space) + getCompassDegree(
                degree
            ) + resources.getString(
                R.string.degree_symbol
            ) + " / MILS " + Math.round(degree * 17.77778f)
    }

    /**
     * Sets RESULT_OK with the JSON list and the count only when at least one image was recorded;
     * otherwise it finishes without setting a result here.
     */
    override fun onBackPressed() {
       if (imagesList.size>0){
           setResult(
               RESULT_OK,
               Intent().putExtra(
                   "imagesList",
                   Gson().toJson(imagesList)
               ).putExtra(
                   "addedImagesCount",
                   addedImagesCount
               )
           )
       }
        finish()
    }

    private fun compressCaptureImage(imagePath: File): File {
        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            val input = FileInputStream(imagePath)
            BitmapFactory.decodeStream(input, null, options)
            input.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val scaledOptions = BitmapFactory.Options()
        scaledOptions.inSampleSize = setScale(options)
        try {
            val input = FileInputStream(imagePath)
            bitmap = BitmapFactory.decodeStream(input, null, scaledOptions)
            input.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.d(TAG, "Width :" + bitmap!!.width + " Height :" + bitmap.height)
        val matrix = Matrix()
        matrix.postRotate(90f)
        try {
            val bmpWithBorder = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            compressImagePath = File(saveMediaToStorage(bmpWithBorder))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("compressImagePath", compressImagePath.toString())
        return compressImagePath!!
    }

    /**
     * Returns 1 when both sides fit within 1024 px; otherwise it returns the power of two that
     * brings the longer side to at most 1024. For a 4000 px side, ln(1024 / 4000) / ln(0.5) =
     * 1.97, and ceil gives 2, so the result is 4 and the side becomes 1000 px.
     */
    private fun setScale(inputBitmap: BitmapFactory.Options): Int {
        val IMAGE_MAX_SIZE = 1024
        return if (inputBitmap.outHeight <= IMAGE_MAX_SIZE && inputBitmap.outWidth <= IMAGE_MAX_SIZE) {
            1
        } else {
            Math.pow(
                2.0,
                ceil(
                    ln(
                        IMAGE_MAX_SIZE.toDouble() / inputBitmap.outHeight.coerceAtLeast(
                            inputBitmap.outWidth
                        )
                    )
                            / ln(0.5)
                )
            )
                .toInt()
        }
    }

    /**
     * Writes the bitmap as a JPEG at IMAGE_QUALITY into the shared Pictures collection and returns
     * its file path. From API 29, it inserts a MediaStore row with a relative path and reads the
     * path back from the DATA column; if the insert returns null, getRealPathFromURI throws on the
     * null URI. Below API 29, it writes directly into the public Pictures directory. use closes
     * the stream, and a null stream means nothing is written.
     */
    private fun saveMediaToStorage(bitmap: Bitmap): String {
        //Generating a file name
        val filename = "${System.currentTimeMillis()}.jpg"
        //Output stream
        var fos: OutputStream? = null
        var imagePath: String? = null
        //For devices running android >= Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //getting the contentResolver
            contentResolver?.also { resolver ->
                //Content resolver will process the contentvalues
                val contentValues = ContentValues().apply {
                    //putting file information in content values
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                //Inserting the contentValues to contentResolver and getting the Uri
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                imagePath = getRealPathFromURI(this@CameraActivity, imageUri)
                Log.d(TAG, "imageUri===$imageUri")
                Log.d(TAG, "imagePath===$imagePath")
                //Opening an outputstream with the Uri that we got
                fos = if (imageUri != null) {
                    resolver.openOutputStream(imageUri)
                } else {
                    null
                }

            }
        } else {
            //These for devices running on android < Q
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            imagePath = image.absolutePath
            fos = FileOutputStream(image)
        }

        fos?.use {
            //Finally writing the bitmap to the output stream that we opened
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, it)
        }

        return imagePath!!
    }

    /**
     * Reads the DATA column for the given URI from the first row of the query; the finally block
     * closes the cursor on both success and failure.
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
    }

    /**
     * Records portrait or landscape in DEVICE_ORIENTATION and leaves it unchanged for any other
     * value. It then reruns init, which resets the lens to the back camera and restarts the camera
     * when permission is held.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "onConfigurationChanged LANDSCAPE MODE")
            DEVICE_ORIENTATION = DeviceOrientation.LANDSCAPE.toString()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "onConfigurationChanged PORTRAIT MODE")
            DEVICE_ORIENTATION = DeviceOrientation.PORTRAIT.toString()
        }
        init()
    }
    /**
     * Passes the current configuration through onConfigurationChanged so that DEVICE_ORIENTATION
     * matches the orientation at start-up.
     */
    private fun getDeviceOrientation() {
        val configuration = resources.configuration
        onConfigurationChanged(configuration)
    }

}
