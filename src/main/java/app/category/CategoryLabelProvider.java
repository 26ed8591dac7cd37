/*
 * Returns a message for one category text value, with the check picked by kind: 0 runs a required
 * check, 1 runs a length check with a limit of 50, and any other kind runs an inline comma check.
 */
package app.category;

import app.common.PlanUpgradeDialog;

import app.validation.Source;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;

import kotlin.text.StringsKt;

public final class CategoryLabelProvider implements Source {
   public final int kind;
   public final CategorySettingActivity activity;
   public final String value;

   public CategoryLabelProvider(CategorySettingActivity activity, String value, int kind) {
	  this.kind = kind;
	  this.activity = activity;
	  this.value = value;
   }

   @Override
   public final String get() {
	  String label;
	  switch (this.kind) {
		 case 0:
			label = PlanUpgradeDialog.checkRequired(this.activity, this.value);
			break;
		 case 1: {
			String value = this.value;
			// The limit 50 is passed through, so a 60-character value gets whatever text
			// checkLength gives for that limit.
			label = PlanUpgradeDialog.checkLength(this.activity, value, 50);
			break;
		 }
		 default: {
			Context context = this.activity;
			// Kinds other than 0 and 1, such as 2, use this branch; the checks throw if the
			// activity or the value is null.
			Intrinsics.checkNotNullParameter(context, "context");
			String value = this.value;
			Intrinsics.checkNotNullParameter(value, "value");
			// a comma in the value gets a warning text
			if (StringsKt.contains(value, ",", false)) {
			   label = context.getString(2131887925);
			   Intrinsics.checkNotNull(label);
			} else {
			   // A value without a comma, such as "Books", gets an empty string rather than null.
			   label = "";
			}
		 }
	  }

	  return label;
   }
}
