/*
 * Holds a type, id and image as strings; Lombok generates accessors and value-based equality.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class PromotionData {
    private String type;
    private String id;
    private String image;
}
