package cn.renrito.com.app.alipay.payment;

/**
 * Registered as window.HtmlViewer. Each finished page passes its HTML to showHTML on this object.
 */
final class HtmlViewerBridge {
	final EpassActivity activity;

	private HtmlViewerBridge(EpassActivity activity) {
		this.activity = activity;
	}

	HtmlViewerBridge(EpassActivity activity, byte b) {
		this(activity);
	}
}
