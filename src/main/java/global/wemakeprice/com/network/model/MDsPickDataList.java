/*
 * Gives ArrayList of MDsPickData a named type of its own, adding no members.
 */
package global.wemakeprice.com.network.model;

import java.util.ArrayList;

public class MDsPickDataList extends ArrayList<MDsPickData> {}
