@file:JvmName("ComposeBridge")

package stocktake.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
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
