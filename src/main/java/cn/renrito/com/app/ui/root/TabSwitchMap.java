package cn.renrito.com.app.ui.root;

/**
 * Maps each tab value to the case number used when updating the bottom menu selection.
 */
final class TabSwitchMap {
    /**
     * Unset entries stay 0, which updateTabSelection shows as home. A missing constant only leaves
     * its entry unset.
     */
    static final int[] CASES = new int[RootTabs.cellOrder().length];

    static {
        try {
            CASES[RootTabs.HOME - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[RootTabs.SEARCH - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[RootTabs.CART - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[RootTabs.MY_PAGE - 1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
