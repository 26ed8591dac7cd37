/*
 * Shows a stock's category names in one of two containers. The NORMAL form is a wrapping
 * FlexboxLayout with one inflated row per name; the OMISSION form is a one-line container with a
 * count label. init inflates the layout and binds its four required child views into a
 * SyncStatusBinding. showCategories hides both containers and, 100 ms later on the main thread,
 * fills one of them. The omission form then hands its work to a TaskRunner posted on its
 * container. Every companion entry point except applyCategories goes through setCategory and so
 * uses the omission form.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import androidx.viewbinding.ViewBindings as BindingAdapters
import inventory.CategoriesType
import kotlin.jvm.internal.Ref
import app.callbacks.TaskRunner
import app.dispatch6.ConnectionState
import app.dispatch6.SyncStatusBinding
import android.util.TypedValue
import com.norvirix.twics.inventorymanager.R

/**
 * 在庫のカテゴリ表示ビュー。
 */
class InventoryCategoriesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var binding: SyncStatusBinding

    init {
        // Inflated with attachToRoot false and then added by hand as a child of this
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(2131493301, this, false)
        addView(view)
        binding = run {
            // missingId follows the lookups in the order categories, omitCategoryContainer,
            // omitCategoryLayout, omitCategoryCount, so the exception names the first required
            // view that is absent.
            var missingId = 2131296539
            val categories = BindingAdapters.findChildViewById(view, 2131296539) as FlexboxLayout?
            if (categories != null) {
                missingId = 2131297253
                val omitCategoryContainer = BindingAdapters.findChildViewById(view, 2131297253) as LinearLayoutCompat?
                if (omitCategoryContainer != null) {
                    missingId = 2131297254
                    val omitCategoryLayout = BindingAdapters.findChildViewById(view, 2131297254) as LinearLayoutCompat?
                    if (omitCategoryLayout != null) {
                        missingId = 2131297290
                        val omitCategoryCount = BindingAdapters.findChildViewById(view, 2131297290) as TextView?
                        if (omitCategoryCount != null) {
                            // The root of the inflated layout has to be a RelativeLayout.
                            view as RelativeLayout
                            return@run SyncStatusBinding(categories, omitCategoryContainer, omitCategoryLayout, omitCategoryCount)
                        }
                    }
                }
            }
            // The run block ends only by returning a binding or by throwing, so binding is set
            // whenever init completes.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Clears the flexbox and adds one inflated row per name, with the name in its suffix_view, so
     * ["A", "B"] gives two children. The flexbox is visible only for a non-empty list.
     */
    private fun setCategoriesNormal(categories: List<String>?) {
        val categoriesView = binding.categories as FlexboxLayout
        categoriesView.visibility = if (!categories.isNullOrEmpty()) View.VISIBLE else View.GONE
        (binding.categories as FlexboxLayout).removeAllViews()
        if (categories != null) {
            for (category in categories) {
                val categoryBinding = LayoutInflater.from(context).inflate(R.layout.inventory_connection_state, null, false) as LinearLayoutCompat
                val title = BindingAdapters.findChildViewById<TextView>(categoryBinding, R.id.suffix_view) as TextView
                title.text = category
                // getDimension already returns pixels, and COMPLEX_UNIT_PX keeps the size from
                // being scaled again.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.task_runner_text))
                (binding.categories as FlexboxLayout).addView(categoryBinding)
            }
        }
    }

    /**
     * Empties the container and clears the count text at once. The layout work is left to
     * TaskRunner(2, ...), which gets the list and count and runs later from the container's
     * message queue.
     */
    private fun setCategoriesOmission(categories: List<String>?) {
        val omitCategoryLayout = binding.omitCategoryLayout as LinearLayoutCompat
        omitCategoryLayout.visibility = if (!categories.isNullOrEmpty()) View.VISIBLE else View.GONE
        (binding.omitCategoryContainer as LinearLayoutCompat).removeAllViews()
        // An IntRef gives the posted task a mutable count that starts at the list size, or 0 for a
        // null list.
        val count = Ref.IntRef()
        count.element = categories?.size ?: 0
        (binding.omitCategoryCount as TextView).text = null
        (binding.omitCategoryContainer as LinearLayoutCompat).post(TaskRunner(2, this, categories, count))
    }

    /**
     * Both containers are hidden at once, so nothing from the previous call stays visible during
     * the delay, and the chosen setter sets visibility again from the list.
     */
    fun showCategories(list: ArrayList<String>?, categoriesType: CategoriesType = CategoriesType.OMISSION) {
        val categoriesView = binding.categories as FlexboxLayout
        categoriesView.visibility = View.GONE
        val omitCategoryLayout = binding.omitCategoryLayout as LinearLayoutCompat
        omitCategoryLayout.visibility = View.GONE
        // The fill runs on the UI thread whichever thread calls this. Quick successive calls each
        // schedule their own fill, and the fills run in posting order, so the last list shown is
        // the last one passed.
        Handler(Looper.getMainLooper()).postDelayed({
            when (categoriesType) {
                CategoriesType.NORMAL -> setCategoriesNormal(list)
                CategoriesType.OMISSION -> setCategoriesOmission(list)
                else -> {}
            }
        }, 100L)
    }

    companion object {
        /**
         * Shows a stock's categories in a list row: the compact (omission) form, which keeps one
         * line and counts what does not fit. A null view or list hides both containers.
         */
        @JvmStatic
        fun setCategory(view: InventoryCategoriesView?, categories: ArrayList<String>?) {
            // With a null view nothing happens at all.
            view?.showCategories(categories, CategoriesType.OMISSION)
        }

        /** [setCategory] under the name the stock move screen uses. */
        @JvmStatic
        fun showCategories(view: InventoryCategoriesView?, categories: ArrayList<String>?) = setCategory(view, categories)

        /** The same compact form for a screen's stock row (setCategory under the name screens call). */
        @JvmStatic
        fun bindCategory(view: InventoryCategoriesView?, categories: ArrayList<String>?) {
            setCategory(view, categories)
        }

        /** The compact (omission) form under the name the list adapters and the input screen call. */
        @JvmStatic
        fun showOmittedCategories(view: InventoryCategoriesView?, categories: ArrayList<String>?) {
            setCategory(view, categories)
        }

        /** The delayed part of showCategories (TaskRunner kind 3): fills the container of [type]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyCategories(type: CategoriesType, view: InventoryCategoriesView, list: ArrayList<*>?) {
            // Calls the setter directly, with no hiding step and no 100 ms delay; the unchecked
            // casts take the list's elements to be Strings.
            when (type) {
                CategoriesType.NORMAL -> view.setCategoriesNormal(list as List<String>?)
                CategoriesType.OMISSION -> view.setCategoriesOmission(list as List<String>?)
            }
        }
    }
}
