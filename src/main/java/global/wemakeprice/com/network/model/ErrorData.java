/*
 * Wraps a single AppVersionData value; Lombok generates its accessors and value-based equality.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class ErrorData {
    private AppVersionData recentAppVersion;
}
