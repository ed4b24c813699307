/*
 * Names an ArrayList of RollingData as its own type, adding no members.
 */
package global.wemakeprice.com.network.model;

import java.util.ArrayList;

public class RollingDataList extends ArrayList<RollingData> {
}
