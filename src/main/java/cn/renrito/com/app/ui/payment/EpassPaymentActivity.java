/*
 * Runs the e-pass order screen: it lists cart items from the session holder, shows a price summary
 * and lets the user apply a coupon code. requestCoupon sends the code through apiClient with
 * successListener and errorListener. applyCouponResult then copies the returned discount, label,
 * expiry, subtotal and total into the views and into orderedPrices, and redraws the summary from
 * that list. updateOrderSummary(false) shows the session's own summary instead, and
 * setCouponApplied switches the coupon box between its entry look and its applied look.
 */
package cn.renrito.com.app.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.util2.CommonUtil;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EpassPaymentActivity extends BaseActivity implements View.OnFocusChangeListener {
    CommonProgressV2 progressView;
    EditText couponEdit;
    ApiClient apiClient;
    private Button couponButton;
    ImageView couponClearImage;
    /**
     * orderedPrices holds three display strings in the order subtotal, discount, total, and only
     * applyCouponResult fills it. couponLabel and couponDiscount keep the last applied coupon's
     * label and unsigned discount, starting as empty and 0.00.
     */
    boolean couponApplied = false;
    ArrayList orderedPrices = new ArrayList();
    String couponLabel = "";
    String couponDiscount = "0.00";

    /**
     * Shows the progress view, then builds the URL from the base URL, the login type and id run
     * together, the quote id, and the trimmed code URL-encoded as UTF-8. For example, " AB 1 " is
     * sent as AB+1. The response goes to successListener or errorListener; an encoding failure is
     * only printed.
     */
    static void requestCoupon(EpassPaymentActivity activity, String couponCode, String quoteId) {
        activity.progressView.show();
        ApiClient client = activity.apiClient;
        String cartType = AppPrefs.getInstance().getLoginType();
        String cartKey = AppPrefs.getInstance().getPid();
        String code = couponCode.trim();
        UpdateListener onSuccess = activity.successListener;
        ApiErrorListener onError = activity.errorListener;
        try {
            client.request(2, client.baseUrl + "quote/" + cartType + cartKey + "/coupon?quoteId=" + quoteId + "&couponCode="
                    + URLEncoder.encode(code.trim(), "utf-8"), onSuccess, onError, "get_cart_list");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The discount arrives signed, and removing every minus sign turns "-5.00" into "5.00", shown
     * as $5.00. A JSONException stops the update where it occurs and is only printed, so views and
     * fields set before it keep their new values.
     */
    static void applyCouponResult(EpassPaymentActivity activity, JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("data");
            JSONObject coupon = data.getJSONObject("coupon");
            ((TextView)activity.findViewById(R.id.coupon_price_tv))
                    .setText("$" + data.getString("discountUsd").replace("-", ""));
            ((TextView)activity.findViewById(R.id.coupon_desc_tv)).setText(coupon.getString("label"));
            // a zero end date means the coupon never expires
            if (coupon.getLong("toDate") == 0L) {
                ((TextView)activity.findViewById(R.id.coupon_expire_tv))
                        .setText(activity.getString(R.string.epass_coupon_no_limit));
            }
            else {
                ((TextView)activity.findViewById(R.id.coupon_expire_tv))
                        .setText("( ~ " + CommonUtil.formatDate(coupon.getLong("toDate"), 3, true) + " )");
            }
            // The list is cleared and refilled in subtotal, discount, total order, because
            // updateOrderSummary(true) reads indexes 0, 1 and 2 and needs all three present.
            activity.orderedPrices.clear();
            activity.orderedPrices.add("$" + data.getString("subtotalUsd"));
            activity.orderedPrices.add("$" + data.getString("discountUsd").replace("-", ""));
            activity.orderedPrices.add("$" + data.getString("totalUsd"));
            activity.couponLabel = coupon.getString("label");
            activity.couponDiscount = data.getString("discountUsd").replace("-", "");
            activity.updateOrderSummary(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With true, shows the three strings in orderedPrices. With false, empties that list and shows
     * the subtotal, discount and total from the session's order summary, refreshing the holder
     * before each read.
     */
    final void updateOrderSummary(boolean satate) {
        TextView priceTv = (TextView)findViewById(R.id.ordered_price_tv);
        TextView discountTv = (TextView)findViewById(R.id.ordered_discount_tv);
        TextView totalTv = (TextView)findViewById(R.id.ordered_total_tv);

        if (satate) {
            priceTv.setText((CharSequence)orderedPrices.get(0));
            discountTv.setText((CharSequence)orderedPrices.get(1));
            totalTv.setText((CharSequence)orderedPrices.get(2));
        }
        else {
            orderedPrices.clear();

            CommonSessionHolder.refresh();
            priceTv.setText("$" + CommonSessionHolder.getOrderSummary().subtotalUsd);
            CommonSessionHolder.refresh();
            discountTv.setText("$" + CommonSessionHolder.getOrderSummary().discountUsd);
            CommonSessionHolder.refresh();
            totalTv.setText("$" + CommonSessionHolder.getOrderSummary().totalUsd);
        }
    }

    /**
     * Applying disables and unfocuses the input, hides its clear icon, turns the button into a
     * cancel button and shows the coupon details. Removing re-enables the input, restores the use
     * button and hides the details. couponEdit, couponButton and couponClearImage must already be
     * assigned before this is called.
     */
    final void setCouponApplied(boolean apply) {
        couponApplied = apply;

        FrameLayout couponLayout = (FrameLayout)findViewById(R.id.coupon_layout);
        FrameLayout couponInfo = (FrameLayout)findViewById(R.id.coupon_info);
        if (apply) {
            couponLayout.setBackgroundResource(R.drawable.and_couponbox2);
            couponEdit.setEnabled(false);
            couponEdit.clearFocus();
            couponClearImage.setVisibility(View.GONE);
            couponButton.setBackgroundResource(R.drawable.coupon_bt_cancel_selector);
            couponButton.setText(getString(R.string.epass_payment_coupon_cancel));
            couponInfo.setVisibility(View.VISIBLE);
        }

        else {
            couponLayout.setBackgroundResource(R.drawable.and_couponbox);
            couponEdit.setEnabled(true);
            couponButton.setBackgroundResource(R.drawable.coupon_bt_normal_selector);
            couponButton.setText(getString(R.string.epass_payment_coupon_use));
            couponInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that restores the session summary and drops any coupon prices held in
     * orderedPrices.
     */
    static void resetOrderSummary(EpassPaymentActivity activity) {
        activity.updateOrderSummary(false);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the shared exit dialog instead of closing the screen.
        AlertUtil.showExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_epass);

        findViewById(R.id.epass_webview).setOnClickListener(new EpassHelpClickListener2(this));

        couponButton = (Button)findViewById(R.id.coupon_bt);
        couponButton.setOnClickListener(new EpassCouponApplyClickListener(this));

        progressView = (CommonProgressV2)findViewById(R.id.progress);
        progressView.setTransparent();

        couponEdit = (EditText)findViewById(R.id.coupon_et);
        // The watcher receives both this activity and the field it watches. Focus changes go to
        // this activity's onFocusChange.
        couponEdit.addTextChangedListener(new EpassInputWatcher(this, couponEdit));
        couponEdit.setOnFocusChangeListener(this);
        couponClearImage = (ImageView)findViewById(R.id.coupon_x);
        couponClearImage.setOnClickListener(new EpassCouponClearClickListener(this));

        findViewById(R.id.ok_bt).setOnClickListener(new EpassCheckoutClickListener(this));

        findViewById(R.id.back_arrow).setOnClickListener(new EpassHelpClickListener(this));

        LinearLayout itemLayout = (LinearLayout)findViewById(R.id.item_layout);
        // The size is read again on each pass after a refresh, so an empty cart adds no rows.
        // Unlike the chance-deal list, the top divider is left as inflated.
        for (int i = 0; ; i++) {
            CommonSessionHolder.refresh();
            if (i >= CommonSessionHolder.getCartItems().size())
                break;
            CommonSessionHolder.refresh();
            CartItem item = (CartItem) CommonSessionHolder.getCartItems().get(i);

            LinearLayout itemL = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.cell_history_deal, new LinearLayout(this), false);
            Glide.with(this).load(item.imageUrl).crossFade().error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into((ResizableImageView) itemL.findViewById(R.id.image));
            ((TextView)itemL.findViewById(R.id.title_tv)).setText(item.title);
            ((TextView)itemL.findViewById(R.id.option_title_tv)).setText(item.option);
            ((TextView)itemL.findViewById(R.id.price_usd)).setText("$" + item.priceUsd);
            ((TextView)itemL.findViewById(R.id.price_cny)).setText("￥" + item.priceCny);
            ((TextView)itemL.findViewById(R.id.count)).setText("x" + item.quantity);

            itemLayout.addView(itemL);
        }
        // Order matters here: the coupon views assigned above let the box be put in its entry
        // state, then apiClient is created, and only then is the summary drawn from the session.
        setCouponApplied(false);
        apiClient = new ApiClient();
        updateOrderSummary(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cursor is shown only while the coupon field has focus.
        if (v.equals(couponEdit))
            couponEdit.setCursorVisible(hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the "order" page statistic that onResume opens.
        StatService.onPageEnd(this, "order");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "order");
    }

    // api client
    UpdateListener successListener = new EpassCouponCallback(this);
    /**
     * Built as field initialisers with this instance, so both callbacks exist before onCreate
     * runs.
     */
    ApiErrorListener errorListener = new EpassErrorCallback(this);
}
