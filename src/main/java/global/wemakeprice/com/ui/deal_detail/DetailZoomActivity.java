/*
 * Shows a vertical list of product images, which the caller passes as a JSON string array in the
 * detailImage extra. onCreate parses that array into images before creating the adapter, because
 * the adapter reads images for its count and its URLs. The back icon and the hardware back key
 * both close the screen with a fade. Page start and page end are reported to Baidu statistics
 * under the name zoom on resume and on pause.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import global.wemakeprice.com.basemodule.BaseActivity;

import java.util.List;

/**
 * class : detail zoom
 */
public class DetailZoomActivity extends BaseActivity {

    @BindView(R.id.zoom_layout) RecyclerView mZoomLayout;
    /**
     * Filled once in onCreate; the adapter indexes it by position.
     */
    List<String> images;

    private void exitWithFade() {
        closeActivity();
        // Called after closeActivity so that the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_detail_zoom;
    }

    @OnClick({R.id.back_icon, R.id.go_top_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                exitWithFade();
                break;
            case R.id.go_top_icon:
                mZoomLayout.d();
                mZoomLayout.getLayoutManager().d(0);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String images_data = getIntent().getStringExtra("detailImage");
        // The TypeToken keeps the List<String> element type, which a plain List.class would lose
        // to erasure.
        images = new Gson().fromJson(images_data, new TypeToken<List<String>>() {}.getType());

        // Orientation 1 is StaggeredGridLayoutManager.VERTICAL, and a single span makes each cell
        // fill the width.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, 1);//상품이미지 꽉차게 보여줌
        mZoomLayout.setLayoutManager(manager);

        final DetailZoomActivity$Adapter adapter = new DetailZoomActivity$Adapter(this);
        mZoomLayout.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of back is handled. Returning true stops the default back
        // handling from also closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitWithFade();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        //baidu
        StatService.onPageEnd(this, "zoom");
    }

    @Override
    public void onResume() {
        super.onResume();

        //baidu
        StatService.onPageStart(this, "zoom");
    }
}
