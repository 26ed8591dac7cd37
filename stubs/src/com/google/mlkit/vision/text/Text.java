/*
 * Stand-in for com.google.mlkit.vision.text.Text of ML Kit text recognition, which Maven
 * Central does not serve.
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

        public TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
