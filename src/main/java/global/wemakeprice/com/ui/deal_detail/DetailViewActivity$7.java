/*
 * Click handler for each tag label built by createTagView. An empty label text shows a
 * search-input prompt. Otherwise every '#' is stripped from the text, the result is passed through
 * com.c.a.d.a, and that value both opens SearchResultActivity as the keyword and is added to
 * searchHistory.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.ui.tab_search.SearchResultActivity;

final class DetailViewActivity$7 implements View.OnClickListener {
  final DetailViewActivity activity;

  DetailViewActivity$7(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String t = ((TextView) v).getText().toString();

    if(t.length() == 0) {
      ToastHelper.showToast(activity, activity.getString(R.string.search_input));
    } else {
      //Go to search result.
      Intent intent = new Intent(activity, SearchResultActivity.class);
      // createTagView prefixes each label with '#', so the keyword is taken without it.
      intent.putExtra(SearchResultActivity.keywordExtraKey, com.c.a.d.a(t.replaceAll("#", "")));
      activity.startActivity(intent);
      activity.searchHistory.add(com.c.a.d.a(t.replaceAll("#", "")));
    }
  }
}
