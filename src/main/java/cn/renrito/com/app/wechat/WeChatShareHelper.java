/*
 * Shares plain text to WeChat through its open SDK. register must run first, because it creates
 * the api instance and registers it with appId, and shareText calls api directly. The text is used
 * as both the message body and its description.
 */
package cn.renrito.com.app.wechat;

import cn.renrito.com.app.ui.common.BaseActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信API帮助类
 */
public final class WeChatShareHelper {

	/**
	 * 微信API
	 */
	public IWXAPI api;

	/**
	 * 微信AppId
	 */
	private final String textAppId = "YOUR_WECHAT_APP_ID";

	/**
	 * 微信AppId
	 */
	private final String fallbackAppId = "YOUR_WECHAT_FALLBACK_APP_ID";


	private final String appId = "YOUR_WECHAT_APP_ID";

	/**
	 * 分享文本
	 */
	public final void shareText(int type, String shareText) {

		WXTextObject wxTextObject = new WXTextObject();
		wxTextObject.text = shareText;

		WXMediaMessage wxMediaMessage = new WXMediaMessage();
		wxMediaMessage.mediaObject = wxTextObject;
		wxMediaMessage.description = shareText;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is "text" followed by the current milliseconds, so each request gets a
		// distinct id.
		req.transaction = "text" + System.currentTimeMillis();
		req.message = wxMediaMessage;
		// Type 0 sends to a chat session; any other value posts to the timeline.
		if (type == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}

		api.sendReq(req);
	}

	/**
	 * 注册微信应用
	 */
	public final void register(BaseActivity context) {

		// The true argument turns on the SDK's signature check of the installed WeChat app.
		api = WXAPIFactory.createWXAPI(context, appId, true);

		api.registerApp(appId);
	}
}
