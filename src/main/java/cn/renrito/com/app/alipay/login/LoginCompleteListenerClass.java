/*
 * Holds one process-wide LoginCompleteListener in a static field; setting a new one replaces the
 * old, and getListener returns null until set or after clearListener.
 */
package cn.renrito.com.app.alipay.login;

public class LoginCompleteListenerClass {
    public static LoginCompleteListener mLoginCompleteListener = null;

    public interface LoginCompleteListener {
        public void onLoginCompleted();
    };

    public static void setListener(LoginCompleteListener listener) {
        mLoginCompleteListener = listener;
    }

    public static LoginCompleteListener getListener() {
        return mLoginCompleteListener;
    }

    public static void clearListener() {
        mLoginCompleteListener = null;
    }
}
