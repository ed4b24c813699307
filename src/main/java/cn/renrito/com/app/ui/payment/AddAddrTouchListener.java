/*
 * Makes the addr2 row act as a button: pressing or moving highlights it, and lifting opens the
 * address picker at level 3, or shows a toast instead while sidoName is still empty. Each lift
 * also resets the row to white.
 */
package cn.renrito.com.app.ui.payment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ToastUtil;

final class AddAddrTouchListener implements View.OnTouchListener {

	final AddAddrActivity activity;

	AddAddrTouchListener(AddAddrActivity instance) {

		activity = instance;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN :
			case MotionEvent.ACTION_MOVE :
				activity.findViewById(R.id.addr2_layout).setBackgroundResource(R.color.cell_pressed);
				break;

			case MotionEvent.ACTION_UP :
				if (activity.sidoName.length() == 0) {

					ToastUtil.show(activity, activity.getString(R.string.add_addr_toast1));
				} else {

					AddAddrActivity.showAddrPicker(activity, 3);
				}

				activity.findViewById(R.id.addr2_layout).setBackgroundColor(Color.WHITE);
				break;

			default :
				break;
		}

		// Returning true consumes every event, so the later events of the same gesture keep coming
		// here.
		return true;
	}
}
