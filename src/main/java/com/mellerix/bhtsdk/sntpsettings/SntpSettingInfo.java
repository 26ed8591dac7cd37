package com.mellerix.bhtsdk.sntpsettings;

/**
 * SNTP settings read from the SntpSettingsService: whether the service is running, the time
 * server and the sync interval in seconds.
 */
public class SntpSettingInfo {

    private final boolean mServiceStay;
    private final String mServer;
    private final int mIntervalSec;

    public SntpSettingInfo(boolean serviceStay, String server, int intervalSec) {
        mServiceStay = serviceStay;
        mServer = server;
        mIntervalSec = intervalSec;
    }

    public boolean isServiceStay() {
        return mServiceStay;
    }

    public String getServer() {
        return mServer;
    }

    public int getIntervalSec() {
        return mIntervalSec;
    }
}
