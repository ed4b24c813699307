package cn.renrito.com.app.util;

import android.os.Handler;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class Poster
{
  private Lock lock = new ReentrantLock();

  // sentinel node; posted tasks are linked in right after it
  final TaskNode head = new TaskNode(this.lock, null);

  private final Handler.Callback callback = null;

  private final WeakCallbackHandler handler = new WeakCallbackHandler();

  private WeakTask wrap(Runnable paramRunnable)
  {
    if (paramRunnable == null)
      throw new NullPointerException("Runnable can't be null");
    TaskNode localTaskNode = new TaskNode(this.lock, paramRunnable);
    TaskNode head = this.head;

    head.lock.lock();
    try {
      if (head.next != null)
    	  head.next.prev = localTaskNode;

      localTaskNode.next = head.next;

      head.next = localTaskNode;

      localTaskNode.prev = head;

      return localTaskNode.wrapper;
    } finally {
    	head.lock.unlock();
    }
  }

  public final boolean post(Runnable paramRunnable)
  {
    	WeakTask localWeakTask = wrap(paramRunnable);
	    return this.handler.post(localWeakTask);
  }

  public final boolean postDelayed(Runnable paramRunnable, long paramLong)
  {
	WeakTask localWeakTask = wrap(paramRunnable);
	return this.handler.postDelayed(localWeakTask, paramLong);
  }
}
