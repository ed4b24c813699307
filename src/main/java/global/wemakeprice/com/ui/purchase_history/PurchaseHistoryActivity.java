/*
 * Shows the user's purchase history by hosting one PurchaseHistoryLayout inside a container and
 * offering a filter dialog. Picking a filter changes sortType, resets the layout's page to 0 and
 * loads again. The adapter opens the detail screen with request code 11. A deleted order number
 * that comes back through onActivityResult is then removed from the layout's list. Pause and
 * resume report the page to StatService under the name "histories".
 */
package global.wemakeprice.com.ui.purchase_history;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.CommonProgressV2;

public class PurchaseHistoryActivity extends BaseActivity {

    /**
     * These three views are assigned by PurchaseHistoryActivity_ViewBinding.
     */
    @BindView(R.id.layout)          FrameLayout mListViewLayout;
    @BindView(R.id.bot_text)        TextView mBotText;
    @BindView(R.id.progress)        CommonProgressV2 mProgress;

    /**
     * Taken from the "sort_type" intent extra, which may be null, and later replaced by
     * setSortType with one of all, payment, shipping, complete or cancel.
     */
    String sortType;
    /**
     * Created once in onCreate; onActivityResult and setSortType reach directly into its
     * purchases, adapter, page and mNoHistoryLayout fields.
     */
    private PurchaseHistoryLayout historyLayout;

    @Override
    protected final int getLayoutId() { return R.layout.activity_purchase_history; }

    @Override
    public final BaseActivity getBaseActivity() { return this; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sortType = getIntent().getStringExtra("sort_type");

        mBotText.setText(getString(R.string.purchase_history_guide_0));

        // The container is emptied first, so only one PurchaseHistoryLayout ever sits in it.
        mListViewLayout.removeAllViews();
        historyLayout = new PurchaseHistoryLayout(this);
        // The first page is requested right after construction, before the layout is attached to
        // the container.
        historyLayout.loadNextPage();
        mListViewLayout.addView(historyLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the request code the adapter uses when it opens
        // PurchaseHistoryDetailActivity.
        if (requestCode == 11) {
            if (data != null) {
                // Drop the order that was deleted on the detail screen
                PurchaseHistoryLayout historyLayout = this.historyLayout;
                String delOrderNum = data.getStringExtra("delOrderNum");
                // Only the first order whose number equals delOrderNum is removed. A null or
                // unknown number removes nothing, but the list is still refreshed.
                for (int i = 0; i < historyLayout.purchases.size(); i++) {
                    if (historyLayout.purchases.get(i).getOrderNum().equals(delOrderNum)) {
                        historyLayout.purchases.remove(i);
                        break;
                    }
                }
                historyLayout.adapter.notifyDataSetChanged();
                // Once the last order is gone, the empty-history view is shown in place of the
                // list.
                if (historyLayout.purchases.size() == 0) {
                    historyLayout.mNoHistoryLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // For any other request, a RESULT_OK result is passed up to this activity's own caller
            // and the screen closes.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the progress view is showing, Back only hides it and keeps the screen open.
        if (mProgress.isShowing) {
            mProgress.hide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An unknown value leaves sortType unchanged but still triggers the reload below. A null
     * argument makes the string switch throw NullPointerException.
     */
    public final void setSortType(String sortType) {
        switch (sortType) {
            case "all" :
                this.sortType = "all";
                break;
            case "payment" :
                this.sortType = "payment";
                break;
            case "shipping" :
                this.sortType = "shipping";
                break;
            case "complete" :
                this.sortType = "complete";
                break;
            case "cancel" :
                this.sortType = "cancel";
                break;
        }

        // The layout's page field is set back to 0 before the next page is asked for, so loading
        // starts over.
        historyLayout.page = 0;
        historyLayout.loadNextPage();
    }

    @OnClick({R.id.back_arrow, R.id.filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow :
                finish();
                break;
            case R.id.filter :
                if (this == null || isFinishing()) return;

                // The label order must match the which indexes below. For example, tapping the
                // third entry gives which 2, which maps to "shipping".
                CharSequence[] items = {getString(R.string.purchase_history_total),
                        getString(R.string.purchase_status_payment),
                        getString(R.string.purchase_status_shipping),
                        getString(R.string.purchase_status_complete),
                        getString(R.string.purchase_status_canceled)};

                new AlertDialog.Builder(this)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This stays empty for an index outside 0 to 4, which setSortType
                                // does not store but still reloads for.
                                String mData = "";
                                switch (which) {
                                    case 0:
                                        mData = "all";
                                        break;
                                    case 1:
                                        mData = "payment";
                                        break;
                                    case 2:
                                        mData = "shipping";
                                        break;
                                    case 3:
                                        mData = "complete";
                                        break;
                                    case 4:
                                        mData = "cancel";
                                        break;
                                }
                                setSortType(mData);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This onPageEnd pairs with onPageStart in onResume under the same page name, so each
        // visible span is reported once.
        StatService.onPageEnd(this, "histories");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "histories");
    }
}
