package callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.billing.EachTimeViewModel;
import app.dialog.ClearCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks that several screens build with a kind:
 * 7 with a view model and a view = the date field's "clear" button of ClearableDatePickerDialog
 * (app/databinding/DatePickerClickListener): the date is emptied and marked as changed by the user;
 * 7 with one function = a select field's error callback (app/inventory/labels/StockForm) that hands
 * each error on to that function.
 */
public final class IndexedCallback implements ClearCallback, Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object source;

    public IndexedCallback(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public IndexedCallback(int kind, Object target) {
        this(kind, target, null);
    }

    @Override
    public void onClear() {
        EachTimeViewModel viewModel = (EachTimeViewModel) target;
        ((MutableLiveData) viewModel.dateValue).setValue("");
        viewModel.dateChanged.setValue(Boolean.TRUE);
        if (source instanceof View) {
            ((View) source).clearFocus();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        ((Function1<Object, Object>) target).invoke(value);
        return Unit.INSTANCE;
    }
}
