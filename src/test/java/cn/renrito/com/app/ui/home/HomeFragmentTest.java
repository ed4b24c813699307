/*
 * Tests the Home tab through the running program. start launches past the introduction and takes
 * Home's fragment from TabFragmentProvider, tapRow clicks a list row and settles, and back
 * finishes the top screen. The tests check the shown titles and names, which screen each row
 * opens, and the rolling gallery's timed turn and tap. They also check the logo and search box,
 * and that retry reloads categories after a failed start.
 */
package cn.renrito.com.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.CustomGallery;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.tab_search.SearchFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static HomeFragment start(ProgramRun run) {
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        assertTrue(run.launch() instanceof RootFragmentActivity);
        // Index 0 of the provider is cast to HomeFragment, so the tests read that instance's
        // itemViews, pager and tabLayout.
        return (HomeFragment) TabFragmentProvider.getInstance().getFragment(0);
    }

    /** Taps row i of a list (the pull-to-refresh header is row 0) and returns the screen it opens. */
    static Activity tapRow(ProgramRun run, ItemListLayout list, int i) {
        ListView rows = list.listView.getRefreshableView();
        // The click passes a null view, with position and id both i, and counts the header, so
        // content rows start at 1.
        rows.performItemClick(null, i, i);
        return run.settle();
    }

    static Activity back(ProgramRun run) {
        // Finishing the top screen and settling leaves the screen below on top for the next tap.
        run.top().finish();
        return run.settle();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void homeListsEachCategoryAndOpensWhatItsRowsName() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            HomeFragment home = start(run);
            List<String> texts = ProgramRun.visibleTexts(run.top());
            assertTrue(texts.toString(), texts.containsAll(List.of("今日特价", "美妆护肤", "食品保健", "小美说", "保湿面膜 10片装", "羊毛围巾")));
            ItemListLayout first = (ItemListLayout) home.itemViews.get(0);
            // rows: rolling gallery, banner (category 3), promotions (product 108, category 2), deals 101, 104, 107, 108
            Activity detail = tapRow(run, first, 5);
            assertTrue(detail instanceof DetailViewActivity);
            assertEquals("101", detail.getIntent().getStringExtra("deal_id"));
            back(run);
            // Row 2 is the banner, which opens the list of category 3.
            Activity list = tapRow(run, first, 2);
            assertEquals("3", list.getIntent().getStringExtra(ItemListActivity.EXTRA_CATEGORY_ID));
            back(run);
            assertEquals("108", tapRow(run, first, 3).getIntent().getStringExtra("deal_id"));
            back(run);
            // the tab strip moves the pager, whose page then loads its category
            home.tabLayout.tabStrip.getChildAt(1).performClick();
            run.settle();
            texts = ProgramRun.visibleTexts(run.top());
            assertTrue(texts.toString(), texts.containsAll(List.of("玻尿酸精华液 30ml", "防晒霜 SPF50")));
        }
    }

    @Test
    public void rollingGalleryTurnsByItselfAndOpensTheEntryShown() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            ItemListLayout first = (ItemListLayout) start(run).itemViews.get(0);
            CustomGallery gallery = (CustomGallery) first.findViewById(R.id.rolling);
            int shown = gallery.viewPager.getCurrentItem();
            // 3000 ms of idling turns the gallery one entry; modulo 3 wraps, so shown 2 becomes 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals((shown + 1) % 3, gallery.viewPager.getCurrentItem());
            // the catalogue's rolling entries of category 1: product 101, category 2, product 105
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point 50 ms apart make a tap rather than a swipe.
            gallery.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            gallery.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            Activity opened = run.settle();
            String[] ids = {"101", "2", "105"};
            // The opened screen is a category list or a product, so the id is read under whichever
            // key that screen uses.
            assertEquals(ids[(shown + 1) % 3], opened.getIntent().getStringExtra(opened instanceof ItemListActivity ? ItemListActivity.EXTRA_CATEGORY_ID : "deal_id"));
        }
    }

    @Test
    public void logoShowsTheFirstCategoryAndSearchBoxOpensTheSearchTab() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            HomeFragment home = start(run);
            // The pager is moved off page 0 first, so the logo click has a change to show.
            home.tabLayout.tabStrip.getChildAt(2).performClick();
            run.settle();
            assertEquals(2, home.pager.getCurrentItem());
            run.click(R.id.home_gif);
            assertEquals(0, home.pager.getCurrentItem());
            run.click(R.id.search_layout);
            assertEquals(1, ((RootFragmentActivity) run.top()).currentTab);
            assertTrue(TabFragmentProvider.getInstance().getFragment(1).isVisible());
        }
    }

    @Test
    public void retryLoadsTheCategoriesThatFailedAtStart() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            TabCache.getInstance().clear(); // a new process has no tabs yet
            // Every request is answered with status 500, so the category load fails and the error
            // view shows.
            run.server.forcedStatus = 500;
            HomeFragment home = start(run);
            View error = home.getView().findViewById(R.id.error_view);
            assertEquals(View.VISIBLE, error.getVisibility());
            // Status 0 lets requests through again, so the retry button's reload succeeds and
            // builds all four category views.
            run.server.forcedStatus = 0;
            run.click(R.id.refresh_bt);
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(4, home.itemViews.size());
            assertTrue(ProgramRun.visibleTexts(run.top()).contains("小美说"));
        }
    }
}
