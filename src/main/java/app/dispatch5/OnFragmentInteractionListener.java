package app.dispatch5;

/**
 * The host of StocktakeCampaignMessageFragment: told the campaign page to show, or "" for none.
 */
public interface OnFragmentInteractionListener {
    void onCampaignMessageResolved(String url);
}
