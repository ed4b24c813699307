/*
 * Jumps the zoom screen's image list back to its first row when tapped, by finding the zoom_layout
 * view as a ListView and selecting position 0.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;
import android.widget.ListView;

import cn.renrito.com.app.R;

final class ZoomScrollTopListener implements android.view.View.OnClickListener
{
    ZoomScrollTopListener(DetailZoomActivity zoomactivity)
    {
        super();
        activity = zoomactivity;
    }

    public final void onClick(View view)
    {
        ((ListView)activity.findViewById(R.id.zoom_layout)).setSelection(0);
    }

    private final DetailZoomActivity activity;
}
