/*
 * Reacts to list scrolling on the detail screen. Each scroll event clears the activity's busy flag
 * through a static helper and refreshes the header fade. It then fades the control bar in or out
 * depending on whether the first visible row has passed the activity's defaultSelection index.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;

final class DetailScrollListener implements android.widget.AbsListView.OnScrollListener
{

    DetailScrollListener(final DetailViewActivity activity)
    {
        this.activity = activity;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if(activity.busy)
        {
            DetailViewActivity.clearBusy(activity);
        }
        activity.updateHeaderFade();
        // The test is strictly greater: with defaultSelection 2, the bar appears once row 3 is
        // first visible and hides again at row 2.
        if(activity.defaultSelection < firstVisibleItem)
        {
            if(activity.controlLayout.getVisibility() == View.GONE)
            {
                AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                animation.setDuration(600L);
                // setFillAfter keeps the final alpha after the 600 ms fade; the visibility checks
                // stop the fade from restarting on every scroll event.
                animation.setFillAfter(true);
                activity.controlLayout.startAnimation(animation);
                activity.controlLayout.setVisibility(View.VISIBLE);
                activity.controlLayout.setEnabled(true);
            }
        } else
        if(activity.controlLayout.getVisibility() == View.VISIBLE)
        {
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(600L);
            animation.setFillAfter(true);
            activity.controlLayout.startAnimation(animation);
            activity.controlLayout.setVisibility(View.GONE);
            activity.controlLayout.setEnabled(false);
            return;
        }
    }

    public final void onScrollStateChanged(AbsListView absListView, int i)
    {
    }

    private final DetailViewActivity activity;
}
