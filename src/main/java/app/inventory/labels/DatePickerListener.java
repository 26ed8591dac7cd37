/*
 * Converts a date chosen in a DatePickerDialog into one formatted string and sends it out in a
 * fixed order. The string goes first to the displayed MutableState, then to the onValueChange
 * callback, and last through the validator, whose result is stored in errorMessage.
 */
package app.inventory.labels;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Android標準 DatePickerDialog の OnDateSetListener アダプタクラス
 *
 * DatePickerDialog は独自コールバックパターンを持ち、
 * OnDateSetListener インタフェースを実装したオブジェクトを渡すことで
 * カレンダー選択のコールバックを受け取る設計になっている。
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final MutableState displayValue;
    public final Function1 onValueChange;
    public final MutableState errorMessage;
    public final Function1 validator;

    public DatePickerListener(
        MutableState displayValue,
        Function1 onValueChange,
        MutableState errorMessage,
        Function1 validator
    ) {
        this.displayValue = displayValue;
        this.onValueChange = onValueChange;
        this.errorMessage = errorMessage;
        this.validator = validator;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Each check throws if its captured field is null, and all three run before any state is
        // written.
        Intrinsics.checkNotNullParameter(this.displayValue, "$displayValue");
        Intrinsics.checkNotNullParameter(this.onValueChange, "$onValueChange");
        Intrinsics.checkNotNullParameter(this.errorMessage, "$errorMessage");

        /* yyyy/MM/dd 形式に整形（month は 0 始まりなので +1） */
        String formatted = String.format("%04d/%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        this.displayValue.setValue(formatted);
        this.onValueChange.invoke(formatted);

        // Validation runs only after the value has been published, so the display and the callback
        // already hold the new string. The validator's result, of any type, is stored in
        // errorMessage as it is.
        Object error = this.validator.invoke(formatted);
        this.errorMessage.setValue(error);
    }
}
