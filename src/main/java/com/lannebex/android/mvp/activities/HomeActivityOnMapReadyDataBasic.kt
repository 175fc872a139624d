/*
 * Suspend wrapper that calls getDataBasicSettingDB with the onMapReady label as its argument.
 */
package com.lannebex.android.mvp.activities

suspend fun HomeActivity.homeActivityOnMapReadyDataBasic() {
     getDataBasicSettingDB("onMapReady")
}
