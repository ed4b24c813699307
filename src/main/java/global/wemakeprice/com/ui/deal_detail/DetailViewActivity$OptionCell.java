/*
 * Holds the option hint text view, bound against option_cell in onCreate and rewritten by the
 * deal-success and option-result handlers.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

class DetailViewActivity$OptionCell {
  @BindView(R.id.option_text)
  TextView optionText;

  final DetailViewActivity activity;

  DetailViewActivity$OptionCell(DetailViewActivity activity) {
    this.activity = activity;
  }
}
