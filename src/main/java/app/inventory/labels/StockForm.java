/*
 * Builds the stock editing form and its parts with Compose runtime calls: code and title fields, a
 * quantity field, a thumbnail, one input per attribute, and a save button. renderStockForm keeps
 * every edit in one remembered EditableParams state seeded from the Stock, works out whether
 * saving is allowed, and hands that state to quantityField and to each attribute row.
 * renderAttribute picks textField, dateField, linkAttribute or selectField from the attribute's
 * type. Each function opens a restart group, keeps its local state in composer slots that are
 * filled only when empty, and on exit registers a restart object that calls it again with the same
 * arguments. The two sheet functions open a modal bottom sheet whose body comes from SheetContent.
 */
package app.inventory.labels;

import actions.SaveClick;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.foundation.BorderModifierNodeElement;
import stocktake.ui.ComposeBridge;

import compose.bridge.Buttons;

import callbacks.IndexedCallback;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import androidx.compose.runtime.internal.ComposableLambda;
import compose.bridge.ComposableLambdas;
import composable.RestartLambda;

import compose.bridge.Contexts;

import kotlinx.coroutines.CoroutineScope;

import compose.bridge.ComposeExt;

import compose.bridge.FontWeight;

import forms.FormTextFields;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import compose.bridge.Colors;
import compose.bridge.RectangleShapes;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import compose.bridge.ComposeHelpers;

import compose.bridge.Images;

import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lambdas.StateLambda;

import compose.bridge.Arrangement;
import compose.bridge.BoxKt;
import compose.bridge.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import compose.bridge.HorizontalArrangement;
import compose.bridge.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import compose.bridge.SpacerKt;
import compose.bridge.VerticalArrangement;

import guide.GuideHelper;

import androidx.compose.material3.ButtonColors;
import compose.bridge.ButtonDefaults;
import compose.bridge.DropdownMenuKt;
import compose.bridge.IconKt;
import compose.bridge.ModalBottomSheetKt;
import compose.bridge.OutlinedTextFieldDefaults;
import compose.bridge.OutlinedTextFieldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TextFieldColors;
import compose.bridge.TextKt;

import androidx.compose.ui.layout.ContentScale;
import compose.bridge.ContentScales;
import androidx.compose.ui.layout.MeasurePolicy;

import compose.bridge.SharedKt;

import androidx.compose.ui.node.ComposeUiNode;
import compose.bridge.NodeFactory;
import compose.bridge.NodeOps;
import compose.bridge.NodeSetter;

import androidx.compose.ui.graphics.painter.BitmapPainter;

import platform.ClickLambda;
import compose.bridge.LocalContexts;
import platform.StateUpdateLambda;

import compose.bridge.ColorRes;

import restart.IntRestart;

import androidx.compose.runtime.Applier;
import compose.bridge.Composables;
import compose.bridge.ComposerConstants;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import compose.bridge.SnapshotPolicy;
import androidx.compose.runtime.State;

import scope.TextFieldRestart;

import kotlinx.coroutines.internal.ContextScope;

import androidx.compose.foundation.ScrollState;

import compose.bridge.Scrolling;

import androidx.compose.foundation.shape.RoundedCornerShape;
import compose.bridge.RoundedCorners;

import compose.bridge.StringResources;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import textfield.ErrorLabelContent;
import textfield.TextValueChange;

import app.util.FragmentTransactions;

import kotlin.Pair;

import compose.bridge.Alignment;
import androidx.compose.ui.BiasAlignment;
import compose.bridge.ComposedModifier;
import compose.bridge.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import compose.bridge.VerticalAlignment;

import compose.bridge.Dimens;

import compose.bridge.GroupKeys;
import androidx.compose.ui.graphics.vector.ImageVector;
import compose.bridge.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import compose.bridge.PathClose;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import compose.bridge.VectorDefaults;
import com.norvirix.twics.inventorymanager.R;

/**
 * Holds only static composable functions and no fields; being abstract, it is never created as an
 * object itself.
 */
public abstract class StockForm {
    /**
     * Draws one attribute input, chosen by the attribute's type, with edits sent to onValueChange
     * and validation results to onErrorChange. The flag word gives each parameter a three-bit
     * slot: attribute 0x0e, value 0x70, onValueChange 0x380, modifier 0x1c00, onErrorChange
     * 0xe000, testTag 0x70000. Nothing in the body skips, so every recomposition redraws the
     * chosen field.
     */
    public static final void renderAttribute(InventoryAttribute attribute, String value,
            OptionalAttributeSetter onValueChange, Modifier modifier, Function1 onErrorChange, String testTag,
            Composer composer, int changed) {
        composer.startRestartGroup(1865735909);
        composer.startReplaceableGroup(-937364673);
        // One error message per call site, starting as the empty string. The same MutableState
        // goes to every AttributeValueChange built below and to PaintContent, so all of them work
        // on a single message.
        Object remembered = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        if (remembered == empty) {
            remembered = Composables.mutableStateOf("", SnapshotPolicy.STRUCTURAL);
            composer.updateRememberedValue(remembered);
        }
        MutableState errorState = (MutableState) remembered;
        composer.endReplaceableGroup();
        InventoryAttribute.InventoryAttributeType type = attribute.getType();
        // A null type maps to -1 and lands in the default branch. Otherwise the ordinal is looked
        // up in AttributeTypeMappings to get the branch number.
        switch (type == null ? -1
                : AttributeTypeMappings.$SwitchMap$com$norvirix$twics$inventorymanager$model$InventoryAttribute$InventoryAttributeType[type.ordinal()]) {
            // Branches 1 to 3 share one text field. The type-specific parts come after: MultiLine
            // turns singleLine off and lifts maxLines to Integer.MAX_VALUE, and Number switches to
            // the numeric keyboard options.
            case 1:
            case 2:
            case 3:
                {
                    // Each branch opens a replaceable group with its own key. If an attribute's
                    // type changes between recompositions, the old branch's slots are replaced
                    // instead of being read by the new branch.
                    composer.startReplaceableGroup(-937364402);
                    String name = attribute.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    composer.startReplaceableGroup(-937364253);
                    // Decides whether the cached handler must be rebuilt. For onValueChange (slot
                    // 0x380), XOR with 0x180 goes above 256 only when the slot is 0 or has bit
                    // 0x200 set, and only then is the composer asked. A slot of exactly 0x100
                    // forces a rebuild without asking, while 0x80 or 0x180 keeps the cache.
                    // Example: 0x100 ^ 0x180 = 0x80, which is not above 256, but 0x100 & 0x180 =
                    // 256, so invalid is 1. onErrorChange (0xe000) is tested the same way with
                    // 0x6000 and 16384.
                    int invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.changed(onValueChange) || (changed & 0x180) == 256 ? 1 : 0)
                            | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.changed(onErrorChange) || (changed & 0x6000) == 16384 ? 1 : 0);
                    // The handler is kept in the composer, so textField gets the same instance on
                    // each recomposition unless a callback changed. Variant 0 of
                    // AttributeValueChange serves all three text branches.
                    Object changeSlot = composer.rememberedValue();
                    if (invalid != 0 || changeSlot == empty) {
                        changeSlot = new AttributeValueChange(onValueChange, errorState, onErrorChange, 0);
                        composer.updateRememberedValue(changeSlot);
                    }
                    Function1 onTextChange = (Function1) changeSlot;
                    composer.endReplaceableGroup();
                    // textField applies this modifier to the outlined input itself, so the test
                    // tag finds the input box rather than the label column around it.
                    Modifier taggedModifier = androidx.compose.ui.platform.TestTagKt.testTag(modifier, testTag);
                    // PaintContent holds the shared error state. textField hands this content to
                    // ErrorLabelContent, which produces the field's supporting text.
                    ComposableLambda errorContent = ComposableLambdas.composableLambda(-1026268521,
                            new PaintContent(errorState, 0), composer);
                    InventoryAttribute.InventoryAttributeType currentType = attribute.getType();
                    InventoryAttribute.InventoryAttributeType multiLine = InventoryAttribute.InventoryAttributeType.MultiLine;
                    // changed & 0x70 keeps only the value slot, which sits at the same position in
                    // textField's flag word. 0x6000 fills textField's errorContent slot. textField
                    // queries the composer only for slots that are 0, so errorContent is never
                    // compared there. The null validator, style and shape and the false
                    // numberInput are replaced by textField's defaults branch whenever that branch
                    // runs.
                    textField(name, value, onTextChange, taggedModifier, errorContent, currentType != multiLine,
                            attribute.getType() == multiLine ? Integer.MAX_VALUE : 1, null,
                            attribute.getType() == InventoryAttribute.InventoryAttributeType.Number
                            ? ComposeBridge.keyboardOptions(null, 3, 0, 123) : KeyboardOptions.Companion.getDefault(), null, false, null,
                            composer, changed & 0x70 | 0x6000, 0);
                    composer.endReplaceableGroup();
                    break;
                }
            // Date attributes go to dateField with variant 1 of AttributeValueChange. No test tag
            // is given, so dateField receives null.
            case 4:
                {
                    composer.startReplaceableGroup(-937363143);
                    String name = attribute.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    composer.startReplaceableGroup(-937362996);
                    int invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.changed(onValueChange) || (changed & 0x180) == 256 ? 1 : 0)
                            | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.changed(onErrorChange) || (changed & 0x6000) == 16384 ? 1 : 0);
                    Object changeSlot = composer.rememberedValue();
                    if (invalid != 0 || changeSlot == empty) {
                        changeSlot = new AttributeValueChange(onValueChange, errorState, onErrorChange, 1);
                        composer.updateRememberedValue(changeSlot);
                    }
                    Function1 onDateChange = (Function1) changeSlot;
                    composer.endReplaceableGroup();
                    // changed & 0xe070 forwards the value slot (0x70) and the onErrorChange slot
                    // (0xe000) unchanged. value and onErrorChange are dateField's second and fifth
                    // parameters, just as they are here, so the slots line up bit for bit.
                    dateField(name, value, onDateChange, androidx.compose.ui.platform.TestTagKt.testTag(modifier, testTag),
                            onErrorChange, null, composer, changed & 0xe070);
                    composer.endReplaceableGroup();
                    break;
                }
            case 5:
                {
                    composer.startReplaceableGroup(-937389744);
                    // A link is stored as one string, and GuideHelper.parseLink splits it into
                    // display text and URL. Either part may come back null and is then treated as
                    // empty.
                    Pair link = GuideHelper.parseLink(value);
                    String displayText = (String) link.getFirst();
                    String url = (String) link.getSecond();
                    if (displayText == null) {
                        displayText = "";
                    }
                    if (url == null) {
                        url = "";
                    }
                    composer.startReplaceableGroup(-937362405);
                    // The slot tests for onValueChange and onErrorChange are computed once and
                    // used by both cached handlers below. Each handler group still makes its own
                    // composer.changed calls.
                    int valueChangeBits = changed & 0x380 ^ 0x180;
                    int valueChangeInvalid = valueChangeBits > 256 && composer.changed(onValueChange) || (changed & 0x180) == 256 ? 1 : 0;
                    int errorChangeBits = 0xe000 & changed ^ 0x6000;
                    int invalid = (errorChangeBits > 16384 && composer.changed(onErrorChange) || (changed & 0x6000) == 16384 ? 1 : 0)
                            | valueChangeInvalid;
                    Object displayTextSlot = composer.rememberedValue();
                    if (invalid != 0 || displayTextSlot == empty) {
                        // Variant 2 handles display-text edits and variant 3 handles URL edits.
                        // Both get the same setter, error state and error callback and differ only
                        // in that number.
                        displayTextSlot = new AttributeValueChange(onValueChange, errorState, onErrorChange, 2);
                        composer.updateRememberedValue(displayTextSlot);
                    }
                    Function1 onDisplayTextChange = (Function1) displayTextSlot;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-937362256);
                    int urlInvalid = (valueChangeBits > 256 && composer.changed(onValueChange) || (changed & 0x180) == 256 ? 1 : 0)
                            | (errorChangeBits > 16384 && composer.changed(onErrorChange) || (changed & 0x6000) == 16384 ? 1 : 0);
                    Object urlSlot = composer.rememberedValue();
                    if (urlInvalid != 0 || urlSlot == empty) {
                        urlSlot = new AttributeValueChange(onValueChange, errorState, onErrorChange, 3);
                        composer.updateRememberedValue(urlSlot);
                    }
                    Function1 onUrlChange = (Function1) urlSlot;
                    composer.endReplaceableGroup();
                    // changed << 6 & 0x380000 moves onErrorChange's slot from 0xe000 here up to
                    // 0x380000, the slot of linkAttribute's seventh parameter, which is its
                    // onErrorChange. The added 8 sets a bit in the attribute slot. The modifier
                    // argument passed is null.
                    linkAttribute(attribute, displayText, url, onDisplayTextChange, onUrlChange, null, onErrorChange,
                            composer, changed << 6 & 0x380000 | 8);
                    composer.endReplaceableGroup();
                    break;
                }
            case 6:
                {
                    composer.startReplaceableGroup(-937361998);
                    String name = attribute.getName();
                    ArrayList<String> selectableOptionsWithEmpty = attribute.getSelectableOptionsWithEmpty();
                    Modifier paddedModifier = ComposeBridge.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                            0.0F, Dimens.dimensionResource(2131165836, composer), 1);
                    // Example: testTag name gives the tag attribute_selectable_name. This branch
                    // builds its own full-width padded modifier from Modifier.Companion, so the
                    // caller's modifier is not applied here.
                    String selectTag = "attribute_selectable_" + testTag;
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(selectableOptionsWithEmpty);
                    composer.startReplaceableGroup(-937361773);
                    int valueChangeInvalid = (changed & 0x380 ^ 0x180) > 256 && composer.changed(onValueChange) || (changed & 0x180) == 256 ? 1 : 0;
                    int errorChangeBits = 0xe000 & changed ^ 0x6000;
                    int invalid = valueChangeInvalid | (errorChangeBits > 16384 && composer.changed(onErrorChange) || (changed & 0x6000) == 16384 ? 1 : 0);
                    Object selectSlot = composer.rememberedValue();
                    if (invalid != 0 || selectSlot == empty) {
                        selectSlot = new AttributeValueChange(onValueChange, errorState, onErrorChange, 4);
                        composer.updateRememberedValue(selectSlot);
                    }
                    Function1 onSelect = (Function1) selectSlot;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-937361627);
                    // The error callback is wrapped separately in IndexedCallback variant 7. It is
                    // keyed only on onErrorChange's slot because the wrapper holds nothing else.
                    int errorInvalid = errorChangeBits > 16384 && composer.changed(onErrorChange) || (changed & 0x6000) == 16384 ? 1 : 0;
                    Object errorSlot = composer.rememberedValue();
                    if (errorInvalid != 0 || errorSlot == empty) {
                        errorSlot = new IndexedCallback(7, onErrorChange);
                        composer.updateRememberedValue(errorSlot);
                    }
                    Function1 onSelectError = (Function1) errorSlot;
                    composer.endReplaceableGroup();
                    // changed << 3 & 0x380 moves the value slot from 0x70 up to 0x380, the slot of
                    // selectField's third parameter, value. 0x40 sets a bit in the options slot.
                    selectField(name, selectableOptionsWithEmpty, value, onSelect, paddedModifier, onSelectError,
                            selectTag, composer, changed << 3 & 0x380 | 0x40);
                    composer.endReplaceableGroup();
                    break;
                }
            // Null or unmapped types draw nothing, but they still open and close an empty group so
            // every path leaves one group at this point.
            default:
                composer.startReplaceableGroup(-937361318);
                composer.endReplaceableGroup();
                break;
        }
        // endRestartGroup returns null when nothing read in this body can trigger a recomposition.
        // Otherwise the restart object is stored, and it later calls renderAttribute again with
        // the same arguments and flag word.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new AttributeFieldRestart(attribute, value, onValueChange, modifier, onErrorChange,
                    testTag, changed));
        }
    }

    /**
     * Opens the modal bottom sheet tagged edit_scanned_stock_bottom_sheet. Dismissal goes through
     * SheetDismiss variant 0 with visibleState and the model. The body is SheetContent variant 0
     * built from stockState, model, sheetState and visibleState. Only sheetState is checked for
     * null.
     */
    public static final void editScannedStockBottomSheet(ConsecutiveRegistrationScanViewModel model,
            SheetState sheetState, MutableState stockState, MutableState visibleState, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(sheetState, "sheetState");
        composer.startRestartGroup(-107438117);
        Modifier sheetModifier = androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion,
                "edit_scanned_stock_bottom_sheet");
        // Container and scrim colors come from resources, and newStockBottomSheet uses the same
        // pair.
        long containerColor = ColorRes.colorResource(2131100534, composer);
        long scrimColor = ColorRes.colorResource(2131099710, composer);
        // changed << 3 & 0x380 moves this function's sheetState slot (0x70) to 0x380, the
        // third-parameter slot of modalBottomSheet, where sheetState is passed. 0x30 gives the
        // modifier slot a nonzero value.
        ModalBottomSheetKt.modalBottomSheet(new SheetDismiss(visibleState, model, 0), sheetModifier, sheetState, 0.0F,
                null, containerColor, 0L, 0.0F, scrimColor, null, null, null,
                ComposableLambdas.composableLambda(-1898017634,
                        new SheetContent(stockState, model, sheetState, visibleState, 0), composer),
                composer, changed << 3 & 0x380 | 0x30, 384, 3800);
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart keeps variant 0, so a recomposition rebuilds this sheet and not the
            // new-stock one.
            recomposeScope.updateScope(new SheetRestart(model, sheetState, stockState, visibleState, changed, 0));
        }
    }

    /**
     * Same sheet as editScannedStockBottomSheet apart from the new_stock_bottom_sheet tag, its own
     * group keys, and variant 1 for SheetDismiss, SheetContent and SheetRestart. That number is
     * the only argument that differs for those shared classes.
     */
    public static final void newStockBottomSheet(ConsecutiveRegistrationScanViewModel model, SheetState sheetState,
            MutableState stockState, MutableState visibleState, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sheetState, "sheetState");
        composer.startRestartGroup(282461057);
        Modifier sheetModifier = androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, "new_stock_bottom_sheet");
        long containerColor = ColorRes.colorResource(2131100534, composer);
        long scrimColor = ColorRes.colorResource(2131099710, composer);
        ModalBottomSheetKt.modalBottomSheet(new SheetDismiss(visibleState, model, 1), sheetModifier, sheetState, 0.0F,
                null, containerColor, 0L, 0.0F, scrimColor, null, null, null,
                ComposableLambdas.composableLambda(-2067111100,
                        new SheetContent(stockState, model, sheetState, visibleState, 1), composer),
                composer, changed << 3 & 0x380 | 0x30, 384, 3800);
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SheetRestart(model, sheetState, stockState, visibleState, changed, 1));
        }
    }

    /**
     * Shows the image file the model maps to commonId, or a placeholder drawable when there is no
     * map, no entry, or no decodable file. Clicks go to ThumbnailClick variant 0 with the model
     * and the id.
     */
    public static final void stockThumbnail(String commonId, ConsecutiveRegistrationScanViewModel model,
            String testTag, Composer composer, int changed) {
        composer.startRestartGroup(1499109492);
        // updatedAt is collected as state with 0L as its first value and drawn as invisible text
        // of zero size, transparent color and font size 0. Reading its value ties this function to
        // updatedAt, so each change reruns the body, re-reads the thumbnail map and decodes the
        // file again.
        String updatedAtText = ComposeHelpers.withPrefix(
                ComposeExt.collectAsState(model.updatedAt, 0L, composer, 56).getValue(), "updatedAt: ");
        long fontSize = Dimens.sp(0);
        Modifier.Companion companion = Modifier.Companion;
        TextKt.text(updatedAtText, ComposeBridge.size(companion, 0), Colors.TRANSPARENT, fontSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
        // One modifier serves both the decoded image and the placeholder, so size, click handling
        // and test tag behave the same on either path. The size comes from a dimension resource.
        Modifier imageModifier = androidx.compose.ui.platform.TestTagKt.testTag(ComposeExt.clickable(3,
                ComposeBridge.size(companion, Dimens.dimensionResource(R.dimen.stock_form_9, composer)),
                new ThumbnailClick(model, commonId, 0), false), testTag);
        // The thumbnails value may be null. The lookup is then skipped and file stays null, which
        // leads to the placeholder.
        Map thumbnails = (Map) model.thumbnails.getValue();
        File file = null;
        if (thumbnails != null) {
            file = (File) thumbnails.getOrDefault(commonId, null);
        }
        // `BitmapFactory.decodeFile` returns null for an unreadable file, so a listed but broken
        // file also leads to the placeholder image.
        Bitmap bitmap = file != null ? BitmapFactory.decodeFile(file.getPath()) : null;
        // The painter is remembered against the bitmap wrapper and rebuilt when composer.changed
        // reports a different one. Its size is the bitmap's pixel width and height packed by
        // intSize. The decoded image is drawn centered with the default content scale.
        if (bitmap != null) {
            composer.startReplaceableGroup(1354696396);
            Intrinsics.checkNotNull(bitmap);
            AndroidImageBitmap imageBitmap = new AndroidImageBitmap(bitmap);
            BiasAlignment center = Alignment.CENTER;
            ContentScale contentScale = ContentScales.DEFAULT_SCALE;
            boolean bitmapChanged = composer.changed(imageBitmap);
            Object painterSlot = composer.rememberedValue();
            if (bitmapChanged || painterSlot == ComposerConstants.EMPTY) {
                long size = ComposeExt.intSize(bitmap.getWidth(), bitmap.getHeight());
                BitmapPainter painter = ComposeBridge.bitmapPainter(imageBitmap, size, 1);
                composer.updateRememberedValue(painter);
                painterSlot = painter;
            }
            Images.image((BitmapPainter) painterSlot, null, imageModifier, center, contentScale, 1.0F, null, composer,
                    48, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1354696603);
            // Placeholder path: a drawable resource painter is drawn with the same modifier and
            // without the explicit alignment or scale.
            Images.image(ComposeExt.painterResource(2131231603, composer, 6), null, imageModifier, null, null, 0.0F,
                    null, composer, 56, 120);
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartLambda(commonId, model, testTag, changed, 8));
        }
    }

    /**
     * Draws the quantity label and an outlined number field in one row tagged with testTag. The
     * field's text starts from stockState's quantity and then lives in its own remembered state.
     * Edits go through StateLambda variant 7, which receives the text state, the error state,
     * onValueChange and stockState.
     */
    public static final void quantityField(MutableState stockState, Function1 onValueChange, String testTag,
            Composer composer, int changed) {
        composer.startRestartGroup(-1337609369);
        int dirty;
        // Builds the dirty word. For each slot the caller left at 0, the composer compares the
        // argument with the last one and sets 4 or 2 in slot 0x0e, 32 or 16 in 0x70, and 256 or
        // 128 in 0x380, where the higher value means changed. onValueChange is compared by
        // instance. Example: renderStockForm passes 390 (0x186), so stockState's slot is already 6
        // and testTag's is 0x180, and only onValueChange is compared.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(stockState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x380) == 0 ? dirty | (composer.changed(testTag) ? 256 : 128) : dirty;
        // The row is skipped only when the composer allows it and the masked word equals 146
        // (0x92). That means each slot shows its low set bit (2, 16, 128), while bits 8, 64 and
        // 512 and the lowest bit are clear. Example: changed 0 with all three arguments unchanged
        // gives 2 | 16 | 128 = 146.
        if ((dirtyAll & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier rowModifier = androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, testTag);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.START, Alignment.CENTER_VERTICALLY,
                    composer, 54);
            // Emitting a layout node follows a fixed order: take the compound key hash and current
            // locals, materialize the modifier, create the node on insertion or reuse it
            // otherwise, then set measure policy, locals, key hash and modifier. A matching
            // endNode closes it. Every Row, Column and Box in this file repeats this sequence.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(rowModifier, composer);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // If invalidApplier ever returns, throw null raises a NullPointerException, so no node
            // is created under an applier of the wrong type.
            if (!(composer.getApplier() instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(NodeOps.SET_MEASURE_POLICY, rowPolicy, composer);
            Composables.updateNode(NodeOps.SET_COMPOSITION_LOCALS, locals, composer);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written only for a new node or when the remembered hash differs,
            // which avoids rewriting it on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                GroupKeys.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Composables.updateNode(NodeOps.SET_MODIFIER, materialized, composer);
            TextKt.text(StringResources.stringResource(2131887676, composer), null,
                    ColorRes.colorResource(2131100520, composer),
                    Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L), null,
                    FontWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                    131026);
            composer.startReplaceableGroup(709712957);
            // The text is seeded once with toPlainString, so a BigDecimal of 1E+3 shows as 1000,
            // not 1E+3. Later changes to stockState do not reset this text.
            Object quantitySlot = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            SnapshotPolicy structural = SnapshotPolicy.STRUCTURAL;
            if (quantitySlot == empty) {
                String quantityText = ((EditableParams) stockState.getValue()).quantity.toPlainString();
                Intrinsics.checkNotNullExpressionValue(quantityText, "toPlainString(...)");
                quantitySlot = Composables.mutableStateOf(quantityText, structural);
                composer.updateRememberedValue(quantitySlot);
            }
            State quantityState = (MutableState) quantitySlot;
            Object errorSlot = ComposeHelpers.nextRememberedValue(composer, false, 709713078);
            if (errorSlot == empty) {
                errorSlot = Composables.mutableStateOf("", structural);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorState = (MutableState) errorSlot;
            composer.endReplaceableGroup();
            String quantityText = (String) quantityState.getValue();
            Modifier fieldModifier = ComposeBridge.paddingEach(ComposeBridge.width(Modifier.Companion, 
                    Dimens.dimensionResource(2131166187, composer)), Dimens.dimensionResource(2131165826, composer),
                    0.0F, 0.0F, 0.0F, 14);
            RoundedCornerShape fieldShape = RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer));
            // The field is marked in error whenever the remembered message is non-empty.
            // PaintContent variant 1 receives the same error state and draws the message.
            boolean hasError = ((CharSequence) errorState.getValue()).length() > 0;
            // These are the same numeric keyboard options that renderAttribute and textField use
            // for number input.
            KeyboardOptions keyboardOptions = ComposeBridge.keyboardOptions(null, 3, 0, 123);
            composer.startReplaceableGroup(709713201);
            // The handler is rebuilt when onValueChange's slot reads 32 or stockState's reads 4.
            // With renderStockForm's 390, the stockState slot is 6, so only a changed
            // onValueChange rebuilds it.
            int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((dirtyAll & 0xe) == 4 ? 1 : 0);
            Object changeSlot = composer.rememberedValue();
            if (invalid != 0 || changeSlot == empty) {
                StateLambda quantityChange = new StateLambda(quantityState, errorState, onValueChange, stockState, 7);
                composer.updateRememberedValue(quantityChange);
                changeSlot = quantityChange;
            }
            Function1 onQuantityChange = (Function1) changeSlot;
            composer.endReplaceableGroup();
            OutlinedTextFieldKt.outlinedTextField(quantityText, onQuantityChange, fieldModifier, false, false, null,
                    null, null, null, null, null, null,
                    ComposableLambdas.composableLambda(-1445471940, new PaintContent(errorState, 1), composer),
                    hasError, null, keyboardOptions, null, true, 0, 0, null, fieldShape, null, composer, 0, 12583296,
                    0, 6115320);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartLambda(stockState, onValueChange, testTag, changed, 9));
        }
    }

    /**
     * Draws the required badge: a padded box with a fixed height, a background color and rounded
     * corners from resources, holding emphasized text from a string resource, centered in size and
     * alignment.
     */
    public static final void requiredMark(int changed, Composer composer) {
        composer.startRestartGroup(-1019610269);
        // Every call site in this file passes 0, so the badge is skipped on recomposition whenever
        // the composer allows skipping.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier markModifier = ComposeBridge.padding(ComposeBridge.background(
                    ComposeBridge.height(ComposeBridge.paddingEach(companion, 0.0F,
                            0.0F, Dimens.dimensionResource(2131166099, composer), 0.0F, 11),
                            Dimens.dimensionResource(2131165380, composer)),
                    ColorRes.colorResource(2131099680, composer),
                    RoundedCorners.shape(Dimens.dimensionResource(2131166141, composer))),
                    Dimens.dimensionResource(2131166106, composer), 0.0F, 2);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(markModifier, composer);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            if (!(composer.getApplier() instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(NodeOps.SET_MEASURE_POLICY, boxPolicy, composer);
            Composables.updateNode(NodeOps.SET_COMPOSITION_LOCALS, locals, composer);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                GroupKeys.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Composables.updateNode(NodeOps.SET_MODIFIER, materialized, composer);
            String markText = StringResources.stringResource(2131887598, composer);
            long textColor = ColorRes.colorResource(2131100534, composer);
            long fontSize = Dimens.textUnit(Dimens.dimensionResource(2131165372, composer), 4294967296L);
            androidx.compose.ui.text.font.FontWeight weight = FontWeight.EMPHASIS;
            Modifier textModifier = SizeKt.wrapContentSize(companion, androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long lineHeight = Dimens.textUnit(Dimens.dimensionResource(2131165372, composer), 4294967296L);
            TextKt.text(markText, textModifier, textColor, fontSize, null, weight, null, 0L, null, ComposeBridge.textAlign(3),
                    lineHeight, 0, false, 0, 0, null, null, composer, 196656, 0, 129488);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new IntRestart(changed, 4));
        }
    }

    /**
     * Draws a labelled pair of fields for a link, display text above URL, each with its own error
     * line. displayText and url are copied into remembered state on first composition only, so
     * later values of those arguments are not shown. Each LinkValueChange gets its field's touched
     * flag and text, the other field's text, its own callback, onErrorChange and its own error
     * message state.
     */
    public static final void linkAttribute(InventoryAttribute attribute, String displayText, String url,
            Function1 onDisplayTextChange, Function1 onUrlChange, Modifier modifier, Function1 onErrorChange,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDisplayTextChange, "onDisplayTextChange");
        Intrinsics.checkNotNullParameter(onUrlChange, "onUrlChange");
        composer.startRestartGroup(1728055226);
        Modifier.Companion companion = Modifier.Companion;
        // Six slots are remembered in a fixed order: display text, URL, their two error messages,
        // and their two touched flags. The touched flags start false. Here they only color the
        // borders, and they are also handed to LinkValueChange.
        composer.startReplaceableGroup(967433272);
        Object displayTextSlot = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        SnapshotPolicy structural = SnapshotPolicy.STRUCTURAL;
        if (displayTextSlot == empty) {
            displayTextSlot = Composables.mutableStateOf(displayText, structural);
            composer.updateRememberedValue(displayTextSlot);
        }
        MutableState displayTextState = (MutableState) displayTextSlot;
        Object urlSlot = ComposeHelpers.nextRememberedValue(composer, false, 967433332);
        if (urlSlot == empty) {
            urlSlot = Composables.mutableStateOf(url, structural);
            composer.updateRememberedValue(urlSlot);
        }
        MutableState urlState = (MutableState) urlSlot;
        Object displayTextErrorSlot = ComposeHelpers.nextRememberedValue(composer, false, 967433396);
        if (displayTextErrorSlot == empty) {
            displayTextErrorSlot = Composables.mutableStateOf("", structural);
            composer.updateRememberedValue(displayTextErrorSlot);
        }
        MutableState displayTextErrorState = (MutableState) displayTextErrorSlot;
        Object urlErrorSlot = ComposeHelpers.nextRememberedValue(composer, false, 967433455);
        if (urlErrorSlot == empty) {
            urlErrorSlot = Composables.mutableStateOf("", structural);
            composer.updateRememberedValue(urlErrorSlot);
        }
        MutableState urlErrorState = (MutableState) urlErrorSlot;
        Object displayTextTouchedSlot = ComposeHelpers.nextRememberedValue(composer, false, 967433551);
        if (displayTextTouchedSlot == empty) {
            displayTextTouchedSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(displayTextTouchedSlot);
        }
        MutableState displayTextTouchedState = (MutableState) displayTextTouchedSlot;
        Object urlTouchedSlot = ComposeHelpers.nextRememberedValue(composer, false, 967433617);
        if (urlTouchedSlot == empty) {
            urlTouchedSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(urlTouchedSlot);
        }
        MutableState urlTouchedState = (MutableState) urlTouchedSlot;
        composer.endReplaceableGroup();
        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        Modifier columnModifier = ComposeBridge.paddingAll(fillMaxWidth,
                Dimens.dimensionResource(2131165822, composer));
        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifier.materialize(columnModifier, composer);
        ComposeUiNode.Companion.getClass();
        NodeFactory factory = NodeOps.CONSTRUCTOR;
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
        Composables.updateNode(setMeasurePolicy, columnPolicy, composer);
        NodeSetter setLocals = NodeOps.SET_COMPOSITION_LOCALS;
        Composables.updateNode(setLocals, columnLocals, composer);
        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            GroupKeys.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        NodeSetter setModifier = NodeOps.SET_MODIFIER;
        Composables.updateNode(setModifier, columnMaterialized, composer);
        VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
        Modifier labelRowModifier = ComposeBridge.paddingEach(companion, 0.0F, 0.0F, 0.0F,
                Dimens.dimensionResource(2131165823, composer), 7);
        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.START, centerVertically, composer, 48);
        int rowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifier.materialize(labelRowModifier, composer);
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composables.updateNode(setMeasurePolicy, rowPolicy, composer);
        Composables.updateNode(setLocals, rowLocals, composer);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            GroupKeys.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        Composables.updateNode(setModifier, rowMaterialized, composer);
        composer.startReplaceableGroup(1654140895);
        // This row shows the badge only when getRequired() equals Boolean.TRUE, so null or false
        // hides it. dateField, selectField and textField draw the badge unconditionally.
        if (Intrinsics.areEqual(attribute.getRequired(), Boolean.TRUE)) {
            requiredMark(0, composer);
        }
        composer.endReplaceableGroup();
        String name = attribute.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        TextKt.text(name, null, ColorRes.colorResource(2131100520, composer),
                Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L), null,
                FontWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                131026);
        composer.endNode();
        SpacerKt.spacer(ComposeBridge.height(companion,
                Dimens.dimensionResource(2131166147, composer)), composer);
        String displayTextValue = (String) displayTextState.getValue();
        RoundedCornerShape displayTextShape = RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer));
        OutlinedTextFieldDefaults defaults = OutlinedTextFieldDefaults.INSTANCE;
        long focusedBorder;
        // Both border colors switch to the color used for error text once the field has been
        // touched and is empty. Before the first edit, an empty field keeps the normal border. The
        // same test runs once per color, each in its own group.
        if ((Boolean) displayTextTouchedState.getValue() && ((CharSequence) displayTextState.getValue()).length() == 0) {
            composer.startReplaceableGroup(309911885);
            focusedBorder = ColorRes.colorResource(2131099680, composer);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(309911968);
            focusedBorder = ColorRes.colorResource(2131100520, composer);
            composer.endReplaceableGroup();
        }
        long unfocusedBorder;
        if ((Boolean) displayTextTouchedState.getValue() && ((CharSequence) displayTextState.getValue()).length() == 0) {
            composer.startReplaceableGroup(309912163);
            unfocusedBorder = ColorRes.colorResource(2131099680, composer);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(309912246);
            unfocusedBorder = ColorRes.colorResource(2131100520, composer);
            composer.endReplaceableGroup();
        }
        long errorBorder = ColorRes.colorResource(2131099680, composer);
        long errorColor = ColorRes.colorResource(2131099680, composer);
        long transparent = Colors.TRANSPARENT;
        // The two container colors are transparent, and the border colors chosen above are passed
        // with the error colors from the same resource.
        TextFieldColors displayTextColors = OutlinedTextFieldDefaults.colors(0L, 0L, 0L, transparent, transparent, 0L,
                errorColor, focusedBorder, unfocusedBorder, errorBorder, composer, 2147460559);
        composer.startReplaceableGroup(309911155);
        // onDisplayTextChange uses slot 0x1c00, tested with 0xc00 and 2048, and onErrorChange uses
        // 0x380000, tested with 0x180000 and 1048576. Example: renderAttribute shifts its
        // onErrorChange flags by 6, so an original 0x4000 arrives as 0x100000. 0x100000 ^ 0x180000
        // = 0x80000 is not above 1048576, but 0x100000 & 0x180000 equals 1048576, so the handler
        // is rebuilt without asking.
        int displayTextInvalid = (changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(onDisplayTextChange) || (changed & 0xc00) == 2048 ? 1 : 0;
        int errorChangeBits = 0x380000 & changed ^ 0x180000;
        int displayTextAllInvalid = displayTextInvalid | (errorChangeBits > 1048576 && composer.changed(onErrorChange) || (changed & 0x180000) == 1048576 ? 1 : 0);
        Object displayTextChangeSlot = composer.rememberedValue();
        // Variant 0 gets display-text state first and URL state second. Variant 1 below swaps
        // them, so each handler sees its own field's state first.
        if (displayTextAllInvalid != 0 || displayTextChangeSlot == empty) {
            displayTextChangeSlot = new LinkValueChange(displayTextTouchedState, displayTextState, urlState,
                    onDisplayTextChange, onErrorChange, displayTextErrorState, 0);
            composer.updateRememberedValue(displayTextChangeSlot);
        }
        Function1 onDisplayTextInput = (Function1) displayTextChangeSlot;
        composer.endReplaceableGroup();
        // The label content comes from PreviewLabelContent: textPreview here, and urlPreview for
        // the URL field.
        OutlinedTextFieldKt.outlinedTextField(displayTextValue, onDisplayTextInput, fillMaxWidth, false, false, null,
                PreviewLabelContent.textPreview, null, null, null, null, null, null, false, null, null, null, true, 0,
                0, null, displayTextShape, displayTextColors, composer, 1573248, 12582912, 0, 1966008);
        composer.startReplaceableGroup(309912607);
        // The error line is drawn only for a non-empty message, at 12 sp, offset by a dimension
        // resource.
        if (((String) displayTextErrorState.getValue()).length() > 0) {
            String errorText = (String) displayTextErrorState.getValue();
            long errorTextColor = ColorRes.colorResource(2131099680, composer);
            long errorFontSize = Dimens.sp(12);
            TextKt.text(errorText, ComposeBridge.paddingEach(companion, 0.0F,
                    Dimens.dimensionResource(2131166107, composer), 0.0F, 0.0F, 13), errorTextColor, errorFontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        }
        composer.endReplaceableGroup();
        SpacerKt.spacer(ComposeBridge.height(companion,
                Dimens.dimensionResource(2131166147, composer)), composer);
        String urlValue = (String) urlState.getValue();
        // Only the URL field gets its own keyboard options. The display-text field passes null in
        // that position.
        KeyboardOptions urlKeyboard = ComposeBridge.keyboardOptions(Boolean.FALSE, 5, 7, 112);
        RoundedCornerShape urlShape = RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer));
        long urlFocusedBorder;
        if ((Boolean) urlTouchedState.getValue() && ((CharSequence) urlState.getValue()).length() == 0) {
            composer.startReplaceableGroup(309914096);
            urlFocusedBorder = ColorRes.colorResource(2131099680, composer);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(309914179);
            urlFocusedBorder = ColorRes.colorResource(2131100520, composer);
            composer.endReplaceableGroup();
        }
        long urlUnfocusedBorder;
        if ((Boolean) urlTouchedState.getValue() && ((CharSequence) urlState.getValue()).length() == 0) {
            composer.startReplaceableGroup(309914361);
            urlUnfocusedBorder = ColorRes.colorResource(2131099680, composer);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(309914444);
            urlUnfocusedBorder = ColorRes.colorResource(2131100520, composer);
            composer.endReplaceableGroup();
        }
        long urlErrorBorder = ColorRes.colorResource(2131099680, composer);
        TextFieldColors urlColors = OutlinedTextFieldDefaults.colors(0L, 0L, 0L, transparent, transparent, 0L,
                ColorRes.colorResource(2131099680, composer), urlFocusedBorder, urlUnfocusedBorder, urlErrorBorder,
                composer, 2147460559);
        composer.startReplaceableGroup(309913125);
        // onUrlChange uses slot 0xe000 and is tested with 0x6000 and 16384. The onErrorChange test
        // reuses errorChangeBits from the display-text handler.
        int urlChangeInvalid = (0xe000 & changed ^ 0x6000) > 16384 && composer.changed(onUrlChange) || (changed & 0x6000) == 16384 ? 1 : 0;
        int urlAllInvalid = (errorChangeBits > 1048576 && composer.changed(onErrorChange) || (changed & 0x180000) == 1048576 ? 1 : 0) | urlChangeInvalid;
        Object urlChangeSlot = composer.rememberedValue();
        if (urlAllInvalid != 0 || urlChangeSlot == empty) {
            LinkValueChange urlChange = new LinkValueChange(urlTouchedState, urlState, displayTextState, onUrlChange,
                    onErrorChange, urlErrorState, 1);
            composer.updateRememberedValue(urlChange);
            urlChangeSlot = urlChange;
        }
        Function1 onUrlInput = (Function1) urlChangeSlot;
        composer.endReplaceableGroup();
        OutlinedTextFieldKt.outlinedTextField(urlValue, onUrlInput, fillMaxWidth, false, false, null,
                PreviewLabelContent.urlPreview, null, null, null, null, null, null, false, null, urlKeyboard, null, true, 0,
                0, null, urlShape, urlColors, composer, 1573248, 12582912, 0, 1933240);
        composer.startReplaceableGroup(967438228);
        if (((String) urlErrorState.getValue()).length() > 0) {
            String errorText = (String) urlErrorState.getValue();
            long errorTextColor = ColorRes.colorResource(2131099680, composer);
            long errorFontSize = Dimens.sp(12);
            TextKt.text(errorText, ComposeBridge.paddingEach(companion, 0.0F,
                    Dimens.dimensionResource(2131166107, composer), 0.0F, 0.0F, 13), errorTextColor, errorFontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        }
        composer.endReplaceableGroup();
        // Closes the outer column. The label row was already closed right after the attribute
        // name.
        composer.endNode();
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new OptionFieldRestart(attribute, displayText, url, onDisplayTextChange, onUrlChange,
                    companion, onErrorChange, changed));
        }
    }

    /**
     * Draws a labelled, bordered box showing the date string with a calendar icon. Tapping the box
     * shows a DatePickerDialog that is created once per call site. The shown text starts as value
     * and then lives in remembered state, which the dialog's listener receives along with
     * onValueChange, the error state and onErrorChange.
     */
    public static final void dateField(String label, String value, Function1 onValueChange, Modifier modifier,
            Function1 onErrorChange, String testTag, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        composer.startRestartGroup(-1352484059);
        int dirty;
        // Slots: label 0x0e, value 0x70, onValueChange 0x380 (compared by instance), modifier
        // 0x1c00, onErrorChange 0xe000 (compared by instance). After that, 0x30000 is always ORed
        // into testTag's slot, so testTag is never compared.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        int dirtyAll = ((0xe000 & changed) == 0 ? dirty | (composer.changedInstance(onErrorChange) ? 16384 : 8192) : dirty)
                | 0x30000;
        String restartTag;
        // Skips only when the masked word equals 74898 (0x12492). Bits 2, 16, 128, 1024 and 8192
        // must be set for the five compared slots, and testTag's forced 0x30000 supplies 0x10000.
        // The lowest bit and bits 8, 64, 512, 4096, 32768 and 262144 must be clear.
        if ((0x5b6db & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            restartTag = testTag;
        } else {
            // The dialog needs an Android Context from the composition local. Only the context
            // seen when the dialog is first created is used.
            Context context = (Context) composer.consume(LocalContexts.LOCAL_CONTEXT);
            composer.startReplaceableGroup(2031347928);
            Object errorSlot = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            SnapshotPolicy structural = SnapshotPolicy.STRUCTURAL;
            if (errorSlot == empty) {
                errorSlot = Composables.mutableStateOf("", structural);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorState = (MutableState) errorSlot;
            Object dateSlot = ComposeHelpers.nextRememberedValue(composer, false, 2031347983);
            if (dateSlot == empty) {
                dateSlot = Composables.mutableStateOf(value, structural);
                composer.updateRememberedValue(dateSlot);
            }
            MutableState dateState = (MutableState) dateSlot;
            Object dialogSlot = ComposeHelpers.nextRememberedValue(composer, false, 2031348045);
            if (dialogSlot == empty) {
                // The dialog opens on today's date. Calendar fields 1, 2 and 5 are YEAR, MONTH and
                // DAY_OF_MONTH, and MONTH is zero-based, so 5 March passes month 2. The dialog and
                // listener last for the life of this call site and keep the onValueChange and
                // onErrorChange from first composition.
                Calendar instance = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(context,
                        new DatePickerListener(dateState, onValueChange, errorState, onErrorChange), instance.get(1),
                        instance.get(2), instance.get(5));
                composer.updateRememberedValue(dialog);
                dialogSlot = dialog;
            }
            DatePickerDialog dialog = (DatePickerDialog) dialogSlot;
            composer.endReplaceableGroup();
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The caller's modifier comes first, then full width, padding from a resource, and an
            // empty test tag.
            Modifier columnModifier = androidx.compose.ui.platform.TestTagKt.testTag(ComposeBridge.paddingAll(
                    modifier.then(fillMaxWidth), Dimens.dimensionResource(2131165822, composer)), "");
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer,
                    0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifier.materialize(columnModifier, composer);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            boolean validApplier = composer.getApplier() instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Composables.updateNode(setMeasurePolicy, columnPolicy, composer);
            NodeSetter setLocals = NodeOps.SET_COMPOSITION_LOCALS;
            Composables.updateNode(setLocals, columnLocals, composer);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                GroupKeys.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Composables.updateNode(setModifier, columnMaterialized, composer);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            Modifier.Companion companion = Modifier.Companion;
            Modifier labelRowModifier = ComposeBridge.paddingEach(companion, 0.0F, 0.0F, 0.0F,
                    Dimens.dimensionResource(2131165823, composer), 7);
            HorizontalArrangement start = Arrangement.START;
            State errorValue = errorState;
            RowMeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int labelRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap labelRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier labelRowMaterialized = ComposedModifier.materialize(labelRowModifier, composer);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            State dateValue = dateState;
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, labelRowPolicy, composer);
            Composables.updateNode(setLocals, labelRowLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelRowKeyHash)) {
                GroupKeys.applyCompositeKeyHash(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, labelRowMaterialized, composer);
            // The badge is drawn here regardless of any attribute setting.
            requiredMark(0, composer);
            TextKt.text(label, null, ColorRes.colorResource(2131100520, composer),
                    Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L), null,
                    FontWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyAll & 0xe | 0x30000, 0, 131026);
            composer.endNode();
            // The order matters: padding and background come before the border and the click
            // handler, and the inner padding comes last. That way the whole bordered area takes
            // taps and the content sits inside the padding. A click runs ClickLambda variant 6,
            // which holds the remembered dialog.
            Modifier backgroundModifier = ComposeBridge.background(ComposeBridge.paddingEach(
                    fillMaxWidth, 0.0F, Dimens.dimensionResource(2131165826, composer), 0.0F, 0.0F, 13),
                    ColorRes.colorResource(2131100534, composer),
                    RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer)));
            float borderWidth = Dimens.dimensionResource(2131165281, composer);
            long borderColor = ColorRes.colorResource(2131100520, composer);
            RoundedCornerShape borderShape = RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer));
            SolidColor borderBrush = ComposeBridge.solidColor(borderColor);
            Modifier boxModifier = ComposeBridge.paddingAll(ComposeBridge.clickable(
                    ComposeBridge.border(backgroundModifier, borderWidth, borderBrush, borderShape),
                    false, null, new ClickLambda(dialog, 6), 7), Dimens.dimensionResource(2131166102, composer));
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.TOP_START, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifier.materialize(boxModifier, composer);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, boxPolicy, composer);
            Composables.updateNode(setLocals, boxLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                GroupKeys.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, boxMaterialized, composer);
            // SPACE_BETWEEN puts the date text at the start of the full-width row and the calendar
            // icon at its end.
            RowMeasurePolicy dateRowPolicy = RowKt.rowMeasurePolicy(Arrangement.SPACE_BETWEEN, centerVertically,
                    composer, 54);
            int dateRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap dateRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier dateRowMaterialized = ComposedModifier.materialize(fillMaxWidth, composer);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, dateRowPolicy, composer);
            Composables.updateNode(setLocals, dateRowLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dateRowKeyHash)) {
                GroupKeys.applyCompositeKeyHash(dateRowKeyHash, composer, dateRowKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, dateRowMaterialized, composer);
            TextKt.text((String) dateValue.getValue(), null, ColorRes.colorResource(2131100520, composer),
                    Dimens.textUnit(Dimens.dimensionResource(2131165370, composer), 4294967296L), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            IconKt.painterIcon(ComposeExt.painterResource(2131231239, composer, 6), "Calendar Icon", null,
                    ColorRes.colorResource(2131100520, composer), composer, 56, 4);
            // The first endNode closes the date row and the second closes the bordered box.
            composer.endNode();
            composer.endNode();
            composer.startReplaceableGroup(2031350912);
            // The error line appears whenever errorState holds a non-empty message.
            if (((CharSequence) errorValue.getValue()).length() > 0) {
                String errorText = (String) errorValue.getValue();
                long errorColor = ColorRes.colorResource(2131099680, composer);
                long errorFontSize = Dimens.textUnit(Dimens.dimensionResource(2131165367, composer), 4294967296L);
                TextKt.text(errorText,
                        ComposeBridge.paddingEach(companion, 0.0F,
                                Dimens.dimensionResource(2131166107, composer), 0.0F, 0.0F, 13),
                        errorColor, errorFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131056);
            }
            composer.endReplaceableGroup();
            // Closes the outer column.
            composer.endNode();
            restartTag = "";
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new AttributeFieldRestart(label, value, onValueChange, modifier, onErrorChange,
                    restartTag, changed));
        }
    }

    /**
     * Draws a labelled, bordered box showing the selected option and a drop-down arrow. Tapping
     * the box sets the expanded state that shows the DropdownMenu built from options. The shown
     * selection starts as value and then lives in remembered state. DropdownMenuContent receives
     * that state with both callbacks, the touched flag, the expanded state and the error state.
     */
    public static final void selectField(String label, ArrayList options, String value, Function1 onValueChange,
            Modifier modifier, Function1 onErrorChange, String testTag, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        composer.startRestartGroup(-1250683519);
        // Four slots in a fixed order: expanded (false), selected text (value), error message
        // (empty), touched (false).
        composer.startReplaceableGroup(1074884475);
        Object expandedSlot = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        SnapshotPolicy structural = SnapshotPolicy.STRUCTURAL;
        if (expandedSlot == empty) {
            expandedSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(expandedSlot);
        }
        MutableState expandedState = (MutableState) expandedSlot;
        Object selectedSlot = ComposeHelpers.nextRememberedValue(composer, false, 1074884538);
        if (selectedSlot == empty) {
            selectedSlot = Composables.mutableStateOf(value, structural);
            composer.updateRememberedValue(selectedSlot);
        }
        MutableState selectedState = (MutableState) selectedSlot;
        Object errorSlot = ComposeHelpers.nextRememberedValue(composer, false, 1074884606);
        if (errorSlot == empty) {
            errorSlot = Composables.mutableStateOf("", structural);
            composer.updateRememberedValue(errorSlot);
        }
        MutableState errorState = (MutableState) errorSlot;
        Object touchedSlot = ComposeHelpers.nextRememberedValue(composer, false, 1074884695);
        if (touchedSlot == empty) {
            touchedSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(touchedSlot);
        }
        MutableState touchedState = (MutableState) touchedSlot;
        composer.endReplaceableGroup();
        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        // Caller modifier, full width and padding, with testTag placed on the column.
        Modifier columnModifier = androidx.compose.ui.platform.TestTagKt.testTag(ComposeBridge.paddingAll(
                modifier.then(fillMaxWidth), Dimens.dimensionResource(2131165822, composer)), testTag);
        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifier.materialize(columnModifier, composer);
        ComposeUiNode.Companion.getClass();
        NodeFactory factory = NodeOps.CONSTRUCTOR;
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
        Composables.updateNode(setMeasurePolicy, columnPolicy, composer);
        NodeSetter setLocals = NodeOps.SET_COMPOSITION_LOCALS;
        Composables.updateNode(setLocals, columnLocals, composer);
        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            GroupKeys.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        NodeSetter setModifier = NodeOps.SET_MODIFIER;
        Composables.updateNode(setModifier, columnMaterialized, composer);
        VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
        Modifier.Companion companion = Modifier.Companion;
        Modifier labelRowModifier = ComposeBridge.paddingEach(companion, 0.0F, 0.0F, 0.0F,
                Dimens.dimensionResource(2131165823, composer), 7);
        RowMeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(Arrangement.START, centerVertically, composer, 48);
        int labelRowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap labelRowLocals = composer.getCurrentCompositionLocalMap();
        Modifier labelRowMaterialized = ComposedModifier.materialize(labelRowModifier, composer);
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composables.updateNode(setMeasurePolicy, labelRowPolicy, composer);
        Composables.updateNode(setLocals, labelRowLocals, composer);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelRowKeyHash)) {
            GroupKeys.applyCompositeKeyHash(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash);
        }
        Composables.updateNode(setModifier, labelRowMaterialized, composer);
        requiredMark(0, composer);
        TextKt.text(label, null, ColorRes.colorResource(2131100520, composer),
                Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L), null,
                FontWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                changed & 0xe | 0x30000, 0, 131026);
        composer.endNode();
        Modifier backgroundModifier = ComposeBridge.background(ComposeBridge.paddingEach(
                fillMaxWidth, 0.0F, Dimens.dimensionResource(2131165826, composer), 0.0F, 0.0F, 13),
                ColorRes.colorResource(2131100534, composer),
                RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer)));
        float borderWidth = Dimens.dimensionResource(2131165281, composer);
        long borderColor;
        // The border takes the error color when there is a message, or when the field has been
        // touched and the selection is still empty. Example: touched true, empty selection and no
        // message gives the error border. Touched false with an empty selection keeps the normal
        // border.
        if (((String) errorState.getValue()).length() > 0
                || (Boolean) touchedState.getValue() && ((String) selectedState.getValue()).length() == 0) {
            composer.startReplaceableGroup(1214242368);
            borderColor = ColorRes.colorResource(2131099680, composer);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1214242411);
            borderColor = ColorRes.colorResource(2131100520, composer);
            composer.endReplaceableGroup();
        }
        RoundedCornerShape borderShape = RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer));
        SolidColor borderBrush = ComposeBridge.solidColor(borderColor);
        Modifier borderedModifier = ComposeBridge.border(backgroundModifier, borderWidth, borderBrush,
                borderShape);
        composer.startReplaceableGroup(1214242646);
        // The open action is cached once with no invalidation. It holds only the expanded state,
        // which is itself remembered at this call site.
        Object openSlot = composer.rememberedValue();
        MutableState expandedForOpen;
        if (openSlot == empty) {
            openSlot = new BooleanSetterAction(expandedForOpen = expandedState, 0);
            composer.updateRememberedValue(openSlot);
        } else {
            expandedForOpen = expandedState;
        }
        Function0 onOpen = (Function0) openSlot;
        composer.endReplaceableGroup();
        // The click handler wraps the bordered area, and the inner padding is applied after it, so
        // the whole box responds to taps.
        Modifier boxModifier = ComposeBridge.paddingAll(ComposeBridge.clickable(
                borderedModifier, false, null, onOpen, 7), Dimens.dimensionResource(2131166102, composer));
        MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.TOP_START, false);
        int boxKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifier.materialize(boxModifier, composer);
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composables.updateNode(setMeasurePolicy, boxPolicy, composer);
        Composables.updateNode(setLocals, boxLocals, composer);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            GroupKeys.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        Composables.updateNode(setModifier, boxMaterialized, composer);
        RowMeasurePolicy valueRowPolicy = RowKt.rowMeasurePolicy(Arrangement.SPACE_BETWEEN, centerVertically, composer,
                54);
        int valueRowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap valueRowLocals = composer.getCurrentCompositionLocalMap();
        Modifier valueRowMaterialized = ComposedModifier.materialize(fillMaxWidth, composer);
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composables.updateNode(setMeasurePolicy, valueRowPolicy, composer);
        Composables.updateNode(setLocals, valueRowLocals, composer);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), valueRowKeyHash)) {
            GroupKeys.applyCompositeKeyHash(valueRowKeyHash, composer, valueRowKeyHash, setKeyHash);
        }
        Composables.updateNode(setModifier, valueRowMaterialized, composer);
        TextKt.text((String) selectedState.getValue(), null, ColorRes.colorResource(2131100520, composer),
                Dimens.textUnit(Dimens.dimensionResource(2131165370, composer), 4294967296L), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
        // The drop-down arrow is built once and cached.
        ImageVector arrowIcon = Dimens.arrowDropDown;
        // The icon is kept in the static Dimens.arrowDropDown, so every select field shares one
        // ImageVector. In a 24 by 24 viewport the path starts at (7,10), steps (+5,+5) to (12,15),
        // then (+5,-5) to (17,10), and closes, giving a downward triangle. The path is filled
        // black, and the icon call supplies its own color resource.
        if (arrowIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                    0, false, 96);
            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
            SolidColor fill = ComposeBridge.solidColor(Colors.BLACK);
            ArrayList pathNodes = new ArrayList<>(32);
            pathNodes.add(new MoveTo(7.0F, 10.0F));
            pathNodes.add(new RelativeLineTo(5.0F, 5.0F));
            pathNodes.add(new RelativeLineTo(5.0F, -5.0F));
            pathNodes.add(PathClose.INSTANCE);
            ImageVectorBuilder.addPath(builder, pathNodes, fill);
            arrowIcon = builder.build();
            Dimens.arrowDropDown = arrowIcon;
        }
        IconKt.vectorIcon(arrowIcon, "Dropdown Icon", null, ColorRes.colorResource(2131100520, composer), composer, 48,
                4);
        composer.endNode();
        composer.endNode();
        // The menu is emitted after the box and its row are closed, as the column's next child.
        boolean expanded = (Boolean) expandedForOpen.getValue();
        composer.startReplaceableGroup(1214243570);
        Object closeSlot = composer.rememberedValue();
        MutableState expandedForClose;
        // The close action is BooleanSetterAction variant 1 on the same expanded state and is also
        // cached once.
        if (closeSlot == empty) {
            closeSlot = new BooleanSetterAction(expandedForClose = expandedForOpen, 1);
            composer.updateRememberedValue(closeSlot);
        } else {
            expandedForClose = expandedForOpen;
        }
        Function0 onDismiss = (Function0) closeSlot;
        composer.endReplaceableGroup();
        // The menu fills the column's width. Its content, DropdownMenuContent, receives options,
        // both callbacks and the touched, selected, expanded and error states.
        DropdownMenuKt.dropdownMenu(expanded, onDismiss, fillMaxWidth, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                ComposableLambdas.composableLambda(1387404870, new DropdownMenuContent(options, onValueChange,
                        onErrorChange, touchedState, selectedState, expandedForClose, errorState), composer),
                composer, 432, 48);
        composer.startReplaceableGroup(1074887816);
        // The error line is shown below the menu only for a non-empty message.
        if (((String) errorState.getValue()).length() > 0) {
            String errorText = (String) errorState.getValue();
            long errorColor = ColorRes.colorResource(2131099680, composer);
            long errorFontSize = Dimens.textUnit(Dimens.dimensionResource(2131165367, composer), 4294967296L);
            TextKt.text(errorText, ComposeBridge.paddingEach(companion, 0.0F,
                    Dimens.dimensionResource(2131166107, composer), 0.0F, 0.0F, 13), errorColor, errorFontSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
        }
        composer.endReplaceableGroup();
        composer.endNode();
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new OptionFieldRestart(label, options, value, onValueChange, modifier,
                    onErrorChange, testTag, changed));
        }
    }

    /**
     * A general labelled text field: a column with the badge and label, then an outlined field
     * that keeps its own text, error flag and error message. Edits pass through TextValueChange
     * variant 1, which gets the text state, onValueChange, the message state, the validator and
     * the error flag. changed covers the parameters through textStyle, and changedDefaults covers
     * numberInput and shape.
     */
    public static final void textField(String label, String value, Function1 onValueChange, Modifier modifier,
            Function2 errorContent, boolean singleLine, int maxLines, Function1 validator,
            KeyboardOptions keyboardOptions, TextStyle textStyle, boolean numberInput, Shape shape,
            Composer composer, int changed, int changedDefaults) {
        composer.startRestartGroup(115568152);
        int dirty;
        // Slots: label 0x0e, value 0x70, onValueChange 0x380, modifier 0x1c00, errorContent
        // 0xe000, singleLine 0x70000, maxLines 0x380000, validator 0x1c00000, keyboardOptions
        // 0xe000000, textStyle 0x70000000. 0xc00000 is always ORed into validator's slot, and
        // 0x10000000 into textStyle's when the caller left it at 0, so neither of those is
        // compared.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.changedInstance(errorContent) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composer.changed(singleLine) ? 131072 : 65536;
        }
        int dirtyAll = ((0x380000 & changed) == 0 ? dirty | (composer.changed(maxLines) ? 1048576 : 524288) : dirty)
                | 0xc00000;
        if ((changed & 0xe000000) == 0) {
            dirtyAll |= composer.changed(keyboardOptions) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changed) == 0) {
            dirtyAll |= 0x10000000;
        }
        Function1 currentValidator;
        TextStyle currentStyle;
        Shape currentShape;
        // Skips when the masked word equals 306783378 (0x12492492), which requires the low set bit
        // in every slot. changedDefaults is then always ORed with 6 for numberInput, plus 0x10
        // when shape's slot is 0, and must give 18 under 0x5b, with 0x40 and the lowest bit clear.
        if ((0x5b6db6db & dirtyAll) == 306783378
                && (((changedDefaults & 0x70) == 0 ? changedDefaults | 0x16 : changedDefaults | 6) & 0x5b) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentValidator = validator;
            currentStyle = textStyle;
            currentShape = shape;
        } else {
            // Defaults phase. If the lowest bit of changed is set and defaults are still valid,
            // the arguments are kept as passed. Otherwise validator becomes
            // BlankStringFunction.instance, textStyle becomes a regular-weight style from
            // resources, shape becomes a rounded shape, and numberInput becomes false, whatever
            // the caller passed. In both cases dirtyDefaults clears textStyle's slot, 0x70000000.
            composer.startDefaults();
            int dirtyDefaults;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirtyAll & 0x8fffffff;
                currentValidator = validator;
                currentStyle = textStyle;
                currentShape = shape;
            } else {
                BlankStringFunction noOp = BlankStringFunction.instance;
                currentStyle = ComposeBridge.textStyle(ColorRes.colorResource(R.color.stock_form_focused_border_2, composer),
                        Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L),
                        FontWeight.REGULAR, 0L, 0, 0L, 16777208);
                dirtyDefaults = dirtyAll & 0x8fffffff;
                RoundedCornerShape defaultShape = RoundedCorners.shape(Dimens.dimensionResource(2131166134, composer));
                numberInput = false;
                currentValidator = noOp;
                currentShape = defaultShape;
            }
            composer.endDefaults();
            composer.startReplaceableGroup(-822337021);
            // The text is seeded from value once. The error flag starts false and the message
            // starts empty, and later value arguments do not reset them.
            Object textSlot = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            SnapshotPolicy structural = SnapshotPolicy.STRUCTURAL;
            if (textSlot == empty) {
                textSlot = Composables.mutableStateOf(value, structural);
                composer.updateRememberedValue(textSlot);
            }
            MutableState textState = (MutableState) textSlot;
            Object hasErrorSlot = ComposeHelpers.nextRememberedValue(composer, false, -822336942);
            if (hasErrorSlot == empty) {
                hasErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
                composer.updateRememberedValue(hasErrorSlot);
            }
            MutableState hasErrorState = (MutableState) hasErrorSlot;
            Object errorMessageSlot = ComposeHelpers.nextRememberedValue(composer, false, -822336865);
            if (errorMessageSlot == empty) {
                errorMessageSlot = Composables.mutableStateOf("", structural);
                composer.updateRememberedValue(errorMessageSlot);
            }
            MutableState errorMessageState = (MutableState) errorMessageSlot;
            composer.endReplaceableGroup();
            HorizontalAlignment start = Alignment.START;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Modifier columnModifier = ComposeBridge.paddingAll(fillMaxWidth,
                    Dimens.dimensionResource(2131165822, composer));
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, start, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifier.materialize(columnModifier, composer);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            Applier applier = composer.getApplier();
            if (!(applier instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Composables.updateNode(setMeasurePolicy, columnPolicy, composer);
            NodeSetter setLocals = NodeOps.SET_COMPOSITION_LOCALS;
            Composables.updateNode(setLocals, columnLocals, composer);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                GroupKeys.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Composables.updateNode(setModifier, columnMaterialized, composer);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            Modifier labelRowModifier = ComposeBridge.paddingEach(companion, 0.0F, 0.0F, 0.0F,
                    Dimens.dimensionResource(2131165823, composer), 7);
            RowMeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(Arrangement.START, centerVertically, composer, 48);
            int labelRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap labelRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier labelRowMaterialized = ComposedModifier.materialize(labelRowModifier, composer);
            if (!(applier instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, labelRowPolicy, composer);
            Composables.updateNode(setLocals, labelRowLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelRowKeyHash)) {
                GroupKeys.applyCompositeKeyHash(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, labelRowMaterialized, composer);
            requiredMark(0, composer);
            TextKt.text(label, null, ColorRes.colorResource(2131100520, composer),
                    Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L), null,
                    FontWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyDefaults & 0xe | 0x30000, 0, 131026);
            composer.endNode();
            String text = (String) textState.getValue();
            composer.startReplaceableGroup(1041964274);
            // Rebuilt when onValueChange's slot reads 256 or validator's reads 0x800000. Because
            // 0xc00000 is always ORed into the validator slot, that slot never equals 0x800000, so
            // here only onValueChange's slot can trigger a rebuild.
            int invalid = ((dirtyDefaults & 0x380) == 256 ? 1 : 0) | ((dirtyDefaults & 0x1c00000) == 8388608 ? 1 : 0);
            Object changeSlot = composer.rememberedValue();
            if (invalid != 0 || changeSlot == empty) {
                changeSlot = new TextValueChange(textState, onValueChange, errorMessageState, currentValidator,
                        hasErrorState, 1);
                composer.updateRememberedValue(changeSlot);
            }
            Function1 onTextChange = (Function1) changeSlot;
            composer.endReplaceableGroup();
            // The caller's modifier goes on the input itself, followed by full width and an offset
            // from a dimension resource.
            Modifier fieldModifier = ComposeBridge.paddingEach(modifier.then(fillMaxWidth), 0.0F,
                    Dimens.dimensionResource(2131165826, composer), 0.0F, 0.0F, 13);
            ComposableLambda supportingText = ComposableLambdas.composableLambda(10960629,
                    new ErrorLabelContent(hasErrorState, errorMessageState, errorContent, 1), composer);
            boolean hasError = (Boolean) hasErrorState.getValue();
            // numberInput replaces keyboardOptions with the numeric set. The defaults branch sets
            // numberInput to false, so this takes effect only when that branch is skipped.
            KeyboardOptions fieldKeyboard = numberInput ? ComposeBridge.keyboardOptions(null, 3, 0, 123) : keyboardOptions;
            composer.startReplaceableGroup(1041965341);
            // While in error, the shape switches to a rounded shape built from another dimension
            // resource. Otherwise the default or passed shape is used.
            Shape fieldShape = ((Boolean) hasErrorState.getValue()).booleanValue()
                    ? RoundedCorners.shape(Dimens.dimensionResource(2131166137, composer)) : currentShape;
            composer.endReplaceableGroup();
            OutlinedTextFieldDefaults defaults = OutlinedTextFieldDefaults.INSTANCE;
            long focusedBorder;
            // Both borders follow the error flag: the error color when it is set, and the normal
            // text color otherwise.
            if ((Boolean) hasErrorState.getValue()) {
                composer.startReplaceableGroup(1041965644);
                focusedBorder = ColorRes.colorResource(2131099680, composer);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1041965727);
                focusedBorder = ColorRes.colorResource(2131100520, composer);
                composer.endReplaceableGroup();
            }
            long unfocusedBorder;
            if ((Boolean) hasErrorState.getValue()) {
                composer.startReplaceableGroup(1041965869);
                unfocusedBorder = ColorRes.colorResource(2131099680, composer);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1041965952);
                unfocusedBorder = ColorRes.colorResource(2131100520, composer);
                composer.endReplaceableGroup();
            }
            long errorBorder = ColorRes.colorResource(2131099680, composer);
            long errorColor = ColorRes.colorResource(2131099680, composer);
            long transparent = Colors.TRANSPARENT;
            TextFieldColors colors = OutlinedTextFieldDefaults.colors(0L, 0L, 0L, transparent, transparent, 0L,
                    errorColor, focusedBorder, unfocusedBorder, errorBorder, composer, 2147460559);
            // Shifting by 6 moves singleLine's slot (0x70000) to 0x1c00000 and maxLines' slot
            // (0x380000) to 0xe000000 in the second flag word passed to outlinedTextField.
            int shiftedDirty = dirtyDefaults << 6;
            OutlinedTextFieldKt.outlinedTextField(text, onTextChange, fieldModifier, false, false, currentStyle, null,
                    null, null, null, null, null, supportingText, hasError, null, fieldKeyboard, null, singleLine,
                    maxLines, 0, null, fieldShape, colors, composer, 1572864,
                    shiftedDirty & 0x1c00000 | 0x180 | shiftedDirty & 0xe000000, 0, 1658776);
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // The restart stores the validator, style and shape that were actually used, so a
        // restarted call sees the defaults already applied.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new TextFieldRestart(label, value, onValueChange, modifier, errorContent, singleLine,
                    maxLines, currentValidator, keyboardOptions, currentStyle, numberInput, currentShape, changed,
                    changedDefaults));
        }
    }

    /**
     * Builds the form in a vertically scrolling column: an optional caution banner, the code and
     * title fields, a row with quantity and thumbnail, attribute inputs when the model has
     * optional attributes, and the save button. Every edit targets one remembered EditableParams
     * state. The button is enabled only when the cached canSave is true. Its click goes to
     * SaveClick with stock, that state, onSave, a coroutine scope bound to this call site,
     * sheetState and visibleState.
     */
    public static final void renderStockForm(Stock stock, ConsecutiveRegistrationScanViewModel model,
            SheetState sheetState, String buttonLabel, Function1 onSave, boolean showCodeCaution,
            MutableState visibleState, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(905253553);
        // Bit 0x20 of defaults marks the sixth parameter, showCodeCaution, as omitted, and it then
        // becomes false. Example: defaults 0x20 with showCodeCaution passed as true still hides
        // the banner.
        if ((defaults & 0x20) != 0) {
            showCodeCaution = false;
        }
        composer.startReplaceableGroup(-1087737037);
        Object stockSlot = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        SnapshotPolicy structural = SnapshotPolicy.STRUCTURAL;
        // Seeded once. A null code or title becomes an empty string, a null quantity becomes
        // BigDecimal.ONE, and a null attribute map becomes a new empty HashMap. A non-null map
        // returned by getOptionalAttribute is stored by reference. Later changes to the stock
        // argument do not reseed this state, and stock is null-checked only on this first pass.
        if (stockSlot == empty) {
            Intrinsics.checkNotNullParameter(stock, "stock");
            BigDecimal one = BigDecimal.ONE;
            Intrinsics.checkNotNullExpressionValue(one, "ONE");
            HashMap attributes = new HashMap<>();
            EditableParams holder = new EditableParams();
            holder.code = "";
            holder.title = "";
            holder.quantity = one;
            holder.attributes = attributes;
            String code = stock.getCode();
            holder.code = code == null ? "" : code;
            String title = stock.getTitle();
            holder.title = title == null ? "" : title;
            BigDecimal quantity = stock.getQuantity();
            holder.quantity = quantity != null ? quantity : one;
            HashMap<String, OptionalAttribute> optionalAttribute = stock.getOptionalAttribute();
            holder.attributes = optionalAttribute == null ? new HashMap<>() : optionalAttribute;
            stockSlot = Composables.mutableStateOf(holder, structural);
            composer.updateRememberedValue(stockSlot);
        }
        MutableState stockState = (MutableState) stockSlot;
        composer.endReplaceableGroup();
        Object scopeSlot = composer.rememberedValue();
        // The scope is stored in a CompositionScopedCoroutineScopeCanceller, so it is cancelled
        // when this remembered value leaves the composition.
        if (scopeSlot == empty) {
            ContextScope newScope = Composables.createCoroutineScope(composer);
            androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller scopeHolder = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(newScope);
            composer.updateRememberedValue(scopeHolder);
            scopeSlot = scopeHolder;
        }
        CoroutineScope coroutineScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
        ScrollState scrollState = Scrolling.rememberScrollState(composer);
        composer.startReplaceableGroup(-1087736792);
        // The code, title and quantity flags start false, and attributeErrors starts as an empty
        // LinkedHashMap. The canSave check reads that map by attribute name, and for links by name
        // plus displayText and name plus link. All four states feed canSave.
        Object codeErrorSlot = composer.rememberedValue();
        if (codeErrorSlot == empty) {
            codeErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(codeErrorSlot);
        }
        State codeError = (MutableState) codeErrorSlot;
        Object titleErrorSlot = ComposeHelpers.nextRememberedValue(composer, false, -1087736709);
        if (titleErrorSlot == empty) {
            titleErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(titleErrorSlot);
        }
        State titleError = (MutableState) titleErrorSlot;
        Object quantityErrorSlot = ComposeHelpers.nextRememberedValue(composer, false, -1087736623);
        if (quantityErrorSlot == empty) {
            quantityErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(quantityErrorSlot);
        }
        State quantityError = (MutableState) quantityErrorSlot;
        Object attributeErrorsSlot = ComposeHelpers.nextRememberedValue(composer, false, -1087736554);
        if (attributeErrorsSlot == empty) {
            attributeErrorsSlot = Composables.mutableStateOf(new LinkedHashMap<>(), structural);
            composer.updateRememberedValue(attributeErrorsSlot);
        }
        State attributeErrors = (MutableState) attributeErrorsSlot;
        composer.endReplaceableGroup();
        boolean codeErrorValue = (Boolean) codeError.getValue();
        boolean titleErrorValue = (Boolean) titleError.getValue();
        boolean quantityErrorValue = (Boolean) quantityError.getValue();
        Map attributeErrorsValue = (Map) attributeErrors.getValue();
        EditableParams stockValue = (EditableParams) stockState.getValue();
        // requiredAttributes is read here to key the canSave cache. A null list throws the
        // uninitialized-property exception naming requiredAttributes.
        List requiredAttributes = model.requiredAttributes;
        if (requiredAttributes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requiredAttributes");
            throw null;
        }
        composer.startReplaceableGroup(-1087736428);
        // canSave is recomputed when any flag, the error map, the EditableParams value or the
        // attribute list differs from last time. The non-short-circuit | makes every changed call
        // run on each pass, so the calls and their order stay the same.
        boolean flagsChanged = composer.changed(codeErrorValue) | composer.changed(titleErrorValue)
                | composer.changed(quantityErrorValue);
        boolean errorsChanged = composer.changed(attributeErrorsValue) | flagsChanged;
        boolean invalid = composer.changed(stockValue) | errorsChanged | composer.changed(requiredAttributes);
        Object canSaveSlot = composer.rememberedValue();
        if (invalid || canSaveSlot == empty) {
            // Saving is allowed only without field errors and, when attributes are shown, with every required one filled in.
            boolean canSave;
            // The first condition is that none of the code, title and quantity error flags is set.
            if (!(Boolean) codeError.getValue() && !(Boolean) titleError.getValue()
                    && !(Boolean) quantityError.getValue()) {
                canSave = true;
            } else {
                canSave = false;
            }
            List attributeList = model.requiredAttributes;
            if (attributeList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requiredAttributes");
                throw null;
            }
            Iterable iterable = (Iterable) attributeList;
            int allFilled;
            check: {
                // An empty attribute collection skips the loop and counts as all filled.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (InventoryAttribute attribute : (Iterable<InventoryAttribute>) iterable) {
                        // For a link attribute, the stored value is split into display text and
                        // URL. A link that is not required never blocks saving. A required link
                        // passes only if both parts are non-empty and attributeErrors has no TRUE
                        // under name + displayText or name + link. Example: a required link Manual
                        // whose URL is empty sets allFilled to 0.
                        if (attribute.getType() == InventoryAttribute.InventoryAttributeType.Link) {
                            OptionalAttribute optional = (OptionalAttribute) ((EditableParams) stockState.getValue()).attributes
                                    .get(attribute.getName());
                            String attributeValue;
                            if (optional == null || (attributeValue = optional.getValue()) == null) {
                                attributeValue = "";
                            }
                            Pair link = GuideHelper.parseLink(attributeValue);
                            String displayText = (String) link.getFirst();
                            String url = (String) link.getSecond();
                            Boolean required = attribute.getRequired();
                            Intrinsics.checkNotNullExpressionValue(required, "getRequired(...)");
                            if (!required) {
                                continue;
                            }
                            if (displayText != null && displayText.length() != 0 && url != null && url.length() != 0) {
                                Object displayTextError = ((Map) attributeErrors.getValue())
                                        .get(attribute.getName() + "displayText");
                                Boolean trueValue = Boolean.TRUE;
                                if (!Intrinsics.areEqual(displayTextError, trueValue)
                                        && !Intrinsics.areEqual(((Map) attributeErrors.getValue()).get(attribute.getName() + "link"), trueValue)) {
                                    continue;
                                }
                            }
                        } else {
                            // Every other attribute in the list needs a non-empty value and no
                            // TRUE under its plain name, and getRequired is not consulted here.
                            // Example: Color with value red and no entry in attributeErrors
                            // passes, while an empty value fails.
                            OptionalAttribute optional = (OptionalAttribute) ((EditableParams) stockState.getValue()).attributes
                                    .get(attribute.getName());
                            String attributeValue;
                            if (optional != null) {
                                attributeValue = optional.getValue();
                            } else {
                                attributeValue = null;
                            }
                            if (attributeValue != null && attributeValue.length() != 0
                                    && !Intrinsics.areEqual(((Map) attributeErrors.getValue()).get(attribute.getName()), Boolean.TRUE)) {
                                continue;
                            }
                        }
                        // Reached only when an attribute fails its check. The labelled break
                        // leaves both the loop and the block, so allFilled = 1 is skipped.
                        allFilled = 0;
                        break check;
                    }
                }
                allFilled = 1;
            }
            // The attribute check counts only when the model has optional attributes. Otherwise
            // canSave depends on the three flags alone.
            if (model.getHasOptionalAttribute()) {
                if (canSave && allFilled != 0) {
                    canSave = true;
                } else {
                    canSave = false;
                }
            }
            canSaveSlot = canSave;
            composer.updateRememberedValue(canSaveSlot);
        }
        boolean canSave = (Boolean) canSaveSlot;
        composer.endReplaceableGroup();
        Modifier.Companion companion = Modifier.Companion;
        Modifier paddedModifier = ComposeBridge.padding(companion,
                Dimens.dimensionResource(2131165822, composer), Dimens.dimensionResource(2131165836, composer));
        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        // Padding and full width are applied before verticalScroll, so the scroll container itself
        // is padded and fills the width.
        Modifier columnModifier = Scrolling.verticalScroll(paddedModifier.then(fillMaxWidth), scrollState);
        HorizontalAlignment start = Alignment.START;
        VerticalArrangement top = Arrangement.TOP;
        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 48);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifier.materialize(columnModifier, composer);
        ComposeUiNode.Companion.getClass();
        NodeFactory factory = NodeOps.CONSTRUCTOR;
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
        Composables.updateNode(setMeasurePolicy, columnPolicy, composer);
        NodeSetter setLocals = NodeOps.SET_COMPOSITION_LOCALS;
        Composables.updateNode(setLocals, columnLocals, composer);
        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            GroupKeys.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        NodeSetter setModifier = NodeOps.SET_MODIFIER;
        Composables.updateNode(setModifier, columnMaterialized, composer);
        composer.startReplaceableGroup(-541626704);
        // When showCodeCaution is set, a clipped box shows a string resource formatted with the
        // stock's title (empty when null) on a colored background, tagged existing_code_caution.
        if (showCodeCaution) {
            Modifier cautionBoxModifier = SharedKt.clip(companion,
                    RoundedCorners.shape(Dimens.dimensionResource(2131166137, composer)));
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.TOP_START, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifier.materialize(cautionBoxModifier, composer);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, boxPolicy, composer);
            Composables.updateNode(setLocals, boxLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                GroupKeys.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, boxMaterialized, composer);
            String title = stock.getTitle();
            Object[] formatArgs = {title == null ? "" : title};
            String cautionText = Contexts.localResources(composer).getString(2131886310, Arrays.copyOf(formatArgs, 1));
            Modifier cautionModifier = ComposeBridge.padding(ComposeBridge.background(
                    androidx.compose.ui.platform.TestTagKt.testTag(companion, "existing_code_caution"),
                    ColorRes.colorResource(2131100500, composer), RectangleShapes.RECTANGLE),
                    Dimens.dimensionResource(2131165822, composer), Dimens.dimensionResource(2131165836, composer))
                    .then(fillMaxWidth);
            long cautionFontSize = Dimens.textUnit(Dimens.dimensionResource(2131165373, composer), 4294967296L);
            TextKt.text(cautionText, cautionModifier, ColorRes.colorResource(2131100520, composer), cautionFontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            composer.endNode();
        }
        Object codeFieldErrorSlot = ComposeHelpers.nextRememberedValue(composer, false, -541625558);
        if (codeFieldErrorSlot == empty) {
            codeFieldErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(codeFieldErrorSlot);
        }
        MutableState codeFieldError = (MutableState) codeFieldErrorSlot;
        composer.endReplaceableGroup();
        Context context = (Context) composer.consume(LocalContexts.LOCAL_CONTEXT);
        // The code field shows the current code. Its change handler, StateUpdateLambda variant 1
        // on stockState, is cached once, while a new CodeValidator variant 0 holding the context
        // and codeFieldError is built on every composition.
        String code = ((EditableParams) stockState.getValue()).code;
        String codeLabel = StringResources.stringResource(2131886748, composer);
        composer.startReplaceableGroup(-541625320);
        Object codeChangeSlot = composer.rememberedValue();
        if (codeChangeSlot == empty) {
            codeChangeSlot = new StateUpdateLambda(stockState, 1);
            composer.updateRememberedValue(codeChangeSlot);
        }
        Function1 onCodeChange = (Function1) codeChangeSlot;
        composer.endReplaceableGroup();
        FormTextFields.formTextField(code, onCodeChange, new CodeValidator(context, codeFieldError, 0), codeLabel,
                null, null, false, false, null, null, null, null, null, null, null, null, null, false, 0, 0, null,
                null, null, "stock_code_text_field", composer, 48, 0, 3072);
        composer.startReplaceableGroup(-541624266);
        Object titleFieldErrorSlot = composer.rememberedValue();
        if (titleFieldErrorSlot == empty) {
            titleFieldErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(titleFieldErrorSlot);
        }
        MutableState titleFieldError = (MutableState) titleFieldErrorSlot;
        composer.endReplaceableGroup();
        // The title field follows the same pattern: StateUpdateLambda variant 2 is cached once,
        // and CodeValidator variant 1 with titleFieldError is rebuilt on every composition.
        String title = ((EditableParams) stockState.getValue()).title;
        String titleLabel = StringResources.stringResource(2131886968, composer);
        composer.startReplaceableGroup(-541624078);
        Object titleChangeSlot = composer.rememberedValue();
        if (titleChangeSlot == empty) {
            titleChangeSlot = new StateUpdateLambda(stockState, 2);
            composer.updateRememberedValue(titleChangeSlot);
        }
        Function1 onTitleChange = (Function1) titleChangeSlot;
        composer.endReplaceableGroup();
        FormTextFields.formTextField(title, onTitleChange, new CodeValidator(context, titleFieldError, 1),
                titleLabel, null, null, false, false, null, null, null, null, null, null, null, null, null, false, 0,
                0, null, null, null, "stock_title_text_field", composer, 48, 0, 3072);
        composer.startReplaceableGroup(-541623036);
        Object quantityFieldErrorSlot = composer.rememberedValue();
        if (quantityFieldErrorSlot == empty) {
            quantityFieldErrorSlot = Composables.mutableStateOf(Boolean.FALSE, structural);
            composer.updateRememberedValue(quantityFieldErrorSlot);
        }
        MutableState quantityFieldError = (MutableState) quantityFieldErrorSlot;
        composer.endReplaceableGroup();
        // Quantity and thumbnail share one padded, full-width row, with SPACE_BETWEEN pushing them
        // to opposite ends.
        Modifier rowModifier = ComposeBridge.paddingAll(companion,
                Dimens.dimensionResource(2131165822, composer)).then(fillMaxWidth);
        VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SPACE_BETWEEN, centerVertically, composer, 54);
        int rowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifier.materialize(rowModifier, composer);
        if (!validApplier) {
            Composables.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composables.updateNode(setMeasurePolicy, rowPolicy, composer);
        Composables.updateNode(setLocals, rowLocals, composer);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            GroupKeys.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        Composables.updateNode(setModifier, rowMaterialized, composer);
        // 390 marks stockState's and testTag's slots, so quantityField compares only
        // onValueChange. That callback is a new CodeValidator variant 2 holding
        // quantityFieldError.
        quantityField(stockState, new CodeValidator(context, quantityFieldError, 2), "stock_quantity_text_field",
                composer, 390);
        String commonId = stock.getCommonId();
        Intrinsics.checkNotNullExpressionValue(commonId, "getCommonId(...)");
        // commonId must be non-null. It is the key of the thumbnail lookup, and the thumbnail is
        // tagged stock_thumbnail.
        stockThumbnail(commonId, model, "stock_thumbnail", composer, 448);
        composer.endNode();
        composer.startReplaceableGroup(-541620850);
        // The attribute column is emitted only when the model reports optional attributes. It
        // lists requiredAttributes in order.
        if (model.getHasOptionalAttribute()) {
            ColumnMeasurePolicy attributesPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 48);
            int attributesKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap attributesLocals = composer.getCurrentCompositionLocalMap();
            Modifier attributesMaterialized = ComposedModifier.materialize(fillMaxWidth, composer);
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.updateNode(setMeasurePolicy, attributesPolicy, composer);
            Composables.updateNode(setLocals, attributesLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), attributesKeyHash)) {
                GroupKeys.applyCompositeKeyHash(attributesKeyHash, composer, attributesKeyHash, setKeyHash);
            }
            Composables.updateNode(setModifier, attributesMaterialized, composer);
            composer.startReplaceableGroup(-541620624);
            List attributeList = model.requiredAttributes;
            if (attributeList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requiredAttributes");
                throw null;
            }
            int index = 0;
            for (Object item : attributeList) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow, and the overflow error is raised
                // then instead of passing a negative index on.
                if (index < 0) {
                    SharedKt.throwIndexOverflow();
                    throw null;
                }
                InventoryAttribute attribute = (InventoryAttribute) item;
                // Each input starts from the value stored on the stock argument, not from
                // stockState, and an absent value becomes empty. Every field renderAttribute draws
                // copies its starting value only once, so this value matters only on each field's
                // first composition.
                String attributeValue = stock.findOptionalAttribute(attribute.getName());
                if (attributeValue == null) {
                    attributeValue = "";
                }
                // Each row gets OptionalAttributeSetter variant 0 with stockState and the
                // attribute. Its error callback is StateLambda variant 6 with the attribute,
                // stockState, the shared attributeErrors state and the context. The test tag is
                // built from the index and attribute_text_field_. Flag word 8 leaves both callback
                // slots at 0, so renderAttribute asks the composer about both.
                renderAttribute(attribute, attributeValue, new OptionalAttributeSetter(0, stockState, attribute),
                        ComposeBridge.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F,
                        Dimens.dimensionResource(2131165836, composer), 1),
                        new StateLambda(attribute, stockState, attributeErrors, context, 6),
                        FragmentTransactions.concat(index, "attribute_text_field_"), composer, 8);
                index = nextIndex;
            }
            composer.endReplaceableGroup();
            composer.endNode();
        }
        composer.endReplaceableGroup();
        Modifier buttonModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "save_button")
                .then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
        ButtonColors defaultColors = ButtonDefaults.buttonColors(composer);
        long contentColor = ColorRes.colorResource(2131100534, composer);
        // The default button colors are copied with a container color and the content color from
        // resources.
        ButtonColors saveColors = ComposeBridge.buttonColorsCopy(defaultColors, ColorRes.colorResource(R.color.stock_form_save_colors, composer),
                contentColor);
        RoundedCornerShape buttonShape = RoundedCorners.shape(Dimens.dimensionResource(2131166135, composer));
        // createCoroutineScope produced a ContextScope, and the canceller returns that same scope,
        // so this cast holds.
        ContextScope scope = (ContextScope) coroutineScope;
        // The button is enabled exactly when canSave is true. SaveClick variant 1 is built anew on
        // each composition, and the label is ButtonContent variant 0 showing buttonLabel.
        Buttons.button(canSave, buttonModifier, new SaveClick(stock, stockState, onSave, scope, sheetState,
                visibleState, 1), 0L, buttonShape, saveColors, null, null, null, null,
                ComposableLambdas.composableLambda(-320462144, new ButtonContent(buttonLabel, 0), composer),
                composer, 48, 6);
        // Closes the scrolling column.
        composer.endNode();
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart passes the showCodeCaution value after defaults were applied, together
            // with the original changed and defaults words.
            recomposeScope.updateScope(new StockFormRestart(stock, model, sheetState, buttonLabel, onSave, showCodeCaution,
                    visibleState, changed, defaults));
        }
    }
}
