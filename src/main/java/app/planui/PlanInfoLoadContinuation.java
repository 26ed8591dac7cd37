/*
 * Coroutine body that refreshes PlanInfoViewModel from the account manager and user session.
 * invoke builds a fresh instance through create, runs invokeSuspend straight away and returns
 * Unit; the Boolean argument is not kept. invokeSuspend has no suspension point. In one call it
 * passes false to busy, then passes the plan name resource id, the expiration value and three plan
 * flags to the model's holders.
 */
package app.planui;

import app.binding.AccountManager;
import app.binding.UserSession;

import androidx.lifecycle.I_2;

import base.Unit;

import com.norvirix.twics.inventorymanager.model.BasePlan;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoViewModel;

import coroutine.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import camera.detect.ChoreographerLoop;

import suspending.SuspendLambda;

public final class PlanInfoLoadContinuation extends SuspendLambda implements Function2 {
    public final PlanInfoViewModel model;

    public PlanInfoLoadContinuation(PlanInfoViewModel planInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = planInfoViewModel;
    }

    /**
     * Gives each run a new instance bound to the same model.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanInfoLoadContinuation(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        PlanInfoLoadContinuation continuation = (PlanInfoLoadContinuation) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChoreographerLoop.throwOnFailure(obj);
        PlanInfoViewModel planInfoViewModel = this.model;
        planInfoViewModel.busy.k(Boolean.FALSE);
        I_2 planName = planInfoViewModel.planName;
        AccountManager accountManager = planInfoViewModel.dependencies;
        // The session is loaded with the account manager's context before each read of it, here
        // and again for the expiration.
        UserSession.ensureLoaded(accountManager.context);
        UserSession session = UserSession.INSTANCE;
        int planNameResId = session.getCurrentSubscription().getPlanNameResId();
        planName.i(new Integer(planNameResId));
        // For a FREE subscription -1 is stored and status is never read; other plans store
        // status.getGetExpirationDate.
        I_2 expirationDate = planInfoViewModel.expirationDate;
        UserSession.ensureLoaded(accountManager.context);
        // The free plan has no expiration date.
        long expiration = session.getCurrentSubscription() == SubscriptionPlan.FREE ? -1L : session.status.getGetExpirationDate();
        expirationDate.i(new Long(expiration));
        // getBasePlan is compared twice, so a plan that is neither PRO nor FREE gives false to
        // both flags.
        planInfoViewModel.isProPlan.i(accountManager.getBasePlan() == BasePlan.PRO);
        planInfoViewModel.isFreePlan.i(accountManager.getBasePlan() == BasePlan.FREE);
        // isSubscribed follows hasAdminAuthority, not the plan type.
        planInfoViewModel.isSubscribed.i(accountManager.hasAdminAuthority());
        return Unit.INSTANCE;
    }
}
