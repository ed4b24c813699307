/*
 * Shows a paged, pull-to-refresh list of cells for either a category or a search query. It fetches
 * each page through Apis and puts the parsed rows into one shared CellDataList, which the adapter
 * displays. The three-argument constructor inflates the layout and wires the list; the caller then
 * sets the id or search data and calls initData to load the first page. Scrolling near the end
 * requests the next page, a pull-down runs GetDataTask to reload from page 0, and both paths end
 * in the same success or error listeners. mLastPage, mPageCount, mNetworkRunning and mRefresh
 * carry the paging state between these callbacks, and delayed CustomHandler messages close the
 * refresh spinner and fade out the cover view.
 */
package cn.renrito.com.app.ui.item_list_layout;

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
import cn.renrito.com.app.network.Apis;
import cn.renrito.com.app.network.CustomErrorListener;
import cn.renrito.com.app.network.CustomSuccessListener;
import cn.renrito.com.app.network.JsonParser;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomHandler;
import cn.renrito.com.app.ui.common.CustomToast;
import cn.renrito.com.app.ui.common.DialogFactory;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.tab_main.dataStruct.BannerData;
import cn.renrito.com.app.ui.tab_main.dataStruct.CellDataList;
import cn.renrito.com.app.ui.tab_main.dataStruct.DealData;
import cn.renrito.com.app.ui.tab_main.dataStruct.PromotionData;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemListViewLayout extends FrameLayout implements PullToRefreshBase.OnRefreshListener<ListView>, CustomHandler.IOnHandlerMessage {

    /**
     * HIDE_COVER, SHOW_PROGRESS and HIDE_PROGRESS are Message.what codes read only by
     * handleMessage, so sharing values with the list-type constants does no harm.
     */
    private static final int HIDE_COVER = 2;
    /**
     * Picks the layout and list id that initView inflates; any other value falls back to the
     * default fragment_item_list layout.
     */
    public static final int LOADING_TYPE_WMP_1 = 1;
    public static final int LOADING_TYPE_WMP_2 = 2;
    private static final int SHOW_PROGRESS = 0;
    /**
     * The list type chooses between getItemList and doSearch for every load, and for search also
     * the stricter mSearchErrorListener.
     */
    public static final int GET_CATEGORY = 0;
    public static final int GET_SEARCH = 1;
    private static final int HIDE_PROGRESS = 1;
    /**
     * The go-to-top button fades in once the first visible row index exceeds this, so from index 6
     * with the default of 5.
     */
    public int GO_TO_TOP_BUTTON_SHOWING_COUNT = 5;
    private View mCoverView;
    private int mDir;
    private boolean mDec;
    /**
     * Kept so the HIDE_PROGRESS message can reach the view that started the refresh and end its
     * spinner.
     */
    private GetDataTask mGetDataTask;
    private ImageView mGotoTopIcon;
    private String mId;
    /**
     * Page number sent with the next request; 0 marks a first load or a refresh, and a success at
     * 0 clears the list before parsing.
     */
    private int mLastPage = 0;
    private int mPageBeforeRefresh = 0;
    /**
     * Filled from the reply's "pageCnt"; the scroll listener stops paging once mLastPage passes
     * it, or at once when it is 1.
     */
    private int mPageCount = 0;
    private ItemListViewApapter mItemListViewApapter;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Set before each scroll or refresh request and cleared in every listener, so onScroll sends
     * one request at a time.
     */
    private boolean mNetworkRunning =  false;
    private boolean mRefresh =  false;
    private Apis mApi;
    private CellDataList mCellDataList = new CellDataList();
    private BaseActivity mActivity;
    private CommonProgressV1 mProgress;
    private int mListType;
    private String mKeyword = "";

    private String mGnbName = "";
    private CustomHandler mHandler = new CustomHandler(this);

    /**
     * Shared by initData, scroll paging and refresh, so what it does with the rows depends on
     * mLastPage at the moment the reply arrives.
     */
    private CustomSuccessListener mSuccessListener = new CustomSuccessListener() {
        @Override
        public void onResponse(final JSONObject jObject) {
            super.setActivity(mActivity);
            super.onResponse(jObject);

            mNetworkRunning = false;
            mProgress.hide();

            final String title;
            // A page-0 reply replaces the whole list, which is what makes a refresh drop the old
            // rows.
            if (mLastPage == 0) {
                mCellDataList.clear();
            }
            try {
                final JSONObject dataObj = jObject.getJSONObject("data");
                mPageCount = dataObj.getInt("pageCnt");

                if(mActivity instanceof ItemListActivity) {
                    if (dataObj.has("title")) {
                        title = dataObj.getString("title");
                        ((ItemListActivity) mActivity).setTitle(title);
                    }
                }

                // A search reply whose type is "category" gets a "NO_SEARCH_RESULT" marker string
                // as a row ahead of the rows the parser adds.
                if (mListType == GET_SEARCH && dataObj.getString("type").equals("category")) {
                    mCellDataList.add("NO_SEARCH_RESULT");
                }

                // mLastPage is passed on to the parser, which receives the page the reply belongs
                // to.
                JsonParser.parseItemList(dataObj, mCellDataList, getGnbName(), mLastPage);

            } catch (JSONException e) {
                e.printStackTrace();
                CustomToast.show(mActivity, "ParseError");
            }

            // Page 0 stays 0 here; scroll paging turns it into 1. Trace with pageCnt 3: requests
            // go for pages 0, 1, 2 and 3, mLastPage reaches 4, and 3 >= 4 ends paging.
            if (mLastPage != 0) {
                mLastPage++;
            }

            mItemListViewApapter.setDatas(mCellDataList);

            // The 1.5 s delay keeps the pull-to-refresh header visible before HIDE_PROGRESS
            // completes it.
            if (mRefresh) {
                mHandler.sendEmptyMessageDelayed(HIDE_PROGRESS, 1500);
            }
            // The cover view only fades once, on the first success while it is still visible.
            if (mCoverView.getVisibility() == View.VISIBLE) {
                mHandler.sendEmptyMessageDelayed(HIDE_COVER, 500);
            }
        }
    };


    /**
     * Error handling for category lists: it reports the HTTP status through Apis and keeps any
     * rows already shown.
     */
    private CustomErrorListener mErrorListener  = new CustomErrorListener()  {
        @Override
        public void onErrorResponse(VolleyError error) {
            super.setActivity(mActivity);
            super.onErrorResponse(error);
            mNetworkRunning = false;
            mProgress.hide();
            // Without a network response there is no status, so the fixed code 9999 is passed
            // instead.
            if(error.networkResponse != null) {
                mApi.handleCommonErr(mActivity, error.networkResponse.statusCode);
            } else {
                mApi.handleCommonErr(mActivity, 9999);
            }

            if (mRefresh) {
                // A refresh zeroed mLastPage; putting back the saved page keeps scroll paging
                // where it was, since the old rows were never cleared.
                if (mLastPage == 0) {
                    mLastPage = mPageBeforeRefresh;
                }
                mHandler.sendEmptyMessageDelayed(HIDE_PROGRESS, 1500);
            }
        }
    };

    /**
     * Search failures while the list is still empty, or with no network response, show the
     * fail-and-finish dialog instead of the common error handling.
     */
    private CustomErrorListener mSearchErrorListener = new CustomErrorListener()  {
        @Override
        public void onErrorResponse(VolleyError error) {
            super.setActivity(mActivity);
            super.onErrorResponse(error);
            mNetworkRunning = false;
            mProgress.hide();
            if(error.networkResponse != null) {
                if (mCellDataList.size() == 0)  {
                    DialogFactory.showFailAndFinishDialog(mActivity, mActivity.getString(R.string.status_code_common));
                } else {
                    mApi.handleCommonErr(mActivity, error.networkResponse.statusCode);
                }
            } else {
                DialogFactory.showFailAndFinishDialog(mActivity, mActivity.getString(R.string.status_code_common));
            }

            if (mRefresh) {
                if (mLastPage == 0) {
                    mLastPage = mPageBeforeRefresh;
                }
                mHandler.sendEmptyMessageDelayed(HIDE_PROGRESS, 1500);
            }
        }
    };

    /**
     * The only constructor that inflates the views and creates Apis; everything else in the class
     * depends on what it sets up.
     */
    public ItemListViewLayout(int type, int loading_type, BaseActivity act) {
        super(act);

        mListType = type;
        mActivity = act;

        initView(loading_type);
        mApi = new Apis();
    }

    /**
     * Leaves mActivity, the views and mApi unset, so none of the loading methods can be used on an
     * instance built this way.
     */
    public ItemListViewLayout(Context context) {
        super(context);
    }

    public void setId(String id) {
        mId = id;
    }
    public void setGnbName(String gnbName) {
        this.mGnbName = gnbName;
    }
    public String getGnbName() {
        return mGnbName;
    }
    /**
     * Used by search lists; it must be called before initData, since every doSearch call reads
     * these fields.
     */
    public void setSearchData(String keyword, int dir, boolean dec) {
        mKeyword = keyword;
        mDir = dir;
        mDec = dec;
    }

    /**
     * The layout must contain cover_view, go_top_icon and progress, as they are looked up without
     * null checks.
     */
    private void initView( int loading_type) {
        View view = null;
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null)  {
            if (loading_type == LOADING_TYPE_WMP_1) {
                view = layoutInflater.inflate(R.layout.fragment_item_list_wmp1, this, true);
                mPullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.wmp_1_listView);
            } else if (loading_type == LOADING_TYPE_WMP_2) {
                view = layoutInflater.inflate(R.layout.fragment_item_list_wmp2, this, true);
                mPullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.wmp_2_listView);
            } else {
                view = layoutInflater.inflate(R.layout.fragment_item_list, this, true);
                mPullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.listView);
            }
        }

        if (view != null) {
            mCoverView = view.findViewById(R.id.cover_view);
            mGotoTopIcon = (ImageView)view.findViewById(R.id.go_top_icon);
            // Setting the adapter again puts the list back at its first row, which is how both
            // this button and goToTop scroll up.
            mGotoTopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPullToRefreshListView.setAdapter(mItemListViewApapter);
                }
            });
            mGotoTopIcon.setVisibility(View.GONE);
            mProgress = (CommonProgressV1)view.findViewById(R.id.progress);
        }
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page shortly before reaching the end of the list
                if(mCellDataList.size() > 0 && mCellDataList.size() <= firstVisibleItem + Math.max(5, visibleItemCount)) {
                    // From 5 cells before the end (or the last cell on screen), e.g. 20 cells and
                    // first visible index 15. A single page never loads more, and mNetworkRunning
                    // stops the repeated onScroll calls from sending a duplicate request.
                    if (mPageCount >= mLastPage && mPageCount != 1 && !mNetworkRunning) {
                        // The flag and progress are set before the request so that the next
                        // onScroll call, which can come at once, fails the check.
                        mNetworkRunning = true;
                        mProgress.show(false);
                        // After the first load at page 0, the first scroll request asks for page
                        // 1, and the success listener counts on from there.
                        if(mLastPage == 0) {
                            mLastPage++;
                        }
                        if(mListType == GET_CATEGORY) {
                            mApi.getItemList(mId, mLastPage, mSuccessListener, mErrorListener);
                        } else if(mListType == GET_SEARCH) {
                            mApi.doSearch(mKeyword, mLastPage, mDir, mDec, mSuccessListener, mSearchErrorListener);
                        }
                    }
                }

                // Each branch only runs on a change of visibility, so the 600 ms fade is not
                // restarted on every scroll event.
                if(firstVisibleItem >GO_TO_TOP_BUTTON_SHOWING_COUNT) {
                    if(mGotoTopIcon.getVisibility() == View.GONE) {
                        AlphaAnimation animate = new AlphaAnimation(0,1);
                        animate.setDuration(600);
                        animate.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animate);
                        mGotoTopIcon.setVisibility(View.VISIBLE);
                        mGotoTopIcon.setEnabled(true);
                    }
                } else {
                    if(mGotoTopIcon.getVisibility() == View.VISIBLE) {
                        AlphaAnimation animate = new AlphaAnimation(1,0);
                        animate.setDuration(600);
                        animate.setFillAfter(true);
                        mGotoTopIcon.startAnimation(animate);
                        // Disabling it with GONE keeps a fading, invisible button from taking
                        // clicks.
                        mGotoTopIcon.setVisibility(View.GONE);
                        mGotoTopIcon.setEnabled(false);
                    }
                }


            }
        });
        // Only a pull from the top triggers onRefresh, and the list cannot be scrolled while a
        // refresh runs, so scroll paging cannot start during it.
        mPullToRefreshListView.setScrollingWhileRefreshingEnabled(false);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one for the pull-to-refresh header
                onCellClickAction(mCellDataList.get(position - 1));
            }
        });
        // The adapter starts empty; rows reach it only through setDatas in the success listener.
        mItemListViewApapter = new ItemListViewApapter(mActivity);
        mPullToRefreshListView.setAdapter(mItemListViewApapter);
    }

    /**
     * Opens the detail screen with the deal id and a "from" value of 0, started for a result with
     * request code 0.
     */
    private void gotoDetailView(String deal_id) {
        Intent intent = new Intent(mActivity, DetailViewActivity.class);
        intent.putExtra("deal_id", deal_id);
        intent.putExtra("from", 0);
        mActivity.startActivityForResult(intent, 0, true);
    }

    private void gotoItemListView(String category_id) {
        Intent intent = new Intent(mActivity, ItemListActivity.class);
        intent.putExtra(ItemListActivity.CATEGORY_ID, category_id);
        mActivity.startActivityForResult(intent, 0, true);
    }

    /**
     * Deals always open their detail; banners and promotions go by type, "category" opening a new
     * list and "product" a detail. Any other item, such as the search marker string, does nothing.
     */
    private void onCellClickAction(Object item) {
        if(item instanceof DealData) {
            DealData cellItem = (DealData)item;
            gotoDetailView(cellItem.id);
        } else if(item instanceof BannerData) {
            BannerData parcel = (BannerData)item;
            if(parcel.getType().equals("category")) {
                gotoItemListView(parcel.getId());
            } else if(parcel.getType().equals("product")) {
                gotoDetailView(parcel.getId());
            }
        } else if(item instanceof PromotionData) {
            PromotionData parcel = (PromotionData)item;
            if(parcel.getType().equals("category")) {
                gotoItemListView(parcel.getId());
            } else if(parcel.getType().equals("product")) {
                gotoDetailView(parcel.getId());
            }
        }
    }

    public void goToTop() {
        mPullToRefreshListView.setAdapter(mItemListViewApapter);
    }

    /**
     * Loads only when the list is empty, using the current mLastPage (0 on a fresh layout);
     * otherwise it just redraws the rows already held.
     */
    public void initData() {
        if (mCellDataList.size() == 0) {
            mProgress.show(false);
            if(mListType == GET_CATEGORY) {
                mApi.getItemList(mId, mLastPage, mSuccessListener, mErrorListener);
            } else if(mListType == GET_SEARCH) {
                mApi.doSearch(mKeyword, mLastPage, mDir, mDec, mSuccessListener, mSearchErrorListener);
            }
        } else {
            mItemListViewApapter.notifyDataSetChanged();
        }
    }


    /**
     * The request is made in GetDataTask; mRefresh stays true until HIDE_PROGRESS, which both
     * listeners send after 1.5 s.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        mRefresh = true;
        mGetDataTask = new GetDataTask(refreshView);
        mGetDataTask.execute();
    }

    /**
     * HIDE_PROGRESS is only posted while mRefresh is true, which onRefresh sets together with
     * mGetDataTask, so the task is present when it is read.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case SHOW_PROGRESS:
                mProgress.show(false);
                break;
            case HIDE_PROGRESS:
                mGetDataTask.getRefreshedView().onRefreshComplete();
                mRefresh = false;
                break;
            case HIDE_COVER:
                AlphaAnimation coverViewAnimate = new AlphaAnimation(1,0);
                coverViewAnimate.setDuration(300);
                coverViewAnimate.setFillAfter(true);
                mCoverView.startAnimation(coverViewAnimate);
                mCoverView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Only moves the refresh request call off the UI thread; the reply comes back through the
     * listeners, not through onPostExecute.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {
        private PullToRefreshBase<?> mRefreshedView = null;

        public GetDataTask(PullToRefreshBase<?> refreshedView){
            mRefreshedView = refreshedView;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The saved page is what the error listeners restore when the refresh fails.
            mNetworkRunning = true;
            // Resetting to 0 makes the success callback clear the list before parsing; a failure
            // keeps the rows and puts the page back.
            mPageBeforeRefresh = mLastPage;
            mLastPage = 0;
            if(mListType == GET_CATEGORY) {
                mApi.getItemList(mId, mLastPage, mSuccessListener, mErrorListener);
            } else if(mListType == GET_SEARCH) {
                mApi.doSearch(mKeyword, mLastPage, mDir, mDec, mSuccessListener, mSearchErrorListener);
            }
            return null;
        }

        /**
         * Does nothing but call super; the refresh ends in handleMessage instead.
         */
        @Override
        protected void onPostExecute(Void rlt) {
            super.onPostExecute(rlt);
        }

        public PullToRefreshBase<?> getRefreshedView() {
            return mRefreshedView;
        }
    }
}
