/*
 * Runnable posted after the first back press; it clears the activity's flag so that the next press
 * only warns again.
 */
package cn.renrito.com.app.ui.service_check;

final class ExitResetTask implements Runnable
{
	final ServiceCheckActivity activity;

	ExitResetTask(ServiceCheckActivity activity)
    {
        this.activity = activity;
	}

	@Override
	public  final void run()
    {
    	activity.backPressedOnce = false;
	}
}
