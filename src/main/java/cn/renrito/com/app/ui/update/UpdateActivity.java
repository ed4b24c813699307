/*
 * Shows an update prompt built from its intent. The intent carries a boolean force flag and a
 * string list with the version at index 0 and the release note at index 1. The first button exits
 * or cancels, and the ignore and close listeners both end by calling dismiss. The second button is
 * hidden when the update is forced, and the third gets an UpdateLaterListener. The static visible
 * flag is raised in onResume and cleared in onStop, and UpdateLauncher reads it so that it does
 * not open a second prompt.
 */
package cn.renrito.com.app.ui.update;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

import java.util.ArrayList;

public class UpdateActivity extends BaseActivity {
    public static String EXTRA_UPDATE_DATA = "update_data";
    public static String EXTRA_FORCE = "is_force";

    /**
     * Shared by all instances. It stays true from onResume until onStop, so a prompt that is only
     * partly covered still counts as visible.
     */
    public static boolean visible = false;
    /**
     * The click listeners in this package read this flag to decide whether to save the ignored
     * version or clear the app-visible flag.
     */
    Boolean forceUpdate;
    ArrayList updateInfo;

    /**
     * Both branches call finishAnimated(false) and then choose the exit transition: a fade when
     * the update is forced, a slide toward the bottom otherwise. overridePendingTransition must
     * follow the finish call directly to take effect.
     */
    public final void dismiss() {
        // 强制更新
        if(forceUpdate==true){
            finishAnimated(false);
            overridePendingTransition(0, R.anim.out_fade_out);
        }else{
            finishAnimated(false);
            overridePendingTransition(0, R.anim.out_to_bottom2);
        }
    }


    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // A missing extra defaults to true, so an intent without the flag is handled as a forced
        // update.
        forceUpdate = getIntent().getBooleanExtra(EXTRA_FORCE, true);
        // The list needs at least two entries, version then note, because both are read below.
        updateInfo = getIntent().getStringArrayListExtra(EXTRA_UPDATE_DATA);

        // 退出（强制更新）或 取消（非强制更新）
        if(forceUpdate){
            ((TextView)findViewById(R.id.bt_1)).setText(getString(R.string.update_exit)); //退出
        }else{
            ((TextView)findViewById(R.id.bt_1)).setText(getString(R.string.update_cancel)); //取消
        }
        findViewById(R.id.bt_1).setOnClickListener(new UpdateCloseListener(this));

        // Only the visibility changes here. The ignore listener is still attached, and it checks
        // forceUpdate again before writing the preference.
        if(forceUpdate){
            findViewById(R.id.bt_2).setVisibility(View.GONE);
        }
        findViewById(R.id.bt_2).setOnClickListener(new IgnoreVersionListener(this));

        findViewById(R.id.bt_3).setOnClickListener(new UpdateLaterListener(this));

        // updateInfo.get(0)为获取的版本号，updateInfo.get(1)为更新提示信息
        ((TextView) findViewById(R.id.version)).setText(String.format("v%s", updateInfo.get(0)));
        ((TextView) findViewById(R.id.note)).setText((CharSequence) updateInfo.get(1));

        updateInfo.get(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
    }
}
