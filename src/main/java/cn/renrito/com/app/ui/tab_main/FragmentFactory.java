/*
 * Creates the fragment for each root menu tab on first request and returns that same instance on
 * later requests, so a tab's fragment outlives switches between tabs. getMenuFragment compares the
 * position with the MenuListEnum ordinals in order, and any position that matches none of them
 * falls back to the main fragment.
 */
package cn.renrito.com.app.ui.tab_main;

import android.support.v4.app.Fragment;

import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.root.MenuListEnum;
import cn.renrito.com.app.ui.tab_cart.CartFragment;
import cn.renrito.com.app.ui.tab_category.CategoryFragment;
import cn.renrito.com.app.ui.tab_myPage.MyPageFragment;
import cn.renrito.com.app.ui.tab_search.SearchFragment;

public class FragmentFactory {

    /**
     * This field is set when the class initializes and is never reassigned in this class, so
     * getInstance always returns this same object and its cached fragments.
     */
    private static FragmentFactory mMenuFragmentFactory = new FragmentFactory();
    private MainFragment mMainFragment;
    private CategoryFragment mCategoryFragment;
    private SearchFragment mSearchFragment;
    private CartFragment mCartFragment;
    private MyPageFragment mMyPageFragment;

    private FragmentFactory(){}

    public static FragmentFactory getInstance(){
        return mMenuFragmentFactory != null ? mMenuFragmentFactory : new FragmentFactory() ;
    }

    /**
     * Returns the fragment for a tab position and creates it only on the first request for that
     * tab.
     */
    public Fragment getMenuFragment(int position){
        BaseFragment fragment;
        if(MenuListEnum.MAIN.ordinal() == position){
            if(mMainFragment == null){
                mMainFragment = new MainFragment();
            }
            fragment = mMainFragment;
        }else if(MenuListEnum.CATEGORY.ordinal() == position){
            if(mCategoryFragment == null){
                mCategoryFragment = new CategoryFragment();
            }
            fragment = mCategoryFragment;
        }else if(MenuListEnum.SEARCH.ordinal() == position){
            if(mSearchFragment == null){
                mSearchFragment = new SearchFragment();
            }
            fragment = mSearchFragment;
        }else if(MenuListEnum.CART.ordinal() == position){
            if(mCartFragment == null){
                mCartFragment = new CartFragment();
            }
            fragment = mCartFragment;
        }else if(MenuListEnum.MYPAGE.ordinal() == position){
            if(mMyPageFragment == null){
                mMyPageFragment = new MyPageFragment();
            }
            fragment = mMyPageFragment;
        }else{
            if(mMainFragment == null){
                mMainFragment = new MainFragment();
            }
            fragment = mMainFragment;
        }
        return fragment;
    }
}
