/*
 * Mutable container for one product's detail screen: image and data lists, option data and titles,
 * flags, ids and quantity limits. The getters hand out the live list objects rather than copies,
 * so a caller that adds to a returned list changes this object. The setters replace the stored
 * reference as is. The constructor gives every field a non-null starting value except gallery,
 * which stays null until setGallery is called.
 */
package cn.renrito.com.app.ui.detailView.dataStruct;

import cn.renrito.com.app.ui.common.CustomGallery;

import java.util.ArrayList;

public class DetailData
{
    /**
     * Both baseDataList and dataList hold untyped Object elements, so readers must cast and must
     * know what the filler stored.
     */
    private ArrayList<Object> baseDataList;
    private ArrayList<String> detailImageURLList;
    private ArrayList<Object> dataList;
    private String thumbNailURL;
    /**
     * Left null by the constructor; callers must check or set it before use.
     */
    private CustomGallery gallery;

    private String detailString;
    private boolean hasOption;
    private boolean isNew;
    private boolean isInStock;
    private String optionId;
    private String productId;
    private ArrayList<OptionData> optionDatas;
    private ArrayList<String> optionTitles;
    /**
     * maxSaleQty and stockQty both start at 0 and are plain ints with no range checks.
     */
    private int maxSaleQty;
    private int stockQty;

    /**
     * Lists start empty, strings empty and flags false, so a freshly built instance describes a
     * product with no images, no options and not in stock.
     */
    public DetailData()
    {
        baseDataList = new ArrayList<Object>();
        detailImageURLList = new ArrayList<String>();
        dataList = new ArrayList<Object>();
        thumbNailURL = "";
        detailString = "";
        hasOption = false;
        isNew = false;
        isInStock = false;
        optionId = "";
        productId = "";
        optionDatas = new ArrayList<OptionData>();
        optionTitles = new ArrayList<String>();
        maxSaleQty = 0;
        stockQty = 0;
    }

    public int getStockQty()
    {
        return stockQty;
    }

    public void setStockQty(int stockQty)
    {
        this.stockQty = stockQty;
    }

    public String getOptionId()
    {
        return optionId;
    }

    public void setOptionId(String optionId)
    {
        this.optionId = optionId;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    /**
     * Returns the stored list itself, so edits made through it are seen by every holder of this
     * DetailData.
     */
    public ArrayList<Object> getDataList()
    {
        return dataList;
    }

    /**
     * Stores the argument unchanged; passing null makes a later getDataList return null instead of
     * an empty list.
     */
    public void setDataList(ArrayList<Object> dataList)
    {
        this.dataList = dataList;
    }

    public int getMaxSaleQty()
    {
        return maxSaleQty;
    }

    public void setMaxSaleQty(int maxSaleQty)
    {
        this.maxSaleQty = maxSaleQty;
    }

    public ArrayList<Object> getBaseDataList()
    {
        return baseDataList;
    }

    public void setBaseDataList(ArrayList<Object> baseDataList)
    {
        this.baseDataList = baseDataList;
    }

    public ArrayList<String> getDetailImageURLList()
    {
        return detailImageURLList;
    }

    public void setDetailImageURLList(ArrayList<String> detailImageURLList)
    {
        this.detailImageURLList = detailImageURLList;
    }

    public String getThumbNailURL()
    {
        return thumbNailURL;
    }

    public void setThumbNailURL(String thumbNailURL)
    {
        this.thumbNailURL = thumbNailURL;
    }

    public CustomGallery getGallery()
    {
        return gallery;
    }

    public void setGallery(CustomGallery gallery)
    {
        this.gallery = gallery;
    }

    public String getDetailString()
    {
        return detailString;
    }

    public void setDetailString(String detailString)
    {
        this.detailString = detailString;
    }

    public boolean isHasOption()
    {
        return hasOption;
    }

    public void setHasOption(boolean hasOption)
    {
        this.hasOption = hasOption;
    }

    /**
     * The getter is isNew but the matching setter is setIsNew; the same pairing applies to
     * isInStock.
     */
    public boolean isNew()
    {
        return isNew;
    }

    public void setIsNew(boolean isNew)
    {
        this.isNew = isNew;
    }

    public boolean isInStock()
    {
        return isInStock;
    }

    public void setIsInStock(boolean isInStock)
    {
        this.isInStock = isInStock;
    }

    public ArrayList<OptionData> getOptionDatas()
    {
        return optionDatas;
    }

    /**
     * Replaces the option list wholesale; it does not merge with or clear the previous list.
     */
    public void setOptionDatas(ArrayList<OptionData> optionDatas)
    {
        this.optionDatas = optionDatas;
    }

    public ArrayList<String> getOptionTitles()
    {
        return optionTitles;
    }

    public void setOptionTitles(ArrayList<String> optionTitles)
    {
        this.optionTitles = optionTitles;
    }

}
