/*
 * Opens the packing slip list with one seeded slip, walks the whole window's view tree, and
 * collects each shown button whose text is blank. The test passes only when it finds none.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The packing slip list, from the program's start, shows no button without its word (a check box has its label beside it). */
@RunWith(RobolectricTestRunner.class)
public class SlipListTest {

    @Test
    public void everyShownButtonHasItsWord() throws Exception {
        String email = "slip-list-words@example.com";
        StubServer server = new StubServer();
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelListActivity list = CysaVelAndReceiveFilterTest.openPackingSlipList(StartProgram.logInToHome(email, "secret1"));
            View root = list.getWindow().getDecorView();
            // Waits for the slip's line name so the list rows are bound before the tree is
            // scanned.
            CysaVelAndReceiveFilterTest.waitFor(() -> StartProgram.texts(root).contains("Hex nut M8"));
            List<String> wordless = new ArrayList<>();
            collectWordless(root, wordless);
            assertTrue("buttons without a word: " + wordless, wordless.isEmpty());
        } finally {
            server.shutdown();
        }
    }

    private static void collectWordless(View view, List<String> out) {
        // Check boxes and switches are CompoundButtons and are skipped, since their label can sit
        // beside them. isShown needs the view and all its ancestors visible, and trim makes
        // whitespace-only text count as blank.
        if (view instanceof Button && !(view instanceof android.widget.CompoundButton) && view.isShown() && ((Button) view).getText().toString().trim().isEmpty()) {
            // The view's toString goes into the failure message so each offending button can be
            // identified.
            out.add(view.toString());
        }
        // Recurses through forChildren into the view's children, which visits the whole subtree.
        StartProgram.forChildren(view, child -> collectWordless(child, out));
    }
}
