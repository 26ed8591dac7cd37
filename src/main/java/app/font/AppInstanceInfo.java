/*
 * Holds a snapshot of app identity and collection settings built from an application context, a
 * start time and optional metadata. The constructor keeps the application context, not the given
 * one, and copies fields from the metadata only when it is present. Without metadata the strings
 * and dataCollectionDefault stay null, firstOpenTime stays 0 and collection stays enabled.
 */
package app.font;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdo;

public final class AppInstanceInfo {
    public String appId;
    public String appName;
    public String appVersion;
    public final Context appContext;
    public final Long startTime;
    public String firebaseInstanceId;
    public long firstOpenTime;
    public boolean collectionEnabled;
    public zzdo appMetadata;
    public Boolean dataCollectionDefault;

    public AppInstanceInfo(Context context, zzdo metadata, Long l) {
        // Defaults to enabled; the metadata value overwrites it only when metadata is given.
        this.collectionEnabled = true;
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = l;
        if (metadata != null) {
            this.appMetadata = metadata;
            this.appId = metadata.zzf;
            this.appVersion = metadata.zze;
            this.appName = metadata.zzd;
            this.collectionEnabled = metadata.zzc;
            this.firstOpenTime = metadata.zzb;
            this.firebaseInstanceId = metadata.zzh;
            BaseBundle bundle2 = metadata.zzg;
            if (bundle2 != null) {
                // Set only when the metadata carries a bundle; a bundle without the key reads as
                // true, and no bundle leaves the field null.
                this.dataCollectionDefault = Boolean.valueOf(bundle2.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
