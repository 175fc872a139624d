/*
 * Suspend extension on HomeActivity that only delegates to saveDataFromEventFile, adding no logic.
 */
package com.lannebex.android.mvp.activities

suspend fun HomeActivity.homeActivitySaveDataFromEventFile() {
       saveDataFromEventFile()
}
