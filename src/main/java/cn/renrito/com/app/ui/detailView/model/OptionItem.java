package cn.renrito.com.app.ui.detailView.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so any field or children entry must stay serializable. All strings and the list
 * start non-null.
 * From the option JSON: title = typeId, subtitle = title, label = priceUsd, value = priceCny,
 * count = qty, code = imgUrl, children = options; selected is true for a group that has
 * sub-options and false for a leaf.
 */
public class OptionItem implements Serializable
{
    public boolean selected;
    public String title;
    public String subtitle;
    public ArrayList<OptionItem> children;
    public String label;
    public String code;
    public String value;
    public int count;

    public OptionItem()
    {
        selected = false;
        title = "";
        subtitle = "";
        children = new ArrayList<OptionItem>();
        label = "";
        code = "";
        value = "";
        count = 0;
    }
}
