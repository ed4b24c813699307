/*
 * Back-arrow handler for the detail screen. A tap calls the plain finish on XiaoMeiShuoDetail.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.view.View;

final class DetailFinishClickListener implements View.OnClickListener {

    final XiaoMeiShuoDetail activity;

    DetailFinishClickListener(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
