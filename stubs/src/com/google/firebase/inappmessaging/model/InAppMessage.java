/*
 * Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (firebase-inappmessaging,
 * not served by Maven Central): a message on screen and its campaign. Only called members.
 */
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
