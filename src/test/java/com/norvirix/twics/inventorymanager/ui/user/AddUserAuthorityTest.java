/*
 * Opens the add-user form on a paid-plan account, lays the window out at a fixed size and taps the
 * Authority field by its screen position. The field's popup must then show. The test reaches the
 * popup's ListView and finds the row whose text equals the EDIT authority's label. After tapping
 * that row, both the field and the view model's authority input must hold the label.
 */
package com.norvirix.twics.inventorymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Authority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Settings > add a user, as a person does it: a tap on the Authority field opens its list of
 * authorities (the field takes no typing), and a tap on a row puts that authority in the field.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserAuthorityTest {

    @Test
    public void tapOnAuthorityFieldOffersTheAuthorities() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        // The standard plan is needed: on the free plan the settings row raises an upgrade dialog
        // instead of opening the form.
        server.setPlanForTest("owner@example.com", "standard");
        server.startAndPointApp();
        try {
            AddUserActivity addUser = AddUserTest.openForm("owner@example.com", "secret1");
            View root = addUser.getWindow().getDecorView();
            // The tap goes by screen position, so the field needs real bounds first.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            AutoCompleteTextView field = addUser.binding.authorityDropdown;
            StartProgram.tapOnScreen(field);
            assertTrue("the tap opens the list of authorities", field.isPopupShowing());
            // AutoCompleteTextView keeps its popup in the private field mPopup; reflection reaches
            // it to get the list of rows.
            ListView rows = ((android.widget.ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
            String edit = addUser.getString(Authority.EDIT.getStringResId());
            // -1 means no row matched; the loop keeps the last match if the label appears twice.
            int at = -1;
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (edit.equals(rows.getAdapter().getItem(i))) {
                    at = i;
                }
            }
            assertTrue("the list holds " + edit, at >= 0);
            // getChildAt counts visible children, which match adapter positions only while the
            // list is not scrolled.
            StartProgram.tapOnScreen(rows.getChildAt(at));
            assertEquals(edit, field.getText().toString());
            assertEquals(edit, ((AddUserViewModel) addUser.requireViewModel()).getAuthorityInput().getValue());
        } finally {
            server.shutdown();
        }
    }
}
