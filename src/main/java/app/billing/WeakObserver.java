/*
 * Plays two roles, chosen by constructor. Variant 0 observes the stocktake action load once: on
 * the first non-null value it detaches, sets the selected-action label, and stores the action id
 * in preferences. Variant 1 is a data binding ObservableReference for a LiveData held by its
 * WeakListener. It keeps the current lifecycle owner weakly, re-registers on that LiveData when
 * the owner changes, and on each change forwards the update to the binding. The fields change type
 * by role: reference is the view model or a WeakReference, and holder is the activity or the
 * WeakListener.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.databinding.ObservableReference;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;

import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakObserver implements Observer, ObservableReference {
    public final int variant;
    /**
     * In variant 0, the StocktakeDetectionViewModel. In variant 1, a WeakReference to the last
     * lifecycle owner, or null before one is given.
     */
    public Object reference;
    public final Object holder;

    public WeakObserver(StocktakeDetectionViewModel stocktakeDetectionViewModel, AppCompatActivity activity) {
        this.variant = 0;
        this.reference = stocktakeDetectionViewModel;
        this.holder = activity;
    }

    // Binding variant: the holder is a weak listener, the reference the current lifecycle owner.
    public WeakObserver(ViewDataBinding binding, int localFieldId, ReferenceQueue queue) {
        this.variant = 1;
        this.reference = null;
        this.holder = new WeakListener(binding, localFieldId, this, queue);
    }

    @Override
    public void a(LifecycleOwner lifecycleOwner) {
        Reference reference = (WeakReference) this.reference;
        LifecycleOwner previousOwner = reference == null ? null : (LifecycleOwner) reference.get();
        // holder is cast to WeakListener, so a, b and c work only on variant 1 instances; on
        // variant 0 they throw ClassCastException.
        LiveData liveData = (LiveData) ((WeakListener) this.holder).c;
        if (liveData != null) {
            if (previousOwner != null) {
                liveData.removeObserver(this);
            }
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, this);
            }
        }
        if (lifecycleOwner != null) {
            this.reference = new WeakReference<>(lifecycleOwner);
        }
    }

    @Override
    public void b(Object obj) {
        ((LiveData) obj).removeObserver(this);
    }

    @Override
    public void c(Object obj) {
        LiveData liveData = (LiveData) obj;
        Reference reference = (WeakReference) this.reference;
        LifecycleOwner lifecycleOwner;
        if (reference == null) {
            lifecycleOwner = null;
        } else {
            lifecycleOwner = (LifecycleOwner) reference.get();
        }
        // With no live owner nothing is observed until a supplies one.
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, this);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                CustomActionAndContents customActionAndContents = (CustomActionAndContents) obj;
                if (customActionAndContents != null) {
                    StocktakeDetectionViewModel stocktakeDetectionViewModel = (StocktakeDetectionViewModel) this.reference;
                    // Detaching first means only the first loaded action updates the label and the
                    // preferences.
                    stocktakeDetectionViewModel.customActionAndContents.removeObserver(this);
                    // isEmpty is true for both a null and an empty name; either one gets the
                    // unselected label.
                    boolean empty = TextUtils.isEmpty(customActionAndContents.customAction.name);
                    MutableLiveData selectedText = (MutableLiveData) stocktakeDetectionViewModel.selectedCustomActionText;
                    AppCompatActivity activity = (AppCompatActivity) this.holder;
                    if (empty) {
                        selectedText.postValue(activity.getString(R.string.loading_unselected_action));
                    } else {
                        selectedText.postValue(customActionAndContents.customAction.name);
                    }
                    Long id = customActionAndContents.customAction.id;
                    // apply updates the in-memory preferences at once and writes to disk later;
                    // the factory reads this key to choose the action next time.
                    SharedPreferences.Editor edit = AppPreferences.getPreferences(activity).edit();
                    edit.putLong("SP_KEY_CUSTOM_ACTION", id.longValue());
                    edit.apply();
                }
                return;
            default:
                WeakListener listener = (WeakListener) this.holder;
                ViewDataBinding binding = listener.get();
                // get returns null once the binding has been collected; listener.a() then runs and
                // no rebinding happens.
                if (binding == null) {
                    listener.a();
                }
                if (binding != null) {
                    Object target = listener.c;
                    if (!binding.m && binding.n(listener.b, target, 0)) {
                        binding.p();
                    }
                }
                return;
        }
    }
}
