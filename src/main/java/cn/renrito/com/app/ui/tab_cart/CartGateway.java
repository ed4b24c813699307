/*
 * Opens the cart: a user whose stored name is empty is sent to login instead. Otherwise the main
 * screen switches to the cart tab, or the detail screen launches the cart screen for a result
 * keyed by FROM_DETAIL.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.content.Intent;

import cn.renrito.com.app.alipay.login.Login;
import cn.renrito.com.app.common.Preference;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.root.MenuListEnum;
import cn.renrito.com.app.ui.root.RootFragmentActivity;

public class CartGateway {

	public static int FROM_MAIN = 0;
	public static int FROM_DETAIL = 11;
	
	public static void goToCart(BaseActivity act, int from) {
		if (Preference.getInstance().getUserName().length() == 0) {
			
			Login.show(act);
			
		} else { 
			
			// The casts require the caller to be the root screen for FROM_MAIN and the detail
			// screen for FROM_DETAIL; any other value does nothing.
			if (from == FROM_MAIN) {
				((RootFragmentActivity)act).moveTab(MenuListEnum.CART.ordinal());
			} else if (from == FROM_DETAIL) {
				DetailViewActivity detailAct = (DetailViewActivity)act; 
				Intent intent = new Intent(detailAct, CartActivity.class);
				detailAct.startActivityForResult(intent, FROM_DETAIL, true);
			}
			
		}
	}
}
