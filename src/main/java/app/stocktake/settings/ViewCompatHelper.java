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

    /**
     * The view-binding check of the plain layout included at binding slot 13 of the loading and
     * unloading check scan layouts (app/databinding/StockDetailBinding, StockDetailBinding2): R8
     * kept only this static call of the generated bind(View), which checks that the included root
     * view is there.
     */
    public static View attach(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return rootView;
    }

    /** The same check under the name the unloading check scan binding calls. */
    public static View bind(View rootView) {
        return attach(rootView);
    }
}
