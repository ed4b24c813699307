/*
 * Routes taps on the common My Page rows. The tag on the tapped view is the adapter position,
 * which selects the row's cell type and so the screen to open. History opens purchase history with
 * "sort_type" set to "all", recent and introduction open their own activities, and CS opens an
 * e-mail composer. Types without a case, such as LIKE, fall through the switch and do nothing.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.ui.purchase_history.PurchaseHistoryActivity;

final class MyPageListViewApapter$4 implements View.OnClickListener {
    final MyPageListViewApapter adapter;
    @Override
    public final void onClick(View v) {
        // The tag holds the position stored at bind time, unboxed here to an int. If cellTypes
        // changes without a rebind, the same position can select a different type.
        MyPageCellType type = this.adapter.cellTypes.get((int)v.getTag());
        switch (type) {
            case HISTORY: {
                Intent history = new Intent(adapter.activity, PurchaseHistoryActivity.class);
                history.putExtra("sort_type", "all");
                adapter.activity.startActivity(history);
                return;
            }
            case RECENT: {
                Intent recent = new Intent(adapter.activity, RecentActivity.class);
                adapter.activity.startActivity(recent);
                return;
            }
            case CS: {
                BaseActivity activity = adapter.activity;
                String subject = adapter.activity.getString(R.string.cs_header2);
                String body = adapter.activity.getString(R.string.cs_header);
                // open an e-mail app addressed to customer service
                try {
                    Intent mail = new Intent(Intent.ACTION_SEND);
                    // The rfc822 MIME type asks for apps that handle e-mail messages.
                    mail.setType("message/rfc822");
                    mail.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getResources().getString(R.string.cn_email_addr)});
                    // The subject is wrapped in brackets, so a subject of "Help" becomes "[Help]".
                    mail.putExtra(Intent.EXTRA_SUBJECT, "[" + subject + "]");
                    // An empty body adds no text extra at all.
                    if (body.length() != 0) {
                        mail.putExtra(Intent.EXTRA_TEXT, body);
                    }
                    // When no app can take the intent, startActivity throws, and the catch shows a
                    // toast instead of letting the tap crash the screen.
                    activity.startActivity(mail);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.show(activity, "Cannot find Email App");
                }
                return;
            }
            case INTROCUNTION: {
                Intent intent = new Intent(adapter.activity, IntroduceActivity.class);
                adapter.activity.startActivity(intent);
            }
        }
    }

    MyPageListViewApapter$4(MyPageListViewApapter adapter) {
        super();
        this.adapter = adapter;
    }
}
