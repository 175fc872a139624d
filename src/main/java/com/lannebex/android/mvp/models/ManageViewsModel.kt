/*
 * Holds the list of captured images, which starts empty.
 */
package com.lannebex.android.mvp.models

class ManageViewsModel {

    val capturedImageList : ArrayList<ImageCapturedModel> = arrayListOf()

}
