/*
 * Hosts an ItemListLayout for one category inside a frame, wires the back arrow and loads the list
 * only on the first resume.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.baidu.mobstat.StatService;

/**
 * Item list for one category, whose id comes from the EXTRA_CATEGORY_ID extra.
 */
public class ItemListActivity extends BaseActivity {

    public static String EXTRA_CATEGORY_ID = "id";

    private ItemListLayout content;
    private boolean firstResume = true;

    /**
     * Package-private so ShareClickListener can read the current title text.
     */
    TextView titleView;

    // EFFECTS: set content view, add button logic for back
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_item_list);
        findViewById(R.id.back_arrow).setOnClickListener(new BackClickListener(this));
        titleView = (TextView) findViewById(R.id.title);
        content = new ItemListLayout(0, this);
        // The same extra is also logged to BaiduStat and read again by ShareClickListener.
        content.setId(getIntent().getStringExtra(EXTRA_CATEGORY_ID));

        ((FrameLayout) findViewById(R.id.layout)).addView(content);
        BaiduStat.logEvent(this, "category", getIntent().getStringExtra(EXTRA_CATEGORY_ID));

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "category");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "category");
        // firstResume limits loadData to the first resume, so returning from another screen keeps
        // the loaded list instead of reloading it.
        if (firstResume) {
            firstResume = false;
            content.loadData();
        }
    }
}
