package cn.renrito.com.app.ui.payment;

import android.view.MotionEvent;
import android.view.View;

import cn.renrito.com.app.R;

/**
 * Touch handler for the first address row. The row is highlighted while pressed or moving. On
 * release it opens the level 0 address picker and turns the row white again.
 */
final class AddrTouchListener implements View.OnTouchListener {
    final AddAddrActivity activity;

    AddrTouchListener(AddAddrActivity a) {
        activity = a;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                activity.findViewById(R.id.addr1_layout).setBackgroundResource(R.color.cell_pressed);
                break;

            case MotionEvent.ACTION_UP:
                AddAddrActivity.showAddrPicker(activity, 0);
                activity.findViewById(R.id.addr1_layout).setBackgroundColor(0xffffffff);
                break;
        }

        // Returning true consumes every event, so the view's own click handling never runs.
        return true;
    }
}
