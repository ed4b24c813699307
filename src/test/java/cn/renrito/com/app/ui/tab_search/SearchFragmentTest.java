/*
 * Drives the Search tab of a full program run under Robolectric. The helpers open the tab with the
 * first-run flag already cleared, type a word and press the search button, read chip texts row by
 * row, and close the top screen. SearchResultActivityTest reuses searchTab and search. The single
 * test searches three ways (the button, a recommended chip and the keyboard's search action) and
 * checks the keyword each result screen was started with. It then checks the recent words and how
 * the box and the recent list are cleared.
 */
package cn.renrito.com.app.ui.tab_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.home.TabFragmentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /** Opens the Search tab from the start. */
    static SearchFragment searchTab(ProgramRun run) {
        // The flag is committed before launch, so the start reads it as not the first run.
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putBoolean("pref_is_first_time_exe", false).commit();
        run.launch();
        run.click(R.id.bottom_menu_layout_cell2);
        // Index 1 is the fragment behind the second bottom cell that was just clicked. The cast
        // throws if any other fragment sits there.
        return (SearchFragment) TabFragmentProvider.getInstance().getFragment(1);
    }

    /** Searches a word as the user does: typed, then the search button. Returns the result screen. */
    static Activity search(ProgramRun run, SearchFragment tab, String word) {
        tab.searchEdit.setText(word);
        // run.click returns the activity on top after the click settles, which the callers check
        // is the SearchResultActivity.
        return run.click(R.id.searchBt);
    }

    /**
     * Reads the layout as rows of chips: each child is a row ViewGroup and each of its children a
     * TextView. isShown is part of the loop condition, so a hidden layout reads as an empty list.
     */
    static List<TextView> chips(View layout) {
        List<TextView> chips = new ArrayList<>();
        for (int row = 0; layout.isShown() && row < ((ViewGroup) layout).getChildCount(); row++) {
            ViewGroup chipRow = (ViewGroup) ((ViewGroup) layout).getChildAt(row);
            for (int i = 0; i < chipRow.getChildCount(); i++) {
                chips.add((TextView) chipRow.getChildAt(i));
            }
        }
        return chips;
    }

    static List<String> words(View layout) {
        List<String> words = new ArrayList<>();
        for (TextView chip : chips(layout)) {
            words.add(chip.getText().toString());
        }
        return words;
    }

    /**
     * Finishing the top screen and settling brings the search tab back before the next step uses
     * its views.
     */
    static void back(ProgramRun run) {
        run.top().finish();
        run.settle();
    }

    @Test
    public void searchesFromButtonKeyboardAndKeywordsAndKeepsRecentOnes() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            SearchFragment tab = searchTab(run);
            assertEquals(List.of("面膜", "维生素", "咖啡", "围巾"), words(tab.recommendLayout));
            assertEquals(View.VISIBLE, tab.noRecentLayout.getVisibility());
            Activity result = search(run, tab, "围巾");
            assertTrue(String.valueOf(result), result instanceof SearchResultActivity);
            assertEquals("围巾", result.getIntent().getStringExtra(SearchResultActivity.KEYWORD_EXTRA));
            back(run);
            // The first recommended chip is 面膜, so tapping it should start a search for that word.
            chips(tab.recommendLayout).get(0).performClick();
            assertEquals("面膜", run.settle().getIntent().getStringExtra(SearchResultActivity.KEYWORD_EXTRA));
            back(run);
            tab.searchEdit.setText("咖啡");
            // IME_ACTION_SEARCH is what the keyboard's search key sends, so this exercises the
            // editor-action path instead of the button.
            tab.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("咖啡", run.settle().getIntent().getStringExtra(SearchResultActivity.KEYWORD_EXTRA));
            back(run);
            // recent words, newest first
            assertEquals(List.of("咖啡", "面膜", "围巾"), words(tab.recentLayout));
            // the x empties the box; delete all empties the recent words, also when the tab comes back
            run.click(R.id.x_bt);
            assertEquals("", tab.searchEdit.getText().toString());
            // INVISIBLE rather than GONE: the clear button keeps its space while the box is empty.
            assertEquals(View.INVISIBLE, tab.clearButton.getVisibility());
            run.click(R.id.del_recent);
            assertEquals(View.VISIBLE, tab.noRecentLayout.getVisibility());
            // Leaving for the first tab and coming back re-shows the search tab, so the empty
            // recent list must survive the fragment being shown again.
            run.click(R.id.bottom_menu_layout_cell1);
            run.click(R.id.bottom_menu_layout_cell2);
            assertEquals(List.of(), words(tab.recentLayout));
            assertEquals(View.VISIBLE, tab.noRecentLayout.getVisibility());
        }
    }
}
