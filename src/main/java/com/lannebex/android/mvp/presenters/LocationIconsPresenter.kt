/*
 * Builds a categorized list of map pin icons. Each addIconsToList call parses WayPoints.json from
 * assets and picks one WayPoints entry per category by matching its wayPointType to a category
 * string resource. It then turns that entry's names into pins whose drawables are looked up by
 * name, and hands the finished list to IconsListInterface. The companion object holds a separate
 * map from keys to drawable names, which is filled on first read.
 */
package com.lannebex.android.mvp.presenters

import android.content.Context
import android.content.res.AssetManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannebex.android.R
import com.lannebex.android.mvp.models.LocationIconsModel
import com.lannebex.android.mvp.models.WayPoints
import java.lang.reflect.Type

class LocationIconsPresenter(private val callBackInterface: IconsListInterface) {

    private val TAG = "LocationIconsPresenter"

    /**
     * Assigned at the start of addIconsToList before any helper runs; every private helper reads
     * it, and reading it before assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * This same instance is passed to the callback, then cleared and refilled on the next
     * addIconsToList call, so a receiver that keeps the reference sees its contents change.
     */
    private val arrayList = ArrayList<LocationIconsModel>()
    /**
     * Holds every entry parsed from WayPoints.json; wayPoint() scans it once per category.
     */
    private val wayPoints = ArrayList<WayPoints>()

    fun addIconsToList(context: Context) {
        mContext = context

        // Both lists are emptied before refilling so a repeated call replaces the previous entries
        // and categories instead of appending duplicates.
        if (wayPoints.isNotEmpty())
            wayPoints.clear()

        arrayList.clear()

        wayPoints.addAll(wayPoints())

        // Nineteen categories are added in this fixed order, which is the order the callback
        // receives; each title comes from the same string resource that selects its WayPoints
        // entry.
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.basic_pins), getModelList(
                    wayPoint = wayPoint(R.string.basic_pins)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.target_pins), getModelList(
                    wayPoint = wayPoint(R.string.target_pins)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.air_defense), getModelList(
                    wayPoint = wayPoint(R.string.air_defense)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.aviation), getModelList(
                    wayPoint = wayPoint(R.string.aviation)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.enemy), getModelList(
                    wayPoint = wayPoint(R.string.enemy)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_structures), getModelList(
                    wayPoint = wayPoint(R.string.ground_structures)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_anti_armor), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_anti_armor)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_armor), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_armor)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_artillery), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_artillery)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_engineers), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_engineers)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_infantry_armor), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_infantry_armor)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_recon), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_recon)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.ground_units_rockets), getModelList(
                    wayPoint = wayPoint(R.string.ground_units_rockets)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.law_enforcement), getModelList(
                    wayPoint = wayPoint(R.string.law_enforcement)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.military_intelligence), getModelList(
                    wayPoint = wayPoint(R.string.military_intelligence)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.military_operations_other_than_war), getModelList(
                    wayPoint = wayPoint(R.string.military_operations_other_than_war)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.nuclear_niological_chemical), getModelList(
                    wayPoint = wayPoint(R.string.nuclear_niological_chemical)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.signal), getModelList(
                    wayPoint = wayPoint(R.string.signal)
                )
            )
        )
        arrayList.add(
            LocationIconsModel(
                mContext.getString(R.string.special_forces), getModelList(
                    wayPoint = wayPoint(R.string.special_forces)
                )
            )
        )

        // The callback runs synchronously on the caller's thread once all categories are built.
        callBackInterface.onIconsList(arrayList)
    }

    /**
     * iscenter defaults to true and no call here overrides it, so every pin is built with true for
     * both of its boolean arguments.
     */
    private fun getModelList(
        iscenter: Boolean = true,
        wayPoint: WayPoints
    ): ArrayList<LocationIconsModel.LocationPinsModel> {
        val modelList = ArrayList<LocationIconsModel.LocationPinsModel>()
        // Walks the entry's names in order; a name without a matching drawable is dropped, so the
        // result can be shorter than wayPoint.wayPoints or even empty.
        wayPoint.wayPoints.mapIndexed { index, wayPointName ->
            // Drawables are named after the icon prefix followed by a 1-based index
            val drawableResourceName = wayPoint.icon + (index + 1)

            // getIdentifier returns 0 when no drawable has that name; for example, icon "ic_armor"
            // at index 1 looks up "ic_armor2", and if that drawable does not exist the name gets
            // no pin.
            val resourceID = mContext.resources.getIdentifier(
                drawableResourceName, "drawable",
                mContext.packageName
            )
            if (resourceID > 0) {
                val drawable = ContextCompat.getDrawable(
                    mContext,
                    resourceID
                )

                modelList.add(
                    LocationIconsModel.LocationPinsModel(
                        drawable!!,
                        wayPointName,
                        true,
                        iscenter
                    )
                )
            }
        }

        return modelList
    }


    private fun wayPoints(): ArrayList<WayPoints> {
        // The anonymous TypeToken subclass keeps the generic list type at runtime so Gson creates
        // WayPoints objects rather than generic maps.
        val type: Type = object : TypeToken<ArrayList<WayPoints?>?>() {}.type
        val gson = Gson()
        // Runs on every addIconsToList call, so the asset is read and parsed again each time; a
        // missing file makes assets.open throw IOException, and malformed JSON makes Gson throw.
        return gson.fromJson(
            readAssetsFile(mContext.assets, "WayPoints.json"),
            type
        )
    }

    private fun wayPoint(wayPointType: Int): WayPoints {
        val wayPointArrayList = ArrayList<WayPoints>()

        wayPoints.forEach {
            // The JSON wayPointType is compared, ignoring case, with the string that the given
            // resource id resolves to under the current resources.
            if (it.wayPointType.equals(mContext.getString(wayPointType), ignoreCase = true)) {
                wayPointArrayList.add(it)
            }
        }

        // Returns the first match; if nothing matches, indexing the empty list throws
        // IndexOutOfBoundsException, so each category string must appear as a wayPointType in the
        // JSON.
        return wayPointArrayList[0]
    }

    private fun readAssetsFile(assets: AssetManager, fileName: String): String {
        // use closes the reader and the underlying asset stream even when readText throws.
        return assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }

    interface IconsListInterface {
        fun onIconsList(arrayList: ArrayList<LocationIconsModel>)
    }

    companion object {
        /**
         * Maps a key to a drawable name; the custom getter fills the map from setDrawables on any
         * read that finds it empty, so later reads return the already filled map.
         */
        val drawable: HashMap<String, String> = HashMap()
            get() {
                if (field.isEmpty()) {
                    field.putAll(setDrawables())
                }

                return field
            }


        /**
         * Builds a new map of 19 fixed entries on each call; only the getter above calls it.
         */
        private fun setDrawables(): HashMap<String, String> {
            val drawablesList: HashMap<String, String> = HashMap()


            drawablesList["StandardPin"] = "ic_standard_pin"
            drawablesList["Target"] = "ic_target"

            drawablesList["AirDefense"] = "ic_air_defense"

            drawablesList["Aviation"] = "ic_aviation"

            drawablesList["Enemy"] = "ic_enemy"

            drawablesList["GSI"] = "ic_gsi"
            drawablesList["Anti-Armor"] = "ic_anti_armor"
            drawablesList["Armor"] = "ic_armor"
            drawablesList["Artillery"] = "ic_artillery"
            drawablesList["Engineer"] = "ic_engineer"
            drawablesList["GroundUnitInfantry"] = "ic_ground_unitinfantry"

            drawablesList["Recon"] = "ic_recon"
            drawablesList["Rocket"] = "ic_rocket"

            drawablesList["LawEnforcement"] = "law_enforcement"
            drawablesList["Intelligence"] = "ic_intelligence"
            drawablesList["Mo2tW"] = "ic_mo2tw"
            drawablesList["NBC"] = "ic_nbc"
            drawablesList["Signal"] = "ic_signal"
            drawablesList["SF"] = "ic_sf"


            return drawablesList

        }
    }
}
