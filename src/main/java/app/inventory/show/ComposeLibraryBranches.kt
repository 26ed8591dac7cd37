@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.inventory.show

import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

/**
 * The Compose library lambdas R8 merged into InventoryEditHandler (its kinds 1 to 3), written on
 * the real Compose API (the classes are the library's internal ones, so this file may name them).
 * The app itself creates only kinds 0 and 4; these branches are the library's own code.
 */
object ComposeLibraryBranches {

    /**
     * Kind 1: the DisposableEffect of Popup (ui AndroidPopup.android.kt): the popup window is shown,
     * its parameters applied, and on dispose its composition is disposed and the window removed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun popupEffect(
        scope: Any?,
        popupLayout: Any?,
        onDismissRequest: Any?,
        properties: Any?,
        testTag: Any?,
        layoutDirection: Any?
    ): DisposableEffectResult {
        val popup = popupLayout as PopupLayout
        popup.show()
        popup.updateParameters(
            onDismissRequest as (() -> Unit)?,
            properties as PopupProperties,
            testTag as String,
            layoutDirection as LayoutDirection
        )
        return (scope as DisposableEffectScope).onDispose {
            popup.disposeComposition()
            popup.dismiss()
        }
    }

    /**
     * Kind 2: the drawWithContent of the text field cursor (foundation TextFieldCursor.kt,
     * Modifier.cursor): the content, then (unless the blink has it hidden) a vertical line at the
     * selection start, kept inside the field.
     */
    @JvmStatic
    fun drawCursor(
        drawScope: Any?,
        cursorAnimation: Any?,
        offsetMapping: Any?,
        value: Any?,
        state: Any?,
        cursorBrush: Any?
    ) {
        val scope = drawScope as ContentDrawScope
        scope.drawContent()
        val cursorAlphaValue = (cursorAnimation as CursorAnimationState).cursorAlpha
        if (cursorAlphaValue != 0f) {
            val transformedOffset =
                (offsetMapping as OffsetMapping).originalToTransformed((value as TextFieldValue).selection.start)
            val cursorRect = (state as LegacyTextFieldState).layoutResult?.value?.getCursorRect(transformedOffset)
                ?: Rect(0f, 0f, 0f, 0f)
            val cursorWidth = with(scope) { DefaultCursorThickness.toPx() }
            val cursorX = (cursorRect.left + cursorWidth / 2)
                .coerceAtMost(scope.size.width - cursorWidth / 2)
                .coerceAtLeast(cursorWidth / 2)
            scope.drawLine(
                cursorBrush as Brush,
                Offset(cursorX, cursorRect.top),
                Offset(cursorX, cursorRect.bottom),
                cursorWidth,
                alpha = cursorAlphaValue
            )
        }
    }

    /**
     * Kind 3: the startInput lambda of the legacy text input service adapter (foundation
     * LegacyPlatformTextInputServiceAdapter.android.kt): the request starts with the field's value,
     * the adapter's text input node, the IME options and the two callbacks.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startInput(
        request: Any?,
        adapter: Any?,
        value: Any?,
        imeOptions: Any?,
        onEditCommand: Any?,
        onImeActionPerformed: Any?
    ) {
        // textInputModifierNode is protected in the adapter's base class, so it is read the way
        // the adapter itself would see it.
        val getter = LegacyPlatformTextInputServiceAdapter::class.java.getDeclaredMethod("getTextInputModifierNode")
        getter.isAccessible = true
        val node = getter.invoke(adapter) as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode?
        (request as LegacyTextInputMethodRequest).startInput(
            value as TextFieldValue,
            node,
            imeOptions as ImeOptions,
            onEditCommand as (List<EditCommand>) -> Unit,
            onImeActionPerformed as (ImeAction) -> Unit
        )
    }

    /**
     * app/adapter/ItemClickHandler kind 4: FocusOwnerImpl.moveFocus's focusSearchSuccess (ui
     * FocusOwnerImpl.kt): focus is requested on the node the search found, in the move's direction;
     * the answer (null when the request could not be decided) is what the caller records.
     */
    @JvmStatic
    fun requestFocus(node: Any?, focusDirection: Int): Boolean? =
        (node as FocusTargetNode).requestFocus(FocusDirection(focusDirection))
}
