/*
 * Rows of the settings list. SettingActivity's add order, not this declaration order, decides
 * where each row appears.
 */
package cn.renrito.com.app.ui.tab_myPage;

enum SettingItem {
  PUSH,
  CLEAR_CACHE,
  RATING,
  UPDATE;
}
