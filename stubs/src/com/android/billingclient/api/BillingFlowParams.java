/*
 * Stand-in for com.android.billingclient.api.BillingFlowParams of Play Billing (billing),
 * which is served, but the real client needs Google Play's billing service, which is not here (see the README).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingFlowParams {

    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> list) {
        this.productDetailsParamsList = Collections.unmodifiableList(new ArrayList<>(list));
    }

    public List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list = new ArrayList<>(list);
            return this;
        }

        /**
         * An empty or unset list builds here without complaint, whereas Play Billing's build
         * throws IllegalArgumentException.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;
        private String offerToken;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        /** Built from a filled builder, as the inlined launchBillingFlow does. */
        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public ProductDetails getDetails() {
            return productDetails;
        }

        /** The offer token to buy (named as the inlined code reads it). */
        public String getPurchaseToken() {
            return offerToken;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * A null ProductDetails is accepted here, whereas Play Billing's build rejects it with
             * an exception.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(this);
            }
        }
    }
}
