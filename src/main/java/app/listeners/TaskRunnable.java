/*
 * Runs one of seven unrelated deferred jobs, picked by the case number given to the constructor
 * together with a target object: executing a pending operation, setting up the quantity dialog's
 * tutorial or keyboard, starting a stocktake status load, releasing a camera handle, draining
 * queued text input commands, starting Bluetooth service discovery, or loading emoji font
 * metadata. Every branch casts the single shared target to the type that branch needs, so callers
 * must pair each case number with a matching object. Any number other than 0 to 5 falls to the
 * emoji font branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.ble.ServiceDiscoveryCallback;
import app.camera.CameraSession;
import app.camera.CameraUtil;
import app.coroutines.CoroutineLaunchUtil;
import androidx.compose.runtime.collection.MutableVector;
import app.dispatch5.StockDetailFragment;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.core.graphics.TypefaceCompatUtil;
import app.quantity.StockQuantityDialog;
import app.runnables.DispatchRunnable;
import app.runnables.PendingOperation;
import app.evaluation.LibraryCalls;
import app.stocktake.LoadStatusJob;
import app.wrappers.TaggedDelegate;
import preferences.AppPreferences;
import com.norvirix.twics.inventorymanager.sh3000awp.ScannerConnection;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusViewModel;

import java.nio.ByteBuffer;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch taken by run(); values outside 0 to 5 reach the default font-loading
     * branch.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on; a target of the wrong type for its case fails with
     * ClassCastException only when run() executes.
     */
    public final Object target;

    /**
     * Takes the target first and the case number second, the reverse of the field order.
     */
    public TaskRunnable(Object onCaptureDoneJob, int i) {
        this.caseId = i;
        this.target = onCaptureDoneJob;
    }

    @Override
    public final void run() {
        // Results of replaying the text input queue in case 4: pastRequestedIme keeps the effect
        // of the last ordinal 0 or 1 command and globalRequestedIme the last keyboard wish; null
        // means no such command was seen.
        Boolean globalRequestedIme = null;
        Boolean pastRequestedIme = null;
        switch (this.caseId) {
            case 0:
                ((PendingOperation) this.target).execute();
                return;
            case 1:
                StockQuantityDialog quantityDialog = (StockQuantityDialog) this.target;
                Dialog dialog = quantityDialog.getDialog();
                // Nothing happens unless the dialog exists, has a window and is on screen.
                if (!(dialog == null || dialog.getWindow() == null || !dialog.isShowing())) {
                    FragmentManager fragmentManager = quantityDialog.getChildFragmentManager();
                    StockDetailFragment fragment = (StockDetailFragment) fragmentManager.findFragmentByTag("M8.D");
                    // The tutorial path needs stocktake mode, the tagged fragment present, the
                    // preference true or never set (it defaults to true), and at least one detail
                    // row; taking it leaves the soft input mode untouched.
                    if (quantityDialog.isStocktake() && fragment != null && AppPreferences.getPreferences(fragment.requireContext()).getBoolean("SP_KEY_NEVER_SHOWN_STOCKTAKE_INFO_TUTORIAL", true) && fragment.countDetailRows() > 0) {
                        // Hands the fragment to DispatchRunnable case 21 after 1000 ms, posted on
                        // the Handler of the calling thread's looper.
                        new Handler().postDelayed(new DispatchRunnable(fragment, 21), 1000);
                        return;
                    }
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                StocktakeStatusActivity activity = (StocktakeStatusActivity) this.target;
                int i = StocktakeStatusActivity.DEFAULT_FLAGS;
                // The loading indicator is shown first; the load then runs in the view model's
                // coroutine scope, so it is tied to that view model's lifetime.
                activity.showLoading();
                StocktakeStatusViewModel vm = (StocktakeStatusViewModel) activity.getViewModel();
                CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(vm), null, 0, new LoadStatusJob(vm, null), 3);
                return;
            case 3:
                CameraUtil.release(((CameraSession) this.target).handle);
                return;
            case 4:
                Object controller = this.target;
                LibraryCalls.set(controller, controller.getClass(), "frameCallback", null);
                MutableVector objectPool = LibraryCalls.get(controller, controller.getClass(), "textInputCommandQueue");
                int s = objectPool.getSize();
                // Replay the queued commands to find the last requested input and keyboard state.
                if (s > 0) {
                    Object[] objArr = objectPool.getContent();
                    globalRequestedIme = null;
                    for (int i2 = 0; i2 < s; i2++) {
                        Enum e = (Enum) objArr[i2];
                        // Ordinal 0 sets both results true and ordinal 1 sets both false; ordinals
                        // 2 and 3 set the keyboard wish to whether the command is named
                        // ShowKeyboard, but are skipped while the latest ordinal 0 or 1 command
                        // was a 1.
                        switch (e.ordinal()) {
                            case 0:
                                pastRequestedIme = true;
                                globalRequestedIme = pastRequestedIme;
                                continue;
                            case 1:
                                pastRequestedIme = false;
                                globalRequestedIme = pastRequestedIme;
                                continue;
                            case 2:
                            case 3:
                                if (!Boolean.FALSE.equals(pastRequestedIme)) {
                                    globalRequestedIme = "ShowKeyboard".equals(e.name());
                                    continue;
                                } else {
                                    continue;
                                }
                            default:
                                continue;
                        }
                    }
                } else {
                    globalRequestedIme = null;
                }
                // The queue is emptied before acting, so a later run does not replay these
                // commands. Example: [ordinal 0, then ShowKeyboard] gives both true, so input
                // restarts and the keyboard is shown; [ordinal 1, then an ordinal 2 command] gives
                // both false, the 2 being skipped, so the keyboard is hidden and then input
                // restarts.
                objectPool.clear();
                // A true start or stop result restarts input before the keyboard change, while a
                // false one restarts it afterwards.
                if (Boolean.TRUE.equals(pastRequestedIme)) {
                    LibraryCalls.callOwn(controller, "restartInputImmediately");
                }
                if (globalRequestedIme != null) {
                    if (globalRequestedIme.booleanValue()) {
                        LibraryCalls.callOwn(controller, "setKeyboardVisibleImmediately", true);
                    } else {
                        LibraryCalls.callOwn(controller, "setKeyboardVisibleImmediately", false);
                    }
                }
                if (Boolean.FALSE.equals(pastRequestedIme)) {
                    LibraryCalls.callOwn(controller, "restartInputImmediately");
                    return;
                }
                return;
            case 5:
                // Logs two messages, then asks the GATT connection to discover services; the
                // discovered services arrive later through the Bluetooth GATT callback, not here.
                ScannerConnection connection = ((ServiceDiscoveryCallback) this.target).connection;
                connection.log(2, "Discovering services...");
                connection.log(3, "gatt.discoverServices()");
                connection.gatt.discoverServices();
                return;
            default:
                Object loader = this.target;
                // Every check and read of the callback below is made while holding this same lock
                // object.
                Object lock = LibraryCalls.get(loader, loader.getClass(), "mLock");
                synchronized (lock) {
                    // With no callback registered there is nobody to notify, so no font is
                    // fetched.
                    if (LibraryCalls.get(loader, loader.getClass(), "mCallback") == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo requestResult = LibraryCalls.callOwn(loader, "retrieveFontInfo");
                    if (requestResult.getResultCode() == 2) {
                        synchronized (lock) {
                        }
                    }
                    // Any non-zero result code is thrown and lands in the catch below, which
                    // reports it through onFailed.
                    if (requestResult.getResultCode() != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + requestResult.getResultCode() + ")");
                    }
                    MetadataRepo data;
                    try {
                        // The trace sections are nested and each is closed in a finally, so they
                        // stay balanced even when building the typeface or the repo throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper currencyProvider = LibraryCalls.get(loader, loader.getClass(), "mFontProviderHelper");
                        Context context = LibraryCalls.get(loader, loader.getClass(), "mContext");
                        currencyProvider.getClass();
                        Typeface typeface = currencyProvider.buildTypeface(context, requestResult);
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(context, null, requestResult.getUri());
                        // The metadata repo needs both the typeface and the memory-mapped font
                        // file; if either is missing, that is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            data = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (lock) {
                        // The callback is read again under the lock instead of reusing the first
                        // check, and a null callback is skipped.
                        EmojiCompat.MetadataRepoLoaderCallback appPreferences = LibraryCalls.get(loader, loader.getClass(), "mCallback");
                        if (appPreferences != null) {
                            appPreferences.onLoaded(data);
                        }
                    }
                    // cleanUp is called on the success path here and on the failure path in the
                    // catch below.
                    LibraryCalls.callOwn(loader, "cleanUp");
                } catch (Throwable t) {
                    synchronized (lock) {
                        EmojiCompat.MetadataRepoLoaderCallback appPreferences2 = LibraryCalls.get(loader, loader.getClass(), "mCallback");
                        if (appPreferences2 != null) {
                            appPreferences2.onFailed(t);
                        }
                    }
                    LibraryCalls.callOwn(loader, "cleanUp");
                }
                return;
        }
    }
}
