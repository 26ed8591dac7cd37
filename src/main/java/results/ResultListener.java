package results;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the result of a successful task as a plain value; added to a Task it is called from
 * onSuccess.
 */
public interface ResultListener extends OnSuccessListener<Object> {
    void onResult(Object result);

    @Override
    default void onSuccess(Object result) {
        onResult(result);
    }
}
