package app.stocktake.settings;

import android.app.job.JobInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

/**
 * Both calls exist only from Android 12 (API 31), so these helpers must only run after an SDK
 * level check.
 */
public abstract class ViewCompatHelper {
    public static void makeJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }
}
