/*
 * Entry point for incoming links. If the root screen is not marked as resumed, it starts the intro
 * screen. Otherwise it starts the package's launch intent to bring the running task forward. In
 * both cases it then finishes itself.
 */
package global.wemakeprice.com.urlScheme;

import android.content.Intent;
import android.os.Bundle;

import cn.renrito.com.app.application.WMPCNApplicaion;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.intro.IntroActivity;

public class UrlSchemeHandler extends BaseActivity {
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StringBuilder().append(WMPCNApplicaion.rootResumed);

        if (WMPCNApplicaion.rootResumed == false) {
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            finishAnimated(false);
        }
        else {
            // App already running: bring the existing task to the front
            Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(i);
            finishAnimated(false);
        }
    }
}
