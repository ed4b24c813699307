/*
 * Hosts a pull-to-refresh list whose rows are paged in from ApiClient in one of two modes: 0
 * fetches a list by listId, and 1 searches by keyword, sort order and filter. loadData asks for
 * the first page, ItemListScrollListener asks for later pages near the end, and onRefresh runs an
 * ItemListLoadTask. Results and errors go to the handler objects built from this layout in its
 * field initializers. handleMessage reacts to messages 0, 1 and 2 for the progress view, the
 * refresh state and the cover view. Clicks on rows and on deal video icons end in openDetail or
 * openItemList, which start other activities.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.xiomeishuo.XiaoMeiShuo;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public final class ItemListLayout extends FrameLayout implements MessageCallback, OnRefreshListener {
    BaseActivity activity;
    public ItemListAdapter adapter;
    ImageView goTopIcon;
    /**
     * Set when the scroll listener starts a page request; while it is true, no further page is
     * requested.
     */
    boolean isLoading = false;
    public boolean isFiltered;
    boolean isRefreshing = false;
    public PullToRefreshListView listView;
    /**
     * Receives the results of both list and search requests.
     */
    UpdateListener listCallback = new ItemListResponseHandler(this);
    String listId;
    private ItemListLoadTask loadTask;
    public String keyword = "";
    int mode;
    /**
     * The rows read by the scroll listener and the row click listener; the adapter draws from its
     * own items list.
     */
    ArrayList items = new ArrayList();
    /**
     * Error listener for list requests; search requests use filterCallback instead.
     */
    ApiErrorListener pageCallback = new ItemListErrorHandler(this);
    int pageIndex = 0;
    /**
     * Saved by prepareLoad so a failed refresh can put the page back.
     */
    int pageBeforeRefresh = 0;
    /**
     * Also the go-top threshold: with the default 5, the icon shows once the first visible row is
     * 6 or more.
     */
    public int pageSize = 5;
    CommonProgressV1 progress;
    ApiClient requester;
    public int sortOrder;
    /**
     * Compared with pageIndex by the scroll listener; a value of 1 stops paging.
     */
    int totalPages = 0;
    ApiErrorListener filterCallback = new ItemListEmptyErrorHandler(this);
    private String gnbName = "";
    ActivityHandler handler = new ActivityHandler(this);
    View coverView;

    /**
     * Inflates the layout into this frame, wires the go-top icon (hidden at first) and sets the
     * list to pull only from the start, with no scrolling while a refresh runs. The listeners
     * built here all route back to this layout.
     */
    public ItemListLayout(int mode, BaseActivity activity) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
        View fragmentContainer = null;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        if (layoutInflater != null) {
            fragmentContainer = layoutInflater.inflate(R.layout.fragment_item_list_wmp1, this, true);
            this.listView = (PullToRefreshListView) fragmentContainer.findViewById(R.id.wmp_1_listView);
        }
        if (fragmentContainer != null) {
            this.coverView = fragmentContainer.findViewById(R.id.cover_view);
            this.goTopIcon = (ImageView) fragmentContainer.findViewById(R.id.go_top_icon);
            this.goTopIcon.setOnClickListener(new GoTopClickListener(this));
            this.goTopIcon.setVisibility(View.GONE);
            this.progress = (CommonProgressV1) fragmentContainer.findViewById(R.id.progress);
        }
        this.listView.setVisibility(View.VISIBLE);
        this.listView.setOnRefreshListener(this);
        this.listView.setOnScrollListener(new ItemListScrollListener(this));
        this.listView.setScrollingWhileRefreshingEnabled(false);
        this.listView.setMode(Mode.PULL_FROM_START);
        this.listView.setOnItemClickListener(new ItemListItemClickListener(this));
        this.adapter = new ItemListAdapter(activity, this);
        this.listView.setAdapter(this.adapter);
        this.requester = new ApiClient();
    }

    /**
     * Id 156 opens XiaoMeiShuo without asking for a result. Any other id opens a new
     * ItemListActivity for that category, with request code 0.
     */
    final void openItemList(String listId) {
        Intent intent;
        if (listId.equals("156")) {
            intent = new Intent(this.activity, XiaoMeiShuo.class);
            this.activity.startActivityAnimated(intent, true);
            return;
        }
        intent = new Intent(this.activity, ItemListActivity.class);
        intent.putExtra(ItemListActivity.EXTRA_CATEGORY_ID, listId);
        this.activity.startActivityForResultAnimated(intent, 0);
    }

    /**
     * Requests a page only when no rows are held yet, using pageIndex as it stands; when rows are
     * present it only redraws. Mode 0 needs listId set through setId, and mode 1 uses keyword,
     * sortOrder and isFiltered.
     */
    public final void loadData() {
        if (this.items.size() == 0) {
            this.progress.show(false);
            if (this.mode == 0) {
                this.requester.getItemList(this.listId, this.pageIndex, this.listCallback, this.pageCallback);
            } else if (this.mode == 1) {
                this.requester.searchProducts(this.keyword, this.pageIndex, this.sortOrder, this.isFiltered, this.listCallback, this.filterCallback);
            }
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.progress.show(false);
                return;
            case 1:
                this.loadTask.refreshView.onRefreshComplete();
                this.isRefreshing = false;
                return;
            case 2:
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setFillAfter(true);
                this.coverView.startAnimation(alphaAnimation);
                this.coverView.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Opens DetailViewActivity for the deal id, passing the flag as image_first and from as 0,
     * with request code 0.
     */
    public final void openDetail(String dealId, boolean shouldOpenWebView) {
        Intent intent = new Intent(this.activity, DetailViewActivity.class);
        intent.putExtra("deal_id", dealId);
        intent.putExtra("image_first", shouldOpenWebView);
        intent.putExtra("from", 0);
        this.activity.startActivityForResultAnimated(intent, 0);
    }

    /**
     * Before a pull-to-refresh reload: page 0 again, so the response replaces the rows. A failure
     * keeps the rows and puts the page back.
     */
    static void prepareLoad(ItemListLayout layout) {
        layout.pageBeforeRefresh = layout.pageIndex;
        layout.pageIndex = 0;
    }

    public final String getGnbName() {
        return this.gnbName;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        this.isRefreshing = true;
        this.loadTask = new ItemListLoadTask(this, refreshView);
        this.loadTask.execute(new Void[0]);
    }

    public final void setGnbName(String gnbName) {
        this.gnbName = gnbName;
    }

    /**
     * Takes a String, so it sits beside View.setId(int) instead of replacing it; it sets the list
     * id used in mode 0.
     */
    public final void setId(String id) {
        this.listId = id;
    }
}
