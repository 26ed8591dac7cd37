package app.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * What every recognised piece of text has (ML Kit's Text.TextBase shape): the text, a copy of its
 * bounding box, its corner points and the recognised language. The image-recognition screen reads
 * the text as key and draws the box (ImageRecognitionMlActivity, ImageRecognitionAnnotationCanvas).
 */
public abstract class TextBase {
    /** The recognised text. */
    public Object key;
    /** A copy of the bounding box taken at construction. */
    public Object state;
    /** The recognised language. */
    public final Object owner;
    /** Copies of the corner points, clockwise from the top left. */
    public final Point[] cornerPoints;

    public TextBase(String text, Rect boundingBox, List cornerPoints, String language) {
        this.key = text;
        this.state = boundingBox == null ? null : new Rect(boundingBox);
        Point[] points = new Point[cornerPoints == null ? 0 : cornerPoints.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point((Point) cornerPoints.get(i));
        }
        this.cornerPoints = points;
        this.owner = language;
    }

    public String getText() {
        return (String) this.key;
    }

    public Rect getBoundingBox() {
        return (Rect) this.state;
    }

    public String getRecognizedLanguage() {
        return (String) this.owner;
    }
}
