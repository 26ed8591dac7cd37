package com.google.firebase.perf.session;

import android.content.Context;

/**
 * Stand-in for Firebase Performance's SessionManager (not served by Maven Central): only what the
 * R8-merged app/callbacks/TaskRunner kind 15 calls, the background step of setApplicationContext
 * that readies gauge collection for the app-start session.
 */
public class SessionManager {
    private Context applicationContext;
    private PerfSession gaugeSession;

    /** R8's name of the setApplicationContext lambda: keeps the context and the session gauges are collected for. */
    public static void d(SessionManager manager, Context context, PerfSession session) {
        manager.applicationContext = context == null ? null : context.getApplicationContext();
        manager.gaugeSession = session;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public PerfSession getGaugeSession() {
        return gaugeSession;
    }
}
