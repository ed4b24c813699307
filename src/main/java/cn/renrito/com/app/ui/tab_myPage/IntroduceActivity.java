package cn.renrito.com.app.ui.tab_myPage;

import android.os.Bundle;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Screen listing every IntroduceType, with a back arrow that closes it.
 */
public class IntroduceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);

        findViewById(R.id.back_arrow).setOnClickListener(new CloseClickListener(this));

        IntroduceAdapter adapter = new IntroduceAdapter(this);
        adapter.items = new ArrayList<>();
        // Rows follow IntroduceType declaration order, so a new enum value adds a row.
        Collections.addAll(adapter.items, IntroduceType.values());
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume. Both use the name "about", which must stay
        // identical in the two calls.
        StatService.onPageEnd(this, "about");

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "about");
    }
}
