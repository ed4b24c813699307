/*
 * Shows the review search results for one keyword in a two-column staggered grid with
 * pull-to-refresh, paging and a go-to-top button. loadReviews, the pull handler and the scroll
 * listener all start the same request with the current page. The shared callback fills reviews,
 * advances page and posts delayed messages, which handleMessage turns into state changes. The
 * fields loading, canLoad, refreshing, page and totalPages are shared by these paths and decide
 * when another request may start.
 */
package global.wemakeprice.com.ui.tab_search;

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

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageHandler2;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewDataList;
import global.wemakeprice.com.ui.recycler_layout.deal.RefreshHeaderLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.a_2;
import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.d;

import java.util.ArrayList;
import java.util.List;

public class ReviewRecyclerViewLayout extends FrameLayout implements MessageHandler2 {

    @BindView(R.id.ptr_layout)
    PtrFrameLayout mPtrLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.go_top_icon)
    ImageView mGotoTopIcon;
    @BindView(R.id.progress)
    CommonProgressV1 mProgress;
    @BindView(R.id.cover_view)
    View mCoverView;

    BaseActivity context;
    String keyword;

    /**
     * The go-top icon fades in once firstPositions[0] passes this value (5) and fades out again at
     * or below it.
     */
    public int scrollThreshold = 5;
    int preloadCount = 7;
    /**
     * This is false from the start of any request until message 3 arrives, and the pull handler
     * refuses pulls while it is false.
     */
    boolean canLoad = true;
    /**
     * Counts the pages already loaded, which is also the index sent with the next request; a pull
     * resets it to 0.
     */
    int page = 0;
    int totalPages = 0;
    boolean loading = false;
    /**
     * Only a pull sets this; onFailure uses it to pick the delayed message 1 path over an
     * immediate message 3.
     */
    boolean refreshing = false;

    List<ReviewData> reviews = new ArrayList<>();
    ReviewAdapter adapter;

    MessageHandler handler = new MessageHandler(this);

    ApiCallBack<BaseData<ReviewDataList>> callback = new ApiCallBack<>(new RequestListener<BaseData<ReviewDataList>>() {

        @Override
        public void onSuccess(am<BaseData<ReviewDataList>> response) {
            mProgress.hide();
            loading = false;
            // Once set, loadReviews returns at once. Only the pull-to-refresh handler and the scroll
            // listener still issue requests.
            loaded = true;
            // Page 0 means a first load or a pull, so the old results are dropped; clear keeps the
            // same list instance that the adapter holds.
            if (page == 0) {
                if (reviews == null) {
                    reviews = new ArrayList<>();
                } else {
                    reviews.clear();
                }
            }
            reviews.addAll(response.b.getData().getList());
            totalPages = response.b.getData().getPageCnt();
            // The adapter is built only on the first success, and later successes reuse it and see
            // the new items because reviews is filled in place.
            if (mRecyclerView.getAdapter() == null){
                adapter = new ReviewAdapter(context, reviews);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.d();
                mRecyclerView.getLayoutManager().d(0);
            }
            // notify the adapter's observers that the data changed
            adapter.a.a();

            // page advances only after a success, so a failed page is requested again with the
            // same index.
            page++;
            // Message 1 after 1.5 s clears refreshing, and 1.5 s after that message 3 re-enables
            // pulls, so pulls return about 3 s after the response.
            handler.sendEmptyMessageDelayed(1, 1500L);

            if (mCoverView.getVisibility() == VISIBLE) {
                handler.sendEmptyMessageDelayed(2, 500L);
            }
        }

        @Override
        public void onFailure(int code, am<BaseData<ReviewDataList>> response) {
            loading = false;
            mProgress.hide();
            // After a failed pull the same delayed message 1 chain runs; any other failure sets
            // canLoad right away through message 3.
            if (refreshing) {
                handler.sendEmptyMessageDelayed(1, 1500L);
            } else {
                handler.sendEmptyMessage(3);
            }
        }
    }, context);

    public ReviewRecyclerViewLayout(BaseActivity context, String keyword) {
        super(context);

        this.context = context;
        this.keyword = keyword;

        ButterKnife.bind(this, LayoutInflater.from(this.context).inflate(R.layout.custom_view_review_recycler_view, this, true));

        RefreshHeaderLayout header = new RefreshHeaderLayout(getContext());
        header.setLayoutParams(new b_2(-2));
        header.setPadding(0, 0, 0, 0);
        header.setUp(mPtrLayout);

        mPtrLayout.setHeaderView(header);
        mPtrLayout.a(header);
        mPtrLayout.setPtrHandler(new d() {
            @Override
            public void a() {
                refreshing = true;
                // A pull restarts at page 0 so that the success callback replaces the list instead
                // of appending to it.
                page = 0;
                mProgress.show(false);
                loading = true;
                canLoad = false;
                ApiWrapper.getInstance().getSearchReviews(page, keyword, callback);
            }

            @Override
            public boolean a(View v) {
                a_2.b(mRecyclerView);
                // Pulls are allowed only while canLoad is true, so a pull can't start during
                // another request or during the cool-down before message 3.
                return canLoad && (a_2.c(v) && !a_2.b(mRecyclerView));
            }
        });

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mGotoTopIcon.setVisibility(GONE);
        mRecyclerView.a(new dm() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] firstPositions = layoutManager.a(new int[2]);

                // For example, with 20 reviews loaded, preloadCount 7, page 1 and totalPages 3,
                // the next page is requested once firstPositions[0] exceeds 13 and no request is
                // loading.
                if (reviews != null && totalPages > page
                        && reviews.size() - preloadCount < firstPositions[0] && !loading) {

                    // The next page is requested directly, so the loaded check is skipped.
                    mProgress.show(false);
                    loading = true;
                    canLoad = false;
                    ApiWrapper.getInstance().getSearchReviews(page, keyword, callback);
                }

                if (firstPositions[0] > scrollThreshold) {
                    if (mGotoTopIcon.getVisibility() == GONE) {
                        AlphaAnimation animation = new AlphaAnimation(0.f, 1.f);
                        animation.setDuration(600L);
                        animation.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animation);
                        mGotoTopIcon.setVisibility(VISIBLE);
                        mGotoTopIcon.setEnabled(true);
                    }
                } else if (mGotoTopIcon.getVisibility() == VISIBLE) {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(600L);
                    animation.setFillAfter(true);
                    mGotoTopIcon.startAnimation(animation);
                    mGotoTopIcon.setVisibility(GONE);
                    mGotoTopIcon.setEnabled(false);
                }
            }
        });

        loaded = false;
    }

    @OnClick(R.id.go_top_icon)
    public void onClick() {
        mRecyclerView.d();
        mRecyclerView.getLayoutManager().d(0);
    }

    private boolean loaded;
    public void loadReviews() {
        // loaded is set by the first success, so loadReviews fetches only until one call succeeds;
        // after a failure it stays false and the next call tries again.
        if (loaded) return;
        mProgress.show(false);
        loading = true;
        canLoad = false;
        ApiWrapper.getInstance().getSearchReviews(page, keyword, callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // The callback posts these messages: 1 after each success or failed pull, 2 when the cover
        // view is still visible, and 3 chained from 1 or after any other failure.
        switch (msg.what) {
            case 1: {
                mPtrLayout.c();
                refreshing = false;
                handler.sendEmptyMessageDelayed(3, 1500L);
                break;
            }

            case 2: {
                AlphaAnimation animation = new AlphaAnimation(1.f, 0.f);
                animation.setDuration(300L);
                animation.setFillAfter(true);
                mCoverView.startAnimation(animation);
                mCoverView.setVisibility(GONE);
                break;
            }

            case 3: {
                canLoad = true;
                break;
            }

            default:
                break;
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

}
