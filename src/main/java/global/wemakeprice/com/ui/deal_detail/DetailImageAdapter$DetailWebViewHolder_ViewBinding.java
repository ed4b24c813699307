/*
 * Assigns DetailWebViewHolder's webView from the R.id.webview view of the inflated row when
 * constructed, and clears it on unbind. The lookup fails if the id is absent or the view is not a
 * CustomWebView2.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CustomWebView2;

public class DetailImageAdapter$DetailWebViewHolder_ViewBinding implements Unbinder {
    private DetailImageAdapter.DetailWebViewHolder target;

    public DetailImageAdapter$DetailWebViewHolder_ViewBinding(DetailImageAdapter.DetailWebViewHolder target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView2.class);
    }

    @Override
    public void unbind() {
        DetailImageAdapter.DetailWebViewHolder target = this.target;
        // A second unbind finds target already nulled by the line below and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
