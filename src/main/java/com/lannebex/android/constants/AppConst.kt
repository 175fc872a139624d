package com.lannebex.android.constants

object AppConst {
    object KEY {
        var NAVIGATE_TO_CURRENT = 1
        var LOCK_COMPASS_NEDEEL = false
        var TYPE_FULL_MGRS = ""
        var RESTORE_DATA_FORM_FOLDER = false
    }
}
