/*
 * One Kotlin Function1 callback for TemplateListActivity whose behavior is fixed by callbackType.
 * A value of 0 replaces the adapter's items and calls d() on it; 1 shows a one-button
 * ConfirmDialog whose message is built from the template's ID; any other value sets the content's
 * visibility from a Boolean. Each path returns Unit.
 */
package app.di;

import androidx.core.content.ContextCompat;

import app.dialog.ButtonAction;
import app.dialog.ConfirmDialog;
import app.ui.listeners.MixedItemAdapter;
import app.ui.listeners2.DialogListener;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.TemplateData;
import com.norvirix.twics.inventorymanager.ui.template.TemplateListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.listeners.p_2;

import V2.U_2;

public final class TemplateListCallback extends Lambda implements Function1 {
    public final int callbackType;
    public final TemplateListActivity activity;

    public TemplateListCallback(TemplateListActivity activity, int i) {
        super(1);
        this.callbackType = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TemplateListActivity activity = this.activity;
        switch (this.callbackType) {
            case 0:
                // The argument must be a List. If activity.adapter is still unassigned, Kotlin's
                // uninitialized-property exception is thrown before anything changes.
                List items = (List) obj;
                MixedItemAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(items);
                // The list reference itself is stored, not a copy, so the adapter sees the
                // caller's list object. The adapter field is then read again before d() is called.
                adapter.items = items;
                U_2 activity2 = activity.adapter;
                if (activity2 != null) {
                    activity2.d();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 1:
                TemplateData templateData = (TemplateData) obj;
                // getId() is called on the argument, so a null obj throws NullPointerException
                // here. The message is built by p_2.c from the ID, the text "ID=" and a fixed
                // suffix string.
                String message = p_2.c(templateData.getId(), "ID=",
                        "\u304c\u30bf\u30c3\u30d7\u3055\u308c\u307e\u3057\u305f");
                String title = activity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                Intrinsics.checkNotNullParameter(message, "message");
                // The button list holds exactly one ButtonAction, labeled with R.string.ok.
                List buttons = Hb.q_2.F(new ButtonAction(title));
                ConfirmDialog confirmDialog = new ConfirmDialog(message, ContextCompat.getColor(activity, R.color.colorTextPrimary), buttons, new DialogListener());
                confirmDialog.R0(activity.s0(), null);
                return unit;
            default:
                // Any callbackType other than 0 and 1 treats the argument as a Boolean. A null
                // value fails checkNotNull before the visibility is changed.
                Boolean b = (Boolean) obj;
                int i = TemplateListActivity.DEFAULT_MODE;
                Intrinsics.checkNotNull(b);
                activity.setContentVisible(b.booleanValue());
                return unit;
        }
    }
}
