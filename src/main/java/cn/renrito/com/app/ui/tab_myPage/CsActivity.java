/*
 * Customer-service screen that routes each menu tap to one of two actions. Policy and FAQ open the
 * in-app WebViewActivity with a numeric extra_code. The other entries start an email with a fixed
 * recipient and a bracketed subject. Page timing is reported to the stats service under the name
 * "qna" between onResume and onPause.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.WebViewActivity;

import com.baidu.mobstat.StatService;

public class CsActivity extends BaseActivity implements View.OnClickListener
{

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cs);
    findViewById(R.id.back_arrow).setOnClickListener(this);
    findViewById(R.id.cs_ask).setOnClickListener(this);
    findViewById(R.id.cs_delivery).setOnClickListener(this);
    findViewById(R.id.cs_etc).setOnClickListener(this);
    findViewById(R.id.cs_faq).setOnClickListener(this);
    findViewById(R.id.cs_policy).setOnClickListener(this);
    findViewById(R.id.cs_refund).setOnClickListener(this);
    findViewById(R.id.cs_sw_error).setOnClickListener(this);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Paired with onPageEnd in onPause under the same page name, so the time spent on this screen
    // is measured.
    StatService.onPageStart(this, "qna");
  }

  @Override
  public void onPause()
  {
    super.onPause();
    StatService.onPageEnd(this, "qna");
  }

  private void openCategory(final CsCategory category)
  {
    Intent intent = new Intent(this, WebViewActivity.class);
    // POLICY sends extra_code 4 and FAQ sends 0. Any other category would open the web view with
    // no extra, but only these two are passed in.
    if (category.equals(CsCategory.POLICY))
    {
      intent.putExtra("extra_code", 4);
    } else if (category.equals(CsCategory.FAQ))
    {
      intent.putExtra("extra_code", 0);
    }
    startActivityAnimated(intent, true);
  }

  private void sendMail(final String category, final String extra)
  {
    Intent intent = new Intent(Intent.ACTION_SEND);
    // The message/rfc822 type asks the system for an app that handles email messages.
    intent.setType("message/rfc822");

    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.cn_email_addr)});
    // The subject is the category title in square brackets; for example, a title of Refund gives
    // "[Refund]".
    intent.putExtra(Intent.EXTRA_SUBJECT, "[" + category + "]");
    // An empty extra leaves the body unset, as for the ask and etc entries.
    if (extra.length() != 0)
    {
      intent.putExtra(Intent.EXTRA_TEXT, extra);
    }
    startActivity(intent);
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.back_arrow:
        finish();
        break;
      case R.id.cs_policy:
        openCategory(CsCategory.POLICY);
        break;
      case R.id.cs_faq:
        openCategory(CsCategory.FAQ);
        break;
      case R.id.cs_sw_error:
        // The software-error mail fills email_header_1 with the device maker, model and OS
        // release, followed by a fixed version and channel string.
        sendMail(getResources().getString(R.string.cs_sw_error),
            String.format(getString(R.string.email_header_1),
                Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " 1.2.0 yingyongbao"));
        break;
      case R.id.cs_delivery:
        // Delivery and refund share the same body template, email_header_2.
        sendMail(getResources().getString(R.string.cs_delivery), getString(R.string.email_header_2));
        break;
      case R.id.cs_ask:
        sendMail(getResources().getString(R.string.cs_ask), "");
        break;
      case R.id.cs_refund:
        sendMail(getResources().getString(R.string.cs_refund), getString(R.string.email_header_2));
        break;
      case R.id.cs_etc:
        sendMail(getResources().getString(R.string.cs_etc), "");
        break;
    }
  }

}
