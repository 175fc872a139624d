/*
 * Suspend wrapper that calls getAutoDataFromDB with the onConfigurationChanged label as its
 * argument.
 */
package com.lannebex.android.mvp.activities

suspend fun HomeActivity.homeActivityOnConfigurationChangedAutoData() {

        getAutoDataFromDB("onConfigurationChanged")
}
