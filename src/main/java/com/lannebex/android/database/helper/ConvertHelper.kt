/*
 * Room type converters store model objects and lists as JSON text columns through Gson and read
 * them back. Each stored type has a pair of methods: one parses the string and the other
 * serializes the value. Room picks a converter by its parameter and return types, not by its name.
 * A new Gson is built on every call, so the class keeps no state between conversions.
 */
package com.lannebex.android.database.helper

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import java.io.Serializable

class ConvertHelper : Serializable {

    @TypeConverter
    fun fromWayPointList(value: String): List<MarkerModel> {
        val gson = Gson()
        // TypeToken's anonymous subclass keeps the generic element type that erasure would drop,
        // so Gson builds MarkerModel items and not generic maps.
        val type = object : TypeToken<List<MarkerModel>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun ToWayPointList(list: List<MarkerModel>): String {
        val gson = Gson()
        val json = gson.toJson(list)
        return json
    }

    @TypeConverter
    fun fromPolylineList(value: String): List<PolylineModel>? {
        val gson = Gson()
        val type = object : TypeToken<List<PolylineModel>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun ToPolylineList(list: List<PolylineModel>): String? {
        val gson = Gson()
        val json = gson.toJson(list)
        return json
    }

    @TypeConverter
    fun fromAutoSave(value: String): AutoSaveEventModel {
        val gson = Gson()
        val type = object : TypeToken<AutoSaveEventModel>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun ToAutoSave(list: AutoSaveEventModel): String {
        val gson = Gson()
        val json = gson.toJson(list)
        return json
    }

    @TypeConverter
    fun fromCapturedImageList(value: String): List<ImageCapturedModel> {
        val listOfAppointments: MutableList<ImageCapturedModel> = ArrayList()
        val gson = Gson()
        val type = object : TypeToken<List<ImageCapturedModel?>?>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun ToCapturedImageList(list: List<ImageCapturedModel>): String {
        val gson = Gson()
        val json = gson.toJson(list)
        return json
    }

    @TypeConverter
    fun pinDrawaingList(value: String): List<PinMarkerModel>? {
        val gson = Gson()
        val type = object : TypeToken<List<PinMarkerModel>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun dateToTimestamp(list: List<PinMarkerModel>): String? {
        val gson = Gson()
        return gson.toJson(list)
    }


    @TypeConverter
    fun fromPolylineModel(value: String): List<LatLng> {
        val gson = Gson()
        val type = object : TypeToken<List<LatLng>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun ToPolylineModel(list: List<LatLng>): String {
        val gson = Gson()
        val json = gson.toJson(list)
        return json
    }

    @TypeConverter
    fun fromPinMarkerModel(value: String): ArrayList<List<PinMarkerModel>> {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<List<PinMarkerModel>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun ToPinMarkerModel(list: ArrayList<List<PinMarkerModel>>): String {
        val gson = Gson()
        val json = gson.toJson(list)
        return json
    }
}
