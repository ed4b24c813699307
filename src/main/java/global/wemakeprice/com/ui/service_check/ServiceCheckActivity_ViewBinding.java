/*
 * Connects the three view fields of a ServiceCheckActivity to views found by id under a source
 * view. Each lookup is required and typed, so a missing id or a view of the wrong type fails
 * during construction. unbind() sets those fields back to null and drops the target, which allows
 * it to run only once per binding.
 */
package global.wemakeprice.com.ui.service_check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.CustomWebView;

public class ServiceCheckActivity_ViewBinding implements Unbinder {
	private ServiceCheckActivity target;

	public ServiceCheckActivity_ViewBinding(ServiceCheckActivity target, View source) {
		this.target = target;

		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		target.mBackArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'mBackArrow'", ImageView.class);
		target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", CustomWebView.class);
	}

	@Override
	public void unbind() {
		ServiceCheckActivity target = this.target;
		// A second call finds the target already cleared and throws, so clearing cannot run twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mBackArrow = null;
		target.mWebview = null;
	}
}
