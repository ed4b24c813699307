/*
 * Holds a product's brief display fields: title, regular and special prices in two currencies, and
 * ordered quantity, all kept as strings. The getters and setters read and write each field
 * directly, with no parsing or checks.
 */
package cn.renrito.com.app.ui.detailView.dataStruct;

public class BriefData
{
    private String title;
    private String priceUsd;
    private String specialPriceUsd;
    private String priceCny;
    private String specialPriceCny;
    private String orderedQuantity;

    /**
     * Every field starts as an empty string, so a getter returns null only after its setter was
     * given null.
     */
    public BriefData()
    {
        title = "";
        priceUsd = "";
        specialPriceUsd = "";
        priceCny = "";
        specialPriceCny = "";
        orderedQuantity = "";
    }


    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPriceUsd()
    {
        return priceUsd;
    }

    public void setPriceUsd(String priceUsd)
    {
        this.priceUsd = priceUsd;
    }

    public String getSpecialPriceUsd()
    {
        return specialPriceUsd;
    }

    public void setSpecialPriceUsd(String specialPriceUsd)
    {
        this.specialPriceUsd = specialPriceUsd;
    }

    public String getPriceCny()
    {
        return priceCny;
    }

    public void setPriceCny(String priceCny)
    {
        this.priceCny = priceCny;
    }

    public String getOrderedQuantity()
    {
        return orderedQuantity;
    }

    public void setOrderedQuantity(String orderedQuantity)
    {
        this.orderedQuantity = orderedQuantity;
    }

    public String getSpecialPriceCny()
    {
        return specialPriceCny;
    }

    public void setSpecialPriceCny(String specialPriceCny)
    {
        this.specialPriceCny = specialPriceCny;
    }

}
