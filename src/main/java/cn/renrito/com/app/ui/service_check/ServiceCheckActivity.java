/*
 * Page that loads a fixed web page into the app's web view, with the back arrow hidden. It
 * publishes whether it is on screen through a static flag that is set in onStart and cleared in
 * onStop. Leaving takes two back presses: the first sets backPressedOnce and posts an
 * ExitResetTask on the base class's scheduler with a 2000 ms delay, and that task clears the flag
 * again.
 */
package cn.renrito.com.app.ui.service_check;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomWebView;
import cn.renrito.com.app.ui.common.ToastUtil;

/**
 *
 * 服务检查页面
 */
public class ServiceCheckActivity extends BaseActivity {

    /**
     * Static, so other classes can read it without an instance; it is true from onStart until
     * onStop.
     */
    public static boolean isForeground = false;

    boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // The flag is still set only if ExitResetTask has not yet run since the first press.
        if (backPressedOnce) {
            finishAnimated(false);
        } else {
            backPressedOnce = true;
            ToastUtil.show(this, getString(R.string.back_pressed_exit));
            // a second back press within 2 seconds exits
            ExitResetTask task = new ExitResetTask(this);
            scheduler.postDelayed(task, 2000L);
        }
    }

    /*
     * lifecycles
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_webview);

        //뒤로 버튼 가리기
        View back = findViewById(R.id.back_arrow);
        back.setVisibility(View.GONE);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.service_check));

        CustomWebView web = (CustomWebView) findViewById(R.id.webview);

        web.loadUrl("http://www.shop.example/app-checkup");

        // The client is installed after loadUrl; from then on, link clicks are handed to
        // ServiceCheckWebViewClient, which loads them in this same view.
        web.setWebViewClient(new ServiceCheckWebViewClient(this));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        isForeground = true;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        isForeground = false;
    }
}
