/*
 * Holds one image name; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class ResultMap {
    private String imageName;

}
