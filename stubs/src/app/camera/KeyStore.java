// stand-in for a CameraX internal (its camera characteristics; CameraX is served, but no camera device is here: see the README) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

/** CameraX's camera characteristics: the value of a key for the open camera. */
public class KeyStore {
    private final CameraCharacteristics characteristics;

    public KeyStore(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
