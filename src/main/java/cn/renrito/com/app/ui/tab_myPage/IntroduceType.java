/*
 * Row kinds of IntroduceAdapter; each decides a row's layout and tap action.
 */
package cn.renrito.com.app.ui.tab_myPage;

enum IntroduceType {
	QRCODE, POLICY, PRIVATE, WMP, WMP_APP, WEIBO, WEIXIN
}
