/*
 * Settings screen that lists push, cache clearing, rating and update entries through
 * SettingAdapter. It offers a back arrow and a logout button that asks for confirmation, and it
 * reports page start and end to Baidu statistics in onResume and onPause. The cb callback handles
 * a version check. It hides the progress view on both outcomes, and on success it either shows the
 * update prompt for the returned version or a toast saying the app is current. On resume, the
 * logout button is disabled when the stored token is empty.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import c.am;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.CommonProgressV1;
import global.wemakeprice.com.basemodule.view.ToastHelper;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.ui.custom_views.DialogHelper$14;
import global.wemakeprice.com.ui.custom_views.DialogHelper$15;
import global.wemakeprice.com.ui.update.UpdateChecker;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.logout_bt) Button mLogoutBt;
  @BindView(R.id.listView) ListView mListView;
  @BindView(R.id.progress) CommonProgressV1 mProgressBar;

  /**
   * The progress view is hidden on both success and failure, so it does not stay visible after a
   * response.
   */
  ApiCallBack<BaseData<Object>> cb = new ApiCallBack<>(new RequestListener<BaseData<Object>>() {
    @Override
    public final void onSuccess(am<BaseData<Object>> call) {
      mProgressBar.hide();
      if (call.b.getRecentAppVersion() != null) {
        UpdateChecker.showUpdate(getActivity(), call.b.getRecentAppVersion(), false);
      } else {
        ToastHelper.show(getActivity(), getString(R.string.latest_version));
      }
    }

    @Override
    public final void onFailure(int error, am<BaseData<Object>> call) {
      mProgressBar.hide();
    }
  }, this);

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SettingAdapter adapter = new SettingAdapter(this);
    adapter.items = new ArrayList<>();
    adapter.items.add(SettingItem.PUSH);
    adapter.items.add(SettingItem.CLEAR_CACHE);
    // the rating entry is only offered in these store builds
    switch ("yingyongbao") {
      case "baidu":
      case "360":
      case "yingyongbao":
        adapter.items.add(SettingItem.RATING);
        break;
      default:
        break;
    }
    adapter.items.add(SettingItem.UPDATE);
    mListView.setAdapter(adapter);
  }

  @OnClick({2131362018, 2131361901})
  public void onClick(View args) {
    switch (args.getId()) {
      case R.id.logout_bt:
        // The confirmation dialog is built only while the activity is not finishing.
        if (this != null && !isFinishing()) {
          new AlertDialog.Builder(this).a(true).a(getString(R.string.logout_msg))
              .a(getString(R.string.confirm), new DialogHelper$15(this))
              .b(getString(R.string.cancel), new DialogHelper$14())
              .b();
        }
        break;
      case R.id.back_arrow:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The page name matches the one passed to onPageStart in onResume, so start and end pair up.
    StatService.onPageEnd(this, "setting");
  }

  @Override
  public void onResume() {
    super.onResume();
    StatService.onPageStart(this, "setting");
    // With an empty token, the button is disabled and restyled so it reads as unavailable.
    if (ApiConfig.getInstance().getToken().length() == 0) {
      mLogoutBt.setEnabled(false);
      mLogoutBt.setBackgroundResource(R.color.wmp_like_red);
      mLogoutBt.setTextColor(-1);
    }
  }
}
