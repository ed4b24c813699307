/*
 * Shows one product's detail page and runs its buy-now, add-to-cart and option-picking flows.
 * onCreate wires the views, adds the gallery header to the list and requests the product; callback
 * objects built with this activity handle the replies. Taps and callbacks post what-codes to
 * handleMessage: 1 adds to the cart, 4 buys now, 2 and then 3 play the fly-to-cart animation, and
 * 0 scrolls to the detail tabs. With no stored user name, pendingAction records which action to
 * replay, and onResult reposts it after login. OptionActivity returns tier indexes, quantity and
 * option text through onActivityResult, and messages 1 and 4 read them.
 */
package cn.renrito.com.app.ui.detailView;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.login.LoginLauncher;
import cn.renrito.com.app.alipay.login.LoginListener;
import cn.renrito.com.app.alipay.login.LoginListenerHolder;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomGallery2;
import cn.renrito.com.app.ui.common.MediaWebView;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.common.SlidingTabLayout;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.detailView.model.DetailData;
import cn.renrito.com.app.ui.detailView.model.DetailItem;
import cn.renrito.com.app.ui.detailView.model.OptionItem;
import cn.renrito.com.app.ui.tab_cart.CartActivity;
import cn.renrito.com.app.ui.tab_cart.CartNavigator;
import cn.renrito.com.app.util2.CommonUtil;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailViewActivity
        extends BaseActivity
        implements LoginListener, MessageCallback
{
    private ViewGroup headerView;
    View toolbarBack;
    TextView titleView;
    private RelativeLayout toolbar;
    SlidingTabLayout tabLayout;
    Button paymentButton;
    Button addCartButton;
    ImageView flyingImage;
    ListView listView;
    CircleView backArrowCircle;
    CircleView cartCircle;
    CircleView shareCircle;
    FrameLayout cartCountCircle;
    ImageView soldOutImage;
    CommonProgressV1 progress;
    Rect cartCountRect;
    Rect flyingImageRect;
    LinearLayout controlLayout;
    private ApiClient api;
    DetailViewAdapter optionSelectorView;
    public int defaultSelection = 1;
    /**
     * Stays 0 until updateHeaderFade first sees the tabs, then holds the usable screen height in
     * pixels and is the divisor for the fade.
     */
    private int headerFadeRange = 0;
    boolean optionChanged = false;
    private int quantity = 1;
    /**
     * -1 means nothing pending. 0 replays add-to-cart and 2 replays buy-now after login. 1, set by
     * markCartPending, opens the cart in onResult.
     */
    int pendingAction = -1;
    ActivityHandler handler = new ActivityHandler(this);
    boolean busy = false;
    /**
     * The three selection indexes stay -1 until OptionActivity returns a choice; messages 1 and 4
     * read them to reach into the option tree.
     */
    private int tier1Index = -1;
    private int tier2Index = -1;
    private int tier3Index = -1;
    private boolean optionActivityOpen = false;
    DetailData detailModel = new DetailData();
    private int lastHeaderTop = 0;
    private String optionString = "";
    /**
     * Raw list of CartItem; buy-now fills it with one item, and getTotalPrice sums it.
     */
    ArrayList cartItems = new ArrayList();

    /**
     * Lets onResume skip resuming media views on the resume right after onCreate, when no onPause
     * has paused them.
     */
    private boolean firstResume = true;

    /**
     * Each callback is built with this activity so it can update it when the request returns.
     */
    private UpdateListener detailInfoCallback = new DetailDataCallback(this);
    private UpdateListener buyNowCallback = new DetailPaymentCallback(this);
    private ApiErrorListener buyNowErrorCallback = new DetailErrorCallback(this);
    private UpdateListener addCartCallback = new DetailQuoteCallback(this);
    private ApiErrorListener detailErrorCallback = new CommonErrorCallback(this);
    private ApiErrorListener addCartErrorCallback = new RequestErrorCallback(this);

    // Switches the footer between the buyable state and the sold-out state.
    static void showSaleState(DetailViewActivity activity, boolean onSale)
    {
        // Only this branch re-enables the buttons; the sold-out branch restyles the add button but
        // leaves its enabled state alone.
        if (onSale)
        {
            activity.setCartButtonsEnabled(true);
            activity.soldOutImage.setVisibility(View.GONE);
            activity.addCartButton.setText(R.string.detail_add_cart);
            // The prompt wording depends on whether the product has options (cartEnabled).
            if (activity.detailModel.cartEnabled)
                activity.optionSelectorView.setOptionText(activity.getString(R.string.please_select_option));
            else
                activity.optionSelectorView.setOptionText(activity.getString(R.string.please_select_option2));
            return;
        }
        activity.addCartButton.setBackgroundResource(R.color.footer_bt_dim);
        activity.addCartButton.setTextColor(-1);
        activity.paymentButton.setVisibility(View.GONE);
        // The payment button and the gap beside it are hidden together, so the add button holds
        // the footer alone.
        activity.findViewById(R.id.footer_gab).setVisibility(View.GONE);
        activity.soldOutImage.setVisibility(View.VISIBLE);
        activity.addCartButton.setText(R.string.sold_out);
        activity.optionSelectorView.setOptionText(activity.getString(R.string.detail_sold_out));
    }

    final void setCartButtonsEnabled(boolean enabled)
    {
        if (enabled)
        {
            addCartButton.setEnabled(true);
            addCartButton.setBackgroundResource(R.drawable.add_cart_bt_selector);
            addCartButton.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
            paymentButton.setEnabled(true);
            paymentButton.setBackgroundResource(R.drawable.cart_bt_selector);
            return;
        }
        addCartButton.setEnabled(false);
        addCartButton.setBackgroundResource(R.drawable.and_buycart_disable);
        addCartButton.setTextColor(-4934476);
        paymentButton.setEnabled(false);
        paymentButton.setBackgroundResource(R.color.footer_bt_dim);
    }

    private void updateCartBadge()
    {
        TextView countText;
        // The badge is updated only while the cart entry is visible. It is hidden when no pid is
        // stored or the stored count is 0.
        if (findViewById(R.id.cart_layout).getVisibility() == View.VISIBLE)
            if ((AppPrefs.getInstance().getPid().length() == 0) || (AppPrefs.getInstance().getLcartCount() == 0))
            {
                cartCountCircle.setVisibility(View.INVISIBLE);
            } else {
                cartCountCircle.setVisibility(View.VISIBLE);
                countText = (TextView) findViewById(R.id.cart_count_tv);
                countText.setText(String.valueOf(AppPrefs.getInstance().getLcartCount()));
            }
    }


    /**
     * Called whenever the list scrolls. It gives the gallery a parallax shift, pins the tab strip
     * under the toolbar, and fades the toolbar title against the round icons.
     */
    final synchronized void updateHeaderFade()
    {
        if (detailModel.gallery != null)
        {
            Rect visibleRect = new Rect();
            // Halving the clipped-off top gives a half-speed parallax: a visible top of 200 puts
            // the gallery at Y 100. The write is skipped when the top has not changed.
            detailModel.gallery.getLocalVisibleRect(visibleRect);
            if (lastHeaderTop != visibleRect.top)
            {
                lastHeaderTop = visibleRect.top;
                detailModel.gallery.setY((float) (lastHeaderTop / 2.0D));
            }
        }
        int i = 0;
        boolean flag = false;
        int j = 0;
        // Position 4 counts the gallery header as position 0. The tabs appear only once that row
        // or a later one is on screen.
        if (listView.getLastVisiblePosition() > 3) {
            tabLayout.setVisibility(View.VISIBLE);
            View tabRow;
            // getChildAt takes an index relative to the first visible row. With first visible 2,
            // row 4 is child 2. Past row 4 the index goes negative, no child comes back, and the
            // row top is treated as 0.
            if (listView.getFirstVisiblePosition() > 0)
                tabRow = listView.getChildAt(4 - listView.getFirstVisiblePosition());
            else
                tabRow = listView.getChildAt(4);
            if (tabRow == null)
                i = 0;
            else
                i = tabRow.getTop();
            j = i - toolbar.getBottom() ;
            // The strip follows the row's top but never rises above the toolbar bottom, so it
            // sticks there once the row scrolls under it.
            tabLayout.setTranslationY(Math.max(toolbar.getBottom(), i));
            flag = true;
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        if (flag == true) {
            // The first pass only measures the range, so the alpha changes begin on the next
            // scroll.
            if (headerFadeRange == 0)
            {
                Point p = new Point();
                getWindowManager().getDefaultDisplay().getSize(p);

                // Status bar height comes from the platform dimension resource, or 0 if the lookup
                // finds none.
                int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int screenSize = p.y - (toolbar.getBottom()
                        + (statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0));

                headerFadeRange = screenSize;
            }
            else {
                // j is the row's distance below the toolbar, clamped at 0. With range 1000 and j
                // 500, f = 1.3 × 0.5 = 0.65, so the title alpha is 0.35 and the circles, capped at
                // 0.2, get 0.2. When j is 0, the title is opaque and the circles vanish.
                float f = 1.3F * (1.0F * (j >= 0 ? j : 0) / headerFadeRange);
                titleView.setAlpha(1.0F - f);
                toolbarBack.setAlpha(1.0F - f);
                if (f > 0.2F) {
                    f = 0.2F;
                }
                backArrowCircle.setAlpha(f);
                cartCircle.setAlpha(f);
                shareCircle.setAlpha(f);
            }
        }
    }

    /**
     * Always returns 1, the value it stores.
     */
    static int markCartPending(DetailViewActivity activity)
    {
        activity.pendingAction = 1;
        return 1;
    }

    static boolean clearBusy(DetailViewActivity activity)
    {
        activity.busy = false;
        return false;
    }

    static void enableCartButtons(DetailViewActivity activity)
    {
        activity.setCartButtonsEnabled(true);
    }

    // Sum of price times quantity over the cart items, formatted with two decimals.
    static String getTotalPrice(DetailViewActivity activity)
    {
        // Float.parseFloat throws on a priceUsd that is not numeric. For 2 × 10.50 plus 1 × 3.00
        // the result is "24.00", formatted in the default locale.
        float total = 0.0F;
        for (CartItem item : (ArrayList<CartItem>) activity.cartItems)
        {
            float price = Float.parseFloat(item.priceUsd);
            total = item.quantity * price + total;
        }
        return String.format("%.2f", Float.valueOf(total));
    }

    // Remembers where the cart badge and the flying image are on screen for the add-to-cart animation.
    static void measureCartRects(DetailViewActivity activity)
    {
        // Both rects must be set before message 2 is handled, because the fly animation measures
        // its path from them.
        activity.cartCountRect = new Rect();
        activity.cartCountCircle.getGlobalVisibleRect(activity.cartCountRect);
        activity.flyingImageRect = new Rect();
        activity.flyingImage.getGlobalVisibleRect(activity.flyingImageRect);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // Brings row 4 up so it sits just below the tab strip height, then fades the list
                // and tabs in over 400 ms.
                listView.smoothScrollToPositionFromTop(4, getResources().getDimensionPixelOffset(R.dimen.slide_tap_height));
                listView.animate().alpha(1.0F).setDuration(400L);
                tabLayout.animate().alpha(1.0F).setDuration(400L);
                break;

            case 2:
            {
                flyingImage.setVisibility(View.VISIBLE);
                AnimationSet flySet = new AnimationSet(false);
                // The curve ends at the badge's offset from the image. With image left 270 and
                // badge left 600, it travels 330 px right, and likewise for the bottoms.
                QuadraticCurveAnimation curveAnimation  = new QuadraticCurveAnimation(cartCountRect.left - flyingImageRect.left, cartCountRect.bottom - flyingImageRect.bottom);
                curveAnimation.setDuration(900L);
                curveAnimation.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_decelerate_interpolator));
                AnimationSet scaleSet = new AnimationSet(false);
                // The image grows to 3× around its own centre for 450 ms, then the second scale,
                // starting at 450 ms, shrinks it by 0.33, ending near its original size.
                // AnimationSet(false) lets each child keep its own interpolator.
                ScaleAnimation scaleUp = new ScaleAnimation(1.0F, 3.0F, 1.0F, 3.0F, 1, 0.5F, 1, 0.5F);
                scaleUp.setDuration(450L);
                ScaleAnimation scaleDown = new ScaleAnimation(1.0F, 0.33F, 1.0F, 0.33F, 1, 0.5F, 1, 0.5F);
                scaleDown.setDuration(450L);
                scaleDown.setStartOffset(450L);
                scaleSet.addAnimation(scaleUp);
                scaleSet.addAnimation(scaleDown);
                flySet.addAnimation(scaleSet);
                flySet.addAnimation(curveAnimation);
                flyingImage.startAnimation(flySet);
                // Message 3 arrives when the 900 ms flight ends.
                handler.sendEmptyMessageDelayed(3, 900L);
                break;
            }
            case 3:
            {
                // Hides the flown image, shakes the badge, re-enables the buttons and refreshes
                // the count.
                flyingImage.setVisibility(View.INVISIBLE);
                Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                cartCountCircle.startAnimation(shakeAnimation);
                setCartButtonsEnabled(true);
                updateCartBadge();
                break;
            }
            case 1:
            {
                // An empty user name sends the user to login. pendingAction 0 makes onResult post
                // message 1 again afterwards.
                if (AppPrefs.getInstance().getUserName().length() == 0)
                {
                    LoginListenerHolder.setListener(this);
                    pendingAction = 0;
                    LoginLauncher.start(this);
                    return;
                }
                JSONArray payload = new JSONArray();
                JSONObject item = new JSONObject();
                try
                {
                    item.put("productId", detailModel.footerText);
                    item.put("qty", quantity);
                    if (detailModel.cartEnabled == true)
                    {
                        // Option depth is the number of notices minus one: 0 picks a top-level
                        // item, 1 picks a child, and any other value picks a grandchild. Every
                        // index the chosen depth needs must already be set from OptionActivity, or
                        // get throws.
                        int depth = detailModel.notices.size() - 1;
                        OptionItem optionItem;
                        if (depth == 0)
                            optionItem = (OptionItem)detailModel.reviews.get(tier1Index);
                        else if (depth == 1)
                            optionItem = (OptionItem)((OptionItem)detailModel.reviews.get(tier1Index)).children.get(tier2Index);
                        else
                            optionItem = (OptionItem)((OptionItem)((OptionItem)detailModel.reviews.get(tier1Index)).children.get(tier2Index)).children.get(tier3Index);
                        item.put("optionId", detailModel.shareUrl);
                        item.put("optionTypeId", optionItem.title);
                    }
                }
                catch (JSONException e)
                {
                    // A JSONException is only printed, and the item is still sent with whatever
                    // fields were put.
                    e.printStackTrace();
                }
                payload.put(item);
                String str = payload.toString();
                // The progress view stays up and the buttons stay disabled until addCartCallback
                // or addCartErrorCallback handles the reply.
                progress.show(true);
                setCartButtonsEnabled(false);
                api.editCart(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), str, addCartCallback, addCartErrorCallback);
                BaiduStat.logEvent(this, "add_to_cart", "NA");
                break;
            }
            case 4:
            {
                // Same login gate as message 1, with pendingAction 2 so the replay posts message
                // 4.
                if (AppPrefs.getInstance().getUserName().length() == 0)
                {
                    LoginListenerHolder.setListener(this);
                    pendingAction = 2;
                    LoginLauncher.start(this);
                    return;
                }
                CartItem cartItem = new CartItem();
                cartItem.imageUrl = detailModel.dealTitle;
                cartItem.hasOption = detailModel.cartEnabled;
                cartItem.quantity = quantity;
                cartItem.productId = detailModel.footerText;
                DetailItem detailItem = (DetailItem)detailModel.items.get(0);
                cartItem.title = detailItem.getTitle();
                if (detailModel.cartEnabled)
                {
                    int depth = detailModel.notices.size() - 1;
                    OptionItem optionItem;
                    if (depth == 0)
                        optionItem = (OptionItem)detailModel.reviews.get(tier1Index);
                    else if (depth == 1)
                        optionItem = (OptionItem)((OptionItem)detailModel.reviews.get(tier1Index)).children.get(tier2Index);
                    else
                        optionItem = (OptionItem)((OptionItem)((OptionItem)detailModel.reviews.get(tier1Index)).children.get(tier2Index)).children.get(tier3Index);
                    cartItem.optionId = detailModel.shareUrl;
                    cartItem.optionTypeId = optionItem.title;
                    cartItem.option = optionString;
                    cartItem.priceCny = optionItem.value;
                    cartItem.priceUsd = optionItem.label;
                }
                else if (detailItem.getSpecialPriceUsd().equals("-1.00"))
                {
                    cartItem.priceCny = detailItem.getPriceCny();
                    cartItem.priceUsd = detailItem.getPriceUsd();
                }
                else
                {
                    cartItem.priceCny = detailItem.getSpecialPriceCny();
                    cartItem.priceUsd = detailItem.getSpecialPriceUsd();
                }
                // Clearing first makes the buy-now order hold only this item.
                cartItems.clear();
                cartItems.add(cartItem);
                String orderJson = JsonHelper.commonItemsJson(cartItems);
                // An empty JSON string from JsonHelper shows an alert and sends no request.
                if (orderJson.length() != 0)
                {
                    progress.show(true);
                    setCartButtonsEnabled(false);
                    api.buyNow(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), orderJson, buyNowCallback, buyNowErrorCallback);
                    BaiduStat.logEvent(this, "buy_now", "NA");
                    break;
                }
                AlertUtil.show(true, this, getString(R.string.status_code_605));
                break;
            }
        }
    }

    public final void openOptionActivity(String type)
    {
        if (detailModel.onSale == false)
        {
            AlertUtil.show(true, this, getString(R.string.detail_sold_out));
            return;
        }
        // Guards against opening OptionActivity twice from repeated taps. onResume clears the
        // guard when this activity returns to the front.
        if (!optionActivityOpen)
        {
            optionActivityOpen = true;
            Intent intent = new Intent(this, OptionActivity.class);
            intent.putExtra("thumbnail", detailModel.dealTitle);
            intent.putExtra("tities", detailModel.notices);
            intent.putExtra("datas", detailModel.reviews);
            intent.putExtra("maxSaleQty", detailModel.currentPage);
            intent.putExtra("stockQty", detailModel.totalCount);
            intent.putExtra("type", type);
            intent.putExtra("title", ((DetailItem)detailModel.items.get(0)).getTitle());

            // Sends the special CNY price unless it is "-1.00", the same rule buy-now uses.
            if (((DetailItem)detailModel.items.get(0)).getSpecialPriceCny().equals("-1.00"))
                intent.putExtra("price", ((DetailItem)detailModel.items.get(0)).getPriceCny());
            else {
                intent.putExtra("price", ((DetailItem) detailModel.items.get(0)).getSpecialPriceCny());
            }
            // Request code 0 lands in the non-cart branch of onActivityResult.
            startActivityForResult(intent, 0);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onResult()
    {
        // Called back after login. It replays the action from pendingAction and leaves that field
        // unchanged.
        switch (pendingAction)
        {
            default:
                return;
            case 1:
                startActivityAnimated(new Intent(this, CartActivity.class), true);
                return;
            case 0:
                handler.sendEmptyMessage(1);
                return;
            case 2:
                handler.sendEmptyMessage(4);
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // When the cart screen returns RESULT_OK (-1), this activity passes it on and closes.
        if (requestCode == CartNavigator.REQUEST_CART)
        {
            if (resultCode == -1)
            {
                setResult(-1);
                finishAnimated(true);
            }
        }
        else if ((resultCode == -1) || (resultCode == 4) || (resultCode == 5))
        {
            optionChanged = true;
            tier1Index = data.getIntExtra("tier1Idx", -1);
            tier2Index = data.getIntExtra("tier2Idx", -1);
            tier3Index = data.getIntExtra("tier3Idx", -1);
            quantity = data.getIntExtra("qty", 1);
            optionString = data.getStringExtra("option_str");
            optionSelectorView.setOptionText(optionString);
            if (resultCode == 4)
            {
                handler.sendEmptyMessageDelayed(1, 100L);
                return;
            }
            if (resultCode == 5)
            {
                handler.sendEmptyMessageDelayed(4, 100L);
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        backArrowCircle = ((CircleView) findViewById(R.id.back_arrow_circle));
        cartCircle = ((CircleView) findViewById(R.id.cart_circle));
        shareCircle = ((CircleView) findViewById(R.id.share_circle));
        cartCountCircle = ((FrameLayout) findViewById(R.id.cart_count_circle));
        flyingImage = ((ImageView) findViewById(R.id.circle));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flyingImage.getLayoutParams();
        // Places the flying image a quarter of the screen width from the left and raises it by the
        // footer height.
        layoutParams.setMargins(CommonUtil.getScreenSize(this).x / 4, 0, 0, getResources().getDimensionPixelOffset(R.dimen.footer_height));
        flyingImage.setLayoutParams(layoutParams);
        findViewById(R.id.go_top_icon).setOnClickListener(new ResetViewsClickListener(this));
        findViewById(R.id.go_zoom_icon).setOnClickListener(new ImageZoomClickListener(this));
        controlLayout = ((LinearLayout) findViewById(R.id.control_layout));
        findViewById(R.id.cart_layout).setOnClickListener(new LoginClickListener(this));
        progress = ((CommonProgressV1) findViewById(R.id.progress));
        titleView = ((TextView) findViewById(R.id.title));
        toolbarBack = findViewById(R.id.toolbar_back);
        toolbar = ((RelativeLayout) findViewById(R.id.toolbar));
        tabLayout = ((SlidingTabLayout) findViewById(R.id.tab));
        ArrayList tabTitles = new ArrayList();
        tabTitles.add(getString(R.string.detail_detail1));
        tabTitles.add(getString(R.string.detail_detail2));
        tabLayout.setDistributeEvenly(true);
        tabLayout.setPopulateTabs(tabTitles);
        tabLayout.setDividerColors(0);
        tabLayout.setOnTabSelectedListener(new TabSwitchListener(this));
        findViewById(R.id.back_arrow).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.share_layout).setOnClickListener(new ShareClickListener(this));
        addCartButton = ((Button) findViewById(R.id.add_cart_bt));
        addCartButton.setOnClickListener(new AddCartClickListener(this));
        paymentButton = ((Button) findViewById(R.id.payment_bt));
        paymentButton.setOnClickListener(new PaymentClickListener(this));
        listView = ((ListView) findViewById(R.id.listView));
        listView.setOnScrollListener(new DetailScrollListener(this));
        // Inflated against the list for layout params but not attached. It is added as a
        // non-selectable header, so the gallery is list position 0.
        headerView = ((ViewGroup) getLayoutInflater().inflate(R.layout.cell_detail_gallery, listView, false));
        listView.addHeaderView(headerView, null, false);
        soldOutImage = ((ImageView) headerView.findViewById(R.id.gallery_sold_out));
        soldOutImage.setVisibility(View.GONE);
        // Kept in detailModel so the scroll fade and the pause, resume and destroy handlers can
        // reach the gallery.
        detailModel.gallery = ((CustomGallery2)headerView.findViewById(R.id.gallery));
        progress.show(false);
        api = new ApiClient();
        // The intent must carry extras with deal_id. request_data is optional.
        String dealId = getIntent().getExtras().getString("deal_id");
        String requestData = getIntent().getExtras().getString("request_data");
        // Deal 123 with request_data abc gives baseUrl + "product/123?requestPath=abc". Without
        // request_data the query is left off, and both values are appended as is.
        api.request(0, requestData == null ? api.baseUrl + "product/" + dealId : api.baseUrl + "product/" + dealId + "?requestPath=" + requestData,
                detailInfoCallback, detailErrorCallback, "get_detail_info");
        BaiduStat.logEvent(this, "deal", getIntent().getExtras().getString("deal_id"));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        listView.removeHeaderView(headerView);
        CustomGallery2 gallery = detailModel.gallery;
        if (gallery.videoUrls != null && gallery.videoUrls.size() != 0)
        {
            // The media pages follow the image pages in viewList, so with 3 images and 2 videos
            // they sit at indexes 3 and 4.
            for (int i = 0; i < gallery.videoUrls.size(); i++)
            {
                // the media pages follow the image pages in the gallery's view list
                int viewIndex = gallery.images.size() + i;
                FrameLayout layout = (FrameLayout) gallery.viewList.get(viewIndex);
                MediaWebView view = (MediaWebView) layout.findViewById(R.id.mediaview);
                // WebView timers are process-wide, so this lifts the pause set in onPause before
                // teardown. Loading about:blank replaces the page before the view is stopped,
                // detached and destroyed.
                view.resumeTimers();
                view.loadUrl("about:blank");
                view.stopLoading();
                layout.removeAllViews();
                view.destroy();
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        CustomGallery2 gallery = detailModel.gallery;
        if (gallery.videoUrls != null && gallery.videoUrls.size() != 0)
        {
            // Pauses each media view and the shared WebView timers while the page is hidden.
            for (int i = 0; i < gallery.videoUrls.size(); i++)
            {
                int viewIndex = gallery.images.size() + i;
                MediaWebView view = (MediaWebView) ((FrameLayout) gallery.viewList.get(viewIndex))
                        .findViewById(R.id.mediaview);
                view.onPause();
                view.pauseTimers();
            }
        }
        // Ends the "deal" stats page that onResume starts.
        StatService.onPageEnd(this, "deal");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        optionActivityOpen = false;
        updateCartBadge();
        CustomGallery2 gallery = detailModel.gallery;
        boolean first = firstResume;
        // Media views are resumed only on later resumes, each one undoing an earlier onPause.
        if (gallery.videoUrls != null && !first && gallery.videoUrls.size() != 0)
        {
            for (int i = 0; i < gallery.videoUrls.size(); i++)
            {
                int viewIndex = gallery.images.size() + i;
                MediaWebView view = (MediaWebView) ((FrameLayout) gallery.viewList.get(viewIndex))
                        .findViewById(R.id.mediaview);
                view.onResume();
                view.resumeTimers();
            }
        }
        firstResume = false;
        StatService.onPageStart(this, "deal");
    }
}
