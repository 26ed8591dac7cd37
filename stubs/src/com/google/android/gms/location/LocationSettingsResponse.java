/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResponse of Google Play
 * services location (play-services-location), which Maven Central does not serve.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {

    private final LocationSettingsRequest request;

    public LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }

    public LocationSettingsRequest getRequest() {
        return request;
    }
}
