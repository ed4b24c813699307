package global.wemakeprice.com.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageListener;
import global.wemakeprice.com.basemodule.view.CustomWebView2;
import global.wemakeprice.com.ui.root.RootFragmentActivity;

/**
 * @className : EventActivity
 * @description : 이벤트 html를 웹뷰로 출력해줍니다.
 */
public class EventActivity extends BaseActivity implements MessageListener {

    MessageHandler messageHandler = new MessageHandler(this);

    @Override
    public final void handleMessage(Message msg) {
        BaseActivity.hideLoading();
        returnToRootActivity();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_event;
    }

    /**
     * @method : onBackPressed()
     * @description : 처리 로직
     * 1. htmlData 초기화
     * 2. 핸들러에 쌓여있는 메시지 전송되지 않도록 초기화
     * 3. 메인으로 돌아가기
     */
    @Override
    public void onBackPressed() {
        htmlData = "";
        messageHandler.removeMessages(0);
        returnToRootActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static String htmlData = ""; // 웹뷰에 출력할 htmlData

    /**
     * @method : onCreate(Bundle savedInstanceState)
     * @param savedInstanceState
     * @description : 웹뷰 이벤트 리스너 지정, html data loadData
     * 1. 웹뷰에 웹 뷰 클라이언트 지정 (EventWebViewClient)
     * 2. loadData
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 웹뷰 객체 참조
        CustomWebView2 mWebView = (CustomWebView2)findViewById(R.id.webview);

        // 웹뷰 클라이언트 지정
        mWebView.setWebViewClient(new EventWebViewClient(this));
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // 페이드 인/아웃 나타나는 애니매이션 처리
    }

    /**
     * @method : returnToRootActivity()
     * @description : 메인 액티비티로 돌아감
     */
    final void returnToRootActivity(){
        Intent intent = new Intent(this, RootFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
