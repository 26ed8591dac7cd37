/*
 * Checks the program's start under Robolectric: a stub server is started and the app pointed at
 * it, then the test confirms the Application object is the app's own class, launches the launcher
 * activity, and expects the login screen with a form fragment holding exactly two visible text
 * inputs. The server is shut down in a finally block, so a failed assertion does not leave it
 * running.
 */
package com.norvirix.twics.inventorymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The program starts: the Application from the manifest runs, then the launcher shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsLoginForm() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof InventoryManagerApplication);
            Activity activity = StartProgram.launch();
            assertEquals(LoginActivity.class, activity.getClass());
            // The form is looked up by the tag it was added under; a null here means the login
            // screen holds no fragment with that tag.
            Fragment form = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("M8.k");
            assertNotNull(form);
            // requireView throws if the fragment has no view, so this also checks that launch got
            // the form as far as creating its layout.
            assertEquals(2, countInputs(form.requireView()));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Counts visible EditText fields in a view tree by depth-first recursion. Only the EditText's
     * own visibility is checked, so a VISIBLE field inside a GONE parent still counts. For
     * example, a form with an email field, a password field and a GONE third field gives 2.
     */
    private static int countInputs(View view) {
        if (view instanceof EditText) {
            return view.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countInputs(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
