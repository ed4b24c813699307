/*
 * Closes the zoom screen through its own fade-out finish when the close control is tapped, rather
 * than a plain finish.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class ZoomCloseClickListener implements android.view.View.OnClickListener
{
    ZoomCloseClickListener(DetailZoomActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.finishWithFade();
    }

    private final DetailZoomActivity activity;
}
