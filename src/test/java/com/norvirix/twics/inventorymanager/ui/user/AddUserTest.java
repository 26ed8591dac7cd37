/*
 * Drives the add-user form against a stub server, from login through settings to the form and
 * beyond. openForm walks to the form, and fill types every field but the group. The cases are a
 * full add with a group picked from the group list, a taken address, an empty submit, a free plan,
 * and leaving the form while its work still runs. Robolectric launches no activity and delivers no
 * result, so screens are built from the started intents and results are handed back with
 * receiveResult. Waits on the server or on dialogs poll the main looper in 50 ms rounds up to a
 * fixed cap.
 */
package com.norvirix.twics.inventorymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.model.Authority;
import com.norvirix.twics.inventorymanager.model.UserGroup;
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity;
import com.norvirix.twics.inventorymanager.ui.setting.SettingTest;
import com.norvirix.twics.inventorymanager.ui.usergroup.UserGroupListActivity;

import app.settings2.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * Adding a user from the program's start: home menu, settings, "add a user" (a paid plan, set by
 * the test: the free plan shows the upgrade dialog instead), the form, the user group list to
 * choose the new user's group, and the submit; the user is then on the server, in that group.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserTest {

    @Test
    public void addUserWithGroupFromSettings() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        // The group the test later picks from the list must exist on the server before the app
        // starts.
        server.addUserGroup("owner@example.com", "Warehouse");
        server.startAndPointApp();
        try {
            AddUserActivity addUser = openForm("owner@example.com", "secret1");
            fill(addUser, "Sam", "staff@example.com", "secret22");

            // The user group field opens the group list with the company's groups from the server.
            addUser.binding.userGroup.performClick();
            Intent groupsIntent = StartProgram.nextStarted(addUser);
            // The intent goes into the message so that a wrong or missing launch shows what was
            // started instead.
            assertNotNull("the group list opens, not " + groupsIntent, groupsIntent.getComponent());
            assertEquals(UserGroupListActivity.class.getName(), groupsIntent.getComponent().getClassName());
            UserGroupListActivity groups = Robolectric.buildActivity(UserGroupListActivity.class, groupsIntent).setup().get();
            // A RecyclerView creates view holders only after measure and layout, so the list is
            // laid out by hand before a row is looked up.
            RecyclerView rows = SettingTest.find(groups.getWindow().getDecorView(), RecyclerView.class);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            StartProgram.idle();
            int warehouse = -1;
            // The row index comes from the intent's ALL_USER_GROUPS list, which counts on the
            // adapter keeping that list's order.
            ArrayList<UserGroup> all = groupsIntent.getParcelableArrayListExtra("ALL_USER_GROUPS");
            for (int i = 0; i < all.size(); i++) {
                if ("Warehouse".equals(all.get(i).getName())) {
                    warehouse = i;
                }
            }
            assertTrue("the list holds the server's group " + all, warehouse >= 0);
            // Moves the main looper's clock a second ahead so that the row tap falls outside the
            // click-ignore window mentioned below.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
            // would throw here.
            rows.findViewHolderForAdapterPosition(warehouse).itemView.performClick();
            StartProgram.idle();
            // Back (the toolbar's arrow) hands the choice back to the form.
            androidx.appcompat.widget.Toolbar toolbar =
                    SettingTest.find(groups.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
            // The image button inside the toolbar is its navigation arrow; its click finishes the
            // group list.
            SettingTest.find(toolbar, android.widget.ImageButton.class).performClick();
            StartProgram.idle();
            assertTrue(groups.isFinishing());
            // Hands the group list's result code and intent back to the form as the answer to
            // groupsIntent.
            Shadows.shadowOf(addUser).receiveResult(groupsIntent,
                    Shadows.shadowOf(groups).getResultCode(), Shadows.shadowOf(groups).getResultIntent());
            StartProgram.idle();
            assertEquals("Warehouse", ((AddUserViewModel) addUser.requireViewModel()).getUserGroupInput().getValue());

            addUser.binding.addUserButtonLabel.performClick();
            // Polls up to 200 rounds of 50 ms, about ten seconds, for the submitted user to reach
            // the server.
            for (int i = 0; i < 200 && !server.hasUser("staff@example.com"); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertTrue("the added user is on the server", server.hasUser("staff@example.com"));
            assertTrue(server.companyUserEmails("owner@example.com").contains("staff@example.com"));
            // The summary reads name, authority, password and group, split by slashes.
            assertEquals("Sam / edit / secret22 / Warehouse", server.userSummary("staff@example.com"));
            // The form confirms the new user with the completion dialog.
            androidx.fragment.app.Fragment done = null;
            // The completion dialog is found by the fragment tag AddUserActivity, polled up to 100
            // rounds.
            for (int i = 0; i < 100 && done == null; i++) {
                StartProgram.idle();
                done = addUser.getSupportFragmentManager().findFragmentByTag("AddUserActivity");
                if (done == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull("the completion dialog shows", done);
            View dialog = ((androidx.fragment.app.DialogFragment) done).requireDialog().getWindow().getDecorView();
            assertTrue("completion dialog " + com.norvirix.twics.inventorymanager.StartProgram.texts(dialog),
                    com.norvirix.twics.inventorymanager.StartProgram.texts(dialog).contains(addUser.getString(
                            com.norvirix.twics.inventorymanager.R.string.add_user_complete, "Sam")));
            // A successful submit opens no page (no VIEW intent, no empty address).
            for (Intent started = Shadows.shadowOf(addUser).getNextStartedActivity(); started != null;
                    started = Shadows.shadowOf(addUser).getNextStartedActivity()) {
                assertFalse("opens " + started, Intent.ACTION_VIEW.equals(started.getAction()));
            }
        } finally {
            server.shutdown();
        }
    }

    /** An address the server already has: the server's message is shown and no user is added. */
    @Test
    public void takenAddressShowsServerMessage() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.addMember("owner@example.com", "staff@example.com", "other11", "Kim", "ref");
        server.startAndPointApp();
        try {
            AddUserActivity addUser = openForm("owner@example.com", "secret1");
            fill(addUser, "Sam", "staff@example.com", "secret22");
            // No group chosen: the form asks for one and sends nothing.
            addUser.binding.addUserButtonLabel.performClick();
            StartProgram.idle();
            assertEquals(addUser.getString(com.norvirix.twics.inventorymanager.R.string.add_user_click_error_2), ((AddUserViewModel) addUser.requireViewModel()).groupError.getValue());
            ArrayList<UserGroup> chosen = new ArrayList<>();
            // Fetches the company's groups with a blocking call and casts each one to UserGroup.
            for (Object g : api.ApiClient.create("").listUserGroups().blockingGet()) {
                chosen.add((UserGroup) g);
            }
            ((AddUserViewModel) addUser.requireViewModel()).setSelectedGroups(chosen);
            // Taps within 600 ms of the last one are ignored (single-click listener).
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            addUser.binding.addUserButtonLabel.performClick();
            String shown = null;
            // Scans every dialog fragment's text for the server's message, up to 100 rounds of 50
            // ms.
            for (int i = 0; i < 100 && shown == null; i++) {
                StartProgram.idle();
                for (androidx.fragment.app.Fragment f : addUser.getSupportFragmentManager().getFragments()) {
                    if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                            && com.norvirix.twics.inventorymanager.StartProgram.texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView())
                                    .contains("Email has already been taken.")) {
                        shown = "Email has already been taken.";
                    }
                }
                if (shown == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull("the server's message is shown", shown);
            // The existing user's name, reference and password are unchanged after the refused
            // add.
            assertTrue(server.userSummary("staff@example.com").startsWith("Kim / ref / other11 / "));
            // Two emails, the owner and the existing member, show that no third user was created.
            assertEquals(2, server.companyUserEmails("owner@example.com").size());
        } finally {
            server.shutdown();
        }
    }

    /** An empty form asks for a name or an e-mail; once the e-mail is typed, the name field's message goes. */
    @Test
    public void nameMessageGoesOnceEmailTyped() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.startAndPointApp();
        try {
            AddUserActivity addUser = openForm("owner@example.com", "secret1");
            // Submitting the empty form must put the name-or-email message on the name field.
            addUser.binding.addUserButtonLabel.performClick();
            StartProgram.idle();
            String asked = addUser.getString(com.norvirix.twics.inventorymanager.R.string.add_user_click_error);
            // String.valueOf turns a null error into the text null, so a missing message fails the
            // compare.
            assertEquals(asked, String.valueOf(addUser.binding.nameInputLayout.getError()));
            fill(addUser, "", "staff@example.com", "secret22");
            // Clears the single-click window so that the second submit is not ignored.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            addUser.binding.addUserButtonLabel.performClick();
            StartProgram.idle();
            // With an e-mail typed, the name field's error must be cleared, not just changed.
            assertEquals(null, addUser.binding.nameInputLayout.getError());
        } finally {
            server.shutdown();
        }
    }

    /** Logs in, opens settings from the home menu and its add-user row; returns the form. */
    static AddUserActivity openForm(String email, String password) throws Exception {
        // Logs in and picks the home menu row named setting, which returns the settings intent.
        Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn(email, password), "setting");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        StartProgram.idle();
        // The settings list is the fragment tagged ma.J.
        SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
        // The add-user row must be visible before it is clicked; a hidden row would make the click
        // meaningless.
        assertEquals(View.VISIBLE, list.binding.buttonAddUser.getVisibility());
        list.binding.buttonAddUser.performClick();
        Intent form = StartProgram.nextStarted(settings);
        assertEquals(AddUserActivity.class.getName(), form.getComponent().getClassName());
        AddUserActivity addUser = Robolectric.buildActivity(AddUserActivity.class, form).setup().get();
        StartProgram.idle();
        return addUser;
    }

    /** Leaving the form (back, and the screen is destroyed) ends the threads its opening loads ran on. */
    @Test
    public void leavingTheFormEndsItsLoadThreads() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.startAndPointApp();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            StartProgram.idle();
            ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J")).binding.buttonAddUser.performClick();
            ActivityController<AddUserActivity> form = Robolectric.buildActivity(AddUserActivity.class, StartProgram.nextStarted(settings)).setup();
            StartProgram.idle();
            AddUserViewModel model = (AddUserViewModel) form.get().requireViewModel();
            // Each FutureTask returns the thread it ran on, which records the thread each executor
            // uses.
            FutureTask<Thread> addUserThread = new FutureTask<>(Thread::currentThread);
            FutureTask<Thread> limitThread = new FutureTask<>(Thread::currentThread);
            model.addUserExecutor.execute(addUserThread);
            model.limitExecutor.execute(limitThread);
            // The back press goes through the dispatcher the form registered with, as a device
            // back press does.
            form.get().getOnBackPressedDispatcher().onBackPressed();
            assertTrue(form.get().isFinishing());
            // Drives the form through pause, stop and destroy, the steps after which its
            // executors' threads must end.
            form.pause().stop().destroy();
            for (FutureTask<Thread> ran : Arrays.asList(addUserThread, limitThread)) {
                // get waits until the task has run and yields its thread; join waits up to five
                // seconds for that thread to end.
                ran.get().join(5000);
                assertFalse("the form's load thread ended", ran.get().isAlive());
            }
        } finally {
            server.shutdown();
        }
    }

    /**
     * Leaving the form while the user group list is still loading: the answer, come after the
     * form is gone, opens no group list from the closed form (before, the launch threw, uncaught:
     * on a device the app stopped) and shows no error from it.
     */
    @Test
    public void leavingTheFormWhileGroupsLoadOpensNothing() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.addUserGroup("owner@example.com", "Warehouse");
        server.startAndPointApp();
        // A TestScheduler runs nothing until triggerActions is called, which holds the group
        // request back.
        io.reactivex.rxjava3.schedulers.TestScheduler slowIo = new io.reactivex.rxjava3.schedulers.TestScheduler();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            StartProgram.idle();
            ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J")).binding.buttonAddUser.performClick();
            ActivityController<AddUserActivity> form = Robolectric.buildActivity(AddUserActivity.class, StartProgram.nextStarted(settings)).setup();
            StartProgram.idle();
            // Drains what the form started while it opened, so the check below sees only later
            // launches.
            while (Shadows.shadowOf(form.get()).getNextStartedActivity() != null) {
                // what the form started before
            }
            // The toast count before leaving; any toast from the closed form would raise it.
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            // What the request's handlers throw would reach the thread as uncaught: a crash on a device.
            java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(uncaught::add);
            // The group list request waits, unsent, until the test lets it run: after the form is gone.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> slowIo);
            form.get().binding.userGroup.performClick();
            // Back and destroy run before the request is released, so its answer arrives to a
            // closed form.
            form.get().getOnBackPressedDispatcher().onBackPressed();
            form.pause().stop().destroy();
            // The held request runs on its own thread, joined for up to ten seconds, rather than
            // on the main looper.
            Thread request = new Thread(slowIo::triggerActions);
            request.start();
            request.join(10000);
            // Ten idle rounds let any main-thread work posted by the answer run before the checks.
            for (int i = 0; i < 10; i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // An empty list prints as [], so any uncaught error shows in the failure message.
            assertEquals("nothing thrown", "[]", uncaught.toString());
            assertEquals("no group list from the closed form", null, Shadows.shadowOf(form.get()).getNextStartedActivity());
            assertEquals("no message from the closed form", toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        } finally {
            // Resets both RxJava hooks so later tests get the normal io scheduler and error
            // handling.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
            server.shutdown();
        }
    }

    /** Types the form's fields (authority: edit). */
    private static void fill(AddUserActivity addUser, String name, String email, String password) {
        addUser.binding.nameInput.setText(name);
        addUser.binding.emailEdit.setText(email);
        addUser.binding.passwordEdit.setText(password);
        addUser.binding.passwordConfirmationEdit.setText(password);
        // The authority is typed as the EDIT authority's label, so the form reads it as a user
        // would enter it.
        addUser.binding.authorityDropdown.setText(addUser.getString(Authority.EDIT.getStringResId()));
    }

    /** On the free plan (the server's answer unless a test sets another) the row offers an upgrade instead. */
    @Test
    public void freePlanOffersUpgradeInsteadOfForm() throws Exception {
        // No plan is set here, so the server answers with the free plan.
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.startAndPointApp();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            StartProgram.idle();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            list.binding.buttonAddUser.performClick();
            StartProgram.idle();
            // The latest dialog is the one the add-user row raised; it must show the upgrade
            // title.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertTrue(com.norvirix.twics.inventorymanager.StartProgram.texts(dialog.getWindow().getDecorView()).contains(
                    settings.getString(com.norvirix.twics.inventorymanager.R.string.plan_upgrade_dialog_title)));
            // Drains every started intent; none of them may target the add-user form.
            for (Intent started = Shadows.shadowOf(settings).getNextStartedActivity(); started != null;
                    started = Shadows.shadowOf(settings).getNextStartedActivity()) {
                assertFalse("no add-user form on the free plan",
                        started.getComponent() != null && AddUserActivity.class.getName().equals(started.getComponent().getClassName()));
            }
            // Only the owner stays in the company, so no user was added.
            assertEquals(1, server.companyUserEmails("owner@example.com").size());
        } finally {
            server.shutdown();
        }
    }
}
