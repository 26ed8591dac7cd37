/*
 * Hosts sign-up: it paints the status and navigation bars one color, then on a first launch puts
 * an InventorySearchFragment into the content view.
 */
package com.norvirix.twics.inventorymanager.ui.login.signup

import app.callbacks.BaseActivity
import app.dispatch5.SignUpHost
import app.dispatch5.InventorySearchFragment
import androidx.core.content.ContextCompat
import android.os.Bundle
import com.norvirix.twics.inventorymanager.R

class SignUpActivity : BaseActivity(), SignUpHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both bar colors are set before super.onCreate.
        window.statusBarColor = ContextCompat.getColor(this, R.color.stocktake_work_background_color)
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.stocktake_work_background_color)
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    InventorySearchFragment(),
                    "M8.v"
                )
                .commit()
        }
    }
}
