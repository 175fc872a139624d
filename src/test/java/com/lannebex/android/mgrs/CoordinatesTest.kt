package com.lannebex.android.mgrs

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

// Reference values from GeographicLib's GeoConvert (WGS84); GeoConvert reads an MGRS square at
// its centre, the app at its south-west corner, hence the 1e-5 degree (about 1 m) tolerance.
class CoordinatesTest {

    @Test
    fun latLngToMgrsInBothHemispheresAndIrregularZones() {
        assertEquals("18S UJ 23486 06483", MyMGRS.from(LatLng(38.8895, -77.0352)).format(5))
        assertEquals("56H LH 34900 52288", MyMGRS.from(LatLng(-33.8568, 151.2153)).format(5))
        assertEquals("19F EV 45000 27239", MyMGRS.from(LatLng(-54.8, -68.3)).format(5))
        assertEquals("32V KN 96817 12810", MyMGRS.from(LatLng(60.5, 5.3)).format(5))
        assertEquals("33X WG 13696 80760", MyMGRS.from(LatLng(78.2, 15.6)).format(5))
        assertEquals("33X WG 1369 8076", MyMGRS.from(LatLng(78.2, 15.6)).format(4))
    }

    @Test
    fun mgrsToLatLngInEveryTextFormTheCallersUse() {
        assertLatLng(38.8898051, -77.0365373, MGRS2LatLon.convertMGRSToLatLong("18SUJ2337106519"))
        assertLatLng(-33.8568023, 151.2152992, MGRS2LatLon.convertMGRSToLatLong("56H LH  34900 52288"))
        // CalculationActivity hands short easting/northing fields: "233 065" means 23300 06500
        val full = MGRS2LatLon.convertMGRSToLatLong("18S UJ 23300 06500")
        assertLatLng(full.latitude, full.longitude, MGRS2LatLon.convertMGRSToLatLong("18SUJ 233 065"))
    }

    @Test
    fun gridWalkModelRoundTripsThroughItsText() {
        val text = MyMGRS.from(LatLng(-33.8568, 151.2153)).format(5)
        val model = MyMGRS.getMgrsModel(text)
        assertEquals(text, model.toString())
        // DebugHelper moves along a square by editing northing: 1 km north is about 0.009 degrees
        model.northing = model.northing + 1000
        val moved = MGRS2LatLon.convertMGRSToLatLong(model.toString())
        assertEquals(-33.8568 + 0.00901, moved.latitude, 1e-4)
    }

    @Test
    fun utmToLatLngInBothHemispheres() {
        assertLatLng(41.9999980, 15.0, UTM2LatLon.convertUTMToLatLongs("33 N 500000.0 4649776.0"))
        assertLatLng(-33.8568, 151.2153, UTM2LatLon.convertUTMToLatLongs("56 S 334900.57 6252288.753"))
    }

    private fun assertLatLng(lat: Double, lng: Double, actual: LatLng) {
        assertEquals(lat, actual.latitude, 1e-5)
        assertEquals(lng, actual.longitude, 1e-5)
    }
}
