// stand-in for a geometry helper of ML Kit text recognition (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the R8 name that
// app/mlkit/helpers/MlKitHelper calls: the corner points of a rotated box and the bounding rectangle of points
package G7;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzf;

import java.util.Arrays;
import java.util.List;

/** Box geometry of recognized text. */
public final class l_2 {
    private l_2() {
    }

    /** Smallest rectangle holding every point. */
    public static Rect A(List points) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Object o : points) {
            Point p = (Point) o;
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
    }

    /** The four corners of the box clockwise from its top-left, turned by the box's angle around that corner. */
    public static List B(zzf box) {
        double angle = Math.toRadians(box.zze);
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        Point topLeft = new Point(box.zza, box.zzb);
        Point topRight = new Point((int) (box.zza + box.zzc * cos), (int) (box.zzb + box.zzc * sin));
        Point bottomRight = new Point((int) (topRight.x - box.zzd * sin), (int) (topRight.y + box.zzd * cos));
        Point bottomLeft = new Point(topLeft.x + (bottomRight.x - topRight.x), topLeft.y + (bottomRight.y - topRight.y));
        return Arrays.asList(topLeft, topRight, bottomRight, bottomLeft);
    }
}
