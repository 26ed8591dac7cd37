package com.mellerix.bhtsdk.keyremap;

public class KeyRemapLibrary {

    /**
     * Told once the key remap service is bound and the library can be used.
     */
    public interface KeyRemapListener {
        void onKeyRemapCreated();
    }
}
