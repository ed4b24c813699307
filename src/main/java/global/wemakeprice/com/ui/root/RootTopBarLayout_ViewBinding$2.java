/*
 * Click listener that the binding attaches to the search bar; it hands each click to
 * RootTopBarLayout.onClick.
 */
package global.wemakeprice.com.ui.root;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RootTopBarLayout_ViewBinding$2 extends DebouncingOnClickListener {
    final RootTopBarLayout_ViewBinding binding;
    final RootTopBarLayout target;

    RootTopBarLayout_ViewBinding$2(RootTopBarLayout_ViewBinding that, RootTopBarLayout rootTopBarLayout) {
        super();
        binding = that;
        target = rootTopBarLayout;
    }

    @Override
    public final void doClick(View v) {
        // Reached only through DebouncingOnClickListener's filtering of rapid repeats; onClick
        // picks the search bar branch by view id.
        target.onClick(v);
    }
}
