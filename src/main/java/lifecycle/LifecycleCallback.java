package lifecycle;

/** Told when the screen or dialog it belongs to starts (app/versions/BindingAction). */
public interface LifecycleCallback {
    void onStart();
}
