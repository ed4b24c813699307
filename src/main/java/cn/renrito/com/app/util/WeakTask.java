/*
 * Runnable that Poster posts: it first unlinks its node from the Poster's list, then runs the
 * task, and skips either step whose weak reference has been cleared.
 */
package cn.renrito.com.app.util;

import java.lang.ref.WeakReference;

final class WeakTask
  implements Runnable
{
  WeakTask(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef)
  {
    this.taskRef = taskRef;
    this.nodeRef = nodeRef;
  }

  private final WeakReference<Runnable> taskRef;
  private final WeakReference<TaskNode> nodeRef;

  public final void run()
  {
    Runnable task = (Runnable)this.taskRef.get();
    TaskNode node = (TaskNode)this.nodeRef.get();
    if (node != null)
      node.unlink();
    if (task != null)
      task.run();
  }
}
