/*
 * Holds the brief-info views: subject, CNY and USD prices, the struck-through original price and
 * its label, and the new and free-shipping badges. onCreate binds them against the brief_cell
 * view, and the deal-success handler fills them.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

class DetailViewActivity$BriefCell {
  @BindView(R.id.brief_subject)
  TextView subject;
  @BindView(R.id.price_yuan)
  TextView priceCny;
  @BindView(R.id.price_dollor)
  TextView priceUsd;
  @BindView(R.id.origin_price)
  TextView priceOrigin;
  @BindView(R.id.origin_price_subject)
  TextView priceOriginSubject;
  @BindView(R.id.is_new)
  TextView isNew;
  @BindView(R.id.is_free_shipping)
  TextView isFreeShipping;

  final DetailViewActivity activity;

  DetailViewActivity$BriefCell(DetailViewActivity activity) {
    this.activity = activity;
  }
}
