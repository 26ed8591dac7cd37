package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result receiver that takes the result as a plain value; registered with
 * registerForActivityResult it receives each result in accept.
 */
public interface ResultCallback<T> extends ActivityResultCallback<T> {
    void accept(Object value);

    @Override
    default void onActivityResult(T result) {
        accept(result);
    }
}
