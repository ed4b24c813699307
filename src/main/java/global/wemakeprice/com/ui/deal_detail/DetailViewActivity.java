/*
 * Shows one deal. onCreate binds the views, sets up the tabs, scroll listener and gallery size,
 * and then requests the deal; the deal callback fills the screen and stores the deal in deal.
 * Add-cart and buy-now run through handleMessage codes 1 and 4. For deals with options, they first
 * go through OptionActivity until an option is chosen, and they go through login when no user id
 * is set. They then send a cart request whose callbacks start the fly animation (codes 2 and 3) or
 * open payment. pendingAction carries the wanted step across login, and the tier indexes carry the
 * chosen option into the request.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;

import global.wemakeprice.com.basemodule.ActivityHelper;
import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.LoginResultListener;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageHandler2;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.SlidingTabLayout;
import global.wemakeprice.com.db.ResourceCloser;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.JsonHandler;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.CreateCartResult;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.network.model.OptionData;
import global.wemakeprice.com.ui.custom_views.CustomGallery2;
import global.wemakeprice.com.ui.custom_views.DialogHelper;
import global.wemakeprice.com.ui.login.LoginHelper;
import global.wemakeprice.com.ui.tab_cart.CartActivity;
import global.wemakeprice.com.ui.tab_cart.CartNavigator;
import global.wemakeprice.com.util.DisplayUtil;
import global.wemakeprice.com.util.PollTask;

import java.util.ArrayList;
import java.util.List;

public class DetailViewActivity extends BaseActivity implements MessageHandler2, LoginResultListener {
    @BindView(R.id.cart_count_tv)
    TextView cartCountTv;
    @BindView(R.id.circle)
    ImageView mCircle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolBar;
    @BindView(R.id.add_cart_bt)
    Button mAddCardBt;
    @BindView(R.id.payment_bt)
    Button mPaymentBt;
    @BindView(R.id.cart_count_circle)
    FrameLayout mCartCircle;
    @BindView(R.id.sold_out_image)
    ImageView mSoldOutImageView;
    @BindView(R.id.gallery)
    CustomGallery2 mGallery;
    @BindView(R.id.tag_layout)
    LinearLayout mTagLayout;
    @BindView(R.id.back_arrow_circle)
    CircleView mBackCircle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    View mToolbarBg;
    @BindView(R.id.control_layout)
    LinearLayout mControlLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.cart_circle)
    CircleView mCartBackCircle;
    @BindView(R.id.tran_image)
    ImageView mTransImg;
    @BindView(R.id.progress)
    CommonProgressV1 mProgress;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    SlidingTabLayout mSlidingTab;

    /**
     * Static image for the entry transition. It is shown in mTransImg when trans_img is set, and
     * onDestroy clears it only if its callback is still mTransImg.
     */
    public static Drawable transitionDrawable;
    private PollTask pollTask;
    /**
     * A value of 0 means not measured yet; the first scroll event measures it, and only later
     * events fade the toolbar.
     */
    private int viewportHeight = 0;
    /**
     * Set once OptionActivity returns a choice. Until then, add-cart and buy-now open the option
     * screen for deals that have options.
     */
    private boolean optionSelected = false;
    /**
     * Quantity sent with the cart request; it defaults to 1 and is replaced by the qty extra from
     * OptionActivity.
     */
    private int quantity = 1;

    /**
     * Null until the deal callback succeeds. The click handlers dereference it, so they rely on
     * the deal having loaded.
     */
    DealData deal;
    DetailViewActivity$BriefCell briefCell;
    DetailViewActivity$OptionCell optionCell;

    /**
     * Step to resume after login: 0 is add to cart, 1 is open the cart, 2 is buy now, and -1 means
     * none.
     */
    private int pendingAction = -1;

    /**
     * All multi-step actions are posted here and run in handleMessage on this activity.
     */
    MessageHandler handler = new MessageHandler(this);

    /**
     * Screen rectangles captured by the add-cart success handler and read by message 2 for the fly
     * distance.
     */
    Rect circleRect;
    Rect cartRect;

    /**
     * Indexes into the option tree returned by OptionActivity, -1 until chosen. handleMessage
     * reads one, two or three of them depending on the option depth.
     */
    private int tier1Index = -1;
    private int tier2Index = -1;
    private int tier3Index = -1;
    List<RecyclerView> recyclerViews;
    /**
     * Prevents a second OptionActivity launch before the first returns; onResume resets it.
     */
    private boolean optionLaunching = false;
    /**
     * Largest scroll offset of the scroll view, used to detect when the page has reached the
     * bottom.
     */
    private int maxScrollY = 0;
    ResourceCloser searchHistory;
    @OnClick({R.id.option_cell, R.id.back_arrow, R.id.cart_layout, R.id.go_zoom_icon, R.id.go_top_icon, R.id.add_cart_bt, R.id.payment_bt})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_arrow:
                handleBack();
                break;
            case R.id.cart_layout:
                Bundle bundle = getIntent().getExtras();
                // A from extra of 1 finishes this screen instead of opening the cart. Otherwise
                // the cart is opened, and pendingAction 1 makes a completed login open
                // CartActivity.
                int from = bundle.getInt("from");
                if(from == 1){
                    finish();
                }else {
                    ActivityHelper.saveTarget((DetailViewActivity) getActivity());
                    pendingAction = 1;
                    CartNavigator.open(getActivity(), CartNavigator.REQUEST_CART);
                }
                break;
            case R.id.go_zoom_icon:
                Intent zoomIntent = new Intent(getActivity(), DetailZoomActivity.class);
                Gson gson = new Gson();
                // The detail image list is sent to the zoom screen as a JSON string extra.
                zoomIntent.putExtra("detailImage",gson.toJson(deal.getDetailResources()));
                launch(zoomIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.go_top_icon:
                mScrollView.a(0);
                for (RecyclerView mRecyclerView : recyclerViews) {
                    if (!mRecyclerView.t) {
                        if (mRecyclerView.m == null) {
                            Log.e("RecyclerView",
                                    "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                            continue;
                        }
                        mRecyclerView.m.a(mRecyclerView);
                    }
                }
                // Going to the top also resets the toolbar to its top-of-page look: title and
                // background transparent, and circles at 0.2, the same cap that
                // updateScrollEffects uses.
                mTitle.setAlpha(0);
                mToolbarBg.setAlpha(0);
                float alpha = 0.2f;
                mBackCircle.setAlpha(alpha);
                mCartBackCircle.setAlpha(alpha);
                break;
            case R.id.option_cell:
                openOptions("select_option");
                break;
            case R.id.add_cart_bt:
                // Checks run in this order: a sold-out deal shows a dialog, a deal with unselected
                // options opens OptionActivity with type add_cart, and anything else posts message
                // 1 to send the add-to-cart request.
                if (!deal.isInStock()) {
                    DialogHelper.showDialog(true, getActivity(), getString(R.string.detail_sold_out));
                } else if (!optionSelected && deal.isHasOption()) {
                    openOptions("add_cart");
                } else {
                    handler.sendEmptyMessage(1);
                }
                break;
            case R.id.payment_bt:
                // Same order as add-cart, but it opens OptionActivity with type payment or posts
                // message 4 for buy-now.
                if (!deal.isInStock()) {
                    DialogHelper.showDialog(true, getActivity(), getString(R.string.detail_sold_out));
                } else if (!optionSelected && deal.isHasOption()) {
                    openOptions("payment");
                } else {
                    handler.sendEmptyMessage(4);
                }
                break;
        }
    }
    /**
     * A sold-out deal only gets a dialog. Otherwise the type is written into deal before Gson
     * serializes it, so the launching action travels inside the JSON extra.
     */
    private void openOptions(String type) {
        if (!deal.isInStock()) {
            DialogHelper.showDialog(true, getActivity(), getString(R.string.detail_sold_out));
        } else if (!optionLaunching) {
            optionLaunching = true;
            deal.setType(type);
            Intent optionIntent = new Intent(getActivity(), OptionActivity.class);
            Gson gson = new Gson();
            optionIntent.putExtra("extra_dealData", gson.toJson(deal));
            launchForResult(optionIntent);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The image transition runs only on API 21 and above, with trans_img set and a drawable
        // present. It sizes mTransImg to a square as wide as the screen, hides both circles, and
        // posts message 5 after 500 ms to replace the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getIntent().getBooleanExtra("trans_img", false)) {

            if(transitionDrawable != null) {
                ViewGroup.LayoutParams layoutParams = mTransImg.getLayoutParams();
                layoutParams.height = DisplayUtil.getDisplaySize(this).x;
                layoutParams.width = DisplayUtil.getDisplaySize(this).x;
                mTransImg.setLayoutParams(layoutParams);

                mTransImg.setImageDrawable(transitionDrawable);
                mBackCircle.setVisibility(View.INVISIBLE);
                mCartBackCircle.setVisibility(View.INVISIBLE);

                handler.sendEmptyMessageDelayed(5, 500);
                mProgress.setVisibility(View.GONE);
            } else {
                mTransImg.setVisibility(View.GONE);
            }

        }else{
            mTransImg.setVisibility(View.GONE);
        }

        // Each cell is bound against its own container view, so its ids are looked up inside that
        // subtree.
        briefCell = new DetailViewActivity$BriefCell(this);
        ButterKnife.bind(briefCell,findViewById(R.id.brief_cell));
        optionCell = new DetailViewActivity$OptionCell(this);
        ButterKnife.bind(optionCell,findViewById(R.id.option_cell));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCircle.getLayoutParams();
        // The flying circle is placed a quarter of the screen width from the left and one footer
        // height above the bottom. Message 2 animates it from there to the cart badge.
        int margine = DisplayUtil.getDisplaySize(getActivity()).x / 4;
        int margin2 = getResources().getDimensionPixelOffset(R.dimen.footer_height);
        layoutParams.setMargins(margine , 0  ,0 ,margin2);
        mCircle.setLayoutParams(layoutParams);

        // Two tabs, one for each of the two pages that the deal-success handler adds to the pager.
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.detail_detail2));
        tabs.add(getString(R.string.detail_detail3));

        mSlidingTab.setDistributeEvenly(true);
        mSlidingTab.setPopulateTabs(tabs);
        mSlidingTab.setOnTabSelectedListener(new DetailViewActivity$1(this));
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new DetailViewActivity$2(this));

        // The gallery is made a square as wide as the screen, matching the transition image.
        ViewGroup.LayoutParams layoutParams2 = mGallery.getLayoutParams();
        layoutParams2.height = DisplayUtil.getDisplaySize(this).x;
        layoutParams2.width = DisplayUtil.getDisplaySize(this).x;
        mGallery.setLayoutParams(layoutParams2);

        if(!getIntent().getBooleanExtra("trans_img",false)) {
            mProgress.setLoading(false);
        }

        //Get Item Data
        ApiWrapper.getInstance().getDetailInfo(getIntent().getExtras().getString("deal_id"), dealCallback);
        // Logs a deal event with the deal id as its label; onResume and onPause mark the page
        // start and end.
        StatService.onEvent(this, "deal", getIntent().getExtras().getString("deal_id"));

        //on device search
        searchHistory = new ResourceCloser(this);
    }

    @Override
    public void onDestroy(){
        // The static drawable is released only while its callback is still this screen's image
        // view; a drawable attached elsewhere is left alone.
        if (transitionDrawable != null && transitionDrawable.getCallback() == mTransImg) {
            transitionDrawable.setCallback(null);
            transitionDrawable = null;
        }
        super.onDestroy();

        if(pollTask != null) {
            PollTask task = pollTask;
            task.cancelled = true;
            task.running = false;
        }
        ActivityHelper.clear();

        // Closes searchHistory, the object the tag click handler adds keywords to.
        searchHistory.close();
    }
    /**
     * Runs on every scroll change and drives the gallery parallax, the toolbar fade, the nested
     * scrolling of the inner lists and the fade of the control layout.
     */
    final synchronized void updateScrollEffects(){

        Rect tabSection = new Rect();
        Rect barSection = new Rect();

        mSlidingTab.getGlobalVisibleRect(tabSection);
        mToolBar.getGlobalVisibleRect(barSection);

        // The gallery moves down by half the scroll offset, so it scrolls at half speed.
        mGallery.setY((float)(mScrollView.getScrollY() / 2.0));

        // visible is the gap in pixels between the toolbar bottom and the tab strip top; it drops
        // to 0 once the tabs reach the toolbar.
        int visible = tabSection.top-barSection.bottom;

        // The first call only measures the viewport height (screen height minus the toolbar bottom
        // and the status bar); fading starts with the next call.
        if(viewportHeight == 0){
            Point displaySize = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(displaySize);

            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            viewportHeight = displaySize.y - (mToolBar.getBottom() + statusBarHeight);
        }else{
            if(visible < 0){
                visible = 0;
            }
            // ap grows with the gap. For example, viewportHeight 1000 and visible 500 give ap =
            // 0.65, so title and background alpha are 0.35 and the circles are capped at 0.2. A
            // gap of 0 gives an opaque toolbar and invisible circles.
            float ap = visible * 1.0f / viewportHeight * 1.3f;
            mTitle.setAlpha(1-ap);
            mToolbarBg.setAlpha(1-ap);
            mBackCircle.setAlpha(ap > 0.2f ? 0.2f:ap);
            mCartBackCircle.setAlpha(ap > 0.2f ? 0.2f:ap);
        }
        // maxScrollY is the content height minus the scroll view height; it is refreshed while it
        // is 0 or whenever the content grows taller.
        if(0 == maxScrollY || maxScrollY < mScrollView.getChildAt(0).getHeight()
                - mScrollView.getHeight()){
            maxScrollY = mScrollView.getChildAt(0).getHeight()
                    - mScrollView.getHeight();
        }
        // At exactly the bottom, the inner lists get nested scrolling and the controls fade in
        // over 600 ms; anywhere else, nested scrolling is off and the controls fade out. The
        // visibility checks keep the fades from restarting on every scroll event.
        if (maxScrollY == mScrollView.getScrollY()) {
            setRecyclerNestedScrolling(true);

            if (mControlLayout.getVisibility() == View.GONE) {
                AlphaAnimation aam2 = new AlphaAnimation(0, 1);
                aam2.setDuration(600);
                aam2.setFillAfter(true);
                mControlLayout.startAnimation(aam2);
                mControlLayout.setVisibility(View.VISIBLE);
                mControlLayout.setEnabled(true);
            }
        } else {
            setRecyclerNestedScrolling(false);

            if (mControlLayout.getVisibility() == View.VISIBLE) {
                AlphaAnimation aam2 = new AlphaAnimation(1, 0);
                aam2.setDuration(600);
                aam2.setFillAfter(true);
                mControlLayout.startAnimation(aam2);
                mControlLayout.setVisibility(View.GONE);
                mControlLayout.setEnabled(false);
            }
        }
    }
    /**
     * recyclerViews is null until the deal loads, so scroll events before that change nothing
     * here.
     */
    private void setRecyclerNestedScrolling(boolean enabled) {
        if(recyclerViews != null){
            for (RecyclerView mRecyclerView : recyclerViews){
                mRecyclerView.setNestedScrollingEnabled(enabled);
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * With is_event set, the screen finishes with a fade, and below API 21 it simply finishes.
     * Otherwise the transition image is shown again and the circles are hidden before
     * android.support.v4.b.a_2.b is called.
     */
    private void handleBack() {
        boolean is_event = getIntent().getBooleanExtra("is_event", false);
        if(is_event) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            finish();
        }else{
            mTransImg.setVisibility(View.VISIBLE);
            mBackCircle.setVisibility(View.INVISIBLE);
            mCartBackCircle.setVisibility(View.INVISIBLE);
            android.support.v4.b.a_2.b(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the cart closes this screen too and passes RESULT_OK back.
        if (requestCode == CartNavigator.REQUEST_CART) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // 4: add to cart after selecting options, 5: buy now after selecting options
            if (resultCode == RESULT_OK || resultCode == 4 || resultCode == 5) {
                // Any accepted option result records the choice: the tier indexes, the quantity
                // (default 1) and the option text. Codes 4 and 5 then go straight on to
                // add-to-cart (message 1) or buy-now (message 4).
                optionSelected = true;

                tier1Index = data.getIntExtra("tier1Idx", -1);
                tier2Index = data.getIntExtra("tier2Idx", -1);
                tier3Index = data.getIntExtra("tier3Idx", -1);
                quantity = data.getIntExtra("qty", 1);
                optionCell.optionText.setText(data.getStringExtra("option_str"));

                if(resultCode == 4) {
                    handler.sendEmptyMessage(1);
                }else if(resultCode == 5){
                    handler.sendEmptyMessage(4);
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes: 1 is add to cart and 4 is buy now, both of which send a cart request. 2 starts
        // the fly-to-cart animation, 3 finishes it, and 5 ends the entry transition.
        switch (msg.what) {
            case 1:
            case 4:
                int requestType = msg.what;
                // An empty user id means nobody is logged in. The action is stored in
                // pendingAction (2 for buy-now, 0 for add-to-cart) and login starts;
                // onLoginComplete later posts the same message again.
                if (ApiConfig.getInstance().getUserId().length() == 0) {
                    ActivityHelper.saveTarget((DetailViewActivity)getActivity());

                    if(requestType == 4)
                        pendingAction = 2;
                    else
                        pendingAction = 0;

                    LoginHelper.startLogin(getActivity(), 0);
                } else {
                    // cart refers to the same object as deal, so qty, productId and optionTypeId
                    // are written onto the displayed deal itself.
                    DealData cart = deal;
                    cart.setQty(quantity);
                    cart.setProductId(deal.getId());
                    if(cart.isHasOption()){
                        // Depth is the number of option type titles minus one, and it decides how
                        // many tier indexes are used: one title reads tier1, two read tier1 then
                        // tier2, and three or more read all three. For example, two titles give
                        // depth 1, so options[tier1].options[tier2] is chosen.
                        int depth = cart.getOptionTypeTitles().size() - 1;
                        OptionData option = null;
                        if (depth == 0) {
                            // 1 single depth
                            option = cart.getOptions().get(tier1Index);
                        }
                        else if (depth == 1) {
                            // 2 depth
                            option = cart.getOptions().get(tier1Index).getOptions().get(tier2Index);
                        }
                        else {
                            // 3 depth
                            OptionData data = cart.getOptions().get(tier1Index).getOptions().get(tier2Index);
                            option = data.getOptions().get(tier3Index);
                        }
                        cart.setOptionTypeId(option.getTypeId());
                    }
                    List<DealData> cartList = new ArrayList<>();
                    cartList.add(cart);
                    String requestData = JsonHandler.createCartJson(cartList);

                    // The progress is shown and the buttons are disabled until a callback or
                    // message 3 enables them again.
                    mProgress.setLoading(true);
                    setButtonsEnabled(false);
                    // Buy-now creates a new cart through createCart, while add-to-cart uses
                    // editCartList. Both use the session prefix joined with the user id.
                    if(requestType == 4) {

                        ApiWrapper.getInstance().createCart(ApiConfig.getInstance().getSessionPrefix() + ApiConfig.getInstance().getUserId(), requestData, createCartCallback);
                        StatService.onEvent(this, "buy_now", "NA");
                    }else {
                        ApiWrapper.getInstance().editCartList(ApiConfig.getInstance().getSessionPrefix() + ApiConfig.getInstance().getUserId(), requestData, editCartCallback);
                        StatService.onEvent(this, "add_to_cart", "NA");
                    }


                }
                break;

            case 2:
                mCircle.setVisibility(View.VISIBLE);

                AnimationSet set1 = new AnimationSet(false);
                // CartFlyAnimation receives the horizontal gap between the left edges and the
                // vertical gap between the bottom edges of the cart badge and the circle. For
                // example, a badge left of 900 and a circle left of 270 give 630.
                CartFlyAnimation flyAnimation = new CartFlyAnimation(
                        cartRect.left - circleRect.left, cartRect.bottom - circleRect.bottom);
                flyAnimation.setDuration(900);
                flyAnimation.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_decelerate_interpolator));

                AnimationSet set2 = new AnimationSet(false);
                // In parallel with the 900 ms fly, the circle grows to 3x over the first 450 ms
                // and then shrinks by 0.33 over the next 450 ms, ending at 3 × 0.33 = 0.99 of its
                // size.
                Animation ah = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                ah.setDuration(450);

                Animation ah2 = new ScaleAnimation(1.0f, 0.33f, 1.0f, 0.33f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                ah2.setDuration(450);
                ah2.setStartOffset(450);

                set2.addAnimation(ah);
                set2.addAnimation(ah2);

                set1.addAnimation(set2);
                set1.addAnimation(flyAnimation);

                mCircle.startAnimation(set1);
                // Message 3 fires after the same 900 ms to hide the circle, shake the badge,
                // enable the buttons and refresh the count.
                handler.sendEmptyMessageDelayed(3, 900);
                break;

            case 3:
                mCircle.setVisibility(View.INVISIBLE);

                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                mCartCircle.startAnimation(shake);

                setButtonsEnabled(true);
                updateCartBadge();
                break;

            case 5:
                // Ends the entry transition: the image is hidden and both circles fade in over 300
                // ms.
                mTransImg.setVisibility(View.GONE);
                Animation alphaAction = new AlphaAnimation(0, 1);
                alphaAction.setDuration(300);
                mBackCircle.setVisibility(View.VISIBLE);
                mCartBackCircle.setVisibility(View.VISIBLE);
                mBackCircle.setAnimation(alphaAction);
                mCartBackCircle.setAnimation(alphaAction);
                break;
        }
    }

    @Override
    public final void onLoginComplete(int result) {
        // Resumes the action stored before login; a pendingAction of -1 matches no case and does
        // nothing.
        switch (pendingAction) {
            case 0:
                handler.sendEmptyMessage(1);
                break;
            case 1:
                Intent intent = new Intent(this, CartActivity.class);
                startActivity(intent);
                break;
            case 2:
                handler.sendEmptyMessage(4);
                break;
        }
    }
    /**
     * Builds one clickable '#tag' label with fixed styling. It is returned null only if a
     * NullPointerException was caught while building it.
     */
    TextView createTagView(String tag){
        TextView label = null;
        try {
            label = new TextView(this);
            label.setBackgroundResource(R.drawable.cell_tag_selector);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setText("#" + tag);
            label.setOnClickListener(new DetailViewActivity$7(this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.cell_right_margin), 0);
            label.setLayoutParams(params);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF8C8C8C);
            label.setPadding(getResources().getDimensionPixelSize(R.dimen.cell_padding),
                    4, getResources().getDimensionPixelSize(R.dimen.cell_padding), 4);
            label.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            label.setMaxLines(1);
            // measure(0, 0) passes unspecified size specs, which gives the wrap-content width that
            // the row-fitting loop in the deal callback reads.
            label.measure(0, 0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        return label;

    }
    /**
     * A horizontal, full-width row with side padding and a bottom margin, measured up front like
     * the labels.
     */
    final LinearLayout createTagRow(){
        LinearLayout tagRow = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0,0,getResources().getDimensionPixelSize(R.dimen.cell_bottom_margin));
        tagRow.setLayoutParams(lp);
        tagRow.setOrientation(LinearLayout.HORIZONTAL);
        tagRow.setPadding(getResources().getDimensionPixelSize(R.dimen.cell_left_margin), 0, getResources().getDimensionPixelSize(R.dimen.cell_right_margin), 0);
        tagRow.measure(0, 0);
        return tagRow;
    }

    /**
     * Switches both footer buttons between their active styling and a grey disabled look. They are
     * disabled while a cart request runs and enabled again by its callbacks or message 3.
     */
    void setButtonsEnabled(boolean enabled){
        if(enabled){
            mAddCardBt.setEnabled(true);
            mAddCardBt.setBackgroundResource(R.drawable.add_cart_bt_selector);
            mAddCardBt.setTextColor(android.support.v4.c.a_2.c(getActivity(), R.color.wmp_main_red));

            mPaymentBt.setEnabled(true);
            mPaymentBt.setBackgroundResource(R.drawable.cart_bt_selector);
        }else{
            mAddCardBt.setEnabled(false);
            mAddCardBt.setBackgroundResource(R.drawable.and_buycart_disable);
            mAddCardBt.setTextColor(0xFFB4B4B4);

            mPaymentBt.setEnabled(false);
            mPaymentBt.setBackgroundResource(R.color.wmp_text_gray);
        }
    }

    /**
     * Acts only while the cart area is visible. The badge is hidden when nobody is logged in or
     * the cart count is 0; otherwise it shows the stored cart count.
     */
    private void updateCartBadge() {
        if (findViewById(R.id.cart_layout).getVisibility() == View.VISIBLE) {
            if (ApiConfig.getInstance().getUserId().length() == 0 || ApiConfig.getInstance().getCartCount() == 0) {
                mCartCircle.setVisibility(View.INVISIBLE);
            } else {
                mCartCircle.setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.cart_count_tv)).setText(String.valueOf(ApiConfig.getInstance().getCartCount()));
            }
        }
    }

    /**
     * Add-to-cart reply handler, paired with this activity inside ApiCallBack.
     */
    ApiCallBack<BaseDataList<DealData>> editCartCallback = new ApiCallBack<>(new DetailViewActivity$3(this), this);

    ApiCallBack<BaseData<CreateCartResult>> createCartCallback = new ApiCallBack<>(new DetailViewActivity$4(this), this);

    /**
     * Created during field initialization, so it already exists when onCreate passes it to
     * getDetailInfo.
     */
    ApiCallBack<BaseData<DealData>> dealCallback = new ApiCallBack<>(new DetailViewActivity$5(this), this);

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "deal");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing optionLaunching here lets the option screen open again after the user returns
        // from it.
        optionLaunching = false;
        updateCartBadge();
        StatService.onPageStart(this, "deal");
    }

}
