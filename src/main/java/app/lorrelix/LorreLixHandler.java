/*
 * A function object whose kind picks one of three reactions for the plan-purchase activity. Kind 0
 * closes the activity. Kind 1 stores the billing product list on the view model and publishes the
 * formatted one-time prices of the MINIMUM_31_D, LITE_31_D and FULL_31_D plans. Any other kind
 * handles a billing event: a reconnect request reconnects, a connection queries products and then
 * purchases, and the two failure events show the same dialog and report to analytics and
 * Crashlytics. The activity's billingViewModel must be set before reconnect or connected events
 * arrive.
 */
package app.lorrelix;

import kotlin.Unit;

import app.billing.Connected;
import app.billing.BillingEvent;
import app.billing.BillingIdle;
import app.billing.BillingReconnect;
import app.billing.BillingStatusFailure;
import app.billing.BillingViewModel;
import app.billing.PurchaseFailure;

import app.dispatch5.TaggedHandler;

import analytics.AnalyticsHub;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.ui.lorrelix.LorreLixActivity;

import java.util.Iterator;
import java.util.List;

import app.listeners.IndexedKeys;

public final class LorreLixHandler extends Lambda<Object> implements Function1<Object, Object> {
   public final int kind;
   public final LorreLixActivity activity;

   public LorreLixHandler(LorreLixActivity activity, int kind) {
	  super(1);
	  this.kind = kind;
	  this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
	  // noValue starts null; case 1 reuses it for the full price, and the default case uses it as
	  // the missing debug message.
	  String noValue = null;
	  LorreLixActivity activity = this.activity;
	  switch (this.kind) {
		 case 0:
			activity.finish();
			return Unit.INSTANCE;
		 case 1: {
			List productDetailsList = (List)arg;
			Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
			LorreLixFragment viewModel = (LorreLixFragment)activity.getViewModel();
			// The list is stored before the price lookups, so it is kept even when no plan
			// matches.
			viewModel.productDetails = productDetailsList;
			Iterable products = (Iterable)productDetailsList;

			// price of the minimum plan
			MutableLiveData minimumPriceData = viewModel.minimumPriceData;
			// Each lookup takes the first product whose id equals the plan's Google Play SKU; with
			// no match the LiveData gets null, so an empty list sets all three prices to null.
			Iterator minimumIterator = products.iterator();
			Object minimumMatch;
			while(true) {
			   if (!minimumIterator.hasNext()) {
				  minimumMatch = null;
				  break;
			   }

			   minimumMatch = minimumIterator.next();
			   if (Intrinsics.areEqual(((ProductDetails)minimumMatch).getProductId(), SubscriptionPlan.MINIMUM_31_D.getGooglePlaySku())) {
				  break;
			   }
			}

			ProductDetails minimum = (ProductDetails)minimumMatch;
			ProductDetails.OneTimePurchaseOfferDetails minimumOffer;
			String minimumPrice;
			// Only the one-time purchase offer is read; a product without one yields a null price.
			if (minimum != null && (minimumOffer = minimum.getOneTimePurchaseOfferDetails()) != null) {
			   minimumPrice = minimumOffer.getFormattedPrice();
			} else {
			   minimumPrice = null;
			}

			minimumPriceData.setValue(minimumPrice);

			// price of the lite plan
			MutableLiveData litePriceData = viewModel.litePriceData;
			Iterator liteIterator = products.iterator();
			Object liteMatch;
			while(true) {
			   if (!liteIterator.hasNext()) {
				  liteMatch = null;
				  break;
			   }

			   liteMatch = liteIterator.next();
			   if (Intrinsics.areEqual(((ProductDetails)liteMatch).getProductId(), SubscriptionPlan.LITE_31_D.getGooglePlaySku())) {
				  break;
			   }
			}

			ProductDetails lite = (ProductDetails)liteMatch;
			ProductDetails.OneTimePurchaseOfferDetails liteOffer;
			String litePrice;
			if (lite != null && (liteOffer = lite.getOneTimePurchaseOfferDetails()) != null) {
			   litePrice = liteOffer.getFormattedPrice();
			} else {
			   litePrice = null;
			}

			litePriceData.setValue(litePrice);

			// price of the full plan
			MutableLiveData fullPriceData = viewModel.fullPriceData;
			Iterator fullIterator = products.iterator();
			Object fullMatch;
			while(true) {
			   if (!fullIterator.hasNext()) {
				  fullMatch = null;
				  break;
			   }

			   fullMatch = fullIterator.next();
			   if (Intrinsics.areEqual(((ProductDetails)fullMatch).getProductId(), SubscriptionPlan.FULL_31_D.getGooglePlaySku())) {
				  break;
			   }
			}

			ProductDetails full = (ProductDetails)fullMatch;
			// This is the same lookup as above, written with nested checks, and its result lands
			// in noValue.
			if (full != null) {
			   ProductDetails.OneTimePurchaseOfferDetails fullOffer = full.getOneTimePurchaseOfferDetails();
			   if (fullOffer != null) {
				  noValue = fullOffer.getFormattedPrice();
			   }
			}

			fullPriceData.setValue(noValue);
			return Unit.INSTANCE;
		 }
		 default: {
			// Events are told apart by type; BillingIdle and any type not listed leave the screen
			// unchanged.
			BillingEvent event = (BillingEvent)arg;
			if (event instanceof BillingReconnect) {
			   BillingViewModel billingViewModel = activity.billingViewModel;
			   if (billingViewModel != null) {
				  // This throws an uninitialized-property exception if billingViewModel was never
				  // set.
				  billingViewModel.reconnect();
			   } else {
				  Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
				  throw null;
			   }
			} else if (event instanceof Connected) {
			   BillingViewModel billingViewModel = activity.billingViewModel;
			   if (billingViewModel != null) {
				  // Products are queried before purchases, and billingViewModel is read again and
				  // checked before the second call.
				  billingViewModel.queryProducts();
				  billingViewModel = activity.billingViewModel;
				  if (billingViewModel != null) {
					 billingViewModel.queryPurchases();
				  } else {
					 Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
					 throw null;
				  }
			   } else {
				  Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
				  throw null;
			   }
			} else if (event instanceof BillingStatusFailure) {
			   String title = activity.getString(2131886381);
			   Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
			   String message = activity.getString(2131886335);
			   Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
			   String buttonText = activity.getString(2131886671);
			   Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
			   // Both failure types show the same dialog built from three resource strings.
			   LorreLixActivity.showRegisterDialog(activity, title, message, buttonText);
			   BillingStatusFailure failure = (BillingStatusFailure)event;
			   String origin = failure.origin;
			   TaggedHandler logger = AnalyticsHub.logger;
			   BillingResult result = failure.details;
			   if (result != null) {
				  String debugMessage = result.getDebugMessage();
			   }

			   // An empty argument array is logged, then the response code and debug message go
			   // into the Crashlytics log; with null details the line reads ResponseCode=null,
			   // DebugMessage=null.
			   Object[] logArgs = new Object[0];
			   logger.getClass();
			   TaggedHandler.logInfo(logArgs);
			   FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			   Integer responseCode = result != null ? Integer.valueOf(result.getResponseCode()) : null;
			   String debugMessage = result != null ? result.getDebugMessage() : noValue;
			   crashlytics.log("ResponseCode=" + responseCode + ", DebugMessage=" + debugMessage);
			   // A Throwable naming the origin is recorded as a non-fatal report, which carries
			   // the log line written just before it.
			   FirebaseCrashlytics.getInstance().recordException(new Throwable(IndexedKeys.concat("Billing Status Error in ", origin)));
			} else if (event instanceof PurchaseFailure) {
			   String title = activity.getString(2131886381);
			   Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
			   String message = activity.getString(2131886335);
			   Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
			   String buttonText = activity.getString(2131886671);
			   Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
			   LorreLixActivity.showRegisterDialog(activity, title, message, buttonText);
			   Object[] logArgs = new Object[1];
			   PurchaseFailure failure = (PurchaseFailure)event;
			   String origin = failure.origin;
			   TaggedHandler logger = AnalyticsHub.logger;
			   app.billing.PurchaseResult response = failure.response;
			   // The purchase result's field b is logged, and both a and b go into the Crashlytics
			   // line before the origin is recorded.
			   logArgs[0] = response.b;
			   logger.getClass();
			   TaggedHandler.logInfo(logArgs);
			   FirebaseCrashlytics.getInstance().log("ResponseCode=" + response.a + ", purchaseToken=" + response.b);
			   FirebaseCrashlytics.getInstance().recordException(new Throwable(IndexedKeys.concat("Billing Status Error in ", origin)));
			} else if (event instanceof BillingIdle) {
			   // nothing to do while idle
			}

			return Unit.INSTANCE;
		 }
	  }
   }
}
