/*
 * Shows an update prompt from two intent extras: a force flag, and JSON parsed with Gson into
 * version data that fills the version and notes views. onCreate reads both extras before any click
 * can arrive, and onClick branches on them. A forced prompt hides the second button, labels the
 * first as exit and ignores back presses, so the first button is its only exit. The third button
 * opens a store page.
 */
package global.wemakeprice.com.ui.update;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.google.gson.Gson;

import global.wemakeprice.com.GlobalApplicaion;
import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.network.model.AppVersionData;

public class UpdateActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances and readable without one; it is true from onResume
     * until onStop.
     */
    public static boolean isResumed = false;

    @BindView(R.id.version)
    TextView mVersion;

    @BindView(R.id.note)
    TextView mNote;

    @BindView(R.id.bt_1)
    Button mBt1;

    @BindView(R.id.bt_2)
    Button mBt2;

    /**
     * Boxed, and set in onCreate; the unboxing in onClick and finishWithTransition relies on that
     * having run first.
     */
    private Boolean isForce;

    public static String EXTRA_IS_FORCE = "is_force";
    public static String EXTRA_UPDATE_DATA = "update_data";

    private AppVersionData versionData;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_update;
    }

    /**
     * Left empty so the back key never closes the prompt; leaving goes through
     * finishWithTransition.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick( { R.id.bt_1, R.id.bt_2, R.id.bt_3 })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_1:
                if (!isForce) {
                    // Cancelling an optional prompt clears the app-wide update check flag; a
                    // forced prompt leaves it untouched.
                    GlobalApplicaion.updateCheckEnabled = false;
                }
                finishWithTransition();
                break;
            case R.id.bt_2:

                if (!isForce) {
                    // Remember the skipped version so it is not offered again
                    ApiConfig apiConfig = ApiConfig.getInstance();
                    String version = versionData.getVersion();
                    SharedPreferences.Editor editor = apiConfig.getEditor();
                    editor.putString("pref_ignore_version", version);
                    editor.commit();
                }

                finishWithTransition();
                break;
            // Does not finish, so the prompt is still shown when the user comes back from the
            // store page.
            case R.id.bt_3:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=cn.renrito.com.app"));
                startActivity(intent);
                break;
        }
    }

    private void finishWithTransition() {
        // Forced prompts fade out and optional ones use the slide-to-bottom exit animation; no
        // enter animation is applied.
        if (isForce) {
            finish();
            overridePendingTransition(0, R.anim.out_fade_out);
        }
        else {
            finish();
            overridePendingTransition(0, R.anim.out_to_bottom2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to true, so a missing extra gives the forced layout.
        isForce = getIntent().getBooleanExtra(EXTRA_IS_FORCE, true);
        versionData = new Gson().fromJson(getIntent().getStringExtra(EXTRA_UPDATE_DATA), AppVersionData.class);

        if (isForce) {
            mBt1.setText(getString(R.string.update_exit));
        }
        else {
            mBt1.setText(getString(R.string.update_cancel));
        }

        if (isForce) {
            mBt2.setVisibility(View.GONE);
        }

        mVersion.setText(String.format("v%s", versionData.getVersion()));
        mNote.setText(versionData.getUpdateHistory());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isResumed = false;
    }

}
