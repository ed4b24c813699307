/*
 * Lombok @Data bean with generated accessors, holding one order's summary: ids, status, amounts as
 * strings, the order date in numeric and string form, and its DealData items.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;

@Data
public class PurchasedData {
    private String orderId;
    private String orderNum;
    private String status;
    private String statusStr;
    private String grandTotal;
    private String subTotal;
    private String shippingAmount;
    private String discountAmount;
    private String paymentMethod;
    private long orderDate;
    private String orderDateStr;
    private int totalItemCount;
    private List<DealData> items;
}
