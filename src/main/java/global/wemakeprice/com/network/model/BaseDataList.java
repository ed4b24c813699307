/*
 * The same envelope as BaseData, except that data is a list, for responses whose payload is an
 * array.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;

@Data
public class BaseDataList<T> {
    private List<T> data;
    private AppVersionData recentAppVersion;
    private int quoteQty;
    private String maxWeight;
}
