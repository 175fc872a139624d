/*
 * Groups the app's fixed user-facing messages, outbound links and integer codes into nested
 * objects under one interface, so callers reach them as AppConstants.GROUP.NAME. Every member
 * except MagneticValue.value is read-only; that one is a process-wide mutable string shared by
 * whatever code reads or assigns it.
 */
package com.lannebex.android.constants

interface AppConstants {
    object ALERTS {
        val EMPTY_AREA_NAME = "You can't save area with blank name"
        val MAP_CANT_SAVED =
            "Map can't be saved while you are in drawing mode. Cancel drawing or complete drawing in order to save map."
    }

    object URL {
        val FB_LINK = "https://www.facebook.com/example-page/"
        val TWITTER_LINK = "https://twitter.com/example_account?lang=en"
        val TO_EMAIL = "support@app.example"
        val AIRBORNE = "https://en.m.wikipedia.org/wiki/101st_Airborne_Division"
        val APP_WEBSITE = "https://t.me/example_channel/"
    }

    /**
     * Permission request codes 1–3 sit below the 101–105 request codes and the 201–210 dialog
     * codes, so no value in one group matches a value in another.
     */
    object PermissionCode {
        const val REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 3
        const val REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 1
        const val REQUEST_PERMISSION_RECORD = 2
    }

    object DIALOG_CODE {
        val NEW_MAP = 201
        val EXISTING_MAP = 202
        val DRAW_AREA = 203
        val ADD_WAYPOINT = 204
        val EXIT_MAP = 205
        val SAVE_AREA = 206
        val ON_CANCEL = 207
        val ON_SHARE_SCREEN_SHORT = 208
        val ON_SHARE_CURRENT_OVER_LAY = 209
        val ON_NAVIGATE_TO_CROSS_HAIRS = 210
    }

    object REQUEST_CODE {
        val PERMISSION_LOCATION = 101
        val PERMISSION_LOCATIONNEW = 104
        val PERMISSION_READ_WRITE = 103
        val GOOGLE_LOCATION = 102
        val UPDATEAPP_REQUEST_CODE = 105
    }
    object MagneticValue{
        var value = "T "
    }
}
