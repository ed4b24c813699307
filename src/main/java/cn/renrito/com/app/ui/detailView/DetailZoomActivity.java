/*
 * Shows the product's detail images in a list taken from the "detailImage" extra. The back icon
 * and the Back key both close it with a fade, and the page is reported to the stats service as
 * "zoom" while visible.
 */
package cn.renrito.com.app.ui.detailView;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class DetailZoomActivity
        extends BaseActivity
{
    ArrayList detailImages;

    final void finishWithFade()
    {
        // The fade set here overrides whatever transition finishAnimated applies.
        finishAnimated(false);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_zoom);
        detailImages = getIntent().getStringArrayListExtra("detailImage");
        findViewById(R.id.back_icon).setOnClickListener(new ZoomCloseClickListener(this));
        findViewById(R.id.go_top_icon).setOnClickListener(new ZoomScrollTopListener(this));
        ((ListView)findViewById(R.id.zoom_layout)).setAdapter(new ZoomImageAdapter(this, (byte)0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)

    {
        // KeyEvent code 4 is Back and action 0 is key-down; consuming it here uses the fade exit
        // instead of the default one.
        if ((keyCode == 4) && (event.getAction() == 0)) {
            finishWithFade();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "zoom");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        StatService.onPageStart(this, "zoom");
    }
}
