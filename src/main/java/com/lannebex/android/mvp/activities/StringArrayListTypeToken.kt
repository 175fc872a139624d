/*
 * Keeps the ArrayList of String type through erasure for Gson deserialization.
 */
package com.lannebex.android.mvp.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringArrayListTypeToken : TypeToken<ArrayList<String>>() {

}
