/*
 * Holds five string fields, among them an id and a howId, with Lombok accessors.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class WhyData {
    private String whyText;
    private String grade;
    private String id;
    private String whyTime;
    private String howId;
}
