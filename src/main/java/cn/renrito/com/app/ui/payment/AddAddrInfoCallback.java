/*
 * Fills AddAddrActivity's email and phone fields from a successful response's "data" object and
 * keeps the loaded values in originalEmail and originalPhone, then schedules an event check and
 * hides progress.
 */
package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.api.UpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

final class AddAddrInfoCallback extends UpdateListener {

	final AddAddrActivity activity;

	AddAddrInfoCallback(AddAddrActivity instance) {

		activity = instance;
	}

	@Override
	public final void onResponse(JSONObject response) {

		context = activity;
		super.onResponse(response);

		try {

			// A missing "data" object throws JSONException, which is printed; the fields keep
			// their text and the last two steps still run.
			JSONObject data = (JSONObject) response.getJSONObject("data");

			if (data.has("email")) {

				activity.emailField.setText(data.getString("email"));
				activity.originalEmail = data.getString("email");
			}

			if (data.has("telephone")) {

				activity.phoneField.setText(data.getString("telephone"));
				activity.originalPhone = data.getString("telephone");
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		activity.scheduleEventCheck();
		activity.progress.hide();
	}
}
