/*
 * Shows one purchase history order in detail. onCreate reads two serialized lists from the
 * launching intent: itemList of CartItem rows, and historyData, a list of strings read by position
 * (0 order id for the detail request, 1 order number, 2 time, 3 status, 4 and 7 sums, 6 discount,
 * the last entry the shipping fee). onResume loads only while loaded is false. With an order id it
 * shows the overlay and sends a detail request handled by the listener fields; without one it
 * binds from intent data at once. bindDetail fills the layout, and handleBack may delete a pending
 * order before leaving.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.payment.EpassActivity;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.CustomWebView2;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryRecord;
import cn.renrito.com.app.ui.purchaseHistory.model.PurchaseDetailInfo;
import cn.renrito.com.app.ui.purchaseHistory.model.TrackingInfo;
import cn.renrito.com.app.util2.CommonUtil;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class PurchaseHistoryDetailActivity extends BaseActivity {
    /**
     * Intent keys. onCreate casts the values under the data and items keys to ArrayList without
     * checks, so the launcher must put serializable lists there.
     */
    public static String EXTRA_HISTORY_DATA = "extra_history_data";
    public static String EXTRA_HISTORY_ITEMS = "extra_history_items";
    public static String EXTRA_PAY_TYPE = "extra_pay_type";
    /**
     * Result listeners for the delete request sent by retryDeleteOrder.
     */
    UpdateListener orderSuccessListener = new SuccessListener(this);
    ApiErrorListener orderErrorListener = new ErrorListener(this);
    boolean loaded = false;
    /**
     * errListener1 and successListener1 receive the detail request from onResume, and errListener2
     * and successListener2 receive the delete request from handleBack.
     */
    private ApiErrorListener errListener1 = new DetailLoadErrorListener(this);
    private ApiErrorListener errListener2 = new RetryErrorListener(this);
    ArrayList historyData;
    int itemIndex = 0;
    ArrayList itemList;
    CommonProgressV2 progress;
    /**
     * bindDetail treats null as having no detail info and builds a reduced layout from intent data
     * alone.
     */
    PurchaseDetailInfo purchaseDetailInfo;
    /**
     * Created on each onResume that loads. retryDeleteOrder and handleBack reuse it to send delete
     * requests.
     */
    ApiClient requestTask;
    private UpdateListener successListener1 = new DetailLoadSuccessListener(this);
    private UpdateListener successListener2 = new DetailFinishListener(this);

    /**
     * Static entry that shows the overlay and asks the server to delete the order whose number is
     * historyData[1], with orderSuccessListener and orderErrorListener taking the result.
     */
    static void retryDeleteOrder(PurchaseHistoryDetailActivity activity) {
        activity.progress.show();
        activity.requestTask.deleteOrder(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(),
                (String) activity.historyData.get(1), activity.orderSuccessListener, activity.orderErrorListener);
    }

    /**
     * Fills the detail layout from historyData and itemList, adding one cell per cart item. "$"
     * and "-" are stripped before a prefix is added: a sum of "$12.50" shows as "12.50" after the
     * sum label, and a discount of "-3" shows as "-$3". With purchaseDetailInfo present it shows
     * the payment method, address, shipping, notices and a note page; without it those sections
     * are hidden and the add-to-cart area shows with Epass as the method.
     */
    final void bindDetail() {
        TextView itemView;
        TextView itemView2;
        TextView itemView3;
        ((TextView) findViewById(R.id.status)).setText((CharSequence) this.historyData.get(3));
        ((TextView) findViewById(R.id.order_sum)).setText(getString(R.string.purchase_history_detail_order_sum) + ((String) this.historyData.get(4)).replace("$", ""));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.items_layout);
        for (int i = 0; i < this.itemList.size(); i++) {
            CartItem cartItem = (CartItem) this.itemList.get(i);
            // A throwaway LinearLayout is passed as parent so the cell's layout params are
            // resolved, while false keeps the cell detached until addView.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.cell_history_deal, new LinearLayout(this), false);
            // The temp thumb shows while loading and on error, no transform is applied, and Glide
            // caches on disk with the ALL strategy.
            Glide.with(this).load(cartItem.imageUrl).crossFade().error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into((ResizableImageView) inflate.findViewById(R.id.image));
            ((TextView) inflate.findViewById(R.id.title_tv)).setText(cartItem.title);
            ((TextView) inflate.findViewById(R.id.option_title_tv)).setText(cartItem.option);
            ((TextView) inflate.findViewById(R.id.price_usd)).setText("$" + cartItem.priceUsd);
            // Each item shows its quantity, for example "x2".
            if (((String) this.historyData.get(0)).length() != 0) {
                itemView3 = (TextView) inflate.findViewById(R.id.count);
                StringBuilder append = new StringBuilder().append("x");
                itemView3.setText(append.append(cartItem.quantity).toString());
            } else {
                itemView2 = (TextView) inflate.findViewById(R.id.count);
                StringBuilder append2 = new StringBuilder().append("x");
                itemView2.setText(append2.append(cartItem.quantity).toString());
            }
            // Every cell here hides its bottom divider and its CNY price.
            inflate.findViewById(R.id.bot_div).setVisibility(View.GONE);
            inflate.findViewById(R.id.price_cny).setVisibility(View.GONE);
            if (this.purchaseDetailInfo != null) {
                // Each cell is tagged with its index i for its click listener, and cells only
                // become clickable when detail info is present.
                inflate.setTag(Integer.valueOf(i));
                inflate.setOnClickListener(new DetailItemClickListener(this));
            }
            linearLayout.addView(inflate);
        }
        // An empty order number hides the line instead of showing a bare label.
        if (((String) this.historyData.get(1)).length() == 0) {
            findViewById(R.id.order_num).setVisibility(View.GONE);
        } else {
            findViewById(R.id.order_num).setVisibility(View.VISIBLE);
            itemView = (TextView) findViewById(R.id.order_num);
            itemView.setText(getString(R.string.purchase_history_detail_order_num) + " " + ((String) this.historyData.get(1)));
        }
        ((TextView) findViewById(R.id.order_time)).setText((CharSequence) this.historyData.get(2));
        ((TextView) findViewById(R.id.discount)).setText("-$" + ((String) this.historyData.get(6)).replace("-", ""));
        ((TextView) findViewById(R.id.order_sum2)).setText("$" + ((String) this.historyData.get(7)).replace("$", ""));
        if (this.purchaseDetailInfo != null) {
            findViewById(R.id.add_cart_bt_layout).setVisibility(View.GONE);
            TextView textView = (TextView) findViewById(R.id.payment_method);
            StringBuilder append3 = new StringBuilder().append(getString(R.string.purchase_history_detail_payment_method)).append(" ");
            String string;
            // Any payment type not listed falls back to the Epass label; for example, "card" would
            // show Epass.
            switch (this.purchaseDetailInfo.paymentType) {
                case "epass":
                    string = getString(R.string.epass);
                    break;
                case "eximbay_acc":
                    string = getString(R.string.eximbay);
                    break;
                case "alipaycrossborder_payment":
                    string = getString(R.string.alipay);
                    break;
                case "free":
                    string = getString(R.string.free);
                    break;
                default:
                    string = getString(R.string.epass);
                    break;
            }
            textView.setText(append3.append(string).toString());
            // The address is hidden for any type containing "epass", and for other types when both
            // name and address are empty. A zip code alone does not keep it visible.
            if (this.purchaseDetailInfo.paymentType.contains("epass") || (this.purchaseDetailInfo.name.length() == 0 && this.purchaseDetailInfo.address.length() == 0)) {
                findViewById(R.id.address_layout).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.name)).setText(this.purchaseDetailInfo.name);
                ((TextView) findViewById(R.id.zip_code)).setText(this.purchaseDetailInfo.zipCode);
                ((TextView) findViewById(R.id.address)).setText(this.purchaseDetailInfo.address);
                findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
            }
            // An empty tracking list hides both the shipping section and the ship-method line.
            if (this.purchaseDetailInfo.shippingList.size() == 0) {
                findViewById(R.id.shipping_layout).setVisibility(View.GONE);
                findViewById(R.id.ship_method).setVisibility(View.GONE);
            } else {
                bindShipping();
            }
            if (this.purchaseDetailInfo.noticeList.size() == 0) {
                findViewById(R.id.notice_layout).setVisibility(View.GONE);
            } else {
                bindNotices();
            }
            // Only Alipay cross-border orders show the shipping fee, which is read from the last
            // historyData entry.
            if (this.purchaseDetailInfo.paymentType.contains("alipaycrossborder_payment")) {
                findViewById(R.id.shipping_fee_layout).setVisibility(View.VISIBLE);
                itemView = (TextView) findViewById(R.id.shipping_fee);
                itemView.setText("$" + ((String) this.historyData.get(this.historyData.size() - 1)));
            } else {
                findViewById(R.id.shipping_fee_layout).setVisibility(View.GONE);
            }
            CustomWebView2 webView = (CustomWebView2) findViewById(R.id.webview);
            webView.setVisibility(View.VISIBLE);
            // Only "epass" and "alipaycrossborder_payment" load a note page here. For other types
            // the web view is made visible, but nothing is loaded into it by this method.
            if (this.purchaseDetailInfo.paymentType.equals("epass")) {
                webView.loadData(getString(R.string.purchase_history_web_text), "text/html; charset=UTF-8", null);
            } else if (this.purchaseDetailInfo.paymentType.equals("alipaycrossborder_payment")) {
                webView.loadData(getString(R.string.purchase_history_web_text2), "text/html; charset=UTF-8", null);
            }
            // Shrinks the note text to 80 percent of normal size.
            webView.getSettings().setTextZoom(80);
            return;
        }
        // Reduced layout used when purchaseDetailInfo is null: no address, shipping, notices or
        // fee; add-to-cart is shown, and the method is always Epass.
        findViewById(R.id.address_layout).setVisibility(View.GONE);
        findViewById(R.id.shipping_layout).setVisibility(View.GONE);
        findViewById(R.id.notice_layout).setVisibility(View.GONE);
        findViewById(R.id.ship_method).setVisibility(View.GONE);
        findViewById(R.id.add_cart_bt_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.shipping_fee_layout).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.payment_method)).setText(getString(R.string.purchase_history_detail_payment_method) + " " + getString(R.string.epass));
    }

    /**
     * Static setter that marks the detail as loaded so onResume stops loading. It always returns
     * true.
     */
    static boolean markLoaded(PurchaseHistoryDetailActivity activity) {
        activity.loaded = true;
        return true;
    }

    /**
     * Adds one row per tracking entry. The ship-method line is rewritten on each pass, so it ends
     * up holding the last entry's carrier. The item list starts collapsed.
     */
    private void bindShipping() {
        findViewById(R.id.shipping_layout).setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.shipping_item);
        ArrayList shippingList = this.purchaseDetailInfo.shippingList;
        TextView textView = (TextView) findViewById(R.id.ship_method);
        for (TrackingInfo trackingInfo : (ArrayList<TrackingInfo>) shippingList) {
            FrameLayout inflate = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.cell_shipping_info, new LinearLayout(this), false);
            ((TextView) inflate.findViewById(R.id.shipping_num)).setText(trackingInfo.trackingNumber);
            inflate.findViewById(R.id.shipping_copy).setOnClickListener(new TrackingClickListener(this, trackingInfo));
            linearLayout.addView(inflate);
            textView.setText(String.format(getString(R.string.purchase_history_detail_ship_method), trackingInfo.carrier));
        }
        // Hides the ship-method line if the last formatted text came out empty.
        if (textView.getText().toString().length() == 0) {
            textView.setVisibility(View.GONE);
        }
        // The second findViewById is called on the button itself and returns that same view, since
        // a view matches its own id.
        findViewById(R.id.go_to_ems_bt).findViewById(R.id.go_to_ems_bt).setOnClickListener(new GoToEmsClickListener(this));
        findViewById(R.id.expand_shipping).setBackgroundResource(R.drawable.and_option_3);
        findViewById(R.id.shipping_item_layout).setVisibility(View.GONE);
    }

    /**
     * Adds one cell per notice record, then starts the list collapsed like the shipping list. Each
     * cell shows the record's orderNumber through CommonUtil.formatDate with arguments 1 and true
     * as the time, and its label as the comment. Each copy button gets its own record.
     */
    private void bindNotices() {
        findViewById(R.id.notice_layout).setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.notice_items);
        for (HistoryRecord historyRecord : (ArrayList<HistoryRecord>) this.purchaseDetailInfo.noticeList) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.cell_notice, new LinearLayout(this), false);
            TextView textView = (TextView) inflate.findViewById(R.id.notice_time);
            TextView textView2 = (TextView) inflate.findViewById(R.id.notice_comment);
            textView.setText(CommonUtil.formatDate(historyRecord.orderNumber, 1, true));
            textView2.setText(historyRecord.label);
            inflate.findViewById(R.id.notice_copy).setOnClickListener(new CopyClickListener(this, historyRecord));
            linearLayout.addView(inflate);
        }
        findViewById(R.id.notice_expand).setBackgroundResource(R.drawable.and_option_3);
        findViewById(R.id.notice_items).setVisibility(View.GONE);
    }

    /**
     * A pending order that has an order number but no detail info is deleted on the server first:
     * the overlay shows, and successListener2 and errListener2 take the result. Any other case
     * just finishes; for example, a completed order closes at once.
     */
    final void handleBack() {
        if (((String) this.historyData.get(3)).equals(getString(R.string.purchase_status_pending)) && this.purchaseDetailInfo == null && ((String) this.historyData.get(1)).length() != 0) {
            this.progress.show();
            this.requestTask.deleteOrder(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), (String) this.historyData.get(1), this.successListener2, this.errListener2);
            return;
        }
        finish();
    }

    /**
     * Opens EpassActivity with an empty orderNumExtra, then closes this screen so it is not left
     * underneath.
     */
    static void openEpassPayment(PurchaseHistoryDetailActivity activity) {
        Intent intent = new Intent(activity, EpassActivity.class);
        intent.putExtra(EpassActivity.orderNumExtra, "");
        activity.startActivityAnimated(intent, true);
        activity.finishAnimated(false);
    }

    @Override
    public void onBackPressed() {
        // Back never calls super. handleBack either finishes or leaves the screen open while the
        // delete request runs.
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean z = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        this.itemList = (ArrayList) getIntent().getSerializableExtra(EXTRA_HISTORY_ITEMS);
        this.historyData = (ArrayList) getIntent().getSerializableExtra(EXTRA_HISTORY_DATA);
        findViewById(R.id.expand_shipping_layout).setOnClickListener(new ShippingExpandClickListener(this));
        findViewById(R.id.notice_expand_layout).setOnClickListener(new NoticeToggleListener(this));
        findViewById(R.id.back_arrow).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.re_pay_bt).setOnClickListener(new ProcessClickListener(this));
        this.progress = (CommonProgressV2) findViewById(R.id.progress);
        this.progress.setTransparent();
        // z becomes false only for the pending status. Non-pending orders swap add-to-cart for the
        // policy button, and pending orders hide both the policy button and the web view area.
        if (((String) this.historyData.get(3)).equals(getString(R.string.purchase_status_pending))) {
            z = false;
        }
        if (z) {
            findViewById(R.id.add_cart_bt_layout).setVisibility(View.GONE);
            findViewById(R.id.policy_bt_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.policy_bt_layout).setVisibility(View.GONE);
            findViewById(R.id.webview_layout).setVisibility(View.GONE);
        }
        // parseFloat throws NumberFormatException if the sum at position 4 is not numeric once "$"
        // is removed. A zero sum such as "$0.00" turns the policy button into the and_weiboicon
        // button with WebViewClickListener and hides view_1. Any other sum keeps the delivery
        // policy button.
        if (Float.parseFloat(((String) this.historyData.get(4)).replace("$", "")) == 0.0f) {
            findViewById(R.id.icon).setBackgroundResource(R.drawable.and_weiboicon);
            ((TextView) findViewById(R.id.bt_text)).setText(getString(R.string.purchase_history_detail_weibo));
            findViewById(R.id.policy_bt).setOnClickListener(new WebViewClickListener(this));
            findViewById(R.id.view_1).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.icon).setBackgroundResource(R.drawable.and_delivery);
        ((TextView) findViewById(R.id.bt_text)).setText(getString(R.string.purchase_history_detail_policy));
        findViewById(R.id.policy_bt).setOnClickListener(new WebViewDetailClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "history");
    }

    @Override
    public void onResume() {
        ApiClient requestTask;
        UpdateListener successListener;
        ApiErrorListener errorListener;
        super.onResume();
        StatService.onPageStart(this, "history");
        // The request path returns before setting loaded, so the request is sent again on each
        // resume until markLoaded is called. The direct-bind path sets loaded itself.
        if (!this.loaded) {
            this.requestTask = new ApiClient();
            if (((String) this.historyData.get(0)).length() != 0) {
                this.progress.show();
                requestTask = this.requestTask;
                String loginType = AppPrefs.getInstance().getLoginType();
                String pid = AppPrefs.getInstance().getPid();
                String str = (String) this.historyData.get(0);
                successListener = this.successListener1;
                errorListener = this.errListener1;
                // The first argument is 0. The URL joins login type and pid with no separator, so
                // type "a" and pid "7" give "?userId=a7". "history_detail" is the last argument.
                requestTask.request(0, requestTask.baseUrl + "order/" + str + "?userId=" + loginType + pid, successListener, errorListener, "history_detail");
                return;
            }
            // With no order id, the screen binds with purchaseDetailInfo still null, then runs
            // scheduleEventCheck and sets loaded so later resumes skip this.
            bindDetail();
            scheduleEventCheck();
            this.loaded = true;
        }
    }
}
