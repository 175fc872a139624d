package com.lannebex.android.mvp.activities

import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
        DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener,
        GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
        ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    lateinit var binding: ActivityHomeBinding
    val TAG = HomeActivity::class.java.simpleName

    private fun toolTipPopUp(anchorView: TextView, viewGroup: ConstraintLayout) {
        Log.d(TAG, "Called toolTipPopUp")
        val builder = ToolTip.Builder(this, anchorView, viewGroup, "Copy Grid", 0)
        builder.setAlign(0)
        builder.setBackgroundColor(Color.parseColor("#FFFFFF"))
        // Throws if the font cannot be loaded.
        builder.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular)!!)
        builder.setTextAppearance(R.style.TextViewTooTip)
        // A new manager is made on each call, with zero duration so the tip shows without
        // animation.
        val mToolTipsManager = ToolTipsManager(this)
        mToolTipsManager.setAnimationDuration(0)
        val mToolTip = builder.build()
        mToolTipsManager.show(mToolTip)
    }

    private fun customizeCompassView() {
        Log.d(TAG, "Called customizeCompassView")
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper 200 ms later; if the compass is still absent then, nothing is
        // changed and no retry follows.
        handler.postDelayed({
            // The Google Maps compass is looked up by its internal view tag
            val view = binding.mapWrapper.findViewWithTag<ImageView>("GoogleMapCompass")
            if (view != null && view.layoutParams != null) {
                // Throws ClassCastException if the compass parent does not use RelativeLayout
                // params.
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                // Size is in raw pixels, unlike the margins below.
                layoutParams.width = 100
                layoutParams.height = 100
                // A rule value of 0 clears that rule, so the compass ends up pinned to the
                // top-right only.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                // Dips are scaled by the system density, so at 2.0 the top margin is 220 px and
                // the right margin 30 px.
                layoutParams.setMargins(
                    0,
                    (110 * Resources.getSystem().displayMetrics.density).toInt(),
                    (15 * Resources.getSystem().displayMetrics.density).toInt(),
                    0
                )

                view.layoutParams = layoutParams
                view.setOnClickListener {
                    Log.d(TAG, " Click on compass view")
                    // Throws if mMap is null when the compass is clicked.
                    rotateMapToNorth(mMap!!, 0f)
                }
            }
        }, 200)
    }

}
