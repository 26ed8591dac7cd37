/*
 * Keeps one animated value with its converter to and from float vectors, per-component bounds, and
 * Compose snapshot state for the value and a running flag. snapTo and animateTo each pass their
 * work to SerialMutex.mutate on the shared mutatorMutex. snapTo's body, UpdateSuspendLambda, calls
 * resetState, then coerceWithinBounds, then writes the result to animationState.currentValue and
 * valueState. animateTo runs a TargetAnimation through RunAnimationLambda. getValue reads
 * animationState.currentValue rather than valueState.
 */
package app.animation;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import runtime.ComposeUtils;
import runtime.Dispatchers;

public final class AnimatableState {

    public final VectorConverter converter;
    public final Object key;
    public final StatementList animationState;
    public final ParcelableSnapshotMutableState isRunning;
    public final ParcelableSnapshotMutableState valueState;
    public final SerialMutex mutatorMutex;
    public final PriceInputDialog defaultSpec;
    public final FloatVector defaultLowerBound;
    public final FloatVector defaultUpperBound;
    /**
     * These start out as the default bound objects; coerceWithinBounds clamps only while one of
     * them differs from its default.
     */
    public final FloatVector lowerBound;
    public final FloatVector upperBound;

    public AnimatableState(Object initialValue, VectorConverter converter, Object obj) {
        this.converter = converter;
        this.key = obj;
        this.animationState = new StatementList(converter, initialValue, null, 60);
        Boolean notRunning = Boolean.FALSE;
        Dispatchers policy = Dispatchers.INSTANCE;
        this.isRunning = ComposeUtils.stateOf(notRunning, policy);
        this.valueState = ComposeUtils.stateOf(initialValue, policy);
        this.mutatorMutex = new SerialMutex();
        this.defaultSpec = new PriceInputDialog(obj);
        FloatVector velocity = this.animationState.velocityVector;
        boolean oneDimensional = velocity instanceof Vector1D;
        // The defaults follow the velocity vector type: Vector1D, Vector2D and Vector3D each get
        // their own pair, and any other type gets the 4D pair.
        this.defaultLowerBound = oneDimensional ? ScanResultListener.lowerBound1D : (velocity instanceof Vector2D ? ScanResultListener.lowerBound2D : (velocity instanceof Vector3D ? ScanResultListener.lowerBound3D : ScanResultListener.lowerBound4D));
        this.defaultUpperBound = oneDimensional ? ScanResultListener.upperBound1D : (velocity instanceof Vector2D ? ScanResultListener.upperBound2D : (velocity instanceof Vector3D ? ScanResultListener.upperBound3D : ScanResultListener.upperBound4D));
        this.lowerBound = this.defaultLowerBound;
        this.upperBound = this.defaultUpperBound;
    }

    public AnimatableState(Object newValue, VectorConverter typeConverter, Object key, int mask) {
        // Bit 4 of mask drops the key argument, so null is stored as key and handed to the default
        // spec.
        this(newValue, typeConverter, (mask & 4) != 0 ? null : key);
    }

    public static final Object coerceWithinBounds(AnimatableState state, Object initialValue) {
        // While both bounds equal their defaults, the input comes back as is, without being
        // converted to a vector.
        if (Intrinsics.areEqual(state.lowerBound, state.defaultLowerBound) && Intrinsics.areEqual(state.upperBound, state.defaultUpperBound))
            return initialValue;
        VectorConverter converter = state.converter;
        FloatVector value = (FloatVector) converter.toVector.invoke(initialValue);
        boolean out = false;
        int size = value.getSize();
        // Clamps each out-of-range component in place; with bounds 0 to 1, a component of 1.5
        // becomes 1.0 and sets out.
        for (int i = 0; i < size; i++) {
            if (value.get(i) < state.lowerBound.get(i) || value.get(i) > state.upperBound.get(i)) {
                float a = value.get(i);
                float a2 = state.lowerBound.get(i);
                float a3 = state.upperBound.get(i);
                float rc = RangesKt.coerceIn(a, a2, a3);
                value.set(rc, i);
                out = true;
            }
        }
        // Converts back only if a component moved, so an in-range value is returned as the same
        // object.
        return out ? converter.fromVector.invoke(value) : initialValue;
    }

    /**
     * Leaves the value untouched and only clears motion: the velocity vector, lastFrameTime, which
     * is set to Long.MIN_VALUE, and the running flag.
     */
    public static final void resetState(AnimatableState state) {
        StatementList animationState = state.animationState;
        animationState.velocityVector.reset();
        animationState.lastFrameTime = Long.MIN_VALUE;
        state.isRunning.setValue(Boolean.FALSE);
    }

    public static Object animateTo(AnimatableState state, Object obj, AnimationSpecification defaultSpec, Continuation frame, int mask) {
        // Bit 2 of mask replaces the passed spec with defaultSpec.
        AnimationSpecification specification = (mask & 2) != 0 ? state.defaultSpec : defaultSpec;
        // The velocityVector is converted to a value and back to a vector, which TargetAnimation
        // receives along with the current value and the target.
        Object previousTargetValue = state.converter.fromVector.invoke(state.animationState.velocityVector);
        Object currentValue = state.getValue();
        VectorConverter converter = state.converter;
        TargetAnimation animation = new TargetAnimation(specification, converter, currentValue, obj, (FloatVector) converter.toVector.invoke(previousTargetValue));
        long j = state.animationState.lastFrameTime;
        RunAnimationLambda lambda = new RunAnimationLambda(state, previousTargetValue, animation, j, null, null);
        return SerialMutex.mutate(state.mutatorMutex, lambda, frame);
    }

    public final Object getValue() {
        return this.animationState.currentValue.getValue();
    }

    public final Object snapTo(Continuation frame, Object obj) {
        UpdateSuspendLambda lambda = new UpdateSuspendLambda(this, obj, null);
        Object m = SerialMutex.mutate(this.mutatorMutex, lambda, frame);
        // A suspension marker from mutate goes back up so the caller waits; otherwise Unit is
        // returned in place of mutate's result.
        if (m == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return m;
        }
        return Unit.INSTANCE;
    }
}
