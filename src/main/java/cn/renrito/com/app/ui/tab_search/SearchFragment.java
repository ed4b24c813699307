/*
 * Builds the search tab: a search box with its helper listeners, recommended keywords fetched once
 * per created view, and recent keywords reloaded from SearchHelper on each resume. Both keyword
 * lists are turned into clickable text views and packed into rows by layoutKeywords, which wraps
 * at keywordMaxWidth. Clicking a keyword copies it into the search box and calls search, which
 * opens SearchResultActivity and stores the word. The listener classes in this package read and
 * change the package-private fields directly, so onCreateView must assign them before any listener
 * fires.
 */
package cn.renrito.com.app.ui.tab_search;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.database.SearchHelper;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.util2.CommonUtil;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public final class SearchFragment extends BaseFragment implements View.OnClickListener {
    ApiClient apiClient;
    SearchHelper database;
    EditText searchEdit;
    ImageView clearButton;
    LinearLayout recommendLayout;
    LinearLayout recentLayout;
    FrameLayout noRecentLayout;
    CommonProgressV1 progress;
    /**
     * Widest a keyword row may be, in pixels, set in onCreateView and zero until then.
     */
    private int keywordMaxWidth = 0;
    /**
     * Set true when the view is created and cleared on the first onResume() call, so recommendations are
     * requested once per created view.
     */
    private boolean recommendLoaded = false;
    /**
     * Plain lists of keyword strings. recentKeywords is replaced on each resume and cleared by
     * DeleteRecentClickListener, while recommendKeywords is cleared and refilled by
     * RecommendCallback.
     */
    ArrayList recentKeywords = new ArrayList<>();
    ArrayList recommendKeywords = new ArrayList<>();
    /**
     * Created once with the fragment and reused for every recommendation request.
     */
    private UpdateListener recommendCallback = new RecommendCallback(this);
    private ApiErrorListener recommendErrorCallback = new RecommendErrorCallback(this);

    /**
     * Builds one single-line keyword chip whose clicks go to this fragment's onClick. It is
     * middle-ellipsized and centered, with a right margin and horizontal padding. A
     * NullPointerException is caught and printed, and whatever view exists at that point, possibly
     * null, is returned. layoutKeywords skips a null result.
     */
    private TextView createKeywordView(String keyword) {
        TextView tv = null;
        try {
            tv = new TextView((BaseActivity) getActivity());
            tv.setBackgroundResource(R.drawable.cell_search_selector);
            tv.setText(keyword);
            tv.setOnClickListener(this);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 14sp.
            tv.setTextSize(2, 14.0f);
            // -2 is WRAP_CONTENT for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.cell_right_margin), 0);
            // 17 is Gravity.CENTER.
            tv.setGravity(17);
            tv.setLayoutParams(params);
            tv.setTextColor(-7566196);
            int padding = getResources().getDimensionPixelSize(R.dimen.cell_padding);
            tv.setPadding(padding, 0, padding, 0);
            tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            tv.setMaxLines(1);
            // Measuring with unspecified specs gives the chip's natural width, which
            // layoutKeywords reads through getMeasuredWidth().
            tv.measure(0, 0);
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
        return tv;
    }

    /**
     * Creates an empty horizontal row (orientation 0) as wide as its parent (-1 is MATCH_PARENT).
     * The row has a bottom margin between rows and left and right padding from the cell margins.
     */
    private LinearLayout createRowLayout() {
        LinearLayout ll = new LinearLayout((BaseActivity) getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.cell_bottom_margin));
        ll.setLayoutParams(params);
        ll.setOrientation(0);
        int leftMargin = getResources().getDimensionPixelSize(R.dimen.cell_left_margin);
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.cell_right_margin);
        ll.setPadding(leftMargin, 0, rightMargin, 0);
        ll.measure(0, 0);
        return ll;
    }

    /**
     * Packs keyword chips into rows appended to llLayout, and starts a new row when a chip would
     * bring the open row to keywordMaxWidth or beyond. currentWidth is the used width of the open
     * row, counting each chip's right margin. Example with a limit of 600 and a margin of 10:
     * chips of 200 and 250 leave currentWidth at 210, then 470. A third chip of 150 gives 620,
     * which is at least 600, so the open row is attached and a new row starts at 160. The method
     * only appends to llLayout and never removes rows.
     */
    void layoutKeywords(ArrayList words, LinearLayout llLayout) {
        int currentWidth = 0;
        LinearLayout currentLayout = null;
        for (int i = 0; i < words.size(); i++) {
            TextView tv = createKeywordView((String) words.get(i));
            if (tv != null) {
                // An oversized chip is capped at keywordMaxWidth through new layout params. Its
                // measured width is not re-measured, so the checks below still use the uncapped
                // value.
                if (tv.getMeasuredWidth() > this.keywordMaxWidth) {
                    tv.setLayoutParams(new LinearLayout.LayoutParams(this.keywordMaxWidth, -2));
                }
                int newWidth = tv.getMeasuredWidth() + currentWidth;
                // Reaching the limit exactly also wraps, because the test is >=.
                if (newWidth >= this.keywordMaxWidth) {
                    // The first chip is already too wide, so it gets a row of its own that is
                    // attached at once, and an empty row is opened for the next chip.
                    if (currentLayout == null) {
                        LinearLayout temp = createRowLayout();
                        temp.addView(tv);
                        llLayout.addView(temp);
                        currentLayout = createRowLayout();
                        currentWidth = 0;
                    } else {
                        // Skips attaching the open row when it holds no chips, as after the
                        // oversized-first-chip case.
                        if (currentLayout.getChildCount() != 0) {
                            llLayout.addView(currentLayout);
                        }
                        currentLayout = createRowLayout();
                        currentLayout.addView(tv);
                        currentWidth = tv.getMeasuredWidth() + getResources().getDimensionPixelSize(R.dimen.cell_right_margin);
                    }
                } else {
                    if (currentLayout == null) {
                        currentLayout = createRowLayout();
                    }
                    currentLayout.addView(tv);
                    currentWidth = newWidth + getResources().getDimensionPixelSize(R.dimen.cell_right_margin);
                }
                // Attaches the open row once the last word is placed. After a single oversized
                // word this row is empty.
                if (i + 1 == words.size()) {
                    llLayout.addView(currentLayout);
                }
            }
        }
    }

    /**
     * Inflates the layout, computes keywordMaxWidth, wires the search box and button listeners,
     * and opens SearchHelper. Setting recommendLoaded here makes the next onResume fetch
     * recommendations.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        this.apiClient = new ApiClient();
        Point point = CommonUtil.getScreenSize((BaseActivity) getActivity());
        // For example, a 1080px-wide screen with a 30px common_right_margin gives 1080 - 60 =
        // 1020.
        this.keywordMaxWidth = point.x - (getResources().getDimensionPixelSize(R.dimen.common_right_margin) * 2);
        this.recentLayout = (LinearLayout) view.findViewById(R.id.recent_layout);
        this.noRecentLayout = (FrameLayout) view.findViewById(R.id.no_recent_layout);
        this.clearButton = (ImageView) view.findViewById(R.id.x_bt);
        this.clearButton.setOnClickListener(new ClearSearchClickListener(this));
        view.findViewById(R.id.search_layout).setOnClickListener(new SearchLayoutClickListener(this));
        view.findViewById(R.id.searchBt).setOnClickListener(new SearchButtonClickListener(this));
        view.findViewById(R.id.del_recent).setOnClickListener(new DeleteRecentClickListener(this));
        this.searchEdit = (EditText) view.findViewById(R.id.search_et);
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this, this.searchEdit));
        this.searchEdit.setOnTouchListener(new SearchTouchListener(this));
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.progress = (CommonProgressV1) view.findViewById(R.id.progress);
        this.recommendLayout = (LinearLayout) view.findViewById(R.id.recommend_layout);
        this.database = new SearchHelper((BaseActivity) getActivity());
        this.recommendLoaded = true;
        return view;
    }

    /**
     * Only calls through to the superclass, and none of the fragment's own fields are saved.
     */
    @Override
    public final void onSaveInstanceState(Bundle onSaveInstanceState) {
        super.onSaveInstanceState(onSaveInstanceState);
    }

    /**
     * Logs the page start and fetches recommendations when recommendLoaded is set. It then reloads
     * recent keywords from the database on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        StatService.onPageStart((BaseActivity) getActivity(), "searchTab");
        if (this.recommendLoaded) {
            this.recommendLoaded = false;
            // The progress view stays up until RecommendCallback or RecommendErrorCallback hides
            // it, or until onPause.
            this.progress.show(true);
            this.apiClient.request(0, this.apiClient.baseUrl + "queries", this.recommendCallback, this.recommendErrorCallback, "get_recommend_keywords");
        }
        // Reloads on each resume, so a word saved by search while the result screen was open
        // appears on return.
        this.recentKeywords = this.database.loadSearchWords();
        // With no history the empty-state layout is shown, and old rows in recentLayout are left
        // in place but hidden.
        if (this.recentKeywords.size() == 0) {
            this.recentLayout.setVisibility(View.GONE);
            this.noRecentLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.recentLayout.setVisibility(View.VISIBLE);
        this.noRecentLayout.setVisibility(View.GONE);
        // Old rows must go first because layoutKeywords only appends.
        this.recentLayout.removeAllViews();
        layoutKeywords(this.recentKeywords, this.recentLayout);
    }

    /**
     * Ends the "searchTab" page view that onResume started and hides any progress view still
     * showing.
     */
    @Override
    public final void onPause() {
        super.onPause();
        StatService.onPageEnd((BaseActivity) getActivity(), "searchTab");
        this.progress.hide();
    }

    /**
     * For empty input it shows a prompt toast and does nothing else. Otherwise it opens
     * SearchResultActivity with the keyword under KEYWORD_EXTRA and then saves the keyword in the
     * search history. The text is not trimmed, so a box holding only spaces is still searched.
     */
    void search(String keyword) {
        if (keyword.length() == 0) {
            ToastUtil.show((BaseActivity) getActivity(), getString(R.string.search_input));
            return;
        }
        Intent intent = new Intent((BaseActivity) getActivity(), SearchResultActivity.class);
        intent.putExtra(SearchResultActivity.KEYWORD_EXTRA, keyword);
        ((BaseActivity) getActivity()).startActivityAnimated(intent, true);
        this.database.addSearchWord(keyword);
    }

    /**
     * Receives clicks only from keyword chips made by createKeywordView, so v is a TextView. The
     * chip text is copied into the search box first, so the box shows what was searched.
     */
    @Override
    public final void onClick(View v) {
        String keyword = ((TextView) v).getText().toString();
        this.searchEdit.setText(keyword);
        search(this.searchEdit.getText().toString());
    }

    /**
     * Closes the SearchHelper opened in onCreateView, and the next created view opens a new one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.database.close();
    }
}
