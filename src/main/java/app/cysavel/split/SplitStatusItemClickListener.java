/*
 * Handles a pick in one of the two status popups of the split input screen; mode 0 drives the
 * first status and any other mode drives the second. A pick takes the status value at the clicked
 * position, stores it in the working split and keeps the matching date consistent with the
 * delivered state. It then refreshes the changed and dirty flags, shows the display text at that
 * same position, toggles the date row and closes the popup. Both lists are read by the same index,
 * so they must have the same length and order.
 */
package app.cysavel.split;

import app.databinding.FormBinding2;

import formatting.DateUtil;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SplitStatusItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the first status popup; every other value is treated as the second.
     */
    public final int mode;

    /**
     * Status values stored into the split; a null entry leaves the split's status unchanged, while
     * its display text is still shown.
     */
    public final List statusValues;
    public final CysaVelAndReceiveSplitInputActivity activity;
    public final List displayStrings;
    public final ListPopupWindow listPopupWindow;

    /** The status values and their display texts as lists (the split-input screen builds them with map). */
    public SplitStatusItemClickListener(java.util.List statusValues, CysaVelAndReceiveSplitInputActivity activity, java.util.List displayStrings, ListPopupWindow listPopupWindow, int mode) {
        this(new ArrayList(statusValues), activity, new ArrayList(displayStrings), listPopupWindow, mode);
    }

    public SplitStatusItemClickListener(ArrayList arrayList, CysaVelAndReceiveSplitInputActivity cysaVelAndReceiveSplitInputActivity, ArrayList arrayList2, ListPopupWindow listPopupWindow, int i10) {
        this.mode = i10;
        this.statusValues = arrayList;
        this.activity = cysaVelAndReceiveSplitInputActivity;
        this.displayStrings = arrayList2;
        this.listPopupWindow = listPopupWindow;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i10, long j) {
        // Starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) only when the split counts as
        // delivered after the pick.
        int visibility = 8;
        ListPopupWindow listPopupWindow2 = this.listPopupWindow;
        List list = this.displayStrings;
        CysaVelAndReceiveSplitInputActivity cysaVelAndReceiveSplitInputActivity = this.activity;
        List list2 = this.statusValues;
        switch (this.mode) {
            case 0:
                int flag = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                // Each captured field is checked again; a null one throws before any state
                // changes.
                Intrinsics.checkNotNullParameter(list2, "$statusValues");
                Intrinsics.checkNotNullParameter(cysaVelAndReceiveSplitInputActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$displayStrings");
                Intrinsics.checkNotNullParameter(listPopupWindow2, "$listPopupWindow1");
                // A position past the end of either list throws IndexOutOfBoundsException.
                String str = (String) list2.get(i10);
                CysaVelSplitViewModel cysaVelSplitViewModel = (CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel();
                if (str != null) {
                    cysaVelSplitViewModel.getItemSplit().setStatus(str);
                }
                // Example: picking a delivered status on a split with no date fills in today's
                // date as formatted by DateUtil, a delivered split that already has a date keeps
                // it, and any non-delivered status clears it to null. Each path through setDate1
                // also refreshes date1Text, date1Changed and dirty.
                if (cysaVelSplitViewModel.getItemSplit().isDelivered()) {
                    if (cysaVelSplitViewModel.getItemSplit().getDate() == null) {
                        cysaVelSplitViewModel.setDate1(DateUtil.format(new Date()));
                    }
                } else {
                    cysaVelSplitViewModel.setDate1(null);
                }
                cysaVelSplitViewModel.status1Changed.setValue(!Intrinsics.areEqual(cysaVelSplitViewModel.getItemSplit().getStatus(), cysaVelSplitViewModel.getOriginalItemSplit().getStatus()));
                // Recomputed here because the delivered-with-date path calls no setter, so dirty
                // would otherwise miss the status change.
                cysaVelSplitViewModel.dirty.setValue(!cysaVelSplitViewModel.getItemSplit().equals(cysaVelSplitViewModel.getOriginalItemSplit()));
                FormBinding2 formBinding2 = cysaVelAndReceiveSplitInputActivity.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Writes the display text straight to the view rather than through live data.
                formBinding2.status1Text.setText((CharSequence) list.get(i10));
                FormBinding2 formBinding22 = cysaVelAndReceiveSplitInputActivity.binding;
                if (formBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View date1Container = formBinding22.date1Container;
                Intrinsics.checkNotNullExpressionValue(date1Container, "date1Container");
                // Reads isDelivered again after the date logic, so the date row is visible only
                // for delivered splits.
                if (((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit().isDelivered()) {
                    visibility = 0;
                }
                date1Container.setVisibility(visibility);
                listPopupWindow2.dismiss();
                return;
            // Same steps for the second status, using setStatus2, isDelivered2, getDeliveryDate2,
            // setDate2, status2Changed, status2Text and date2Container.
            default:
                int flag2 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(list2, "$statusValues");
                Intrinsics.checkNotNullParameter(cysaVelAndReceiveSplitInputActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$displayStrings");
                Intrinsics.checkNotNullParameter(listPopupWindow2, "$listPopupWindow2");
                String str2 = (String) list2.get(i10);
                CysaVelSplitViewModel cysaVelSplitViewModel2 = (CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel();
                if (str2 != null) {
                    cysaVelSplitViewModel2.getItemSplit().setStatus2(str2);
                }
                if (cysaVelSplitViewModel2.getItemSplit().isDelivered2()) {
                    if (cysaVelSplitViewModel2.getItemSplit().getDeliveryDate2() == null) {
                        cysaVelSplitViewModel2.setDate2(DateUtil.format(new Date()));
                    }
                } else {
                    cysaVelSplitViewModel2.setDate2(null);
                }
                cysaVelSplitViewModel2.status2Changed.setValue(!Intrinsics.areEqual(cysaVelSplitViewModel2.getItemSplit().getStatus2(), cysaVelSplitViewModel2.getOriginalItemSplit().getStatus2()));
                // As in mode 0, this is needed when the split was already delivered with a second
                // date, because no setter runs then.
                cysaVelSplitViewModel2.dirty.setValue(!cysaVelSplitViewModel2.getItemSplit().equals(cysaVelSplitViewModel2.getOriginalItemSplit()));
                FormBinding2 formBinding23 = cysaVelAndReceiveSplitInputActivity.binding;
                if (formBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding23.status2Text.setText((CharSequence) list.get(i10));
                FormBinding2 formBinding24 = cysaVelAndReceiveSplitInputActivity.binding;
                if (formBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View date2Container = formBinding24.date2Container;
                Intrinsics.checkNotNullExpressionValue(date2Container, "date2Container");
                if (((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit().isDelivered2()) {
                    visibility = 0;
                }
                date2Container.setVisibility(visibility);
                listPopupWindow2.dismiss();
                return;
        }
    }
}
