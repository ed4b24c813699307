/*
 * Lombok-generated bean describing the latest app release, carried in response envelopes.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class AppVersionData {
    private String os;
    private String version;
    private String marketName;
    private String updateHistory;
}
