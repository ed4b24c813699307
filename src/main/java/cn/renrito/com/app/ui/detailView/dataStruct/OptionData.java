package cn.renrito.com.app.ui.detailView.dataStruct;

import java.util.ArrayList;

import cn.renrito.com.app.ui.detailView.model.OptionItem;

/**
 * An option node under its bean name: OptionItem holds the fields, this class adds the setters
 * the JSON parser calls.
 */
public class OptionData extends OptionItem
{
    public void setOptionTypeId(String optionTypeId)
    {
        this.title = optionTypeId;
    }

    public void setTitle(String title)
    {
        this.subtitle = title;
    }

    public void setPriceUsd(String priceUsd)
    {
        this.label = priceUsd;
    }

    public void setPriceCny(String priceCny)
    {
        this.value = priceCny;
    }

    public void setQty(int qty)
    {
        this.count = qty;
    }

    public void setHasSubOption(boolean hasSubOption)
    {
        this.selected = hasSubOption;
    }

    public void setOptions(ArrayList<OptionData> options)
    {
        this.children = new ArrayList<OptionItem>(options);
    }
}
