/*
 * Shows the recently viewed items stored in a local database as a two-column staggered grid, with
 * an empty-state panel when there are none. onCreate opens the database helper and loads its rows
 * into recentItems. updateEmptyState then toggles the clear button and the empty panel and
 * refreshes the grid. The clear button deletes the stored rows and reloads the list. The recommend
 * button switches the root navigator to the main tab and closes this screen. Page start and end
 * are reported to Baidu Mobile Stats under the name "recent".
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.db.RecentDbHelper;
import global.wemakeprice.com.network.model.RecentData;
import global.wemakeprice.com.ui.root.RootNavigator;
import global.wemakeprice.com.ui.root.RootTab;

import java.util.ArrayList;

public class RecentActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.clear_bt)
    ImageView mClearBt;

    @BindView(R.id.no_recent_layout)
    FrameLayout mNoRecentLayout;

    private RecentAdapter adapter;
    /**
     * One list for the activity's whole life: the database helper loads into it, and the grid
     * adapter is built from it.
     */
    ArrayList<RecentData> recentItems = new ArrayList<>();
    RecentDbHelper database;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_recent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper stays open until onDestroy closes it.
        database = new RecentDbHelper(getActivityContext());
        database.loadRecentList(recentItems);//읽기
        updateEmptyState(false); // 객체에 셋
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        database.close();

    }

    @OnClick({R.id.back_arrow, R.id.clear_bt, R.id.recommended_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
                finish();
                break;
            case R.id.clear_bt:

                SQLiteDatabase readableDatabase = database.getReadableDatabase();
                // rawQuery defers execution until the cursor is read, so stepping the cursor below
                // is what actually runs the delete.
                Cursor cursor = readableDatabase.rawQuery("DELETE FROM recent",null);
                cursor.moveToFirst(); // 첫번째로 이동
                while(!cursor.isAfterLast()){
                    cursor.moveToNext(); // 다음으로 이동
                }
                cursor.close();
                readableDatabase.close();


                database.loadRecentList(recentItems); //디비 읽기
                // Passing true makes the empty panel fade in over 300 ms if the reload leaves the
                // list empty.
                updateEmptyState(true);
                break;
            case R.id.recommended_bt:

                // The navigator may not exist, so the tab is switched only when it does; the
                // screen closes either way.
                if (RootNavigator.getInstance() != null) {
                    RootNavigator.getInstance().selectTab(RootTab.MAIN.ordinal());
                }
                this.finish();
                break;
        }
    }

    /**
     * An empty list hides the clear button and shows the empty panel. A non-empty list shows the
     * clear button and hides the panel.
     */
    final void updateEmptyState(boolean animation){
        if(recentItems.size() == 0){
            mClearBt.setVisibility(View.GONE);
            if(animation){
                mNoRecentLayout.setVisibility(View.VISIBLE);
                AlphaAnimation aa1 = new AlphaAnimation(0f, 1f);
                aa1.setDuration(300);
                // Fill-after keeps the panel at full opacity once the fade ends.
                aa1.setFillAfter(true);
                mNoRecentLayout.startAnimation(aa1);
            } else {
                mNoRecentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mClearBt.setVisibility(View.VISIBLE);
            mNoRecentLayout.setVisibility(View.GONE);
        }
        // The adapter and layout manager are created only on the first call, which comes from
        // onCreate; later calls only notify the existing adapter.
        if ( this.adapter==null) {
            this.adapter = new RecentAdapter(this, recentItems);
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(
                    2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
            mRecyclerView.setAdapter(this.adapter);
        }
        adapter.notifyDataSetChanged(); //UI 위를 갱신
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the "recent" page visit started in onResume. Both calls use the same name so the
        // start and end are paired.
        StatService.onPageEnd(this, "recent");
    }

    @Override
    public void onResume() {
        super.onResume();

        StatService.onPageStart(this, "recent");
    }
}
