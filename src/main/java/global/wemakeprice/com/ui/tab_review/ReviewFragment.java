/*
 * Shows reviews in a two-column, paged grid with pull-to-refresh, a go-to-top icon that fades in
 * and out, and a button to write a review. The first page is requested when the view is created.
 * Scrolling near the end raises pageIndex and requests the next page, while a pull saves pageIndex
 * in pageBeforeRefresh and resets it to zero. Every request goes through loadReviews, whose
 * loadingInProgress flag lets only one run at a time, and both callback methods clear that flag.
 * After a successful pull, delayed handler messages close the refresh header and set
 * refreshEnabled, and a visible cover view fades out.
 */
package global.wemakeprice.com.ui.tab_review;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.util.AppPrefs;

import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewDataList;
import global.wemakeprice.com.ui.recycler_layout.deal.RefreshHeaderLayout;
import global.wemakeprice.com.ui.tab_review.write.WriteReviewActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ReviewFragment extends BaseFragment implements MessageCallback {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ptr_layout)
    PtrFrameLayout mPtrLayout;

    @BindView(R.id.progress)
    CommonProgressV1 mProgress;

    @BindView(R.id.go_top_icon)
    ImageView mGotoTopIcon;

    @BindView(R.id.cover_view)
    View mCoverView;

    /**
     * The adapter is built once over this list object, so later pages are added to or cleared from
     * this same list.
     */
    List<ReviewData> reviews;
    ReviewAdapter adapter;

    @BindView(R.id.write)
    ImageView mWrite;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_review;
    }

    /**
     * The go-to-top icon shows once the first span's first visible position exceeds this, that is
     * from position 6 on.
     */
    int showGoTopThreshold = 5;

    /**
     * With 20 reviews loaded, a first visible position of 14 or more asks for the next page (20 -
     * 7 = 13 < 14).
     */
    int preloadCount = 7;
    /**
     * Page last requested; a successful response while it is 0 rebuilds the list instead of
     * appending.
     */
    int pageIndex = 0;
    /**
     * Page restored into pageIndex when a pull fails.
     */
    int pageBeforeRefresh = 0;
    /**
     * Page count from the last successful response; pagination continues only while it is greater
     * than pageIndex.
     */
    int pageCount = 0;

    boolean refreshRequested = false;

    /**
     * Posts the delayed messages 1 to 3 back to handleMessage on this fragment.
     */
    ActivityHandler messageHandler = new ActivityHandler(this);

    boolean refreshEnabled = true;
    boolean loadingInProgress = false;

    /**
     * One callback serves the first load, next pages and pulls, and it tells them apart by reading
     * pageIndex and refreshRequested.
     */
    private ApiCallBack<BaseData<ReviewDataList>> reviewsCallback = new ApiCallBack<BaseData<ReviewDataList>>(new RequestListener<BaseData<ReviewDataList>>() {

        @Override
        public final void onFailure(final int code, final Response<BaseData<ReviewDataList>> response) {
            // Clearing the flag lets the next scroll or pull issue a request again; a failed
            // next page is stepped back so the next scroll requests it again, and a failed pull
            // keeps the reviews and puts their page back.
            loadingInProgress = false;
            if (pageIndex > 0) {
                pageIndex--;
            } else if (refreshRequested) {
                pageIndex = pageBeforeRefresh;
            }
            if (refreshRequested) {
                mPtrLayout.refreshComplete();
                refreshRequested = false;
            }
            mProgress.hide();
        }

        @Override
        public final void onSuccess(final Response<BaseData<ReviewDataList>> response) {
            mProgress.hide();
            loadingInProgress = false;
            pageCount = response.body().getData().getPageCnt();
            // Page 0 comes from the first load or a pull, so the list starts over; any later page
            // appends.
            if (pageIndex == 0) {
                if (reviews == null) {
                    reviews = new ArrayList<>();
                } else {
                    reviews.clear();
                }
            }
            reviews.addAll(response.body().getData().getList());

            // The adapter exists only after the first success, which also scrolls to the top;
            // later responses only notify the existing adapter.
            if (mRecyclerView.getAdapter() == null) {
                adapter = new ReviewAdapter(ReviewFragment.this, reviews);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.stopScroll();
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            }

            adapter.notifyDataSetChanged();

            // After a pull, the header stays open for 1.5 s until message 1 closes it; other loads
            // set refreshEnabled at once.
            if (refreshRequested) {
                messageHandler.sendEmptyMessageDelayed(1, 1500);

            } else {
                refreshEnabled = true;
            }

            // A visible cover view fades out through message 2, half a second after data arrives.
            if (mCoverView.getVisibility() == View.VISIBLE) {
                messageHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
    }, (BaseActivity)getActivity());

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RefreshHeaderLayout refreshHeaderLayout = new RefreshHeaderLayout(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width at its
        // own height.
        refreshHeaderLayout.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        refreshHeaderLayout.setPadding(0, 0, 0, 0);
        refreshHeaderLayout.setUp(mPtrLayout);

        mPtrLayout.setHeaderView(refreshHeaderLayout);
        mPtrLayout.addPtrUIHandler(refreshHeaderLayout);
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public final void onRefreshBegin(PtrFrameLayout frame) {
                refreshRequested = true;
                // The saved page lets onFailure restore it, and page 0 makes a successful response
                // clear the list.
                pageBeforeRefresh = pageIndex;
                pageIndex = 0;
                loadReviews();
            }

            @Override
            public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only while refreshEnabled is set and no request is running.
                boolean can = !PtrDefaultHandler.canChildScrollUp(mRecyclerView) && refreshEnabled && !loadingInProgress;
                return can;
            }
        });

        // recycler view
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns one position per span (two here); only the first span's value at index 0
                // is checked.
                int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPositions((int[]) null);
                // Needs a list, more pages left (pageCount > pageIndex), the preload distance
                // reached and no request running.
                boolean needPagination = (reviews != null && pageCount > pageIndex && reviews.size() - preloadCount < firstVisibleItemPositions[0] && !loadingInProgress);
                if (needPagination) {
                    // Raised before the request; onFailure steps it back if that page fails.
                    pageIndex++;
                    loadReviews();
                }

                if (firstVisibleItemPositions[0] > showGoTopThreshold) {
                    if (mGotoTopIcon.getVisibility() == View.GONE) {
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(600);
                        // fillAfter keeps the final alpha after the fade, while visibility and
                        // enabled change at once.
                        animation.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animation);
                        mGotoTopIcon.setVisibility(View.VISIBLE);
                        mGotoTopIcon.setEnabled(true);
                    }

                } else {
                    if (mGotoTopIcon.getVisibility() == View.VISIBLE) {
                        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(600);
                        animation.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animation);
                        mGotoTopIcon.setVisibility(View.GONE);
                        mGotoTopIcon.setEnabled(false);
                    }
                }
            }
        });

        // Starting hidden lets the first scroll past the threshold find GONE and fade the icon in.
        mGotoTopIcon.setVisibility(View.GONE);

        // Writing a review is offered only to a signed-in customer (a session pid).
        if (AppPrefs.getInstance().getPid().length() == 0) {
            mWrite.setVisibility(View.GONE);

        } else {
            mWrite.setVisibility(View.VISIBLE);
        }

        // request content data
        pageIndex = 0;
        loadReviews();
    }

    final void loadReviews() {
        // The progress is shown even when a running request blocks this one, and that request's
        // callback hides it.
        mProgress.show(true);

        if (!loadingInProgress) {
            loadingInProgress = true;
            ApiWrapper.getInstance().getAllReviews(pageIndex, reviewsCallback);
        }
    }

    @OnClick({R.id.go_top_icon, R.id.write})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_top_icon:
                mRecyclerView.stopScroll();
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                break;

            case R.id.write:
                Intent intent = new Intent((BaseActivity) getActivity(), WriteReviewActivity.class);
                ((BaseActivity)getActivity()).startActivity(intent);
                break;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message 1 closes the pull header, 2 fades the cover view, and 3 sets refreshEnabled.
        switch (msg.what) {
            case 1:
                mPtrLayout.refreshComplete();
                refreshRequested = false;
                // Pulls are allowed again 1.5 s after the header closes, so 3 s after a successful
                // pull.
                messageHandler.sendEmptyMessageDelayed(3, 1500);
                break;

            case 2:
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(300);
                alphaAnimation.setFillAfter(true);
                mCoverView.startAnimation(alphaAnimation);
                // Visibility becomes GONE right away, and fillAfter holds the faded alpha once the
                // 300 ms fade ends.
                mCoverView.setVisibility(View.GONE);
                break;

            case 3:
                refreshEnabled = true;
                break;
        }

    }
}
