package cn.renrito.com.app.ui.purchaseHistory.model;

import java.util.ArrayList;

/**
 * Named list type for PurchaseHistoryOrder entries; adds no behaviour.
 */
public final class HistoryList extends ArrayList<PurchaseHistoryOrder> {

}
