/*
 * Back-arrow handler for the list screen. A tap calls the plain finish on XiaoMeiShuo.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final XiaoMeiShuo activity;

    FinishClickListener(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
