/*
 * Shows the list of recently viewed items read from a local database. The list is reloaded into
 * the same recentItems object on every resume and handed to the adapter, so returning to the
 * screen picks up changes. When the list is empty, the clear button is hidden and an empty-state
 * layout with a recommendation button is shown instead.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.database.RecentHelper;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class RecentActivity extends BaseActivity
{
  ArrayList<MyPageItem> recentItems = new ArrayList<MyPageItem>();
  private RecentAdapter adapter;
  RecentHelper historyDb;
  private FrameLayout emptyLayout;
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recent);
    // The helper is opened here and closed in onDestroy, so it lives as long as the activity.
    historyDb = new RecentHelper(this);
    findViewById(R.id.back_arrow).setOnClickListener(new RecentRefreshClickListener(this));
    findViewById(R.id.clear_bt).setOnClickListener(new ClearRecentClickListener(this));
    adapter = new RecentAdapter(this);
    ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
    emptyLayout = (FrameLayout)findViewById(R.id.no_recent_layout);
    findViewById(R.id.recommended_bt).setOnClickListener(new RecentEmptyClickListener(this));
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    historyDb.close();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    StatService.onPageEnd(this, "recent");
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Loads into the existing list object, which the adapter also holds after updateViews.
    historyDb.loadRecent(recentItems);
    updateViews(false);
    StatService.onPageStart(this, "recent");
  }

  final void updateViews(boolean animated)
  {
    if (recentItems.size() == 0)
    {
      findViewById(R.id.clear_bt).setVisibility(View.GONE);
      // With animated true, the empty layout fades in from transparent to opaque over 300 ms.
      // setFillAfter keeps it opaque when the animation ends.
      if (animated)
      {
        emptyLayout.setVisibility(View.VISIBLE);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        emptyLayout.startAnimation(alpha);
      } else
      {
        emptyLayout.setVisibility(View.VISIBLE);
      }
    } else
    {
      // When there are items, the clear button is shown again and the empty state is hidden, which
      // undoes an earlier empty pass.
      findViewById(R.id.clear_bt).setVisibility(View.VISIBLE);
      emptyLayout.setVisibility(View.GONE);
    }
    // On SDK level 17 only, the adapter is set on the list again before notifying.
    if (Build.VERSION.SDK_INT == 17) {
      ListView listView = (ListView) findViewById(R.id.listview);
      listView.setAdapter(adapter);
    }
    // The adapter shares this list instead of a copy, so later loads into recentItems are what it
    // displays after the next notify.
    adapter.items = recentItems;
    adapter.notifyDataSetChanged();
  }
}
