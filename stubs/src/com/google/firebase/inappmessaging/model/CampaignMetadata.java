/*
 * Stand-in for com.google.firebase.inappmessaging.model.CampaignMetadata (firebase-inappmessaging,
 * not served by Maven Central): the campaign a message belongs to. Only called members.
 */
package com.google.firebase.inappmessaging.model;

public class CampaignMetadata {
    private final String campaignId;
    private final String campaignName;

    public CampaignMetadata(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }
}
