package cn.renrito.com.app.db.dataStruct;

import java.util.ArrayList;

/**
 * Named list type for the address rows returned by AddrDB queries.
 */
public class AddrDataList extends ArrayList<AddrData> {

    public AddrDataList(){
        super();
    }
}
