/*
 * Row holder for the why list: it holds the four views of one cell_why row, which
 * WhyAdapter$WhyHolder_ViewBinding can fill by view id, and keeps the adapter that created it.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

class WhyAdapter$WhyHolder extends BaseViewHolder
{
	@BindView(R.id.why_text)
	TextView whyText;
	
	@BindView(R.id.grade_img)
	ImageView gradeImg;
	
	@BindView(R.id.id)
	TextView id;
	
	@BindView(R.id.why_time)
	TextView whyTime;

	final WhyAdapter adapter;

	WhyAdapter$WhyHolder(WhyAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}
}
