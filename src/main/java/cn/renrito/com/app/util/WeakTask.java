package cn.renrito.com.app.util;

import java.lang.ref.WeakReference;

final class WeakTask
  implements Runnable
{
  WeakTask(WeakReference<Runnable> paramWeakReference, WeakReference<TaskNode> paramWeakReference1)
  {
    this.taskRef = paramWeakReference;
    this.nodeRef = paramWeakReference1;
  }

  private final WeakReference<Runnable> taskRef;
  private final WeakReference<TaskNode> nodeRef;

  public final void run()
  {
    Runnable localRunnable = (Runnable)this.taskRef.get();
    TaskNode localTaskNode = (TaskNode)this.nodeRef.get();
    if (localTaskNode != null)
      localTaskNode.unlink();
    if (localRunnable != null)
      localRunnable.run();
  }
}
