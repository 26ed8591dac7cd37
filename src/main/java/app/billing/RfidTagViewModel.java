/*
 * Holds the state of a tag search started from a scanned code: the code encoded as a UII byte
 * array, a text live data showing the code or a fixed message, and a signal level derived from
 * RSSI readings. The constructor decides once between the code and the message, and updateRssi is
 * then called for each reading to map the RSSI onto a level. Both write live data with setValue,
 * so both must run on the main thread.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norvirix.twics.inventorymanager.service.Sp1Service;

import java.util.ArrayList;

public final class RfidTagViewModel extends ViewModel {
    public final FlagLiveData tagCode;
    public final ArrayList pendingItems;
    public final FlagLiveData signalLevel;
    public byte[] uiiBytes;
    /** The UII searched for (the tag search screen's name of uiiBytes). */
    public final byte[] targetUii;
    /** The values read from matching tags (the tag search screen's name of pendingItems). */
    public final ArrayList matchedValues;

    public RfidTagViewModel(String qrCode) {
        FlagLiveData codeLiveData = new FlagLiveData();
        codeLiveData.setValue("");
        this.tagCode = codeLiveData;

        FlagLiveData signalLiveData = new FlagLiveData();
        signalLiveData.setValue(0);
        this.signalLevel = signalLiveData;

        this.pendingItems = new ArrayList();
        int modeFlag = Sp1Service.DEFAULT_MODE;

        // The pattern needs at least one letter or digit, so null, an empty code or a code such as
        // "AB-12" gets the fixed message and leaves uiiBytes null, while "AB12" is encoded and
        // shown.
        if (qrCode != null ? qrCode.matches("[a-zA-Z0-9]+") : false) {
            this.uiiBytes = Sp1Service.encodeUii(qrCode);
            this.tagCode.setValue(qrCode);
        } else {
            this.tagCode.setValue("QR\u30b3\u30fc\u30c9\u30fb\u30d0\u30fc\u30b3\u30fc\u30c9\u306e\u5024\u306bRFID\u306eUII\u3068\u3057\u3066\u4f7f\u7528\u3067\u304d\u306a\u3044\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002\u82f1\u6570\u5b57\u306e\u307f\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002");
        }
        // These aliases are assigned after the branch so targetUii sees the encoded bytes;
        // assigned before it, targetUii would stay null.
        this.targetUii = this.uiiBytes;
        this.matchedValues = this.pendingItems;
    }

    public final void updateRssi(Float rssi) {
        MutableLiveData signalLiveData = (MutableLiveData) this.signalLevel;
        // More negative RSSI maps to a larger level: -80 gives 100, -70 gives 80, -50 gives 60,
        // -40 gives 40, -30 gives 20, and null gives 0.
        if (rssi == null) {
            signalLiveData.setValue(0);
        } else if (rssi <= -75.0f) {
            signalLiveData.setValue(100);
        } else if (rssi <= -63.0f) {
            signalLiveData.setValue(80);
        } else if (rssi <= -49.0f) {
            signalLiveData.setValue(60);
        } else if (rssi <= -36.0f) {
            signalLiveData.setValue(40);
        } else {
            signalLiveData.setValue(20);
        }
    }
}
