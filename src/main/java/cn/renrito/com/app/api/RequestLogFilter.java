/*
 * Request filter passed to the queue's cancelAll; apply returns true for every request, so each
 * queued request is cancelled.
 */
package cn.renrito.com.app.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

final class RequestLogFilter implements RequestQueue.RequestFilter {
	final NetworkManager owner;

	RequestLogFilter(NetworkManager networkManager) {
		owner = networkManager;
	}

	@Override
	public final boolean apply(Request<?> request) {
		new StringBuilder("request running: ").append(request.getTag().toString());
		return true;
	}
}
