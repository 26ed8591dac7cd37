package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (not served by Maven Central): the fetched
 * values and their personalization metadata. Only what app/callbacks/TaskRunner kind 24 reads.
 */
public class ConfigContainer {
    private final JSONObject configs;
    private final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public JSONObject getPersonalizationMetadata() {
        return personalizationMetadata;
    }
}
