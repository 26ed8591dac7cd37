/*
 * Computes button and flag states for the confirm screen from the view model's live data. The int
 * kind picks one of several rules in invoke. Each rule reads the value just observed plus other
 * flags of BraviFenConfirmViewModel, then writes a Boolean to the MediatorLiveData target. Flags
 * that are null count as false, except isBusy: it counts as true, so the button stays off until a
 * stocktake check (StocktakeLoader) reports false. Kind 6 and the default kind also write hasLot
 * after the target. They read back the value just set, so the target must be written first.
 */
package app.bravifen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonStateUpdater extends Lambda implements Function1 {
    /**
     * Picks the rule in invoke: 0 to 6, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * The live data each rule writes its result to; the hasLot rules also read it back.
     */
    public final MediatorLiveData target;

    public final BraviFenConfirmViewModel model;

    public ButtonStateUpdater(MediatorLiveData mediatorLiveData, BraviFenConfirmViewModel braviFenConfirmViewModel, int i) {
        // Arity 1: the lambda takes the single observed value.
        super(1);
        this.kind = i;
        this.target = mediatorLiveData;
        this.model = braviFenConfirmViewModel;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The observed value is a Boolean for every kind except 6, where it is the status string.
        // The cast fails on any other type.
        switch (this.kind) {
            case 0:
                // Kind 0: true only when the source is true, isAllowed is true and isBusy is
                // false. With source true, isAllowed true and isBusy still null, bool3 becomes
                // true and the result is false.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = false;
                if (bool.booleanValue()) {
                    BraviFenConfirmViewModel braviFenConfirmViewModel = this.model;
                    Boolean bool2 = (Boolean) braviFenConfirmViewModel.isAllowed.getValue();
                    boolean booleanValue2 = bool2 == null ? false : bool2.booleanValue();
                    Boolean bool3 = (Boolean) braviFenConfirmViewModel.isBusy.getValue();
                    if (bool3 == null) {
                        // An unset busy flag is treated as busy, which keeps the result false.
                        bool3 = true;
                    }
                    Object obj2 = bool3;
                    if (booleanValue2
                            && obj2.equals(false)) {
                        booleanValue = true;
                    }
                }
                this.target.setValue(booleanValue);
                return Unit.INSTANCE;
            case 1:
                // Kind 1: the same rule as kind 0, with hasZeroQuantity in place of isAllowed.
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNull(bool4);
                boolean booleanValue3 = false;
                if (bool4.booleanValue()) {
                    BraviFenConfirmViewModel braviFenConfirmViewModel2 = this.model;
                    Boolean bool5 = (Boolean) braviFenConfirmViewModel2.hasZeroQuantity.getValue();
                    boolean booleanValue4 = bool5 == null ? false : bool5.booleanValue();
                    Boolean bool6 = (Boolean) braviFenConfirmViewModel2.isBusy.getValue();
                    if (bool6 == null) {
                        bool6 = Boolean.TRUE;
                    }
                    Object obj3 = bool6;
                    if (booleanValue4
                            && obj3.equals(false)) {
                        booleanValue3 = true;
                    }
                }
                this.target.setValue(booleanValue3);
                return Unit.INSTANCE;
            case 2:
                Boolean bool7 = (Boolean) obj;
                this.target.getValue();
                if (!Intrinsics.areEqual(bool7, false)) {
                    return Unit.INSTANCE;
                }
                BraviFenConfirmViewModel braviFenConfirmViewModel3 = this.model;
                Boolean bool9 = (Boolean) braviFenConfirmViewModel3.hasZeroQuantity.getValue();
                boolean z = bool9 == null ? false : bool9.booleanValue();
                Boolean bool10 = (Boolean) braviFenConfirmViewModel3.isAllowed.getValue();
                boolean z2 = bool10 == null ? false : bool10.booleanValue();
                if (z) {
                    return Unit.INSTANCE;
                }
                if (z2) {
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                // Kind 3: true only when the source, isValid and isConfirmed are all true.
                // areEqual against true makes a null flag count as false.
                Boolean bool11 = (Boolean) obj;
                Intrinsics.checkNotNull(bool11);
                boolean z3 = false;
                if (bool11.booleanValue()) {
                    BraviFenConfirmViewModel braviFenConfirmViewModel4 = this.model;
                    Object obj4 = braviFenConfirmViewModel4.isValid.getValue();
                    Boolean bool12 = true;
                    if (Intrinsics.areEqual(obj4, bool12) && Intrinsics.areEqual(braviFenConfirmViewModel4.isConfirmed.getValue(), bool12)) {
                        z3 = true;
                    }
                }
                this.target.setValue(z3);
                return Unit.INSTANCE;
            case 4:
                // Kind 4: source, isLocked and isConfirmed must all be true.
                Boolean bool13 = (Boolean) obj;
                Intrinsics.checkNotNull(bool13);
                boolean z4 = false;
                if (bool13.booleanValue()) {
                    BraviFenConfirmViewModel braviFenConfirmViewModel5 = this.model;
                    Object obj5 = braviFenConfirmViewModel5.isLocked.getValue();
                    Boolean bool14 = true;
                    if (Intrinsics.areEqual(obj5, bool14) && Intrinsics.areEqual(braviFenConfirmViewModel5.isConfirmed.getValue(), bool14)) {
                        z4 = true;
                    }
                }
                this.target.setValue(z4);
                return Unit.INSTANCE;
            case 5:
                // Kind 5: source, isLocked and isValid must all be true.
                Boolean bool15 = (Boolean) obj;
                Intrinsics.checkNotNull(bool15);
                boolean z5 = false;
                if (bool15.booleanValue()) {
                    BraviFenConfirmViewModel braviFenConfirmViewModel6 = this.model;
                    Object obj6 = braviFenConfirmViewModel6.isLocked.getValue();
                    Boolean bool16 = true;
                    if (Intrinsics.areEqual(obj6, bool16) && Intrinsics.areEqual(braviFenConfirmViewModel6.isValid.getValue(), bool16)) {
                        z5 = true;
                    }
                }
                this.target.setValue(z5);
                return Unit.INSTANCE;
            case 6:
                // Kind 6: the source is the chosen status text. The target is false when not
                // confirmed, or when the text equals the localized name of the final status. In
                // create mode that is PURCHASED, otherwise DELIVERED.
                String str = (String) obj;
                BraviFenConfirmViewModel braviFenConfirmViewModel7 = this.model;
                Boolean bool17 = Boolean.TRUE;
                Boolean bool18 = bool17.equals(braviFenConfirmViewModel7.isConfirmed.getValue());

                // The status string is only compared when the confirmation flag is set
                if (bool18) {
                    if (braviFenConfirmViewModel7.isCreateMode) {
                        String s = InventoryManagerApplication.appContext.getString(PurchaseStatus.PURCHASED.getDisplayString());
                        if (Intrinsics.areEqual(str, s)) {
                            bool17 = false;
                        }
                    } else {
                        String s = InventoryManagerApplication.appContext.getString(PackingSlipStatus.DELIVERED.getDisplayString());
                        if (Intrinsics.areEqual(str, s)) {
                            bool17 = false;
                        }
                    }
                    // Here bool17 is still true unless the text matched the final status, so
                    // confirmed plus any other status gives true.
                    bool18 = bool17;
                }
                this.target.setValue(bool18);

                boolean z7;
                // hasLot is never set in create mode. Otherwise it is true only when confirmed and
                // the target was just set to false. Example: edit mode, confirmed, text equal to
                // the DELIVERED name gives target false and hasLot true.
                if (braviFenConfirmViewModel7.isCreateMode) {
                    z7 = false;
                } else {
                    Boolean bool20 = (Boolean) braviFenConfirmViewModel7.isConfirmed.getValue();
                    Boolean bool21 = true;
                    if (Intrinsics.areEqual(bool20, bool21)) {
                        // LiveData.setValue stores the value at once, so this read sees the result
                        // written above.
                        Object bool1 = this.target.getValue();
                        z7 = Intrinsics.areEqual(bool1, false) ? bool21 : false;
                    } else {
                        z7 = false;
                    }
                }
                braviFenConfirmViewModel7.hasLot.setValue(z7);
                return Unit.INSTANCE;
            default:
                // Default kind: the source is a Boolean. The target is true when the source is
                // true and statusMessage does not hold the final status name (PURCHASED in create
                // mode, DELIVERED otherwise). A null statusMessage differs from the name, so it
                // also gives true.
                Boolean bool22 = (Boolean) obj;
                Intrinsics.checkNotNull(bool22);
                boolean z8 = false;
                BraviFenConfirmViewModel braviFenConfirmViewModel8 = this.model;
                if (bool22.booleanValue()) {
                    if (braviFenConfirmViewModel8.isCreateMode) {
                        MutableLiveData mutableLiveData = braviFenConfirmViewModel8.statusMessage;
                        int displayString = PurchaseStatus.PURCHASED.getDisplayString();
                        if (!Intrinsics.areEqual(mutableLiveData.getValue(), InventoryManagerApplication.appContext.getString(displayString))) {
                            z8 = true;
                        }
                    } else {
                        MutableLiveData mutableLiveData2 = braviFenConfirmViewModel8.statusMessage;
                        int displayString2 = PackingSlipStatus.DELIVERED.getDisplayString();
                        if (!Intrinsics.areEqual(mutableLiveData2.getValue(), InventoryManagerApplication.appContext.getString(displayString2))) {
                            z8 = true;
                        }
                    }
                }
                this.target.setValue(z8);

                boolean z9;
                // Same hasLot rule as kind 6, based on the target value just written.
                if (braviFenConfirmViewModel8.isCreateMode) {
                    z9 = false;
                } else {
                    Boolean bool23 = (Boolean) braviFenConfirmViewModel8.isConfirmed.getValue();
                    Boolean bool24 = true;
                    if (Intrinsics.areEqual(bool23, bool24)) {
                        Object bool1 = this.target.getValue();
                        z9 = Intrinsics.areEqual(bool1, false) ? bool24 : false;
                    } else {
                        z9 = false;
                    }
                }
                braviFenConfirmViewModel8.hasLot.setValue(z9);
                return Unit.INSTANCE;
        }
    }
}
