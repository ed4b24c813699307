/*
 * Mutable row data made of an icon URL, label, value and link URL, each starting empty.
 */
package cn.renrito.com.app.ui.tab_myPage;

public final class MyPageItem {
    public String iconUrl = "";
    public String label = "";
    public String value = "";
    public String linkUrl = "";
}
