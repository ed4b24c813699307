/*
 * Copies the qq_id string resource to the clipboard when the QQ row is tapped, and logs a
 * copy_qq_id event to BaiduStat with the value NA.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.util2.ClipboardUtil;

final class QqCopyClickListener implements View.OnClickListener {
	
	final MyPageAdapter adapter;
	
	QqCopyClickListener(final MyPageAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final View v) {
		String qid = this.adapter.activity.getString(R.string.qq_id);
		ClipboardUtil.copyText(this.adapter.activity, qid);
		BaiduStat.logEvent(this.adapter.activity, "copy_qq_id", "NA");
	}
}
