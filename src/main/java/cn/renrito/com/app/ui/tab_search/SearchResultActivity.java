/*
 * Shows search results for the keyword passed under KEYWORD_EXTRA, with three sort tabs (sales
 * count, add date, price) above an ItemListLayout held in resultContainer. sortMode and
 * priceDescending are shared with SortClickListener. That listener changes them, then calls
 * updateSortViews and, when the sort changed or price was clicked again, refreshResults.
 * updateSortViews only restyles the tabs, and refreshResults discards the old list view and builds
 * a fresh one for the current settings.
 */
package cn.renrito.com.app.ui.tab_search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;

import com.baidu.mobstat.StatService;

public class SearchResultActivity extends BaseActivity {
    /**
     * Intent extra key under which SearchFragment.search passes the keyword.
     */
    public static String KEYWORD_EXTRA = "keyword";
    private FrameLayout resultContainer;
    private View.OnClickListener sortClickListener = new SortClickListener(this);
    /**
     * Price direction, flipped only by a repeated click on the price tab and kept while other tabs
     * are active.
     */
    boolean priceDescending = false;
    /**
     * Sort tab in use: 0 is sales count, 1 is add date and 2 is price, matching updateSortViews
     * and the values SortClickListener sets.
     */
    int sortMode = 0;

    /**
     * Gives the active tab primary_color text and a visible bar, and gives the other two
     * cell_deal_title text with their bars hidden. It also picks one of four price arrows. A
     * sortMode outside 0 to 2 leaves texts and bars as they were.
     */
    void updateSortViews() {
        TextView salesCountText = (TextView) findViewById(R.id.sales_count_text);
        View salesCountBar = findViewById(R.id.sales_count_bar);
        TextView addDateText = (TextView) findViewById(R.id.add_date_text);
        View addDateBar = findViewById(R.id.add_date_bar);
        TextView priceText = (TextView) findViewById(R.id.price_text);
        View priceBar = findViewById(R.id.price_bar);
        ImageView priceImage = (ImageView) findViewById(R.id.price_image);
        switch (this.sortMode) {
            case 0:
                salesCountText.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                addDateText.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                priceText.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                salesCountBar.setVisibility(View.VISIBLE);
                addDateBar.setVisibility(View.GONE);
                priceBar.setVisibility(View.GONE);
                break;
            case 1:
                addDateText.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                salesCountText.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                priceText.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                salesCountBar.setVisibility(View.GONE);
                addDateBar.setVisibility(View.VISIBLE);
                priceBar.setVisibility(View.GONE);
                break;
            case 2:
                priceText.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                addDateText.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                salesCountText.setTextColor(ContextCompat.getColor(this, R.color.cell_deal_title));
                salesCountBar.setVisibility(View.GONE);
                addDateBar.setVisibility(View.GONE);
                priceBar.setVisibility(View.VISIBLE);
                break;
        }
        // The arrow always shows the stored direction, in its "on" style when price is active and
        // its "off" style otherwise.
        if (this.sortMode == 2) {
            if (this.priceDescending) {
                priceImage.setImageResource(R.drawable.priceon_down);
            } else {
                priceImage.setImageResource(R.drawable.priceon_up);
            }
        } else if (this.priceDescending) {
            priceImage.setImageResource(R.drawable.priceoff_down);
        } else {
            priceImage.setImageResource(R.drawable.priceoff_up);
        }
    }

    /**
     * Rebuilds the results: removes the old list view, configures a new ItemListLayout with the
     * keyword, sortMode and isFiltered, starts its loadData(), and adds it.
     */
    void refreshResults() {
        this.resultContainer.removeAllViews();
        ItemListLayout itemList = new ItemListLayout(1, this);
        // False only when sorting by price with priceDescending false. For example, sortMode 0
        // gives true, and sortMode 2 with priceDescending false gives false.
        boolean isFiltered = this.sortMode != 2 || this.priceDescending;
        String keyword = getIntent().getStringExtra(KEYWORD_EXTRA);
        int sortMode = this.sortMode;
        itemList.keyword = keyword;
        itemList.sortOrder = sortMode;
        itemList.isFiltered = isFiltered;
        itemList.loadData();
        this.resultContainer.addView(itemList);
    }

    /**
     * Views are looked up after setContentView. updateSortViews runs before refreshResults, so the
     * tabs show the default sales-count state when the first list loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.search_text)).setText(getIntent().getStringExtra(KEYWORD_EXTRA));
        this.resultContainer = (FrameLayout) findViewById(R.id.layout);
        findViewById(R.id.back_arrow).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.sales_count_layout).setOnClickListener(this.sortClickListener);
        findViewById(R.id.add_date_layout).setOnClickListener(this.sortClickListener);
        findViewById(R.id.price_layout).setOnClickListener(this.sortClickListener);
        updateSortViews();
        refreshResults();
        findViewById(R.id.search_layout).setOnClickListener(new CloseClickListener(this));
        // Logs the keyword itself as the event value, once per onCreate.
        BaiduStat.logEvent(this, "search_keyword", getIntent().getStringExtra(KEYWORD_EXTRA));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "search");
    }

    /**
     * Starts the "search" page view here, and onPause ends it under the same name.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "search");
    }
}
