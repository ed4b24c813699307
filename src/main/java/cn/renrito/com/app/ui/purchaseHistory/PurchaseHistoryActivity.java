/*
 * Shows a purchase history screen: a header with three status tabs, a frame that holds one
 * PurchaseHistoryListView, and a progress overlay. onCreate binds the back arrow and routes all
 * three tab layouts to one shared StatusTabClickListener, then calls updateTabs and populateList.
 * selectedTab is the state the two share: updateTabs colors and underlines the tab for its value,
 * and populateList replaces the container's content with a newly loaded list. Page start and end
 * are reported to Baidu StatService under "histories".
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;

import com.baidu.mobstat.StatService;

public class PurchaseHistoryActivity extends BaseActivity {
    /**
     * Built during field initialization, so the same listener instance serves all three tab
     * layouts bound in onCreate.
     */
    private View.OnClickListener tabClickListener = new StatusTabClickListener(this);
    private FrameLayout container;
    CommonProgressV2 progress;
    /**
     * Tab index read by updateTabs: 0 for total, 2 for cancel/refund, 3 for complete. Any other
     * value leaves the tabs as they are.
     */
    int selectedTab = 0;

    /**
     * Removing the old views first means the container only ever holds one list. load is started
     * before the view is attached.
     */
    final void populateList() {
        this.container.removeAllViews();
        PurchaseHistoryListView historyListView = new PurchaseHistoryListView(this);
        historyListView.load();
        this.container.addView(historyListView);
    }

    /**
     * Looks up the text and bar views on every call. The chosen tab gets the primary color and a
     * visible bar, and the other two get the cell title color and hidden bars; for example,
     * selectedTab 2 highlights cancel_refund_text. There is no case for 1, so 1 or any unknown
     * value returns without changes.
     */
    final void updateTabs() {
        TextView textView = (TextView) findViewById(R.id.total_text);
        View findViewById = findViewById(R.id.total_bar);
        TextView textView2 = (TextView) findViewById(R.id.cancel_refund_text);
        View findViewById2 = findViewById(R.id.cancel_refund_bar);
        TextView textView3 = (TextView) findViewById(R.id.comlete_text);
        View findViewById3 = findViewById(R.id.comlete_bar);
        switch (this.selectedTab) {
            case 0:
                textView.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                textView2.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                textView3.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                findViewById.setVisibility(View.VISIBLE);
                findViewById2.setVisibility(View.GONE);
                findViewById3.setVisibility(View.GONE);
                return;
            case 2:
                textView2.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                textView.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                textView3.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                findViewById.setVisibility(View.GONE);
                findViewById2.setVisibility(View.VISIBLE);
                findViewById3.setVisibility(View.GONE);
                return;
            case 3:
                textView3.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                textView2.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                textView.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                findViewById3.setVisibility(View.VISIBLE);
                findViewById.setVisibility(View.GONE);
                findViewById2.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A successful child result is passed on to this screen's
        // caller, and this screen closes too.
        if (resultCode == -1) {
            setResult(-1);
            finishAnimated(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible progress overlay and only leaves the screen when none is
        // showing.
        if (this.progress.visible) {
            this.progress.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        findViewById(R.id.back_arrow).setOnClickListener(new PurchaseHistoryBackClickListener(this));
        findViewById(R.id.total_layout).setOnClickListener(this.tabClickListener);
        findViewById(R.id.cancel_refund_layout).setOnClickListener(this.tabClickListener);
        findViewById(R.id.comlete_layout).setOnClickListener(this.tabClickListener);
        this.container = (FrameLayout) findViewById(R.id.layout);
        this.progress = (CommonProgressV2) findViewById(R.id.progress);
        ((TextView) findViewById(R.id.bot_text)).setText(getString(R.string.purchase_history_guide_0));
        // Both calls need setContentView and the container lookup above. With selectedTab still 0,
        // the total tab is the one highlighted.
        updateTabs();
        populateList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed in onResume so StatService can pair start and
        // end.
        StatService.onPageEnd(this, "histories");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "histories");
    }
}
