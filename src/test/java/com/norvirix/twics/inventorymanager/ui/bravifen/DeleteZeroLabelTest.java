/*
 * Drives the app under Robolectric, against a stub server, from stock in through stock out to the
 * confirm screen. It reads the checkbox state and the view model's deleteStockByQuantityZero value
 * before the tap and compares both after it, so the test holds whatever the starting state is. The
 * server is shut down in finally after SyncTest.settle, so a failing assertion still releases it.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Stock out > Complete from the program's start: on the confirm screen, a tap on the label "Delete
 * stocks whose quantity reaches zero" leaves its box (and the deletion it stands for) as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteZeroLabelTest {

    @Test
    public void aTapOnTheLabelLeavesTheBoxAsItWas() throws Exception {
        StubServer server = BraviFenTest.startWithBolt();
        try {
            BraviFenTest.openStockIn();
            BraviFenActivity out = BraviFenTest.openFromHome(BraviFenTest.home, "out", BraviFenActivity.class);
            BraviFenTest.typeCode(out, BraviFenTest.CODE);
            BraviFenTest.enterAmount(out, "10");
            out.findViewById(R.id.button_loading).performClick();
            idle();
            out.findViewById(R.id.menu_item_complete).performClick();
            idle();
            // The confirm screen is built from the intent the stock-out screen started;
            // Robolectric's getNextStartedActivity removes that intent from the queue, so a second
            // call would not return it.
            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(out).getNextStartedActivity()).setup().get();
            // Advances the main looper by one second of fake time so posts delayed on the confirm
            // screen run before the starting values are read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            boolean shown = confirm.binding.searchHandler.checkBox.isChecked();
            Boolean deletion = confirm.binding.viewModel.deleteStockByQuantityZero.getValue();

            StartProgram.tapText(confirm.getWindow().getDecorView(), "Delete stocks whose quantity reaches zero");
            // Flushes pending data-binding work so the checkbox reflects the view model before the
            // assertions compare it with the values read earlier.
            confirm.binding.executePendingBindings();

            assertEquals("the box is drawn as it was", shown, confirm.binding.searchHandler.checkBox.isChecked());
            assertEquals("the deletion is as it was", deletion, confirm.binding.viewModel.deleteStockByQuantityZero.getValue());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
