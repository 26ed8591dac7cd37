// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (CameraX LiveDataObservable of the camera state; CameraX is served, but no camera device is here: see the README). Only members used.
package app.camera.core;

import java.util.HashMap;

/** An observable camera state: observers and their adapters. */
public class ViewCompatHelper {
    public final HashMap<Object, ObserverAdapter> observers = new HashMap<>();
}
