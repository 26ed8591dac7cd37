/*
 * Opens the stocktake list against a stub server and finds the Compose text node of one stocktake
 * title. It then sets and shows a translated substitution through that node's semantics actions,
 * runs the clear step directly on the text's modifier node, and checks that both the substitution
 * and its showing flag are gone. Helpers walk the view tree to the Compose root, search the
 * unmerged semantics tree depth-first, and run an action with its argument, idling the main looper
 * after each.
 */
package app.misc;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.allTexts;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.idle;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A Compose text's substitution (the system's translation of a shown text): substituted and shown,
 * then cleared through the text node's clear step (DispatchingThunk kind 11), the text shows its own
 * words again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TextSubstitutionClearTest {

    @Test
    public void clearedSubstitutionShowsTheTextAgain() throws Exception {
        // The stocktake is registered before the server starts and the list opens, so the first
        // load already contains it.
        StubServer server = StocktakeListTest.newServer();
        server.addStocktake(EMAIL, "Spring count", "unit");
        server.startAndPointApp();
        // The server is shut down even when an assertion fails.
        try {
            StocktakeListActivity list = StocktakeListTest.openList();
            // On timeout, the message lists every text shown to help diagnose the failure.
            waitFor(() -> textNode(list, "Spring count") != null, () -> "texts " + allTexts(list));
            SemanticsNode title = textNode(list, "Spring count");
            // The substitution has no span or paragraph styles, only the words.
            invoke(title.getConfig().get(SemanticsActions.INSTANCE.getSetTextSubstitution()),
                    new AnnotatedString("Inventur im Frühling", Collections.emptyList(), Collections.emptyList()));
            // Showing must be switched on before the semantics report the substituted words.
            invoke(textNode(list, "Spring count").getConfig().get(SemanticsActions.INSTANCE.getShowTextSubstitution()), true);
            assertEquals("Inventur im Frühling", substitution(textNode(list, "Spring count")));

            // Runs the clear step on the captured node without a semantics action, then idles so
            // the text recomposes before it is read again.
            new DispatchingThunk(textModifierNode(title), 11).invoke();
            idle();

            SemanticsNode cleared = textNode(list, "Spring count");
            // Both the substituted text and the showing flag must be gone for the text to count as
            // restored.
            assertEquals(null, substitution(cleared));
            assertFalse(cleared.getConfig().contains(SemanticsProperties.INSTANCE.getIsShowingTextSubstitution()));
        } finally {
            server.shutdown();
        }
    }

    /** The unmerged semantics node of the text that shows exactly these words. */
    static SemanticsNode textNode(Activity activity, String words) {
        ViewRootForTest root = composeRoot(activity.getWindow().getDecorView());
        return root == null ? null : find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), words);
    }

    static SemanticsNode find(SemanticsNode node, String words) {
        // Null for nodes without a text property, such as containers.
        Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Needs exactly one text entry equal to the words plus the set-substitution action, so
        // merged nodes with several texts and nodes without the action are skipped.
        if (texts instanceof List && ((List<?>) texts).size() == 1 && words.equals(((List<?>) texts).get(0).toString())
                && node.getConfig().contains(SemanticsActions.INSTANCE.getSetTextSubstitution())) {
            return node;
        }
        // Depth-first; the first match in child order wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, words);
            if (found != null) return found;
        }
        return null;
    }

    static ViewRootForTest composeRoot(View view) {
        // The first Compose root found in child order is used.
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest r = composeRoot(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Runs the semantics action with the argument, as the system does. */
    @SuppressWarnings("unchecked")
    static void invoke(AccessibilityAction<?> action, Object argument) {
        ((Function1<Object, ?>) action.getAction()).invoke(argument);
        // Lets recomposition run before the caller reads the tree again.
        idle();
    }

    static String substitution(SemanticsNode node) {
        // Null when no substitution is set.
        Object value = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTextSubstitution(), () -> null);
        return value == null ? null : value.toString();
    }

    /** The text's own modifier node on its layout node (the one that keeps the substitution). */
    static Modifier.Node textModifierNode(SemanticsNode node) {
        // Walks from the outer semantics node along the child chain and takes the first node whose
        // class name starts with "Text".
        for (Modifier.Node n = node.getOuterSemanticsNode$ui_release(); n != null; n = n.getChild$ui_release()) {
            if (n.getClass().getSimpleName().startsWith("Text")) return n;
        }
        // Without that node, the test cannot run its clear step.
        throw new AssertionError("no text node");
    }
}
