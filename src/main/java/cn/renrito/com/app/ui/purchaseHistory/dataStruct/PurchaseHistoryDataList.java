/*
 * Gives a list of purchase-history records its own type, adding no behavior.
 */
package cn.renrito.com.app.ui.purchaseHistory.dataStruct;

import java.util.ArrayList;

public class PurchaseHistoryDataList extends ArrayList<PurchaseHistoryData> {

}
