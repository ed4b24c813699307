/*
 * Gson type token that lets JSON be parsed into ArrayList<String> despite erasure.
 */
package cn.renrito.com.app.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AddressTypeToken extends TypeToken<ArrayList<String>>
{
  final AppPrefs prefs;

  public AddressTypeToken(AppPrefs prefs)
  {
    this.prefs = prefs;
  }
}
