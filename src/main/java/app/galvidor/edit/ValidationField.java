/*
 * Carries the parameters of one field check: a field name, a display label, a value and whether
 * the field is required. It can be built from explicit values, or from a HistoryField, whose label
 * resource is resolved through the context; fields built that way are never required.
 */
package app.galvidor.edit;

import android.content.Context;

import historyedit.HistoryField;

import kotlin.jvm.internal.Intrinsics;

/**
 * バリデーションのパラメーター入れ物
 */
public final class ValidationField {

    public final String fieldName;

    public final String label;

    public final String value;

    public final boolean required;

    public ValidationField(String fieldName, String label, String value, boolean required) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        this.fieldName = fieldName;
        this.label = label;
        this.value = value;
        this.required = required;
    }

    public ValidationField(Context context, HistoryField event, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(event.labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String fieldName = event.fieldName;
        String label = string;
        this.fieldName = fieldName;
        this.label = label;
        this.value = value;
        this.required = false;
    }

}
