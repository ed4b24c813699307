/*
 * Keeps an AddAddrActivity text field's cursor and clear button in step with whether the field
 * holds text. Each instance watches one EditText. On every change it hides the cursor and the
 * matching clear button when the field is empty, and shows both otherwise.
 */
package cn.renrito.com.app.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

final class AddAddrInputWatcher implements TextWatcher {

	final AddAddrActivity activity;
	private EditText      editText;

	public AddAddrInputWatcher(AddAddrActivity instance, EditText edittext) {

		activity = instance;
		editText = edittext;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

		// Reads the field itself rather than the callback's arguments: typing "a" and then
		// deleting it gives lengths 1 then 0, so the button shows and then hides.
		if (editText.getText().toString().length() == 0) {

			editText.setCursorVisible(false);

			// Finds the clear button by comparing the field with the activity's five fields; a
			// field that matches none has only its cursor changed.
			if (editText.equals(activity.nameField)) {

				activity.nameClearButton.setVisibility(View.GONE);
			} else if (editText.equals(activity.phoneField)) {

				activity.phoneClearButton.setVisibility(View.GONE);
			} else if (editText.equals(activity.emailField)) {

				activity.emailClearButton.setVisibility(View.GONE);
			} else if (editText.equals(activity.zipField)) {

				activity.zipClearButton.setVisibility(View.GONE);
			} else if (editText.equals(activity.detailField)) {

				activity.detailClearButton.setVisibility(View.GONE);
			}
		} else {

			editText.setCursorVisible(true);

			if (editText.equals(activity.nameField)) {

				activity.nameClearButton.setVisibility(View.VISIBLE);
			} else if (editText.equals(activity.phoneField)) {

				activity.phoneClearButton.setVisibility(View.VISIBLE);
			} else if (editText.equals(activity.emailField)) {

				activity.emailClearButton.setVisibility(View.VISIBLE);
			} else if (editText.equals(activity.zipField)) {

				activity.zipClearButton.setVisibility(View.VISIBLE);
			} else if (editText.equals(activity.detailField)) {

				activity.detailClearButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
