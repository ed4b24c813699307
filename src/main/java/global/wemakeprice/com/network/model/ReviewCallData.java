/*
 * Lombok @Data bean with public fields: review text for one order item, plus a ResultMap list for
 * files.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;

@Data
public class ReviewCallData {
    public String  orderItemId;
    public String  contents;
    public List<ResultMap> file;

}
