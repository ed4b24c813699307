/*
 * Posts runnables to a handler bound to the thread that built this Poster, while only this object
 * holds them strongly. wrap links each task into the list after head, and the handler gets only a
 * WeakTask with weak references. If the Poster becomes unreachable, its pending tasks can be
 * collected and then do nothing when their turn comes.
 */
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

  private WeakTask wrap(Runnable runnable)
  {
    if (runnable == null)
      throw new NullPointerException("Runnable can't be null");
    TaskNode node = new TaskNode(this.lock, runnable);
    TaskNode head = this.head;

    // Uses the lock that every node shares, so this splice cannot interleave with TaskNode.unlink
    // on another thread.
    head.lock.lock();
    try {
      if (head.next != null)
    	  head.next.prev = node;

      node.next = head.next;

      head.next = node;

      node.prev = head;

      return node.wrapper;
    } finally {
    	head.lock.unlock();
    }
  }

  public final boolean post(Runnable runnable)
  {
    	WeakTask task = wrap(runnable);
	    return this.handler.post(task);
  }

  public final boolean postDelayed(Runnable runnable, long delayMillis)
  {
	WeakTask task = wrap(runnable);
	return this.handler.postDelayed(task, delayMillis);
  }
}
