package com.norvirix.twics.inventorymanager.ui.setting;

import static com.norvirix.twics.inventorymanager.StartProgram.logIn;
import static org.junit.Assert.assertEquals;

import app.settings2.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The order-point mail time on Settings while the company's plan has ended (the server moved it to
 * free after the screen opened): the server refuses the pick, and the screen reloads the stored
 * setting ("not_receive").
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPointMailTest {
    /** After the refused pick the spinner shows the stored entry again, "Do not send mail". */
    @Test
    public void refusedPickShowsStoredEntryAgain() throws Exception {
        SettingsFragment list = pickAfterPlanEnded();
        assertEquals("Do not send mail", list.binding.spinnerOrderPoint.getSelectedItem());
    }

    /** Only the person's pick is sent (one refusal shown), not the reload's move back. */
    @Test
    public void reloadMoveIsNotSent() throws Exception {
        pickAfterPlanEnded();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Logs in, opens Settings from home, picks 8:00 and lets the reply and reload land. */
    private static SettingsFragment pickAfterPlanEnded() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.startAndPointApp();
        // A choice reaches the listener after layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    SettingTest.openFromHomeMenu(logIn("owner@example.com", "secret1"), "setting")).setup().get();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            settle(() -> Boolean.TRUE.equals(list.getOrderPointReady()));
            server.setPlanForTest("owner@example.com", "free");
            list.binding.spinnerOrderPoint.setSelection(list.getOrderPointTimes().indexOf("8:00"));
            settle(() -> ShadowToast.shownToastCount() > 0);
            return list;
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
            server.shutdown();
        }
    }

    /**
     * Runs the screen until the condition holds (up to 60 s), then 3 s more: each reply or reload
     * starts on a thread of its own and posts to the screen.
     */
    private static void settle(java.util.function.BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 1200 && !until.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        for (int i = 0; i < 60; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
