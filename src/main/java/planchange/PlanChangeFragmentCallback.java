/*
 * Routes the plan change fragment's callbacks through one function object, with kind picking the
 * branch at construction. Kinds 0 and 1 write toolbar text and kind 2 reacts to billing events.
 * Kind 3 stores the fetched product list and publishes two formatted prices, and kinds 4 and 5
 * drive the confirmation step and the progress dialog. The remaining kinds turn button taps into
 * plan or product choices. Branches that need an unset lateinit property of the fragment or its
 * view model throw UninitializedPropertyAccessException, and each branch that completes returns
 * Unit.
 */
package planchange;

import dialog.ConfirmDialogBuilder;

import kotlin.Unit;

import analytics.AnalyticsHub;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import dialog.AppDialog;

import app.dispatch5.TaggedHandler;

import store.ConfirmAction;

import com.android.billingclient.api.ProductDetails;

import store.PricingInfo;

import app.billing2.ResponseDetails;

import app.billing.BillingEvent;

import app.billing.BillingViewModel;

import app.billing.PurchaseCancelled;

import app.billing.PurchaseCompleted;

import app.billing.PurchaseError;

import app.billing.PurchaseFailure;

import app.billing.PurchaseStarted;

import app.databinding.BraviFenToolbarBinding;

import androidx.fragment.app.d_2;

import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.model.BasePlan;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;

import java.util.Iterator;
import java.util.List;

public final class PlanChangeFragmentCallback extends Lambda implements Function1 {
    public final PlanChangeFragment2 fragment;
    /**
     * Values 0 to 9 select their own branch; any other value, negatives included, falls to the
     * free trial button branch.
     */
    public final int kind;

    public PlanChangeFragmentCallback(PlanChangeFragment2 planChangeFragment2, int i) {
        super(1);
        this.kind = i;
        this.fragment = planChangeFragment2;
    }

    /**
     * The argument must be a String for kinds 0 and 1, a BillingEvent for 2, a List for 3, a
     * Boolean for 4 and 5, and a MaterialButton otherwise, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p0) {
        Unit unit2 = Unit.INSTANCE;
        final PlanChangeFragment2 planChangeFragment2 = this.fragment;
        switch (this.kind) {
            case 0:
                BraviFenToolbarBinding binding = planChangeFragment2.baseToolbarBinding;
                if (binding == null) {
                    // The binding is read on each call, so text that arrives before the view is
                    // bound throws instead of being dropped.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.primaryText).setText((String) p0);
                return unit2;
            case 1:
                BraviFenToolbarBinding binding2 = planChangeFragment2.baseToolbarBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding2.secondaryText).setText((String) p0);
                return unit2;
            case 2:
                BillingEvent billingEvent = (BillingEvent) p0;
                // The event types are tested in order and each event matches at most one branch;
                // any other BillingEvent subtype passes with no effect.
                boolean z = billingEvent instanceof PurchaseStarted;
                if (z) {
                    BillingViewModel billingViewModel = planChangeFragment2.billingViewModel;
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.onPurchaseStarted();
                } else if (billingEvent instanceof PurchaseCompleted) {
                    BillingViewModel billingViewModel2 = planChangeFragment2.billingViewModel;
                    if (billingViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    // onPurchaseCompleted runs before afterPurchaseCompleted, and the billing view
                    // model is re-read and re-checked before each call.
                    billingViewModel2.onPurchaseCompleted();
                    BillingViewModel billingViewModel3 = planChangeFragment2.billingViewModel;
                    if (billingViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel3.afterPurchaseCompleted();
                } else if (billingEvent instanceof PurchaseError) {
                    // Shows a long toast (duration 1) using the same string resource as the
                    // failure branch; the context comes from E0() here and from I() in the failure
                    // branch.
                    Toast.makeText(planChangeFragment2.E0(), planChangeFragment2.getString(2131886335), 1).show();
                    PurchaseError purchaseError = (PurchaseError) billingEvent;
                    ResponseDetails responseDetails = purchaseError.result;
                    // Defaults used when the error carries no response details: code -1 and a
                    // fixed message.
                    int i = -1;
                    String message = "Billing Result is null";
                    if (responseDetails != null) {
                        i = responseDetails.responseCode;
                        String debugMessage = responseDetails.debugMessage;
                        // Throws if a present result has a null debug message.
                        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
                        message = debugMessage;
                    }
                    AnalyticsHub.logger.getClass();
                    TaggedHandler.logInfo(new Object[0]);
                    // The breadcrumb log comes before recordException, which records a non-fatal
                    // Throwable naming the event's source.
                    FirebaseCrashlytics.getInstance().log("ResponseCode=" + i + ", DebugMessage=" + message);
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("Billing Status Error in " + purchaseError.source));
                    AppDialog appDialog = planChangeFragment2.progressDialog;
                    // The progress dialog may be absent, so dismissal is skipped when it is null.
                    if (appDialog != null) {
                        appDialog.dismiss(false, false);
                    }
                } else if (billingEvent instanceof PurchaseFailure) {
                    Toast.makeText(planChangeFragment2.I(), planChangeFragment2.getString(2131886335), 1).show();
                    TaggedHandler taggedHandler = AnalyticsHub.logger;
                    PurchaseFailure purchaseFailure = (PurchaseFailure) billingEvent;
                    // Logs the purchase token and response code from the failure details instead
                    // of from a billing result.
                    String purchaseToken = purchaseFailure.details.purchaseToken;
                    taggedHandler.getClass();
                    TaggedHandler.logInfo(new Object[]{purchaseToken});
                    FirebaseCrashlytics.getInstance().log("ResponseCode=" + purchaseFailure.details.responseCode + ", purchaseToken=" + purchaseFailure.details.purchaseToken);
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("Billing Status Error in " + purchaseFailure.source));
                    AppDialog appDialog2 = planChangeFragment2.progressDialog;
                    if (appDialog2 != null) {
                        appDialog2.dismiss(false, false);
                    }
                } else if (billingEvent instanceof PurchaseCancelled) {
                    // Cancellation uses its own string resource and skips crash reporting; it only
                    // closes the progress dialog.
                    Toast.makeText(planChangeFragment2.E0(), planChangeFragment2.getString(2131886348), 1).show();
                    AppDialog appDialog3 = planChangeFragment2.progressDialog;
                    if (appDialog3 != null) {
                        appDialog3.dismiss(false, false);
                    }
                }
                return unit2;
            case 3:
                List products = (List) p0;
                // Throws if the product list is null.
                Intrinsics.checkNotNullParameter(products, "skusList");
                // Closes the progress dialog only when loading has already started; case 5
                // dismisses it from the other side once hasPlans() reports true.
                if (planChangeFragment2.hasStarted) {
                    AppDialog appDialog4 = planChangeFragment2.progressDialog;
                    if (appDialog4 != null) {
                        appDialog4.dismiss(false, false);
                    }
                }
                PlanChangeViewModel planChangeViewModel = planChangeFragment2.viewModel;
                if (planChangeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The whole list is stored before any price is published.
                planChangeViewModel.productDetailsList = products;
                MutableLiveData mutableLiveData = planChangeViewModel.productsState;
                // Takes the first product whose id equals the MINIMUM_31_D sku; later matches are
                // ignored.
                Iterator it = products.iterator();
                Object minimumProduct = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((ProductDetails) next).productId, SubscriptionPlan.MINIMUM_31_D.getGooglePlaySku())) {
                        minimumProduct = next;
                        break;
                    }
                }
                ProductDetails productDetails = (ProductDetails) minimumProduct;
                // Stays null when no product matches or it has no pricing info, and that null is
                // published as is.
                String str = null;
                if (productDetails != null) {
                    PricingInfo pricingInfo = productDetails.getPricingInfo();
                    if (pricingInfo != null) {
                        str = pricingInfo.formattedPrice;
                    }
                }
                // productsState receives the MINIMUM_31_D product's formatted price.
                mutableLiveData.k(str);
                // productsError receives the LITE_31_D product's formatted price, found the same
                // way.
                MutableLiveData mutableLiveData2 = planChangeViewModel.productsError;
                Iterator it2 = products.iterator();
                Object liteProduct = null;
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (Intrinsics.areEqual(((ProductDetails) next2).productId, SubscriptionPlan.LITE_31_D.getGooglePlaySku())) {
                        liteProduct = next2;
                        break;
                    }
                }
                ProductDetails productDetails2 = (ProductDetails) liteProduct;
                String str2 = null;
                if (productDetails2 != null) {
                    PricingInfo pricingInfo2 = productDetails2.getPricingInfo();
                    if (pricingInfo2 != null) {
                        str2 = pricingInfo2.formattedPrice;
                    }
                }
                mutableLiveData2.k(str2);
                return unit2;
            case 4:
                // Acts only on an exact TRUE; false or null change nothing, showPurchaseDialog
                // included.
                if (Intrinsics.areEqual((Boolean) p0, Boolean.TRUE)) {
                    PlanChangeViewModel planChangeViewModel2 = planChangeFragment2.viewModel;
                    if (planChangeViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // With a product already chosen, a user on the FREE base plan goes straight to
                    // the confirm screen, while any other user first sees a confirmation dialog.
                    if (planChangeViewModel2.selectedProductDetails != null) {
                        if (planChangeFragment2.getAccountManager().getBasePlan() == BasePlan.FREE) {
                            PlanChangeViewModel confirmViewModel = planChangeFragment2.viewModel;
                            if (confirmViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            confirmViewModel.setScreen(PlanChangeEvent.PlanConfirm);
                        } else {
                            PlanChangeViewModel dialogViewModel = planChangeFragment2.viewModel;
                            if (dialogViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            SubscriptionPlan selectedPlan = dialogViewModel.getSelectedPlan();
                            // Without a selected plan no dialog is shown, but the flag below is
                            // still reset.
                            if (selectedPlan != null) {
                                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                                d_2 fragmentManager = planChangeFragment2.H();
                                String simpleName = PlanChangeFragment2.class.getSimpleName();
                                String title = planChangeFragment2.getString(2131886735);
                                // The message embeds the selected plan's name, read from its
                                // string resource, as its single format argument.
                                String message2 = planChangeFragment2.W(new Object[]{planChangeFragment2.getString(selectedPlan.getPlanNameResId())}, 2131887195);
                                String string = planChangeFragment2.getString(2131886869);
                                String string2 = planChangeFragment2.getString(2131886240);
                                ConfirmAction confirmAction = new ConfirmAction(planChangeFragment2, 29);
                                // Throws before show if the fragment manager or the title is null.
                                Intrinsics.checkNotNull(fragmentManager);
                                Intrinsics.checkNotNull(title);
                                ConfirmDialogBuilder.show(confirmDialogBuilder, fragmentManager, simpleName, null, title, message2, confirmAction, string, string2, 0, null, false, null, null, null, false, 65284);
                            }
                        }
                    } else if (planChangeViewModel2.selectedPlan != null && planChangeFragment2.resumed) {
                        // Clearing resumed before changing screens keeps a repeated TRUE from
                        // opening the confirm screen a second time.
                        planChangeFragment2.resumed = false;
                        planChangeViewModel2.setScreen(PlanChangeEvent.PlanConfirm);
                    }
                    PlanChangeViewModel currentViewModel = planChangeFragment2.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Resets the trigger to false after any TRUE, whichever branch ran.
                    currentViewModel.showPurchaseDialog.k(Boolean.FALSE);
                }
                return unit2;
            case 5:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                // Stored so that case 3 can tell whether loading has started when products arrive.
                planChangeFragment2.hasStarted = booleanValue;
                if (booleanValue && planChangeFragment2.hasPlans()) {
                    AppDialog appDialog5 = planChangeFragment2.progressDialog;
                    if (appDialog5 != null) {
                        appDialog5.dismiss(false, false);
                    }
                }
                return unit2;
            case 6:
                // The button is only null-checked; its identity plays no part in the choice.
                MaterialButton it3 = (MaterialButton) p0;
                Intrinsics.checkNotNullParameter(it3, "it");
                PlanChangeViewModel planChangeViewModel3 = planChangeFragment2.viewModel;
                if (planChangeViewModel3 != null) {
                    // The 31-day buttons select a product for the plan, while the trial buttons
                    // call selectPlan directly.
                    planChangeViewModel3.selectProductForPlan(SubscriptionPlan.MINIMUM_31_D);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 7:
                MaterialButton it4 = (MaterialButton) p0;
                Intrinsics.checkNotNullParameter(it4, "it");
                PlanChangeViewModel planChangeViewModel4 = planChangeFragment2.viewModel;
                if (planChangeViewModel4 != null) {
                    planChangeViewModel4.selectPlan(SubscriptionPlan.MINIMUM_TRIAL);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 8:
                MaterialButton it5 = (MaterialButton) p0;
                Intrinsics.checkNotNullParameter(it5, "it");
                PlanChangeViewModel planChangeViewModel5 = planChangeFragment2.viewModel;
                if (planChangeViewModel5 != null) {
                    planChangeViewModel5.selectProductForPlan(SubscriptionPlan.LITE_31_D);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 9:
                MaterialButton it6 = (MaterialButton) p0;
                Intrinsics.checkNotNullParameter(it6, "it");
                PlanChangeViewModel planChangeViewModel6 = planChangeFragment2.viewModel;
                if (planChangeViewModel6 != null) {
                    planChangeViewModel6.selectPlan(SubscriptionPlan.LITE_TRIAL);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                MaterialButton it7 = (MaterialButton) p0;
                Intrinsics.checkNotNullParameter(it7, "it");
                PlanChangeViewModel planChangeViewModel7 = planChangeFragment2.viewModel;
                if (planChangeViewModel7 != null) {
                    planChangeViewModel7.selectPlan(SubscriptionPlan.FREE_TRIAL);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
