/*
 * Process-wide redirect target shared by the event screens; the cleared state is empty ids with
 * targetType 4, set both at class load and by clearRedirect.
 */
package cn.renrito.com.app.ui.event_ui;

public final class EventRedirectState
{
    public static String dealId;
    public static String categoryId;
    public static int targetType;

    public static void clearRedirect()
    {
        dealId = "";
        categoryId = "";
        targetType = 4;
    }

    static
    {
        dealId = "";
        categoryId = "";
        targetType = 4;
    }
}
