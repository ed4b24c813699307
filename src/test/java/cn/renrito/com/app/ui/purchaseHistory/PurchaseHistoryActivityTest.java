/*
 * Tests the purchase-history list reached from My Page. It covers paging as the user scrolls,
 * filtering by tab, pull-to-refresh after a new order, a refresh that fails, and re-adding an
 * order to the cart; a second test covers an empty history. list finds the PurchaseHistoryListView
 * as the first child of the top screen's layout frame. statuses reads the status of each loaded
 * order, so the checks use the list's items, not the rows on screen.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseHistoryOrder;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;
import cn.renrito.com.app.ui.tab_myPage.MyPage;
import cn.renrito.com.app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryActivityTest {

    static PurchaseHistoryListView list(ProgramRun run) {
        return (PurchaseHistoryListView) ((FrameLayout) run.top().findViewById(R.id.layout)).getChildAt(0);
    }

    static List<String> statuses(ProgramRun run) {
        List<String> statuses = new ArrayList<>();
        for (Object order : list(run).items) {
            statuses.add(((PurchaseHistoryOrder) order).status);
        }
        return statuses;
    }

    @Test
    public void historyPagesThroughTheOrdersOfEachTabAndReAddsOneToTheCart() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // Eight orders are created, oldest first: one canceled, one refund, five complete, and
            // the newest in order_check with two products, whose number is kept.
            RootFragmentActivity root = MyPage.open(run, true);
            MyPage.order(run, "canceled", "101");
            MyPage.order(run, "refund", "102");
            for (int i = 0; i < 5; i++) {
                MyPage.order(run, "complete", "103");
            }
            String newest = MyPage.order(run, "order_check", "104", "105");
            assertTrue(run.clickText("购买记录") instanceof PurchaseHistoryActivity);
            // The first page holds six orders, newest first.
            assertEquals(6, list(run).items.size());
            assertEquals(newest, ((PurchaseHistoryOrder) list(run).items.get(0)).orderNum);

            ListView rows = list(run).listView.getRefreshableView();
            // the user scrolls to the end of the first page, four rows on screen: the list tells its scroll listener
            list(run).listView.onScroll(rows, 2, 4, 6);
            run.settle();
            assertEquals(8, list(run).items.size());

            // The cancel/refund tab holds only the refund and canceled orders, newest first. The
            // complete tab holds the order_check order and the five complete ones, which is one
            // full page of six.
            run.click(R.id.cancel_refund_layout);
            assertEquals(List.of("refund", "canceled"), statuses(run));
            run.click(R.id.comlete_layout);
            assertEquals(List.of("order_check", "complete", "complete", "complete", "complete", "complete"), statuses(run));

            // A complete order placed after the tab loaded appears at the top only after
            // onRefresh. The refresh reloads just the first page of six, and the next scroll
            // brings in the seventh.
            String shipped = MyPage.order(run, "complete", "106");
            list(run).onRefresh(list(run).listView);
            run.settle();
            assertEquals(shipped, ((PurchaseHistoryOrder) list(run).items.get(0)).orderNum);
            assertEquals(6, statuses(run).size());
            list(run).listView.onScroll(rows, 2, 4, 6);
            run.settle();
            assertEquals(7, statuses(run).size());
            // a pull that fails keeps the orders, and the scroll to their end asks for the page after them
            run.server.forcedStatus = 500;
            list(run).onRefresh(list(run).listView);
            run.settle();
            run.server.forcedStatus = 0;
            list(run).listView.onScroll(rows, 3, 4, 7);
            run.settle();
            assertEquals(7, statuses(run).size());

            // the first row as the list binds it (its re-add button is hidden by the program; its listener is set)
            list(run).adapter.getView(0, null, rows).findViewById(R.id.add_cart_bt).performClick();
            run.settle();
            assertEquals(1, AppPrefs.getInstance().getLcartCount());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(run.settle() == root);
            assertEquals(RootTabs.CART - 1, root.currentTab);
        }
    }

    @Test
    public void anEmptyHistoryGoesShopping() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            RootFragmentActivity root = MyPage.open(run, true);
            run.clickText("购买记录");
            // With no orders the empty-history layout is visible, and its recommend button returns
            // to the root's Home tab.
            assertEquals(View.VISIBLE, list(run).noHistoryLayout.getVisibility());
            run.click(R.id.cart_view_recommended_bt);
            assertTrue(run.top() == root);
            assertEquals(RootTabs.HOME - 1, root.currentTab);
        }
    }
}
