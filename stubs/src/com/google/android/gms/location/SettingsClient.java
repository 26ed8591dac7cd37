/*
 * Stand-in for com.google.android.gms.location.SettingsClient of Google Play services
 * location (play-services-location), which Maven Central does not serve. There is no Play
 * services to ask here: the check answers from the platform LocationManager, failing with a
 * plain ApiException (status 6, resolution required, without a resolution) when no location
 * provider is enabled.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null && (manager.isLocationEnabled()
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (enabled) {
            return Tasks.forResult(new LocationSettingsResponse(request));
        }
        return Tasks.forException(new ApiException(new Status(6, "location settings are not satisfied")));
    }
}
