/*
 * Callable and ValueSupplier whose kind decides how payload is read and what call does. apply
 * always returns payload and ignores its argument. Kind 0 runs a Runnable, kind 1 probes billing
 * support and finishes a BillingTask, kind 2 tears down a ServiceConnection2 and kind 3 returns
 * payload. Kind 4 wraps a ClientState's pending count, and kind 5 starts and connects a held
 * client and then always throws.
 */
package app.concurrent;

import util.BillingStrings;

import billing.BillingClientImpl;
import billing.BillingResponseCodes;
import billing.BillingResults;
import billing.BillingTask;
import billing.ResponseDetails;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.measurement.internal.zzbd;

import java.io.IOException;
import java.util.concurrent.Callable;

import function.ValueSupplier;

import app.font.ClientHolder;
import app.font.ClientState;
import app.font.Preconditions;
import app.font.ServiceCallback;
import app.font.ServiceClient;

import io.linereader.ServiceConnection2;

public final class ValueCallable implements Callable, ValueSupplier {
    public final int kind;
    public Object payload;

    /**
     * payload stays null here, so a ClientState must be assigned to it before call, or reading
     * pendingCount fails.
     */
    public ValueCallable() {
        this.kind = 4;
    }

    public ValueCallable(Object object, int kind) {
        this.kind = kind;
        this.payload = object;
    }

   /**
    * Only holder is kept; event and str are ignored.
    */
   public ValueCallable(ClientHolder holder, zzbd event, String str) {
        this.kind = 5;
        this.payload = holder;
    }

   @Override
   public Object apply(Object obj) {
        return this.payload;
    }

    @Override
    public final Object call() throws IOException {
    switch(this.kind) {
	case 0:
                ((Runnable) this.payload).run();
                return null;
		case 1: {
                BillingTask task = (BillingTask) this.payload;
                Object lock = task.lock;
                // The cancel check runs under the task's lock so a concurrent cancel is seen; a
                // cancelled task returns null without touching the client.
                synchronized (lock) {
                    if (task.cancelled) {
                        return null;
                    }
                }
                Bundle bundle;
                // TextUtils.isEmpty(null) is true, so bundle is always null and only the zzy
                // overloads below are called.
                if (!TextUtils.isEmpty(null)) {
                    bundle = BillingStrings.bundleOf("accountName", null);
                } else {
                    bundle = null;
                }
                // Starting at a non-zero code means a failure before any probe leaves the failure
                // path selected at the end.
                int response = 3;
                int errorCode;
                String errorMessage;
                checked: {
                    Throwable error;
                    failed: {
                        String packageName;
                        int inAppLevel;
                        int subsLevel;
                        try {
                            packageName = task.client.context.getPackageName();
                            inAppLevel = 22;
                            response = 3;
                            subsLevel = 22;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        try {
                            // Probe from the newest API level down to find the highest one supporting subscriptions.
                            while (true) {
                                // Levels are tried from 22 downward, and the first one answering 0
                                // wins. Example: 22 to 10 fail and 9 answers 0, giving subsLevel 9
                                // and subscriptions supported; if nothing down to 3 answers,
                                // subsLevel becomes 0.
                                if (subsLevel < 3) {
                                    subsLevel = 0;
                                    break;
                                }
                                if (bundle == null) {
                                    response = task.client.service.zzy(subsLevel, packageName, "subs");
                                } else {
                                    response = task.client.service.zzc(subsLevel, packageName, "subs", bundle);
                                }
                                if (response == 0) {
                                    zzb.zzj("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                    break;
                                }
                                subsLevel--;
                            }
                            task.client.subscriptionsSupported = subsLevel >= 3;
                            if (subsLevel < 3) {
                                zzb.zzj("BillingClient",
                                        "In-app billing API does not support subscription on this device.");
                                // errorCode is used only in the failure log payload, and a later
                                // in-app result can overwrite it.
                                errorCode = 9;
                            } else {
                                errorCode = 1;
                            }
                            // Same probing for in-app purchases.
                            for (; inAppLevel >= 3; inAppLevel--) {
                                if (bundle == null) {
                                    response = task.client.service.zzy(inAppLevel, packageName, "inapp");
                                } else {
                                    response = task.client.service.zzc(inAppLevel, packageName, "inapp", bundle);
                                }
                                if (response == 0) {
                                    task.client.highestInAppLevel = inAppLevel;
                                    zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                                    break;
                                }
                            }
                            BillingClientImpl client = task.client;
                            int level = client.highestInAppLevel;
                            // Each flag is a threshold. Example: level 17 sets the 17, 16, 15, 14,
                            // 9 and 6 flags and leaves 19, 20 and 21 false.
                            client.supportsApiLevel21 = level >= 21;
                            client.supportsApiLevel20 = level >= 20;
                            client.supportsApiLevel19 = level >= 19;
                            client.supportsApiLevel17 = level >= 17;
                            client.supportsApiLevel16 = level >= 16;
                            client.supportsApiLevel15 = level >= 15;
                            client.supportsApiLevel14 = level >= 14;
                            client.supportsApiLevel9 = level >= 9;
                            client.supportsApiLevel6 = level >= 6;
                            if (level < 3) {
                                zzb.zzk("BillingClient",
                                        "In-app billing API version 3 is not supported on this device.");
                                // Code 36 replaces the subscription result when in-app support is
                                // below level 3.
                                errorCode = 36;
                            }
                            // response comes from the last in-app probe, so setup success depends
                            // on in-app support, not on subscriptions. On failure the service is
                            // cleared so the client counts as disconnected.
                            if (response == 0) {
                                task.client.connectionState = 2;
                                if (task.client.listener != null) {
                                    task.client.listener.onSetupFinished(task.client.supportsApiLevel21);
                                }
                            } else {
                                task.client.connectionState = 0;
                                task.client.service = null;
                            }
                            errorMessage = null;
                            // Jumping past the exception block keeps errorMessage null and skips
                            // the reconnect log.
                            break checked;
                        } catch (Exception ex) {
                            error = ex;
                        }
                    }
                    zzb.zzl("BillingClient", "Exception while checking if billing is supported; try to reconnect",
                            error);
                    // DeadObjectException is a RemoteException subclass, so it must be tested
                    // first to get its own code, 101.
                    if (error instanceof DeadObjectException) {
                        errorCode = 101;
                    } else if (error instanceof RemoteException) {
                        errorCode = 100;
                    } else if (error instanceof SecurityException) {
                        errorCode = 102;
                    } else {
                        errorCode = 42;
                    }
                    if (errorCode == 42) {
                        // The message is built as "ClassName: text" and cut to 70 characters; an
                        // 85-character message keeps only its first 70.
                        errorMessage = BillingStrings.concat(error.getClass().getSimpleName(), ": ", zzab.zzb(error.getMessage()));
                        if (errorMessage.length() > 70) {
                            errorMessage = errorMessage.substring(0, 70);
                        }
                    } else {
                        errorMessage = null;
                    }
                    task.client.connectionState = 0;
                    task.client.service = null;
                }
                // Only response decides the outcome here; connectionState was already set above.
                if (response == 0) {
                    task.client.notifyResult(BillingResponseCodes.of(6));
                    task.finish(BillingResults.success);
                } else {
                    BillingClientImpl client = task.client;
                    ResponseDetails details = BillingResults.failure;
                    int defaultCode = BillingResponseCodes.defaultCode;
                    zzga logPayload;
                    // If building the log payload throws, the error is logged and logPayload
                    // receives null instead.
                    try {
                        zzgg resultBuilder = zzgk.zzy();
                        resultBuilder.zzn(details.category);
                        resultBuilder.zzm(details.detail);
                        resultBuilder.zzo(errorCode);
                        if (errorMessage != null) {
                            resultBuilder.zzl(errorMessage);
                        }
                        zzfz payloadBuilder = zzga.zzy();
                        payloadBuilder.zzl(resultBuilder);
                        payloadBuilder.zzn(6);
                        logPayload = (zzga) payloadBuilder.zzf();
                    } catch (Exception e) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                        logPayload = null;
                    }
                    client.logPayload(logPayload);
                    task.finish(BillingResults.failure);
                }
                return null;
            }

            case 2:
ServiceConnection2 connection = (ServiceConnection2) this.payload;
                // Locking on the connection serialises teardown. Nothing happens unless a request
                // is pending, and the unbind and retryCount reset happen only if it is still bound
                // after disconnect.
                synchronized (connection) {
                    if (((ServiceConnection2) this.payload).pending != null) {
                        ((ServiceConnection2) this.payload).disconnect();
                        if (((ServiceConnection2) this.payload).isBound()) {
                            ((ServiceConnection2) this.payload).unbind();
                            ((ServiceConnection2) this.payload).retryCount = 0;
                        }
                    }
                }
                return null;
			case 3:
                // The callable acts as a constant and returns its payload unchanged.
                return this.payload;
            case 4:
                return new zzr(((ClientState) this.payload).pendingCount);
            default:
ClientHolder holder = (ClientHolder) this.payload;
                        // ensureStarted must run before serviceInstance is read, and checkNotNull
                        // stops here if it is still null.
                        holder.owner.ensureStarted();
                        ServiceClient serviceClient = holder.owner.serviceInstance;
                        Preconditions.checkNotNull(serviceClient);
                        serviceClient.connect();
                        ((ServiceCallback)serviceClient.callback).getClass();
                        throw new IllegalStateException("Unexpected call on client side");
        }
   
    }
  }
