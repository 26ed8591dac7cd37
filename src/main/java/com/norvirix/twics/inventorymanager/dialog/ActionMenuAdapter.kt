/*
 * Builds each row of the action sheet list from one ActionMenu. The superclass gets 0 as its
 * layout id because getView inflates list_item_action itself, and the same menus list backs both
 * the superclass count and the lookup by position. A disabled menu greys its title and subtitle,
 * and the trailing icon shows only when iconEnd is set.
 */
package com.norvirix.twics.inventorymanager.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.dialog.ActionSheet.ActionMenu
import ui.view.effects.BindingAdapters as ButtonBindingAdapter

// リスト動的表示アダプター
class ActionMenuAdapter(
    context: Context,
    private val menus: List<ActionMenu>
) : android.widget.ArrayAdapter<ActionMenu>(context, 0, menus) {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Recycled rows carry state from an earlier menu, so every field is reassigned on each call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val menu = menus[position]
        // 既にviewがインフレート済みならそれを使用
        val view = convertView ?: inflater.inflate(R.layout.list_item_action, parent, false)
        view?.apply {
            findViewById<ImageView>(R.id.icon).setImageResource(menu.icon)
            findViewById<TextView>(R.id.titleText).apply {
                text = menu.title
                isEnabled = menu.enabled
            }
            findViewById<TextView>(R.id.subTitleText).apply {
                ButtonBindingAdapter.bindText(this, menu.subTitle)
                isEnabled = menu.enabled
            }
            findViewById<ImageView>(R.id.iconEnd).apply {
                menu.iconEnd?.let {
                    setImageResource(it)
                    visibility = View.VISIBLE
                } ?: run {
                    // Needed because a recycled row may still show the end icon of a previous
                    // menu.
                    visibility = View.GONE
                }
            }
        }

        return view
    }
}
