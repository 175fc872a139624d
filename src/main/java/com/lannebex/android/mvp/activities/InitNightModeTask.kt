package com.lannebex.android.mvp.activities

import kotlinx.coroutines.CoroutineScope

// Coroutine block run by CalculationActivity.initDBSetting once the settings are loaded.
internal class InitNightModeTask(private val activity: CalculationActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; initNightMode runs on whichever dispatcher the launching coroutine
        // uses.
        activity.initNightMode()
    }
}
