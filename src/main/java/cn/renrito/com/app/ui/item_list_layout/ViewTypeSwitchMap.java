/*
 * Fills, once at class load, the table that ItemListAdapter.getView switches on: each ViewTypes
 * constant minus one indexes its case, from 1 for rolling to 6 for title. A constant that cannot
 * be resolved leaves its entry 0, which falls to the default case.
 */
package cn.renrito.com.app.ui.item_list_layout;

import cn.renrito.com.app.ui.home.ViewTypes;

// Maps each view type's ordinal to its case in ItemListAdapter.getView
final class ViewTypeSwitchMap {
    static final int[] CASES = new int[ViewTypes.values().length];

    static {
        try {
            CASES[ViewTypes.ROLLING - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[ViewTypes.PROMOTION - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[ViewTypes.BANNER - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[ViewTypes.DEAL - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[ViewTypes.NO_RESULT - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[ViewTypes.TITLE - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
