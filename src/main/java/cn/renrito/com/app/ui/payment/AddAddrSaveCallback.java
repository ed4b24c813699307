package cn.renrito.com.app.ui.payment;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.UpdateListener;

import org.json.JSONObject;

/**
 * Save success handler: it sets selectedRoad, hides progress and, the contact data now being the
 * customer's, runs the save again, which stores the address, shows the toast and closes.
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

		activity.originalEmail = activity.emailField.getText().toString();
		activity.originalPhone = activity.phoneField.getText().toString();
		activity.onClick(activity.findViewById(R.id.add_bt));
	}
}
