/*
 * Runs one of five actions chosen by mode, each casting target to a different type and passing it
 * the boolean flag. Mode 0 starts a scan on a service's listener fragment or shows a toast. Modes
 * 1 and 2 forward the flag to a delegate, and mode 3 ends a stocktake start dialog's request. Any
 * other mode stores a new default data collection state and reports whether the live state
 * followed it. Each mode must come with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package app.sync2;

import app.dispatch5.ScanFragment;
import app.font.EventLog;
import app.font.FilterOptionsLayoutBinding;
import app.font.ServiceCallback;
import app.inventory.dao.ActionDaoGroup;

import stocktake.FlagRelay;
import stocktake.FlagSink;
import stocktake.ResultHandler;
import stocktake.StocktakeStartDialogFragment;

import android.widget.Toast;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.service.Sp1Service;

import timing.Ticker;

public final class ConditionalCommandRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 3 have their own actions and every other value takes the
     * data collection branch.
     */
    public final int mode;
    public final Object target;
    public final boolean flag;

    public ConditionalCommandRunnable(int mode , Object target, boolean consent) {
        this.mode = mode;
        this.target = target;
        this.flag= consent;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                ScanFragment fragment = ((Sp1Service)target).listener;
                if (fragment != null) {

                    // With flag false the scan is not started and only a short toast is shown;
                    // with no listener fragment nothing happens at all.
                    if (flag) {
                        fragment.updateView();
                        fragment.startScan();
                    } else  {
                        Toast.makeText(fragment.getContext(),
                                R.string.bluetooth_connect_tripped, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1 -> ((FlagSink)((ActionDaoGroup)target).delegate).accept(flag);
            case 2 -> ((FlagRelay)target).delegate.setFlag(flag);
            case 3 -> {
                ResultHandler helper = (ResultHandler) target;
                boolean result=flag;

                // started and the ticker restart happen only on success, but busy is cleared on
                // both outcomes so the dialog can take another request.
                if (result) {
                    StocktakeStartDialogFragment Fragment = (StocktakeStartDialogFragment)helper.owner;
                    Fragment.started= true;
                    // An interval of zero or less means no ticker; otherwise the ticker's
                    // cancelled flag is cleared before schedule so it runs again.
                    if(Fragment.interval > 0L) {
                        Ticker connection = Fragment.ticker;
                        connection.cancelled= false;
                        connection.schedule();
                    }
                }

                ((StocktakeStartDialogFragment)helper.owner).busy= false;
                return;
            }
            default -> {
                 boolean consentChanged = flag ;
                FilterOptionsLayoutBinding illustrator = (FilterOptionsLayoutBinding)target;
                // Captured before the default is written, so the later comparison can tell whether
                // storing the default changed the live state.
                boolean hasSilenced = ((ServiceCallback)illustrator.host).isDataCollectionEnabled();
                // A null stored default counts as false; for example null with flag false makes
                // hasAlreadySet equal consentChanged and logs the info line.
                boolean hasAlreadySet = (((ServiceCallback)illustrator.host).dataCollectionDefault) != null && ((ServiceCallback)illustrator.host).dataCollectionDefault;
                ((ServiceCallback)illustrator.host).dataCollectionDefault= consentChanged;
                if(hasAlreadySet == consentChanged) {
                    EventLog eventLog = ((ServiceCallback)illustrator.host).eventLog;
                    ServiceCallback.checkInitialized(eventLog);
                    eventLog.infoChannel.log("Default data collection state already set to", consentChanged);
                }
                // Returns early without a warning only when the live state changed and now matches
                // the stored default. An unchanged state or a mismatch falls through to the
                // warning, and onDataCollectionChanged runs on both paths.
                if (((ServiceCallback)illustrator.host).isDataCollectionEnabled() !=  hasSilenced) {
                    boolean hasSilencedRefreshed = ((ServiceCallback)illustrator.host).isDataCollectionEnabled();
                    boolean hasSilencedExpected =
                            (((ServiceCallback)illustrator.host).dataCollectionDefault) != null && ((ServiceCallback)illustrator.host).dataCollectionDefault;

                    if(hasSilencedRefreshed == hasSilencedExpected) {
                        illustrator.onDataCollectionChanged();
                        return;
                    }
                }

                EventLog eventLog = ((ServiceCallback)illustrator.host).eventLog;
                ServiceCallback.checkInitialized(eventLog);
                eventLog.warnChannel.logWithDetails(consentChanged, "Default data collection is different than actual status", hasSilenced);
                illustrator.onDataCollectionChanged();
            }
        }
    }

}
