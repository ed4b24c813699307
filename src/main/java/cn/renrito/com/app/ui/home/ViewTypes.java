package cn.renrito.com.app.ui.home;

import cn.renrito.com.app.ui.tab_main.CellTypeEnum;

/**
 * The cell types of the item lists (CellTypeEnum) as int constants used one-based: each constant is
 * its CellTypeEnum ordinal plus one, so a constant minus one is a list view type.
 */
public final class ViewTypes {
    public static final int DEAL = CellTypeEnum.DEAL.ordinal() + 1;
    public static final int ROLLING = CellTypeEnum.ROLLING.ordinal() + 1;
    public static final int PROMOTION = CellTypeEnum.PROMOTION.ordinal() + 1;
    public static final int NO_RESULT = CellTypeEnum.NO_RESULT.ordinal() + 1;
    public static final int BANNER = CellTypeEnum.BANNER.ordinal() + 1;
    public static final int TITLE = CellTypeEnum.TITLE.ordinal() + 1;

    public static int[] values() {
        int[] values = new int[count()];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int count() {
        return CellTypeEnum.count();
    }
}
