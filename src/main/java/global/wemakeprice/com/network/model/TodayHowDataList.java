/*
 * Names an ArrayList of TodayHowData as its own type, adding no members.
 */
package global.wemakeprice.com.network.model;

import java.util.ArrayList;

public class TodayHowDataList extends ArrayList<TodayHowData> {
}
