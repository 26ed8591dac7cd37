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

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds a container from config values (the library's ConfigContainer.Builder). */
    public static class Builder {
        private JSONObject builderConfigsJson = new JSONObject();
        private JSONObject builderPersonalizationMetadata = new JSONObject();

        public Builder replaceConfigsWith(java.util.Map<String, String> configsMap) {
            this.builderConfigsJson = new JSONObject(configsMap);
            return this;
        }

        public Builder replaceConfigsWith(JSONObject configsJson) {
            try {
                this.builderConfigsJson = new JSONObject(configsJson.toString());
            } catch (org.json.JSONException e) {
                // A JSONObject's own text always parses again.
            }
            return this;
        }

        public Builder withPersonalizationMetadata(JSONObject metadata) {
            this.builderPersonalizationMetadata = metadata;
            return this;
        }

        public ConfigContainer build() throws org.json.JSONException {
            return new ConfigContainer(builderConfigsJson, builderPersonalizationMetadata);
        }
    }
}
