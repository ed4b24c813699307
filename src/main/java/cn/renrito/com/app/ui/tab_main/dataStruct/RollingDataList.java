/*
 * An ArrayList typed to RollingData entries, adding no members of its own.
 */
package cn.renrito.com.app.ui.tab_main.dataStruct;

import java.util.ArrayList;

public class RollingDataList extends ArrayList<RollingData>{
}
