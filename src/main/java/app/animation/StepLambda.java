/*
 * Serves as a one-argument callback in two modes chosen by the constructor used. The
 * TimedTransition constructor makes a frame callback that turns frame times into scaled play time.
 * The MutableValue constructor makes a size callback that stores the incoming size multiplied by
 * factor.
 */
package app.animation;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

import geometry.PackedSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.LongRecord;
import runtime.MutableValue;
import sizes.SizeMath;
import snapshots.SnapshotReads;

public final class StepLambda extends Lambda implements Function1 {
    public final int kind;
    public final float factor;
    public final Object target;

    public StepLambda(float f, MutableValue state) {
        super(1);
        this.kind = 1;
        this.factor = f;
        this.target = state;
    }

    public StepLambda(TimedTransition transition, float f) {
        super(1);
        this.kind = 0;
        this.target = transition;
        this.factor = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                long frameTime = ((Number) obj).longValue();
                TimedTransition animation = (TimedTransition) this.target;
                // A suspended transition ignores frames entirely, moving neither its start time
                // nor its play time.
                if (!(Boolean) animation.suspendedState.getValue()) {
                    ParcelableSnapshotMutableLongState startTime = animation.startTimeState;
                    // Long.MIN_VALUE marks an unset start: the first frame becomes the start time
                    // and the transition is marked running.
                    if (((LongRecord) SnapshotReads.readable(startTime.next, startTime)).value == Long.MIN_VALUE) {
                        startTime.setLongValue(frameTime);
                        Boolean running = Boolean.TRUE;
                        animation.transitionState.runningState.setValue(running);
                    }
                    long playTime = frameTime - ((LongRecord) SnapshotReads.readable(startTime.next, startTime)).value;
                    float f = this.factor;
                    // A non-zero factor divides and rounds the elapsed time: with frame 1,600,
                    // start 1,000 and factor 0.5 the play time is 1,200. A NaN factor makes the
                    // quotient NaN and throws.
                    if (f != 0.0f) {
                        double scaled = (double) playTime / f;
                        if (Double.isNaN(scaled)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        playTime = Math.round(scaled);
                    }
                    animation.playTimeState.setLongValue(playTime);
                    // The second argument tells updatePlayTime whether the factor was zero, in
                    // which case the play time was left unscaled.
                    animation.updatePlayTime(playTime, f == 0.0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                long size = ((PackedSize) obj).packed;
                float width = PackedSize.width(size);
                float f = this.factor;
                float fix = width * f;
                float fix2 = PackedSize.height(size) * f;

                MutableValue di = (MutableValue) this.target;

                // Writes only when the width or height changed, so an equal size triggers no state
                // write; a size of 100 by 50 with factor 2 stores 200 by 100.
                if (PackedSize.width(((PackedSize) di.getValue()).packed) != fix || PackedSize.height(((PackedSize) di.getValue()).packed) != fix2) {
                    long c = SizeMath.pack(fix, fix2);
                    di.setValue(new PackedSize(c));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
