/*
 * Holds an image, type and id as strings, with Lombok-generated accessors and equality.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class MDsPickData {
    private String image;
    private String type;
    private String id;
}
