/*
 * Gathers unrelated static helpers that callers reach through SyncScheduler's companion. These
 * cover WorkManager sync requests ranked by SyncMode level, Compose screen pieces (a top-bar
 * scaffold, a loading overlay, a lazy layout wrapper and a bounds hit test), Kotlin reflection
 * metadata helpers, a camera viewport crop computation, annotation proxies, cursor column lookups,
 * a per-account Room database holder and fragment factories. runSyncMode queries existing work
 * through getWorkInfos before it cancels or enqueues anything. backTopBar draws defaultBackIcon
 * and loadingIndicator, while getPropertySignatureDefault and the two extra hit-test names
 * delegate to one implementation each. Shared state lives in the companion's cached fields (the
 * instant-app answer and the back icon) and in static fields of the Room database class, which
 * getDatabase replaces when the account changes.
 */
package app.utils

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature as v_2
import androidx.camera.core.UseCase as l0_2
import androidx.camera.core.impl.StreamSpec as g_2
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension as o_2
import androidx.compose.ui.graphics.vector.ImageVector as f_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as L_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as z
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider as r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational
import app.dialog.PickerDialogFragment
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor as KindFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
import app.dispatch5.LoginFragment as ReLoginFragment
import app.prefs.AccountPrefs
import app.dispatch2.DispatchingWrapper as TextCipher
import app.binding.AppConfig as AccountSession
import app.binding.AppConfig
import app.sync2.SyncRequestEnqueuer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync2.SyncMode
import app.viewmodel.ScreenViewModel
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState as x_2
import java.io.Closeable
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.lang.reflect.Proxy
import androidx.compose.ui.text.TextLayoutResult as E_2
import androidx.compose.runtime.Composer as p_2
import com.norvirix.twics.inventorymanager.R

abstract class SyncScheduler {

  /**
   * Four-argument hook for subclasses; nothing in this class calls it.
   */
  abstract fun dispatch(code: Int, first: Any?, second: Any?, third: Any?)

  companion object {
    /** The app's database facade (app.database.InventoryDatabase), as app/billing/StocktakeViewModelFactory reaches the custom-action tables. */
    @JvmStatic
    fun getInstance(context: Context): app.database.InventoryDatabase = app.database.InventoryDatabase.getInstance(context)

    // Paired with cachedIsInstantApp as the memo for isInstantApp; the stored answer is reused
    // only while the very same application context object comes back.
    @JvmField
    var cachedContext: Context? = null

    // Null until isInstantApp first runs, and set back to null before each fresh lookup replaces
    // it.
    @JvmField
    var cachedIsInstantApp: Boolean? = null

    // Filled by defaultBackIcon on its first call and returned unchanged on every later call.
    @JvmField
    var cachedIcon: f_2? = null

    @JvmField
    var cachedIconSecondary: f_2? = null

    @JvmField
    var cachedStrings: Array<String>? = null

    // Requests sync work for mode unless an equal or stronger mode is already pending: NONE
    // returns at once, queued or running work named after any mode of level >= mode.level makes it
    // return, and otherwise queued work of lower levels is cancelled before SyncRequestEnqueuer
    // runs on an IO coroutine. Both lookups call get() on the future, so the calling thread blocks
    // until WorkManager answers.
    @JvmStatic
    fun runSyncMode(context: Context, mode: SyncMode) {
      // NONE neither schedules nor cancels anything.
      if (mode == SyncMode.NONE) {
        return
      }
      val workManager = WorkManager.getInstance(context)
      val activeStates = arrayOfNulls<WorkInfo.State>(2)
      val enqueued = WorkInfo.State.ENQUEUED
      activeStates[0] = enqueued
      // Skip when work of the same or a higher sync mode is already queued or running
      try {
        activeStates[1] = WorkInfo.State.RUNNING
        val states = activeStates.filterNotNull()
        val names = ArrayList<String>()
        for (candidate in SyncMode.values()) {
          // Using >= includes mode itself, so a second request for the same mode made while the
          // first is still queued or running is dropped.
          if (candidate.level >= mode.level) {
            names.add(candidate.toString())
          }
        }
        // Unique work names are the toString of each SyncMode. Example: for a mode of level 2,
        // every mode of level 2 or more is looked up, and any match in ENQUEUED or RUNNING state
        // ends the call here.
        val running = getWorkInfos(workManager, states, names).get() as List<*>?
        if (running != null && !running.isEmpty()) {
          return
        }
      } catch (e: Exception) {
        // A failure in the first lookup, including an interrupted get(), is logged with the mode
        // and recorded, and nothing is cancelled or scheduled.
        FirebaseCrashlytics.getInstance()
          .log("\u4e0a\u4f4d\u306e\u672a\u5b9f\u884c\u540c\u671f\u30ef\u30fc\u30af\u53d6\u5f97\u6642\u306b\u30a8\u30e9\u30fc\u3002SyncMode=" + mode)
        FirebaseCrashlytics.getInstance().recordException(e)
        return
      }
      // Cancel queued work of lower sync modes
      try {
        // Only ENQUEUED lower-level work is cancelled; lower-level work already RUNNING is left to
        // finish.
        val lowerStates = listOf(enqueued)
        val lowerNames = ArrayList<String>()
        for (candidate in SyncMode.values()) {
          // Strictly lower levels only; work of equal level was already ruled out by the first
          // lookup.
          if (candidate.level < mode.level) {
            lowerNames.add(candidate.toString())
          }
        }
        val pending = getWorkInfos(workManager, lowerStates, lowerNames).get() as List<WorkInfo?>?
        if (pending != null) {
          for (info in pending) {
            if (info != null) {
              val id = info.id
              if (id != null) {
                // Cancels each matched entry by its id, one WorkInfo at a time.
                workManager.cancelWorkById(id)
              }
            }
          }
        }
      } catch (e: Exception) {
        // A failure here also returns before enqueuing, so no new request is made after a failed
        // cancellation lookup.
        FirebaseCrashlytics.getInstance()
          .log("\u4e0b\u4f4d\u306e\u672a\u5b9f\u884c\u540c\u671f\u30ef\u30fc\u30af\u53d6\u5f97\u6642\u306b\u30a8\u30e9\u30fc\u3002SyncMode=" + mode)
        FirebaseCrashlytics.getInstance().recordException(e)
        return
      }
      // The scope is created for this call and not kept, so nothing here awaits or cancels the
      // enqueue; runSyncMode returns before SyncRequestEnqueuer finishes.
      CoroutineScope(Dispatchers.IO).launch { SyncRequestEnqueuer(this, mode, workManager).run() }
    }

    // Same as runSyncMode under another name; the arguments pass through unchanged.
    @JvmStatic
    fun requestSync(context: Context, mode: SyncMode) = runSyncMode(context, mode)

    // A third name for runSyncMode, with identical behaviour.
    @JvmStatic
    fun schedule(context: Context, mode: SyncMode) = runSyncMode(context, mode)

    // Resolves a string resource during composition by reading LocalContext through the composer;
    // an id that is not a string resource throws, as Resources.getString does.
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun stringResource(id: Int, composer: p_2): String {
      // Reading the configuration makes the string follow locale changes, like Compose's own stringResource.
      composer.consume(androidx.compose.ui.platform.LocalConfiguration)
      return (composer.consume(androidx.compose.ui.platform.LocalContext) as Context).resources.getString(id)
    }

    // A lazy layout of the items that itemProvider supplies, measured by measurePolicy and prefetched
    // through prefetchState: Compose foundation's LazyLayout.
    @JvmStatic
    @Composable
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    fun itemProviderLayout(
      itemProvider: () -> r_2,
      modifier: Modifier,
      prefetchState: x_2?,
      measurePolicy: androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope.(androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult
    ) {
      androidx.compose.foundation.lazy.layout.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy)
    }

    // A progress indicator over the screen, fully opaque only while the view model's loading value is true.
    // A null view model, a null value or false gives alpha 0.
    @JvmStatic
    @Composable
    fun loadingIndicator(viewModel: ScreenViewModel?) {
      val loading: androidx.lifecycle.LiveData<*>? = if (viewModel != null) viewModel.loading else null
      val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
      // Keyed on the LiveData, so the first frame already shows its current value before the
      // observer fires, and a different LiveData starts from its own value.
      val loadingState = remember(loading) { mutableStateOf<Any?>(loading?.value) }
      // Keyed on both the LiveData and the lifecycle owner, so a change of either removes the old
      // observer in onDispose and subscribes again.
      DisposableEffect(loading, lifecycleOwner) {
        val observer = androidx.lifecycle.Observer<Any?> { loadingState.value = it }
        @Suppress("UNCHECKED_CAST")
        val observed = loading as androidx.lifecycle.LiveData<Any?>?
        observed?.observe(lifecycleOwner, observer)
        onDispose { observed?.removeObserver(observer) }
      }
      // Only a Boolean true makes the indicator opaque; any other value hides it, though it is
      // still composed and laid out.
      val modifier: Modifier = Modifier.fillMaxSize().alpha(if (loadingState.value == true) 1.0f else 0.0f)
      androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
        // Width and height come from two separate dimension resources, so the indicator need not
        // be square.
        val sized: Modifier = Modifier.size(
          androidx.compose.ui.res.dimensionResource(R.dimen.plan_info_content_padded_modifier),
          androidx.compose.ui.res.dimensionResource(R.dimen.update_type_card_row_modifier_2)
        )
        val colorScheme = androidx.compose.material3.MaterialTheme.colorScheme
        androidx.compose.material3.CircularProgressIndicator(sized, color = colorScheme.primary, trackColor = colorScheme.surfaceVariant)
      }
    }

    // The back arrow drawn when no icon is given: "AutoMirrored.Outlined.ArrowBackIos", built once and cached.
    @JvmStatic
    fun defaultBackIcon(): f_2 {
      var icon = cachedIcon
      if (icon == null) {
        val builder = f_2.Builder("AutoMirrored.Outlined.ArrowBackIos", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true)
        icon = builder.path(fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)) {
          // Coordinates are in the 24 by 24 viewport set on the builder, and autoMirror flips the
          // arrow in right-to-left layouts.
          moveTo(17.51f, 3.87f)
          lineTo(15.73f, 2.1f)
          lineTo(5.84f, 12.0f)
          lineToRelative(9.9f, 9.9f)
          lineToRelative(1.77f, -1.77f)
          lineTo(9.38f, 12.0f)
          lineToRelative(8.13f, -8.13f)
          close()
        }.build()
        cachedIcon = icon
      }
      return icon
    }

    // A screen with a top bar (back icon, title, leading and trailing content), the content under it and the
    // view model's loading indicator over it. The back icon clears the focus, then calls onBack. A null icon
    // gives the default back arrow, a iconColor of 0 the resource colour 2131100543.
    @JvmStatic
    @Composable
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun backTopBar(
      title: String,
      icon: f_2?,
      iconColor: Long,
      onBack: () -> Unit,
      viewModel: ScreenViewModel?,
      leadingContent: (@Composable () -> Unit)?,
      trailingContent: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?,
      content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit
    ) {
      val resolvedIcon: f_2 = icon ?: defaultBackIcon()
      // A non-zero Long is read as a packed Compose Color through toULong; 0 stands for "no colour
      // given", so it can never be passed as a packed colour.
      val resolvedColor = if (iconColor != 0L) androidx.compose.ui.graphics.Color(iconColor.toULong()) else androidx.compose.ui.res.colorResource(R.color.sync_scheduler_resolved_color)
      // Read here because composition locals can only be read during composition, not inside the
      // click lambda.
      val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
      androidx.compose.material3.Scaffold(
        topBar = {
          androidx.compose.material3.TopAppBar(
            title = {
              androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                // leadingContent sits before the title in the same vertically centred row.
                if (leadingContent != null) {
                  leadingContent()
                }
                androidx.compose.material3.Text(title)
              }
            },
            navigationIcon = {
              androidx.compose.material3.IconButton(onClick = {
                focusManager.clearFocus()
                onBack()
              }) {
                androidx.compose.material3.Icon(resolvedIcon, null, tint = resolvedColor)
              }
            },
            actions = { if (trailingContent != null) trailingContent() }
          )
        }
      ) { padding ->
        content(padding)
        // Emitted after content, so the overlay draws on top of the screen's content.
        loadingIndicator(viewModel)
      }
    }

    // Whether position (a packed Offset in root coordinates) lies inside the node's layout bounds, edges
    // included. An unattached node, or one whose coordinates are not attached, never contains it.
    @JvmStatic
    fun containsPosition(node: androidx.compose.ui.node.DelegatableNode, position: Long): Boolean {
      val attached = node.node.isAttached
      var inside = false
      if (attached) {
        val coordinator = node.requireLayoutCoordinates()
        if (coordinator.isAttached) {
          val topLeft = coordinator.positionInRoot()
          val left = topLeft.x
          val top = topLeft.y
          // The right edge is width + left, computed inline in the x test below.
          val bottom = coordinator.size.height + top
          // The position packs x in the high 32 bits and y in the low 32, as floats.
          val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
          // Example: a node at (10, 20) of size 100 by 50 accepts x from 10 to 110 and y from 20
          // to 70, so a position packed from (110f, 70f) is inside because edges count. y is only
          // unpacked once x passes.
          if (left <= x && x <= coordinator.size.width + left) {
            val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
            if (top <= y && y <= bottom) {
              inside = true
            }
          }
        }
      }
      return inside
    }

    // The same test under the name the drop targets (app/dispatch4/DropTarget) use.
    @JvmStatic
    fun containsPoint(node: androidx.compose.ui.node.DelegatableNode, position: Long): Boolean = containsPosition(node, position)

    // And under the name MultiActionLambda's drop handling uses.
    @JvmStatic
    fun isPointInsideBounds(node: androidx.compose.ui.node.DelegatableNode, position: Long): Boolean = containsPosition(node, position)

    // Splits a type's argument list between a classifier and the classes around it, where index is
    // the position at which this classifier's arguments start. An inner class takes as many
    // arguments as it declares type parameters and recurses to its container from end, and a
    // non-inner class takes all remaining arguments and ends the chain. Example: for
    // Outer<A>.Inner<B> with arguments [B, A], Inner takes [B] from 0 to 1 and Outer takes [A]
    // from 1. A null or error classifier gives null.
    @JvmStatic
    fun buildPossiblyInnerType(type: z, classifier: ClassifierDescriptorWithTypeParameters?, index: Int): PossiblyInnerType? {
      if (classifier != null && !ErrorUtils.isError(classifier)) {
        val end = classifier.getDeclaredTypeParameters().size + index
        if (!classifier.isInner()) {
          if (end != type.getArguments().size) {
            DescriptorUtils.isLocal(classifier)
          }
          return PossiblyInnerType(classifier, type.getArguments().subList(index, type.getArguments().size), null)
        }
        val arguments = type.getArguments().subList(index, end)
        val outer = classifier.getContainingDeclaration()
        // A container that is not a classifier with type parameters, such as a package or
        // function, passes null, so the recursion returns null as the outer part.
        return PossiblyInnerType(classifier, arguments, buildPossiblyInnerType(type, if (outer is ClassifierDescriptorWithTypeParameters) outer else null, end))
      }
      return null
    }

    // Computes the next run time in the same time units as lastEnqueueTime. The cases are checked
    // in order: an override for periodic work, then backoff, then the periodic schedule, then
    // one-time work. Long.MAX_VALUE means no run is scheduled.
    @JvmStatic
    fun calculateNextRunTime(
      isBackedOff: Boolean,
      runAttemptCount: Int,
      backoffPolicy: Int,
      backoffDelay: Long,
      lastEnqueueTime: Long,
      periodCount: Int,
      isPeriodic: Boolean,
      initialDelay: Long,
      flexDuration: Long,
      intervalDuration: Long,
      nextScheduleTimeOverride: Long
    ): Long {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backoffPolicy, "backoffPolicy")
      var nextRunTime = Long.MAX_VALUE
      if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        // The first period uses the override as it is; later periods run no earlier than 900000
        // after lastEnqueueTime. Example: lastEnqueueTime 1000, override 500000 and periodCount 2
        // give max(500000, 901000) = 901000.
        return if (periodCount == 0) nextScheduleTimeOverride else maxOf(nextScheduleTimeOverride, 900000L + lastEnqueueTime)
      }
      if (isBackedOff) {
        val delay: Long
        // Policy value 2 grows linearly and any other value doubles per attempt. Example: with
        // backoffDelay 10000 and runAttemptCount 3, linear gives 30000 and scalb(10000f, 2) gives
        // 40000.
        if (backoffPolicy == 2) {
          delay = runAttemptCount * backoffDelay
        } else {
          delay = Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
        }
        // The delay is capped at 18000000 before it is added. Example: a delay of 20000000 becomes
        // lastEnqueueTime + 18000000.
        nextRunTime = (if (delay > 18000000L) 18000000L else delay) + lastEnqueueTime
      } else if (isPeriodic) {
        val scheduled: Long
        if (periodCount == 0) {
          scheduled = lastEnqueueTime + initialDelay
        } else {
          scheduled = lastEnqueueTime + intervalDuration
        }
        // Only the first period shifts by interval - flex. Example: lastEnqueueTime 0,
        // initialDelay 0, interval 3600000 and flex 900000 give 2700000, while later periods use
        // lastEnqueueTime + interval.
        nextRunTime = if (flexDuration != intervalDuration && periodCount == 0) intervalDuration - flexDuration + scheduled else scheduled
      } else if (lastEnqueueTime != -1L) {
        nextRunTime = lastEnqueueTime + initialDelay
      }
      return nextRunTime
    }

    // Each use case's surface, sized by its StreamSpec resolution, is fitted centred into the
    // sensor rect, and all fitted rects are intersected into one crop that every surface can show.
    // That crop is narrowed to aspectRatio by scaleType and mirrored or flipped for rotation. It
    // is then mapped back into each surface's own coordinates through the inverse of that
    // surface's matrix. The sensor rect must have positive width and height.
    @JvmStatic
    fun computeCropRects(
      sensorRect: Rect,
      isFrontCamera: Boolean,
      aspectRatio: Rational?,
      rotationDegrees: Int,
      scaleType: Int,
      layoutDirection: Int,
      surfaceSizes: HashMap<*, *>
    ): HashMap<l0_2, Rect> {
      val width = sensorRect.width()
      androidx.core.util.Preconditions.checkArgument(width > 0 && sensorRect.height() > 0, "Cannot compute viewport crop rects zero sized sensor rect.")
      val sensorRectF = RectF(sensorRect)
      val matrices = HashMap<l0_2, Matrix>()
      // Starts as the whole sensor and only shrinks as each surface's mapped rect is intersected
      // in.
      var cropRect = RectF(sensorRect)
      for (entry in surfaceSizes.entries) {
        val matrix = Matrix()
        val surfaceRect = RectF(
          0.0f,
          0.0f,
          (entry.value as g_2).resolution.width.toFloat(),
          (entry.value as g_2).resolution.height.toFloat()
        )
        // CENTER keeps the surface's aspect ratio, so a surface whose ratio differs from the
        // sensor covers only a centred band of it.
        matrix.setRectToRect(surfaceRect, sensorRectF, Matrix.ScaleToFit.CENTER)
        matrices[entry.key as l0_2] = matrix
        val mapped = RectF()
        matrix.mapRect(mapped, surfaceRect)
        cropRect.intersect(mapped)
      }
      val rotatedRatio: Rational?
      if (rotationDegrees != 90 && rotationDegrees != 270) {
        rotatedRatio = Rational(aspectRatio!!.numerator, aspectRatio.denominator)
      } else if (aspectRatio == null) {
        rotatedRatio = aspectRatio
      } else {
        // At 90 or 270 degrees the ratio is swapped to match the sensor's orientation; for
        // example, 16:9 becomes 9:16.
        rotatedRatio = Rational(aspectRatio.denominator, aspectRatio.numerator)
      }
      // Scale type 3 keeps the whole intersection and skips ratio fitting and mirroring.
      if (scaleType != 3) {
        val matrix = Matrix()
        val ratioRect = RectF(0.0f, 0.0f, rotatedRatio!!.numerator.toFloat(), rotatedRatio.denominator.toFloat())
        // 0 aligns the fitted ratio to the start, 1 to the centre and 2 to the end of the crop;
        // any other value throws.
        if (scaleType != 0) {
          if (scaleType != 1) {
            if (scaleType != 2) {
              throw IllegalStateException("Unexpected scale type: " + scaleType)
            }
            matrix.setRectToRect(ratioRect, cropRect, Matrix.ScaleToFit.END)
          } else {
            matrix.setRectToRect(ratioRect, cropRect, Matrix.ScaleToFit.CENTER)
          }
        } else {
          matrix.setRectToRect(ratioRect, cropRect, Matrix.ScaleToFit.START)
        }
        var fitted = RectF()
        matrix.mapRect(fitted, ratioRect)
        // Mirrored when exactly one of layoutDirection == 1 and isFrontCamera holds.
        val mirrored = (layoutDirection == 1) xor isFrontCamera
        // Rotation 0 unmirrored and 90 mirrored use the fitted rect as it is.
        if (!(rotationDegrees == 0 && !mirrored) && !(rotationDegrees == 90 && mirrored)) {
          // Reflects horizontally about the crop's centre. Example: centre x 50 with fitted left 0
          // and right 40 gives left 60 and right 100, so start alignment lands on the far side.
          if ((rotationDegrees == 0 && mirrored) || (rotationDegrees == 270 && !mirrored)) {
            val centerX = cropRect.centerX()
            val doubledX = centerX + centerX
            cropRect = RectF(doubledX - fitted.right, fitted.top, doubledX - fitted.left, fitted.bottom)
          } else if ((rotationDegrees == 90 && !mirrored) || (rotationDegrees == 180 && mirrored)) {
            val centerY = cropRect.centerY()
            val doubledY = centerY + centerY
            cropRect = RectF(fitted.left, doubledY - fitted.bottom, fitted.right, doubledY - fitted.top)
          } else {
            // 180 unmirrored and 270 mirrored flip on both axes; any other rotation, such as 45,
            // throws.
            if (!(rotationDegrees == 180 && !mirrored) && !(rotationDegrees == 270 && mirrored)) {
              throw IllegalArgumentException("Invalid argument: mirrored " + mirrored + " rotation " + rotationDegrees)
            }
            val centerY = cropRect.centerY()
            val doubledY = centerY + centerY
            val flipped = RectF(fitted.left, doubledY - fitted.bottom, fitted.right, doubledY - fitted.top)
            val centerX = cropRect.centerX()
            val doubledX = centerX + centerX
            fitted = RectF(doubledX - flipped.right, flipped.top, doubledX - flipped.left, flipped.bottom)
            cropRect = fitted
          }
        } else {
          cropRect = fitted
        }
      }
      val result = HashMap<l0_2, Rect>()
      val mappedRect = RectF()
      val inverse = Matrix()
      // The inverse matrix and mappedRect are reused across entries, but each surface gets its own
      // rounded Rect, so entries never share a result.
      for (entry in matrices.entries) {
        entry.value.invert(inverse)
        inverse.mapRect(mappedRect, cropRect)
        val rounded = Rect()
        mappedRect.round(rounded)
        result[entry.key] = rounded
      }
      return result
    }

    // Null is a no-op; a RuntimeException from close() is rethrown, while checked exceptions are
    // swallowed.
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
      if (closeable != null) {
        try {
          closeable.close()
        } catch (e: RuntimeException) {
          throw e
        } catch (e: Exception) {
          // checked exceptions from close() are ignored
        }
      }
    }

    // A class that is neither inner nor local to a function gets just its declared type
    // parameters. Otherwise it also collects the type parameters of enclosing functions, stopping
    // at the first container that is not callable and skipping constructors, plus the parameters
    // of the nearest enclosing class. With none collected the declared list is returned; otherwise
    // the result is the declared list followed by one captured entry per collected parameter.
    @JvmStatic
    fun computeConstructorTypeParameters(descriptor: ClassifierDescriptorWithTypeParameters): List<*> {
      val declared = descriptor.getDeclaredTypeParameters()
      if (!descriptor.isInner() && descriptor.getContainingDeclaration() !is CallableDescriptor) {
        return declared
      }
      val traversalFlag = { it: DeclarationDescriptor -> it.getContainingDeclaration() }
      val parents: (DeclarationDescriptor) -> DeclarationDescriptor? = { it.getContainingDeclaration() }
      val containers = generateSequence(descriptor as DeclarationDescriptor, parents).drop(1)
      val filtered = containers.takeWhile { it is CallableDescriptor }.filter { it !is ConstructorDescriptor }
      val mapper = { it: DeclarationDescriptor -> (it as CallableDescriptor).getTypeParameters().asSequence() }
      val containerParameters = filtered.flatMap(mapper).toList()
      // Walks the parent chain again, this time to the first ClassDescriptor at any depth, not
      // only past callables.
      val iterator = generateSequence(descriptor as DeclarationDescriptor, parents).drop(1).iterator()
      var classTypeParameters: List<*>? = null
      var found: Any? = null
      while (iterator.hasNext()) {
        val next = iterator.next()
        if (next is ClassDescriptor) {
          found = next
          break
        }
      }
      val classDescriptor: ClassDescriptor? = found as ClassDescriptor?
      if (classDescriptor != null) {
        val typeConstructor: L_2? = classDescriptor.getTypeConstructor()
        if (typeConstructor != null) {
          classTypeParameters = typeConstructor.getParameters()
        }
      }
      if (classTypeParameters == null) {
        classTypeParameters = emptyList<Any>()
      }
      if (containerParameters.isEmpty() && classTypeParameters!!.isEmpty()) {
        return descriptor.getDeclaredTypeParameters()
      }
      val combined = (containerParameters as Collection<*>) + (classTypeParameters as Iterable<*>)
      val captured = ArrayList<Any>(combined.size)
      for (parameter in combined as List<TypeParameterDescriptor>) {
        val size = declared.size
        // Each entry is copied by position from the library's own computeConstructorTypeParameters
        // result, starting after the declared ones. Example: 1 declared and 2 collected parameters
        // read positions 1 and 2.
        captured.add(TypeParameterUtilsKt.computeConstructorTypeParameters(descriptor)[size + captured.size])
      }
      return (declared as Collection<*>) + captured
    }

    // An IntArray is widened into a new LongArray, so [1, -2] becomes [1L, -2L]. A LongArray is
    // returned as the same instance, and anything else, null included, gives null.
    @JvmStatic
    fun toLongArray(value: Serializable?): LongArray? {
      if (value is IntArray) {
        val result = LongArray(value.size)
        for (index in value.indices) {
          result[index] = value[index].toLong()
        }
        return result
      }
      if (value is LongArray) {
        return value
      }
      return null
    }

    // Builds a dynamic proxy implementing annotationClass. values maps member names to their
    // values, and methods lists the member Method objects in the order toString prints them and
    // equals compares them. hashCode and toString are each computed once, on first use.
    @JvmStatic
    fun createAnnotationInstance(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
      val lazyFromValues = lazy { annotationHashCode(values) }
      val lazyFromClass = lazy { annotationToString(annotationClass, values, methods) }
      // The proxy is defined in the annotation class's own loader so that its interface is visible
      // there.
      return Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf(annotationClass),
        annotationHandler(annotationClass, values, lazyFromClass, lazyFromValues, methods)
      )
    }

    // hashCode of an annotation as java.lang.annotation.Annotation defines it: the sum over members of
    // (127 * name.hashCode()) xor value hash, arrays hashed by content.
    private fun annotationHashCode(values: Map<*, *>): Int {
      var sum = 0
      for ((key, value) in values) {
        sum += (127 * key.hashCode()) xor annotationValueHash(value)
      }
      return sum
    }

    // Arrays hash by content, so equal array members give equal hashes; null gives 0 through
    // Any?.hashCode().
    private fun annotationValueHash(value: Any?): Int = when (value) {
      is BooleanArray -> value.contentHashCode()
      is CharArray -> value.contentHashCode()
      is ByteArray -> value.contentHashCode()
      is ShortArray -> value.contentHashCode()
      is IntArray -> value.contentHashCode()
      is FloatArray -> value.contentHashCode()
      is LongArray -> value.contentHashCode()
      is DoubleArray -> value.contentHashCode()
      is Array<*> -> value.contentHashCode()
      else -> value.hashCode()
    }

    // Arrays print as "[a, b]" and null prints as "null".
    private fun annotationValueString(value: Any?): String = when (value) {
      is BooleanArray -> value.contentToString()
      is CharArray -> value.contentToString()
      is ByteArray -> value.contentToString()
      is ShortArray -> value.contentToString()
      is IntArray -> value.contentToString()
      is FloatArray -> value.contentToString()
      is LongArray -> value.contentToString()
      is DoubleArray -> value.contentToString()
      is Array<*> -> value.contentToString()
      else -> value.toString()
    }

    // "@pkg.Name(a=1, b=[x, y])" with the members in declaration order.
    private fun annotationToString(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): String {
      // A member missing from values prints as "=null".
      val names = methods.map { (it as java.lang.reflect.Method).name }
      return names.joinToString(", ", "@" + annotationClass.canonicalName + "(", ")") { it + "=" + annotationValueString(values[it]) }
    }

    private fun annotationHandler(
      annotationClass: Class<*>,
      values: Map<*, *>,
      toStringValue: Lazy<String>,
      hashCodeValue: Lazy<Int>,
      methods: List<*>
    ): java.lang.reflect.InvocationHandler {
      // The answer is chosen by method name alone, in the order annotationType, toString,
      // hashCode, one-argument equals and then member lookup.
      return java.lang.reflect.InvocationHandler { _, method, args ->
        val name = method.name
        when {
          name == "annotationType" -> annotationClass
          name == "toString" -> toStringValue.value
          name == "hashCode" -> hashCodeValue.value
          // equals with any other argument count falls through to member lookup or to the
          // exception.
          name == "equals" && args != null && args.size == 1 -> {
            val other = args[0]
            // Equal when the other object is an annotation of the same type with equal member values.
            val otherAnnotation = other as? Annotation
            // Each member of the other annotation is read reflectively and compared by both hash
            // and string form, so array members compare by content.
            otherAnnotation != null && otherAnnotation.annotationClass.java == annotationClass &&
              methods.all {
                val member = it as java.lang.reflect.Method
                val mine = values[member.name]
                val theirs = member.invoke(other)
                annotationValueHash(mine) == annotationValueHash(theirs) && annotationValueString(mine) == annotationValueString(theirs)
              }
          }
          // Member values are returned straight from the map, so every caller gets the same array
          // instance.
          values.containsKey(name) -> values[name]
          else -> throw UnsupportedOperationException("Method is not supported: " + method + " (args: " + (args?.toList() ?: emptyList<Any?>()) + ")")
        }
      }
    }

    // A recycled bitmap throws with its size and config. If reading allocationByteCount throws,
    // the size is estimated as width * height * bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 and
    // ARGB_4444, 8 for RGBA_F16 and 4 otherwise. Example: a 100 by 50 ARGB_8888 bitmap gives
    // 20000.
    @JvmStatic
    fun allocationByteCountOf(bitmap: Bitmap): Int {
      var bytesPerPixel = 1
      if (bitmap.isRecycled) {
        val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
          bitmap.height + "] + " + bitmap.config
        throw IllegalStateException(message)
      }
      val allocationByteCount: Int
      try {
        allocationByteCount = bitmap.allocationByteCount
      } catch (e: Exception) {
        val width = bitmap.width
        val pixels = bitmap.height * width
        val config = bitmap.config
        if (config != Bitmap.Config.ALPHA_8) {
          bytesPerPixel = 2
          if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
            bytesPerPixel = if (config == Bitmap.Config.RGBA_F16) 8 else 4
          }
        }
        return pixels * bytesPerPixel
      }
      return allocationByteCount
    }

    @JvmStatic
    fun getClassId(nameResolver: NameResolver, index: Int): ClassId {
      // Delegates to the library's NameResolver getClassId for the given index.
      return kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId(nameResolver, index)
    }

    // Tries the plain name first and then the backtick-quoted name, returning -1 when neither is
    // found. Example: if "order" is missing but "`order`" exists, the quoted column's index is
    // returned.
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int {
      val columnIndex = cursor.getColumnIndex(name)
      if (columnIndex >= 0) {
        return columnIndex
      }
      val quotedIndex = cursor.getColumnIndex("`" + name + "`")
      return if (quotedIndex < 0) -1 else quotedIndex
    }

    // The error message lists the cursor's columns comma-separated, or "unknown" when reading
    // columnNames throws.
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
      val index = getColumnIndex(cursor, name)
      if (index >= 0) {
        return index
      }
      var availableColumns = "unknown"
      try {
        val columnNames = cursor.columnNames
        availableColumns = columnNames.joinToString()
      } catch (e: Exception) {
        // keep the fallback text when the column names cannot be read
      }
      throw IllegalArgumentException(java.lang.String.join("", "column '", name, "' does not exist. Available columns: ", availableColumns))
    }

    // Keeps one Room database per account: the file name is a fixed prefix followed by the account
    // id. An empty account id clears the held instance and name and returns null.
    @JvmStatic
    // Synchronized so that no caller sees a new instance before its account id and drops it.
    @Synchronized
    fun getDatabase(context: Context): TwicsRoomDatabase? {
      // Must run first so that userId reflects the stored configuration.
      AppConfig.ensureLoaded(context)
      val accountId = AppConfig.INSTANCE.userId
      if (TextUtils.isEmpty(accountId)) {
        TwicsRoomDatabase.instance = null
        TwicsRoomDatabase.databaseName = null
        return null
      }
      // On an account switch, the previous account's database is closed and dropped before the new
      // one is built.
      if (TwicsRoomDatabase.instance != null && !TextUtils.equals(TwicsRoomDatabase.databaseName, accountId)) {
        TwicsRoomDatabase.instance?.close()
        TwicsRoomDatabase.instance = null
      }
      if (TwicsRoomDatabase.instance == null) {
        val databaseClass = TwicsRoomDatabase::class.java
        // Checked again under the class lock, where the instance and its account id are set
        // together.
        synchronized(databaseClass) {
          if (TwicsRoomDatabase.instance == null) {
            val applicationContext = context.applicationContext
            TwicsRoomDatabase.instance =
              androidx.room.Room.databaseBuilder(applicationContext, databaseClass, "twics_room_db" + accountId).build()
            TwicsRoomDatabase.databaseName = accountId
          }
        }
      }
      return TwicsRoomDatabase.instance
    }

    @JvmStatic
    fun getName(nameResolver: NameResolver, index: Int): Name {
      // The string at index comes from the resolver's string table, and Name.guessByFirstCharacter
      // chooses the kind of Name from its first character.
      return Name.guessByFirstCharacter(nameResolver.getString(index))
    }

    // MemberSignature's companion. kotlin-reflect carries no Kotlin metadata, so the static field is read
    // directly: the qualified name MemberSignature.Companion means the nested class here.
    private val memberSignatures: v_2.Companion
      get() = v_2::class.java.getField("Companion").get(null) as v_2.Companion

    // Returns null when the property proto carries no JVM property signature extension. useField
    // takes priority and gives the field signature, or null when there is none; otherwise a
    // synthetic method signature is returned when requested and present. requireFieldFlag is
    // passed on to the field lookup.
    @JvmStatic
    fun getPropertySignature(
      proto: ProtoBuf.Property,
      nameResolver: NameResolver,
      typeTable: TypeTable,
      useField: Boolean,
      useSyntheticMethod: Boolean,
      requireFieldFlag: Boolean
    ): v_2? {
      val extension: o_2<ProtoBuf.Property, JvmProtoBuf.JvmPropertySignature> = JvmProtoBuf.propertySignature
      val signature = ProtoBufUtilKt.getExtensionOrNull(proto, extension) as JvmProtoBuf.JvmPropertySignature? ?: return null
      if (useField) {
        val fieldSignature = JvmProtoBufUtil.INSTANCE.getJvmFieldSignature(proto, nameResolver, typeTable, requireFieldFlag) ?: return null
        return memberSignatures.fromJvmMemberSignature(fieldSignature)
      }
      if (useSyntheticMethod && signature.hasSyntheticMethod()) {
        val syntheticMethod: JvmProtoBuf.JvmMethodSignature = signature.syntheticMethod
        // name and desc are indices into the string table, resolved through nameResolver.
        val name = nameResolver.getString(syntheticMethod.name)
        val descriptor = nameResolver.getString(syntheticMethod.desc)
        return memberSignatures.fromMethodNameAndDesc(name, descriptor)
      }
      return null
    }

    // Mask bit 8 forces useField off and bit 0x10 forces useSyntheticMethod off, and
    // requireFieldFlag is always true. Example: mask 0x18 turns both off, so the result is null
    // whatever the flags were.
    @JvmStatic
    fun getPropertySignatureDefault(
      proto: ProtoBuf.Property,
      nameResolver: NameResolver,
      typeTable: TypeTable,
      useField: Boolean,
      useSyntheticMethod: Boolean,
      mask: Int
    ): v_2? {
      return getPropertySignature(
        proto,
        nameResolver,
        typeTable,
        if ((mask and 8) != 0) false else useField,
        if ((mask and 0x10) != 0) false else useSyntheticMethod,
        true
      )
    }

    // A work item must match one of the names and one of the states to be returned.
    @JvmStatic
    fun getWorkInfos(workManager: WorkManager, states: List<WorkInfo.State>, names: List<String>): ListenableFuture<List<WorkInfo>> {
      // The query throws only when both names and states are empty.
      return workManager.getWorkInfos(WorkQuery.Builder.fromUniqueWorkNames(names).addStates(states).build())
    }

    // Returns the bidi run direction at offset when that offset shares its line with the previous
    // or the next offset. Empty text, or an offset whose neighbours both sit on other lines, gives
    // the paragraph direction instead. Example: in "ab", offset 1 is on the same line as offset 0,
    // so the run direction is used.
    @JvmStatic
    fun boxForOffset(layout: E_2, offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection {
      if (layout.layoutInput.text.length != 0) {
        val line = layout.getLineForOffset(offset)
        if (offset != 0 && line == layout.getLineForOffset(offset - 1) || offset != layout.layoutInput.text.text.length && line == layout.getLineForOffset(offset + 1)) {
          return layout.getBidiRunDirection(offset)
        }
      }
      return layout.getParagraphDirection(offset)
    }

    // Returns true unless some existing Java member behind the callable reports isAccessible
    // false; members that do not exist are skipped. Properties check their field, getter and, if
    // mutable, setter; accessors check the property's field and their own method; functions check
    // their method, a same-named $default method and their constructor. Any other kind of callable
    // throws. KMutableProperty is tested before KProperty, and accessors before KFunction, because
    // each later type also matches the earlier ones.
    @JvmStatic
    fun isAccessible(callable: kotlin.reflect.KCallable<*>): Boolean {
      if (callable is kotlin.reflect.KMutableProperty<*>) {
        val property = callable as kotlin.reflect.KProperty<*>
        val field = property.javaField
        if (field != null && !field.isAccessible) {
          return false
        }
        val getter = property.getter.javaMethod
        if (getter != null && !getter.isAccessible) {
          return false
        }
        val setter = callable.setter.javaMethod
        if (setter != null && !setter.isAccessible) {
          return false
        }
      } else if (callable is kotlin.reflect.KProperty<*>) {
        val field = callable.javaField
        if (field != null && !field.isAccessible) {
          return false
        }
        val getter = callable.getter.javaMethod
        if (getter != null && !getter.isAccessible) {
          return false
        }
      } else if (callable is kotlin.reflect.KProperty.Getter<*>) {
        val field = callable.property.javaField
        if (field != null && !field.isAccessible) {
          return false
        }
        val method = (callable as kotlin.reflect.KFunction<*>).javaMethod
        if (method != null && !method.isAccessible) {
          return false
        }
      } else if (callable is kotlin.reflect.KMutableProperty.Setter<*>) {
        val field = callable.property.javaField
        if (field != null && !field.isAccessible) {
          return false
        }
        val method = (callable as kotlin.reflect.KFunction<*>).javaMethod
        if (method != null && !method.isAccessible) {
          return false
        }
      } else {
        if (callable !is kotlin.reflect.KFunction<*>) {
          throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
        }
        val method = callable.javaMethod
        if (method != null && !method.isAccessible) {
          return false
        }
        // Matched by name only: the first method declared in the same class named name +
        // "$default", whatever its parameters.
        val implementation: Member? = method?.declaringClass?.declaredMethods?.firstOrNull { it.name == method.name + "\$default" }
        val defaultCaller: Member? = implementation
        val defaultMember: Member? = defaultCaller
        val defaultObject: AccessibleObject? = if (defaultMember is AccessibleObject) defaultMember else null
        if (defaultObject != null && !defaultObject.isAccessible) {
          return false
        }
        // javaConstructor is null for ordinary functions, so this check only applies to
        // constructors.
        val callerImplementation: Member? = callable.javaConstructor
        val caller: Member? = callerImplementation
        val callerMember: Member? = caller
        val constructor: AccessibleObject? = if (callerMember is Constructor<*>) callerMember else null
        if (constructor != null && !constructor.isAccessible) {
          return false
        }
      }
      return true
    }

    // Locked on the class so that the cached context and answer always change together. A
    // different application context object, compared by identity, triggers a new PackageManager
    // lookup that replaces the cache.
    @JvmStatic
    fun isInstantApp(context: Context): Boolean {
      synchronized(SyncScheduler::class.java) {
        val applicationContext = context.applicationContext
        val cached = cachedContext
        if (cached != null) {
          val cachedResult = cachedIsInstantApp
          if (cachedResult != null && cached === applicationContext) {
            return cachedResult
          }
        }
        cachedIsInstantApp = null
        val result = applicationContext.packageManager.isInstantApp
        cachedIsInstantApp = result
        cachedContext = applicationContext
        return result
      }
    }

    @JvmStatic
    fun newPickerDialog(defaultValue: String?, items: ArrayList<String>): PickerDialogFragment {
      val fragment = PickerDialogFragment()
      val bundle = Bundle()
      // The items are copied into a String array under EXTRA_DIALOG_DATA_LIST; a null defaultValue
      // is stored as null.
      bundle.putStringArray("EXTRA_DIALOG_DATA_LIST", items.toArray(arrayOfNulls<String>(0)))
      bundle.putString("EXTRA_DEFAULT_VALUE", defaultValue)
      fragment.setArguments(bundle)
      return fragment
    }

    // Requires a logged-in session and throws IllegalStateException otherwise. When both the
    // stored login token and verify value are non-empty, the fragment gets them with auth_method
    // "saml". Otherwise it gets the stored email and password.
    @JvmStatic
    fun newReLoginFragment(context: Context): ReLoginFragment {
      AccountSession.initialize(context)
      if (!AccountSession.current.isLoggedIn()) {
        throw IllegalStateException("\u30ed\u30b0\u30a2\u30a6\u30c8\u4e2d\u306fnewInstance(context: Context)\u306f\u547c\u3073\u51fa\u305b\u306a\u3044")
      }
      val bundle = Bundle()
      val loginToken = AccountPrefs.getLoginToken(context)
      val loginVerify = AccountPrefs.getLoginVerify(context)
      if (loginToken.length > 0 && loginVerify.length > 0) {
        bundle.putString("login_token", loginToken)
        bundle.putString("login_verify", loginVerify)
        bundle.putString("auth_method", "saml")
      } else {
        val email = AccountPrefs.getEmail(context)
        val preferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO", 0)
        var password = ""
        val storedPassword = preferences.getString("SP_KEY_PASSWORD", "")
        // The stored password goes through TextCipher(23).decryptIfEncrypted, and a null result
        // leaves the password empty.
        val decrypted = TextCipher(23).decryptIfEncrypted(storedPassword)
        if (decrypted != null) {
          password = decrypted
        }
        val credentials: ArrayList<String>?
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
          credentials = ArrayList(2)
          credentials.add(email)
          credentials.add(password)
        } else {
          credentials = null
        }
        // With no credentials, the email and password keys are still written, but with null
        // values.
        bundle.putString("email", credentials?.get(0))
        bundle.putString("password", credentials?.get(1))
      }
      val fragment = ReLoginFragment()
      fragment.setArguments(bundle)
      return fragment
    }

    @JvmStatic
    fun newKindFactory(): KindFactory {
      Kind.values()
      return KindFactory()
    }
  }
}
