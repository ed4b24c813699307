package cn.renrito.com.app.ui.common;

/**
 * Another name of CustomToast: ToastUtil.show(activity, text) is CustomToast.show.
 */
public final class ToastUtil extends CustomToast {
}
