/*
 * Opens category 3's list from the banner row of Home's category 1. It then checks the list's
 * title, the deal ids it loaded, the intent its share button sends, and that the back arrow
 * returns to the root. listOf finds each list by its category id anywhere in the view tree.
 */
package cn.renrito.com.app.ui.item_list_layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.share.ShareActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {

    @Test
    public void categoryBannerOpensItsListWithTitleAndShare() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
            Activity root = run.launch();
            // Home's first category shows a banner of category 3 below its rolling gallery
            ItemListLayoutTest.listOf(root.getWindow().getDecorView(), "1").listView.getRefreshableView().performItemClick(null, 2, 2);
            Activity list = run.settle();
            assertTrue(String.valueOf(list), list instanceof ItemListActivity);
            assertEquals("食品保健", ((TextView) list.findViewById(R.id.title)).getText().toString());
            assertEquals(List.of("105", "106", "109"), ItemListLayoutTest.dealIds(ItemListLayoutTest.listOf(list.getWindow().getDecorView(), "3")));
            Activity share = run.click(R.id.share_bt);
            assertTrue(String.valueOf(share), share instanceof ShareActivity);
            Intent asked = share.getIntent();
            // The default 0 would mean the extra was missing; share_type 1 comes with the
            // category's id and title.
            assertEquals(1, asked.getIntExtra("share_type", 0));
            assertEquals("3", asked.getStringExtra("share_id"));
            assertEquals("食品保健", asked.getStringExtra("share_title"));
            // The share screen is closed and settled first, so the back arrow clicked next is the
            // list's.
            share.finish();
            run.settle();
            assertTrue(run.click(R.id.back_arrow) instanceof RootFragmentActivity);
        }
    }
}
