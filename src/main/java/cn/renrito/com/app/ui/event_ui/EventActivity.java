/*
 * Shows an event page from the static htmlData string in a web view, then returns to the root
 * screen. The web view client posts message 0 five seconds after the page loads. handleMessage
 * answers it by clearing any redirect and going back. Pressing back clears the html and cancels
 * that pending message first.
 */
package cn.renrito.com.app.ui.event_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomWebView2;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

public class EventActivity extends BaseActivity implements MessageCallback
{
    ActivityHandler handler;
    /**
     * Static, so it must be set before the activity starts; it keeps its value across instances
     * until cleared here or by the web view client.
     */
    public static String htmlData = "";

    public EventActivity()
    {
        handler = new ActivityHandler(this);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        CustomWebView2 webView = (CustomWebView2)findViewById(R.id.webview);
        webView.setWebViewClient(new EventWebViewClient(this, (byte)0));
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    public void onResume()
    {
        super.onResume();
    }

    public final void handleMessage(Message message)
    {
        EventRedirectState.clearRedirect();
        returnToRoot();
    }

    public void onBackPressed()
    {
        htmlData = "";
        handler.removeMessages(0);
        returnToRoot();
    }

    final void returnToRoot()
    {
        Intent intent = new Intent(this, RootFragmentActivity.class);
        startActivityAnimated(intent, true);
        finishAnimated(false);
    }
}
