/*
 * Subclass that keeps the ArrayList of ImageCapturedModel type through erasure, so Gson can
 * rebuild typed lists.
 */
package com.lannebex.android.mvp.activities

import com.google.gson.reflect.TypeToken
import com.lannebex.android.mvp.models.ImageCapturedModel

import java.util.ArrayList

class ImageCapturedArrayListTypeToken : TypeToken<ArrayList<ImageCapturedModel>>() {

}
