/*
 * Mutable holder for a single file name, starting as an empty string.
 */
package com.lannebex.android.mvp.models

class RestoreFileModel {
    var fileName: String = ""
}
