/*
 * A function object whose kind selects one of three reactions on the category-setting screen. Kind
 * 0 redraws the whole list when the view model asks for it. Kind 1 takes a selection flag and
 * either hands the first checked category's title back to the caller and finishes, or redraws one
 * row. Any other kind handles a menu item by opening an input dialog for a new category name,
 * whose result goes to the activity's resultCallback. Kinds 0 and 1 need the activity's adapter to
 * be set, or they throw an uninitialized-property exception.
 */
package app.category;

import app.concurrent.ThreadLocalValues;

import kotlin.Unit;

import app.device.AppUtils;
import app.device.FieldItem;

import app.dialog.InputDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.settings.SettingListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;

import java.util.Iterator;

import inventorymanager.ui.util.ActivityUtils;

import formatting.CurrencyFormatter;

public final class CategorySettingHandler extends Lambda implements Function1 {
   public final int kind;
   public final CategorySettingActivity activity;

   public CategorySettingHandler(CategorySettingActivity activity, int kind) {
	  super(1);
	  this.kind = kind;
	  this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
	  CategorySettingActivity activity = this.activity;
	  switch (this.kind) {
		 case 0:
			// needsRefresh starts true in the view model, so the first call redraws every row;
			// when it is false nothing happens.
			if (((CategorySettingViewModel)activity.getViewModel()).needsRefresh) {
			   SettingListAdapter adapter = activity.adapter;
			   if (adapter != null) {
				  adapter.notifyDataSetChanged();
			   } else {
				  Intrinsics.throwUninitializedPropertyAccessException("adapter");
				  throw null;
			   }
			}

			return Unit.INSTANCE;
		 case 1: {
			// The argument must be a non-null Boolean; false does nothing.
			Boolean selected = (Boolean)arg;
			Intrinsics.checkNotNull(selected);
			if (selected) {
			   if (activity.fromSearchQuery) {
				  // return the single checked category to the caller
				  Intent intent = CurrencyFormatter.createIntent(activity);
				  Object categories = ((CategorySettingViewModel)activity.getViewModel()).categories.getValue();
				  Intrinsics.checkNotNull(categories);
				  // A linear scan stops at the first checked item; when none is checked the extra
				  // is put with a null title.
				  Iterator iterator = ((Iterable)categories).iterator();

				  Object found;
				  while(true) {
					 if (!iterator.hasNext()) {
						found = null;
						break;
					 }

					 found = iterator.next();
					 if (((FieldItem)found).checked) {
						break;
					 }
				  }

				  FieldItem checkedItem = (FieldItem)found;
				  String title;
				  if (checkedItem != null) {
					 title = checkedItem.title;
				  } else {
					 title = null;
				  }

				  intent = intent.putExtra("EXTRA_CATEGORY_SETTING_ONE_CATEGORY_SELECTED", title);
				  Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
				  // -1 is Activity.RESULT_OK; the result is set before finish so the caller
				  // receives it.
				  activity.setResult(-1, intent);
				  activity.finish();
			   } else {
				  SettingListAdapter adapter = activity.adapter;
				  if (adapter != null) {
					 // Only the row at selectedPosition is redrawn, the position that
					 // selectFilterSetting stores.
					 adapter.notifyItemChanged(((CategorySettingViewModel)activity.getViewModel()).selectedPosition);
				  } else {
					 Intrinsics.throwUninitializedPropertyAccessException("adapter");
					 throw null;
				  }
			   }
			}

			return Unit.INSTANCE;
		 }
		 default: {
			// The argument may be null; a null item or any other menu id leaves the screen
			// unchanged.
			MenuItem item = (MenuItem)arg;
			Integer itemId;
			if (item != null) {
			   itemId = item.getItemId();
			} else {
			   itemId = null;
			}

			if (itemId != null && itemId == 2131297452) {
			   // When ActivityUtils reports the action blocked, a notice is shown instead of the
			   // dialog.
			   if (ActivityUtils.isActionBlocked(activity)) {
				  ActivityUtils.showActionBlocked(activity);
			   } else {
				  // ask for the name of a new category
				  Bundle arguments = new Bundle();
				  ThreadLocalValues formats = AppUtils.decimalFormat;
				  // The dialog starts with empty String input, and its title and button texts come
				  // from the activity's resources.
				  arguments.putString("INPUT_VALUE_KEY", "");
				  arguments.putString("INPUT_TYPE_KEY", "String");
				  String title = activity.getString(2131887445);
				  Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
				  arguments.putString("TITLE_KEY", title);
				  String negativeText = activity.getString(2131886240);
				  Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
				  arguments.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText);
				  String positiveText = activity.getString(2131886123);
				  Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
				  arguments.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
				  InputDialogFragment dialog = new InputDialogFragment();
				  dialog.setArguments(arguments);
				  // There is no cancel listener, so only a positive answer reaches the activity,
				  // through resultCallback.
				  dialog.setCancelListener(null);
				  dialog.setPositiveListener(activity.resultCallback);
				  dialog.show(activity.getSupportFragmentManager(), null);
			   }
			}

			return Unit.INSTANCE;
		 }
	  }
   }
}
