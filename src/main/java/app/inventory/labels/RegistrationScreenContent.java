/*
 * Composes two parts of a consecutive-registration screen, chosen by kind. Kind 0 is a LazyColumn
 * item with a last-updated text and a full-width button that starts work in a remembered coroutine
 * scope. Kind 1 is the body of a modal bottom sheet: a full-width LazyColumn whose items come from
 * a DispatchLambda. Both kinds pass the view model, attribute map, host Job and dialog state on to
 * the child lambdas they create.
 */
package app.inventory.labels;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import java.util.Map;

import buttons.PrintLabelJob;
import colors.ColorRes;
import kotlinx.coroutines.CoroutineScope;
import coroutineimpl.ScanResultListener;
import graphics.ScreenHolder;
import preferences.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.LambdaFactory;
import compose.bridge.ComposeHelpers;
import layout.MapTextContent;
import lists.CurrencyFormatter;
import material.ButtonColorDefaults;
import material.ButtonColorSet;
import kotlinx.coroutines.Job;
import material.TextView2;
import modifiers.EmptyModifier;
import androidx.compose.ui.Modifier;
import platform.AndroidLocals;
import resources.Dimens;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.MutableState;
import scanning.ScanActionLambda;
import compose.bridge.ComposeExt;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import kotlin.text.StringsKt;
import com.norvirix.twics.inventorymanager.R;

public final class RegistrationScreenContent extends Lambda implements Function3 {
    /**
     * Set only by which constructor runs: 0 when the view model comes first, 1 when the map comes
     * first. The two constructors take the same values in a different order.
     */
    public final int kind;
    public final ConsecutiveRegistrationScanViewModel viewModel;
    public final Map attributes;
    public final Job hostState;
    public final MutableState dialogState;

    public RegistrationScreenContent(ConsecutiveRegistrationScanViewModel vm, Map attributes, Job hostState, MutableState showConfirm) {
        super(3);
        this.kind = 0;
        this.viewModel = vm;
        this.attributes = attributes;
        this.hostState = hostState;
        this.dialogState = showConfirm;
    }

    public RegistrationScreenContent(Map attributes, ConsecutiveRegistrationScanViewModel vm, Job hostState, MutableState showConfirm) {
        super(3);
        this.kind = 1;
        this.attributes = attributes;
        this.viewModel = vm;
        this.hostState = hostState;
        this.dialogState = showConfirm;
    }

    @Override
    public final Object invoke(Object paramLazyItemScope, Object paramComposer, Object paramInt) {

        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) paramLazyItemScope;
                Composer composer = (Composer) paramComposer;
                int dirty = ((Number) paramInt).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // The item body runs unless the masked dirty bits equal 16 while the composer may
                // skip; otherwise the group is skipped.
                if ((dirty & 81) != 16 || !composer.getSkipping()) {
                    ConsecutiveRegistrationScanViewModel vm = this.viewModel;
                    // lastUpdated is collected as Compose state with initial value 0L, so the text
                    // recomposes whenever the flow emits. Until the first emission, withPrefix
                    // gets 0L together with the "updatedAt: " prefix.
                    String updatedAtText = ComposeHelpers.withPrefix(
                            ComposeExt.collectAsState(vm.lastUpdated, 0L, composer, 56).getValue(), "updatedAt: ");
                    Modifier mod = EmptyModifier.INSTANCE;
                    TextView2.text(updatedAtText, stocktake.ui.ComposeBridge.size(mod, 0), ScreenHolder.textColor, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null,
                            null, composer, 432, 0, 131064);
                    Context ctx = (Context) composer.consume(AndroidLocals.context);
                    // コンポジションに紐づくコルーチンスコープを remember する
                    Object rememberedCoroutine = composer.rememberedValue();
                    if (rememberedCoroutine == ComposerDefaults.Empty) {
                        ScanResultListener localReceiver = ComposeUtils.createCompositionScope(composer);
                        androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller callback = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(localReceiver);
                        composer.updateRememberedValue(callback);
                        rememberedCoroutine = callback;
                    }
                    CoroutineScope coroutineScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) rememberedCoroutine).getCoroutineScope();
                    Map map = this.attributes;
                    // The button is enabled only when the attribute map has at least one entry; an
                    // empty map shows it disabled.
                    boolean enabled = !map.isEmpty();
                    // Padding from one dimension resource is applied first, then a fixed height
                    // from a second resource, and the result then fills the full width.
                    Modifier buttonModifier = stocktake.ui.ComposeBridge.height(
                            stocktake.ui.ComposeBridge.paddingAll(mod, Dimens.dimension(R.dimen.plan_info_content_padded_modifier, composer)),
                            Dimens.dimension(2131165288, composer))
                            .then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                    ButtonColorSet user2 = ButtonColorDefaults.colors(composer);
                    long borderColor = ColorRes.color(2131100534, composer);
                    // Replaces only the first two colors of the defaults with resource colors and
                    // keeps the default disabled container and content colors.
                    ButtonColorSet btnColors = user2.copy(ColorRes.color(2131100509, composer), borderColor,
                            user2.disabledContainerColor, user2.disabledContentColor);
                    RoundedShape shape = RoundedShapes.rounded(Dimens.dimension(2131166135, composer));
                    MutableState dialogState = this.dialogState;
                    // This cast matches what was stored, because the remembered canceller was
                    // built from the ScanResultListener returned by createCompositionScope.
                    ScanResultListener callbackScope = (ScanResultListener) coroutineScope;
                    Job snackbarState = this.hostState;
                    // A click runs a ScanActionLambda that holds the coroutine scope, view model,
                    // host Job and dialog state, and is enabled only as set above. The button
                    // label is a MapTextContent over the same attribute map, passed through
                    // LambdaFactory.remember under a fixed key.
                    PrintLabelJob.button(enabled, buttonModifier, new ScanActionLambda(callbackScope, vm, snackbarState, dialogState, 3), 0L,
                            shape, btnColors, null, null, null, null,
                            LambdaFactory.remember(1787552027, new MapTextContent(map, 4), composer), composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope sheetScope = (ColumnScope) paramLazyItemScope;
                Composer composer = (Composer) paramComposer;
                int dirty = ((Number) paramInt).intValue();
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                // The sheet body runs unless the masked dirty bits equal 16 while the composer may
                // skip.
                if ((dirty & 81) != 16 || !composer.getSkipping()) {
                    Modifier mod = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Only the full-width modifier and the DispatchLambda are non-default. The
                    // DispatchLambda receives the same attributes, view model, host Job and dialog
                    // state that this instance holds.
                    CurrencyFormatter.lazyColumn(
                            mod,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            new app.animation.DispatchLambda(this.attributes, this.viewModel, this.hostState, this.dialogState, 8),
                            composer,
                            6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
