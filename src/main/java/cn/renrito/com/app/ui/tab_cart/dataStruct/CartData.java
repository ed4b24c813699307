package cn.renrito.com.app.ui.tab_cart.dataStruct;

import java.io.Serializable;

/**
 * One cart row. String fields start as "" and numbers as 0, so a row that is never filled in reads
 * as empty values rather than null.
 */
public class CartData implements Serializable {

    private String itemId = "";
    private String title = "";
    private int maxSaleQty = 0;
    private int stockQty = 0;
    private int qty = 0;
    private String optionTitle = "";
    private int optionQty = 0;
    private String thumbNail = "";
    /**
     * Both prices are stored as text and only passed through here. Nothing in this class parses
     * them or computes with them.
     */
    private String priceUsd = "";
    private String priceCny = "";
    private String productId = "";
    private int optionId = 0;
    private int optionTypeId = 0;

    /**
     * A new row starts selected for payment and not selected for deletion. It also starts as valid
     * until setIsValid(false) is called.
     */
    private boolean isCheckedForDel = false;
    private boolean isCheckedForPay = true;
    private boolean isValid = true;

    public CartData(){

    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * The setter is named setIsValid while the getter is isValid. Callers use both names as
     * written.
     */
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean isCheckedForPay() {
        return isCheckedForPay;
    }

    public void setIsCheckedForPay(boolean isCheckedForPay) {
        this.isCheckedForPay = isCheckedForPay;
    }

    public void setIsCheckedForDel(boolean isCheckedForDel) {
        this.isCheckedForDel = isCheckedForDel;
    }

    public boolean isCheckedForDel() {
        return isCheckedForDel;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxSaleQty() {
        return maxSaleQty;
    }

    public void setMaxSaleQty(int maxSaleQty) {
        this.maxSaleQty = maxSaleQty;
    }

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }

    public int getOptionQty() {
        return optionQty;
    }

    public void setOptionQty(int optionQty) {
        this.optionQty = optionQty;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getPriceUsd() {
        return priceUsd;
    }

    public void setPriceUsd(String priceUsd) {
        this.priceUsd = priceUsd;
    }

    public String getPriceCny() {
        return priceCny;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getOptionTypeId() {
        return optionTypeId;
    }

    public void setOptionTypeId(int optionTypeId) {
        this.optionTypeId = optionTypeId;
    }
}
