/*
 * Shows one category's deal list. onCreate builds a RecyclerViewLayout in category mode (listType
 * 0) with the id from the EXTRA_ID extra and adds it to the frame. onResume starts its first page
 * load, and the layout later writes the response title into titleView. The back arrow and the back
 * key both go through closeActivity.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;

public class RecyclerViewActivity extends BaseActivity {
    public static String EXTRA_ID = "id";
    TextView titleView;
    /**
     * Guards onResume so only the first resume loads page 0; later resumes, such as returning from
     * a detail screen, keep the list as it was loaded.
     */
    private boolean firstLoad = true;
    private RecyclerViewLayout layout;

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "category");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "category" page name, so each visible
        // period is counted.
        StatService.onPageStart(this, "category");
        if (firstLoad) {
            firstLoad = false;
            // layout is created in onCreate, which always runs before the first onResume, so it is
            // set by this point.
            layout.requestPage();
        }
    }


    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        findViewById(R.id.back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        layout = new RecyclerViewLayout(0, getBaseActivity());
        layout.setId(getIntent().getStringExtra(EXTRA_ID));
        ((FrameLayout) findViewById(R.id.layout)).addView(layout);

        StatService.onEvent(this, "category", getIntent().getStringExtra(EXTRA_ID));

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_item_list;
    }

    final void closeActivity() {
        // Screens opened with is_event set to true close with a fade; the transition override is
        // applied right after finish().
        if (getIntent().getBooleanExtra("is_event", false)) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            finish();
        }
    }



}
