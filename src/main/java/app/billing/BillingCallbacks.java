/*
 * Turns billing-client query results into updates on the BillingViewModel it was built with.
 * Product-detail results go to purchaseUpdates. Purchase results start a consume request for each
 * purchase and then set purchased. A non-zero response code becomes a BillingError event tagged
 * with the model's tag and the query name. Both callbacks use postValue, so they may run off the
 * main thread.
 */
package app.billing;

import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.Purchase;

import app.billing2.ConsumeRequest;
import app.billing2.ResponseDetails;
import app.coroutines.CoroutineLaunchUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class BillingCallbacks {
    public final BillingViewModel viewModel;

    public BillingCallbacks(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A zero response code is the only success path, and the list is posted as given. The view
     * model's own immediate failures arrive here with a non-zero code, so they post an error.
     */
    public void onSkuDetailsResponse(ResponseDetails billingResult,ArrayList list) {
        BillingViewModel model = this.viewModel;
        if (billingResult.responseCode == 0) {
            model.purchaseUpdates.postValue(list);
        } else {
            model.events.postValue(new BillingError(billingResult, model.tag+"#getSkuDetails"));
        }
    }

    /** The purchase's JSON as Play sent it (an empty object when it does not parse). */
    private static JSONObject purchaseJson(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (org.json.JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /**
     * Each purchase whose purchaseState (read from its JSON, 1 when absent) is not 4 gets a
     * ConsumeRequest with the JSON's token field, falling back to purchaseToken.
     * ConsumePurchaseContinuation is then launched in the view model's scope. purchased becomes
     * true after the loop, even for an empty list.
     */
    public void onPurchasesResponse(ResponseDetails result, List purchaseList) {
        BillingViewModel model = this.viewModel;
        if (result.responseCode == 0) {
            Iterator it = purchaseList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (purchaseJson(purchase).optInt("purchaseState", 1) != 4) {
                    ConsumeRequest request = new ConsumeRequest();
                    JSONObject jSONObject = purchaseJson(purchase);
                    request.purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    if (request.purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(model), null, 0, new ConsumePurchaseContinuation(model, request, null), 3);
                }
            }
            model.purchased.postValue(true);
            return;
        }
        model.events.postValue(new BillingError(result, model.tag+"#queryPurchasesAsync"));
    }
}
