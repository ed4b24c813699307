/*
 * Feeds a product detail ListView from one mixed list: item 0 is a BriefData for the price cell,
 * item 4 is HTML for the web cell, and items 5 onward are image URL strings. Positions 1 to 3 map
 * to fixed option, delivery-image and tab cells that read no list item. getView dispatches on
 * getItemViewType, and each cell builder reuses convertView when one is given. setOptionInfo and
 * setDetailMode change shared state and then notify so that visible rows rebind. With detail mode
 * off, the images are blanked and the web view wraps its content; with it on, the images reload
 * and the web view is one pixel tall.
 */
package cn.renrito.com.app.ui.detailView;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.detailView.dataStruct.BriefData;
import cn.renrito.com.app.ui.detailView.dataStruct.DetailViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class DetailListViewApapter extends BaseAdapter
{
	private BaseActivity mActivity;
	/**
	 * The constructor keeps the caller's list rather than a copy, so later changes to it appear
	 * after notifyDataSetChanged.
	 */
	private ArrayList<Object> mDetailViewDataList = new ArrayList<Object>();
	private String mOptionInfoStr = "";
    private boolean mDetailMode = true;

	public DetailListViewApapter(BaseActivity act, ArrayList<Object> data)
	{
		super();

		mActivity = act;
		mDetailViewDataList = data;
		notifyDataSetChanged();
	}

	public void setOptionInfo(String optionInfo)
	{
        mOptionInfoStr = optionInfo;
		notifyDataSetChanged();
	}

    public void setDetailMode(boolean detailMode)
    {
        mDetailMode = detailMode;
        notifyDataSetChanged();
    }

	@Override
	public int getCount()
	{
		return mDetailViewDataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mDetailViewDataList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Positions 0 to 4 each have their own view type, so a recycled convertView always comes
		// from the same position; 5 onward share the detail image cell, whose holder keeps its URL.
		return Math.min(position, 5);
	}

	@Override
	public int getViewTypeCount()
	{
		// ListView reads the type count only when the adapter is attached, so it is fixed: the
		// five cells and the detail image cell.
		return 6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View retval = null;
		// Example: position 7 gives type 5, so it becomes a detail image cell showing item 7's
		// URL.
		switch(getItemViewType(position)) {
			case 0:
				retval = setBriefCell(convertView, parent);
				break;
			case 1:
				retval = setOptionCell(convertView, parent);
				break;
			case 2:
				retval = setDeriveryImageCell(convertView, parent);
				break;
			case 3:
				retval = setTabCell(convertView, parent);
				break;
			case 4:
				retval = setWebView(convertView, parent);
				break;
			default:
				retval = setDetailCell(convertView, parent, position);
				break;
		}

		return retval;
	}

    private View setDetailCell(View convertView, ViewGroup parent, int position) {
        DetailViewHolder holder = null;

        if(convertView == null) {
            holder   = new DetailViewHolder();
            convertView   = LayoutInflater.from(mActivity).inflate(R.layout.cell_detail_detail_img, parent, false);
            holder.imageView    = (ResizableImageView) convertView.findViewById(R.id.img);
            holder.imageView.setImageDrawable(null);
            convertView.setTag(holder);
        }
        else {
            holder  = (DetailViewHolder)convertView.getTag();
        }


        // 디테일 모드 ...
        if(mDetailMode == false) {
            // Clearing the drawable makes the next bind in detail mode see null and reload the
            // image.
            holder.imageView.setImageDrawable(null);
        }

        // 디테일 모드가 풀렸으므로 다시 채워줌....
        else {
            // 이미지 없거나, url 틀림
            if (holder.imageView.getDrawable() == null || !holder.url.equals(mDetailViewDataList.get(position))) {
                // Reloads only when the view has no drawable (a new cell, or one blanked while
                // detail mode was off) or shows another URL; for a new cell the null check
                // short-circuits, so its url is not read. Glide shows the placeholder while
                // loading and on error, loads a 10% thumbnail first, and caches on disk. The URL
                // is recorded even if the load fails, and the error drawable is then non-null, so
                // the same URL is not retried until detail mode blanks it.
                Glide.with(mActivity)
                        .load((String) mDetailViewDataList.get(position))
                        .error(R.drawable.and_temp_detail)
                        .placeholder(R.drawable.and_temp_detail)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .dontTransform()
                        .into(holder.imageView);

                // 이미지 url을 따로 저장해두고 서로 달라졌을때만 이미지를 바꿔준다
                holder.url = (String) mDetailViewDataList.get(position);
            }
        }

        return convertView;
    }

	private View setWebView(View convertView, ViewGroup parent) {
		WebViewHolder holder = null;

		if (convertView == null) {
			holder   = new WebViewHolder();
			convertView   = LayoutInflater.from(mActivity).inflate(R.layout.cell_webview, parent, false);

			holder.webView = (WebView) convertView.findViewById(R.id.webview);
			// The HTML from item 4 is loaded only when the cell is first inflated, so replacing
			// item 4 later leaves the shown page unchanged; text is drawn at 80% size.
			holder.webView.loadDataWithBaseURL(null, (String)mDetailViewDataList.get(4), "text/html", "UTF-8", null);
			holder.webView.getSettings().setTextZoom(80);
			convertView.setTag(holder);
		} else {
			holder = (WebViewHolder)convertView.getTag();
		}


		// 디테일 모드 ...
		if(mDetailMode == false) {
			// When detail mode is on, the height is one pixel, which keeps the row but hides the
			// page.
			holder.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}else {
			holder.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}

		return convertView;
	}

	private View setBriefCell(View convertView, ViewGroup parent)
	{
		DetailViewBriefViewHolder viewHolder = null;

		if(convertView == null)
		{
			viewHolder = new DetailViewBriefViewHolder();
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_detail_brief, parent, false);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (DetailViewBriefViewHolder)convertView.getTag();
		}

		// The views are looked up again on every bind, even for a recycled holder. Filling them
		// needs at least two list items, and item 0 must be a BriefData or the cast throws.
		viewHolder.subject = (TextView)convertView.findViewById(R.id.brief_subject);
		viewHolder.price_yuan = (TextView)convertView.findViewById(R.id.price_yuan);
		viewHolder.price_dollar = (TextView)convertView.findViewById(R.id.price_dollor);
		viewHolder.price_origin = (TextView)convertView.findViewById(R.id.origin_price);
		viewHolder.price_origin_title = (TextView)convertView.findViewById(R.id.origin_price_subject);
		viewHolder.count = (TextView)convertView.findViewById(R.id.count);
		viewHolder.countLayout = (LinearLayout) convertView.findViewById(R.id.count_layout);

//      모든 데이터가 채워졌을 때만 동작을 시켜야 한다.....
		if(mDetailViewDataList.size() >= 2)
		{
			BriefData data = (BriefData)mDetailViewDataList.get(0);

			viewHolder.subject.setText(data.getTitle());

			// "-1.00" marks no special price. Example: special "-1.00" and price "99.00" show
			// ￥99.00.
			if(data.getSpecialPriceCny().equals("-1.00")) {
				viewHolder.price_yuan.setText("￥"+data.getPriceCny());
			}else {
				viewHolder.price_yuan.setText("￥"+data.getSpecialPriceCny());
			}

			// Only the USD special price decides whether the struck-through original yuan price
			// and its title show.
			if(data.getSpecialPriceUsd().equals("-1.00")) {
				viewHolder.price_dollar.setText("$"+data.getPriceUsd());

				// 원래 가격과 -원 을 감춘다
				viewHolder.price_origin.setVisibility(View.GONE);
				viewHolder.price_origin_title.setVisibility(View.GONE);
			}else {
				viewHolder.price_dollar.setText("$"+data.getSpecialPriceUsd());

				// 원래 가격과 -원 을 보여준다
				viewHolder.price_origin.setVisibility(View.VISIBLE);
				viewHolder.price_origin_title.setVisibility(View.VISIBLE);
			}


			// The strike flag is OR-ed in, so repeated binds keep it set.
			viewHolder.price_origin.setText("￥"+data.getPriceCny());
			viewHolder.price_origin.setPaintFlags(viewHolder.price_origin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 이건 원래가격 with 중간선


			viewHolder.countLayout.setVisibility(View.GONE); // 이건 갯수. 없애버림.
		}

		return convertView;
	}

	/**
	 * A static layout; this cell and the tab cell take no data from the list.
	 */
	private View setDeriveryImageCell(View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_detail_image, parent, false);
		}

		return convertView;
	}

	private View setOptionCell(View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_detail_option, parent, false);
		}

        TextView textView = (TextView)convertView.findViewById(R.id.option_text);
        textView.setText(mOptionInfoStr);
		// Each bind sets a new listener. The click casts the activity to DetailViewActivity, which
		// throws if the adapter was built with another BaseActivity.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((DetailViewActivity)mActivity).openOptionActivity("select_option");

			}
		});


		return convertView;
	}

	private View setTabCell(View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_detail_tab, parent, false);
		}

		return convertView;
	}

	
    private class WebViewHolder {
		public WebView webView;
	}

}
