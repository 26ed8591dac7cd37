/*
 * Stand-in for com.android.billingclient.api.ProductDetails of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README).
 * Only a test builds one (through its constructor); the stand-in client lists none.
 */
package com.android.billingclient.api;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final String title;
    private final String name;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public ProductDetails(String productId, String productType, String title, String name, String description,
            OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.description = description;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The offer to buy, as the inlined launchBillingFlow reads it: the one-time offer, if any. */
    public OneTimePurchaseOfferDetails offerDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The token of the product's offer, or null when it has none. */
    public String getOfferToken() {
        return oneTimePurchaseOfferDetails == null ? null : oneTimePurchaseOfferDetails.getOfferToken();
    }

    /** The product as the Play Store describes it (JSON); no packageName unless Play set one. */
    public org.json.JSONObject getProductJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", productType);
            json.put("title", title);
            json.put("name", name);
            json.put("description", description);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Play's SKU details token; only products listed by the Play Store have one. */
    public String getSkuDetailsToken() {
        return "";
    }

    /** Play's serialized document id; only products listed by the Play Store have one. */
    public String getSerializedDocId() {
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        /** Play's offer token; only offers listed by the Play Store have one. */
        public String getOfferToken() {
            return null;
        }
    }
}
