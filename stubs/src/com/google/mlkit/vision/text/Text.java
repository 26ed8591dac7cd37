/*
 * Stand-in for com.google.mlkit.vision.text.Text of ML Kit text recognition, which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README).
 */
package com.google.mlkit.vision.text;

import java.util.Collections;
import java.util.List;

public class Text {

    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    public static class TextBlock {
        private final String text;
        private final android.graphics.Rect boundingBox;

        public TextBlock(String text) {
            this(text, new android.graphics.Rect());
        }

        public TextBlock(String text, android.graphics.Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        /** Where the block stands in the image. */
        public android.graphics.Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
