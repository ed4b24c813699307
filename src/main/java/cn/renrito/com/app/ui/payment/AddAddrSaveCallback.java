package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.ToastUtil;

import org.json.JSONObject;

/**
 * Save success handler: it sets selectedRoad, hides progress, shows the toast and then closes.
 */
final class AddAddrSaveCallback extends UpdateListener {

	final AddAddrActivity activity;

	AddAddrSaveCallback(AddAddrActivity instance) {

		activity = instance;
	}

	@Override
	public final void onResponse(JSONObject response) {

		context = activity;
		super.onResponse(response);

		// selectedRoad takes its value from emailField's text.
		activity.selectedRoad = activity.emailField.getText().toString();

		activity.progress.hide();

		ToastUtil.show(activity, activity.getString(R.string.add_addr_toast3));
		activity.finishAnimated(true);
	}
}
