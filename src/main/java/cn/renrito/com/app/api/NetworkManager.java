package cn.renrito.com.app.api;

import android.app.Application;

import com.a.a.a.k;
import com.a.a.p;
import com.a.a.s;
import com.a.a.t;

import java.io.File;
import java.util.Set;

/**
 * 网络单例类
 */
public final class NetworkManager {

	/**
	 * Must be assigned before addRequest is called. createRequestQueue returns a new queue but
	 * does not store it here.
	 */
	public static s requestQueue;

	/**
	 * 单例
	 */
	private static NetworkManager instance = new NetworkManager();

	/**
	 * NetworkManager构造器
	 */
	private NetworkManager() {
	}

	/**
	 * 获取NetworkManager实例
	 */
	public synchronized static NetworkManager getInstance() {
		return instance;
	}

	/**
	 * 创建request队列
	 */
	public static s createRequestQueue(Application application) {

		File cacheDir = application.getCacheDir();
		if (cacheDir == null) {
			cacheDir = application.getCacheDir();
		}
		// The mkdirs result is ignored, so an already existing directory is fine.
		File volleyCacheDir = new File(cacheDir, ".WMP_CN");
		volleyCacheDir.mkdirs();

		// 初始化网络与磁盘缓存
		k pool = new k();
		com.a.a.a.a network = new com.a.a.a.a(pool);
		// 50 * 1024 * 1024 = 52,428,800 bytes.
		com.a.a.a.d cache = new com.a.a.a.d(volleyCacheDir, 50 * 1024 * 1024);
		s mRequestQueue;
		mRequestQueue = new s(cache, network, (byte) 0);
		mRequestQueue.a();

		return mRequestQueue;
	}

	private synchronized s getQueue() {
		return requestQueue;
	}

	public synchronized void addRequest(p request, String tag) {
		// Set the volley request tag to your tag. This tag is the very basic
		// tag given to the request
		// Later this tag can be used to cancel the request.
		request.n = tag;
		getQueue().a(request);
	}

	public synchronized void cancelAll() {

		if (requestQueue != null) {
			s queue = requestQueue;

			t tFilter = new RequestLogFilter(this);
			// Holding the monitor of queue.b keeps other code that locks the same set from
			// changing it during the loop.
			synchronized (queue.b) {
				for (final p request : (Set<p>) queue.b) {
					tFilter.a(request);
					request.j = true;
				}
			}
		}
	}
}
