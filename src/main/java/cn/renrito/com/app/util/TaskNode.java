/*
 * Node of the Poster's doubly linked task list; it holds its runnable strongly and creates the
 * WeakTask that gets posted.
 */
package cn.renrito.com.app.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

final class TaskNode
{
  TaskNode next;
  TaskNode prev;

  Lock lock;
  final Runnable task;
  final WeakTask wrapper;

  public TaskNode(Lock lock, Runnable task)
  {
    this.task = task;
    this.lock = lock;
    this.wrapper = new WeakTask(new WeakReference<Runnable>(this.task), new WeakReference<TaskNode>(this));
  }

  /**
   * Detaches the node under the shared lock and clears both links, so a second call changes
   * nothing and returns the same wrapper.
   */
  public final WeakTask unlink()
  {
    this.lock.lock();
    try {
        if (this.prev != null)
          this.prev.next = this.next;
        if (this.next != null)
          this.next.prev = this.prev;

        this.prev = null;
        this.next = null;
        return this.wrapper;
    } finally {
        //此处前面有个lock() ===> unlock完事!!
        this.lock.unlock();
    }
  }
}
