package global.wemakeprice.com.ui.tab_review;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

import java.util.List;

/**
 * A review's tags: shown as "#tag" pills in a row, and edited as one text ("#a #b") in the tag
 * dialog. A tag holds no '#', comma or space, since the upload joins the tags with commas.
 */
public final class TagHelper {

    public void addTags(BaseActivity activity, List<String> tags, LinearLayout layout) {
        for (String tag : tags) {
            TextView pill = (TextView) LayoutInflater.from(activity).inflate(R.layout.cell_review_tag, layout, false);
            pill.setText("#" + tag);
            layout.addView(pill);
        }
    }

    /** The tags as the dialog's text: "#a #b". */
    public static String toTagString(List<String> tags) {
        StringBuilder text = new StringBuilder();
        for (String tag : tags) {
            text.append(text.length() == 0 ? "#" : " #").append(tag);
        }
        return text.toString();
    }

    /** Fills tags with the tags of the dialog's text, each once, in order, and returns it. */
    public static List<String> parseTags(String text, List<String> tags) {
        tags.clear();
        for (String tag : text.split("[#,\\s]+")) {
            if (tag.length() != 0 && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
