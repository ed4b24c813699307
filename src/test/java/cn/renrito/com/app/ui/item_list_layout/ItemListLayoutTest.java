package cn.renrito.com.app.ui.item_list_layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.model.DealItem;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListLayoutTest {

    /** The list of a category on the Home tab. */
    static ItemListLayout listOf(View view, String categoryId) {
        if (view instanceof ItemListLayout && categoryId.equals(((ItemListLayout) view).listId)) {
            return (ItemListLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ItemListLayout found = listOf(((ViewGroup) view).getChildAt(i), categoryId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> dealIds(ItemListLayout list) {
        List<String> ids = new ArrayList<>();
        for (Object row : list.items) {
            if (row instanceof DealItem) {
                ids.add(((DealItem) row).id);
            }
        }
        return ids;
    }

    @Test
    public void pagesFollowEachOtherFromPageZeroAndRefreshStartsOver() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.server.pageSize = 3;
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            RootFragmentActivity root = (RootFragmentActivity) run.launch();
            ItemListLayout list = listOf(root.getWindow().getDecorView(), "1");
            ListView rows = list.listView.getRefreshableView();
            // page 0 (the category's rolling, banner and promotion rows and 3 deals) ends within 7 rows: page 1 follows
            assertEquals(List.of("101", "104", "107", "108"), dealIds(list));
            // the user pulls the list down from the top and lets go: page 0 again, then page 1
            long now = SystemClock.uptimeMillis();
            for (float[] touch : new float[][] {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
                list.listView.dispatchTouchEvent(MotionEvent.obtain(now, now += 20, (int) touch[0], 100, touch[1], 0));
            }
            assertTrue(list.listView.isRefreshing());
            run.settle();
            assertFalse(list.listView.isRefreshing());
            rows.scrollListBy(-100); // the list held at its top
            run.settle();
            assertEquals(List.of("101", "104", "107", "108"), dealIds(list));
            // a pull that fails keeps the rows, and the scroll to their end asks for the page after them
            run.server.forcedStatus = 500;
            list.onRefresh(list.listView);
            run.settle();
            run.server.forcedStatus = 0;
            rows.setSelection(list.items.size());
            run.settle();
            assertEquals(List.of("101", "104", "107", "108"), dealIds(list));
            // down the list the go-top button shows; it brings the list back to the top
            rows.setSelection(list.items.size());
            run.settle();
            assertEquals(View.VISIBLE, list.goTopIcon.getVisibility());
            run.click(R.id.go_top_icon);
            assertTrue(rows.getFirstVisiblePosition() <= 1); // the header row above the first is empty
            assertEquals(View.GONE, list.goTopIcon.getVisibility());
        }
    }
}
