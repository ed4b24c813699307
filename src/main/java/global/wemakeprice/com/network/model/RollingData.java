/*
 * Holds a type, an id and an image string, with Lombok-generated accessors.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class RollingData {
    private String type;
    private String id;
    private String image;
}
