/*
 * Follows the recently viewed list. Products opened from the home tab are listed newest first, and
 * a product opened again moves to the front. Rows are deleted one at a time or cleared all at
 * once, and the empty list's button returns to the root. The helpers read the list through its
 * adapter rather than its laid-out rows, so they do not depend on what fits on screen.
 */
package cn.renrito.com.app.ui.tab_myPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.detailView.Shop;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentActivityTest {

    private static List<String> shown(RecentActivity recent) {
        List<String> ids = new ArrayList<>();
        ListView rows = (ListView) recent.findViewById(R.id.listview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each item's label holds a product id, so the list reads as ids.
            ids.add(((MyPageItem) rows.getAdapter().getItem(i)).label);
        }
        return ids;
    }

    private static View row(RecentActivity recent, int position, int id) {
        ListView rows = (ListView) recent.findViewById(R.id.listview);
        // getView with no recycled view builds a fresh row for the position, and clicks on that
        // row still run the adapter's listeners.
        return rows.getAdapter().getView(position, null, rows).findViewById(id);
    }

    @Test
    public void productsSeenAreListedOpenedDeletedAndClearedThenGoShopping() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            RootFragmentActivity root = Shop.start(run);
            // Home rows 5 and 6 open products 101 and 104, in that order.
            for (int row : new int[] {5, 6}) {
                Shop.fromHome(run, row).onBackPressed();
                // each settle lasts over a second: each view is stored with a later time
                assertTrue(run.settle() == root);
            }
            root.findViewById(R.id.bottom_menu_layout_cell4).performClick();
            run.settle();
            RecentActivity recent = (RecentActivity) run.clickText("最近浏览");
            // Newest first: 104, opened last, leads.
            assertEquals(List.of("104", "101"), shown(recent));
            assertEquals("羊毛围巾", ((TextView) row(recent, 0, R.id.title)).getText().toString());

            row(recent, 1, R.id.deal_layout).performClick();
            Activity product = run.settle();
            assertTrue(String.valueOf(product), product instanceof DetailViewActivity);
            assertEquals("101", product.getIntent().getStringExtra("deal_id"));
            product.onBackPressed();
            assertTrue(run.settle() == recent);
            // seen again: it moved to the front
            assertEquals(List.of("101", "104"), shown(recent));

            row(recent, 0, R.id.del_bt).performClick();
            // Deleting row 0 removes 101 at once, with no confirm dialog.
            assertEquals(List.of("104"), shown(recent));
            assertEquals(View.VISIBLE, recent.findViewById(R.id.clear_bt).getVisibility());
            run.click(R.id.clear_bt);
            assertEquals(List.of(), shown(recent));
            assertEquals(View.VISIBLE, recent.findViewById(R.id.no_recent_layout).getVisibility());
            // With nothing left, the clear button hides and the empty layout shows.
            assertEquals(View.GONE, recent.findViewById(R.id.clear_bt).getVisibility());

            assertTrue(run.click(R.id.recommended_bt) == root);
            // The recommended button returns to the same root, on the tab numbered RootTabs.HOME -
            // 1.
            assertEquals(RootTabs.HOME - 1, root.currentTab);
        }
    }
}
