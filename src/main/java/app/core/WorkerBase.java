/*
 * Base class whose constructors set up three untyped slots, key, state and owner, for one role
 * each. Each group of methods casts those slots back to what its constructor stored.
 * visitAnnotation and visitEnd gather member annotations into the helper's map. acquireStatement
 * and releaseStatement share one compiled database statement, and callAsync runs callables through
 * a task queue. build validates a work spec, then snapshots it under a new id. Calling a method
 * meant for another role fails with ClassCastException.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.async.CancelToken;
import app.async.CancelTokenImpl;
import app.async.PendingTask;
import app.async.TaskSource;

import app.binary.BinarySource;

import app.data.AppDatabase;
import app.data.LoadingLayoutBinding;

import app.descriptors.SourceInfo;

import app.dialogs.DialogHost;

import app.dispatch2.AnnotationLoader;

import app.dispatch6.ViewCompatHelper;
import app.dispatch6.WorkSpecRecord;

import app.graphics.DrawableTint;

import app.input.InputPayload;

import app.lambdas.DeferredAction;

import app.listeners.MenuClickListener;

import app.naming.ClassIdentifier;
import app.naming.QualifiedName;

import app.overlay.OverlayOptions;

import app.proto.NameLookup;

import app.queue.TaskQueue;

import app.runtime.CallableRunner;

import app.sqlite.CompiledStatement;

import app.support.LazyValues;

import app.theme.ButtonStyle;
import app.theme.ThemeSettings;

import app.types.TypeLookup;

import app.worker.ConfirmDialogFragment;
import app.worker.WorkConstraints;
import app.worker.WorkData;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

// Shared base for several kinds of objects; "kind" tells which constructor built it and how the fields are used.
public abstract class WorkerBase implements MemberVisitor {
    /**
     * Per role: an annotation list (kind 0), a busy counter (1), a dialog host (2), a copied Rect
     * (3), a type lookup (4), a statement-in-use flag (5), or the current work spec (6), which
     * build replaces.
     */
    public Object state;

    /**
     * Per role: the member signature, task queue, theme settings, text, name lookup, database or
     * work id; build assigns a new id.
     */
    public Object key;

    /**
     * Per role: the annotation storage helper, an AtomicBoolean, a layout inflater, a language, a
     * source, the lazy shared statement, or a one-element set holding the worker class name.
     */
    public final Object owner;
    public final int kind;

    /**
     * The counter starts at zero, and callAsync refuses to run until it is raised.
     */
    public WorkerBase() {
        this.kind = 1;
        this.state = new AtomicInteger(0);
        this.owner = new AtomicBoolean(false);
        this.key = new TaskQueue((byte) 0, 2);
    }

    public WorkerBase(String text, Rect boundingBox, List cornerPoints, String language) {
        this.kind = 3;
        this.key = text;
        // Copies the box so that later changes to the caller's Rect do not affect it.
        this.state = new Rect(boundingBox);
        Point[] points = new Point[cornerPoints.size()];
        for (int i = 0; i < cornerPoints.size(); i++) {
            points[i] = new Point((Point) cornerPoints.get(i));
        }
        this.owner = language;
    }

    public WorkerBase(TaskQueue taskQueue) {
        this.kind = 1;
        this.state = new AtomicInteger(0);
        this.owner = new AtomicBoolean(false);
        this.key = taskQueue;
    }

    public WorkerBase(NameLookup nameLookup, TypeLookup typeLookup, SourceInfo source) {
        this.kind = 4;
        this.key = nameLookup;
        this.state = typeLookup;
        this.owner = source;
    }

    public WorkerBase(AppDatabase database) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(database, "database");
        this.key = database;
        this.state = new AtomicBoolean(false);
        // The shared statement is created lazily, on the first acquireStatement or
        // releaseStatement that touches it.
        this.owner = LazyValues.lazy(new DeferredAction(this, 27));
    }

    public WorkerBase(DialogHost dialogHost, LayoutInflater layoutInflater, ThemeSettings themeSettings) {
        this.kind = 2;
        this.state = dialogHost;
        this.owner = layoutInflater;
        this.key = themeSettings;
    }

    public WorkerBase(Class cls) {
        this.kind = 6;
        UUID randomUUID = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
        this.key = randomUUID;
        Object companion = WorkSpecRecord.companion;
        String uuid = this.key.toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
        // The spec starts with the new id as a string and the worker class name; the other listed
        // fields are null, zero or false.
        this.state = new WorkSpecRecord(uuid, null, cls.getName(), null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L,
                0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
        String[] strArr = {cls.getName()};
        // mapCapacity(1) sizes the set for a single element, the worker class name.
        int capacity = MapsKt.mapCapacity(1);
        LinkedHashSet linkedHashSet = new LinkedHashSet(capacity);
        ArraysKt.toCollection(strArr, linkedHashSet);
        this.owner = linkedHashSet;
    }

    /**
     * Member-annotation role: owner is the storage helper, key the member signature, and state the
     * list that visitAnnotation fills.
     */
    public WorkerBase(ViewCompatHelper viewCompatHelper, StatusLambda statusLambda) {
        this.kind = 0;
        this.owner = viewCompatHelper;
        this.key = statusLambda;
        this.state = new ArrayList();
    }

    /**
     * Does nothing for a null view or an empty string. A string that Color.parseColor rejects
     * leaves the background unchanged.
     */
    public static void applyBackgroundColor(View view, String str) {
        if (view != null && !TextUtils.isEmpty(str)) {
            try {
                view.setBackgroundColor(Color.parseColor(str));
            } catch (IllegalArgumentException e5) {
                e5.toString();
            }
        }
    }

    /**
     * A background color that fails to parse skips the tint, but the label text and text color are
     * still applied.
     */
    public static void styleButton(Button button, ButtonStyle buttonStyle) {
        String str = buttonStyle.label.textColor;
        String str2 = buttonStyle.backgroundColor;
        try {
            Drawable background = button.getBackground();
            DrawableTint.setTint(background, Color.parseColor(str2));
            button.setBackground(background);
        } catch (IllegalArgumentException e5) {
            e5.toString();
        }
        button.setText(buttonStyle.label.text);
        button.setTextColor(Color.parseColor(str));
    }

    /**
     * Annotations on the member go into the state list, which visitEnd later stores under the
     * signature.
     */
    @Override
    public AnnotationVisitor visitAnnotation(ClassIdentifier classId, BinarySource source) {
        return ((AnnotationLoader) ((ViewCompatHelper) this.owner).loader).loadAnnotation(classId, source,
                (ArrayList) this.state);
    }

    // Hands out the shared statement once; while it is in use, callers get a freshly compiled one.
    public CompiledStatement acquireStatement() {
        ((AppDatabase) this.key).assertNotMainThread();
        // For example, the first caller sets the flag and gets the lazy statement. A second caller
        // before releaseStatement gets a new one from prepareStatement, and releasing that one
        // leaves the flag set.
        if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
            return (CompiledStatement) ((Lazy) this.owner).getValue();
        }
        return prepareStatement();
    }

    public ConfirmDialogFragment build() {
        int size;
        ConfirmDialogFragment createRequest = createRequest();
        WorkConstraints constraints = ((WorkSpecRecord) this.state).constraints;
        // Any content URI trigger, or a battery, charging or idle requirement, counts as a
        // constraint that expedited work cannot carry.
        boolean z4 = !((Collection) constraints.contentUriTriggers).isEmpty();
        if (z4 || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle) {
            size = 1;
        } else {
            size = 0;
        }
        WorkSpecRecord workSpec = (WorkSpecRecord) this.state;
        // An expedited spec fails with IllegalArgumentException if it has such a constraint or a
        // positive initial delay.
        if (workSpec.expedited) {
            if (size != 0) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints".toString());
            } else if (workSpec.initialDelay > 0) {
                throw new IllegalArgumentException("Expedited jobs cannot be delayed".toString());
            }
        }
        // After the request is created, the builder takes a new random id and a copy of the spec
        // under that id, built with new WorkData and WorkConstraints objects from the old ones. A
        // further build therefore yields a request with a different id.
        UUID randomUUID = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
        this.key = randomUUID;
        Object specCompanion = WorkSpecRecord.companion;
        WorkSpecRecord other = (WorkSpecRecord) this.state;
        Intrinsics.checkNotNullParameter(other, "other");
        Object dataCompanion = WorkData.companion;
        Object constraintsCompanion = WorkConstraints.companion;
        this.state = new WorkSpecRecord(randomUUID.toString(), other.state, other.workerClassName,
                other.inputMergerClassName, new WorkData(other.input), new WorkData(other.output), other.initialDelay,
                other.intervalDuration, other.flexDuration, new WorkConstraints(other.constraints),
                other.runAttemptCount, other.backoffPolicy, other.backoffDelayDuration, other.lastEnqueueTime,
                other.minimumRetentionDuration, other.scheduleRequestedAt, other.expedited, other.outOfQuotaPolicy,
                other.periodCount, other.nextScheduleTimeOverride, other.nextScheduleTimeOverrideGeneration,
                other.stopReason, 524288);
        return createRequest;
    }

    public PendingTask callAsync(Executor executor, Callable callable, CancelToken cancelToken) {
        boolean z4;
        // The counter in state must be above zero, or Preconditions throws IllegalStateException.
        if (((AtomicInteger) this.state).get() > 0) {
            z4 = true;
        } else {
            z4 = false;
        }
        Preconditions.checkState(z4);
        // A token whose task is already complete yields an already-cancelled task, and the
        // callable never runs.
        if (((CancelTokenImpl) cancelToken).task.isComplete()) {
            PendingTask pendingTask = new PendingTask();
            pendingTask.cancel();
            return pendingTask;
        }
        MenuClickListener menuClickListener = new MenuClickListener(1);
        TaskSource taskSource = new TaskSource((CancelTokenImpl) menuClickListener.cancellationToken);
        LoadingLayoutBinding loadingLayoutBinding = new LoadingLayoutBinding(executor, cancelToken, menuClickListener, taskSource);
        // The runner and the binding receive the same cancellation listener and task source. The
        // queue executes the runner with the binding, and the caller gets that source's task.
        CallableRunner callableRunner = new CallableRunner(this, cancelToken, menuClickListener, callable, taskSource);
        ((TaskQueue) this.key).execute(callableRunner, loadingLayoutBinding);
        return taskSource.task;
    }

    /**
     * Checks that the call is not on the main thread or inside a suspending transaction, then
     * compiles getSqlQuery on the writable database; each call compiles a new statement.
     */
    public CompiledStatement prepareStatement() {
        String sqlQuery = getSqlQuery();
        AppDatabase appDatabase = (AppDatabase) this.key;
        appDatabase.getClass();
        appDatabase.assertNotMainThread();
        appDatabase.assertNotSuspendingTransaction();
        return appDatabase.getOpenHelper().getWritableDatabase().compileStatement(sqlQuery);
    }

    @Override
    public void visitEnd() {
        Collection collection = (ArrayList) this.state;
        // A member with no annotations leaves no entry, and a non-empty list replaces any earlier
        // one for the same signature.
        if (!collection.isEmpty()) {
            ((HashMap) ((ViewCompatHelper) this.owner).memberAnnotations).put((StatusLambda) this.key, collection);
        }
    }

    public abstract String getSqlQuery();

    public abstract QualifiedName getTargetId();

    /**
     * Meaningful only for kind 2, where state holds the dialog host.
     */
    public DialogHost getHost() {
        return (DialogHost) this.state;
    }

    public abstract ConfirmDialogFragment createRequest();

    public abstract View createView();

    public View.OnClickListener createClickListener() {
        return null;
    }

    public abstract ImageView createImageView();

    public abstract ViewGroup createContainer();

    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(HashMap map, OverlayOptions options);

    public abstract void initialize() throws MlKitException;

    public abstract void release();

    public void releaseStatement(CompiledStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Only the shared statement clears the busy flag; statements from prepareStatement change
        // nothing. The comparison creates the lazy statement if it did not exist yet.
        if (statement == ((Lazy) this.owner).getValue()) {
            ((AtomicBoolean) this.state).set(false);
        }
    }

    public abstract Object process(InputPayload payload);

    @Override
    public String toString() {
        // Kind 4 prints the simple class name and target id, such as "Foo: bar"; every other kind
        // uses Object's form.
        switch (this.kind) {
            case 4:
                return getClass().getSimpleName() + ": " + getTargetId();
            default:
                return super.toString();
        }
    }
}
