/*
 * Applies a choice from the address picker dialog at levels 0 to 4 and then opens the next level,
 * so a pick at level 0 chains on through level 4. Levels 0 to 2 build addr1View's text and levels
 * 3 and 4 build addr2View's. Each pick also sets sidoName to the chosen pair's second value.
 */
package cn.renrito.com.app.ui.payment;

import android.content.DialogInterface;

import cn.renrito.com.app.ui.model.TextPair;

final class AddAddrPickerListener implements DialogInterface.OnClickListener {

	final AddAddrActivity activity;
	final int             index;

	AddAddrPickerListener(AddAddrActivity instance, int i) {

		activity = instance;
		index    = i;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		activity.sidoName = ((TextPair) activity.addrList.get(which)).second;

		// Levels 0 and 3 replace the text and the other levels append: picking first values "A" at
		// level 0 and then "B" at level 1 leaves addr1View showing "AB".
		switch (index) {

			case 0 :
				activity.customerCode = ((TextPair) activity.addrList.get(which)).first;
				activity.addr1View.setText(((TextPair) activity.addrList.get(which)).first);

				break;

			case 1 :
				activity.addr1View.setText(activity.addr1View.getText().toString() + ((TextPair) activity.addrList.get(which)).first);

				break;

			case 2 :
				activity.sigunguName = ((TextPair) activity.addrList.get(which)).second;

				activity.addr1View.setText(activity.addr1View.getText().toString() + ((TextPair) activity.addrList.get(which)).first);

				break;

			case 3 :
				activity.addr2View.setText(((TextPair) activity.addrList.get(which)).first);

				break;

			case 4 :
				activity.addr2View.setText(activity.addr2View.getText().toString() + ((TextPair) activity.addrList.get(which)).first);

				break;

			default :
				break;
		}

		// Open the picker for the next address level
		if (index < 4) {

			AddAddrActivity.showAddrPicker(activity, index + 1);
		}
	}
}
