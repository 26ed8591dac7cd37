/*
 * On resume, decides which campaign message page the host should show and reports it through
 * onCampaignMessageResolved; an empty string means none. The host is the activity, or failing
 * that, the parent fragment. subscriptionDisposable lives from onStart to onStop, so a
 * subscription request started in onResume is cancelled when the fragment stops. Two preference
 * flags record which campaign messages have been shown.
 */
package app.dispatch5

import android.content.Context
import androidx.fragment.app.Fragment
import api.ApiClient
import app.binding.AppConfig
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.model.Subscription
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan
import com.norvirix.twics.inventorymanager.model.UserType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class StocktakeCampaignMessageFragment : Fragment() {

//region Fields.

    private var listener: OnFragmentInteractionListener? = null

    private var subscriptionDisposable: CompositeDisposable? = null

//endregion


//region Override Functions.

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that implements the interface wins over a parent fragment. If neither
        // implements it, attaching throws RuntimeException.
        listener = if (context is OnFragmentInteractionListener) context else {
            val fragment = parentFragment
            if (fragment is OnFragmentInteractionListener) fragment else {
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppConfig.ensureLoaded(requireContext())
        val session = AppConfig.instance
        // Only users whose type is not ADDED, and who have not yet seen both campaign messages, go
        // on to the plan checks. Everyone else resolves to an empty page.
        if (UserType.ADDED.serverValue != session.userType
            && !(AppPreferences.get(requireContext())
                .getBoolean("SP_KEY_HAS_CAMPAIGN_START_MESSAGE_SHOWN", false)
                    && AppPreferences.get(requireContext())
                .getBoolean("SP_KEY_HAS_CAMPAIGN_END_MESSAGE_SHOWN", false))
        ) {
            AppConfig.ensureLoaded(requireContext())
            // On the campaign plan the start page is reported only once. The flag is set before
            // reporting, so later resumes fall through to the empty result.
            if (session.plan == SubscriptionPlan.STANDARD_31_D_CAMPAIGN) {
                if (!AppPreferences.get(requireContext())
                        .getBoolean("SP_KEY_HAS_CAMPAIGN_START_MESSAGE_SHOWN", false)
                ) {
                    val editor = AppPreferences.get(requireContext()).edit()
                    editor.putBoolean("SP_KEY_HAS_CAMPAIGN_START_MESSAGE_SHOWN", true)
                    editor.apply()
                    listener?.onCampaignMessageResolved(
                        "https://www.stock-app.example/wp-content/uploads/2021/02/stocktake_campaign_start.html")
                    return
                }
            } else if (AppPreferences.get(requireContext())
                    .getBoolean("SP_KEY_HAS_CAMPAIGN_START_MESSAGE_SHOWN", false)
            ) {
                // Off the campaign plan, once the start message has been shown, the subscription
                // list is fetched. The let skips the request if the disposable is null. The return
                // means no empty result is reported on this path.
                subscriptionDisposable?.let {
                    it.add(ApiClient.create("").listSubscriptions()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(::onGetSubscriptionsSuccess,
                                   ::onGetSubscriptionsFailed))
                }
                return
            }
            listener?.onCampaignMessageResolved("")
            return
        }
        listener?.onCampaignMessageResolved("")
    }


    /**
     * With the listener cleared, callbacks that arrive after detach report nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onStart() {
        super.onStart()
        // A new container is made on each start, because a disposed CompositeDisposable does not
        // keep subscriptions added to it.
        subscriptionDisposable = CompositeDisposable()
    }


    override fun onStop() {
        super.onStop()
        subscriptionDisposable?.dispose()
        subscriptionDisposable = null
    }

//endregion


//region Functions.

    private fun onGetSubscriptionsSuccess(response: List<Subscription>) {
    }


    /**
     * A failed subscription fetch falls back to the empty result.
     */
    private fun onGetSubscriptionsFailed(error: Throwable) {
        listener?.onCampaignMessageResolved("")
    }

//endregion


//region Companion Object.

    companion object {

        /**
         * The tag is the name of this class.
         */
        @JvmField
        val TAG: String = StocktakeCampaignMessageFragment::class.java.name

    }

//endregion

}
