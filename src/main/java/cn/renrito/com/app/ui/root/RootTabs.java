package cn.renrito.com.app.ui.root;

/**
 * The four bottom-menu tabs in cell order. A tab index is the constant minus one. The v2
 * MenuListEnum lists the same tabs with CATEGORY after MAIN, so its ordinals are not these indexes.
 */
public final class RootTabs {
    public static final int HOME = 1;
    public static final int SEARCH = 2;
    public static final int CART = 3;
    public static final int MY_PAGE = 4;

    public static int[] cellOrder() {
        return new int[] {HOME, SEARCH, CART, MY_PAGE};
    }
}
