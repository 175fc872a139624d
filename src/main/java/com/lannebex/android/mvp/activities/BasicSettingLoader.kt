/*
 * When a metric system is set, passes the activity, altitude label and metric type to
 * BaseHelper.initLocationUpdateListener, then loads settings for state.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.helper.BaseHelper

internal suspend fun HomeActivity.loadBasicSetting(state: String) {
    this.basicModel?.metricSystem?.let { metricType ->
        BaseHelper.initLocationUpdateListener(
            this,
            binding.tvLabelAltitude,
            this,
            true,
            metricType
        )
    }
    getSettingDataFromDB(state)
}
