package cn.renrito.com.app.api;

import android.app.Application;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * 网络单例类
 */
public final class NetworkManager {

	/**
	 * Must be assigned before addRequest is called. createRequestQueue returns a new queue but
	 * does not store it here.
	 */
	public static RequestQueue requestQueue;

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
	public static RequestQueue createRequestQueue(Application application) {

		File cacheDir = application.getCacheDir();
		if (cacheDir == null) {
			cacheDir = application.getCacheDir();
		}
		// The mkdirs result is ignored, so an already existing directory is fine.
		File volleyCacheDir = new File(cacheDir, ".WMP_CN");
		volleyCacheDir.mkdirs();

		// 初始化网络与磁盘缓存
		Network network = new BasicNetwork(new HurlStack());
		// 50 * 1024 * 1024 = 52,428,800 bytes.
		Cache cache = new DiskBasedCache(volleyCacheDir, 50 * 1024 * 1024);
		RequestQueue mRequestQueue;
		mRequestQueue = new RequestQueue(cache, network);
		mRequestQueue.start();

		return mRequestQueue;
	}

	private synchronized RequestQueue getQueue() {
		return requestQueue;
	}

	public synchronized void addRequest(Request<?> request, String tag) {
		// Set the volley request tag to your tag. This tag is the very basic
		// tag given to the request
		// Later this tag can be used to cancel the request.
		request.setTag(tag);
		getQueue().add(request);
	}

	public synchronized void cancelAll() {

		if (requestQueue != null) {
			RequestQueue queue = requestQueue;

			// cancelAll locks the queue's set of current requests, so other code cannot change
			// it during the loop; the filter accepts every request.
			queue.cancelAll(new RequestLogFilter(this));
		}
	}
}
