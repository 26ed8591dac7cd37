/*
 * Each call builds a new ViewFactoryHolder from the stored context, view factory, composition
 * context, saveable state registry and key hash, and returns that holder's layout node.
 */
package ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class LayoutNodeFactory(val context: Context, val factory: (Context) -> View, val parentContext: CompositionContext, val saveStateRegistry: SaveableStateRegistry, val compositeKeyHash: Int, val ownerView: View) : () -> LayoutNode {
    override fun invoke(): LayoutNode {
        // ownerView must implement Owner, otherwise this cast throws ClassCastException each time
        // the factory runs.
        return ViewFactoryHolder(context, factory, parentContext, saveStateRegistry, compositeKeyHash, ownerView as Owner).layoutNode
    }
}
