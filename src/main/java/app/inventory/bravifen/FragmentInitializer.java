package app.inventory.bravifen;

import androidx.fragment.app.d_2;

import D2.a_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine that attaches two headless fragments to the activity's fragment manager.
 */
public final class FragmentInitializer extends SuspendLambda implements Function2 {

    public final BraviFenActivity activity;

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
        FragmentInitializer fragmentInitializer = (FragmentInitializer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs right away and never suspends, so invoke always returns Unit.
        fragmentInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        d_2 supportFragmentManager = this.activity.s0();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // Attach each headless fragment once, unless the state is already saved
        if (((T8.f_2) supportFragmentManager.B("T8.f")) == null && !supportFragmentManager.H) {
            a_2 fragmentTransaction = new a_2(supportFragmentManager);
            fragmentTransaction.g(0, new T8.f_2(), "T8.f", 1);
            // The commit is asynchronous and keeps state loss disallowed.
            fragmentTransaction.e(false);
        }
        if (((T8.h_2) supportFragmentManager.B("T8.h")) == null && !supportFragmentManager.H) {
            a_2 fragmentTransaction2 = new a_2(supportFragmentManager);
            fragmentTransaction2.g(0, new T8.h_2(), "T8.h", 1);
            fragmentTransaction2.e(false);
        }
        return Unit.INSTANCE;
    }
}
