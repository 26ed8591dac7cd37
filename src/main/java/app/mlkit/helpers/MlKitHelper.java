/*
 * Gathers several unrelated callbacks in one class, with the kind code given at construction
 * choosing the behaviour in the switch-based methods. It converts ML Kit text blocks into result
 * objects and returns values from measurement getters. It sizes OkHttp write buffers for gRPC and
 * builds button and text models while requiring colors and text. It also picks a remote or local
 * Dynamite module version, starts a daemon cleaner thread and supplies a preference summary. kind
 * is the only instance field.
 */
package app.mlkit.helpers;

import A6.g_2;
import A6.i;
import A6.x_2;

import app.dialog.DialogActionListener;
import app.dialog.ScreenCallbacks;

import androidx.fragment.app.DialogFragment;

import G.e_2;

import androidx.core.provider.FontsContractCompat;

import L6.B_2;
import L6.u_2;
import L6.w_2;

import androidx.preference.Preference.SummaryProvider;

import U7.c_2;

import kotlin.jvm.internal.Intrinsics;

import Y6.d_2;

import io.grpc.internal.WritableBuffer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.internal.measurement.zzpa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzy;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.firebase.components.ComponentRegistrar;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.evaluation.LibraryCalls;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

import com.google.android.datatransport.Transformer;

import app.dispatch6.q_2;
import com.norvirix.twics.inventorymanager.R;

public final class  MlKitHelper 
        implements ScreenCallbacks, i, g_2, SummaryProvider, zzu, DialogActionListener, VersionPolicy, p5.f_2, Transformer {
    public static MlKitHelper instance;

    public MlKitHelper(int i) {
        this.kind = i;
    }

    public MlKitHelper(int[] values, ValueAnimator animator) {
        this.kind = 8;
    }

    /**
     * Text falls back to "" and language to "und", the tag for an undetermined language, when
     * zzy.zzb rejects the field. The rect is computed from the same point list that is passed to
     * the result.
     */
    @Override
    public Object zza(Object obj) {
        zzl block = (zzl) obj;
        zzv separator = c_2.a;
        List points = G7.l_2.B(block.zzb);
        String text = zzy.zzb(block.zze) ? "" : block.zze;
        Rect rect = G7.l_2.A(points);
        String language = zzy.zzb(block.zzg) ? "und" : block.zzg;
        List lines = zzbu.zza(Arrays.asList(block.zza), new Y5.f_2(11));
        float boundsValue = block.zzb.zze;
        return new T7.b_2(text, rect, points, language, lines);
    }

    @Override
    public Object zza() {
        // Kinds 24 to 28 each read a different static getter, and kind 28 narrows a long to int.
        // Every other kind falls back to zzmz.zzap.
        switch (this.kind) {
            case 24:
                return Boolean.valueOf(zzmz.zzay());
            case 25:
                return Boolean.valueOf(zznk.zzc());
            case 26:
                return Boolean.valueOf(zzmz.zzq());
            case 27:
                return Boolean.valueOf(zzpa.zzd());
            case 28:
                return Integer.valueOf((int) zzmz.zzi());
            default:
                return Boolean.valueOf(zzmz.zzap());
        }
    }

    public static WritableBuffer createBuffer(int size) {
        // Clamps the requested capacity into the range 4096 to 1048576: 100 becomes 4096, 2000000
        // becomes 1048576 and 8192 stays 8192. The buffer class is named by its class-name string
        // and not referenced directly.
        return LibraryCalls.construct("io.grpc.okhttp.OkHttpWritableBuffer", new okio.Buffer(), Math.min(1048576, Math.max(4096, size)));
    }

    public static Y6.a_2 buildButtonModel(u_2 action, w_2 button) {
        q_2 builder = buildTextBuilder(action);
        // A button equal to w_2.z() skips every check and keeps builder.Y as the builder was
        // created.
        if (button.equals(w_2.z())) {
            return new Y6.a_2((String) builder.X, (d_2) builder.Y);
        }

        // Empty strings are normalized to null, so the checks below treat missing and blank values
        // alike.
        String buttonColor = TextUtils.isEmpty(button.y()) ? null : button.y();
        Y6.l_2 textModel = null;
        if (button.B()) {
            B_2 text = button.A();
            String content = TextUtils.isEmpty(text.A()) ? null : text.A();
            String textColor = TextUtils.isEmpty(text.z()) ? null : text.z();
            if (TextUtils.isEmpty(textColor)) {
                throw new IllegalArgumentException("Text model must have a color");
            }
            textModel = new Y6.l_2(content, textColor);
        }

        // The text color is checked first, inside the B() branch, then the button color, then
        // whether any text was present. Each failure throws IllegalArgumentException.
        if (TextUtils.isEmpty(buttonColor)) {
            throw new IllegalArgumentException("Button model must have a color");
        }
        if (textModel == null) {
            throw new IllegalArgumentException("Button model must have text");
        }

        builder.Y = new d_2(textModel, buttonColor);
        return new Y6.a_2((String) builder.X, (d_2) builder.Y);
    }

    public static Y6.l_2 buildTextModel(B_2 text) {
        // Uses the same mapping as the text branch in buildButtonModel: z() supplies the required
        // color and A() the optional content, which may stay null.
        String str = TextUtils.isEmpty(text.z()) ? null : text.z();
        String str2 = TextUtils.isEmpty(text.A()) ? null : text.A();
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Text model must have a color");
        }
        return new Y6.l_2(str2, str);
    }

    public static q_2 buildTextBuilder(u_2 action) {
        // The builder is returned even when the action has no text, so callers always get a
        // non-null builder whose X is left as the constructor set it.
        q_2 builder = new q_2(14, false);
        
        if (TextUtils.isEmpty(action.y())) {
            return builder;
        }

        String y = action.y();
        if (TextUtils.isEmpty(y)) {
            return builder;
        }

        builder.X = y;
        return builder;
    }

    @Override
    public void onConfirm() {
    }

    public int j(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).getWeight();
    }

    public boolean k(Object obj) {
        return ((FontsContractCompat.FontInfo) obj).isItalic();
    }

    @Override
    public void onAction(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Any dialog action just dismisses the dialog; checkNotNullParameter throws first if the
        // dialog is null.
        dialog.dismiss();

    }

    @Override
    public void onCancel() {
    }

    public final int kind;

    /**
     * Accepts data whose first byte is 3, whatever the kind. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean isModelValid(byte[] modelData) {
        switch (this.kind) {
            case 20:
                return modelData[0] == 3;
            default:
                return modelData[0] == 3;
        }
    }

    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (A6.c_2 component : componentRegistrar.getComponents()) {
            final String name = component.a;
            if (name != null) {
                A.f_2 factory = new A.f_2(6, name, component);
                component = new A6.c_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 4 returns the input unchanged. Every other kind unwraps it through zzhe.zzc, so the
        // input must then be a zzhe or a ClassCastException follows.
        switch (this.kind) {
            case 4:
                break;
            default:
                obj = ((zzhe) obj).zzc();
                break;
        }
        return obj;
    }


    public String resolveName(String str, String str2) {
        return null;
    }

    @Override
    public VersionPolicy.SelectionResult selectModule(Context context, String moduleId, VersionPolicy.IVersions versions) throws com.google.android.gms.dynamite.DynamiteModule.LoadingException {
        VersionPolicy.SelectionResult result = new VersionPolicy.SelectionResult();
        // Prefer the remote version; fall back to the local one
        int remoteVersion = versions.zzb(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        // The local version is queried only when the remote one is 0. If both are 0, selection
        // keeps the SelectionResult default.
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            int localVersion = versions.zza(context, moduleId);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    @Override
    public Object h(x_2 container) {
        K7.a_2 cleaner = new K7.a_2();
        K7.l_2 task = new K7.l_2(0);
        ReferenceQueue referenceQueue = cleaner.a;
        Set set = cleaner.b;

        // The cleaner's set gets a first tracked entry tied to its own queue before the thread
        // starts.
        set.add(new K7.m_2(cleaner, referenceQueue, set, task));
        Thread thread = new Thread(new e_2(3, referenceQueue, set), "MlKitCleaner");
        // As a daemon, the thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();

        return cleaner;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // Shows the stored text, or the ml_kit_text string resource when that text is null or
        // empty.
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.ml_kit_text) : editTextPreference.getText();
    }



}
