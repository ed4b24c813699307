package cn.renrito.com.app.ui.xiomeishuo;

import android.content.Intent;
import android.view.View;

import cn.renrito.com.app.R;

/**
 * Share button of an article: hands the article's address to the system share chooser.
 */
final class DetailShareClickListener implements View.OnClickListener {

    final XiaoMeiShuoDetail activity;

    DetailShareClickListener(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.currentUrl);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_more)));
    }
}
