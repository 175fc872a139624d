/*
 * Suspend wrapper calling getAutoDataFromDB with the removeInsertAllAutoSaveData label as its
 * argument.
 */
package com.lannebex.android.mvp.activities

suspend fun HomeActivity.homeActivityRemoveInsertAutoSaveData() {
    getAutoDataFromDB("removeInsertAllAutoSaveData")
}
