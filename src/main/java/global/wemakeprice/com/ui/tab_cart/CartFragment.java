/*
 * Shows the shopping cart: the item list, an empty-cart view, select-all and totals in two
 * currencies, and a payment button. The first resume, or the first after onViewCreated or a
 * payment tap clears loadRequested, requests the cart list. cartDetailCallback then replaces
 * cartData, rebuilds the adapter and updates the shared cart count. Totals and the payment button
 * are always worked out from items that are both checked and valid. Payment sends those items as
 * JSON to createCart and opens PaymentActivity with the returned id. Methods that read cartData
 * need a successful load first.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import c.am;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseFragment;
import global.wemakeprice.com.basemodule.view.CommonProgressV2;
import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.JsonHandler;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.BaseDataList;
import global.wemakeprice.com.network.model.CreateCartResult;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.ui.custom_views.DialogHelper;
import global.wemakeprice.com.ui.payment.PaymentActivity;
import global.wemakeprice.com.ui.root.RootFragmentActivity;
import global.wemakeprice.com.ui.root.RootTab;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartFragment extends BaseFragment {
	
	// Header
	@BindView(R.id.cart_top_bar) FrameLayout mTopBar;

	// empty cart
	@BindView(R.id.no_cart_layout) RelativeLayout mNoCartLayout;

	// cart list
	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;

	// payment layout
	@BindView(R.id.select_layout_image) ImageView mSelectAllImage;
	/**
	 * Both total labels hold the sum of price times quantity over items that are checked and
	 * valid.
	 */
	@BindView(R.id.cart_total_price_cny) TextView mTotalPriceCny;
	@BindView(R.id.cart_total_price_usd) TextView mTotalPriceUsd;
	@BindView(R.id.cart_payment_tv) TextView mPayTv;
	@BindView(R.id.cart_payment_bt) FrameLayout mPaymentBt;
	
	// Misc
	@BindView(R.id.progress) public CommonProgressV2 mProgress;
	/**
	 * The first successful load sees this view visible, fades it out and checks every valid item,
	 * so that step runs once per view.
	 */
	@BindView(R.id.cover_view) View mCoverView;

	// Data
	public DealData cartData;
	/**
	 * A new adapter is built on each load that returns items.
	 */
	CartListViewAdapter adapter;
	/**
	 * The select-all tap reads this to choose the next state; onResume resets it to true before a
	 * fetch.
	 */
	private boolean allSelected;
	/**
	 * loadRequested stops onResume from fetching again. increaseQty tells updateQtyCallback
	 * whether to add or remove one unit.
	 */
	boolean loadRequested = false, increaseQty = false;
	/**
	 * Must hold the position of the item whose quantity request is in flight, because the success
	 * callback writes to that index.
	 */
	int updateIndex = -1;
	/**
	 * Static, so every instance shares the page name set last by onViewCreated, and both
	 * StatService calls use it.
	 */
	private static String pageName = "";
	
	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_cart;
	}

	// Number of checked items
	public final int countChecked() {
		// Counts checked items even when they are invalid, unlike the totals and payment checks.
		int checkedCount = 0;
		for (int i = 0; i < cartData.getItems().size(); i++)
			if (cartData.getItems().get(i).isChecked())
				checkedCount++;
		return checkedCount;
	}
	
	public final void updateTotals() {
		// Prices are parsed from strings for each item. For example, "10.50" with qty 2 plus "3"
		// with qty 1 gives 24.00 and a count of 2.
		float totalCny = 0, totalUsd = 0;
		int count = 0;
		for (DealData selectedDeal : cartData.getItems()) {
			if (selectedDeal.isChecked() && selectedDeal.isValid()) {
				totalCny += Float.parseFloat(selectedDeal.getPriceCny()) * selectedDeal.getQty();
				float itemUsd = Float.parseFloat(selectedDeal.getPriceUsd());
				totalUsd += itemUsd * selectedDeal.getQty();
				count++;
			}
		}
		mPayTv.setText(String.format(((BaseActivity) b()).getString(R.string.payment), count));
		// Two decimals in the default locale, after the escaped currency sign.
		mTotalPriceCny.setText(String.format(Locale.getDefault(), "\uFFE5%.2f", totalCny));
		mTotalPriceUsd.setText(String.format(Locale.getDefault(), "$%.2f", totalUsd));
	}

	public final void updatePaymentState() {
		// Stops at the first item that is checked and valid; no such item disables payment.
		boolean restore = false;
		for (DealData selected : cartData.getItems()) {
			if (selected.isChecked() && selected.isValid()) {
				restore = true;
				break;
			}
		}
		if (restore) {
			updatePaymentButton(true);
		} else {
			updatePaymentButton(false);
		}
	}
	
	private void updatePaymentButton(boolean available) {
		mPaymentBt.setEnabled(available);
		// When enabled, the button uses the selector drawable; when disabled, it uses a plain
		// color.
		if (available)
			mPaymentBt.setBackgroundResource(R.drawable.cart_bt_selector);
		else
			mPaymentBt.setBackgroundResource(R.color.wmp_like_red);
	}

	public final void confirmDelete() {
		int fewest = countChecked();
		// The delete dialog opens only when at least one item is checked, and it gets this
		// fragment and -1.
		if (fewest != 0) {
			DialogHelper.showDeleteDialog((BaseActivity) b(), this, -1);
		}
	}

	@OnClick({ 2131362004, 2131361901, 2131362139, 2131362138, 2131362131, 2131362014, 2131362136 })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cart_payment_bt: {
			// Clearing loadRequested makes the next resume, such as coming back from payment,
			// fetch the cart again.
			loadRequested = false;
			// Disabling the button blocks repeat taps; both outcomes of cartPaymentCallback enable
			// it again.
			mPaymentBt.setEnabled(false);
			List<DealData> selected = new ArrayList<>();
			for (DealData item : cartData.getItems()) {
				if (item.isChecked() && item.isValid()) {
					selected.add(item);
				}
			}
			String cartJson = JsonHandler.createCartJson(selected);
			
			// Empty JSON shows an internal-error toast and returns before any request is sent.
			if (cartJson.length() == 0) {
				ToastHelper.show((BaseActivity) b(), a(R.string.status_code_internal_error));
				return;
			}
			mProgress.show();
			// The auth value is the token type joined directly to the access token, the same as
			// for every request here.
			ApiWrapper.getInstance().createCart(ApiConfig.getInstance().getTokenType() + ApiConfig.getInstance().getAccessToken(), cartJson, cartPaymentCallback);
			StatService.onEvent((BaseActivity) b(), "purchase", "NA");
			break;
		}

		case R.id.del_bt:
			confirmDelete();
			break;
			
		case R.id.select_layout_image:
			// Flips between checking and unchecking all valid items, then recomputes the button
			// and the totals.
			if (allSelected)
				setAllChecked(false);
			else
				setAllChecked(true);
			updatePaymentState();
			updateTotals();
			break;
			
		case R.id.back_arrow:
			((BaseActivity) b()).finish();
			break;
			
		case R.id.cart_view_recommended_bt:
			// Inside RootFragmentActivity it switches to the MAIN tab; in any other host it
			// finishes with RESULT_OK.
			if ((BaseActivity) b() instanceof RootFragmentActivity) {
				((RootFragmentActivity) b()).selectTab(RootTab.MAIN.ordinal());
			} else {
				((BaseActivity) b()).setResult(BaseActivity.RESULT_OK);
				((BaseActivity) b()).finish();
			}
			break;
		}
	}

	@Override
	public final void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// A recreated view starts with a fresh fetch on its next resume.
		loadRequested = false;
		// The page name and top-bar visibility depend on whether the host from b() is a
		// CartActivity.
		if ((BaseActivity) b() instanceof CartActivity) {
			pageName = "cart";
			mTopBar.setVisibility(View.VISIBLE);
		} else {
			pageName = "cartTab";
			mTopBar.setVisibility(View.GONE);
		}
		mProgress.reset();
	}

	/**
	 * Either result hides progress and enables payment again. On success it opens PaymentActivity
	 * with the response data's id. Failure codes 605, 620 and 607 show alerts; code 607 puts the
	 * maximum weight from the response into the message. Other codes show nothing.
	 */
	private ApiCallBack<BaseData<CreateCartResult>> cartPaymentCallback = new ApiCallBack<>(new RequestListener<BaseData<CreateCartResult>>() {
		@Override
		public void onSuccess(am<BaseData<CreateCartResult>> amResponse) {
			mProgress.hide();
			mPaymentBt.setEnabled(true);
			Intent intent = new Intent((BaseActivity) b(), PaymentActivity.class);
			intent.putExtra(PaymentActivity.orderNumExtraKey, amResponse.b.getData().getId());
			((BaseActivity) b()).startActivity(intent);
		}

		@Override
		public void onFailure(int responseCode, am<BaseData<CreateCartResult>> amResponse) {
			mProgress.hide();
			mPaymentBt.setEnabled(true);
			switch(responseCode) {
				case 605:
					DialogHelper.showAlert(false, (BaseActivity) b(), a(R.string.status_code_605));
					break;
					
				case 620:
					DialogHelper.showAlert(false, (BaseActivity) b(), a(R.string.status_code_620));
					break;
					
				case 607:
					// With no response body there is no weight to show, so a generic error toast
					// appears instead.
					if (amResponse != null) {
						DialogHelper.showAlert(true, (BaseActivity) b(), String.format(((BaseActivity) b()).getString(R.string.status_code_607), amResponse.b.getMaxWeight()));
					} else {
						ToastHelper.show((BaseActivity) b(), ((BaseActivity) b()).getString(R.string.status_code_999));
					}
					break;
			}
		}
	}, (BaseActivity) b());

	public final void setAllChecked(boolean allChecked) {
		// An empty or missing list returns early and leaves allSelected unchanged.
		if (cartData.getItems() == null || cartData.getItems().size() == 0) return;

		for (int i = 0; i < cartData.getItems().size(); i++) {
			DealData item = cartData.getItems().get(i);
			// Only valid items change. With three items where one is invalid and unchecked,
			// setAllChecked(true) leaves countChecked() at 2.
			if (item.isValid()) {
				item.setChecked(allChecked);
				cartData.getItems().set(i, item);
			}
		}
		allSelected = allChecked;
		updateSelectAllImage(allSelected);
		adapter.a.a();
	}
	
	public final void updateSelectAllImage(boolean active) {
		if (active)
			mSelectAllImage.setBackgroundResource(R.drawable.and_check_on);
		else
			mSelectAllImage.setBackgroundResource(R.drawable.and_check_off);
	}

	/**
	 * When the first returned item has result code 600, an alert is shown and the quantity stays
	 * as it is. Otherwise the item at updateIndex changes by one locally, decreases stop at 1, and
	 * the list and totals are refreshed. A failure changes nothing but the progress view.
	 */
	ApiCallBack<BaseDataList<DealData>> updateQtyCallback = new ApiCallBack<>(new RequestListener<BaseDataList<DealData>>() {
		@Override
		public final void onSuccess(am<BaseDataList<DealData>> amResponse) {
			mProgress.hide();
			DealData result = amResponse.b.getData().get(0);
			if (result.getResultCode() == 600) {
				DialogHelper.showAlert(false, (BaseActivity) b(), ((BaseActivity) b()).getString(R.string.status_code_600));
			} else {
				DealData item = cartData.getItems().get(updateIndex);
				if (increaseQty) {
					item.setQty(item.getQty() + 1);
				} else if (item.getQty() > 1) {
					item.setQty(item.getQty() - 1);
				}
				cartData.getItems().set(updateIndex, item);
				adapter.a.a();
				updateTotals();
			}
		}

		@Override
		public final void onFailure(int responseCode, am<BaseDataList<DealData>> error) {
			mProgress.hide();
		}
	}, (BaseActivity) b());
	
	/**
	 * On success it asks for the full cart again through cartDetailCallback, which then hides the
	 * progress view.
	 */
	public ApiCallBack<BaseDataList<DealData>> cartRefreshCallback = new ApiCallBack<>(new RequestListener<BaseDataList<DealData>>() {
		@Override
		public final void onSuccess(am<BaseDataList<DealData>> amResponse) {
			ApiWrapper.getInstance().getCartList(ApiConfig.getInstance().getTokenType() + ApiConfig.getInstance().getAccessToken(), cartDetailCallback);
		}

		@Override
		public final void onFailure(int responseCode, am<BaseDataList<DealData>> amResponse) {
			mProgress.hide();
		}
	}, (BaseActivity) b());

	ApiCallBack<BaseData<DealData>> cartDetailCallback = new ApiCallBack<>(new RequestListener<BaseData<DealData>>() {
		@Override
		public final void onSuccess(am<BaseData<DealData>> amResponse) {
			mProgress.hide();
			cartData = amResponse.b.getData();
			// The count comes from the server total but is forced to 0 when the list comes back
			// null or empty.
			ApiConfig.getInstance().setCartCount(cartData.getItemsCount());

			if (cartData.getItems() == null || cartData.getItems().size() == 0) {
				ApiConfig.getInstance().setCartCount(0);
				mNoCartLayout.setVisibility(View.VISIBLE);
			} else {
				mNoCartLayout.setVisibility(View.GONE);
			    adapter = new CartListViewAdapter(CartFragment.this, cartData.getItems());
			    LinearLayoutManager layoutManager = new LinearLayoutManager((BaseActivity) b(), LinearLayoutManager.VERTICAL, false);
			    layoutManager.d(0);
				mRecyclerView.setLayoutManager(layoutManager);
			    mRecyclerView.setAdapter(adapter);
			    updateTotals();
			}
			if ((BaseActivity) b() instanceof RootFragmentActivity) {
				((RootFragmentActivity) b()).mBotLayout.refresh();
			}
			// The select-all icon is always set to on here, whatever the items' checked state.
			updateSelectAllImage(true);
			
			if (mCoverView.getVisibility() == View.VISIBLE) {
				// The fade is posted 100 ms later, while setAllChecked(true) below runs at once.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
						fadeOut.setDuration(300);
						fadeOut.setFillAfter(true);
						mCoverView.startAnimation(fadeOut);
						mCoverView.setVisibility(View.GONE);
					}
				}, 100);
				setAllChecked(true);
			}
		}

		@Override
		public final void onFailure(int responseCode, am<BaseData<DealData>> amResponse) {
			mProgress.hide();
			// Codes 620 and 604 show alerts. Every failure shows the empty layout, sets the cart
			// count to 0 and refreshes the bottom bar in RootFragmentActivity.
			if (responseCode == 620) {
				DialogHelper.showAlert(true, (BaseActivity) b(), a(R.string.status_code_620));
			} else if (responseCode == 604) {
				DialogHelper.showAlert(true, (BaseActivity) b(), a(R.string.status_code_604));
			}
			mNoCartLayout.setVisibility(View.VISIBLE);
			ApiConfig.getInstance().setCartCount(0);
			if ((BaseActivity) b() instanceof RootFragmentActivity) {
				((RootFragmentActivity) b()).mBotLayout.refresh();
			}
		}
	}, (BaseActivity) b());

	@Override
	public final void onResume() {
		super.onResume();
		// A page start is recorded on every resume, and onPause ends it under the same name.
		StatService.onPageStart((BaseActivity) b(), pageName);
		// A fetch happens only when none is outstanding since the last reset, so a plain resume
		// keeps the current list.
		if (!loadRequested) {
			allSelected = true;
			loadRequested = true;
			mProgress.show();
			ApiWrapper.getInstance().getCartList(ApiConfig.getInstance().getTokenType() + ApiConfig.getInstance().getAccessToken(), cartDetailCallback);
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		StatService.onPageEnd((BaseActivity) b(), pageName);
	}
}
