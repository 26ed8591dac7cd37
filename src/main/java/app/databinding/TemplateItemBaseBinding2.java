/*
 * Abstract base binding for a template header that keeps one header text view and a TemplateData
 * variable, which a subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.model.TemplateData;

public abstract class TemplateItemBaseBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public TemplateData template;
    public final TextView headerText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes 0 local fields, so nothing is observed at this level.
     */
    public TemplateItemBaseBinding2(Object obj, View view, TextView headerText) {
        super(obj, view, 0);
        this.headerText = headerText;
    }
}
