/*
 * Draws a dashed MGRS grid over the visible part of a Google map and keeps every line and label
 * marker it adds, so they can later be shown, hidden or removed. drawDebugGrid converts the
 * south-west and north-east corners of the view to MGRS strings, builds one shared line style and
 * label generator, then runs generateGridY for horizontal lines and generateGridX for vertical
 * ones. Each generator steps a northing or easting from the south-west value to the north-east
 * one, crossing 100 km square letters on the way, and hands each MGRS string to a draw method. The
 * draw method converts the string back to a LatLng and adds a line and a text marker. The four
 * lists grow across calls until removeMarker empties them.
 */
package com.lannebex.android.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;
import com.lannebex.android.R;
import com.lannebex.android.enums.ZoomLevelType;
import com.lannebex.android.mgrs.MGRS2LatLon;
import com.lannebex.android.mgrs.MyMGRS;
import com.lannebex.android.mvp.models.MgrsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugHelper
{
    private final String latBands = "CDEFGHJKLMNPQRSTUVWX";
    private final int lngZoneMax = 60;
    private final String easting100kLetters = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final String northing100kLetters = "ABCDEFGHJKLMNPQRSTUV";

    /**
     * Every polyline the draw methods add is kept here so visiblePoline and removeMarker can reach
     * it; drawDebugGrid never empties these lists, so each call adds to what is already there.
     */
    private List<Polyline> gridLinesY = new ArrayList<>();
    private List<Polyline> gridLinesX = new ArrayList<>();

    /**
     * Y markers label horizontal lines at the west edge, and X markers label vertical lines at the
     * north edge.
     */
    private List<Marker> markerlistY = new ArrayList<>();
    private List<Marker> markerlistX = new ArrayList<>();

    public DebugHelper()
    {
    }


    public void drawDebugGrid(
                Context context,
                GoogleMap googleMap,
                int color,
                Boolean showOnlyText,
                Boolean isZoomLevelTypeChanged,
                ZoomLevelType zoomLevelType
            )
    {
        // The grid covers only the current camera view, with every line running edge to edge of
        // these bounds.
        LatLngBounds bb = googleMap.getProjection().getVisibleRegion().latLngBounds;

        String startMgrs = MyMGRS.from(new LatLng(bb.southwest.latitude,bb.southwest.longitude)).format(5);
        String endMgrs = MyMGRS.from(new LatLng(bb.northeast.latitude,bb.northeast.longitude)).format(5);
        Log.d("drawDebugGrid", "startMgrs- "+ startMgrs+", endMgrs- "+endMgrs);

        IconGenerator innerIcon = new IconGenerator(context);
        innerIcon.setTextAppearance(R.style.myStyleText);
        innerIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_text_marker));

        // One PolylineOptions is shared by every line; the draw methods clear its points before
        // adding their two, otherwise each new line would also carry all earlier points.
        PolylineOptions options = new PolylineOptions()
                .width(7)
                .color(color)
                .pattern(Arrays.asList(new PatternItem[]{new Dash(13),
                        new Gap(5),
                        new Dash(13),
                        new Gap(5)}));
        generateGridY(googleMap, bb, showOnlyText, zoomLevelType, options, innerIcon, startMgrs, endMgrs);
generateGridX(googleMap, bb, showOnlyText, zoomLevelType, options, innerIcon, startMgrs, endMgrs);
    }

    private void generateGridY(GoogleMap googleMap, LatLngBounds bb, Boolean showOnlyText, ZoomLevelType zoomLevelType, PolylineOptions options, IconGenerator innerIcon, String startMgrs, String endMgrs) {
        MgrsModel startModel = MyMGRS.getMgrsModel(startMgrs);
        MgrsModel endModel = MyMGRS.getMgrsModel(endMgrs);
        int mstartLatMgrs = 0;

        // Rounds the start down by keeping only the leading digits of its northing string, the
        // count set by zoom level: at BETWEEN_12_TO_16 a northing "43871" keeps "43", giving
        // 43000.
        switch (zoomLevelType) {
            case BETWEEN_8_TO_12:
                mstartLatMgrs = Integer.parseInt(startModel.getNorthingMgrs().substring(0, 1)) * 10000;
                break;
            case BETWEEN_12_TO_16:
                mstartLatMgrs = Integer.parseInt(startModel.getNorthingMgrs().substring(0, 2)) * 1000;
                break;
            case BETWEEN_16_TO_19:
                mstartLatMgrs = Integer.parseInt(startModel.getNorthingMgrs().substring(0, 3)) * 100;
                break;
            case BETWEEN_19_TO_22:
            case ABOVE_22:
                mstartLatMgrs = Integer.parseInt(startModel.getNorthingMgrs().substring(0, 4)) * 10;
                break;
        }


        // Each pass of this outer loop covers one 100k row letter, from the start's letter up to
        // the end's.
        boolean whileConditionBreaker = true;
        while (whileConditionBreaker) {

            // Walk through the northings of the current 100k square, then move on to the next letter
            while ((startModel.northing100k.equals(endModel.northing100k) && mstartLatMgrs <= Integer.parseInt(endModel.getNorthingMgrs()))
                    || (!startModel.northing100k.equals(endModel.northing100k) && mstartLatMgrs < 100000)) {
                Log.d("generateGridY", "updatedLngMgrs- " + mstartLatMgrs);
                // Writing the value back makes startModel.toString() yield the MGRS string for
                // this line, which drawGridY converts to a latitude.
                startModel.northing = mstartLatMgrs;
                callDrawGridY(googleMap, bb, showOnlyText, zoomLevelType, options, innerIcon, startModel.toString(), startModel.getNorthingMgrs());
                // The step is the zoom type's id, so a zero or negative id would keep this loop
                // from ending.
                mstartLatMgrs += zoomLevelType.getId();
            }
            // Moves to the next row letter and restarts at 0: the last letter of the set wraps to
            // the first, any other letter is incremented as a char, and a char missing from the
            // set, such as 'I' after 'H', gets one more increment.
            if (!startModel.northing100k.equals(endModel.northing100k)) {
                mstartLatMgrs = 0;
                if (northing100kLetters.endsWith(startModel.northing100k.toString())) {
                    startModel.northing100k = northing100kLetters.charAt(0);
                } else {
                    startModel.northing100k++;
                }
                if (!northing100kLetters.contains(startModel.northing100k.toString())) {
                    startModel.northing100k++;
                }
            } else {
                whileConditionBreaker =  false;
            }
        }
    }

    /**
     * Mirrors generateGridY over eastings and column letters, producing vertical lines; the start
     * is rounded the same way, so "52940" at BETWEEN_8_TO_12 becomes 50000.
     */
    private void generateGridX(GoogleMap googleMap, LatLngBounds bb, Boolean showOnlyText, ZoomLevelType zoomLevelType, PolylineOptions options, IconGenerator innerIcon, String startMgrs, String endMgrs) {
        MgrsModel startModel = MyMGRS.getMgrsModel(startMgrs);
        MgrsModel endModel = MyMGRS.getMgrsModel(endMgrs);
        int mstartLatMgrs = 0;

        switch (zoomLevelType) {
            case BETWEEN_8_TO_12:
                mstartLatMgrs = Integer.parseInt(startModel.getEastingMgrs().substring(0, 1)) * 10000;
                break;
            case BETWEEN_12_TO_16:
                mstartLatMgrs = Integer.parseInt(startModel.getEastingMgrs().substring(0, 2)) * 1000;
                break;
            case BETWEEN_16_TO_19:
                mstartLatMgrs = Integer.parseInt(startModel.getEastingMgrs().substring(0, 3)) * 100;
                break;
            case BETWEEN_19_TO_22:
            case ABOVE_22:
                mstartLatMgrs = Integer.parseInt(startModel.getEastingMgrs().substring(0, 4)) * 10;
                break;
        }


        boolean whileConditionBreaker = true;
        while (whileConditionBreaker) {

            // Walk through the eastings of the current 100k square, then move on to the next letter
            while ((startModel.easting100k.equals(endModel.easting100k) && mstartLatMgrs <= Integer.parseInt(endModel.getEastingMgrs()))
                    || (!startModel.easting100k.equals(endModel.easting100k) && mstartLatMgrs < 100000)) {
                Log.d("generateGridX", "updatedLatMgrs- " + mstartLatMgrs);
                startModel.easting = mstartLatMgrs;
                callDrawGridX(googleMap, bb, showOnlyText, zoomLevelType, options, innerIcon, startModel.toString(), startModel.getEastingMgrs());
                mstartLatMgrs += zoomLevelType.getId();
            }
            // Column letters wrap and skip the same way, using the larger easting letter set.
            if (!startModel.easting100k.equals(endModel.easting100k)) {
                mstartLatMgrs = 0;
                if (easting100kLetters.endsWith(startModel.easting100k.toString())) {
                    startModel.easting100k = easting100kLetters.charAt(0);
                } else {
                    startModel.easting100k++;
                }
                if (!easting100kLetters.contains(startModel.easting100k.toString())) {
                    startModel.easting100k++;
                }
            } else {
                startModel.zone.equals(endModel.zone);
                whileConditionBreaker = false;
            }
        }
    }

    /**
     * The full MGRS string sets the line's position, while the label comes from the northing
     * digits alone.
     */
    private void callDrawGridY(GoogleMap googleMap, LatLngBounds bb, Boolean showOnlyText, ZoomLevelType zoomLevelType, PolylineOptions options, IconGenerator innerIcon, String startMgrs, String startModel1) {
        drawGridY(googleMap, bb, showOnlyText, options, innerIcon, startMgrs, getMarkerTagFromMgrs(startModel1, zoomLevelType));
    }

    private void callDrawGridX(GoogleMap googleMap, LatLngBounds bb, Boolean showOnlyText, ZoomLevelType zoomLevelType, PolylineOptions options, IconGenerator innerIcon, String startMgrs, String startModel1) {
        drawGridX(googleMap, bb, showOnlyText, options, innerIcon, startMgrs, getMarkerTagFromMgrs(startModel1, zoomLevelType));
    }

    /**
     * Keeps as many leading digits as the start value was rounded to, so at BETWEEN_16_TO_19 a
     * northing "43800" labels as "438"; for a zoom type outside these cases the tag stays null and
     * drawGridY or drawGridX adds no marker.
     */
    private String getMarkerTagFromMgrs(String mgrs, ZoomLevelType zoomLevelType) {
        String latTag = null;

        switch (zoomLevelType) {
            case BETWEEN_8_TO_12:
                latTag = mgrs.substring(0, 1);
                break;
            case BETWEEN_12_TO_16:
                latTag = mgrs.substring(0, 2);
                break;
            case BETWEEN_16_TO_19:
                latTag = mgrs.substring(0, 3);
                break;
            case BETWEEN_19_TO_22:
            case ABOVE_22:
                latTag = mgrs.substring(0, 4);
                break;
        }
        return latTag;
    }

    private void
    drawGridY(GoogleMap googleMap, LatLngBounds bb, Boolean showOnlyText, PolylineOptions options, IconGenerator innerIcon, String startM, String latTag) {
        Log.d("drawGridY", "mgrs- " + startM);
        LatLng convertedMgrs = MGRS2LatLon.convertMGRSToLatLong(startM);

        // With showOnlyText set, only the label is added and no line is drawn.
        if (!showOnlyText) {
            options.getPoints().clear();
            // The line runs from the west edge to the east edge of the view at the converted
            // latitude.
            options.add(new LatLng(convertedMgrs.latitude, bb.southwest.longitude), new LatLng(convertedMgrs.latitude, bb.northeast.longitude));
            gridLinesY.add(googleMap.addPolyline(options));
        }
        if (null != latTag) {
            markerY(googleMap, innerIcon, new LatLng(convertedMgrs.latitude, bb.southwest.longitude), latTag);
        }
    }

    private void
    drawGridX(GoogleMap googleMap, LatLngBounds bb, Boolean showOnlyText, PolylineOptions options, IconGenerator innerIcon, String startM, String longTag) {
        Log.d("drawGridX", "mgrs- " + startM);
        LatLng coverMgrsToLatLng = MGRS2LatLon.convertMGRSToLatLong(startM);
        if (!showOnlyText) {
            options.getPoints().clear();
            // The line runs from the north edge to the south edge of the view at the converted
            // longitude.
            options.add(new LatLng(bb.northeast.latitude, coverMgrsToLatLng.longitude), new LatLng(bb.southwest.latitude, coverMgrsToLatLng.longitude));
            gridLinesX.add(googleMap.addPolyline(options));
        }

        if (null != longTag) {
            markerX(googleMap, innerIcon, new LatLng(bb.northeast.latitude, coverMgrsToLatLng.longitude), longTag);
        }
    }
    /**
     * An anchor near the icon's top-left corner at the north edge makes the label hang below and
     * to the right of the line's top end.
     */
    public void markerX(GoogleMap googleMap, IconGenerator innerIcon, LatLng coverMgrsToLatLng, String longTag) {
        Log.d("markerX", "tag- " + longTag);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(getMarkerIcon(innerIcon, longTag))
                .position(coverMgrsToLatLng)
                .anchor(0.05f, 0.05f);
        Marker marker = googleMap.addMarker(markerOptions);
        markerlistX.add(marker);
        markerOptions.visible(false);
    }

    /**
     * An anchor near the icon's bottom-left corner at the west edge puts the label just above the
     * line and to its right.
     */
    private void markerY(GoogleMap googleMap, IconGenerator innerIcon, LatLng coverMgrsToLatLng, String latTag) {
        Log.d("markerY", "tag- " + latTag);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(getMarkerIcon(innerIcon, latTag))
                .position(coverMgrsToLatLng)
                .anchor(0.05f, 0.95f);
        Marker marker = googleMap.addMarker(markerOptions);
        markerlistY.add(marker);
        markerOptions.visible(false);
    }

    /**
     * Renders the text in the shared style and background, then scales it to a fixed 55 by 55
     * pixels without filtering, so labels of any length are stretched or squeezed into the same
     * square.
     */
    private BitmapDescriptor getMarkerIcon(IconGenerator innerIcon, String string) {
        Bitmap bitmap = innerIcon.makeIcon(string.toString());
        int height = 55;
        int width = 55;
        Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap, width, height, false);
        bitmap.recycle();
        BitmapDescriptor markerIcon1 = BitmapDescriptorFactory.fromBitmap(smallMarker);

        return markerIcon1;
    }

    /**
     * Shows or hides every tracked line and marker without removing them; a null argument fails
     * when unboxed for setVisible.
     */
    public void visiblePoline(Boolean visibilityvalue) {
        for (Polyline polyline : gridLinesY) {
            polyline.setVisible(visibilityvalue);
        }
        for (Polyline polyline : gridLinesX) {
            polyline.setVisible(visibilityvalue);
        }
        for (Marker marker : markerlistX) {
            marker.setVisible(visibilityvalue);
        }
        for (Marker marker : markerlistY) {
            marker.setVisible(visibilityvalue);
        }
    }

    /**
     * Removes every tracked object from the map, then empties the lists, so later calls to
     * visiblePoline affect only objects drawn after this one.
     */
    public void removeMarker() {
        for (Marker marker : markerlistX) {
            marker.remove();
        }
        for (Polyline polyline : gridLinesY) {
            polyline.remove();
        }
        for (Marker marker : markerlistY) {
            marker.remove();
        }
        for (Polyline polyline : gridLinesX) {
            polyline.remove();
        }
        markerlistX.clear();
        gridLinesY.clear();
        markerlistY.clear();
        gridLinesX.clear();
    }

}
