/*
 * Singleton wrapper over one private SharedPreferences file that stores login identity, token,
 * saved address, cart count, a first-run flag and update-check settings. setContext must be called
 * before any getter or setter, since each one looks up the preferences file through mContext.
 * Every setter opens a fresh editor and commits it, and every getter rereads the file, so the
 * object caches no values. Getters fall back to defaults when a key is absent: empty strings, zero
 * for the cart count, true for the first-run flag, false for force update and Config.API_VERSION
 * for the ignored version.
 */
package cn.renrito.com.app.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renrito.com.app.Config;
import cn.renrito.com.app.model.AddrInfo;

import com.google.gson.Gson;

public class Preference {

    /**
     * Created eagerly at class load, so getInstance never returns null, but its context stays null
     * until setContext is called.
     */
    private static Preference mInstance = new Preference();

    private Context mContext;

    /**
     * Renaming this file name or any key below leaves values already saved on a device unreadable
     * by these getters.
     */
    private final String PREF_NAME = "wmp_cn_pref";

    private final String PREF_USER_NAME = "pref_user_name";
    private final String PREF_TOKEN = "pref_token";
    private final String PREF_USER_ADDR = "pref_user_addr";
    private final String PREF_PID = "pref_pid";
    private final String PREF_LOGIN_TYPE = "pref_login_type";
    private final String PREF_CART_COUNT = "pref_lcart_count";
    private final String PREF_IS_FIRST_TIME_EXCUTION = "pref_is_first_time_exe";

    private final String PREF_IGNORE_VERSION = "pref_ignore_version";
    private final String PREF_FORCE_UPDATE = "pref_force_update";

    private final String PREF_UUID = "pref_UUID";

    public static Preference getInstance(){
        return mInstance;
    }

    public void setContext(Context context){
        mContext = context;
    }


    /**
     * Returns a new editor on each call; the caller must commit it for the write to persist.
     */
    private SharedPreferences.Editor getEditor(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        return editor;
    }

    public void setUserName(String name){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_USER_NAME, name);
        // commit writes synchronously, blocking the calling thread until the value is stored.
        editor.commit();
    }

    public String getUserName(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(PREF_USER_NAME, "");
    }

    public void setPID(String name){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_PID, name);
        editor.commit();
    }

    public String getPID(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(PREF_PID, "");
    }


    public void setToken(String name){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_TOKEN, name);
        editor.commit();
    }

    public String getToken(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(PREF_TOKEN, "");
    }


    public void setUserAddr(AddrInfo item){
        // Serialises the whole AddrInfo to one JSON string kept under a single key.
        Gson gson = new Gson();
        String strData = gson.toJson(item);

        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_USER_ADDR, strData);
        editor.commit();
    }

    public AddrInfo getUserAddr(){
        Gson gson = new Gson();
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String strData = pref.getString(PREF_USER_ADDR, "");

        // With no saved address the empty default comes back, so the method returns null rather
        // than an empty AddrInfo.
        if(strData.length() == 0){
            return null;
        }

        // The address round-trips as Gson JSON, so AddrInfo field names must stay stable to
        // read older saved values.
        return gson.fromJson(strData, AddrInfo.class);
    }

    public void setLoginType(String name){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_LOGIN_TYPE, name);
        editor.commit();
    }

    public String getLoginType(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(PREF_LOGIN_TYPE, "");
    }

    public void setUUID(String UUID){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_UUID, UUID);
        editor.commit();
    }

    public String getUUID(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(PREF_UUID, "");
    }


    public void setCartCount(int cnt){
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(PREF_CART_COUNT, cnt);
        editor.commit();
    }

    public int getCartCount(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getInt(PREF_CART_COUNT, 0 );
    }

    /**
     * Only ever stores false; it is the key's absence that makes getIsFirstExcution report true,
     * so every launch counts as first until this is called.
     */
    public void setFirstExcuted(){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(PREF_IS_FIRST_TIME_EXCUTION, false);
        editor.commit();
    }

    public boolean getIsFirstExcution(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_IS_FIRST_TIME_EXCUTION, true );
    }


    public void setIgnoreVersion(String ver){
        SharedPreferences.Editor editor = getEditor();
        editor.putString(PREF_IGNORE_VERSION, ver);
        editor.commit();
    }

    public String getIgnoreVersion(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // With nothing saved, the ignored version equals the app's own API_VERSION string.
        return pref.getString(PREF_IGNORE_VERSION, Config.API_VERSION);
    }


    public void setForceUpdate(boolean bool){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(PREF_FORCE_UPDATE, bool);
        editor.commit();
    }

    public boolean getForceUpdate(){
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // An unset flag reads as false, so a forced update applies only after
        // setForceUpdate(true).
        return pref.getBoolean(PREF_FORCE_UPDATE, false);
    }

}
