/*
 * Click handler for the update screen's close control; it always dismisses the activity, clearing
 * the shared app-visibility flag first only when the update isn't forced.
 */
package cn.renrito.com.app.ui.update;

import android.view.View;

import cn.renrito.com.app.application.WMPCNApplicaion;

// 退出(强制更新)或取消(非强制更新)
final class UpdateCloseListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateCloseListener(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(activity.forceUpdate==false){
            WMPCNApplicaion.appVisible=false;
        }
        activity.dismiss();
    }
}
