package cn.renrito.com.app.ui.detailView;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.util.AppPrefs;

import org.robolectric.shadows.ShadowDialog;

/** Steps the product and cart tests share, each through the program. */
public final class Shop {
    private Shop() {
    }

    /** Starts the program past the first-run introduction, on the Home tab. */
    public static RootFragmentActivity start(ProgramRun run) {
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        Activity root = run.launch();
        assertTrue(String.valueOf(root), root instanceof RootFragmentActivity);
        return (RootFragmentActivity) root;
    }

    /** Taps row i of Home's first category (rolling, banner, two promotions, then products 101, 104, 107, 108). */
    public static DetailViewActivity fromHome(ProgramRun run, int row) {
        ListView rows = shownList(run.top().getWindow().getDecorView()).listView.getRefreshableView();
        rows.performItemClick(null, row, row);
        Activity detail = run.settle();
        assertTrue(String.valueOf(detail), detail instanceof DetailViewActivity);
        return (DetailViewActivity) detail;
    }

    private static ItemListLayout shownList(View view) {
        if (view instanceof ItemListLayout && view.isShown()) {
            return (ItemListLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ItemListLayout found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a product as the program's lists do. */
    public static DetailViewActivity open(ProgramRun run, String id) {
        run.open(new Intent(run.app, DetailViewActivity.class).putExtra("deal_id", id).putExtra("image_first", true).putExtra("from", 0));
        Activity detail = run.settle();
        assertTrue(String.valueOf(detail), detail instanceof DetailViewActivity);
        return (DetailViewActivity) detail;
    }

    /** Stores a session as the program's Alipay login does. */
    public static String signIn(ProgramRun run, String pid) {
        AppPrefs.getInstance().setPid(pid);
        AppPrefs.getInstance().setUserName("用户" + pid);
        AppPrefs.getInstance().setToken("t" + pid);
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putString("pref_login_type", "alipay").commit();
        return "alipay" + pid;
    }

    /** The message of the latest alert, or null. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
