/*
 * Shows the search tab: recommended keywords fetched from the server and recent searches read from
 * a local SQLite table named search, both laid out as wrapping rows of clickable text cells.
 * onViewCreated works out the usable row width, opens the database helper and marks the recommend
 * request as pending. onResume sends that request once and reloads the recent list on every
 * resume. Tapping a cell runs search with the cell's text, which opens SearchResultActivity and
 * saves the keyword. The delete button empties the table and the recent view. contentWidth must be
 * set before addKeywordRows runs, because it decides where rows break.
 */
package global.wemakeprice.com.ui.tab_search;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;
import com.c.a.d;

import c.am;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseFragment;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.database.ResourceCloser;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.ui.root.RootFragmentActivity;
import global.wemakeprice.com.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Recent-search rows go into mResultLayout, which trades visibility with mNoRecentLayout
     * whenever the recent list is empty or cleared.
     */
    @BindView(R.id.recent_layout)           LinearLayout    mResultLayout;
    @BindView(R.id.no_recent_layout)        FrameLayout     mNoRecentLayout;
    @BindView(R.id.recommend_layout)        LinearLayout    mRecommendKeywordLayout;
    @BindView(R.id.progress)                CommonProgressV1 mProgress;

    /**
     * Replaced as a whole on each onResume and cleared by the delete button.
     */
    private ArrayList<String>           recentSearches  = new ArrayList<String>();
    List<String>                        recommendKeywords = new ArrayList<String>();
    private int                         contentWidth    = 0;
    private ResourceCloser              searchHelper;
    private boolean                     recommendPending = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_search;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Point windowSize    = DisplayUtil.getDisplaySize((BaseActivity)getActivity());

        // Screen width minus the right margin on both sides; for example, a 1080 px screen with a
        // 30 px margin gives 1020 px per row.
        contentWidth        = windowSize.x - (int)(getResources().getDimensionPixelSize(R.dimen.common_right_margin)*2);

        searchHelper        = new ResourceCloser((BaseActivity)getActivity());

        // Set here and cleared in onResume, so the recommend request runs once per created view
        // rather than on every resume.
        recommendPending    = true;
    }

    /**
     * Empty input only shows a toast, and str must not be null. Otherwise the text is passed
     * through d.a, handed to SearchResultActivity under keywordExtra, and also saved through the
     * helper.
     */
    public final void search(String str) {
        if (str.length() == 0) {
            ToastHelper.show((BaseActivity)SearchFragment.this.getActivity(), getString(R.string.search_input));
        } else {
            Intent intent = new Intent((BaseActivity)SearchFragment.this.getActivity(), SearchResultActivity.class);
            intent.putExtra(SearchResultActivity.keywordExtra, d.a(str));
            ((BaseActivity)SearchFragment.this.getActivity()).startActivity(intent);
            searchHelper.saveKeyword(d.a(str));
        }
    }

    /**
     * Both outcomes hide the progress. On success, the list is replaced by the response's data and
     * appended to the recommend layout.
     */
    private ApiCallBack<BaseDataList<String>> recommendCallback
                        = new ApiCallBack<BaseDataList<String>>(new RequestListener<BaseDataList<String>>() {
        @Override
        public void onFailure(int statusCode, am<BaseDataList<String>> response) {
            mProgress.hideLoading();
        }

        @Override
        public void onSuccess(am<BaseDataList<String>> response) {
            mProgress.hideLoading();
            recommendKeywords.clear();
            recommendKeywords= response.b.getData();
            // Rows are appended without first removing any children already in the recommend
            // layout.
            addKeywordRows(recommendKeywords, mRecommendKeywordLayout);
        }
    }, (BaseActivity)getActivity()) ;

    /**
     * Each row is a full-width horizontal LinearLayout with a bottom gap and left and right
     * padding taken from dimens. measure(0, 0) uses unspecified specs, so the measured size
     * reflects the row's content.
     */
    private LinearLayout createRowLayout() {
        LinearLayout result = new LinearLayout((BaseActivity)SearchFragment.this.getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.cell_bottom_margin);
        params.setMargins(0, 0, 0, bottomMargin);
        result.setLayoutParams(params);
        result.setOrientation(LinearLayout.HORIZONTAL);
        int margin = getResources().getDimensionPixelSize(R.dimen.cell_left_margin);
        result.setPadding(margin, 0, getResources().getDimensionPixelSize(R.dimen.cell_right_margin), 0);
        result.measure(0, 0);

        return result;
    }

    // Lays the keyword cells out in rows, starting a new row once contentWidth is reached.
    private void addKeywordRows(List<String> keywords, LinearLayout container) {
        // currentRowWidth adds up each cell's measured width plus cell_right_margin. Example with
        // contentWidth 1000 and margin 20: cells of 400 and 300 bring it to 420 and then 740, so
        // they share a row. A third cell of 300 reaches 1040, so the full row is added to the
        // container and the cell starts a new row at 320.
        int currentRowWidth = 0;
        LinearLayout currentRow = null;
        for (int i = 0; i < keywords.size(); i ++) {
            TextView keywordLabel = createKeywordView(keywords.get(i));
            // A null cell only comes from a NullPointerException while building it; such a keyword
            // is skipped.
            if (keywordLabel == null)
                continue;
            // A cell wider than a row is capped at contentWidth through its layout params. The
            // width added below is still the value measured earlier.
            if(keywordLabel.getMeasuredWidth() > contentWidth) {
                keywordLabel.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            currentRowWidth += keywordLabel.getMeasuredWidth();

            if(currentRowWidth >= contentWidth ) {
                // If the overflowing cell arrives before any row exists, it gets a row of its own,
                // which is added at once. An empty row is then started and the width reset to 0.
                if (currentRow == null) {
                    currentRow = createRowLayout();
                    currentRow.addView(keywordLabel);
                    container.addView(currentRow);

                    currentRow = createRowLayout();
                    currentRowWidth = 0;
                }
                else {
                    // A row with no children is not added, so no blank row appears.
                    if (currentRow.getChildCount()!= 0)
                        container.addView(currentRow);

                    currentRow = createRowLayout();
                    currentRow.addView(keywordLabel);
                    currentRowWidth = keywordLabel.getMeasuredWidth() + getResources().getDimensionPixelSize(R.dimen.cell_right_margin);
                }
            }
            else {
                if (currentRow == null)
                    currentRow = createRowLayout();

                currentRow.addView(keywordLabel);

                currentRowWidth += (getResources().getDimensionPixelSize(R.dimen.cell_right_margin));
            }

            // The pending row is added after the last keyword. With an empty list the loop never
            // runs and nothing is added.
            if (i + 1 == keywords.size()) {
                container.addView(currentRow);
            }
        }
    }

    /**
     * Builds a single-line, 14sp, grey, centred cell that ellipsizes in the middle, has
     * cell_right_margin on its right and uses this fragment as its click listener. measure(0, 0)
     * fills in the measured width that addKeywordRows depends on. After a NullPointerException the
     * trace is printed, and the method returns null or the partly built view.
     */
    private TextView createKeywordView(String keyword) {
        TextView keywordLabel = null;
        try {
            keywordLabel = new TextView((BaseActivity)SearchFragment.this.getActivity());
            keywordLabel.setBackgroundResource(R.drawable.cell_search_selector);
            keywordLabel.setText(keyword);
            keywordLabel.setOnClickListener(this);
            keywordLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int cellRightMargin = getResources().getDimensionPixelSize(R.dimen.cell_right_margin);

            params.setMargins(0, 0, cellRightMargin, 0);
            keywordLabel.setGravity(Gravity.CENTER);
            keywordLabel.setLayoutParams(params);
            keywordLabel.setTextColor(0xff8c8c8c);
            int paddingM = getResources().getDimensionPixelSize(R.dimen.cell_padding);
            keywordLabel.setPadding(paddingM, 0, paddingM, 0);
            keywordLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            keywordLabel.setMaxLines(1);
            keywordLabel.measure(0, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return keywordLabel;
    }

    /**
     * Handles the del_recent button, bound through the view binding, and every keyword cell, since
     * createKeywordView registers this fragment on each cell. Any id other than del_recent is
     * treated as a cell.
     */
    @Override
    @OnClick({R.id.del_recent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_recent:
                SQLiteDatabase db = searchHelper.getReadableDatabase();
                // The cursor returned by rawQuery is stepped to its end before both it and the
                // database are closed.
                Cursor c = db.rawQuery("DELETE FROM search", null);

                c.moveToFirst();
                while (!c.isAfterLast()) {
                    c.moveToNext();
                }

                c.close();

                db.close();

                // The in-memory list and the recent view are reset to the empty state so they
                // match the emptied table.
                recentSearches.clear();
                mResultLayout.removeAllViews();
                mResultLayout.setVisibility(View.GONE);
                mNoRecentLayout.setVisibility(View.VISIBLE);
                break;
            default:
                String str = ((TextView)v).getText().toString();
                // After searching, the host's top-bar search field is set to the tapped text. The
                // host is cast to RootFragmentActivity, so the fragment must live in that
                // activity.
                search(str);
                ((RootFragmentActivity)SearchFragment.this.getActivity()).mTopBarLayout.setSearchEt(str);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        StatService.onPageStart((BaseActivity)getActivity(), "searchTab");

        // Runs only on the first resume after onViewCreated. The progress stays visible until
        // recommendCallback hides it on success or failure.
        if (recommendPending) {
            recommendPending = false;

            // 추천 검색어 불러오기
            mProgress.setLoading(true);
            ApiWrapper.getInstance().getRecommendKeywords(recommendCallback);
        }

            // 최근 검색어 불러오기
            SQLiteDatabase db = searchHelper.getReadableDatabase();
            // Newest first by time. Only the first column is read, and each doubled quote '' is
            // turned back into a single quote.
            Cursor c = db.rawQuery("SELECT * FROM search order by time desc", null);
            ArrayList<String> keywords = new ArrayList<String>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                keywords.add(c.getString(0).replaceAll("''", "'"));
                c.moveToNext();
            }
            c.close();
            db.close();
        recentSearches = keywords;
        // An empty table shows the no-recent view. Otherwise old rows are removed before
        // rebuilding, so repeated resumes do not duplicate them.
        if (recentSearches.size() == 0) {
            mResultLayout.setVisibility(View.GONE);
            mNoRecentLayout.setVisibility(View.VISIBLE);
        } else {
            mResultLayout.setVisibility(View.VISIBLE);
            mNoRecentLayout.setVisibility(View.GONE);
            mResultLayout.removeAllViews();
            addKeywordRows(recentSearches, mResultLayout);
        }




    }

    @Override
    public final void onPause() {
        super.onPause();
        StatService.onPageEnd((BaseActivity)getActivity(), "searchTab");
        // Hides the loading view when the page ends, even if the recommend request has not
        // finished.
        mProgress.hideLoading();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onViewCreated.
        searchHelper.close();
    }
}
