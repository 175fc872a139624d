/*
 * Holds integer codes whose names point at settings, drawing, sharing, offline-map, payment and
 * backup or restore dialogs, all as read-only vals in a single object, mostly in the 10001–10034
 * range with RC_CAMERA at 11000.
 */
package com.lannebex.android.constants

object CodesConstants {
    val RC_SETTINGS = 10001
    val RC_LOCATION_ICONS = 10002
    val RC_STYLE_POLYLINE = 10003
    val RC_POLYLINE_DRAWING = 10004
    val RC_DIALOG_SHARE_OK = 10005
    val RC_DIALOG_SHARE_CANCEL = 10006
    val RC_DIALOG_CLEAR_OK = 10007
    val RC_DIALOG_CLEAR_CANCEL = 10008
    val RC_DIALOG_EVENT_SAVED_OK = 10009
    /**
     * Numbers are not assigned in declaration order (10031–10034 appear here, 10024–10030 further
     * down), so a new code has to be compared against every entry, not just the last one.
     */
    val RC_DIALOG_EVENT_SHARED_OK = 10032
    val RC_DIALOG_BACKUP_DATA = 10033
    val RC_DIALOG_RESTORE_DATA = 10034
    val RC_DIALOG_EVENT_CLEAR_OK = 10031
    val RC_DIALOG_ARCHIVE_EXIST_OK = 10010
    val RC_FOLDER = 10011
    val RC_CAMERA = 11000
    val RC_COLOR = 10012
    val RC_MARKER_TARGET_EXIST_OK = 10013
    val RC_SHOW_CAPTURED_IMAGE = 10014
    val RC_DIALOG_EMAIL_SHARE = 10015
    val RC_DIALOG_MMS_SHARE = 10016
    val RC_DIALOG_TEXTSMS_SHARE = 10017
    val RC_DIALOG_FACEBOOK_SHARE = 10018
    val RC_DIALOG_NAVIGATE_SHARE = 10019
    val RC_MAP_WAY_POINT = 10020
    val RC_UPDATE_MARKER = 10021
    val RC_STYLE_POLYLINE_AREA = 10022
    val RC_COLOR_MAP_AREA = 10023
    val OFFLINE_MAP = 10024
    val DELETE_OFFLINE_MAP_ROW = 10025
    val DELETE_OFFLINE_MAP_ROW_FOLDER = 10030
    val DIALOG_OFFLINE_MAP = 10026
    val RC_DIALOG_OVERWRITE_EXIST_OK = 10027
    val OFFLINE_MAP_PAYMENT = 10028
    val DRAWING_MODE_PAYMENT = 10029
    val RC_RESTORE_DATA = 10030
}
