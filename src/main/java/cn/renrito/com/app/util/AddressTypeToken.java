package cn.renrito.com.app.util;

import com.google.gson.reflect.TypeToken;

public final class AddressTypeToken extends TypeToken
{
  final AppPrefs prefs;

  public AddressTypeToken(AppPrefs prefs)
  {
    this.prefs = prefs;
  }
}
