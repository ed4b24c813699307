/*
 * Handles a button of the remove-from-cart dialog: it turns the cart item at index into JSON and
 * asks the fragment's cart service to delete it, reporting to the fragment's refresh or error
 * callback.
 */
package cn.renrito.com.app.ui.common;

import android.content.DialogInterface;

import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.tab_cart.CartFragment;

/**
 * 장바구니 옵션(뺄때) 클릭 리스너
 */
final class CartOptionClickListener implements DialogInterface.OnClickListener{
	final CartFragment cartActivity;
	final int index;
	
	CartOptionClickListener(CartFragment cart, int idx){	
		this.cartActivity = cart;
		this.index = idx;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String carts = JsonHelper.cartItemsJson(index, cartActivity.cartItems);

		// An empty JSON string sends nothing and shows no spinner.
		if (carts.length() != 0) {
			cartActivity.progressView.show();
			// 상품 제거하기		
			cartActivity.cartService.deleteCartItems(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(),
					carts, cartActivity.refreshCallback, cartActivity.errorCallback);
		}
	}
}
