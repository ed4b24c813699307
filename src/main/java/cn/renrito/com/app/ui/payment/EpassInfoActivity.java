/*
 * Opens a help page in a web view, together with a header image and a button that each get their
 * own click listener. The progress view is shown before loading starts. The web view client and
 * the chrome client, both built with this activity, receive the page and progress events.
 */
package cn.renrito.com.app.ui.payment;

import android.os.Bundle;
import android.widget.ImageView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV1;
import cn.renrito.com.app.ui.common.CustomWebView;

public class EpassInfoActivity extends BaseActivity {
    ImageView headerImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epass_info);    

        headerImage = (ImageView)findViewById(R.id.image);
        headerImage.setOnClickListener(new PaymentCheckClickListener(this));

        findViewById(R.id.bt).setOnClickListener(new EpassInfoRefreshClickListener(this));

        CustomWebView webView = (CustomWebView)findViewById(R.id.webview);

        progressView = (CommonProgressV1)findViewById(R.id.progress);
        progressView.show(true);
        webView.loadUrl("http://store.example/app_epass_faq");
        webView.setWebViewClient(new EpassInfoWebViewClient(this, (byte) 0));
        webView.setWebChromeClient(new EpassInfoProgressListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Assigned in onCreate and shown before loadUrl is called.
     */
    CommonProgressV1 progressView;
}
