/*
 * Reaches into the stub server by reflection and wraps its MockWebServer dispatcher, so one
 * request for page 3 blocks on a latch while the test leaves the list and comes back. The list
 * runs under an ActivityController so it can be paused, stopped and restarted around the work
 * screen. The held page is then released and the list scrolled to its end. The helper
 * scrollDownUntil scrolls one step for each waitFor round until its condition holds.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The list of 50 stocktakes on a slow network: page 3 is asked, the newest stocktake opened and Back
 * before page 3 lands. The list reloads its first page; the late page 3 is not added to it, so
 * scrolling shows all 50 once, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StocktakeListStalePageTest {

    @Test
    public void aPageAskedBeforeComingBackIsNotAddedToTheReloadedList() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        // Each title is inserted at the front, so after the loop the list runs from "Newest count"
        // (i = 49) down to "Oldest count" (i = 0), the order the list should show.
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i <= 49; i++) {
            String title = i == 0 ? "Oldest count" : i == 49 ? "Newest count" : "Count " + i;
            int id = server.addStocktake(EMAIL, title, "unit");
            // Only the newest is started; it is the one opened from the top of the list below.
            if (i == 49) server.startStocktake(EMAIL, id);
            newestFirst.add(0, title);
        }
        server.startAndPointApp();
        // The server holds its answers to page 3 until released.
        java.lang.reflect.Field field = StubServer.class.getDeclaredField("server");
        field.setAccessible(true);
        MockWebServer web = (MockWebServer) field.get(server);
        // Kept so that every request, including page 3 once released, is still answered by the
        // stub's own dispatcher.
        Dispatcher served = web.getDispatcher();
        CountDownLatch page3Asked = new CountDownLatch(1), release = new CountDownLatch(1);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().equals("/api/stocktakings.json?page=3")) {
                    page3Asked.countDown();
                    // Blocks the web server's thread that answers this request, not the test
                    // thread, until release is counted down.
                    release.await();
                }
                return served.dispatch(request);
            }
        });
        try {
            StocktakeListActivity first = StocktakeWorkTest.openListAfterSync();
            first.finish();
            ActivityController<StocktakeListActivity> controller =
                    Robolectric.buildActivity(StocktakeListActivity.class, first.getIntent()).setup();
            StocktakeListActivity list = controller.get();
            StocktakeListViewModel model = (StocktakeListViewModel) list.getViewModel();
            // Scrolled to the end twice: page 2 lands, page 3 is asked and held.
            scrollDownUntil(list, () -> model.stocktakes.getValue() != null && model.stocktakes.getValue().size() == 40);
            scrollDownUntil(list, () -> page3Asked.getCount() == 0);
            // Back at the top, the newest opened and Back: the first page is loaded again.
            StocktakePagesTest.scrollTo(StocktakePagesTest.composeRoot(list.getWindow().getDecorView())
                    .getSemanticsOwner().getUnmergedRootSemanticsNode(), 0);
            StocktakeWorkActivity work = StocktakeWorkTest.openWork(list, "Newest count");
            controller.pause().stop();
            work.finish();
            controller.restart().start().resume();
            // A size of 20 shows that the reload replaced the 40 rows with the first page alone.
            waitFor(() -> model.stocktakes.getValue().size() == 20, () -> "no reload");
            // Page 3 lands late; then the list is scrolled to its end.
            release.countDown();
            // About a second of idling (20 rounds of 50 ms) lets the late page 3 be answered and
            // handled before the scrolling starts.
            for (int i = 0; i < 20; i++) {
                StocktakeListTest.idle();
                Thread.sleep(50);
            }
            StocktakeListBackTest.scrollToOldest(list);
            List<String> titles = new ArrayList<>();
            for (Stocktake s : model.stocktakes.getValue()) titles.add(s.getTitle());
            // Comparing the exact ordered list fails if a stale page 3 was appended, since that
            // would repeat or misplace titles.
            assertEquals(newestFirst, titles);
        } finally {
            // Released again so that a failure before the first release does not leave the server
            // thread blocked; a second countDown has no effect.
            release.countDown();
            server.shutdown();
        }
    }

    /**
     * Each false round of waitFor scrolls once; if the condition never holds, the failure message
     * lists the list's texts.
     */
    static void scrollDownUntil(StocktakeListActivity list, java.util.function.BooleanSupplier done) throws Exception {
        waitFor(() -> {
            if (done.getAsBoolean()) return true;
            StocktakePagesTest.scrollDown(list);
            return false;
        }, () -> "texts " + StocktakeListTest.allTexts(list));
    }
}
