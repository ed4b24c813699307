/*
 * Brand entry with the same type, id and image shape as BannerData.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class BrandData {
    private String type;
    private String id;
    private String image;
}
