/*
 * Connects WebViewActivity to its layout. The constructor looks up the title, web view and
 * progress views, and sends back-arrow clicks through a debounced listener to onClick. unbind
 * clears all of these and throws if it is called again.
 */
package global.wemakeprice.com.ui.custom_views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.CustomWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backArrowView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail at bind time if an id is missing or its view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", CustomWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", CommonProgressV1.class);
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
    backArrowView = view;
    // The debounced listener ignores rapid repeat clicks and then calls the activity's onClick.
    view.setOnClickListener(new WebViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebview = null;
    target.mProgressBar = null;

    // Detaching the listener drops its reference to the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
