/*
 * Lists the root tabs in order; each constant's ordinal is used as its tab index.
 */
package cn.renrito.com.app.ui.root;

public enum MenuListEnum {

	// 0, 1, 2, 3, 4
	MAIN, CATEGORY, SEARCH, CART, MYPAGE;
	
	public static int count() {
		return MenuListEnum.values().length;
	}
}
