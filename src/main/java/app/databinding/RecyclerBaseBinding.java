/*
 * Base binding for a screen that shows a toolbar above a RecyclerView and holds a category
 * settings view model, reserving one observable field slot in the base class.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.category.CategorySettingViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding
		extends ViewDataBinding {
	public final MaterialToolbar toolbar;
	public final RecyclerView recyclerView;
	public CategorySettingViewModel viewModel;
	
	public RecyclerBaseBinding(
			View root, RecyclerView recyclerView,
			MaterialToolbar toolbar, Object bindingComponent) {
		super(bindingComponent, root, 1);
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
	}
}
