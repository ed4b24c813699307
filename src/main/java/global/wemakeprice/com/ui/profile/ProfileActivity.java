/*
 * Shows one customer's reviews in a two-column staggered grid and loads them from the API one page
 * at a time. Each onResume resets the page to 0 and calls loadReviews, which marks a request in
 * flight and asks for that page. reviewCallback then rebuilds or extends reviewList, records the
 * page count and moves the page on. A scroll listener asks for the next page near the list's end
 * and fades a go-to-top button in or out. After a successful load, handleMessage fades out a cover
 * view if it is still showing.
 */
package global.wemakeprice.com.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.util.AppPrefs;

import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewDataList;
import global.wemakeprice.com.ui.tab_review.write.WriteReviewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements MessageCallback {
    @BindView(R.id.write) ImageView mWrite;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.progress) CommonProgressV1 mProgress;
    @BindView(R.id.go_top_icon) ImageView mGotoTopIcon;
    @BindView(R.id.cover_view) View mCoverView;
    @BindView(R.id.name) TextView mName;
    @BindView(R.id.empty) FrameLayout mEmpty;

    /**
     * The adapter holds this same list object, so the callback clears it and adds to it in place,
     * then notifies; it stays null until the first successful response.
     */
    List<ReviewData> reviewList;
    ReviewAdapter adapter;
    /**
     * The go-to-top icon shows once the first column's last visible position passes this value, so
     * from position 6 onward.
     */
    public int scrollThreshold = 5;
    int preloadOffset = 7;
    /**
     * Zero-based index of the next page to request; it moves on only after a success, so a failed
     * page is asked for again on the next scroll.
     */
    int page = 0;
    /**
     * Page count from the latest response; more pages are loaded only while it exceeds page.
     */
    int totalPages = 0;
    ActivityHandler handler = new ActivityHandler(this);
    /**
     * Set for the whole request so the many onScrolled calls during one fling cannot start
     * overlapping loads; both callbacks clear it.
     */
    boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @OnClick({R.id.back, R.id.write, R.id.go_top_icon}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.write:
                Intent intent = new Intent(this, WriteReviewActivity.class);
                startActivity(intent);
                break;
            case R.id.go_top_icon:
                mRecyclerView.stopScroll();
                // Stopping the scroll first keeps a running fling from carrying the list away from
                // position 0.
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                // The array has one slot per span; only span 0 is used in the checks below.
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[2]);
                // Load the next page once the list nears its end
                if (reviewList != null && totalPages > page && reviewList.size() - preloadOffset < lastPositions[0] && !loading) {
                    // Example: with 20 reviews, page 1 and totalPages 3, the test is 13 <
                    // lastPositions[0], so reaching position 14 in the first span loads page 1.
                    loadReviews();
                }
                if (lastPositions[0] > scrollThreshold) {
                    // Checking the current visibility makes the fade run once per change of state
                    // rather than on every scroll event.
                    if (mGotoTopIcon.getVisibility() == View.GONE) {
                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setDuration(600);
                        anim.setFillAfter(true);
                        mGotoTopIcon.startAnimation(anim);
                        mGotoTopIcon.setVisibility(View.VISIBLE);
                        mGotoTopIcon.setEnabled(true);
                    }
                } else {
                    if (mGotoTopIcon.getVisibility() == View.VISIBLE) {
                        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setDuration(600);
                        anim.setFillAfter(true);
                        mGotoTopIcon.startAnimation(anim);
                        // The view is set GONE right after the fade-out starts, and the next check
                        // sees GONE, so the icon can fade in again later.
                        mGotoTopIcon.setVisibility(View.GONE);
                        mGotoTopIcon.setEnabled(false);
                    }

                }
            }
        });
        // Starting hidden lets the first scroll past the threshold take the fade-in branch.
        mGotoTopIcon.setVisibility(View.GONE);
        mName.setText(getIntent().getStringExtra("customer_name"));
        // Signed out (no session pid), the write button stays hidden.
        if (AppPrefs.getInstance().getPid().length() == 0) {
            mWrite.setVisibility(View.GONE);
        } else {
            mWrite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for page `page` of the reviews of the customer_id extra, or of -1 if the extra is
     * missing; onResume calls it without checking the loading flag.
     */
    final void loadReviews() {
        mProgress.show(true);
        loading = true;
        int customerId = getIntent().getIntExtra("customer_id", -1);
        ApiWrapper.getInstance().getCustomerReviews(customerId, page, reviewCallback);
    }

    private ApiCallBack<BaseData<ReviewDataList>> reviewCallback = new ApiCallBack<>(new RequestListener<BaseData<ReviewDataList>>() {
        @Override
        public final void onSuccess(Response<BaseData<ReviewDataList>> model) {
            mProgress.hide();
            loading = false;
            // Page 0 means a fresh load from onResume, so the old items are dropped rather than
            // having the first page added to them again.
            if (page == 0) {
                if (reviewList == null) {
                    reviewList = new ArrayList<>();
                } else {
                    reviewList.clear();
                }
            }
            reviewList.addAll(model.body().getData().getList());
            totalPages = model.body().getData().getPageCnt();
            // The adapter is created and attached only once; later pages reuse it and only
            // notifyDataSetChanged.
            if (mRecyclerView.getAdapter() == null) {
                adapter = new ReviewAdapter(ProfileActivity.this, reviewList);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.stopScroll();
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            }
            adapter.notifyDataSetChanged();
            page++;
            // Only message 2 has a case in handleMessage.
            handler.sendEmptyMessageDelayed(1, 1500);
            if (reviewList.size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.GONE);
            }
            // Message 2 fades the cover out 500 ms later; once it is GONE, later loads skip this.
            if (mCoverView.getVisibility() == View.VISIBLE) {
                handler.sendEmptyMessageDelayed(2, 500);
            }

        }

        @Override
        public final void onFailure(int statusCode, Response<BaseData<ReviewDataList>> model) {
            // The page and the list stay as they were, so clearing the flag lets the next scroll
            // try the same page again.
            loading = false;
            mProgress.hide();
        }
    }, this);

    @Override public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Fade out the cover view
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(300);
                anim.setFillAfter(true);
                mCoverView.startAnimation(anim);
                mCoverView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting again from page 0 each time the screen comes back refreshes the list, for
        // example after returning from WriteReviewActivity.
        page = 0;
        loadReviews();
    }
}
