/*
 * Acts as a one-argument callback whose fields are cast differently depending on k. With k 0 it is
 * a placement block that places every Placeable in a box, using the Measurable at the same index,
 * the layout direction, the two IntRef values and the policy's alignment. Any other value fills
 * semantics for a sheet: a dismiss action, plus either collapse or expand.
 */
package sheet

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ->1
 */
class SheetLambda(val a :Any, val b :Any, val c :Any, val d :Serializable, val e :Any?, val f :Any, val k :Int): (Any?) -> Unit, Lambda<Unit>(1) {
	override fun invoke(p1 :Any?) {
		when (k) {
			0 -> (p1 as Placeable.PlacementScope).run {
				var x = 0
				// x advances with each placeable so that it pairs with the measurable at the same
				// index; a null entry fails the cast.
				for (place in a as Array<Placeable?>) {
					placeInBox(place as Placeable, (b as List<Measurable>)[x++], (c as MeasureScope).layoutDirection, (d as Ref.IntRef).element, (e as Ref.IntRef).element, (f as BoxMeasurePolicy).alignment)
				}
			}
			else -> (p1 as SemanticsPropertyReceiver).run props@ {
				(e as () -> Unit).let { onDismiss ->
					set(SemanticsActions.Dismiss, AccessibilityAction(b as String) { onDismiss(); true })
				}
				(a as SheetState).run state@ {
					// Collapse is offered only when the sheet is not partially expanded and has a
					// partially expanded anchor; a partially expanded sheet gets Expand instead.
					if (currentValue != SheetValue.PartiallyExpanded) {
						if (anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
							set(SemanticsActions.Collapse, AccessibilityAction(d as String) {
								(f as CoroutineScope).launch { partialExpand() }
								// Returning true reports the action as handled at once, while the
								// state change runs in the launched coroutine.
								true
							})
						}
					} else {
						set(SemanticsActions.Expand, AccessibilityAction(c as String) {
							(f as CoroutineScope).launch { expand() }
							true
						})
					}
				}
			}
		}
	}
}
