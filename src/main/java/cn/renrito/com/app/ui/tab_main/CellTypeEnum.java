/*
 * Six main-list cell kinds; count() returns the number of constants, six.
 */
package cn.renrito.com.app.ui.tab_main;

public enum CellTypeEnum {

    DEAL,
    ROLLING,
    PROMOTION,
    NO_RESULT,
    BANNER,
    TITLE;

    public static int count() {
        return CellTypeEnum.values().length;
    }

}
