/*
 * Shows a titled list of ActionMenu rows as a dialog and hands the tapped menu to a static
 * callback. A caller puts the title and menus under EXTRA_TITLE and EXTRA_MENUS, sets instance,
 * then shows the sheet; onCreate reads the arguments and onCreateView builds the list. onDestroy
 * clears instance, so it must be set again before every show.
 */
package com.norvirix.twics.inventorymanager.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.R
import app.databinding.ListBindingBase
import kotlinx.parcelize.Parcelize

class ActionSheet : DialogFragment() {

    private lateinit var binding: ListBindingBase

    private var title: String = ""
    var menus: List<ActionMenu> = emptyList()

    /**
     * For example, a mask of 36 (4 plus 32) yields a null subtitle and enabled true, and iconEnd
     * is always null through this constructor.
     */
    @Parcelize
    data class ActionMenu(
        @JvmField val tag: String,
        val title: String,
        val subTitle: String? = null,
        val icon: Int,
        val iconEnd: Int?,
        val enabled: Boolean = true
    ) : Parcelable {
        /**
         * The compiled default-argument form the Java menu builders call: icon, the mask of the
         * arguments left to their defaults (4 subTitle, 16 iconEnd, 32 enabled), tag, title,
         * subTitle and enabled.
         */
        constructor(icon: Int, defaults: Int, tag: String, title: String, subTitle: String?, enabled: Boolean) : this(
            tag,
            title,
            if (defaults and 4 != 0) null else subTitle,
            icon,
            null,
            if (defaults and 32 != 0) true else enabled
        )
    }


    // -------------------------------------------

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // クライアント側からの引数をデータ化
            title = arguments!!.getString("EXTRA_TITLE") ?: ""
            // API 33 adds a class-typed overload; older versions use the untyped one.
            var list = if (Build.VERSION.SDK_INT >= 33) {
                arguments!!.getParcelableArrayList("EXTRA_MENUS", ActionMenu::class.java)
            } else {
                arguments!!.getParcelableArrayList<ActionMenu>("EXTRA_MENUS")
            }
            // A missing key gives an empty list, so the sheet shows no rows.
            menus = list?.toList() ?: emptyList()
        }
        // Without a callback no tap could deliver a result, so the sheet closes at once. After a
        // recreation, onDestroy has already nulled instance, so the new sheet dismisses itself
        // here.
        if (instance == null)  dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, viewState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.base_binding_list, parent, false)
        binding.titleText.setText(title)
        // リストアダプター生成
        binding.listView.adapter = ActionMenuAdapter(inflater.context, menus)
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            // A greyed-out (disabled) row does nothing when tapped.
            if (!menus[position].enabled) return@OnItemClickListener
            // The sheet does not dismiss itself here; the callback receives it and decides.
            instance?.invoke(this, menus[position])
        }

        // Dismisses without calling the callback.
        binding.container.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /** Fragment.setArguments under the compiled name the Java menu builders call. */
    fun H0(args: Bundle?) {
        arguments = args
    }

    /** DialogFragment.show under the compiled name the Java menu builders call. */
    fun R0(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        show(manager, tag)
    }

    companion object {
        // onDestroyでクリアされるコールバック
        @JvmField
        public var instance: ((ActionSheet, ActionMenu) -> Unit)? = null
    }
}
