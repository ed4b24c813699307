package cn.renrito.com.app.ui.detailView.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so any field or children entry must stay serializable. All strings and the list
 * start non-null.
 */
public final class OptionItem implements Serializable
{
    public boolean selected;
    public String title;
    public String subtitle;
    public ArrayList children;
    public String label;
    public String code;
    public String value;
    public int count;

    public OptionItem()
    {
        selected = false;
        title = "";
        subtitle = "";
        children = new ArrayList();
        label = "";
        code = "";
        value = "";
        count = 0;
    }
}
