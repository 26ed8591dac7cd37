package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receiver of an activity result handed over as a plain value (an androidx ActivityResult for the
 * StartActivityForResult launchers), so an implementation can be registered with
 * registerForActivityResult.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    @Override
    void onActivityResult(Object result);
}
