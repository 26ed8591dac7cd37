package com.norvirix.twics.inventorymanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.binding.AppConfig;
import app.binding.BoundServiceConnection;
import app.concurrent.BindingAdapters;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

/**
 * Signs the user out once the synchronization that may be running has ended: it binds the sync
 * service (BoundServiceConnection kind 3), which runs the logout (DispatchRunnable kind 2) at once
 * when no sync job is running, or after the running one. The logout clears the stored session
 * and credentials and the caches, then opens the login screen with nothing above it. Losing the
 * service ends the wait and logs out without it.
 */
public class LogoutActivity extends AppCompatActivity {
    public static final int $stable = 0;

    public final BoundServiceConnection serviceConnection = new BoundServiceConnection(this, 3);
    public ProgressBar progress;
    public boolean bound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        progress = new ProgressBar(this);
        root.addView(progress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        bound = bindService(new Intent(this, SynchronizationService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            // No sync service to wait for.
            performLogout(this);
            finishLogout();
        }
    }

    @Override
    protected void onDestroy() {
        if (bound) {
            bound = false;
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /** Removes the stored session of the user and the saved credentials. */
    public void clearUserData() {
        AppConfig.clearPreferences(this);
        BindingAdapters.saveCredentials(this, "", "");
        SynchronizationService.rescheduleSyncWork(this);
    }

    /** Empties the app's cache folders (images and downloads of the signed-out account). */
    public static void clearCaches(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /** Opens the login screen as the only screen of the task. */
    public void startLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(android.view.View.GONE);
        }
    }

    /** The logout itself: the session, credentials and caches of the user are cleared. */
    public static void performLogout(Activity activity) {
        LogoutActivity logout = (LogoutActivity) activity;
        logout.clearUserData();
        clearCaches(activity);
    }

    /** Leaves for the login screen once the logout is done. */
    public void finishLogout() {
        startLoginScreen();
    }
}
