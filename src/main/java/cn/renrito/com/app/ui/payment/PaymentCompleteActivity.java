/*
 * Shows the order confirmation and decides how the flow ends. onCreate fills the screen from
 * several sources: the intent's order number and is_epass flag, the session's cart items and order
 * summary, and the saved address. E-pass orders get a guide page and any coupon, while other
 * orders get receiver details. finishFlow, reached from the back key, either closes the screen
 * with a slide-down or calls showEpassInfo. showEpassInfo records the current time, opens the info
 * screen and closes this screen after a short delay. The stored time and the pop-checked flag in
 * AppPrefs together decide whether the info screen opens.
 */
package cn.renrito.com.app.ui.payment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.model.AddrInfo;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.CustomWebView2;
import cn.renrito.com.app.ui.common.model.CartItem;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class PaymentCompleteActivity extends BaseActivity {
    CommonProgressV1 progressView;

    /**
     * Clears the pop-checked flag and stores the current time in milliseconds under the last-shown
     * key, committing synchronously, so finishFlow can later measure the time since this showing.
     * The info screen enters from the top, and this activity is finished 300 ms later through the
     * scheduler rather than at once.
     */
    private void showEpassInfo() {
        AppPrefs.getInstance().setEpassInfoPopChecked(false);
        AppPrefs prefs = AppPrefs.getInstance();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.openEditor();
        editor.putLong("pref_epass_info_pop_last_time", now);
        editor.commit();
        startActivity(new Intent(this, EpassInfoActivity.class));
        overridePendingTransition(R.anim.enter_from_top, R.anim.no_anime);
        scheduler.postDelayed(new PaymentCompleteDelayedFinish(this), 300L);
    }

    /**
     * If the flag is set, the info screen opens only for an e-pass order last shown at least 90
     * days ago; otherwise this screen closes with a slide-down. If the flag is clear, e-pass
     * orders open the info screen, and other orders close this screen.
     */
    public final void finishFlow() {
        // If no time has been stored, the default of 0 makes the difference equal to the whole
        // current epoch time, far above the limit, so the info screen is allowed.
        if (AppPrefs.getInstance().isEpassInfoPopChecked()) {
            long diff = System.currentTimeMillis() - AppPrefs.getInstance().context.getSharedPreferences("wmp_cn_pref", 0)
                    .getLong("pref_epass_info_pop_last_time", 0L);
            // 90 days
            boolean showInfoPop = diff >= 7776000000L;
            // A missing is_epass extra counts as an e-pass order, here and in onCreate.
            boolean isEpass = getIntent().getBooleanExtra("is_epass", true);

            if (isEpass && showInfoPop)
                showEpassInfo();

            else {
                finishAnimated(false);
                // Uses a slide out to the bottom as the exit animation, with no enter animation.
                overridePendingTransition(0, R.anim.out_to_bottom2);
            }
        }

        else {
            if (getIntent().getBooleanExtra("is_epass", true))
                showEpassInfo();
            else {
                finishAnimated(false);
                overridePendingTransition(0, R.anim.out_to_bottom2);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs the same end-of-flow decision instead of a plain finish.
        finishFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_complete);

        ((TextView)findViewById(R.id.order_number)).setText(getString(R.string.payment_complete_order_id) + " " + getIntent().getStringExtra("order_number"));

        TextView titleTv = (TextView)findViewById(R.id.title_tv);
        TextView thanksTv = (TextView)findViewById(R.id.thanks);
        TextView paymentTv = (TextView)findViewById(R.id.payment_tv);
        TextView orderInfoTv = (TextView)findViewById(R.id.order_info);
        TextView chanceDealTextTv = (TextView)findViewById(R.id.chance_deal_text);
        // The e-pass branch shows the progress view before loading the guide HTML from a string
        // resource at 80% text zoom, and it hides the receiver section.
        if (getIntent().getBooleanExtra("is_epass", true)) {
            titleTv.setText(getString(R.string.payment_complete_title));
            thanksTv.setText(getString(R.string.payment_complete_title));
            paymentTv.setText(getString(R.string.payment_complete_thanks2));
            orderInfoTv.setText(getString(R.string.payment_complete_order_info));
            chanceDealTextTv.setVisibility(View.GONE);

            progressView = (CommonProgressV1)findViewById(R.id.progress);
            progressView.show(true);
            CustomWebView2 epassTextWebView = (CustomWebView2)findViewById(R.id.epass_text_webview);
            epassTextWebView.loadData(getString(R.string.payment_complete_guide), "text/html; charset=UTF-8", null);
            epassTextWebView.getSettings().setTextZoom(80);
            epassTextWebView.setWebViewClient(new PaymentCompleteWebViewClient(this));

            findViewById(R.id.reciever_layout).setVisibility(View.GONE);
            findViewById(R.id.reciever_title).setVisibility(View.GONE);

            // show coupon
            CommonSessionHolder.refresh();
            // Coupon rows appear only when the session summary names a coupon; otherwise the whole
            // payment-info block is hidden.
            if (CommonSessionHolder.getOrderSummary().couponName.length() != 0) {
                TextView couponInfoTv = (TextView)findViewById(R.id.coupon_info);
                CommonSessionHolder.refresh();
                couponInfoTv.setText(CommonSessionHolder.getOrderSummary().couponName);

                TextView couponPriceTv = (TextView)findViewById(R.id.coupon_price);
                CommonSessionHolder.refresh();
                couponPriceTv.setText("$" + CommonSessionHolder.getOrderSummary().couponInfo);
            }
            else {
                findViewById(R.id.payment_info_title).setVisibility(View.GONE);
                findViewById(R.id.payment_info_layout).setVisibility(View.GONE);
            }
        }

        else {
            titleTv.setText(getString(R.string.payment_complete_title2));    
            thanksTv.setText(getString(R.string.payment_complete_title2));
            paymentTv.setText(getString(R.string.payment_complete_thanks3));
            orderInfoTv.setText(getString(R.string.payment_complete_order_info2));
            chanceDealTextTv.setText(getString(R.string.payment_complete_chance_deal_text2));

            // Other orders show the receiver from the saved address and hide the payment info and
            // guide blocks.
            findViewById(R.id.reciever_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.reciever_title).setVisibility(View.VISIBLE);

            findViewById(R.id.payment_info_title).setVisibility(View.GONE);
            findViewById(R.id.payment_info_layout).setVisibility(View.GONE);
            findViewById(R.id.epass_text_layout).setVisibility(View.GONE);

            AddrInfo ai = AppPrefs.getInstance().getUserAddr();
            ((TextView)findViewById(R.id.name)).setText(getString(R.string.payment_complete_receiver_name) + " : " + ai.firstName);
            ((TextView)findViewById(R.id.phone)).setText(getString(R.string.payment_complete_receiver_phone) + " : " + ai.telephone);

            // An empty email hides its row instead of showing a bare label. The address line shows
            // city and district separated by a space, without the street.
            if (ai.email.length() == 0)
                findViewById(R.id.email).setVisibility(View.GONE);
            else
                ((TextView)findViewById(R.id.email)).setText(getString(R.string.payment_complete_receiver_email) + " : " + ai.email);

            ((TextView)findViewById(R.id.addr)).setText(getString(R.string.payment_complete_receiver_addr) + " : " + ai.city + " " + ai.district);
        }

        findViewById(R.id.continue_bt).setOnClickListener(new PaymentCompleteHomeClickListener(this));
        findViewById(R.id.back_x).setOnClickListener(new PaymentCompleteActionClickListener(this));

        LinearLayout itemListLayout = (LinearLayout)findViewById(R.id.item_list_layout);
        // The holder is refreshed once, then every cart item gets an info row. An item with no
        // option hides its option line.
        CommonSessionHolder.refresh();
        for (CartItem i : (ArrayList<CartItem>) CommonSessionHolder.getCartItems()) {
            // The line price is quantity times the parsed USD unit price, formatted to two
            // decimals: quantity 2 at "12.5" shows $25.00.
            LinearLayout l = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.view_payment_complete_item_info, new LinearLayout(this), false);
            ((TextView)l.findViewById(R.id.title)).setText(i.title);
            if (i.option.length() != 0)
                ((TextView)l.findViewById(R.id.option)).setText(getString(R.string.payment_complete_option) + " " + i.option);
            else
                l.findViewById(R.id.option).setVisibility(View.GONE);
            ((TextView)l.findViewById(R.id.qty)).setText(getString(R.string.payment_complete_qty) + " " + i.quantity);
            ((TextView)l.findViewById(R.id.price)).setText(getString(R.string.payment_complete_price_usd) + " $" + String.format("%.2f", i.quantity*Float.parseFloat(i.priceUsd)));
            itemListLayout.addView(l);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the "ordercheck" page start in onResume.
        StatService.onPageEnd(this, "ordercheck");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "ordercheck");
    }
}
