/*
 * Receives either the picked date and time as a ZonedDateTime or notice that the picker was
 * cancelled.
 */
package app.dialog;

import org.threeten.bp.ZonedDateTime;

public interface DateTimeListener {
    void onDateSelected(ZonedDateTime result);
    void onCanceled();
}
