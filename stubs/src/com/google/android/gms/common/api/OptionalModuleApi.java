// stand-in for play-services-base's OptionalModuleApi (not served by Maven Central): the marker of clients whose module is installed on demand; app/text/TextRecognizerClient (a copy of ML Kit's TextRecognizer) extends it
package com.google.android.gms.common.api;

/** A client of an on-demand Play services module. */
public interface OptionalModuleApi {
}
