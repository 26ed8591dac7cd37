// stand-in for ML Kit text recognition's Text.TextBlock (served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the R8 name that
// app/mlkit/helpers/MlKitHelper builds from a block parcel; extends the Text.TextBlock stand-in with the block's geometry
package T7;

import android.graphics.Rect;

import com.google.mlkit.vision.text.Text;

import java.util.List;

/** A recognized block with its box, corner points, language tag and lines. */
public final class b_2 extends Text.TextBlock {
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String recognizedLanguage;
    public final List lines;

    public b_2(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage, List lines) {
        super(text);
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.recognizedLanguage = recognizedLanguage;
        this.lines = lines;
    }
}
