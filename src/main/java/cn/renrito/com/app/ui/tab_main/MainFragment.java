/*
 * Shows the main tab as one ItemListViewLayout page per entry in the shared SingletonGnb list,
 * inside an infinite pager kept in step with a sliding tab bar. onCreateView calls initView, which
 * wires the views and then calls initGnb to build the pages from the list's current contents. When
 * the list is empty, an error view with a refresh button appears. doRefesh fetches the list,
 * replaces the singleton's contents, stamps the update time and calls initGnb again, which fades
 * out an error view that is still showing by way of a delayed handler message.
 */
package cn.renrito.com.app.ui.tab_main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.renrito.com.app.R;
import cn.renrito.com.app.network.Apis;
import cn.renrito.com.app.network.CustomErrorListener;
import cn.renrito.com.app.network.CustomSuccessListener;
import cn.renrito.com.app.network.JsonParser;
import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomHandler;
import cn.renrito.com.app.ui.common.SlidingTabLayout;
import cn.renrito.com.app.ui.common.SlidingTabListener;
import cn.renrito.com.app.ui.item_list_layout.ItemListViewLayout;
import cn.renrito.com.app.ui.root.MenuListEnum;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

import com.android.volley.VolleyError;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseFragment implements CustomHandler.IOnHandlerMessage {

    /**
     * Message code that handleMessage answers by fading out the error view.
     */
    private static final int HIDE_ERROR_VIEW = 1;
    /**
     * Holds one page per SingletonGnb entry, in the same order, so page i matches tab i; the
     * Adapter reads this list directly.
     */
    private ArrayList<ItemListViewLayout> mItemListViewList = new ArrayList<>();
    private Apis mApis;

    private FrameLayout mErrorView;
    private Button mRefreshBt;
    private CommonProgressV1 mProgress;
    private SlidingTabLayout mSlidingTabLayout;
    private InfiniteViewPager mInfiniteViewPager;

    /**
     * Passes its messages to handleMessage on this fragment.
     */
    private CustomHandler mHandler = new CustomHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        initView(v);
        return v;
    }

    public void initGnb(){
        // Cleared first so that a rebuild after a refresh does not add pages after the old ones.
        mItemListViewList.clear();
        if(SingletonGnb.getInstance().size() == 0){
            // A finished fade is kept at zero alpha by setFillAfter, so the animation must be
            // cleared or the error view would stay invisible even when set VISIBLE.
            mErrorView.clearAnimation();
            mErrorView.setVisibility(View.VISIBLE);
        }else {
            mSlidingTabLayout.setPopulateTabs();
            mSlidingTabLayout.setDividerColors(Color.TRANSPARENT);
            mSlidingTabLayout.setOnTabSelectedListener(new SlidingTabListener() {
                @Override
                public void onTabSelected(int position) {
                    mInfiniteViewPager.setCurrentItem(position, false);
                }
            });
            for(int i = 0; i<SingletonGnb.getInstance().size(); i++){
                ItemListViewLayout ll = new ItemListViewLayout(0, 1, getBaseActivity());
                // Each page takes its id and name from the singleton entry at the same index.
                ll.setId(SingletonGnb.getInstance().get(i).getId());//getId
                ll.setGnbName(SingletonGnb.getInstance().get(i).getTitle());//getTitle
                mItemListViewList.add(ll);
            }
            InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(new Adapter());
            infinitePagerAdapter.setOneItemMode();
            mInfiniteViewPager.setAdapter(infinitePagerAdapter);
            // Keeps two pages on each side off screen for fewer than five entries and three
            // otherwise: four entries give 2, five give 3.
            if(SingletonGnb.getInstance().size() < 5) {
                mInfiniteViewPager.setOffscreenPageLimit(2);
            }else{
                mInfiniteViewPager.setOffscreenPageLimit(3);
            }
            mInfiniteViewPager.setCurrentItem(0, false);
            // The error view is visible only when an earlier load left the list empty; it is
            // hidden 300 ms after the rebuild rather than at once.
            if(mErrorView.getVisibility() == View.VISIBLE) {
                mHandler.sendEmptyMessageDelayed(HIDE_ERROR_VIEW, 300);
            }

        }
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case HIDE_ERROR_VIEW:
                // Fades from full opacity to none over 300 ms and holds the end state; the view is
                // also set GONE so it stops taking touches.
                AlphaAnimation animate = new AlphaAnimation(1.0f, 0.0f);
                animate.setDuration(300);
                animate.setFillAfter(true);
                mErrorView.startAnimation(animate);
                mErrorView.setVisibility(View.GONE);
                break;
        }
    }

    private void initView(View v){
        mProgress = (CommonProgressV1) v.findViewById(R.id.progress);
        mErrorView = (FrameLayout) v.findViewById(R.id.error_view);
        mRefreshBt = (Button) mErrorView.findViewById(R.id.refresh_bt);
        mRefreshBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false makes doRefesh show the progress indicator and disable the button until
                // the request finishes.
                doRefesh(false);
            }
        });
        // Hidden at the start; initGnb shows it again if the list is empty.
        mErrorView.setVisibility(View.GONE);

        v.findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast requires the host activity to be a RootFragmentActivity, and any other
                // host throws ClassCastException on tap.
                RootFragmentActivity rf = (RootFragmentActivity) getBaseActivity();
                rf.moveTab(MenuListEnum.SEARCH.ordinal());
            }
        });

        mInfiniteViewPager = (InfiniteViewPager) v.findViewById(R.id.infiniteViewPager);
        mInfiniteViewPager.addOnPageChangeListener(mPageChangeListener);

        mSlidingTabLayout = (SlidingTabLayout) v.findViewById(R.id.gnb_scrollView);

        // Runs last because initGnb uses the pager, the tab layout and the error view assigned
        // above.
        initGnb();
    }

    /**
     * isIntentStart true skips the progress display and button locking at the start and on
     * failure, but a successful response still hides the progress indicator.
     */
    public void doRefesh(boolean isIntentStart){
        if(isIntentStart == false) {
            mRefreshBt.setClickable(false);
            mProgress.show(true);
        }
        if(mApis == null){
            mApis = new Apis();
        }
        mApis.getGnBList(new CustomSuccessListener() {
                             @Override
                             public void onResponse(JSONObject response) {
                                 mProgress.hide();
                                 if(isIntentStart == false) {
                                     mRefreshBt.setClickable(true);
                                 }
                                 // The timestamp is set before parsing, so
                                 // SingletonGnb.isNeedUpdate counts the list as fresh even if
                                 // parsing then fails.
                                 SingletonGnb.getInstance().setLastUpdateTime(System.currentTimeMillis());
                                 // The list is emptied before parsing. If parsing throws, the
                                 // exception is only printed, and initGnb then builds from
                                 // whatever entries the list holds, showing the error view when
                                 // there are none.
                                 SingletonGnb.getInstance().clear();
                                 try {
                                     JsonParser.parseGnbData(response);
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                                 initGnb();
                             }
                         }, new CustomErrorListener() {
                             @Override
                             public void onErrorResponse(VolleyError error) {
                                 super.setActivity(getBaseActivity());
                                 super.onErrorResponse(error);

                                 // Passes the HTTP status when a response exists and 9999 when the
                                 // error carries no network response.
                                 if(error.networkResponse != null){
                                     mApis.handleCommonErr(getBaseActivity(), error.networkResponse.statusCode);
                                 }else{
                                     mApis.handleCommonErr(getBaseActivity(),9999);
                                 }
                                 if(isIntentStart == false) {
                                     mProgress.hide();
                                     mRefreshBt.setClickable(true);
                                 }

                             }
                         }
        );
    }
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Uses the pager's current item, not the position argument, both to move the tab
            // indicator and to choose the page whose data is loaded.
            mSlidingTabLayout.setPosition(mInfiniteViewPager.getCurrentItem());
            mItemListViewList.get(mInfiniteViewPager.getCurrentItem()).initData();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Does nothing before any pages exist; otherwise it jumps straight to the first page and
     * scrolls it to the top.
     */
    public void goToTodaysRecommendTab(){
        if(mItemListViewList.size() != 0){
            mInfiniteViewPager.setCurrentItem(0, false);
            mItemListViewList.get(0).goToTop();
        }
    }

    /**
     * Adds every page to the container on the first instantiateItem call and leaves destroyItem
     * empty, so all pages stay attached for the adapter's lifetime.
     */
    private class Adapter extends PagerAdapter{
        private boolean mIsInited = false;

        @Override
        public int getCount() {
            return mItemListViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page object is its own view, because instantiateItem returns the layout itself.
            return view.equals(object);
        }

        @Override
        public ItemListViewLayout instantiateItem(ViewGroup container, int position) {
            // mIsInited belongs to this adapter, so each rebuild in initGnb creates a fresh
            // adapter that adds the new pages again.
            if(mIsInited == false){
                for(ItemListViewLayout i : mItemListViewList){
                    container.addView(i);
                }
                mIsInited = true;
            }
            return mItemListViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {

        }
    }
}
