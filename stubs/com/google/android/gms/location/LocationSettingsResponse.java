// Stand-in for play-services-location (see LocationServices.java): the answer when location settings are satisfied.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
