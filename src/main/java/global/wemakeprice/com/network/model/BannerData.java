/*
 * Banner entry with type, id and image; Lombok generates the accessors.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class BannerData {
    private String type;
    private String id;
    private String image;
}
