/*
 * Suspend wrapper that calls getDataBasicSettingDB with the saveDrawing label as its argument.
 */
package com.lannebex.android.mvp.activities

suspend fun HomeActivity.homeActivitySavePolyLineDataBasic() {
     getDataBasicSettingDB("saveDrawing")
}
