package cn.renrito.com.app.db.dataStruct;

import cn.renrito.com.app.ui.model.TextPair;

import java.util.ArrayList;

/**
 * Named list type for the address rows returned by AddrDB queries: (name, code) pairs.
 */
public class AddrDataList extends ArrayList<TextPair> {

    public AddrDataList(){
        super();
    }
}
