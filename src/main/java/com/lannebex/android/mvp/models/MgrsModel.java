/*
 * Holds one MGRS grid reference, filled from JSON by Gson using the keys given in @SerializedName,
 * and formats it as a single line of text.
 */
package com.lannebex.android.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class MgrsModel {

    @SerializedName("zone")                 public Integer zone;
    @SerializedName("band")                 public Character band;
    @SerializedName("easting100k")          public Character easting100k;
    @SerializedName("northing100k")         public Character northing100k;
    @SerializedName("easting")              public Integer easting;
    @SerializedName("northing")             public Integer northing;

    @Override
    public String toString() {
        // Example: zone 33, band 'U', squares 'X' and 'P', easting 4870 and northing 7000 give
        // "33U XP 04870 07000"; zone and band are joined without a space.
        return String.format(Locale.US, "%d%s %s%s %s %s", zone, band, easting100k, northing100k, getEastingMgrs(), getNorthingMgrs());
    }

    public String getEastingMgrs() {
       // Left-pads with zeros to five digits, so 4870 becomes 04870, while values above 99999 keep
       // all their digits.
       return String.format(Locale.US, "%05d", easting);
    }

    public String getNorthingMgrs() {
        return String.format(Locale.US, "%05d", northing);
    }
}
