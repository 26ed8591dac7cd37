// stand-in for play-services-basement's looper handler (not served by Maven Central) that app/concurrent/ExecutorAdapter's kind 2 posts to; only used members
package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper. */
public class zzi extends Handler {
    public zzi(Looper looper) {
        super(looper);
    }
}
