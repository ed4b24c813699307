package cn.renrito.com.app.ui.common;

/**
 * Another name of CustomToast: MessageUtil.show(activity, text) is CustomToast.show.
 */
public final class MessageUtil extends CustomToast {
}
