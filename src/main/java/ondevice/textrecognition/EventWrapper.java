/*
 * Plays one of three roles, chosen by the constructor and recorded in kind, and every role reuses
 * the same four untyped fields. Kind 0 holds a recognizer, elapsed time, error and frame, and zza
 * turns them into a text-detection log record. Kind 1 copies a zzbd event so toEvent can rebuild
 * it or toString can print it. Kind 2 is an OkHttp callback that records request metrics on
 * failure or response, then forwards to the wrapped callback.
 */
package ondevice.textrecognition;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzob;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoh;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;
import com.google.android.gms.internal.mlkit_vision_text_common.zztr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import imaging.InputFrame;
import metrics.RequestMetricBuilder;
import perf.NetworkMetricUtil;
import transport.TransportManager;

public final class EventWrapper implements zzub, Callback {
    /**
     * Only toString reads this value. The other methods cast the shared fields without checking,
     * so each must be called on a wrapper built by the matching constructor, or a
     * ClassCastException follows.
     */
    public final int kind;

    /**
     * Holds the recognizer for kind 0, the event's W string for kind 1, and the delegate Callback
     * for kind 2.
     */
    public Object owner;
    /**
     * Holds milliseconds of detection for kind 0, the event's Z value for kind 1, and the request
     * start time passed to the kind 2 constructor.
     */
    public long elapsed;
    /**
     * payload holds the error, the Y string or a RequestMetricBuilder, and extra holds the frame,
     * the Bundle params or the Timer, for kinds 0, 1 and 2.
     */
    public Object payload;
    public Object extra;


    @Override
    public zztr zza() {
        // Works only on the kind-0 layout. logEvent passes this wrapper to the event logger as a
        // supplier, so the record is built when zza is called.
        OnDeviceTextRecognizer recognizer = (OnDeviceTextRecognizer) this.owner;
        long elapsedMs = this.elapsed;
        zzou error = (zzou) this.payload;
        InputFrame image = (InputFrame) this.extra;

        // isFirstRun is read when zza runs, not when the wrapper was made, so a successful run in
        // between may already have cleared it.
        zzrx detail = new zzrx()
                .zzd(new zzoh()
                        .zzc(elapsedMs)
                        .zzd(error)
                        .zze(OnDeviceTextRecognizer.isFirstRun)
                        .zza(true)
                        .zzb(true)
                        .zzf());

        // Estimates the data size by format. A bitmap reports its allocation size, and NV21 and
        // YV12 use the byte buffer limit. YUV_420_888 takes the first plane's limit times 3/2, so
        // a 307200-byte plane gives 460800. NV16 and any other format give 0. checkNotNull throws
        // if the needed source is null.
        int imageSizeInBytes =
                image.format == -1
                        ? Preconditions.checkNotNull(image.bitmap).getAllocationByteCount()
                        : image.format == 17 || image.format == 842094169
                        ? Preconditions.checkNotNull(image.byteBuffer).limit()
                        : image.format == 35
                        ? Preconditions.checkNotNull(image.getPlanes())[0].getBuffer().limit() * 3 / 2
                        : 0;

        // Uses the same codes as the size step, plus 16 for NV16; any other code is reported as
        // UNKNOWN_FORMAT.
        detail.zzc(
                new zzoa()
                        .zza(
                                image.format == -1
                                        ? zzob.BITMAP
                                        : image.format == 35
                                        ? zzob.YUV_420_888
                                        : image.format == 842094169
                                        ? zzob.YV12
                                        : image.format == 16
                                        ? zzob.NV16
                                        : image.format == 17
                                        ? zzob.NV21
                                        : zzob.UNKNOWN_FORMAT)
                        .zzb(imageSizeInBytes)
                        .zzd());

        // The language group is always LATIN_AND_JAPANESE, whatever the options hold.
        detail.zze(
                new zzsa()
                        .zza(zzsb.LATIN_AND_JAPANESE)
                        .zzc());

        zzrz txtDetectEvent = detail.zzf();

        // The thick or thin choice uses the same test as logEvent's feature ID.
        return zzuf.zzf(
                new zzow()
                        .zze(
                                recognizer.options.usesThickModel()
                                        ? zzot.TYPE_THICK
                                        : zzot.TYPE_THIN)
                        .zzh(txtDetectEvent));
    }
    /**
     * The kind 1 constructor leaves the other fields unset; fromBundle fills them.
     */
    public EventWrapper() {
        this.kind = 1;
    }

    /**
     * Copies W into owner, Z into elapsed, Y into payload, and the Bundle from X.u() into extra.
     */
    public static EventWrapper fromBundle(zzbd event) {
        String name = event.W;
        Bundle eventParams = event.X.u();
        EventWrapper inner = new EventWrapper();
        inner.owner = name;
        inner.elapsed = event.Z;
        inner.payload = event.Y;
        inner.extra = eventParams;
        return inner;
    }

    /**
     * Copies the stored Bundle, so the new event does not share the wrapper's params map.
     */
    public zzbd toEvent() {
        String name = (String) this.owner;
        Bundle params = new Bundle((Bundle) this.extra);
        return new zzbd(name, new zzbc(params), (String) this.payload, this.elapsed);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Sets the URL and method only when the request and those values are non-null, and the
        // failure is logged either way.
        Request request = call.request();
        RequestMetricBuilder builder = (RequestMetricBuilder) payload;
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                builder.setUrl(url.url().toString());
            }
            String method = request.method();
            if (method != null) {
                builder.setHttpMethod(method);
            }
        }
        // Metrics are logged before the wrapped callback sees the failure.
        builder.setRequestStartTime(elapsed);
        NetworkMetricUtil.logFailure((Timer) extra, builder, builder);
        ((Callback) owner).onFailure(call, e);
    }

    /**
     * 收到成功响应的回调
     *
     * @param call 网络请求的Call
     * @param response 返回的Response
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Reads the timer's c() value and passes it, with the builder and stored start time, to
        // FirebasePerfOkHttpClient.a before the wrapped callback gets the response.
        long rspCompleteTimeMicros = ((Timer) extra).c();
        FirebasePerfOkHttpClient.a(
                response,
                (RequestMetricBuilder) payload,
                elapsed,
                rspCompleteTimeMicros);
        ((Callback) owner).onResponse(call, response);
    }

    /**
     * Each kind 2 wrapper gets its own RequestMetricBuilder for apiManager.
     */
    public EventWrapper(
            Callback callback, TransportManager apiManager, Timer timer, long approximateRequestStartTimeMicros) {
        this.kind = 2;
        this.owner = callback;
        this.payload = new RequestMetricBuilder(apiManager);
        this.elapsed = approximateRequestStartTimeMicros;
        this.extra = timer;
    }

    /**
     * Created by logEvent once for each logged detection attempt.
     */
    public EventWrapper(OnDeviceTextRecognizer recognizer, long elapsedMs, zzou error, InputFrame image) {
        this.kind = 0;
        this.owner = recognizer;
        this.elapsed = elapsedMs;
        this.payload = error;
        this.extra = image;
    }

    @Override
    public String toString() {
        // Only kind 1 has custom text: with owner "a" and payload "b" it prints
        // origin=b,name=a,params= and then the Bundle. Other kinds fall back to Object.toString.
        switch (this.kind) {
            case 1:
                return "origin=" + (String) this.payload + ",name=" + (String) this.owner + ",params=" + String.valueOf((Bundle) this.extra);
            default:
                return super.toString();
        }
    }
}
