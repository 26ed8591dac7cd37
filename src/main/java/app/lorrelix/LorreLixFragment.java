/*
 * Holds the plan screen's state, which is LiveData for the billing state and the three plan
 * prices, the product list and a progress dialog, and sends a subscription request for a chosen
 * plan code. subscribePlan shows the progress dialog, builds a map of three request parts and runs
 * the request on the IO scheduler. Results are observed on the main thread, and both success and
 * error go to one InputHost callback. fragmentManager must be assigned before any plan is chosen.
 */
package app.lorrelix;

import app.dialog.ProgressDialogFragment;

import inventory.sync.ConsumerAdapter;
import inventory.sync.CysaVelLoader;
import inventory.sync.ResponseErrorHandler;

import api.ApiClient;
import api.ApiRequestHelper;

import app.ui.compose.ValueUtil;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;

import app.ui.BaseViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import host.InputHost;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class LorreLixFragment extends BaseViewModel {
   /**
    * Its disposables collection receives each subscription observer created in subscribePlan.
    */
   public final CysaVelLoader repository = new CysaVelLoader(this.subscriptions, 1);
   public final MutableLiveData billingState = new MutableLiveData();
   public final MutableLiveData minimumPriceData = new MutableLiveData();
   public final MutableLiveData litePriceData = new MutableLiveData();
   public final MutableLiveData fullPriceData = new MutableLiveData();
   /**
    * This must be set before subscribePlan, which otherwise throws an uninitialized-property
    * exception.
    */
   public FragmentManager fragmentManager;
   public ProgressDialogFragment progressDialog;
   /**
    * LorreLixHandler kind 1 fills this with the billing product list.
    */
   public List productDetails;

   public final void onTrialClicked(View view) {
	  Intrinsics.checkNotNullParameter(view, "view");
	  // Subscribes to the minimum trial plan's code, then logs an analytics event.
	  this.subscribePlan(view, SubscriptionPlan.MINIMUM_TRIAL.getCode());
	  InventoryManagerApplication.instance.logGeneralEvent("サインアップ直後の無料お試し選択", "お試しミニマムプラン");
   }

   /** A plan card of the plan screen was tapped: the minimum plan's free trial, as onTrialClicked. */
   public final void onClickSelectPlan(View view) {
	  onTrialClicked(view);
   }

   /** Subscribes the plan with the given code (the screen's lite trial card). */
   public final void selectPlan(View view, String code) {
	  subscribePlan(view, code);
   }

   public final void subscribePlan(View view, String code) {
	  // A new progress dialog is made on each call and stored, replacing the reference to any
	  // earlier one.
	  ProgressDialogFragment dialog = this.progressDialog = ProgressDialogFragment.newInstance(2131887284, false);
	  FragmentManager fragmentManager = this.fragmentManager;
	  if (fragmentManager == null) {
		 Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
		 throw null;
	  } else {
		 dialog.show(fragmentManager, "I8.F");
		 InputHost callback = new InputHost(this, view, false, 21);
		 CysaVelLoader repository = this.repository;
		 repository.getClass();
		 Intrinsics.checkNotNullParameter(code, "code");
		 // The three form parts are the plan code, a purchasing way of Android, and the token.
		 HashMap<String, RequestBody> parts = new HashMap<>(2);
		 parts.put("subscription[plan_code]", ApiRequestHelper.toRequestBody(code));
		 parts.put("subscription[purchasing_way]", ApiRequestHelper.toRequestBody("Android"));
		 parts.put("subscription[token]", ApiRequestHelper.toRequestBody(""));
		 // The network call runs on the IO scheduler; observeOn below moves the callbacks to the
		 // main thread.
		 Single request = ApiClient.create("").createSubscription(parts).subscribeOn(Schedulers.io());
		 Scheduler scheduler = AndroidSchedulers.mainThread();
		 // Success and error each reach the same callback through a ResponseErrorHandler of kind 0
		 // or 1, wrapped as ConsumerAdapter kind 1 or 2.
		 ResponseErrorHandler successHandler = new ResponseErrorHandler(callback, 0);
		 ConsumerAdapter onSuccess = new ConsumerAdapter(successHandler, 1);
		 ResponseErrorHandler errorHandler = new ResponseErrorHandler(callback, 1);
		 ConsumerAdapter onError = new ConsumerAdapter(errorHandler, 2);
		 ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
		 // A NullPointerException from subscribe passes through unchanged; any other throwable is
		 // rethrown as a NullPointerException carrying it as the cause.
		 try {
			request.observeOn(scheduler).subscribe(observer);
		 } catch (NullPointerException e) {
			throw e;
		 } catch (Throwable e) {
			throw ValueUtil.nullPointerWithCause(e, "subscribeActual failed", e);
		 }

		 // keep the subscription so it is disposed with the view model
		 repository.disposables.add(observer);
	  }
   }
}
