/*
 * Keeps user and settings values in one private SharedPreferences file through a process-wide
 * singleton. Every method opens the file through context, so context must be assigned before the
 * first call, or the call throws a NullPointerException. Each setter writes one key and commits it
 * synchronously. Getters return a fixed default when the key is absent, such as an empty string,
 * 0, or true for push. Structured values are stored as JSON text via Gson.
 */
package cn.renrito.com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renrito.com.app.model.AddrInfo;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class AppPrefs
{
  private static AppPrefs instance = new AppPrefs();

  /**
   * Not assigned in this class; a caller must set it before any read or write.
   */
  public Context context;

  public static AppPrefs getInstance()
  {
    return instance;
  }

  /**
   * Returns a new editor on each call, and its changes land only on commit or apply, as the login
   * callback does for the login type key.
   */
  public final SharedPreferences.Editor openEditor()
  {
    return this.context.getSharedPreferences(prefsName, 0).edit();
  }

  public final String getUserName()
  {
    return this.context.getSharedPreferences(prefsName, 0).getString(userName, "");
  }

  /**
   * A null name removes the key, so getUserName then returns an empty string; the login callback
   * passes null when real_name is missing.
   */
  public final void setUserName(String name)
  {
    SharedPreferences.Editor editor = openEditor();
    editor.putString(userName, name);
    editor.commit();
  }

  public final void setToken(String value)
  {
    SharedPreferences.Editor editor = openEditor();
    editor.putString(token, value);
    editor.commit();
  }

  public final String getPid()
  {
    return this.context.getSharedPreferences(prefsName, 0).getString(pid, "");
  }

  public final void setPid(String value)
  {
    SharedPreferences.Editor editor = openEditor();
    editor.putString(pid, value);
    editor.commit();
  }

  /**
   * Returns null both when no address is stored and when an empty string was stored; otherwise the
   * JSON is parsed into AddrInfo, and malformed JSON makes Gson throw.
   */
  public final AddrInfo getUserAddr()
  {
    Gson gson = new Gson();
    String str = this.context.getSharedPreferences(prefsName, 0).getString(userAddr, "");
    if (str.length() == 0)
      return null;
    return (AddrInfo) gson.fromJson(str, AddrInfo.class);
  }

  /**
   * Reads the key that the login callback writes directly, which holds alipay after a successful
   * login.
   */
  public final String getLoginType() {
    return this.context.getSharedPreferences(prefsName, 0).getString(loginType, "");
  }

  public final int getLcartCount() {
    return this.context.getSharedPreferences(prefsName, 0).getInt(lcartCount, 0);
  }

  public final void setLcartCount(int count) {
    SharedPreferences.Editor editor = openEditor();
    editor.putInt(lcartCount, count);
    editor.commit();
  }

  public final String getIgnoreVersion() {
    return this.context.getSharedPreferences(prefsName, 0).getString(ignoreVersion, "1.0.0");
  }

  public final String getUuid() {
    return this.context.getSharedPreferences(prefsName, 0).getString(uuid, "");
  }

  public final boolean isEpassInfoPopChecked() {
    return this.context.getSharedPreferences(prefsName, 0).getBoolean(epassInfoPopChecked, false);
  }

  public final void setEpassInfoPopChecked(boolean checked) {
    SharedPreferences.Editor editor = openEditor();
    editor.putBoolean(epassInfoPopChecked, checked);
    editor.commit();
  }

  /**
   * A null list is serialized by Gson as the text null.
   */
  public final void setEpassErrorCode(ArrayList codes) {
    Gson gson = new Gson();
    String str = gson.toJson(codes);
    SharedPreferences.Editor editor = openEditor();
    editor.putString(epassErrorCode, str);
    editor.commit();
  }

  public final int getBadgeCount() {
    return this.context.getSharedPreferences(prefsName, 0).getInt(badgeCount, 0);
  }

  public final void setBadgeCount(int count) {
    SharedPreferences.Editor editor = openEditor();
    editor.putInt(badgeCount, count);
    editor.commit();
  }

  public final String getChannelId() {
    return this.context.getSharedPreferences(prefsName, 0).getString(channelId, "");
  }

  /**
   * Defaults to true, so push counts as enabled until setPush(false) is stored.
   */
  public final boolean isPush() {
    return this.context.getSharedPreferences(prefsName, 0).getBoolean(push, true);
  }

  public final void setPush(boolean enabled) {
    SharedPreferences.Editor editor = openEditor();
    editor.putBoolean(push, enabled);
    editor.commit();
  }

  /**
   * Key names within the file; renaming one leaves values saved under the old name unreadable.
   */
  private final String prefsName = "wmp_cn_pref";
  private final String badgeCount = "pref_badge_count";
  private final String channelId = "pref_channelId";
  private final String epassErrorCode = "pref_epass_error_code";
  private final String epassInfoPopChecked = "pref_epass_info_pop_checked";
  private final String epassInfoPopLastTime = "pref_epass_info_pop_last_time";
  private final String firstTimeExe = "pref_is_first_time_exe";
  private final String ignoreVersion = "pref_ignore_version";
  private final String lcartCount = "pref_lcart_count";
  private final String loginType = "pref_login_type";
  private final String pid = "pref_pid";
  private final String push = "pref_push";
  private final String token = "pref_token";
  private final String uuid = "pref_UUID";
  private final String userAddr = "pref_user_addr";
  private final String forceUpdate = "pref_force_update";
  private final String userName = "pref_user_name";
}
