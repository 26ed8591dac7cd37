/*
 * Stand-in for com.google.mlkit.vision.text.TextRecognition of ML Kit text recognition, which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README). A plain stand-in: with no on-device model, the recognizer
 * finds no text in any image.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(Object options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forResult(new Text("", Collections.<Text.TextBlock>emptyList()));
            }

            @Override
            public void close() {
            }
        };
    }
}
