/*
 * Builds Google Maps drawing objects. The two polyline functions add their line to the passed
 * GoogleMap right away and return the Polyline handle. The marker and polygon functions only
 * assemble MarkerOptions or PolygonOptions, which the caller must still add to a map.
 * createSurroundingPolygon uses JTS to grow a LatLng path into a thin closed outline, whose points
 * can then be passed to addPolygonOnMap. No state is kept, so the calls can come in any order.
 */
package com.lannebex.android.helper

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.operation.buffer.BufferOp

object DrawingOnMapHelper {

    /**
     * Adds a plain two-point segment and returns it so the caller can change or remove it later.
     * No geodesic flag is set, so it is drawn as a straight segment on the map projection.
     */
    internal fun addPolLinesOnMapForRuler(
        mMap: GoogleMap,
        startLatLng: LatLng,
        endLatLng: LatLng,
        lineColor: Int,
        clickAble: Boolean,
        lineWidth: Float
    ): Polyline {
        val polyline = mMap.addPolyline(
            PolylineOptions()
                .clickable(clickAble)
                .color(lineColor)
                .width(lineWidth)
                .add(startLatLng, endLatLng)
        )
        return polyline
    }

    internal fun addPolLinesOnMapWithPattern(
        isStraightLine: Boolean,
        mMap: GoogleMap,
        startLatLng: LatLng?,
        endLatLng: LatLng?,
        lineColor: Int,
        clickAble: Boolean,
        lineWidth: Float,
        linePattern: List<PatternItem>,
        lineList: ArrayList<LatLng>?
    ): Polyline {
        val polyline: Polyline
        // isStraightLine picks where the points come from: true uses only startLatLng and
        // endLatLng and ignores lineList, while false uses lineList and ignores the two end
        // points.
        if(isStraightLine){
            polyline= mMap.addPolyline(
                PolylineOptions()
                    .clickable(clickAble)
                    .color(lineColor)
                    .width(lineWidth)
                    .pattern(linePattern)
                    .geodesic(true)
                    .add(startLatLng, endLatLng)
            )
        }
        else{
            // The !! throws NullPointerException when lineList is null, so callers passing
            // isStraightLine false must supply the list.
            polyline= mMap.addPolyline(
                PolylineOptions()
                    .clickable(clickAble)
                    .color(lineColor)
                    .width(lineWidth)
                    .pattern(linePattern)
                    .geodesic(true)
                    .addAll(lineList!!))
        }
       return  polyline

    }

    /**
     * anchorU and anchorV are fractions of the icon's width and height. For example, 0.5 and 1.0
     * pin the bottom centre of the icon to latLng.
     */
    internal fun addMarkerOptionsWithAnchor(
        title: String,
        latLng: LatLng,
        isDragAble: Boolean,
        iconType: String,
        bitmapImage: Bitmap?,
        bitmapDescriptor: BitmapDescriptor?,
        anchorU: Float,
        anchorV: Float
    ): MarkerOptions {
        val options: MarkerOptions
        // Only the exact, case-sensitive text "bitmapImage" selects bitmapImage, which must then
        // be non-null or the !! throws. Any other iconType uses bitmapDescriptor.
        options = if (iconType.equals("bitmapImage")) {
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapImage!!))
                .anchor(anchorU, anchorV)
                .draggable(isDragAble)
                .title(title)
        } else {
            MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .anchor(anchorU, anchorV)
                .draggable(isDragAble)
                .title(title)
        }
        return options
    }

    /**
     * Builds the same options as the descriptor branch of addMarkerOptionsWithAnchor, plus a
     * snippet shown under the title in the info window.
     */
    internal fun addMarkerOptionsWithAnchorSnippet(
        title: String,
        snippet: String,
        latLng: LatLng,
        isDragAble: Boolean,
        bitmapDescriptor: BitmapDescriptor?,
        anchorU: Float,
        anchorV: Float
    ): MarkerOptions {
        return MarkerOptions()
            .position(latLng)
            .icon(bitmapDescriptor)
            .anchor(anchorU, anchorV)
            .draggable(isDragAble)
            .title(title)
            .snippet(snippet)
    }

    /**
     * draggable and anchor keep their MarkerOptions defaults, and iconType is matched exactly as
     * in addMarkerOptionsWithAnchor.
     */
    internal fun addMarkerOptionsWithoutAnchor(
        latLng: LatLng,
        title: String,
        iconType: String,
        bitmapImage: Bitmap?,
        bitmapDescriptor: BitmapDescriptor?
    ): MarkerOptions {
        val options: MarkerOptions
        options = if (iconType.equals("bitmapImage")) {
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapImage!!))
                .title(title)
        } else {
            MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .title(title)
        }
        return options
    }


    /**
     * Nothing reaches a map until the caller passes the returned options to GoogleMap.addPolygon.
     * tag is used only as the log tag.
     */
    internal fun addPolygonOnMap(
        arg: ArrayList<LatLng>,
        polyLineColorCode: String,
        tag: String
    ): PolygonOptions {
        Log.d(tag, "called addPolygonOnMap")
        val rectOptions: PolygonOptions = PolygonOptions()
        // Stroke and fill share one color and the stroke width is 0, so the shape shows as a solid
        // filled area. Color.parseColor throws IllegalArgumentException for an unknown name or
        // malformed hex text.
        rectOptions.addAll(arg)
            .strokeColor(Color.parseColor(polyLineColorCode))
            .strokeWidth(0f)
            .fillColor(Color.parseColor(polyLineColorCode))
        return rectOptions

    }


    internal fun createSurroundingPolygon(polygonPath: ArrayList<LatLng>): ArrayList<LatLng> {
        Log.d("HomeActivityLogs", "called createSurroundingPolygon")
        val coordinates = java.util.ArrayList<Coordinate>()
        for (point in polygonPath) {
            // JTS takes x before y, so longitude goes into x and latitude into y; the loop below
            // swaps them back.
            coordinates.add(Coordinate(point.longitude, point.latitude))
        }
        // createLineString throws IllegalArgumentException for a path of exactly one point.
        val polygon = GeometryFactory().createLineString(coordinates.toTypedArray())

        // Buffer by a distance of 0.000001 to create the surrounding polygon
        val bufferDistance = 0.000001
        // The buffer distance is in the coordinates' own unit, degrees: 0.000001 degrees of
        // latitude is about 0.11 metres, so the outline hugs the path. The cast throws
        // ClassCastException if the buffer result is not a single Polygon.
        val surroundingPolygon = BufferOp.bufferOp(polygon, bufferDistance) as Polygon

        // Only the outer boundary is kept, so any holes in the buffered shape are dropped. A JTS
        // ring is closed, so the last returned point repeats the first.
        val surroundingCoordinates = surroundingPolygon.exteriorRing.coordinates
        val surroundingPolygonPoints = java.util.ArrayList<LatLng>()
        for (i in surroundingCoordinates.indices) {
            surroundingPolygonPoints.add(
                LatLng(
                    surroundingCoordinates[i].y,
                    surroundingCoordinates[i].x
                )
            )
        }

        return surroundingPolygonPoints
    }

}
