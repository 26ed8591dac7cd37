@file:JvmName("ComposeBridge")

package stocktake.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

// The compiled Compose code of the stocktake screens is Java. Library functions that take value
// classes (Color, Dp, TextUnit, TextOverflow) have mangled JVM names ("Text--4IGK_g") that Java
// source cannot call; these functions pass straight through to them under plain names, with the
// same parameters in the same order, so the compiled call sites keep their arguments.

/** material3 Text(String, ...) with all its parameters and defaults. */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style
)

/** A TextUnit of [value] in the unit [type] (the packed TextUnitType, e.g. 0x1_0000_0000 for sp). */
@JvmName("textUnit")
fun textUnit(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))

/** Modifier.padding(horizontal, vertical); Java passes 0 for a side left at its default. */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

/** CardDefaults.cardColors(containerColor = [containerColor]); the other colours keep their defaults. */
@Composable
@JvmName("cardColors")
fun cardColors(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)

/** Modifier.clickable(onClick = [onClick]) with the default enabled state, label and role. */
@JvmName("clickable")
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * Updater.set of an inlined layout node (compiled as the mangled Updater.set-impl): sets [value] on the
 * node through [block] when it is new or changed.
 */
@JvmName("updaterSet")
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** The compositeKeyHash step of an inlined layout node: stores [hash] and hands it to the node through [block]. */
@JvmName("setCompositeKeyHash")
fun <T> setCompositeKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(hash, block)
}

/** material3 HorizontalDivider(modifier, thickness, color) with the same defaults. */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color
) = HorizontalDivider(modifier, thickness, color)

/**
 * material3 HorizontalDivider as compiled calls pass it: modifier, thickness, color and their default
 * mask (1 modifier, 2 thickness, 4 color: a set bit takes the library default). Added for
 * app/ui/StocktakeScreenLambda's sheet (k0_2.d(null, 0, 0L, composer, 0, 7)).
 */
@Composable
@JvmName("horizontalDividerMasked")
fun horizontalDividerMasked(modifier: Modifier?, thickness: Dp, color: Color, defaults: Int) = HorizontalDivider(
    if ((defaults and 1) != 0 || modifier == null) Modifier else modifier,
    if ((defaults and 2) != 0) DividerDefaults.Thickness else thickness,
    if ((defaults and 4) != 0) DividerDefaults.color else color
)

// ---- Round 5 additions (stocktake create/list screens; reusable by any compiled-Compose Java) ----

/**
 * runtime-livedata's LiveData.observeAsState() (that artifact is not served for this Compose version): a
 * State holding the LiveData's value, kept current while the composition's lifecycle owner is at least started.
 */
@Composable
@JvmName("observeAsState")
fun <T> observeAsState(liveData: androidx.lifecycle.LiveData<T>): androidx.compose.runtime.State<T?> {
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    val state = androidx.compose.runtime.remember(liveData) { androidx.compose.runtime.mutableStateOf(liveData.value) }
    androidx.compose.runtime.DisposableEffect(liveData, lifecycleOwner) {
        val observer = androidx.lifecycle.Observer<T> { state.value = it }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    return state
}

/** Modifier.background(color, shape). */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
    modifier.background(color, shape)

/** Modifier.padding(start, top, end, bottom); Java passes 0 for a side left at its default. */
@JvmName("paddingEach")
fun paddingEach(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start = start, top = top, end = end, bottom = bottom)

/** Modifier.size(size). */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** Modifier.graphicsLayer(alpha = alpha), the other layer properties at their defaults. */
@JvmName("graphicsLayerAlpha")
fun graphicsLayerAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.graphicsLayer(alpha = alpha)

/** Modifier.clip(RoundedCornerShape(radius)). */
@JvmName("clipRounded")
fun clipRounded(modifier: Modifier, radius: Dp): Modifier =
    modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(radius))

/** Modifier.clickable(interactionSource, indication, onClick = onClick), enabled, without label or role. */
@JvmName("clickableIndication")
fun clickableIndication(
    modifier: Modifier,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    indication: androidx.compose.foundation.Indication?,
    onClick: () -> Unit
): Modifier = modifier.clickable(interactionSource, indication, onClick = onClick)

/** The TextAlign of the packed [value] the compiled code boxes (1 Left .. 6 End); any other value gives null. */
@JvmName("textAlign")
fun textAlign(value: Int): TextAlign? = TextAlign.values().firstOrNull { it.toString() == textAlignNames[value] }

private val textAlignNames = mapOf(1 to "Left", 2 to "Right", 3 to "Center", 4 to "Justify", 5 to "Start", 6 to "End")

/** FontWeight.Bold, the one emphasis weight the compiled screens use. */
@JvmName("emphasisWeight")
fun emphasisWeight(): FontWeight = FontWeight.Bold

/** TextStyle.Default with the default line-height style (LineHeightStyle.Default). */
@JvmName("defaultLineHeightStyle")
fun defaultLineHeightStyle(): TextStyle =
    TextStyle.Default.copy(lineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle.Default)

/** CardDefaults.cardElevation(defaultElevation); the other states keep their defaults. */
@Composable
@JvmName("cardElevation")
fun cardElevation(defaultElevation: Dp): androidx.compose.material3.CardElevation =
    CardDefaults.cardElevation(defaultElevation = defaultElevation)

/** material3 Icon(imageVector, contentDescription, modifier, tint) with the same defaults. */
@Composable
@JvmName("icon")
fun icon(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = androidx.compose.material3.LocalContentColor.current
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

/** SolidColor(color): a brush of one colour (for vector paths). */
@JvmName("solidColor")
fun solidColor(color: Color): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(color)

/** ImageVector.Builder(name, width, height, viewportWidth, viewportHeight, autoMirror = autoMirror). */
@JvmName("imageVectorBuilder")
fun imageVectorBuilder(
    name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean
): androidx.compose.ui.graphics.vector.ImageVector.Builder =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, autoMirror = autoMirror
    )

/** builder.addPath(pathData, fill = fill) with the default fill type and stroke. */
@JvmName("addPath")
fun addPath(
    builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
    pathData: List<androidx.compose.ui.graphics.vector.PathNode>,
    fill: androidx.compose.ui.graphics.Brush?
): androidx.compose.ui.graphics.vector.ImageVector.Builder = builder.addPath(pathData, fill = fill)

/** Whether the vector default fill type is NonZero (0) or EvenOdd (1). */
@JvmName("defaultFillType")
fun defaultFillType(): Int =
    if (androidx.compose.ui.graphics.vector.DefaultFillType == androidx.compose.ui.graphics.PathFillType.NonZero) 0 else 1

/** material3 ModalBottomSheet with all its parameters and defaults (compiled calls keep their arguments). */
@Composable
@JvmName("modalBottomSheet")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun modalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: androidx.compose.material3.SheetState = androidx.compose.material3.rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = androidx.compose.material3.BottomSheetDefaults.SheetMaxWidth,
    shape: androidx.compose.ui.graphics.Shape = androidx.compose.material3.BottomSheetDefaults.ExpandedShape,
    containerColor: Color = androidx.compose.material3.BottomSheetDefaults.ContainerColor,
    contentColor: Color = androidx.compose.material3.contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = androidx.compose.material3.BottomSheetDefaults.ScrimColor,
    dragHandle: (@Composable () -> Unit)? = { androidx.compose.material3.BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> androidx.compose.foundation.layout.WindowInsets = {
        androidx.compose.material3.BottomSheetDefaults.windowInsets
    },
    properties: androidx.compose.material3.ModalBottomSheetProperties = androidx.compose.material3.ModalBottomSheetDefaults.properties,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
) = androidx.compose.material3.ModalBottomSheet(
    onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
    scrimColor, dragHandle, contentWindowInsets, properties, content
)

/** BorderStroke(width, brush). */
@JvmName("borderStroke")
fun borderStroke(width: Dp, brush: androidx.compose.ui.graphics.Brush): androidx.compose.foundation.BorderStroke =
    androidx.compose.foundation.BorderStroke(width, brush)

/** Color.Black (packed). */
@JvmName("black")
fun black(): Color = Color.Black

/**
 * A composable lambda instance kept outside a composition (ComposableSingletons style): compiled code creates
 * ComposableLambdaImpl(key, block, tracked) in static fields; this is ComposableLambdaKt.composableLambdaInstance.
 */
@JvmName("lambdaInstance")
fun lambdaInstance(key: Int, block: Any, tracked: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)


// ---- Additions by helper "compose" (consecutive-registration form, app/inventory/labels; Java-callable) ----

/** Modifier.padding(all). */
@JvmName("paddingAll")
fun paddingAll(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/** Modifier.height(height). */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** Modifier.width(width). */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/** Modifier.border(width, brush, shape). */
@JvmName("border")
fun border(
    modifier: Modifier, width: Dp, brush: androidx.compose.ui.graphics.Brush, shape: androidx.compose.ui.graphics.Shape
): Modifier = modifier.border(width, brush, shape)

/** RoundedCornerShape(size) of one corner size in dp. */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): androidx.compose.foundation.shape.RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(size)

/**
 * KeyboardOptions of the compiled form's packed arguments: [mask] bit 0 set leaves the capitalization
 * unspecified (else None), bit 1 the auto-correct flag, bit 2 the keyboard type, bit 3 the IME action.
 */
@JvmName("keyboardOptions")
fun keyboardOptions(autoCorrect: Boolean?, keyboardType: Int, imeAction: Int, mask: Int): androidx.compose.foundation.text.KeyboardOptions =
    androidx.compose.foundation.text.KeyboardOptions(
        capitalization = if ((mask and 1) == 0) androidx.compose.ui.text.input.KeyboardCapitalization.None
        else androidx.compose.ui.text.input.KeyboardCapitalization.Unspecified,
        autoCorrectEnabled = if ((mask and 2) == 0) autoCorrect else null,
        keyboardType = if ((mask and 4) == 0) keyboardTypes.getOrElse(keyboardType) { KeyboardType.Unspecified }
        else KeyboardType.Unspecified,
        imeAction = if ((mask and 8) == 0) imeActions.getOrElse(imeAction) { ImeAction.Unspecified }
        else ImeAction.Unspecified
    )

// KeyboardType and ImeAction constants in the order of their packed values (0..9 and 0..7).
private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
)
private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
    ImeAction.Next, ImeAction.Done
)

/** OutlinedTextFieldDefaults.colors with the container, error-cursor and border colours given, the rest default. */
@Composable
@JvmName("outlinedTextFieldColors")
fun outlinedTextFieldColors(
    focusedContainerColor: Color, unfocusedContainerColor: Color, errorCursorColor: Color,
    focusedBorderColor: Color, unfocusedBorderColor: Color, errorBorderColor: Color
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = focusedContainerColor, unfocusedContainerColor = unfocusedContainerColor,
    errorCursorColor = errorCursorColor, focusedBorderColor = focusedBorderColor,
    unfocusedBorderColor = unfocusedBorderColor, errorBorderColor = errorBorderColor
)

/** material3 Icon(painter, contentDescription, modifier, tint) with the same defaults. */
@Composable
@JvmName("iconPainter")
fun iconPainter(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = androidx.compose.material3.LocalContentColor.current
) = androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

/** colors.copy(containerColor, contentColor), the disabled colours kept. */
@JvmName("buttonColorsCopy")
fun buttonColorsCopy(colors: ButtonColors, containerColor: Color, contentColor: Color): ButtonColors =
    colors.copy(containerColor = containerColor, contentColor = contentColor)

/** material3 DropdownMenu(expanded, onDismissRequest, modifier, content), the other parameters default. */
@Composable
@JvmName("dropdownMenu")
fun dropdownMenu(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
) = androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, modifier, content = content)

/** BitmapPainter(image, srcSize = size) with the given filter quality (0 None, 1 Low, 2 Medium, 3 High). */
@JvmName("bitmapPainter")
fun bitmapPainter(
    image: androidx.compose.ui.graphics.ImageBitmap, size: androidx.compose.ui.unit.IntSize, filterQuality: Int
): androidx.compose.ui.graphics.painter.BitmapPainter = androidx.compose.ui.graphics.painter.BitmapPainter(
    image, srcSize = size,
    filterQuality = listOf(
        androidx.compose.ui.graphics.FilterQuality.None, androidx.compose.ui.graphics.FilterQuality.Low,
        androidx.compose.ui.graphics.FilterQuality.Medium, androidx.compose.ui.graphics.FilterQuality.High
    ).getOrElse(filterQuality) { androidx.compose.ui.graphics.FilterQuality.Low }
)

/** Color.Transparent (packed). */
@JvmName("transparent")
fun transparent(): Color = Color.Transparent

/** Modifier.padding(horizontal, vertical) as compiled calls pass it, with their default mask (unused: Java passes 0). */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
    modifier.padding(horizontal = horizontal, vertical = vertical)

/** Modifier.padding(start, top, end, bottom) as compiled calls pass it, with their default mask (Java passes 0). */
@JvmName("paddingEach")
fun paddingEach(
    modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, @Suppress("UNUSED_PARAMETER") defaults: Int
): Modifier = modifier.padding(start = start, top = top, end = end, bottom = bottom)

/** Modifier.clickable(enabled, onClickLabel, onClick = onClick) as compiled calls pass it (role and mask default). */
@JvmName("clickable")
fun clickable(
    modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit,
    defaults: Int
): Modifier = if ((defaults and 1) != 0) modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)
    else modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

/** TextStyle(color, fontSize, fontWeight) as the compiled form passes it (the packed rest are defaults). */
@JvmName("textStyle")
fun textStyle(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, @Suppress("UNUSED_PARAMETER") unused0: Long,
    @Suppress("UNUSED_PARAMETER") unused1: Int, @Suppress("UNUSED_PARAMETER") unused2: Long,
    @Suppress("UNUSED_PARAMETER") defaults: Int
): TextStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)

// Density/padding values for Java callers (mangled Dp names can't be called from Java); used by
// app/handlers/MultiActionLambda's offset and padding placement branches.

/** A Dp value (as its float) rounded to whole pixels in the given density (Density.roundToPx). */
@JvmName("roundDpToPx")
fun roundDpToPx(density: androidx.compose.ui.unit.Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

/** PaddingValues.calculateLeftPadding as a float Dp value. */
@JvmName("leftPadding")
fun leftPadding(padding: androidx.compose.foundation.layout.PaddingValues, direction: androidx.compose.ui.unit.LayoutDirection): Float =
    padding.calculateLeftPadding(direction).value

/** PaddingValues.calculateTopPadding as a float Dp value. */
@JvmName("topPadding")
fun topPadding(padding: androidx.compose.foundation.layout.PaddingValues): Float = padding.calculateTopPadding().value

/**
 * The color that an Oklab animation vector stands for, converted to the target color space (the
 * body of Compose's Color vector converter; app/lambda/SwitchingLambda kind 16), returned boxed.
 */
@JvmName("oklabColor")
fun oklabColor(lightness: Float, a: Float, b: Float, alpha: Float, space: androidx.compose.ui.graphics.colorspace.ColorSpace): Any =
    Color(lightness, a, b, alpha, androidx.compose.ui.graphics.colorspace.ColorSpaces.Oklab).convert(space)

/** TransformOrigin(pivotFractionX, pivotFractionY) boxed, for a MutableState that compiled Java writes it to. */
@JvmName("transformOriginBox")
fun transformOriginBox(pivotFractionX: Float, pivotFractionY: Float): Any =
    androidx.compose.ui.graphics.TransformOrigin(pivotFractionX, pivotFractionY)

/** colors.copy with all four colours given. */
@JvmName("buttonColorsCopy")
fun buttonColorsCopy(
    colors: ButtonColors, containerColor: Color, contentColor: Color, disabledContainerColor: Color,
    disabledContentColor: Color
): ButtonColors = colors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** colors.disabledContainerColor (packed). */
@JvmName("disabledContainerColor")
fun disabledContainerColor(colors: ButtonColors): Color = colors.disabledContainerColor

/** colors.disabledContentColor (packed). */
@JvmName("disabledContentColor")
fun disabledContentColor(colors: ButtonColors): Color = colors.disabledContentColor

// ---- Additions by helper "stocktake2" (stocktake create/list screens) ----

/**
 * OutlinedTextFieldDefaults.colors as the compiled create form passes it: text (focused, unfocused, error),
 * container (focused, unfocused, error), one colour slot left at its default ([unusedDefault], ignored),
 * border (focused, unfocused, error); every other colour keeps its default.
 */
@Composable
@JvmName("outlinedTextFieldColors")
fun outlinedTextFieldColors(
    focusedTextColor: Color, unfocusedTextColor: Color, errorTextColor: Color,
    focusedContainerColor: Color, unfocusedContainerColor: Color, errorContainerColor: Color,
    @Suppress("UNUSED_PARAMETER") unusedDefault: Color,
    focusedBorderColor: Color, unfocusedBorderColor: Color, errorBorderColor: Color
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = focusedTextColor, unfocusedTextColor = unfocusedTextColor, errorTextColor = errorTextColor,
    focusedContainerColor = focusedContainerColor, unfocusedContainerColor = unfocusedContainerColor,
    errorContainerColor = errorContainerColor, focusedBorderColor = focusedBorderColor,
    unfocusedBorderColor = unfocusedBorderColor, errorBorderColor = errorBorderColor
)

/** ButtonDefaults.buttonColors(containerColor = [containerColor]); the other colours keep their defaults. */
@Composable
@JvmName("buttonColors")
fun buttonColors(containerColor: Color): ButtonColors =
    androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = containerColor)

/** PaddingValues(start, top, end, bottom) as compiled calls pass it, with their default mask (unused: defaults are 0). */
@JvmName("paddingValues")
fun paddingValues(
    start: Dp, top: Dp, end: Dp, bottom: Dp, @Suppress("UNUSED_PARAMETER") defaults: Int
): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start = start, top = top, end = end, bottom = bottom)

/**
 * material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) (indeterminate) with the
 * same defaults; compiled calls keep their arguments (composer, changed, default mask last).
 */
@Composable
@JvmName("circularProgressIndicator")
fun circularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = androidx.compose.material3.ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: androidx.compose.ui.graphics.StrokeCap = androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
) = androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)

/**
 * material3 Scaffold as the compiled screen frame calls it (app/ui/StocktakeScaffoldLambda keeps its arguments):
 * same parameters in the same order; a null slot, a 0 position or a 0 (packed) colour takes the library default.
 */
@Composable
@JvmName("scaffold")
fun scaffold(
    modifier: Modifier?,
    topBar: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    snackbarHost: (@Composable () -> Unit)?,
    floatingActionButton: (@Composable () -> Unit)?,
    floatingActionButtonPosition: Int,
    containerColor: Color,
    contentColor: Color,
    contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit
) {
    val container = if (containerColor.value == 0UL) androidx.compose.material3.MaterialTheme.colorScheme.background else containerColor
    androidx.compose.material3.Scaffold(
        modifier = modifier ?: Modifier,
        topBar = topBar ?: {},
        bottomBar = bottomBar ?: {},
        snackbarHost = snackbarHost ?: {},
        floatingActionButton = floatingActionButton ?: {},
        floatingActionButtonPosition = if (floatingActionButtonPosition == 0) androidx.compose.material3.FabPosition.End
            else listOf(androidx.compose.material3.FabPosition.Start, androidx.compose.material3.FabPosition.End,
                androidx.compose.material3.FabPosition.Center, androidx.compose.material3.FabPosition.EndOverlay)
                .firstOrNull { it.hashCode() == floatingActionButtonPosition } ?: androidx.compose.material3.FabPosition.End,
        containerColor = container,
        contentColor = if (contentColor.value == 0UL) androidx.compose.material3.contentColorFor(container) else contentColor,
        contentWindowInsets = contentWindowInsets ?: androidx.compose.material3.ScaffoldDefaults.contentWindowInsets,
        content = content
    )
}

// Offsets and sizes travel to Java as the two floats' bits packed in a Long (x or width high, y or height low),
// the layout Compose uses for them.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
private fun firstFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
private fun secondFloat(packed: Long): Float = Float.fromBits(packed.toInt())

/** DrawScope.center as its packed Offset value (the property's getter is name-mangled for Java). */
fun drawCenter(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Long = scope.center.let { packFloats(it.x, it.y) }

/** DrawContext.size as its packed Size value (name-mangled for Java). */
fun drawSize(context: androidx.compose.ui.graphics.drawscope.DrawContext): Long = context.size.let { packFloats(it.width, it.height) }

/** Puts back a DrawContext.size read with [drawSize]. */
fun setDrawSize(context: androidx.compose.ui.graphics.drawscope.DrawContext, packedSize: Long) {
    context.size = androidx.compose.ui.geometry.Size(firstFloat(packedSize), secondFloat(packedSize))
}

/** DrawTransform.scale around a pivot given as a packed Offset (name-mangled for Java). */
fun scaleAround(transform: androidx.compose.ui.graphics.drawscope.DrawTransform, scaleX: Float, scaleY: Float, packedPivot: Long) {
    transform.scale(scaleX, scaleY, androidx.compose.ui.geometry.Offset(firstFloat(packedPivot), secondFloat(packedPivot)))
}

/** DrawScope.drawImage at the origin with a color filter and the other defaults (name-mangled for Java). */
fun drawImageTinted(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope,
    image: androidx.compose.ui.graphics.ImageBitmap,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?
) {
    scope.drawImage(image = image, colorFilter = colorFilter)
}
