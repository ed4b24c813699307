/*
 * Click listener for the third button that passes each click on to the activity's onClick; the
 * debouncing base class drops clicks arriving before the main thread re-enables clicks.
 */
package global.wemakeprice.com.ui.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateActivity_ViewBinding$3 extends DebouncingOnClickListener {
    final UpdateActivity_ViewBinding binding;
    final UpdateActivity activity;

    UpdateActivity_ViewBinding$3(UpdateActivity_ViewBinding binding, UpdateActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
