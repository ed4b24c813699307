package cn.renrito.com.app.ui.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// 更新（打开应用市场页面）
final class UpdateLaterListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateLaterListener(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Opens the store page without finishing, so a forced prompt is still showing on return.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=cn.renrito.com.app"));
        activity.startActivity(intent);
    }
}
