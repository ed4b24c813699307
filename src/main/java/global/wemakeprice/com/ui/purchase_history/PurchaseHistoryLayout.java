/*
 * Shows the user's purchase history as a paged, single-column list that refreshes on pull and
 * loads more as the user nears the end. Inflation and ButterKnife binding fill the view fields,
 * and the constructor then sets up the refresh header, the scroll listener and the adapter. Both
 * the pull handler and the scroll listener call loadNextPage, which sends the current page and the
 * activity's sortType to the API. The callback then appends or replaces rows in purchases, a list
 * shared with the adapter, and advances page. The flags isLoading and isRefreshing, plus
 * pageBeforeRefresh, coordinate these paths, and a delayed message 0 ends each refresh.
 */
package global.wemakeprice.com.ui.purchase_history;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.dm;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageHandler2;
import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.PurchasedData;
import global.wemakeprice.com.ui.custom_views.DialogHelper;
import global.wemakeprice.com.ui.recycler_layout.deal.RefreshHeaderLayout;
import global.wemakeprice.com.ui.root.RootFragmentActivity;
import global.wemakeprice.com.ui.root.RootNavigator;
import global.wemakeprice.com.ui.root.RootTab;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.a_2;
import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.d;

import c.am;

import java.util.ArrayList;
import java.util.List;

/**
 * 구매내역
 */

public class PurchaseHistoryLayout extends FrameLayout implements MessageHandler2 {

    /**
     * Filled by ButterKnife.bind in the constructor; all five are null until then and again after
     * the binding is undone.
     */
    @BindView(R.id.recycler_view)   RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)      PtrFrameLayout mPtrLayout;
    @BindView(R.id.go_top_icon)     ImageView mGotoTopIcon;
    @BindView(R.id.no_history_layout)           FrameLayout mNoHistoryLayout;
    @BindView(R.id.progress)        CommonProgressV1 mProgress;

    /**
     * The go-top icon appears once the first visible position is above this value, for example
     * from position 5 with the default of 4.
     */
    public int goTopThreshold = 4;
    /**
     * Page index passed to the API. 0 asks for the first page, and the success handler does not
     * advance it.
     */
    int page = 0;
    /**
     * Page in use before a pull-to-refresh reset page to 0; onFailure restores it if the refresh
     * request fails.
     */
    int pageBeforeRefresh = 0;
    /**
     * True from loadNextPage until either callback method runs, which keeps the scroll listener
     * from starting a second request in the meantime.
     */
    boolean isLoading = false;
    boolean isRefreshing = false;

    PurchaseHistoryAdapter adapter;

    /**
     * Created on the first successful response and then shared with the adapter. Afterwards it is
     * only cleared or appended to, so the adapter keeps seeing the same list.
     */
    List<PurchasedData> purchases;

    /**
     * Built around this layout; the callbacks post the delayed message 0 through it.
     */
    MessageHandler handler = new MessageHandler(this);

    public PurchaseHistoryLayout(BaseActivity activity){
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater)(this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, and
        // binding against it fills the annotated fields.
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_item_list_wmp2, this, true));
        // The go-top icon starts hidden; the scroll listener shows it once the list is scrolled
        // past goTopThreshold.
        mGotoTopIcon.setVisibility(GONE);

        RefreshHeaderLayout header = new RefreshHeaderLayout(getContext());
        header.setLayoutParams(new b_2(-2));
        header.setPadding(0, 0, 0, 0);
        header.setUp(mPtrLayout);

        mPtrLayout.setHeaderView(header);
        mPtrLayout.a(header);
        mPtrLayout.setPtrHandler(new d() {
            // pull-to-refresh started: reload from the first page
            @Override
            public void a() {
                isRefreshing = true;
                // The current page is saved so a failed refresh can return to it. Page 0 then asks
                // for the first page again, and onSuccess clears the old rows because page is 0.
                pageBeforeRefresh = page;
                page = 0;
                loadNextPage();
            }

            // whether a pull-to-refresh may start
            @Override
            public boolean a(View view) {
                a_2.b(mRecyclerView);
                return a_2.c(view) && !a_2.b(mRecyclerView);
            }
        });

        // One span in the vertical direction gives a plain single-column list.
        StaggeredGridLayoutManager slm =  new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(slm);
        mRecyclerView.setVisibility(VISIBLE);

        mRecyclerView.a(new dm() {

            // called on scroll
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);

                StaggeredGridLayoutManager stgm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

                int[] firstVisiblePositions = new int[1];
                // With one span the array has one entry: the position of the first visible item.
                firstVisiblePositions = stgm.a(firstVisiblePositions);

                // 영역 가장 아래 아이템카드 3개부터 로딩
                if (purchases.size() <= firstVisiblePositions[0] + 3 && !isLoading) {
                    // When page is 0 it is moved to 1 first, so after a refresh the next request
                    // asks for page 1. For example, with 20 rows loading starts once the first
                    // visible position reaches 17.
                    if (page == 0) page++;
                    loadNextPage();
                }
                // top 버튼
                if(firstVisiblePositions[0] > goTopThreshold) {
                    // The visibility check keeps the fade from restarting on every scroll event
                    // while the icon is already shown.
                    if (mGotoTopIcon.getVisibility() == GONE) {
                        AlphaAnimation animation = new AlphaAnimation(0, 1.f);
                        animation.setDuration(600);
                        // setFillAfter keeps the final alpha after the 600 ms fade ends.
                        animation.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animation);
                        mGotoTopIcon.setVisibility(VISIBLE);
                        mGotoTopIcon.setEnabled(true);
                    }
                } else {
                    if (mGotoTopIcon.getVisibility() == VISIBLE) {
                        AlphaAnimation animation = new AlphaAnimation(1.f, 0);
                        animation.setDuration(600);
                        animation.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animation);
                        mGotoTopIcon.setVisibility(GONE);
                        mGotoTopIcon.setEnabled(false);
                    }
                }
            }

        });
        // The adapter is created without data; onSuccess hands it the purchases list on the first
        // response.
        adapter = new PurchaseHistoryAdapter(activity);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.cart_view_recommended_bt, R.id.go_top_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_top_icon:
                mRecyclerView.setAdapter(adapter);
                break;
            case R.id.cart_view_recommended_bt:
                // The main tab is scheduled only when a navigator instance exists, but the root
                // activity is started either way.
                if(RootNavigator.getInstance() != null){
                    RootNavigator.getInstance().scheduleTab(RootTab.MAIN.ordinal());
                }
                Intent intent = new Intent(activity, RootFragmentActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a root activity already in the task and closes
                // the screens above it instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
                break;
        }
    }

    /**
     * Built in a field initializer, which runs before the constructor body assigns activity.
     * getContext() already returns the activity passed to super, so it is used here instead.
     */
    private ApiCallBack<BaseDataList<PurchasedData>> callback = new ApiCallBack<>(new RequestListener<BaseDataList<PurchasedData>>() {
        @Override
        public void onFailure(int statusCode, am<BaseDataList<PurchasedData>> response) {
            mProgress.hide();

            isLoading = false;
            // On failure too, the refresh header is closed 1500 ms later through message 0, so a
            // failed pull does not leave it open; it keeps the rows and puts their page back.
            if(isRefreshing && page == 0) page = pageBeforeRefresh;
            if(isRefreshing) handler.sendEmptyMessageDelayed(0, 1500);
            switch (statusCode) {
                // Status 620 gets its own message; every other status shows the common error text.
                case 620:
                    DialogHelper.show(activity, activity.getString(R.string.status_code_620));
                    break;
                default:
                    DialogHelper.show(activity, activity.getString(R.string.status_code_common));
                    break;
            }
        }

        @Override
        public void onSuccess(am<BaseDataList<PurchasedData>> response) {
            // isLoading is cleared first so the scroll listener may request the next page once
            // rows arrive.
            isLoading = false;
            mProgress.hide();

            if(purchases == null){
                purchases = new ArrayList<>();
                adapter.purchases = purchases;
                adapter.a.a();
            } else if(page == 0){
                // A page-0 response replaces the rows. The list is cleared in place rather than
                // recreated, which keeps the adapter's reference valid.
                purchases.clear();
            }

            purchases.addAll(response.b.getData());

            // Page 0 is not advanced here; the scroll listener moves it to 1, and each later
            // success adds one. For example, after page 1 loads, the next request asks for page 2.
            if(page != 0) page++;
            adapter.a.a();

            // An empty result shows the no-history layout; any rows hide it again.
            if(purchases.size() == 0) {
                mNoHistoryLayout.setVisibility(View.VISIBLE);
            } else {
                mNoHistoryLayout.setVisibility(View.GONE);
            }

            // A refresh is ended 1500 ms after its response through message 0; plain page loads do
            // not post it.
            if(isRefreshing) handler.sendEmptyMessageDelayed(0, 1500);
        }

    }, (BaseActivity) getContext());

    /***
     * 새로운 api파라미터 입력하고 콜백 처리
     */
    public void loadNextPage() {
        // isLoading stays true until a callback method runs, blocking further loads from
        // scrolling.
        isLoading = true;
        mProgress.show(false);
        // The cast requires the hosting activity to be a PurchaseHistoryActivity. sortType is read
        // on each request, so a changed sort applies to the next page requested.
        ApiWrapper.getInstance().getPurchaseHistory(((PurchaseHistoryActivity)activity).sortType, page, ApiConfig.getInstance().getHost() + ApiConfig.getInstance().getPath(), callback);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Only message 0 is handled. isRefreshing stays true until it arrives, so any
                // request finishing within those 1500 ms also posts another message 0.
                mPtrLayout.c();
                isRefreshing = false;
                break;
        }
    }

    /**
     * Assigned in the constructor, so it is still null while the field initializers above run.
     */
    BaseActivity activity;

}
