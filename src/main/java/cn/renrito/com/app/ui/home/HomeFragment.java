/*
 * Builds the home tab: a strip of category tabs over an infinite pager that holds one
 * ItemListLayout per TabCache entry, plus a search box, a logo image and an error view with a
 * retry button. loadData asks ApiClient for categories. TabListCallback then refills TabCache and
 * calls refreshTabs, which rebuilds the titles, itemViews and the pager adapter, while
 * RefreshCallback reports failures. The listener and adapter classes read this fragment's
 * package-visible fields directly. A delayed message 1 on the handler fades the error view out.
 */
package cn.renrito.com.app.ui.home;

import android.os.Message;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.common.SlidingTabLayout;
import cn.renrito.com.app.ui.model.TextPair;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.root.RootTabs;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class HomeFragment extends BaseFragment implements MessageCallback {
    /**
     * Raw list of ItemListLayout pages in TabCache order; PageAdapter and PageChangeListener index
     * into it by pager position.
     */
    ArrayList itemViews = new ArrayList();
    CommonProgressV1 progressView;
    Button retryButton;
    InfiniteViewPager pager;
    SlidingTabLayout tabLayout;
    ApiClient apiRequest;
    private FrameLayout errorView;
    private ActivityHandler handler = new ActivityHandler(this);
    private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        progressView = (CommonProgressV1) view.findViewById(R.id.progress);

        // errorViews
        errorView = (FrameLayout) view.findViewById(R.id.error_view);
        retryButton = (Button) errorView.findViewById(R.id.refresh_bt);
        retryButton.setOnClickListener(new RefreshClickListener(this));
        errorView.setVisibility(View.GONE);

        // searchBox
        View searchLayout = view.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(new SearchClickListener(this));

        // pager
        pager = (InfiniteViewPager) view.findViewById(R.id.infiniteViewPager);
        pager.setOnPageChangeListener(pageListener);

        // tabs
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.gnb_scrollView);
        // Runs before any request, so tabs cached by an earlier load show at once; an empty cache
        // shows the error view instead.
        refreshTabs();

        // gifImage
        view.findViewById(R.id.home_gif).setOnClickListener(new HomeGifClickListener(this));
        // The query value changes every 100,000 ms, which changes the URL and so the Glide cache
        // key: 250,000 ms and 299,999 ms both give 2, while 300,000 ms gives 3.
        String homeGifURLStr = "http://images.example/media/app_logo/and_applogo.gif?" + (System.currentTimeMillis() / 100000L);
        Glide.with((BaseActivity) getActivity()).load(homeGifURLStr).dontTransform()
                .thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.and_applogo)
                .into((ImageView) view.findViewById(R.id.home_gif));

        return view;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Fades out over 300 ms, and fill-after holds alpha 0 once the animation ends.
                AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0f);
                alphaAnim.setDuration(300L);
                alphaAnim.setFillAfter(true);
                errorView.startAnimation(alphaAnim);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * With isRefresh true no spinner shows and retry stays clickable; RefreshCallback only
     * restores both when isRefresh is false.
     */
    public final void loadData(boolean isRefresh) {
        if (!isRefresh) {
            retryButton.setClickable(false);
            progressView.show(true);
        }

        // request
        if (this.apiRequest == null) {
            this.apiRequest = new ApiClient();
        }
        this.apiRequest.getCategories(
                new TabListCallback(this),
                new RefreshCallback(this, isRefresh)
        );
    }

    // Track the home page when it is the current tab
    @Override
    public final void onResume() {
        super.onResume();
        // currentTab is compared with RootTabs.HOME - 1, the same minus-one offset
        // TabFragmentProvider uses for tab positions.
        if (((RootFragmentActivity) getActivity()).currentTab == RootTabs.HOME - 1) {
            ((RootFragmentActivity) getActivity()).checkIntroAndTrack();
        }
    }

    // End the home page tracking when it is the current tab
    @Override
    public final void onPause() {
        super.onPause();
        if (((RootFragmentActivity) getActivity()).currentTab == RootTabs.HOME - 1) {
            StatService.onPageEnd(getActivity(), "homeTab");
        }
    }

    public final void refreshTabs() {
        // Emptied on both paths, so after an empty cache resetToFirstTab does nothing.
        itemViews.clear();
        if (TabCache.getInstance().size() == 0) {
            errorView.clearAnimation();
            errorView.setVisibility(View.VISIBLE);
            return;
        } else {

            ArrayList<String> titles = new ArrayList<String>();
            // Entries are TextPair: first is the tab title, and second is the id set on the page
            // and logged on selection.
            for (TextPair t : (Iterable<TextPair>) TabCache.getInstance()) {
                titles.add(t.first);
            }
            tabLayout.tabStrip.removeAllViews();
            tabLayout.setTabTitles(titles);
            tabLayout.setDividerColors(0);
            tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));

            for (int i = 0; i < TabCache.getInstance().size(); i++) {
                ItemListLayout listView = new ItemListLayout(0, (BaseActivity) getActivity());
                listView.setId(((TextPair) TabCache.getInstance().get(i)).second);
                listView.setGnbName(((TextPair) TabCache.getInstance().get(i)).first);
                itemViews.add(listView);
            }
            // A fresh PageAdapter on each refresh resets its one-time initialized flag, so the new
            // pages get added to the pager.
            InfinitePagerAdapter adapter = new InfinitePagerAdapter(new PageAdapter(this));
            pager.setAdapter(adapter);
            // Fewer than 5 tabs keep 2 pages alive on each side of the current one, otherwise 3;
            // for example, 4 tabs give a limit of 2.
            if (TabCache.getInstance().size() < 5) {
                pager.setOffscreenPageLimit(2);
            } else {
                pager.setOffscreenPageLimit(3);
            }
            pager.setCurrentItem(0, false);

            // Only an error view left visible by an earlier failure is faded out, 300 ms later,
            // through message 1.
            if (errorView.getVisibility() == View.VISIBLE) {
                this.handler.sendEmptyMessageDelayed(1, 300L);
            }
        }
    }

    public final void resetToFirstTab() {
        if (this.itemViews.size() != 0) {
            this.pager.setCurrentItem(0, false);

            // Setting the first page's adapter on its list view again rebinds that list.
            ItemListLayout itemView = (ItemListLayout) this.itemViews.get(0);
            itemView.listView.setAdapter(itemView.adapter);
        }
    }
}
