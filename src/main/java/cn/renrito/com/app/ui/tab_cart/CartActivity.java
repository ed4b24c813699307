package cn.renrito.com.app.ui.tab_cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

/**
 * The stand-alone cart screen (opened from the detail screen by CartNavigator): a CartFragment of its
 * own in the fragment_layout container, apart from the root's cart tab.
 */
public class CartActivity extends BaseActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
		// Runs on every resume. Only when R.id.fragment_layout holds no CartFragment is one put
		// there through a transaction, so repeated resumes do not redo it.
		if (!(fragment instanceof CartFragment)) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_layout, new CartFragment());
			transaction.commit();
		}
	}
}
