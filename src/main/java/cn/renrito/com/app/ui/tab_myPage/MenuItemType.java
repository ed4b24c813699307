/*
 * Row kinds shown by MyPageAdapter, each with its own layout or action.
 */
package cn.renrito.com.app.ui.tab_myPage;

enum MenuItemType {
	ACCOUNT_INFO, LOGIN, BUYING_LIST, CS, INTRODUCE_WMP, QQ, DIV, RECENT
}
