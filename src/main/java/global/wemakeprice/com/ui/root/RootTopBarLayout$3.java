/*
 * Delayed task that reveals the search field; applyTopBarState posts it on the activity's handler
 * for the SEARCH tab.
 */
package global.wemakeprice.com.ui.root;

final class RootTopBarLayout$3 implements Runnable {
    final RootTopBarLayout layout;

    RootTopBarLayout$3(RootTopBarLayout that) {
        super();
        layout = that;
    }

    @Override
    public final void run() {
        layout.setSearchEtLayoutVisible(true);
    }
}
