package cn.renrito.com.app.network;

import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.ui.common.BaseActivity;

/**
 * The v2 name of api.UpdateListener, which holds the update check.
 */
public class CustomSuccessListener extends UpdateListener {

    public void setActivity(BaseActivity act){
        activity = act;
    }
}
