/*
 * Click listener attached to the first tier layout. Clicks that the debouncing base lets through
 * are forwarded to OptionActivity.onClick, with that layout passed as the View argument.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OptionActivity_ViewBinding$4 extends DebouncingOnClickListener {
    final OptionActivity_ViewBinding binding;
    final OptionActivity target;

    OptionActivity_ViewBinding$4(OptionActivity_ViewBinding binding, OptionActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
