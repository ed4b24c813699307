package cn.renrito.com.app.api;

import com.a.a.p;
import com.a.a.t;

final class RequestLogFilter implements t {
	final NetworkManager owner;

	RequestLogFilter(NetworkManager networkManager) {
		owner = networkManager;
	}

	/**
	 * Always returns true, so every request passed in is accepted.
	 */
	@Override
	public final boolean a(p request) {
		new StringBuilder("request running: ").append(request.n.toString());
		return true;
	}
}
