/*
 * Checks that tapping home's menu image opens the home menu sheet. The sheet does not appear at
 * once, so the test polls StartProgram.openSheet until it returns a sheet. It then checks that the
 * sheet's texts include the menu title, the settings row and the logout row.
 */
package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Home's Menu image (the tour's "Tap this icon for more") opens the home menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeMenuImageTest {

    @Test
    public void menuImageOpensTheMenuSheet() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            StartProgram.tapOnScreen(home.binding.iconImage);
            ActionSheet sheet = StartProgram.openSheet(home);
            // This allows up to 100 rounds with idle and a 50 ms sleep, roughly five seconds,
            // before the assertion fails; the first check is made right after the tap.
            for (int i = 0; i < 100 && sheet == null; i++) {
                StartProgram.idle();
                Thread.sleep(50);
                sheet = StartProgram.openSheet(home);
            }
            assertNotNull("the home menu opens", sheet);
            List<String> rows = StartProgram.texts(sheet.requireView());
            assertTrue("the menu shows " + rows, rows.contains(home.getString(R.string.home_menu_title))
                    && rows.contains(home.getString(R.string.home_setting))
                    && rows.contains(home.getString(R.string.home_account_logout)));
        } finally {
            server.shutdown();
        }
    }
}
