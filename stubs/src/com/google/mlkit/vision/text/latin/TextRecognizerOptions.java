/*
 * Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions of ML Kit text recognition
 * (Latin script), which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README): the options object handed to
 * TextRecognition.getClient. Only DEFAULT_OPTIONS and the builder are kept.
 */
package com.google.mlkit.vision.text.latin;

import java.util.concurrent.Executor;

public final class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new Builder().build();

    private final Executor executor;

    private TextRecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public String getLoggingTag() {
        return "play-services-mlkit-text-recognition";
    }

    public static final class Builder {
        private Executor executor;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public TextRecognizerOptions build() {
            return new TextRecognizerOptions(executor);
        }
    }
}
