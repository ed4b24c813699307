/*
 * Shows purchase history orders as a paged list with pull-to-refresh, built as a FrameLayout
 * hosted by a PurchaseHistoryActivity. load() flags loading, posts message 0 to show the progress
 * view, then requests the current page for the stored login type, pid and the activity's selected
 * tab, with result listeners that are handed this view. A pull from the top goes through
 * onRefresh, which starts a PurchaseHistoryLoadTask; message 1 later ends that pull and message 2
 * fades out the cover view. UI changes run in handleMessage on messages posted through the
 * handler.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.purchaseHistory.model.HistoryList;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class PurchaseHistoryListView extends FrameLayout implements MessageCallback,
		OnRefreshListener<ListView> {

	BaseActivity activity;

	ActivityHandler handler;

	ApiClient loader;

	PurchaseHistoryAdapter adapter;

	public int pageSize = 4;

	/**
	 * 当前页数
	 */
	int page = 0;

	/**
	 * Holds the page value prepareRefresh saw before it reset page to 0.
	 */
	int pageBeforeRefresh = 0;

	boolean loading = false;

	/**
	 * True from onRefresh until message 1 ends the pull.
	 */
	boolean refreshing = false;

	PullToRefreshListView listView;

	CommonProgressV1 progress;

	HistoryList items = new HistoryList();

	ImageView goTopIcon;

	FrameLayout noHistoryLayout;

	View coverView;

	UpdateListener successListener;
	ApiErrorListener errorListener;

	/**
	 * Set only by onRefresh; message 1 reads it, so that message must follow a refresh.
	 */
	private PurchaseHistoryLoadTask refreshTask;

	public PurchaseHistoryListView(BaseActivity activity) {
		super(activity);
		// The handler is given this view as its callback, so messages sent through it reach
		// handleMessage.
		this.handler = new ActivityHandler(this);
		this.successListener = new PurchaseHistoryLoadSuccessListener(this);
		this.errorListener = new PurchaseHistoryLoadErrorListener(this);

		this.activity = activity;
		this.loader = new ApiClient();

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this FrameLayout, so the lookups below search
		// the inflated layout under it.
		View view = inflater.inflate(R.layout.fragment_item_list_wmp2, this, true);
		noHistoryLayout = (FrameLayout) view.findViewById(R.id.no_history_layout);
		coverView = view.findViewById(R.id.cover_view);
		goTopIcon = (ImageView) view.findViewById(R.id.go_top_icon);
		goTopIcon.setOnClickListener(new ScrollToTopClickListener(this));
		view.findViewById(R.id.cart_view_recommended_bt).setOnClickListener(
				new GoToRootClickListener(this));
		goTopIcon.setVisibility(GONE);
		this.progress = (CommonProgressV1) view.findViewById(R.id.progress);
		listView = (PullToRefreshListView) view.findViewById(R.id.wmp_2_listView);
		listView.setVisibility(VISIBLE);
		listView.setOnRefreshListener(this);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		// Only pulling from the top starts a refresh, and the list cannot scroll while one is
		// running.
		listView.setScrollingWhileRefreshingEnabled(false);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnItemClickListener(new EmptyItemClickListener(this));
		this.adapter = new PurchaseHistoryAdapter(activity);
		listView.setAdapter(adapter);
	}

	/**
	 * A pull refresh starts again from the first page, which replaces the listed orders. A
	 * failure keeps the orders and puts the page back.
	 */
	static void prepareRefresh(PurchaseHistoryListView view) {
		view.pageBeforeRefresh = view.page;
		view.page = 0;
	}

	/**
	 * 加载数据
	 */
	public final void load() {
		loading = true;
		handler.sendEmptyMessage(0);
		// The cast requires a PurchaseHistoryActivity host; its selectedTab and the current page
		// choose which orders are fetched.
		loader.getPurchaseHistory(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance()
				.getPid(), ((PurchaseHistoryActivity) activity).selectedTab, page,
				successListener, errorListener);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			progress.show(false);
			break;
		case 1:
			refreshTask.refreshView.onRefreshComplete();
			refreshing = false;
			break;
		case 2:
			// fade out the cover view
			AlphaAnimation anim = new AlphaAnimation(1, 0);
			anim.setDuration(300);
			// fillAfter keeps the view at alpha 0 after the 300 ms fade.
			anim.setFillAfter(true);
			coverView.startAnimation(anim);
			coverView.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		refreshTask = new PurchaseHistoryLoadTask(this, refreshView);
		refreshTask.execute();
	}
}
