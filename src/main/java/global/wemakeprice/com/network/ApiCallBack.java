package global.wemakeprice.com.network;

import android.content.Intent;

import c.am;
import c.g;
import c.j;

import cn.renrito.com.app.R;

import com.google.gson.Gson;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.network.model.ErrorData;
import global.wemakeprice.com.ui.service_check.ServiceCheckActivity;
import global.wemakeprice.com.ui.update.UpdateDialog;

/**
 * @className : ApiCallBack<T>
 * @description : 콜백 처리
 */
public class ApiCallBack<T> implements j<T> {

    private RequestListener<T> mListener; // 요청 이벤트 리스너
    private BaseActivity mBaseActivity;
    private boolean mCancel = false;

    public ApiCallBack(RequestListener<T> mListener, BaseActivity mBaseActivity) {
        this.mListener = mListener;
        this.mBaseActivity = mBaseActivity;
    }

    public void cancel(boolean flag) {
        mCancel = flag;
    }

    @Override
    public void onFailure(g<T> call, Throwable t) {
        try {

            if(!mCancel){
                try{
                    mListener.onFailure(9999, null);
                    ToastHelper.show(mBaseActivity, mBaseActivity.getString(R.string.status_code_common) + "[9999]");
                    t.printStackTrace(); // 디버깅용
                }catch (Exception e){
                	e.printStackTrace();
                }
            }
        }catch (Exception e){
        	e.printStackTrace();
        }
    }

    @Override
    public void onResponse(g<T> call, am<T> response) {
        try {

            if(!mCancel){
                switch (response.a.c){
                    case 200: // 성공
                        mListener.onSuccess(response);
                        break;
                    case 810: // 앱 버전 최신화필요
                        Gson gson = new Gson();
                        ErrorData myError = gson.fromJson(response.c.e(), ErrorData.class);
                        UpdateDialog.show(mBaseActivity, myError.getRecentAppVersion(), true);
                        break;
                    case 900: // 점검중 (서비스 점검 화면 띄우기)
                        if (!ServiceCheckActivity.isRunning) {
                            Intent intent = new Intent(mBaseActivity, ServiceCheckActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mBaseActivity.startActivity(intent);
                            mBaseActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
                        }
                        break;
                    default:
                        mListener.onFailure(response.a.c, response);
                        break;
                }
            }
        }catch (Exception e){
        	e.printStackTrace();
        }
    }
}
