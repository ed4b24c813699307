/*
 * Four public string fields; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class RecentData {
    public String id;
    public String title;
    public String thumbNail;
    public String time;

}
