/*
 * A one-argument function whose behaviour is fixed by caseIndex at construction, with receiver,
 * extra, flags and callback holding different types in each case. Case 0 handles a button click by
 * showing a guide and then running an optional callback. Cases 1 and 2 run a paging search and
 * return its outcome, or null while unhandled and more layout remains. Cases 3 to 5 place layout
 * children through the holder passed as the argument: a row of children in case 3, and one child
 * shifted by a horizontal or vertical scroll amount in cases 4 and 5. The default case records
 * reads made during a derived state calculation and rejects a read of the calculation itself.
 */
package app.device;

import G0.y_2;

import app.fragment.host.PagingCallbackHolder;
import app.fragment.host.ScreenHolder;

import app.geometry.LayoutInputs;

import app.guide.GuideSegment;
import app.guide.GuideSequence;

import app.image.ImageSource2;

import app.layout.AddUserViewModelHolder;
import app.layout.LayoutChild;
import app.layout.LayoutMeasure;
import app.layout.LayoutResult;

import app.paging.PageChangeListener;

import app.snapshot.SnapshotMetadata;

import app.status.StatusLambda;

import app.sync3.ResultHolder;
import app.sync3.ScrollMeasurer;
import app.sync3.ScrollState;
import app.sync3.VerticalScrollState;

import app.text.TextDirectionResolver;
import app.text.TextMeasureState;
import app.text.VariantSettingsRepository;

import app.tutorial.GuideHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v0.B_2;

import android.content.Context;
import android.widget.Button;

import java.io.Serializable;

public final class MultiCaseLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; the other fields and the argument are cast to types that
     * depend on this value, so a mismatch fails with ClassCastException.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Object extra;
    /**
     * Case-specific int: passed to showGuide in case 0, to the paging searches in cases 1 and 2,
     * used as the base position in case 3, given to the scale in cases 4 and 5, and subtracted
     * from the snapshot version in the default case.
     */
    public final int flags;
    public final Object callback;

    /**
     * General constructor that stores the Serializable as the callback; it differs from the other
     * general constructor only in argument order and callback type.
     */
    public MultiCaseLambda(Object receiver, Object extra, int flags, Serializable serializable, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.extra = extra;
        this.flags = flags;
        this.callback = serializable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int min;
        AddUserViewModelHolder addUserViewModelHolder;
        VariantSettingsRepository textDirectionResolver;
        switch (this.caseIndex) {
            case 0:
                Intrinsics.g((Button) arg, "it");
                // Shows the guide for the step in flags using the context in extra, then invokes
                // the callback only when one was supplied.
                GuideHelper.showGuide((GuideSequence) this.receiver, this.flags, (Context) this.extra);
                Function0 function0 = (Function0) this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                LayoutResult layoutResult = (LayoutResult) arg;
                ScreenHolder screenHolder = (ScreenHolder) this.extra;
                Boolean result = null;
                boolean handled = PagingCallbackHolder.searchBetween((ScreenHolder) this.receiver, screenHolder, this.flags, (PageChangeListener) this.callback);
                Boolean handledValue = Boolean.valueOf(handled);
                // Yields the boolean when the search handled it or the layout result has no more;
                // otherwise null. For example, handled false with hasMore true gives null, and
                // handled false with hasMore false gives FALSE.
                if (handled || !layoutResult.hasMore()) {
                    result = handledValue;
                }
                return result;
            case 2:
                LayoutResult layoutResult2 = (LayoutResult) arg;
                LayoutInputs layoutInputs = (LayoutInputs) this.extra;
                Boolean resultWithin = null;
                // Same rule as case 1, but the search runs within the layout inputs in extra
                // instead of between two screens.
                boolean handledWithin = PagingCallbackHolder.searchWithin(this.flags, (PageChangeListener) this.callback, (ScreenHolder) this.receiver, layoutInputs);
                Boolean handledWithinValue = Boolean.valueOf(handledWithin);
                if (handledWithin || !layoutResult2.hasMore()) {
                    resultWithin = handledWithinValue;
                }
                return resultWithin;
            case 3:
                addUserViewModelHolder = (AddUserViewModelHolder) arg;
                int index = 0;
                // Walks the children in order; callback is an int array read at the same index as
                // receiver, giving each child's first placement coordinate, so it must be at least
                // as long as the child array.
                for (LayoutChild layoutChild : (LayoutChild[]) this.receiver) {
                    Intrinsics.d(layoutChild);
                    Object parentData = layoutChild.getParentData();
                    TextDirectionResolver textMeasureState = null;
                    // The parent data's resolver is used only when the parent data is a
                    // VariantSettingsRepository whose resolver is non-null; otherwise the measurer
                    // in extra is used.
                    if (parentData instanceof VariantSettingsRepository) {
                        textDirectionResolver = (VariantSettingsRepository) parentData;
                    } else {
                        textDirectionResolver = null;
                    }
                    TextMeasureState textMeasureState2 = (TextMeasureState) this.extra;
                    // Throws NullPointerException when extra is null, before this child is placed.
                    textMeasureState2.getClass();
                    if (textDirectionResolver != null) {
                        textMeasureState = textDirectionResolver.resolver;
                    }
                    int flagValue = this.flags;
                    if (textMeasureState != null) {
                        // Both paths receive the space left after the child's offset; for example,
                        // flags 100 and offset 30 pass 70.
                        min = textMeasureState.resolve(flagValue - layoutChild.offset, B1.k_2.Ltr);
                    } else {
                        min = textMeasureState2.measurer.map(0, flagValue - layoutChild.offset);
                    }
                    AddUserViewModelHolder.place(addUserViewModelHolder, layoutChild, ((int[]) this.callback)[index], min);
                    index++;
                }
                return Unit.INSTANCE;
            case 4:
                addUserViewModelHolder = (AddUserViewModelHolder) arg;
                ScrollState scrollState = (ScrollState) this.extra;
                int size = scrollState.size;
                // The current segment is used only when the provider returns a holder; otherwise
                // null is passed on as the segment.
                ResultHolder resultHolder = (ResultHolder) scrollState.provider.invoke();
                GuideSegment guideSegment = null;
                if (resultHolder != null) {
                    guideSegment = resultHolder.segment;
                }
                // Recomputes inputs from the state's size and constraints, passing true for
                // right-to-left when the measure's direction is Rtl, then updates the horizontal
                // scale before placing the child.
                LayoutInputs inputs = ScrollMeasurer.computeInputs((LayoutMeasure) this.receiver, size, scrollState.constraints, guideSegment, ((LayoutMeasure) this.receiver).getLayoutDirection() == B1.k_2.Rtl, ((LayoutChild) this.callback).size);
                scrollState.scale.apply(ImageSource2.Horizontal, inputs, this.flags, ((LayoutChild) this.callback).size);
                // Shifts the child left by the rounded scale value; for example, a value of 12.6
                // gives an x offset of -13.
                AddUserViewModelHolder.placeOffset(addUserViewModelHolder, (LayoutChild) this.callback, Math.round(-scrollState.scale.mover.value()), 0);
                return Unit.INSTANCE;
            case 5:
                addUserViewModelHolder = (AddUserViewModelHolder) arg;
                VerticalScrollState verticalScrollState = (VerticalScrollState) this.extra;
                int verticalSize = verticalScrollState.size;
                ResultHolder resultHolder2 = (ResultHolder) verticalScrollState.provider.invoke();
                GuideSegment guideSegment2 = null;
                if (resultHolder2 != null) {
                    guideSegment2 = resultHolder2.segment;
                }
                // Vertical counterpart of case 4: right-to-left is always passed as false, and the
                // scale receives the child's offset where case 4 passes its size.
                LayoutInputs verticalInputs = ScrollMeasurer.computeInputs((LayoutMeasure) this.receiver, verticalSize, verticalScrollState.constraints, guideSegment2, false, ((LayoutChild) this.callback).size);
                verticalScrollState.scale.apply(ImageSource2.Vertical, verticalInputs, this.flags, ((LayoutChild) this.callback).offset);
                // Shifts the child up by the rounded scale value, with no horizontal offset.
                AddUserViewModelHolder.placeOffset(addUserViewModelHolder, (LayoutChild) this.callback, 0, Math.round(-verticalScrollState.scale.mover.value()));
                return Unit.INSTANCE;
            default:
                // Comparison is by reference, so only the receiver object itself triggers the
                // exception below; arguments that are not y_2 instances are ignored.
                if (arg != ((B_2) this.receiver)) {
                    if (arg instanceof y_2) {
                        // Stores the smaller of version minus flags and any value already held for
                        // this argument. For example, with version 10 and flags 3 this gives 7; an
                        // existing 5 is kept, and an absent entry becomes 7.
                        min = Math.min(((SnapshotMetadata) this.extra).version - this.flags, ((StatusLambda) this.callback).indexOf(arg) >= 0 ? ((StatusLambda) this.callback).values[((StatusLambda) this.callback).indexOf(arg)] : Integer.MAX_VALUE);
                        ((StatusLambda) this.callback).set(min, arg);
                    }
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("A derived state calculation cannot read itself".toString());
        }
    }

    /**
     * Same as the first constructor, but takes the callback before flags and accepts any object as
     * the callback.
     */
    public MultiCaseLambda(Object receiver, Object extra, Object callback, int flags, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Builds case 0 directly: the guide sequence becomes receiver, the context extra, and the
     * optional Function0 callback.
     */
    public MultiCaseLambda(GuideSequence guideSequence, int flags, Context context, Function0 function0) {
        super(1);
        this.caseIndex = 0;
        this.receiver = guideSequence;
        this.flags = flags;
        this.extra = context;
        this.callback = function0;
    }
}
