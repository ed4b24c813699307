/*
 * Groups a page count, title and type with rolling, banner, promotion, deal, review, brand and
 * pick sections; Lombok supplies accessors and equality.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class ItemListData {
    /**
     * Defaults to 0 when never set, while every reference field here defaults to null.
     */
    private int pageCnt;
    private String title;
    private String type;
    private RollingDataList rolling;
    private List<BannerData> banners;
    private List<PromotionData> promotion;
    private List<DealData> list;
    private TodayHowDataList reviews;
    private List<BrandData> brands;
    private List<MDsPickData> pick;
}
