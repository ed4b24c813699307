/*
 * Hands out the root screen's four tab fragments, creating each lazily on its first request and
 * returning that same instance afterwards. Positions are the RootTabs constants minus one. Any
 * other position falls back to the home fragment. One provider is shared through getInstance.
 */
package cn.renrito.com.app.ui.home;

import android.support.v4.app.Fragment;

import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.root.RootTabs;
import cn.renrito.com.app.ui.tab_cart.CartFragment;
import cn.renrito.com.app.ui.tab_myPage.MyPageFragment;
import cn.renrito.com.app.ui.tab_search.SearchFragment;

public final class TabFragmentProvider {
    private static TabFragmentProvider instance = new TabFragmentProvider();
    private HomeFragment homeFragment;
    private SearchFragment searchFragment;
    private CartFragment cartFragment;
    private MyPageFragment myPageFragment;

    private TabFragmentProvider() {

    }

    public static TabFragmentProvider getInstance() {
        return instance != null ? instance : new TabFragmentProvider();
    }

    /**
     * For example, with position RootTabs.CART - 1, the first call creates a CartFragment and
     * stores it, and later calls return the stored one.
     */
    public Fragment getFragment(int position) {
        BaseFragment fragment;
        if (RootTabs.HOME - 1 == position) {
            if (homeFragment == null) {
                fragment = new HomeFragment();
                homeFragment = (HomeFragment) fragment;
            }
            fragment = homeFragment;
        } else if (RootTabs.SEARCH - 1 == position) {
            if (searchFragment == null) {
                fragment = new SearchFragment();
                searchFragment = (SearchFragment) fragment;
            }
            fragment = searchFragment;
        } else if (RootTabs.CART - 1 == position) {
            if (cartFragment == null) {
                fragment = new CartFragment();
                cartFragment = (CartFragment) fragment;
            }
            fragment = cartFragment;
        } else if (RootTabs.MY_PAGE - 1 == position) {
            if (myPageFragment == null) {
                fragment = new MyPageFragment();
                myPageFragment = (MyPageFragment) fragment;
            }
            fragment = myPageFragment;
        } else {
            if (homeFragment == null) {
                fragment = new HomeFragment();
                homeFragment = (HomeFragment) fragment;
            }
            fragment = homeFragment;
        }

        return fragment;
    }


}
