/*
 * Shows a fixed list with one row per IntroItem constant, and finishes the screen when the back
 * arrow is tapped.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

public class IntroduceActivity extends BaseActivity {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        IntroduceListAdapter adapter = new IntroduceListAdapter(this);
        // The adapter's list is created here and filled with every IntroItem constant in
        // declaration order.
        adapter.items = new ArrayList<>();
        Collections.addAll(adapter.items, IntroItem.values());
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "about");

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume starts the "about" analytics page and onPause ends it, so each visible stretch
        // of the screen is counted once.
        StatService.onPageStart(this, "about");
    }
}
