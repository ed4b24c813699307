/*
 * Holds the image, text and clickable layout of one review cell plus the adapter that built it;
 * ReviewAdapter$ReviewHolder_ViewBinding fills the three view fields from the inflated cell.
 */
package global.wemakeprice.com.ui.tab_search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.ResizableImageView;

class ReviewAdapter$ReviewHolder extends BaseViewHolder {

    @BindView(R.id.image)
    ResizableImageView image;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.layout)
    LinearLayout layout;
    final ReviewAdapter adapter;

    ReviewAdapter$ReviewHolder(ReviewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
