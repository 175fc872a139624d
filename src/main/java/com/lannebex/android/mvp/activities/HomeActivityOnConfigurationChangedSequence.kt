package com.lannebex.android.mvp.activities

import androidx.lifecycle.lifecycleScope
import com.lannebex.android.constants.AppConst
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun HomeActivity.homeActivityOnConfigurationChangedSequence() {
    /*Handle View Visibility Based On Device Orientation*/
    viewVisibilityOnDeviceOrientationChanged(DEVICE_ORIENTATION)
    /*Handle DrawerLout Open Close On Device Orientation Changed*/
    drawerOpenCloseOnDeviceOrientationChanged(DEVICE_ORIENTATION)
    /*Change The Orientation OF showingDialog*/
    changeTheOrientationOfShowingDialog()
    delay(100)
    // Launched rather than awaited, so the auto-data load runs alongside the offline map draw.
    lifecycleScope.launch { getAutoDataFromDB("onConfigurationChanged") }
    /*Draw Offline Map On ConfigurationChanged Listener*/
    drawOfflineMapOnConfigurationChanged()
    delay(100)
    // Only this value rotates the map and redraws the marker; mMap!! throws if the map is unset.
    if (AppConst.KEY.NAVIGATE_TO_CURRENT == 3) {
        rotateMapToNorth(BaseActivity.mMap!!, 90f)
        clearCurrentLocationMarker()
        showCurrentMarkerWithShadow(BaseActivity.mMap!!, currentLat, currentLng, 0f)
    }
}
