/*
 * Keeps the List of ImageCapturedModel type through erasure for Gson deserialization.
 */
package com.lannebex.android.mvp.activities

import com.google.gson.reflect.TypeToken
import com.lannebex.android.mvp.models.ImageCapturedModel

class ImageCapturedListTypeToken : TypeToken<List<ImageCapturedModel>>() {

}
