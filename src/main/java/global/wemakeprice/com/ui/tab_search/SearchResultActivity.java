/*
 * Shows results for the keyword in the keywordExtra intent extra as two pages, deals then reviews,
 * under a sliding tab. onCreate builds both pages and starts the first deal request with the
 * default sort of qty descending. It forwards tab selection to mViewPager and registers a callback
 * there that moves the tab and loads reviews when given index 1. It also sizes the search label to
 * sit between the back arrow and the filter button. setSort restarts the deal list with a new
 * order, and the filter button offers different choices depending on the current tab.
 */
package global.wemakeprice.com.ui.tab_search;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.cf;
import android.support.v7.app.h;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.OnTabSelectedListener;
import global.wemakeprice.com.basemodule.view.SlidingTabLayout;
import global.wemakeprice.com.ui.custom_views.SearchReviewTypeClickListener;
import global.wemakeprice.com.ui.custom_views.SearchTypeClickListener;
import global.wemakeprice.com.ui.recycler_layout.deal.RecyclerViewLayout;
import global.wemakeprice.com.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    public static String keywordExtra           = "keyword";
    /**
     * The current deal sort field and direction; only setSort changes them.
     */
    private String sortBy = "qty", sortOrder = "desc";
    ReviewRecyclerViewLayout reviewLayout;
    @BindView(R.id.tab) SlidingTabLayout        mTab;
    @BindView(R.id.viewPager)                   ViewPager mViewPager;
    @BindView(R.id.search_layout)               LinearLayout mSearchLayout;
    @BindView(R.id.search_text)                 TextView mSearchText;

    ArrayList<FrameLayout> pages;
    private RecyclerViewLayout dealLayout;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Maps a sort key to a field and direction; for example, price_asc gives price and asc. An
     * unknown key keeps the previous pair. In every case pageIndex is reset to 0 and the keyword
     * is re-read from the intent before requesting, so the list restarts from its first page.
     */
    public final void setSort(String value) {
        switch (value) {
            case "qty":
                sortBy = "qty";
                sortOrder = "desc";
                break;
            case "date":
                sortBy = "date";
                sortOrder = "desc";
                break;
            case "price_asc":
                sortBy = "price";
                sortOrder = "asc";
                break;
            case "price_desc":
                sortBy = "price";
                sortOrder = "desc";
                break;
        }
        dealLayout.pageIndex = 0;
        dealLayout.setSearchParams(getIntent().getStringExtra(keywordExtra), sortBy, sortOrder);
        dealLayout.requestPage();
    }

    /**
     * back_arrow and search_layout both finish this activity.
     */
    @OnClick({R.id.back_arrow, R.id.search_layout, R.id.filter_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
            case R.id.search_layout:
                finish();
                break;
            case R.id.filter_bt:
                // Tab 0, the deal page, offers four sort types handled by SearchTypeClickListener
                // with this activity. The other tab offers a single review type.
                if (mTab.getPosition() == 0) {
                    if (this != null && !this.isFinishing()) {
                        CharSequence[] types    = {getString(R.string.search_type1), getString(R.string.search_type2), getString(R.string.search_type3), getString(R.string.search_type4)};
                        h builder             = new h(SearchResultActivity.this);
                        builder.a(types, new SearchTypeClickListener(this));
                        builder.b();
                    }
                } else {
                    if (this != null && !this.isFinishing()) {
                        CharSequence[] types = {getString(R.string.search_review_type1)};
                        h builder      = new h(SearchResultActivity.this);
                        builder.a(types, new SearchReviewTypeClickListener());
                        builder.b();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSearchText.setText(getIntent().getStringExtra(keywordExtra));

        pages = new ArrayList<FrameLayout>();

        // The deal page is built and requested immediately. The order of pages matches the tab
        // titles below: deals at 0, reviews at 1.
        dealLayout = new RecyclerViewLayout(1, getHandler());
        dealLayout.setSearchParams(getIntent().getStringExtra(keywordExtra), sortBy, sortOrder);
        dealLayout.requestPage();
        pages.add(dealLayout);

        reviewLayout = new ReviewRecyclerViewLayout(getHandler(), getIntent().getStringExtra(keywordExtra));
        pages.add(reviewLayout);

        // With only two pages, an off-screen limit of 2 keeps both pages alive while switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new SearchPagerAdapter(this));

        List<String> tabs = new ArrayList<String>();
        tabs.add(getString(R.string.search_deal));
        tabs.add(getString(R.string.search_review));

        mTab.setDistributeEvenly(true);
        mTab.setPopulateTabs(tabs);
        mTab.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int pos) {
                mViewPager.a(pos, true);
            }
        });

        mViewPager.a(new cf() {
            @Override
            public void a(int arg0, float arg1, int arg2) {
            }

            @Override
            public void a(int arg0) {
            mTab.setPosition(arg0);
            // 리뷰 탭으로 이동하면 API 호출
            if (arg0 == 1) {
                reviewLayout.loadReviews();
            }
        }

            @Override
            public void b(int arg0) {

            }
        });


        Point windowSize = DisplayUtil.getDisplaySize(this);
        ViewGroup.LayoutParams params = mSearchLayout.getLayoutParams();
        // Screen width minus the filter size, the back-arrow size and four right margins; for
        // example, 1080 - 100 - 100 - 4*30 = 760 px.
        params.width = windowSize.x - getResources().getDimensionPixelOffset(R.dimen.filter_size) - getResources().getDimensionPixelOffset(R.dimen.back_arrow_size) - getResources().getDimensionPixelOffset(R.dimen.common_right_margin)*4;

        mSearchLayout.setLayoutParams(params);
        // Moved right past the back arrow plus two margins; for example, 100 + 2*30 = 160 px.
        mSearchLayout.setTranslationX(getResources().getDimensionPixelOffset(R.dimen.back_arrow_size) + getResources().getDimensionPixelOffset(R.dimen.common_right_margin)*2);

        // Logs the searched keyword as a search_keyword event.
        StatService.onEvent(this, "search_keyword", getIntent().getStringExtra(keywordExtra));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume to time the search page.
        StatService.onPageEnd(this, "search");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "search");
    }
}
