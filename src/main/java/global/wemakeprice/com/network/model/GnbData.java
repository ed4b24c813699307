/*
 * Pairs a data type string with a title; Lombok supplies accessors and equality.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class GnbData {
    private String dataType;
    private String title;
}
