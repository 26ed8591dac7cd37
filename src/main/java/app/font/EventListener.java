/*
 * Callback receiving an event with two strings, a bundle and a long.
 */
package app.font;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String str, String str2, Bundle bundle, long j);
}
