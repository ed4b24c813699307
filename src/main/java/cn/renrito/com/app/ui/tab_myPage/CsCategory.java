/*
 * Customer-service entries. Only POLICY and FAQ are passed to openCategory; the mail entries use
 * string resources for their titles.
 */
package cn.renrito.com.app.ui.tab_myPage;

enum CsCategory
{
  SW_ERROR,
  DELIVERY,
  ASK,
  REFUND,
  ETC,
  POLICY,
  FAQ;
}
