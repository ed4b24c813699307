/*
 * Copies the weixin_id string resource to the clipboard when the weixin row of IntroduceAdapter is
 * tapped, and logs a copy_wechat_id event to BaiduStat with the value NA.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.util2.ClipboardUtil;

final class WeixinCopyClickListener implements View.OnClickListener {

	final IntroduceAdapter adapter;

	WeixinCopyClickListener(final IntroduceAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		ClipboardUtil.copyText(this.adapter.activity,
				this.adapter.activity.getString(R.string.weixin_id));
		BaiduStat.logEvent(this.adapter.activity, "copy_wechat_id", "NA");
	}
}
