/*
 * Paged, pull-to-refresh list of deals in a two-column staggered grid, used either for a category
 * (listType 0, by categoryId) or for a search (listType 1, by keyword, category and filter).
 * requestPage sends the request for pageIndex. The shared callback rebuilds or extends items,
 * advances the paging state and notifies the adapter, and scrolling near the end calls requestPage
 * again. Refresh timing, the fading cover view and re-enabling pulls go through handler messages 1
 * to 3, which handleMessage handles. The flags loading, refreshable and refreshPending, together
 * with pageIndex and totalPages, are the state that every path reads and writes.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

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

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageHandler2;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BannerData;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.BrandData;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.network.model.ItemListData;
import global.wemakeprice.com.network.model.MDsPickData;
import global.wemakeprice.com.network.model.PromotionData;
import global.wemakeprice.com.ui.custom_views.DialogHelper;
import global.wemakeprice.com.ui.deal_detail.DetailViewActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.d;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewLayout extends FrameLayout implements MessageHandler2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    CommonProgressV1 mProgress;
    @BindView(R.id.cover_view)
    View mCoverView;
    /**
     * Grid position past which the go-top icon fades in; at or below it, the icon fades out.
     */
    public int scrollThreshold = 5;

    /**
     * When false, the pull check refuses to start a refresh. onSuccess clears it, and it comes
     * back either at once or, after a pull refresh, through message 3 about 3 seconds later.
     */
    boolean refreshable = true;
    /**
     * Page to fetch next. Page 0 replaces items, and any later page appends and then increments,
     * so after page 1 loads the next request asks for page 2.
     */
    public int pageIndex = 0;
    /**
     * Page count from the last successful response; it is 0 until one arrives.
     */
    int totalPages = 0;
    boolean loading = false;
    /**
     * Set by a pull refresh so that onSuccess or onFailure schedules message 1 instead of
     * re-enabling refresh at once.
     */
    boolean refreshPending = false;
    /**
     * Mixed list of models and marker strings handed to the adapter at construction; it is cleared
     * and refilled in place and never reassigned.
     */
    List<Object> items = new ArrayList();

    @BindView(R.id.go_top_icon)
    ImageView mGotoTopIcon;
    private String searchKeyword;
    private String searchCategory;
    private String searchFilter;
    private String gnbName = "";
    @BindView(R.id.ptr_layout)
    PtrFrameLayout mPtrLayout;
    MessageHandler handler = new MessageHandler(this);
    long timestamp = 0;

    /**
     * 0 selects the category request; 1 selects the search request, the search-only result marker
     * and the error dialog.
     */
    int listType;
    BaseActivity context;
    private String categoryId;
    RecyclerViewApapter adapter;

    public RecyclerViewLayout(int listType, final BaseActivity context) {
        super(context);
        this.listType = listType;
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.custom_view_recycler_view, this, true);
        ButterKnife.bind(this, view);
        // The header gets its tension indicator from setUp before it is installed, because its
        // onUIPositionChange reads that indicator.
        RefreshHeaderLayout refreshHeaderLayout = new RefreshHeaderLayout(getContext());
        refreshHeaderLayout.setLayoutParams(new in.srain.cube.views.ptr.b_2(-2));
        refreshHeaderLayout.setPadding(0, 0, 0, 0);
        refreshHeaderLayout.setUp(mPtrLayout);
        mPtrLayout.setHeaderView(refreshHeaderLayout);
        mPtrLayout.a(refreshHeaderLayout);
        mPtrLayout.setPtrHandler(new d() {
            @Override
            public void a() {
                // A refresh restarts paging: with pageIndex at 0, the response clears items before
                // refilling them.
                refreshPending = true;
                pageIndex = 0;
                requestPage();

            }

            @Override
            public boolean a(View frame) {
                in.srain.cube.views.ptr.a_2.b(mRecyclerView);
                // The pull is allowed only while refreshable is true, so a second refresh cannot
                // start until message 3 or a normal load re-enables it.
                return refreshable && in.srain.cube.views.ptr.a_2.c(frame)
                        && !in.srain.cube.views.ptr.a_2.b(mRecyclerView);
            }
        });
        // Two spans in vertical orientation (1).
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        mGotoTopIcon.setVisibility(GONE);
        adapter = new RecyclerViewApapter(this.context, getLayout(), items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.a(new dm() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                int[] positions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).a(new int[2]);
                // load the next page when the list nears its end
                if (items.size() <= positions[0] + 14 && totalPages >= pageIndex && totalPages != 1 && !loading) {
                    // The first scroll-triggered load moves from page 0 to 1; onSuccess skips its
                    // increment for page 0, so paging leaves 0 here. Example: with 40 items and
                    // positions[0] at 26, 40 <= 40, so a load starts unless one is in flight, only
                    // one page exists, or pageIndex has passed totalPages.
                    if (pageIndex == 0) {
                        pageIndex++;
                    }
                    requestPage();
                }
                // The visibility checks make each fade run once per crossing of scrollThreshold
                // rather than on every scroll event.
                if (positions[0] > scrollThreshold) {
                    if (mGotoTopIcon.getVisibility() == View.GONE) {
                        AlphaAnimation anim = new AlphaAnimation(0.f, 1.f);
                        anim.setDuration(600);
                        anim.setFillAfter(true);
                        mGotoTopIcon.startAnimation(anim);
                        mGotoTopIcon.setVisibility(VISIBLE);
                        mGotoTopIcon.setEnabled(true);
                    }
                } else {
                    if (mGotoTopIcon.getVisibility() == VISIBLE) {
                        AlphaAnimation anim = new AlphaAnimation(1.f, 0.f);
                        anim.setDuration(600);
                        anim.setFillAfter(true);
                        mGotoTopIcon.startAnimation(anim);
                        mGotoTopIcon.setVisibility(View.GONE);
                        mGotoTopIcon.setEnabled(false);
                    }
                }
            }

        });

    }

    /**
     * Shared by both request types; it uses whatever pageIndex is current when the response
     * arrives.
     */
    ApiCallBack<BaseData<ItemListData>> callback = new ApiCallBack<>(new RequestListener<BaseData<ItemListData>>() {
        @Override
        public void onSuccess(am<BaseData<ItemListData>> response) {
            loading = false;
            mProgress.hide();
            // Pulling is blocked while items are rebuilt; the end of this method decides when it
            // is allowed again.
            refreshable = false;
            if (pageIndex == 0) {
                items.clear();
            }
            totalPages = response.b.getData().getPageCnt();

            if (context instanceof RecyclerViewActivity) {
                if (response.b.getData().getTitle() != null) {
                    ((RecyclerViewActivity) context).titleView.setText(response.b.getData().getTitle());
                }
            }

            // Search results that come back typed "category" get a leading marker string on the
            // first page.
            if (listType == 1 && pageIndex == 0 && response.b.getData().getType().equals("category")) {
                items.add("NO_SEARCH_RESULT");
            }

            // The order of adds sets the display order: marker, rolling, banners, promotions,
            // reviews, the pick header and picks, the section title, then deals.
            ItemListData itemListData = response.b.getData();
            if (itemListData.getRolling() != null) {
                items.add(itemListData.getRolling());
            }

            if (itemListData.getBanners() != null) {
                for (BannerData obj : itemListData.getBanners()) {
                    items.add(obj);
                }
            }

            if (itemListData.getPromotion() != null) {
                for (PromotionData obj : itemListData.getPromotion()) {
                    // Promotions typed "brand" are re-wrapped as BrandData carrying the id, image
                    // and type; other promotions are added as they are.
                    if (obj.getType().equals("brand")) {
                        BrandData data = new BrandData();
                        data.setId(obj.getId());
                        data.setImage(obj.getImage());
                        data.setType(obj.getType());
                        items.add(data);
                    } else {
                        items.add(obj);
                    }
                }
            }

            if (itemListData.getReviews() != null) {
                items.add(itemListData.getReviews());
            }

            if (itemListData.getPick() != null) {
                // The "MDs_Pick" string goes in ahead of the picks as a header entry.
                items.add("MDs_Pick");
                for (MDsPickData obj : itemListData.getPick()) {
                    items.add(obj);
                }
            }


            // The title is added as a section header on page 0 only when a gnbName was set and
            // differs from the title; with the default empty gnbName, no title is added.
            if (getGnbName().length() != 0 && itemListData.getTitle() != null && pageIndex == 0) {
                if (!getGnbName().equals(itemListData.getTitle())) {
                    items.add(itemListData.getTitle());
                }

            }

            if (itemListData.getList() != null) {
                for (DealData obj : itemListData.getList()) {
                    items.add(obj);
                }
            }
            // Page 0 does not advance here, because the scroll listener moves it to 1. Example:
            // after page 1 arrives, pageIndex becomes 2.
            if (pageIndex != 0) {
                pageIndex++;
            }
            adapter.a.a();

            // After a pull refresh, message 1 ends the refresh 1.5 s later and message 3
            // re-enables pulling 1.5 s after that; a normal load re-enables pulling at once.
            if (refreshPending) {
                handler.sendEmptyMessageDelayed(1, 1500);
            } else {
                refreshable = true;
            }
            // While the cover is still visible, it fades out 0.5 s after a response.
            if (mCoverView.getVisibility() == VISIBLE) {
                handler.sendEmptyMessageDelayed(2, 500);
            }

        }

        @Override
        public void onFailure(int statusCode, am<BaseData<ItemListData>> response) {
            // On failure, items and paging stay as they were; only a pending refresh is closed,
            // and search screens show a dialog.
            loading = false;
            mProgress.hide();

            if (refreshPending) {
                handler.sendEmptyMessageDelayed(1, 1500);
            }

            if (listType == 1) {
                DialogHelper.show(context, context.getString(R.string.status_code_common));
            }
        }

    }, context);


    public final void scrollToTop() {
        mRecyclerView.d();
        mRecyclerView.getLayoutManager().d(0);
    }

    @Override
    public final void handleMessage(Message message) {
        // Codes: 1 ends a pull refresh and queues 3, 2 fades out the cover over 300 ms, and 3
        // allows pulling again; other codes are ignored.
        switch (message.what) {
            case 1:
                mPtrLayout.c();
                refreshPending = false;
                handler.sendEmptyMessageDelayed(3, 1500);
                break;
            case 2:
                AlphaAnimation anim = new AlphaAnimation(1.f, 0.f);
                anim.setDuration(300);
                anim.setFillAfter(true);
                mCoverView.startAnimation(anim);
                mCoverView.setVisibility(GONE);
                break;
            case 3:
                refreshable = true;
                break;
        }
    }

    @OnClick(R.id.go_top_icon)
    public void onClick() {
        scrollToTop();
    }

    /**
     * Opens another category screen with the id as EXTRA_ID, which that activity passes to its new
     * layout's setId.
     */
    final void openCategory(String id) {
        Intent intent = new Intent(context, RecyclerViewActivity.class);
        intent.putExtra(RecyclerViewActivity.EXTRA_ID, id);
        context.startActivityForResult(intent, 0);
    }

    /**
     * Read only by listType 1 requests; call this before requestPage.
     */
    public final void setSearchParams(String keyword, String category, String filter) {
        searchKeyword = keyword;
        searchCategory = category;
        searchFilter = filter;
    }

    /**
     * Starts the detail screen with request code 0, passing the deal id, the image_first flag and
     * "from" set to 0.
     */
    public final void openDetail(String id, boolean isImageFirst) {
        Intent intent = new Intent(context, DetailViewActivity.class);
        intent.putExtra("deal_id", id);
        intent.putExtra("image_first", isImageFirst);
        intent.putExtra("from", 0);
        context.startActivityForResult(intent, 0);
    }


    /**
     * Shows progress and sets loading, which blocks further scroll-triggered loads until the
     * callback clears it.
     */
    public final void requestPage() {
        mProgress.show(false);
        loading = true;
        if (listType == 0) {
            ApiWrapper.getInstance().getItemList(categoryId, pageIndex, callback);
        } else if (listType == 1) {
            ApiWrapper.getInstance().doSearch(searchKeyword, pageIndex, searchCategory, searchFilter, callback);
        }
    }

    /**
     * Category id for listType 0 requests; it must be set before the first requestPage.
     */
    public void setId(String id) {
        this.categoryId = id;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public String getGnbName() {
        return gnbName;
    }

    public void setGnbName(String gnbName) {
        this.gnbName = gnbName;
    }

    /**
     * Used by the constructor to hand this layout to the adapter.
     */
    public RecyclerViewLayout getLayout() {
        return this;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

}
