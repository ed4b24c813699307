/*
 * Holds the single LoginListener that AlipayLogin notifies; setting one replaces any earlier
 * listener, and clearListener empties the slot.
 */
package cn.renrito.com.app.alipay.login;

public final class LoginListenerHolder
{
  public static LoginListener getListener()
  {
    return listener;
  }

  public static void setListener(LoginListener loginListener)
  {
    listener = loginListener;
  }

  public static void clearListener()
  {
    listener = null;
  }

  public static LoginListener listener = null;
}
