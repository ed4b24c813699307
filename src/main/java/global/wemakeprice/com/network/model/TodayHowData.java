/*
 * Pairs an id with an image string; Lombok generates accessors and equality.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class TodayHowData {
    private String id;
    private String image;
}
