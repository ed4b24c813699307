/*
 * Drives the event page's web view. When loading finishes, it schedules message 0 five seconds
 * later. It intercepts every URL, so the view never navigates by itself. A URL containing
 * app:btnRedirect cancels that timer, stores a deal or category target in EventRedirectState and
 * sends the activity back to root.
 */
package cn.renrito.com.app.ui.event_ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class EventWebViewClient extends WebViewClient
{

    private EventWebViewClient(EventActivity eventactivity)
    {
        super();
        activity = eventactivity;
    }

    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        activity.handler.sendEmptyMessageDelayed(0, 5000L);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        if(s.contains("app:btnRedirect"))
        {
            EventActivity.htmlData = "";
            activity.handler.removeMessages(0);
            try
            {
                // deal is checked first, so a URL holding both words counts as a deal; the id is
                // what remains once the fixed prefix is removed, e.g.
                // app:btnRedirect?type=deal&id=42 gives 42.
                if(s.contains("deal"))
                {
                    EventRedirectState.dealId = s.replace("app:btnRedirect?type=deal&id=", "");
                    EventRedirectState.targetType = 3;
                } else
                if(s.contains("category"))
                {
                    EventRedirectState.categoryId = s.replace("app:btnRedirect?type=category&id=", "");
                    EventRedirectState.targetType = 3;
                } else
                {
                    EventRedirectState.clearRedirect();
                }
                activity.returnToRoot();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                EventRedirectState.clearRedirect();
                activity.returnToRoot();
            }
        }
        return true;
    }

    EventWebViewClient(EventActivity eventactivity, byte byte0)
    {
        this(eventactivity);
    }

    private final EventActivity activity;
}
