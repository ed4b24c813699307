/*
 * Holds one cart line item as serializable public fields with empty-string and zero defaults. Each
 * bean-style getter and setter reads or writes one of those same fields, so both access paths
 * share a single value: for example, setQty(3) makes quantity read 3. A new item starts
 * selectable, marked for payment and not marked for deletion.
 */
package cn.renrito.com.app.ui.tab_cart.dataStruct;

import java.io.Serializable;

public class CartData implements Serializable {

    /**
     * Fields are public because the cart screen reads and writes them directly. The synonyms the
     * callers once used are joined here: productId (dealId), imageUrl (thumbnail), quantity (qty),
     * orderLimit (maxSaleQty, maxQuantity), noOptionLimit (stockQty, dealStock, stockQuantity),
     * optionLimit (optionQty, optionStock, optionStockQuantity), optionTitle (optionName,
     * optionCode), optionTypeId (optionValueId), selectable (isValid, available, selected),
     * editChecked (isCheckedForDel, deleteChecked, checked), normalChecked (isCheckedForPay,
     * payChecked).
     */
    public String itemId = "";
    public String title = "";
    /**
     * The three limit fields below start at 0 and keep that value until a caller assigns them;
     * nothing in this class checks quantity against them.
     */
    public int orderLimit = 0;
    public int noOptionLimit = 0;
    public int quantity = 0;
    public String optionTitle = "";
    public int optionLimit = 0;
    public String imageUrl = "";
    /**
     * Both prices are kept as strings exactly as assigned, with no numeric parsing or currency
     * conversion here.
     */
    public String priceUsd = "";
    public String priceCny = "";
    public String productId = "";
    public int optionId = 0;
    public int optionTypeId = 0;

    /**
     * These three flags are independent, so an item can be marked for deletion and for payment at
     * the same time.
     */
    public boolean editChecked = false;
    public boolean normalChecked = true;
    public boolean selectable = true;

    public CartData(){

    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Reads selectable; the isValid name is only another path to that flag.
     */
    public boolean isValid() {
        return selectable;
    }

    public void setIsValid(boolean isValid) {
        this.selectable = isValid;
    }

    /**
     * Reads normalChecked, which defaults to true, so a new item counts as chosen for payment
     * until it is unchecked.
     */
    public boolean isCheckedForPay() {
        return normalChecked;
    }

    public void setIsCheckedForPay(boolean isCheckedForPay) {
        this.normalChecked = isCheckedForPay;
    }

    /**
     * Writes editChecked, the deletion mark, which defaults to false.
     */
    public void setIsCheckedForDel(boolean isCheckedForDel) {
        this.editChecked = isCheckedForDel;
    }

    public boolean isCheckedForDel() {
        return editChecked;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getMaxSaleQty and setMaxSaleQty act on orderLimit rather than a field of their own.
     */
    public int getMaxSaleQty() {
        return orderLimit;
    }

    public void setMaxSaleQty(int maxSaleQty) {
        this.orderLimit = maxSaleQty;
    }

    /**
     * getStockQty and setStockQty act on noOptionLimit, which is separate from optionLimit reached
     * through getOptionQty.
     */
    public int getStockQty() {
        return noOptionLimit;
    }

    public void setStockQty(int stockQty) {
        this.noOptionLimit = stockQty;
    }

    public int getQty() {
        return quantity;
    }

    public void setQty(int qty) {
        this.quantity = qty;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }

    public int getOptionQty() {
        return optionLimit;
    }

    public void setOptionQty(int optionQty) {
        this.optionLimit = optionQty;
    }

    /**
     * getThumbNail and setThumbNail act on imageUrl.
     */
    public String getThumbNail() {
        return imageUrl;
    }

    public void setThumbNail(String thumbNail) {
        this.imageUrl = thumbNail;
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
