package com.lannebex.android.mvp.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlin.math.abs
import kotlin.math.atan2

class HomeActivity : BaseActivity(),
    OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener,
    LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {

    //  data binding...
    lateinit var binding: ActivityHomeBinding
    val TAG: String = "HomeActivity"

    lateinit var locationArrayList: ArrayList<LatLng>

    private var polygon1: Polyline? = null

    private var flagRulerModule: Boolean = false

    private fun setRulerDisDir(latLngStart: LatLng, latLngEnd: LatLng) {
        Log.d(TAG, "called setRulerDisDir ")
        distanceMilesRuler(
            distanceBetweenToPoints(
                latLngStart.latitude,
                latLngStart.longitude,
                latLngEnd.latitude,
                latLngEnd.longitude
            ).toFloat()
        )
        // Zero-pads the value to four digits, e.g. 320 becomes "0320". The end point is passed
        // before the start point here, unlike the other calculations.
        binding.clToolbarRular.tvStyleDir.text = String.format(
            resources.getString(R.string.dir),
            String.format(
                "%04d", bering(
                    latLngEnd.latitude, latLngEnd.longitude,
                    latLngStart.latitude, latLngStart.longitude
                )
            )
        ) + " MILS"
        // Compass sector (0..7) of the ruler line, in 45 degree steps
        val azimuth =
            atan2(latLngEnd.longitude - latLngStart.longitude, latLngEnd.latitude - latLngStart.latitude)
        // atan2 gives -180..180 degrees, so the rounded sector is -4..4 and negatives wrap by
        // adding 8. Example: a line going west (-90 degrees) gives -2, which becomes 6.
        val bearing = Math.round(azimuth * (180 / Math.PI) / 45)
        val degree = if (bearing < 0)
            bearing + 8
        else bearing
        binding.clToolbarRular.tvDegreesOfPoints.text = String.format(
            resources.getString(R.string.deg),
            String.format(
                "%.2f", abs(
                    getDegreeFromTwoPoints(
                        latLngStart.latitude, latLngStart.longitude,
                        latLngEnd.latitude, latLngEnd.longitude
                    )
                )
            )
        ) + "\u00b0 " + directionsList[degree.toInt()].toString()

        //landscape mode
        binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.text =
            binding.clToolbarRular.tvDegreesOfPoints.text
        // The landscape toolbar copies the portrait texts, so both views must be set above before
        // this point.
        binding.landScapeMode.clToolbarRulerLandScape.tvStyleDir.text =
            binding.clToolbarRular.tvStyleDir.text
    }

    /**
     * Throws if drawable is null. createBitmap also rejects a drawable with no intrinsic size
     * (-1).
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable?): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // Without bounds the drawable draws nothing onto the bitmap.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Needs mMap set and at least two points in locationArrayList. Only the first two points are
     * drawn.
     */
    private fun addRedLinesForRuler() {
        Log.d(TAG, "called addRedLinesForRuler ")
        flagRulerModule = false
        polygon1 = DrawingOnMapHelper.addPolLinesOnMapForRuler(
            mMap!!, locationArrayList[0],
            locationArrayList[1],
            Color.RED,
            true, 10f
        )
        setRulerDisDir(locationArrayList[0], locationArrayList[1])
        // The tag is set only after the line exists, and stays null-safe if drawing returned null.
        polygon1?.tag = "alpha"

    }


}
