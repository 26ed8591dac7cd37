package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** A task failure listener (app/quantity/ScanResultHandler): the real Play services OnFailureListener. */
public interface FailureListener extends OnFailureListener {
}
