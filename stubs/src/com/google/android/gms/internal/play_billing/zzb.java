/*
 * Stand-in for com.google.android.gms.internal.play_billing.zzb of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README): the library's logging and response-bundle reading helpers.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** The RESPONSE_CODE of a service answer; a missing bundle counts as ERROR (6). */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            Log.v(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        Log.w(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The DEBUG_MESSAGE of a service answer, or "" when there is none. */
    public static String zzg(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            Log.v(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        Log.w(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    /** Name of a response code, for messages. */
    public static String zzh(int code) {
        switch (code) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }

    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The BillingResult that an activity result intent carries; a missing intent counts as ERROR (6). */
    public static com.android.billingclient.api.BillingResult zze(android.content.Intent intent, String tag) {
        if (intent == null) {
            zzk("BillingHelper", "Got null intent!");
            return com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(6)
                    .setDebugMessage("An internal error occurred.").build();
        }
        return com.android.billingclient.api.BillingResult.newBuilder()
                .setResponseCode(zzb(intent.getExtras(), tag))
                .setDebugMessage(zzg(intent.getExtras(), tag)).build();
    }
}
