package global.wemakeprice.com.ui.tab_review;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.dm;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseFragment;
import global.wemakeprice.com.basemodule.MessageCallback;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewDataList;
import global.wemakeprice.com.ui.recycler_layout.deal.RefreshHeaderLayout;
import global.wemakeprice.com.ui.tab_review.write.WriteReviewActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.a_2;
import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.d;

import java.util.ArrayList;
import java.util.List;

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

    List<ReviewData> reviews;
    ReviewAdapter adapter;

    @BindView(R.id.write)
    ImageView mWrite;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_review;
    }

    int showGoTopThreshold = 5;

    int preloadCount = 7;
    int pageIndex = 0;
    int pageCount = 0;

    boolean refreshRequested = false;

    MessageHandler messageHandler = new MessageHandler(this);

    boolean refreshEnabled = true;
    boolean loadingInProgress = false;

    /**
     * One callback serves the first load, pull-to-refresh and every later page, so it decides what
     * to do from pageIndex and refreshRequested.
     */
    private ApiCallBack<BaseData<ReviewDataList>> reviewsCallback = new ApiCallBack<BaseData<ReviewDataList>>(new RequestListener<BaseData<ReviewDataList>>() {

        @Override
        public final void onFailure(final int code, final am<BaseData<ReviewDataList>> response) {
            // Clearing the flag lets the next scroll or pull issue a request again; pageIndex is
            // left as it was.
            loadingInProgress = false;
            mProgress.hide();
        }

        @Override
        public final void onSuccess(final am<BaseData<ReviewDataList>> response) {
            mProgress.hide();
            loadingInProgress = false;
            // The page count is taken from every response, so it stays current after a refresh.
            pageCount = response.b.getData().getPageCnt();
            // Page 0 replaces the content. The list is cleared, not replaced, because the adapter
            // keeps this same list object once it exists.
            if (pageIndex == 0) {
                if (reviews == null) {
                    reviews = new ArrayList<>();
                } else {
                    reviews.clear();
                }
            }
            reviews.addAll(response.b.getData().getList());

            // The adapter is created only on the first successful response; later pages reuse it.
            if (mRecyclerView.getAdapter() == null) {
                adapter = new ReviewAdapter(ReviewFragment.this, reviews);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.d();
                mRecyclerView.getLayoutManager().d(0);
            }

            adapter.a.a();

            // A pull runs as two timed steps: message 1 after 1.5 s, then message 3 another 1.5 s
            // later sets refreshEnabled.
            if (refreshRequested) {
                messageHandler.sendEmptyMessageDelayed(1, 1500);

            } else {
                refreshEnabled = true;
            }

            // The cover is faded out only while it is still showing, so in practice after the
            // first successful load.
            if (mCoverView.getVisibility() == View.VISIBLE) {
                messageHandler.sendEmptyMessageDelayed(2, 500);
            }
        }
    }, (BaseActivity)b());

    @Override
    public final void a(final View view, final Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        RefreshHeaderLayout refreshHeaderLayout = new RefreshHeaderLayout(r == null ? null : r.c);
        refreshHeaderLayout.setLayoutParams(new b_2(-2));
        refreshHeaderLayout.setPadding(0, 0, 0, 0);
        refreshHeaderLayout.setUp(mPtrLayout);

        mPtrLayout.setHeaderView(refreshHeaderLayout);
        mPtrLayout.a(refreshHeaderLayout);
        mPtrLayout.setPtrHandler(new d() {
            @Override
            public final void a() {
                refreshRequested = true;
                pageIndex = 0;
                loadReviews();
            }

            @Override
            public final boolean a(View view) {
                // A pull can start only while refreshEnabled is set.
                boolean can = !a_2.b(mRecyclerView) && refreshEnabled;
                return can;
            }
        });

        // recycler view
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.a(new dm() {
            @Override
            public final void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager)recyclerView.getLayoutManager()).a((int[]) null);
                // Loads the next page once the first column's first visible position passes size
                // minus preloadCount. With 20 reviews it fires past position 13, and only while
                // pages remain and no request is running.
                boolean needPagination = (reviews != null && pageCount > pageIndex && reviews.size() - preloadCount < firstVisibleItemPositions[0] && !loadingInProgress);
                if (needPagination) {
                    pageIndex++;
                    loadReviews();
                }

                // The icon appears from position 6. The visibility checks keep the fade from
                // restarting on every scroll event.
                if (firstVisibleItemPositions[0] > showGoTopThreshold) {
                    if (mGotoTopIcon.getVisibility() == View.GONE) {
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(600);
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

        mGotoTopIcon.setVisibility(View.GONE);

        // Writing a review is offered only when a login token is present.
        if (ApiConfig.getInstance().getLoginToken().length() == 0) {
            mWrite.setVisibility(View.GONE);

        } else {
            mWrite.setVisibility(View.VISIBLE);
        }

        // request content data
        pageIndex = 0;
        loadReviews();
    }

    /**
     * The progress view is shown even if a request is already running. Only one request is ever in
     * flight, and its callback hides the progress.
     */
    final void loadReviews() {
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
                mRecyclerView.d();
                mRecyclerView.getLayoutManager().d(0);
                break;

            case R.id.write:
                Intent intent = new Intent((BaseActivity) b(), WriteReviewActivity.class);
                ((BaseActivity)b()).startActivity(intent);
                break;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        // 1 ends the pull and schedules 3; 2 fades out the cover; 3 sets refreshEnabled again.
        switch (msg.what) {
            case 1:
                mPtrLayout.c();
                refreshRequested = false;
                messageHandler.sendEmptyMessageDelayed(3, 1500);
                break;

            case 2:
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(300);
                alphaAnimation.setFillAfter(true);
                mCoverView.startAnimation(alphaAnimation);
                mCoverView.setVisibility(View.GONE);
                break;

            case 3:
                refreshEnabled = true;
                break;
        }

    }
}
