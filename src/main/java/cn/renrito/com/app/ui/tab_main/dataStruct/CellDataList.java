/*
 * An ArrayList of untyped Object entries under its own type name, adding no members.
 */
package cn.renrito.com.app.ui.tab_main.dataStruct;

import java.util.ArrayList;

public class CellDataList extends ArrayList<Object>{
}
