/*
 * Hosts the cart as a standalone screen. On each resume it checks what fragment occupies
 * R.id.fragment_layout, and unless that is a CartFragment it adds the CART_ALONE fragment from
 * FragmentTabs through a new transaction. Because the check runs first, resuming again does not
 * add a second cart.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.os.Bundle;
import android.support.v4.b.an;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseFragment;
import global.wemakeprice.com.ui.root.FragmentTabs;
import global.wemakeprice.com.ui.root.RootTab;

public class CartActivity extends BaseActivity {
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_cart;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		BaseFragment fragment = (BaseFragment) d().a(R.id.fragment_layout);
		if (!(fragment instanceof CartFragment)) {
			an transaction = d().a();
			transaction.a(FragmentTabs.getInstance().getFragment(RootTab.CART_ALONE.ordinal()));
			transaction.a();
		}
	}
}
