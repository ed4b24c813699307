/*
 * Closes the detail activity when the back control is tapped, with no state saved or checked
 * first.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    BackClickListener(DetailViewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private final DetailViewActivity activity;
}
