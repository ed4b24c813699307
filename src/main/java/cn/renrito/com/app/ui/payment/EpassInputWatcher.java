/*
 * Shows the coupon clear image and the cursor while the watched field has text, and hides both
 * when it is empty. It reads the field's own text rather than the callback's arguments, and that
 * text already includes the edit just made.
 */
package cn.renrito.com.app.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

final class EpassInputWatcher implements TextWatcher {

	final EpassPaymentActivity activity;
	private EditText      editText;

	public EpassInputWatcher(EpassPaymentActivity instance, EditText edittext) {

		activity = instance;
		editText = edittext;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

		if (editText.getText().toString().length() == 0) {

			editText.setCursorVisible(false);

			activity.couponClearImage.setVisibility(View.GONE);
		} else {

			editText.setCursorVisible(true);

			activity.couponClearImage.setVisibility(View.VISIBLE);
		}
	}
}
