/*
 * Holds one subscription record parsed from server JSON and derives dates from it. Both parse
 * methods stamp each instance with the current epoch seconds, and getGetExpirationDate counts the
 * remaining days forward from that stamp. getContractedAt parses the contracted_at text each time
 * it is called.
 */
package com.norvirix.twics.inventorymanager.model;

import app.device.AppUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Subscription {
    private static Gson GSON_FOR_SUBSCRIPTION = WithRailsTypeAdapterFactory.getGson(Subscription.class);
    @SerializedName("id")
    private int id;
    @SerializedName("base_plan_code")
    private String basePlanCode;
    @SerializedName("contracted_at")
    private String contractedAt;
    @SerializedName("remaining_days")
    private int remainingDays;
    @SerializedName("auto_extend_enabled")
    private boolean autoExtendEnabled;
    @SerializedName("has_available_payment")
    private boolean hasAvailablePayment;
    @SerializedName("using")
    private boolean using;
    @SerializedName("plan_code")
    private String planCode;

    public Date getContractedAt() {
        try {
            // The Z in the pattern expects a numeric zone offset such as +0900, and a
            // ParseException leaves the method unchecked through sneakyThrow.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(this.contractedAt);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Epoch seconds at which this instance was parsed; it stays 0 until set.
     */
    private long mGetTime;

    public static Subscription parseFromJson(String json) {
        Subscription rs = GSON_FOR_SUBSCRIPTION.fromJson(json, Subscription.class);
        // A null result, for example from null JSON input, is returned as is without a time stamp.
        if(rs!=null)rs.setGetTime(AppUtils.currentEpochSeconds());
        return rs;
    }

    public static Subscription[] parseFromJsonArray(String json) {
        Subscription[] rs = GSON_FOR_SUBSCRIPTION.fromJson(json, Subscription[].class);
        for(Subscription instance: rs)instance.setGetTime(AppUtils.currentEpochSeconds());
        return rs;
    }

    public boolean getAutoExtendEnabled() {
        return autoExtendEnabled;
    }

    public BasePlan getBasePlan() {
        return BasePlan.convertFromBasePlanCodeOnServer(basePlanCode);
    }

    public String getBasePlanCode() {
        return basePlanCode;
    }

    /**
     * Returns the expiration in epoch seconds: the fetch time plus one day fewer than
     * remainingDays. With a fetch time of 1000 and 3 remaining days it returns 1000 + 2 × 86400 =
     * 173800. Returns -1 when either value is not positive.
     */
    public long getGetExpirationDate() {
        if (this.getGetTime() > 0 && this.getRemainingDays() > 0) {
            return getGetTime() + ((this.getRemainingDays() - 1) * 86400);
        } else {
            return -1;
        }
    }

    public long getGetTime() {
        return mGetTime;
    }

    public boolean getHasAvailablePayment() {
        return hasAvailablePayment;
    }

    public int getId() {
        return id;
    }

    public String getPlanCode() {
        return planCode;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public SubscriptionPlan getSubscriptionPlan() {
        return SubscriptionPlan.fromSubscription(this);
    }

    public boolean isUsing() {
        return using;
    }

    /**
     * True while at least one day remains.
     */
    public boolean leftRemainingDays() {
        return this.getRemainingDays() > 0;
    }

    public void setGetTime(long mGetTime) {
        this.mGetTime = mGetTime;
    }

    public String toJson() {
        return GSON_FOR_SUBSCRIPTION.toJson(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
