/*
 * Adapts Retrofit's callback to the program's RequestListener and routes each result by HTTP
 * status. Only 200 reaches onSuccess, 810 opens the update screen, 900 opens the service-check
 * screen, and any other code or a transport failure reaches onFailure. The listener and activity
 * are fixed at construction. cancel only sets a flag that is read when a result arrives, so it
 * silences handling but does not stop the request. Every exception thrown while handling is caught
 * and only printed.
 */
package global.wemakeprice.com.network;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.renrito.com.app.R;

import com.google.gson.Gson;

import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomToast;
import cn.renrito.com.app.ui.service_check.ServiceCheckActivity;
import cn.renrito.com.app.ui.update.UpdateLauncher;

import global.wemakeprice.com.network.model.AppVersionData;
import global.wemakeprice.com.network.model.ErrorData;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @className : ApiCallBack<T>
 * @description : 콜백 처리
 */
public class ApiCallBack<T> implements Callback<T> {

    private RequestListener<T> mListener; // 요청 이벤트 리스너
    private BaseActivity mBaseActivity;
    /**
     * Read on every result. While true, neither the listener nor any screen or toast is triggered,
     * and setting it back to false restores handling.
     */
    private boolean mCancel = false;

    public ApiCallBack(RequestListener<T> mListener, BaseActivity mBaseActivity) {
        this.mListener = mListener;
        this.mBaseActivity = mBaseActivity;
    }

    public void cancel(boolean flag) {
        mCancel = flag;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {

            if(!mCancel){
                try{
                    // Transport failures have no HTTP status, so the listener receives 9999 with a
                    // null response. If the listener throws, the toast is skipped because both are
                    // inside the same try.
                    mListener.onFailure(9999, null);
                    CustomToast.show(mBaseActivity, mBaseActivity.getString(R.string.status_code_common) + "[9999]");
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
    public void onResponse(Call<T> call, Response<T> response) {
        try {

            if(!mCancel){
                switch (response.code()){
                    case 200: // 성공
                        mListener.onSuccess(response);
                        break;
                    case 810: // 앱 버전 최신화필요
                        Gson gson = new Gson();
                        // The 810 body is read from errorBody because Retrofit does not count it
                        // as success, and the listener is never told of this response. A missing
                        // body or version throws and is swallowed by the outer catch.
                        ErrorData myError = gson.fromJson(response.errorBody().string(), ErrorData.class);
                        // the program's update screen takes [version, update notes, market]
                        AppVersionData version = myError.getRecentAppVersion();
                        UpdateLauncher.launch(mBaseActivity, new ArrayList<>(Arrays.asList(version.getVersion(), version.getUpdateHistory(), version.getMarketName())), true);
                        break;
                    case 900: // 점검중 (서비스 점검 화면 띄우기)
                        // The foreground check keeps repeated 900 responses from stacking several
                        // check screens, and the flags start it with its task cleared.
                        if (!ServiceCheckActivity.isForeground) {
                            Intent intent = new Intent(mBaseActivity, ServiceCheckActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mBaseActivity.startActivity(intent);
                            mBaseActivity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
                        }
                        break;
                    default:
                        // Every other code arrives here with the full response, including 2xx
                        // codes other than 200 such as 201 or 204.
                        mListener.onFailure(response.code(), response);
                        break;
                }
            }
        }catch (Exception e){
        	e.printStackTrace();
        }
    }
}
