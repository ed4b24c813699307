/*
 * Shows the home tab as a row of sliding tab titles over an endless pager, with one
 * RecyclerViewLayout per GnbData entry held in the IntroTimeStore singleton. populateTabs rebuilds
 * the titles, the layouts and the adapter from that store, or shows the error view when the store
 * is empty. requestGnbData refills the store from the network and then calls populateTabs. In
 * pageListener's one-argument callback, the tab strip follows the pager, that page's layout is
 * asked to load and a "gnb" event is logged. The layouts list and the store must stay in the same
 * order, since both are read with the pager's current index.
 */
package global.wemakeprice.com.ui.tab_main;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.cf;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import c.am;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseFragment;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageHandler2;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.InfiniteAdapter;
import global.wemakeprice.com.basemodule.view.InfiniteViewPager;
import global.wemakeprice.com.basemodule.view.OnTabSelectedListener;
import global.wemakeprice.com.basemodule.view.SlidingTabLayout;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.GnbData;
import global.wemakeprice.com.ui.recycler_layout.deal.RecyclerViewLayout;
import global.wemakeprice.com.ui.root.RootFragmentActivity;
import global.wemakeprice.com.ui.root.RootTab;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements MessageHandler2 {

    @BindView(R.id.gnb_scrollView)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.infiniteViewPager)
    InfiniteViewPager mInfiniteViewPager;
    @BindView(R.id.progress)
    CommonProgressV1 mProgress;

    /**
     * One page layout per store entry, at the same index as that entry. populateTabs clears and
     * refills it on each call, and pageListener and selectFirstTab read it.
     */
    List<RecyclerViewLayout> layouts = new ArrayList<>();
    private FrameLayout errorView;
    Button refreshButton;

    /**
     * Message code for the delayed fade-out of the error view. populateTabs posts it and
     * handleMessage acts on it.
     */
    private static final int ErrorLayoutHide = 1;
    private MessageHandler handler = new MessageHandler(this);

    /**
     * Registered on the pager in onViewCreated. Only the one-int a callback does work; the other
     * two are empty.
     */
    private cf pageListener = new cf() {
        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void a(int position) {
            // scroll tab位置
            mSlidingTabLayout.setPosition(mInfiniteViewPager.getCurrentItem());

            // 请求接口
            RecyclerViewLayout layout = layouts.get(mInfiniteViewPager.getCurrentItem());
            layout.requestPage();

            // The event label is the dataType of the store entry at the same index as the layout
            // just asked to load, so the store and layouts must not differ in size.
            StatService.onEvent(((BaseActivity) MainFragment.this.b()), "gnb", IntroTimeStore.getInstance().get(mInfiniteViewPager.getCurrentItem()).getDataType());
        }

        @Override
        public void b(int state) {
        }
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case ErrorLayoutHide:
                // Fades from fully opaque to transparent over 300 ms. Fill-after keeps the view at
                // alpha 0 once the animation ends, which is why populateTabs clears the animation
                // before showing the view again.
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(300);
                anim.setFillAfter(true);
                errorView.startAnimation(anim);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The error view is looked up by hand rather than bound, and it starts hidden. Its refresh
        // button re-requests the tab data as a non-intro request, so the progress view and button
        // locking apply.
        errorView = ((FrameLayout) view.findViewById(R.id.error_view));
        refreshButton = ((Button) errorView.findViewById(R.id.refresh_bt));
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestGnbData(false);
            }
        });
        errorView.setVisibility(View.GONE);

        mInfiniteViewPager.a(pageListener);
        // Tabs are built from whatever the store already holds, so a view created after an earlier
        // successful request shows them without a new request.
        populateTabs();
    }

    /**
     * When isIntro is true, both paths skip the progress view and button locking. The store is
     * updated and the tabs rebuilt only on success; a failure leaves the store and the current
     * tabs as they were.
     */
    public final void requestGnbData(final boolean isIntro) {
        if(!isIntro){
            // Blocks repeat taps while the request runs. Both result paths re-enable the button.
            refreshButton.setClickable(false);
            mProgress.show(true);
        }

        ApiWrapper.getInstance().getGnbData(new ApiCallBack<>(new RequestListener<BaseDataList<GnbData>>() {
            @Override
            public void onFailure(int errorCode, am<BaseDataList<GnbData>> response) {
                if (!isIntro) {
                    // 首页加载完毕
                    mProgress.hide();
                    // 更新error view
                    refreshButton.setClickable(true);
                }
            }

            @Override
            public void onSuccess(am<BaseDataList<GnbData>> response) {
                // 更新Tab
                mProgress.hide();
                if (!isIntro) {
                    refreshButton.setClickable(true);
                }

                // The store is stamped with the success time, then emptied and refilled from
                // response.b's data before the tabs are rebuilt from it.
                IntroTimeStore.getInstance().timestamp = System.currentTimeMillis();

                IntroTimeStore.getInstance().clear();
                IntroTimeStore.getInstance().setList(response.b.getData());

                populateTabs();
            }
        }, (BaseActivity) b()));
    }

    /**
     * Layouts are cleared first, so with an empty store the list stays empty and selectFirstTab
     * does nothing.
     */
    public final void populateTabs() {

        layouts.clear();

        if (IntroTimeStore.getInstance().size() == 0) {
            // Clearing the animation drops any finished fill-after fade, so the view shows at full
            // opacity again.
            errorView.clearAnimation();
            errorView.setVisibility(View.VISIBLE);
            return;
        }

        ArrayList<String> tabTitles = new ArrayList<>();
        for (GnbData data : IntroTimeStore.getInstance()) {
            tabTitles.add(data.getTitle());
        }
        mSlidingTabLayout.setPopulateTabs(tabTitles);
        // A tapped tab moves the pager straight to the matching position, with no smooth scroll.
        mSlidingTabLayout.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mInfiniteViewPager.setCurrentItem(position, false);
            }
        });

        for (int i = 0; i < IntroTimeStore.getInstance().size(); i++) {
            // Each layout takes its id from the entry's dataType and its name from the entry's
            // title, in store order, so index i of layouts matches entry i.
            RecyclerViewLayout layout = new RecyclerViewLayout(0, ((BaseActivity) b()));
            layout.setId(IntroTimeStore.getInstance().get(i).getDataType());
            layout.setGnbName(IntroTimeStore.getInstance().get(i).getTitle());
            layouts.add(layout);
        }

        InfiniteAdapter pageAdapter = new InfiniteAdapter(new MainPageAdapter(this));
        pageAdapter.pageWidth = 1.0f;
        mInfiniteViewPager.setAdapter(pageAdapter);
        // Longer tab lists keep more neighbouring pages alive: 4 entries give a limit of 2, while
        // 5 or more give 3.
        if (IntroTimeStore.getInstance().size() < 5) {
            mInfiniteViewPager.setOffscreenPageLimit(2);
        } else {
            mInfiniteViewPager.setOffscreenPageLimit(3);
        }

        mInfiniteViewPager.setCurrentItem(0, false);
        // If the error view was showing from an earlier empty result, handleMessage fades it out
        // after a 300 ms delay.
        if (errorView.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessageDelayed(ErrorLayoutHide, 300);
        }
    }

    /**
     * Moves to the first page and scrolls its list to the top. Nothing happens while no layouts
     * exist.
     */
    public final void selectFirstTab() {
        if (layouts.size() != 0) {
            mInfiniteViewPager.setCurrentItem(0, false);
            layouts.get(0).scrollToTop();
        }
    }

    @Override
    public final void m() {
        super.m();
        // The activity is asked for the intro only when its current tab is the MAIN ordinal. b()
        // must be a RootFragmentActivity, or the cast throws.
        if(((RootFragmentActivity) b()).currentTab == RootTab.MAIN.ordinal()){
            ((RootFragmentActivity) b()).showIntroIfNeeded();
        }
    }

    @Override
    public final void n() {
        super.n();
        // The homeTab analytics page is ended only when MAIN is the current tab.
        if(((RootFragmentActivity) b()).currentTab == RootTab.MAIN.ordinal()){
            StatService.onPageEnd(((BaseActivity) b()), "homeTab");
        }
    }

}
