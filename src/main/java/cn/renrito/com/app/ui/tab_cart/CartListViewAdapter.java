/*
 * Shows each cart item as a row with a check mark, thumbnail, title, option, prices, quantity and
 * sold-out cover. The owning fragment drives it: getMode() picks delete (1) or pay (0) check
 * rules, and taps on checks, quantity buttons, row and cover call back into the fragment. setData
 * and setCorrectedIdx replace the items or the highlighted rows and redraw. Each clickable view
 * carries its row position as a tag so the shared listeners can find their item.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.DialogFactory;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.tab_cart.dataStruct.CartDataList;
import cn.renrito.com.app.ui.tab_cart.viewHolder.CartViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class CartListViewAdapter extends BaseAdapter {
	
	private BaseActivity mActivity;
	private CartDataList mDataList = new CartDataList();
	/**
	 * Positions whose quantity text is drawn in the primary color; every other row's quantity is
	 * black.
	 */
	private ArrayList<Integer> mCorrectedIdx = new ArrayList<Integer>();

	private CartFragment mCartFragment;

	
	public CartListViewAdapter(BaseActivity act, CartFragment cf) {
		mActivity = act;
		mCartFragment = cf;
	}

	public void setData(CartDataList data) {
		mDataList = data;
		notifyDataSetChanged();
	}
	
	public void setCorrectedIdx(ArrayList<Integer> data) {
		mCorrectedIdx = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Reports one row per cart item.
		return mDataList.size();
	}

	/**
	 * Returns the position itself, not the cart item, so callers get an Integer.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Each position is its own view type, so a recycled view only ever comes back to the same
	 * position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// One type per item, e.g. 3 items give types 0 to 2; an empty list still reports 1 type.
		return mDataList.size() == 0 ? 1 : mDataList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return setCartDeal(position, convertView, parent);
	}

	private View setCartDeal(final int position, View convertView, ViewGroup parent) {		
		CartViewHolder viewHolder;
		
		// On first inflation the subviews are looked up once and the holder is stored as the row's
		// tag; the click and long-click listeners below read it back from there.
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_cart_deal, parent, false);
			
			viewHolder = new CartViewHolder();
			
			viewHolder.checkLayout = (FrameLayout)convertView.findViewById(R.id.check_layout);
			viewHolder.checkImage = (ImageView)convertView.findViewById(R.id.check_image);
			viewHolder.image = (ImageView)convertView.findViewById(R.id.image);
			viewHolder.titleTv = (TextView)convertView.findViewById(R.id.title_tv);
			viewHolder.optionTitleTv = (TextView)convertView.findViewById(R.id.option_title_tv);
			viewHolder.priceCny = (TextView)convertView.findViewById(R.id.price_cny);
			viewHolder.priceUsd = (TextView)convertView.findViewById(R.id.price_usd);
			viewHolder.count= (TextView)convertView.findViewById(R.id.count);
			viewHolder.plus = (ImageView)convertView.findViewById(R.id.count_plus);
			viewHolder.minus = (ImageView)convertView.findViewById(R.id.count_minus);
			viewHolder.cover = convertView.findViewById(R.id.cover);
			viewHolder.soldOut = (ImageView)convertView.findViewById(R.id.sold_out);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CartViewHolder)convertView.getTag();
		}
		
		// Delete mode: a checked item shows on, an unchecked valid item shows off, and an
		// unchecked invalid (sold-out) item shows on.
		if (mCartFragment.getMode() == 1) { // delete mode
			if (mDataList.get(position).isCheckedForDel()) {
				viewHolder.checkImage.setBackgroundResource(R.drawable.and_check_on);
			} else if (mDataList.get(position).isValid()) {
				viewHolder.checkImage.setBackgroundResource(R.drawable.and_check_off);
			} else {
				viewHolder.checkImage.setBackgroundResource(R.drawable.and_check_on);
			}
		} else if (mCartFragment.getMode() == 0) { // pay mode
			// Pay mode: only an item that is both checked and valid shows on.
			if (mDataList.get(position).isCheckedForPay()) {
				// 선택, 선택불가에 따른 이미지 변경
				if (mDataList.get(position).isValid()) {
					viewHolder.checkImage.setBackgroundResource(R.drawable.and_check_on);
				} else {
					viewHolder.checkImage.setBackgroundResource(R.drawable.and_check_off);
				}
			} else {
				viewHolder.checkImage.setBackgroundResource(R.drawable.and_check_off);
			}
		}
		
		// Listeners read the position from these tags, so they are refreshed on every bind.
		viewHolder.count.setTag(position);
		viewHolder.plus.setTag(position);
		viewHolder.minus.setTag(position);

		viewHolder.checkLayout.setTag(position); // DialogFactory.showCartDeleteDialog(act, cartFragment, position) 에서 사용
		viewHolder.cover.setTag(position);
		
		// listener 연결
		// for check
		viewHolder.checkLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the flag for the current mode, recomputes whether every item is now
				// checked, and lets the fragment update its state.
				int index = (Integer)v.getTag();

				if (mCartFragment.getMode() == 1) {
					if (mDataList.get(index).isCheckedForDel()) {
						mDataList.get(index).setIsCheckedForDel(false);
					} else {
						mDataList.get(index).setIsCheckedForDel(true);
					}

					// Select-all turns on only when every item is checked, e.g. 3 of 3 gives true
					// and 2 of 3 gives false.
					if (getCheckedCountForDel() == mDataList.size()) {
						mCartFragment.setSelectAllStateForDel(true);
					} else {
						mCartFragment.setSelectAllStateForDel(false);
					}
					mCartFragment.checkSelectionForDel();
				} else if (mCartFragment.getMode() == 0) {
					if (mDataList.get(index).isCheckedForPay()) {
						mDataList.get(index).setIsCheckedForPay(false);
					} else {
						mDataList.get(index).setIsCheckedForPay(true);
					}
					if (getCheckedCountForPay() == mDataList.size()) {
						mCartFragment.setSelectAllStateForPay(true);
					} else {
						mCartFragment.setSelectAllStateForPay(false);
					}
					mCartFragment.checkSelectionForPay();
					// Pay mode also asks the fragment to recompute the selected total and ids.
					mCartFragment.calSelectedPriceAndDelIds();
				}
				// Redraws so the changed check image appears.
				notifyDataSetChanged();
			}
		});

		// Reloads the thumbnail only when the image is empty or the holder last loaded a different
		// url, which avoids a Glide request on every bind.
		if (viewHolder.image.getDrawable() == null || viewHolder.url.equals(mDataList.get(position).getThumbNail()) == false) {
			Glide.with(mActivity)
					.load(mDataList.get(position).getThumbNail())
					.crossFade()
					.error(R.drawable.and_temp_thumb)
					.placeholder(R.drawable.and_temp_thumb)
					.dontTransform()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(viewHolder.image);
			
			viewHolder.url = mDataList.get(position).getThumbNail();
		}
		
		
		viewHolder.titleTv.setText(mDataList.get(position).getTitle());

		viewHolder.optionTitleTv.setText(mDataList.get(position).getOptionTitle());

		// Prices are shown as given, prefixed with a currency symbol and not formatted.
		viewHolder.priceCny.setText("￥" + mDataList.get(position).getPriceCny());
		viewHolder.priceUsd.setText("$" + mDataList.get(position).getPriceUsd());
		viewHolder.count.setText("" + mDataList.get(position).getQty());
		
		// listener 생성
		convertView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The row's tag is the holder, so the position comes from the check layout's tag
				// set during this bind.
				CartViewHolder holder = (CartViewHolder)v.getTag();
				DialogFactory.showCartDeleteDialog(mActivity, mCartFragment, (Integer)holder.checkLayout.getTag());
				return true;
			}
		});

		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CartViewHolder holder = (CartViewHolder)v.getTag();
				int index = (Integer)holder.checkLayout.getTag();

				// Opens the detail screen for the item's product id, with from set to 1, after
				// calling setInitData(false) on the fragment.
				if (mDataList.size() != index) {
					mCartFragment.setInitData(false);

					Intent intent = new Intent(mActivity, DetailViewActivity.class);
					intent.putExtra("deal_id", mDataList.get(index).getProductId());
					intent.putExtra("from", 1);
					mActivity.startActivity(intent, true); // 상세화면 열기
				}
			}
		});
		
		viewHolder.plus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (Integer)v.getTag();
				// Quantity changes are left to the fragment, which gets the row index.
				mCartFragment.plusCartAction(index);
			}

		});

		viewHolder.minus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (Integer)v.getTag();
				mCartFragment.minusCartAction(index);
			}

		});

		// Reset to black first so a row dropped from mCorrectedIdx loses its highlight; the loop
		// stops at the first match, e.g. [2, 5] at position 5 gives the primary color.
		viewHolder.count.setTextColor(Color.BLACK);
		for (int idx : mCorrectedIdx) {
			if (position == idx) {
				viewHolder.count.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_color));
				break;
			} else {
				viewHolder.count.setTextColor(Color.BLACK);
			}
		}
		
		viewHolder.cover.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the cover of a sold-out item opens its detail screen just as a row tap
				// does.
				int index = (Integer)v.getTag();

				if (mDataList.size() != index) {
					mCartFragment.setInitData(false);

					Intent intent = new Intent(mActivity, DetailViewActivity.class);
					intent.putExtra("deal_id", mDataList.get(index).getProductId());
					intent.putExtra("from", 1);
					mActivity.startActivity(intent, true); // 상세화면 열기
				}
			}
		});

		// 품절 관련 표시
		if (mDataList.get(position).isValid()) { // valid = true
			// Valid items hide both the cover and the sold-out mark; invalid items show both, so
			// the cover takes the taps.
			viewHolder.cover.setVisibility(View.GONE);
			viewHolder.soldOut.setVisibility(View.GONE);
		} else {
			viewHolder.cover.setVisibility(View.VISIBLE);
			viewHolder.soldOut.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Counts items flagged for deletion by scanning the whole list on each tap.
	 */
	private int getCheckedCountForDel() {
		int count = 0;
		for (int i = 0; i < mDataList.size(); i++) {
			if (mDataList.get(i).isCheckedForDel()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Counts items flagged for payment by scanning the whole list on each tap.
	 */
	private int getCheckedCountForPay() {
		int count = 0;
		for (int i = 0; i < mDataList.size(); i++) {
			if (mDataList.get(i).isCheckedForPay()) {
				count++;
			}
		}
		return count;
	}
}
