/*
 * Sends the chance-deal order as a POST whose parameters all sit in the URL. The login type and
 * pid come from AppPrefs, the email from the stored user address, and the quote and cart item ids
 * from the current order in CommonSessionHolder. Responses go to the activity's successListener
 * and errorListener under the tag tag_chance_deal_payment.
 */
package cn.renrito.com.app.ui.payment;

import android.view.View;

import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.CommonSessionHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds and sends the order request once validateOrder passes. Otherwise the click does
 * nothing.
 */
final class ChanceDealOrderClickListener implements View.OnClickListener {

	final ChanceDealPaymentActivity activity;

	ChanceDealOrderClickListener(ChanceDealPaymentActivity instance) {

		activity = instance;
	}

	@Override
	public final void onClick(View v) {

		if (ChanceDealPaymentActivity.validateOrder(activity)) {

			activity.progressView.show();
			// Each valid click stores a new ApiClient on the activity, and that client's baseUrl
			// starts the URL.
			activity.apiClient = new ApiClient();

			String    loginType = AppPrefs.getInstance().getLoginType();
			String    pid = AppPrefs.getInstance().getPid();
			String    address = ChanceDealPaymentActivity.getAddressJson();
			CommonSessionHolder.getInstance();
			String    quoteIds = CommonSessionHolder.getCurrentOrder().id;
			String    email = AppPrefs.getInstance().getUserAddr().email;
			CommonSessionHolder.getInstance();
			String    cartItemIds = CommonSessionHolder.getCurrentOrder().delItemIds;
			UpdateListener successListener = activity.successListener;
			ApiErrorListener    errorListener = activity.errorListener;

			try {

				// loginType and pid are joined with no separator. Only address and email are
				// URL-encoded; quoteId and cartItemIds go in as they are. For example, an email "a
				// b@c" is sent as "a+b%40c".
				String urlString = activity.apiClient.baseUrl + "order/" + loginType + pid + "?address=" + URLEncoder.encode(address, "utf-8");

				urlString += "&quoteId=" + quoteIds;

				// Empty optional values are left out, so an empty cartItemIds leaves only
				// "&quoteId=...".
				if (cartItemIds.length() != 0) {

					urlString += "&cartItemIds=" + cartItemIds;
				}

				if (email.length() != 0) {

					urlString += "&email=" + URLEncoder.encode(email, "utf-8");
				}

				// 1 is the POST request method
				int method = 1;
				String tag = "tag_chance_deal_payment";

				activity.apiClient.request(method, urlString, successListener, errorListener, tag);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
