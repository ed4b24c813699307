/*
 * Zooms the option screen's thumbnail into a larger view when it is tapped.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class OptionImageClickListener implements android.view.View.OnClickListener
{
    OptionImageClickListener(OptionActivity optionactivity)
    {
        super();
        activity = optionactivity;
    }

    public final void onClick(View view)
    {
        // A null drawable means no image is loaded yet, so the tap is ignored.
        if(activity.thumbNail.getDrawable() != null)
        {
            activity.zoomImageFromThumb(activity.thumbNail);
        }
    }

    private final OptionActivity activity;
}
