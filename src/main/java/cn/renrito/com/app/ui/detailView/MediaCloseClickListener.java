/*
 * Leaves full-screen media mode when the close control is tapped, by calling the owning activity's
 * exitFullScreen.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class MediaCloseClickListener implements android.view.View.OnClickListener
{
    MediaCloseClickListener(MediaFullScreenActivity mediafullscreenactivity)
    {
        super();
        activity = mediafullscreenactivity;
    }

    public final void onClick(View view)
    {
        activity.exitFullScreen();
    }

    private final MediaFullScreenActivity activity;
}
