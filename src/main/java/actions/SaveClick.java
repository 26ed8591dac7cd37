/*
 * Builds the stock form's save action from the stock, the form state, the save callback and the
 * sheet's scope, state and visibility flag; invoke copies the form into the stock, calls onSave,
 * then launches StatusSyncCoroutine on the scope and chains JobCompletionCallback to that job.
 */
package actions;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import app.inventory.labels.EditableParams;
import app.inventory.labels.JobCompletionCallback;

import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Save button of the stock form (kind 1): the stock takes the form's code, title, quantity and attribute values and
 * goes to the save callback; then the sheet is hidden and, once it is gone, its visibility flag is cleared
 * (JobCompletionCallback).
 */
public final class SaveClick extends Lambda implements Function0 {
    public final Stock stock;
    public final MutableState formState;
    public final Function1 onSave;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final MutableState visibleState;
    public final int kind;

    public SaveClick(Stock stock, MutableState formState, Function1 onSave, CoroutineScope scope,
            SheetState sheetState, MutableState visibleState, int kind) {
        super(0);
        this.stock = stock;
        this.formState = formState;
        this.onSave = onSave;
        this.scope = scope;
        this.sheetState = sheetState;
        this.visibleState = visibleState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The form state must hold an EditableParams, or the cast fails.
        EditableParams form = (EditableParams) formState.getValue();
        stock.setCode(form.code);
        stock.setTitle(form.title);
        stock.setQuantity(form.quantity);
        // Each attribute value is either an OptionalAttribute, whose own value is stored, or a
        // String; a null value is stored as null.
        for (Object entry : form.attributes.entrySet()) {
            Map.Entry attribute = (Map.Entry) entry;
            Object value = attribute.getValue();
            stock.setOptionalAttribute((String) attribute.getKey(),
                    value instanceof OptionalAttribute ? ((OptionalAttribute) value).getValue() : (String) value);
        }
        // onSave runs before the coroutine starts, so the stock is saved with the form values
        // whatever then happens to the sheet.
        onSave.invoke(stock);
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new stocktake.ui.StatusSyncCoroutine(sheetState, null));
        // invokeOnCompletion also runs the callback when the job has already ended or was
        // cancelled, so the visibility flag is cleared in each case.
        job.invokeOnCompletion(new JobCompletionCallback(sheetState, visibleState, 0));
        return Unit.INSTANCE;
    }
}
