/*
 * Checks the order of the search result list under each sort button, and the list shown when
 * nothing matches. The result screen is reached through SearchFragmentTest's searchTab and search
 * helpers. rows reads the list's adapter, so every row is compared, including rows the screen has
 * not drawn.
 */
package cn.renrito.com.app.ui.tab_search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.item_list_layout.ItemListLayout;
import cn.renrito.com.app.ui.model.DealItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /** The result rows: deal ids, with the no-result row as "-". */
    static List<String> rows(Activity results) {
        // The item list is the first child of the R.id.layout container.
        ItemListLayout list = (ItemListLayout) ((android.view.ViewGroup) results.findViewById(R.id.layout)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            Object row = list.adapter.getItem(i);
            // Any row that is not a DealItem, such as the no-result row, is written as "-".
            rows.add(row instanceof DealItem ? ((DealItem) row).id : "-");
        }
        return rows;
    }

    @Test
    public void resultsComeInTheSortAskedAndPriceFlipsOnASecondTap() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // the catalogue's names holding "0": 101, 102, 103, 105, 106, 109, 110
            Activity results = SearchFragmentTest.search(run, SearchFragmentTest.searchTab(run), "0");
            assertEquals("best sellers first", List.of("105", "109", "101", "106", "103", "102", "110"), rows(results));
            run.click(R.id.add_date_layout);
            assertEquals("newest first", List.of("106", "101", "102", "103", "105", "109", "110"), rows(results));
            // The first price tap sorts cheapest first.
            run.click(R.id.price_layout);
            assertEquals("cheapest first", List.of("106", "101", "103", "105", "102", "109", "110"), rows(results));
            // A second tap reverses the cheapest order: 106,101,103,105,102,109,110 becomes
            // 110,109,102,105,103,101,106.
            run.click(R.id.price_layout);
            assertEquals("dearest first", List.of("110", "109", "102", "105", "103", "101", "106"), rows(results));
            // Going back to the sales sort gives the same order as the first search.
            run.click(R.id.sales_count_layout);
            assertEquals(List.of("105", "109", "101", "106", "103", "102", "110"), rows(results));
        }
    }

    @Test
    public void aSearchWithoutMatchShowsTheNoResultRowAboveSuggestions() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Activity results = SearchFragmentTest.search(run, SearchFragmentTest.searchTab(run), "xyz");
            // "xyz" matches nothing, so a single "-" row comes first, followed by six deals. One
            // of them, 108, is not among the "0" matches.
            assertEquals(List.of("-", "108", "105", "109", "101", "106", "103"), rows(results));
            assertEquals(true, ProgramRun.visibleTexts(results).contains(results.getString(R.string.list_no_result)));
        }
    }
}
