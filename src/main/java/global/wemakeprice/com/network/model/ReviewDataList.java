/*
 * Pairs a list of reviews with a page count; Lombok generates its accessors.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;

@Data
public class ReviewDataList {
    private int pageCnt;
    private List<ReviewData> list;
}
