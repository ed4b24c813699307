/*
 * Shows the user's purchase history as a pull-to-refresh list inside a FrameLayout, fetching pages
 * through Apis with the login type, PID and the host activity's sort type. initData starts a load,
 * and a pull starts GetDataTask, which resets the page to 0 and sends the same request. Both kinds
 * of response land in mSuccessListener or mErrorListener, which update the shared mHistoryDatas
 * list, the adapter and the empty, cover and progress views. Scrolling near the end requests the
 * next page and fades the go-to-top icon in or out, while mNetworkRunning stops scrolling from
 * starting a second request before the first returns. Delayed UI steps go through mHandler
 * messages handled in handleMessage.
 */
package cn.renrito.com.app.ui.purchaseHistory;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.common.Preference;
import cn.renrito.com.app.network.Apis;
import cn.renrito.com.app.network.CustomErrorListener;
import cn.renrito.com.app.network.CustomSuccessListener;
import cn.renrito.com.app.network.JsonParser;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomHandler;
import cn.renrito.com.app.ui.common.DialogFactory;
import cn.renrito.com.app.ui.purchaseHistory.dataStruct.PurchaseHistoryDataList;
import cn.renrito.com.app.ui.root.MenuListEnum;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.TabMovingInterface;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryLayout extends FrameLayout implements PullToRefreshBase.OnRefreshListener<ListView>, CustomHandler.IOnHandlerMessage {

	private BaseActivity mActivity;
  private PullToRefreshListView mPullToRefreshListView;
  private ImageView mGotoTopIcon;
  /**
   * The icon shows once the first visible position exceeds this value, so from position 5 onward
   * with the default of 4.
   */
  public int GO_TO_TOP_BUTTON_SHOWING_COUNT = 4;
  private FrameLayout mNoHistoryLayout;
  
  private PurchaseHistoryAdapter mPurchaseHistoryAdapter;
  
  private static final int SHOW_PROGRESS = 0;
  private static final int HIDE_PROGRESS = 1;
  private static final int HIDE_COVER = 2;
  
  /**
   * Page sent with each request. 0 marks a first load or refresh, and makes the success handler
   * clear the list. The scroll trigger turns 0 into 1 before asking, and each later success adds
   * one, so after page 1 arrives the next scroll asks for 2.
   */
  private int mLastPage = 0;
  private int mPageCount = 0;
  /**
   * Set before every request and cleared in both listeners, so repeated scroll callbacks near the
   * end don't fire overlapping requests.
   */
  private boolean mNetworkRunning = false;
  /**
   * True only between a pull and its HIDE_PROGRESS message, which guarantees mGetDataTask is set
   * when that message is handled.
   */
  private boolean mRefresh = false;
  
  private View mCoverView;
  private CommonProgressV1 mProgress;
  
  private Apis mApi;
  private GetDataTask mGetDataTask;
  /**
   * Shared by the parser, the adapter and the scroll trigger; cleared only for page 0, otherwise
   * each new page is parsed into it.
   */
  private PurchaseHistoryDataList mHistoryDatas = new PurchaseHistoryDataList();
  
  private CustomHandler mHandler = new CustomHandler(this);

  private CustomSuccessListener mSuccessListener = new CustomSuccessListener() {
    @Override
    public void onResponse(JSONObject response) {
      super.setActivity(mActivity);
      super.onResponse(response);
      mNetworkRunning = false;
      mProgress.hide();
      
      try {
        if(mHistoryDatas == null) {
          mHistoryDatas = new PurchaseHistoryDataList();
        }
        
        // Page 0 means a first load or a refresh, so old rows are dropped rather than kept.
        if(mLastPage == 0) {
          mHistoryDatas.clear();
        }
        
        JsonParser.parsePurchaseHistory(response,mHistoryDatas);
        mPurchaseHistoryAdapter.setData(mHistoryDatas);
        
        // Page 0 is never advanced here because the scroll trigger moves it to 1 itself; this only
        // steps 1 to 2 and onward.
        if(mLastPage != 0) mLastPage++;
        
        if(mCoverView.getVisibility() == View.VISIBLE) {
          mHandler.sendEmptyMessageDelayed(HIDE_COVER, 200);
        }

        // The pull indicator stays up at least 1.5 seconds before HIDE_PROGRESS completes it.
        if(mRefresh) {
          mHandler.sendEmptyMessageDelayed(HIDE_PROGRESS, 1500);
        }
        
        if(mHistoryDatas.size() == 0) {
        	mNoHistoryLayout.setVisibility(VISIBLE);
        } else {
        	mNoHistoryLayout.setVisibility(GONE);
        }
        
      } catch(JSONException e) {
        e.printStackTrace();
        // The list keeps its old rows, but a pending refresh still has to be closed or the pull
        // indicator would stay up.
        if(mRefresh) {
          mHandler.sendEmptyMessageDelayed(HIDE_PROGRESS, 1500);
        }
      }
    }
  };
  
  private CustomErrorListener mErrorListener = new CustomErrorListener() {
    @Override
    public void onErrorResponse(VolleyError error) {
      super.setActivity(mActivity);
      super.onErrorResponse(error);
      mProgress.hide();
      mNetworkRunning = false;
      
      // Status 620 has its own message, any other status gets the common one, and a failure with
      // no HTTP response at all gets the common message tagged " (9999)".
      if(error.networkResponse != null) {
        if(error.networkResponse.statusCode == 620) {
          DialogFactory.showFailAndFinishDialog(mActivity, mActivity.getString(R.string.status_code_620));
        } else {
          DialogFactory.showFailAndFinishDialog(mActivity, mActivity.getString(R.string.status_code_common));
        }
      } else {
        DialogFactory.showFailAndFinishDialog(mActivity, mActivity.getString(R.string.status_code_common) + " (9999)");
      }
      if(mRefresh) {
        mHandler.sendEmptyMessageDelayed(HIDE_PROGRESS, 1500);
      }
    }
  };
	
	/**
	 * Leaves mActivity, mApi and every view field null; only the BaseActivity constructor builds
	 * the layout.
	 */
	public PurchaseHistoryLayout(Context context) {
		super(context);
	}

	public PurchaseHistoryLayout(BaseActivity act) {
		super(act);
		mActivity = act;
		mApi = new Apis();
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot true, so view is this FrameLayout itself and the lookups
		// below search its new children.
		View view = inflater.inflate(R.layout.fragment_item_list_wmp2, this, true);

		mNoHistoryLayout = (FrameLayout) view.findViewById(R.id.no_history_layout);
		
	  mCoverView = view.findViewById(R.id.cover_view);
    
    mGotoTopIcon = (ImageView) view.findViewById(R.id.go_top_icon);
    mGotoTopIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Re-setting the adapter brings the list back to the top
        mPullToRefreshListView.setAdapter(mPurchaseHistoryAdapter);
      }
    });
    
    // Switches the root tab to MAIN when a tab listener is registered, then brings up
    // RootFragmentActivity with CLEAR_TOP and SINGLE_TOP and a left-to-right transition.
    view.findViewById(R.id.cart_view_recommended_bt).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if(TabMovingInterface.getListener() != null) {
          TabMovingInterface.getListener().moveTo(MenuListEnum.MAIN.ordinal());
        }
        Intent intent = new Intent(mActivity, RootFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent, false);
        mActivity.overridePendingTransition(R.anim.enter_from_left, R.anim.out_to_right);
      }
    });

    // Starts hidden, so the first scroll past the threshold takes the fade-in branch.
    mGotoTopIcon.setVisibility(View.GONE);

    mProgress = (CommonProgressV1) view.findViewById(R.id.progress);
    mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.wmp_2_listView);
  	mPullToRefreshListView.setVisibility(View.VISIBLE);
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Loads more when the rows still below the view number three or fewer. For example,
			// with 20 rows, first visible 12 and 5 visible, 12+5+3=20 reaches 20. It also needs
			// mPageCount at least mLastPage, mPageCount not 1 and no request in flight. An empty
			// list never triggers, so the first load must come from initData.
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Load the next page when nearing the end of the list
				if(mHistoryDatas.size() > 0 && firstVisibleItem + visibleItemCount + 3 >= mHistoryDatas.size() && 
						mPageCount >= mLastPage && mPageCount != 1 && !mNetworkRunning) {
					// Moving 0 to 1 here makes the success handler keep existing rows instead of
					// clearing them.
					if(mLastPage == 0) mLastPage++;
					initData();
				}

				// The visibility checks make each fade run once per crossing rather than on every
				// scroll callback; fillAfter holds the final alpha.
				if (firstVisibleItem > GO_TO_TOP_BUTTON_SHOWING_COUNT) {
					if (mGotoTopIcon.getVisibility() == View.GONE) {
						AlphaAnimation animate = new AlphaAnimation(0, 1);
						animate.setDuration(600);
						animate.setFillAfter(true);
						mGotoTopIcon.startAnimation(animate);
						mGotoTopIcon.setVisibility(View.VISIBLE);
						mGotoTopIcon.setEnabled(true);
					}
				} else {
					if (mGotoTopIcon.getVisibility() == View.VISIBLE) {
						AlphaAnimation animate = new AlphaAnimation(1, 0);
						animate.setDuration(600);
						animate.setFillAfter(true);
						mGotoTopIcon.startAnimation(animate);
						mGotoTopIcon.setVisibility(View.GONE);
						mGotoTopIcon.setEnabled(false);
					}
				}
			}
		});

		// Refresh happens only by pulling down from the top, and the list can't scroll while a
		// refresh runs.
		mPullToRefreshListView.setScrollingWhileRefreshingEnabled(false);
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		
		mPurchaseHistoryAdapter = new PurchaseHistoryAdapter(mActivity);
		mPullToRefreshListView.setAdapter(mPurchaseHistoryAdapter);
	}

	public void initData() {
    // Set before the request so the scroll trigger can't start another one while this one is
    // pending.
    mNetworkRunning = true;
    mHandler.sendEmptyMessage(SHOW_PROGRESS);
    // The cast requires the host activity to be a PurchaseHistoryActivity, otherwise it throws
    // ClassCastException.
    mApi.getPurchaseHistory(Preference.getInstance().getLoginType(), 
    		Preference.getInstance().getPID(), ((PurchaseHistoryActivity)mActivity).getSortType(), 
    		mLastPage, mSuccessListener, mErrorListener);
	}
	
	@Override
  public void handleMessage(Message msg) {
    switch(msg.what) {
      case SHOW_PROGRESS: {
        mProgress.show(false);
      	break;
      }
      case HIDE_PROGRESS: {
      	// mGetDataTask is non-null here: HIDE_PROGRESS is sent only while mRefresh is true, and
      	// only onRefresh sets it, after creating the task.
      	mGetDataTask.getRefreshedView().onRefreshComplete();
        mRefresh = false;
      	break;
      }
      case HIDE_COVER: {
        AlphaAnimation animate = new AlphaAnimation(1,0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        mCoverView.startAnimation(animate);
        mCoverView.setVisibility(View.GONE);
      	break;
      }
    }
  }
	
	@Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
  	mRefresh = true;
  	// A new task for each pull, since an AsyncTask instance can run only once.
  	mGetDataTask = new GetDataTask(refreshView);
    mGetDataTask.execute();
  }
	
	private class GetDataTask extends AsyncTask<Void, Void, Void> {
    private PullToRefreshBase<?> mRefreshedView = null;

    public GetDataTask(PullToRefreshBase<?> refreshedView) {
      mRefreshedView = refreshedView;
    }

    @Override
    protected Void doInBackground(Void... params) {
    	// Resetting to 0 makes the success handler clear the list and reload from the first page.
    	mLastPage = 0;
      mNetworkRunning = true;
      // Progress is shown through mHandler instead of calling mProgress from this worker thread.
      mHandler.sendEmptyMessage(SHOW_PROGRESS);
      mApi.getPurchaseHistory(Preference.getInstance().getLoginType(), 
      		Preference.getInstance().getPID(), ((PurchaseHistoryActivity)mActivity).getSortType(), 
      		mLastPage, mSuccessListener, mErrorListener);
      return null;
    }

    /**
     * The pull indicator is closed by HIDE_PROGRESS once a response arrives, not when this task
     * ends.
     */
    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
    }

    /**
     * Read by HIDE_PROGRESS to call onRefreshComplete on the view that was pulled.
     */
    public PullToRefreshBase<?> getRefreshedView() {
      return mRefreshedView;
    }
  }

}
