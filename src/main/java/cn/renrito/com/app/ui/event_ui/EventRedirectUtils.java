/*
 * Static checks for a pending event redirect and for a share code in the clipboard text.
 */
package cn.renrito.com.app.ui.event_ui;

import cn.renrito.com.app.util2.ClipboardUtil;
import cn.renrito.com.app.ui.common.BaseActivity;

import java.util.regex.Pattern;

public final class EventRedirectUtils
{

    public static boolean hasPendingRedirect()
    {
        return EventRedirectState.dealId.length() != 0 || EventRedirectState.categoryId.length() != 0;
    }

    public static boolean hasWmCode(BaseActivity baseactivity)
    {
        String text = ClipboardUtil.getClipboardText(baseactivity);
        // Matches a newline, a marker character, text without that marker, the marker again,
        // optional spaces, then #Wmp or #Wmc, digits and a closing #.
        return Pattern.compile("\n\ud83d\udd11[^\ud83d\udd11]+\ud83d\udd11[ ]*#Wm[pc][0-9]+#").matcher(text).find();
    }

    public EventRedirectUtils()
    {
    }
}
