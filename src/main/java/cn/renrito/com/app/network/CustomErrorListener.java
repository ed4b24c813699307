package cn.renrito.com.app.network;

import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.ui.common.BaseActivity;

/**
 * The v2 name of api.ApiErrorListener, which opens the update and service check screens.
 */
public class CustomErrorListener extends ApiErrorListener {

    public void setActivity(BaseActivity act){
        activity = act;
    }
}
