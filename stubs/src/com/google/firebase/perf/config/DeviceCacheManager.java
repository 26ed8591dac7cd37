package com.google.firebase.perf.config;

import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Performance's DeviceCacheManager (com.google.firebase:firebase-perf, not
 * served by Maven Central): holds the "FirebasePerfSharedPrefs" preferences once a context is
 * given (androidx/lifecycle/h_2 kind 11 opens them). Only the called members.
 */
public class DeviceCacheManager {
    /** The perf preferences (sharedPref in the library); null until a context has been set. */
    public volatile SharedPreferences prefs;
}
