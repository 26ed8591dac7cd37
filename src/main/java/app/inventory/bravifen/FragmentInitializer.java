/*
 * Coroutine body that attaches two headless fragments to the activity's support fragment manager:
 * a DeviceScanner under tag T8.f and a Sh3000AwpScaleFragment under tag T8.h. create builds a
 * fresh instance bound to the same activity for each launch. invoke runs it straight through, and
 * invokeSuspend does the work without ever suspending. The tag lookups keep repeated launches from
 * adding duplicates.
 */
package app.inventory.bravifen;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BraviFenActivity activity;

    /**
     * Arity 2 matches the Function2 shape of a coroutine block that takes a scope and a
     * continuation.
     */
    public FragmentInitializer(BraviFenActivity braviFenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = braviFenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FragmentInitializer(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not used. The body runs synchronously and its result is
        // dropped in favor of Unit.
        FragmentInitializer fragmentInitializer = (FragmentInitializer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fragmentInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any fragment work
        // happens.
        ResultKt.throwOnFailure(obj);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // Attach each headless fragment once, unless the state is already saved
        if (((app.weightscale.DeviceScanner) supportFragmentManager.findFragmentByTag("T8.f")) == null && !supportFragmentManager.isStateSaved()) {
            // Committing after the manager has saved its state throws IllegalStateException, hence
            // the isStateSaved guard. In that case nothing is added, and no retry is made here.
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(new app.weightscale.DeviceScanner(), "T8.f");
            // commit is asynchronous, so the new fragment may not be findable by its tag until the
            // transaction has run.
            fragmentTransaction.commit();
        }
        // This check is independent of the first one. If only one tag already exists, only the
        // other fragment is added, each in its own transaction.
        if (((app.weightscale.Sh3000AwpScaleFragment) supportFragmentManager.findFragmentByTag("T8.h")) == null && !supportFragmentManager.isStateSaved()) {
            FragmentTransaction fragmentTransaction2 = supportFragmentManager.beginTransaction();
            fragmentTransaction2.add(new app.weightscale.Sh3000AwpScaleFragment(), "T8.h");
            fragmentTransaction2.commit();
        }
        // Returning Unit rather than COROUTINE_SUSPENDED means the coroutine finishes in this
        // single call.
        return Unit.INSTANCE;
    }
}
