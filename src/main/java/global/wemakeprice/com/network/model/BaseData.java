/*
 * Response envelope: a typed payload in data, plus recentAppVersion, quoteQty and maxWeight
 * alongside it.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class BaseData<T> {
    private T data;
    private AppVersionData recentAppVersion;
    private int quoteQty;
    private String maxWeight;
}
