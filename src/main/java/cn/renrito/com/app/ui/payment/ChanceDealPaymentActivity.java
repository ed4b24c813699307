/*
 * Shows the checkout screen for a chance-deal order: it lists the session's cart items, shows the
 * saved shipping address or an address entry prompt, and tracks agreement to the terms and the
 * policy. onCreate inflates one row per cart item and gives each control a listener built with
 * this activity. onResume chooses between the address prompt and the address summary from the
 * address saved in AppPrefs. validateOrder gates ordering: it needs a complete address first, then
 * allAgreed, which updateAllAgreeState derives from termAgreed and policyAgreed. getAddressJson
 * turns the same saved address into JSON, and network results arrive through successListener and
 * errorListener.
 */
package cn.renrito.com.app.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.model.AddrInfo;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.common.model.CartItem;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONObject;

public class ChanceDealPaymentActivity extends BaseActivity {
    CommonProgressV2 progressView;
    ApiClient apiClient;
    ImageView checkAllImage;
    ImageView checkTermImage;
    ImageView checkPolicyImage;
    /**
     * Agreement flags. allAgreed starts false, so validateOrder refuses the order until
     * updateAllAgreeState sees both termAgreed and policyAgreed set to true.
     */
    boolean allAgreed = false;
    boolean termAgreed = false;
    boolean policyAgreed = false;

    /**
     * Two alternative address panels: the first prompts for an address and the second shows it.
     * onResume keeps exactly one of them visible.
     */
    private FrameLayout inputInfoLayout1;
    private FrameLayout inputInfoLayout2;

    // "all agreed" is on only when both the terms and the policy are agreed
    static void updateAllAgreeState(ChanceDealPaymentActivity activity) {
        if (activity.termAgreed && activity.policyAgreed) {
            activity.allAgreed = true;
            activity.checkAllImage.setImageResource(R.drawable.and_check_on);
        } else {
            activity.allAgreed = false;
            activity.checkAllImage.setImageResource(R.drawable.and_check_off);
        }
    }

    /**
     * Treats the saved address as complete only when it exists and none of name, phone, postcode,
     * city, district and street is empty. Region and email are not checked, so an address with an
     * empty region still passes.
     */
    static boolean isAddressComplete() {
        AddrInfo aa = AppPrefs.getInstance().getUserAddr();
        if (aa == null || aa.firstName.length() == 0 || aa.telephone.length() == 0 || aa.postcode.length() == 0 || aa.city.length() == 0 || aa.district.length() == 0 || aa.street.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Country is fixed to CN. City and district are joined with no separator, so city "A" with
     * district "B" is sent as city "AB". Any exception, including one from a missing saved
     * address, is printed, and the result stays the empty string.
     */
    static String getAddressJson() {
        String rv = "";
        JSONObject j = new JSONObject();
        try {
            AddrInfo aa = AppPrefs.getInstance().getUserAddr();

            j.put("country_id", "CN");
            j.put("region", aa.region);
            j.put("city", aa.city + aa.district);
            j.put("street", aa.street);
            j.put("postcode", aa.postcode);
            j.put("firstname", aa.firstName);
            j.put("telephone", aa.telephone);
            rv = j.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    /**
     * The address is checked before the agreements, so a user missing both sees only the address
     * toast. The method returns true only when the address is complete and allAgreed is set.
     */
    static boolean validateOrder(ChanceDealPaymentActivity activity) {
        boolean valid = false;
        if (!isAddressComplete()) {
            ToastUtil.show(activity, activity.getString(R.string.payment_addr_error));
        } else if (activity.allAgreed) {
            valid = true;
        } else {
            ToastUtil.show(activity, activity.getString(R.string.payment_agree_error));
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it shows the shared exit confirmation instead.
        AlertUtil.showExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_chance_deal);

        progressView = (CommonProgressV2)findViewById(R.id.progress);
        progressView.setTransparent();
        inputInfoLayout1 = (FrameLayout)findViewById(R.id.input_info_layout1);
        inputInfoLayout2 = (FrameLayout)findViewById(R.id.input_info_layout2);

        checkTermImage = (ImageView)findViewById(R.id.check_term_image);
        checkPolicyImage = (ImageView)findViewById(R.id.check_policy_image);

        checkAllImage = (ImageView)findViewById(R.id.check_all_image);
        checkAllImage.setOnClickListener(new ChanceDealAllCheckListener(this));

        findViewById(R.id.input_info_layout).setOnClickListener(new ChanceDealAddAddrClickListener(this));

        findViewById(R.id.back_arrow).setOnClickListener(new ChanceDealHelpClickListener(this));

        // term layout
        findViewById(R.id.term_detail_layout).setOnClickListener(new ChanceDealTermsClickListener(this));
        findViewById(R.id.term_agree_layout).setOnClickListener(new ChanceDealOptionOneClickListener(this));
        // policy layout
        findViewById(R.id.policy_detail_layout).setOnClickListener(new ChanceDealPolicyClickListener(this));
        findViewById(R.id.policy_agree_layout).setOnClickListener(new ChanceDealOptionTwoClickListener(this));

        // payment click
        findViewById(R.id.payment).setOnClickListener(new ChanceDealOrderClickListener(this));

        LinearLayout itemListLayout = (LinearLayout)findViewById(R.id.item_list_layout);
        // The holder is refreshed before the size check and before each read, and the size is read
        // again on every pass. With three cart items, rows are added for i = 0, 1 and 2, and the
        // loop breaks at i = 3. An empty cart adds no rows.
        for (int i = 0; ; i++) {
            CommonSessionHolder.refresh();
            if (i >= CommonSessionHolder.getCartItems().size())
                break;
            CommonSessionHolder.refresh();
            CartItem item = (CartItem) CommonSessionHolder.getCartItems().get(i);

            // A throwaway LinearLayout supplies layout parameters, while attachToRoot false keeps
            // the row detached until addView.
            LinearLayout itemL = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.cell_history_deal, new LinearLayout(this), false);
            Glide.with(this).load(item.imageUrl).crossFade().error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into((ResizableImageView) itemL.findViewById(R.id.image));
            ((TextView) itemL.findViewById(R.id.title_tv)).setText(item.title);
            ((TextView) itemL.findViewById(R.id.option_title_tv)).setText(item.option);
            ((TextView) itemL.findViewById(R.id.price_usd)).setText("$" + item.priceUsd);
            ((TextView) itemL.findViewById(R.id.price_cny)).setText("￥" + item.priceCny);
            ((TextView) itemL.findViewById(R.id.count)).setText("x" + item.quantity);
            // The top divider is hidden on every row of this list.
            itemL.findViewById(R.id.top_div).setVisibility(View.GONE);

            itemListLayout.addView(itemL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "chance" page statistic that onResume starts, keeping the two calls paired.
        StatService.onPageEnd(this, "chance");
    }

    // api client
    UpdateListener successListener = new ChanceDealOrderCallback(this);
    /**
     * Field initialisers run at construction, before onCreate, so both callbacks already exist
     * when any control can be tapped.
     */
    ApiErrorListener errorListener = new ChanceDealPaymentErrorCallback(this);

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "chance");

        // This check runs on every resume, so the panel follows any address saved while this
        // screen was in the background. The summary joins city, district and street after a
        // leading space.
        if (isAddressComplete()) {
            inputInfoLayout1.setVisibility(View.GONE);
            inputInfoLayout2.setVisibility(View.VISIBLE);

            AddrInfo ai = AppPrefs.getInstance().getUserAddr();
            ((TextView)(findViewById(R.id.name))).setText(getString(R.string.payment_receiver_name) + " " + ai.firstName);
            ((TextView)(findViewById(R.id.zip_code))).setText(ai.postcode);
            ((TextView)(findViewById(R.id.addr))).setText(" " + ai.city + ai.district + ai.street);
        }
        else {
            inputInfoLayout1.setVisibility(View.VISIBLE);
            inputInfoLayout2.setVisibility(View.GONE);
        }
    }
}
