/*
 * Callback notified, without arguments, once a successful login has closed the login activity.
 */
package cn.renrito.com.app.alipay.login;

public abstract interface LoginListener
{
  public abstract void onResult();
}
