/*
 * Supplies the detail ListView with one row per entry of the list built by DetailDataCallback.
 * Position 0 is the ProductItem brief, 1 the option row, 2 a benefit image, 3 the tab row, 4 the
 * HTML detail text, and 5 onward image URLs. Because the view type is the position itself, a
 * recycled view only returns to its own position's branch. The expanded flag picks the visible
 * tab: when true, image rows load and the web row shrinks. When false, images are blanked and the
 * web row wraps its content.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomWebView2;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.detailView.model.ImageHolder;
import cn.renrito.com.app.ui.detailView.model.ProductItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class DetailViewAdapter extends BaseAdapter {
    /**
     * Starts true, which is the image tab.
     */
    private boolean expanded;
    private String optionText;
    /**
     * Held by reference, so positions follow the caller's extras.
     */
    private ArrayList items;
    /**
     * Package-visible so OptionClickListener can reach it. It must be a DetailViewActivity for the
     * option row's click to work.
     */
    BaseActivity context;

    /**
     * The list redraws so the option row picks up the new text.
     */
    public final void setOptionText(String string) {
        this.optionText = string;
        this.notifyDataSetChanged();
    }

    /**
     * The redraw makes the image rows and the web row swap content for the selected tab.
     */
    public final void setExpanded(boolean flag) {
        this.expanded = flag;
        this.notifyDataSetChanged();
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int n) {
        return this.items.get(n);
    }

    public final long getItemId(int n) {
        return n;
    }

    // Every row has its own view type.
    public final int getItemViewType(int n) {
        return n;
    }

    public final View getView(int n, View convertView, ViewGroup viewGroup) {
        switch (this.getItemViewType(n)) {
            // Positions 5 and above hold detail image URLs.
            default: {
                ImageHolder imageHolder;
                if (convertView == null) {
                    imageHolder = new ImageHolder();
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_detail_detail_img, viewGroup, false);
                    imageHolder.imageView = (ResizableImageView) convertView.findViewById(R.id.img);
                    // A fresh holder has no drawable, so the reload check below cannot match a new
                    // view.
                    imageHolder.imageView.setImageDrawable(null);
                    convertView.setTag(imageHolder);
                } else {
                    imageHolder = (ImageHolder) convertView.getTag();
                }
                // On the HTML tab, the image is cleared instead of loaded.
                if (!this.expanded) {
                    imageHolder.imageView.setImageDrawable(null);
                    return convertView;
                }
                // Skip reloading when the same image is already shown.
                if (imageHolder.imageView.getDrawable() != null && imageHolder.loadedUrl.equals(this.items.get(n))) {
                    return convertView;
                }
                // The same drawable serves as placeholder and error image. A 10% thumbnail loads
                // first, results are disk-cached, and animation and transforms are skipped.
                Glide.with(this.context).load((String) this.items.get(n)).error(R.drawable.and_temp_detail).placeholder(R.drawable.and_temp_detail).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().into(imageHolder.imageView);
                // The URL is recorded as soon as the load starts, so a later bind of this row with
                // a drawable in place is skipped.
                imageHolder.loadedUrl = (String) this.items.get(n);
                return convertView;
            }
            case 0: {
                DetailViewBriefViewHolder detailViewHolder;
                if (convertView == null) {
                    detailViewHolder = new DetailViewBriefViewHolder();
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_detail_brief, viewGroup, false);
                    convertView.setTag(detailViewHolder);
                } else {
                    detailViewHolder = (DetailViewBriefViewHolder) convertView.getTag();
                }
                // Views are looked up again on each bind, even when the holder comes from a
                // recycled view.
                detailViewHolder.subject = (TextView) convertView.findViewById(R.id.brief_subject);
                detailViewHolder.price_yuan = (TextView) convertView.findViewById(R.id.price_yuan);
                detailViewHolder.price_dollar = (TextView) convertView.findViewById(R.id.price_dollor);
                detailViewHolder.price_origin = (TextView) convertView.findViewById(R.id.origin_price);
                detailViewHolder.price_origin_title = (TextView) convertView.findViewById(R.id.origin_price_subject);
                detailViewHolder.count = (TextView) convertView.findViewById(R.id.count);
                detailViewHolder.countLayout = (LinearLayout) convertView.findViewById(R.id.count_layout);
                // The brief is filled only when the list has at least two entries. Otherwise the
                // row shows its inflated layout unchanged.
                if (this.items.size() >= 2) {
                    ProductItem productItem = (ProductItem) this.items.get(0);
                    detailViewHolder.subject.setText(productItem.getTitle());
                    // "-1.00" marks a missing special price.
                    if (productItem.getSpecialPriceCny().equals("-1.00")) {
                        detailViewHolder.price_yuan.setText(String.format("\uffe5%s", productItem.getPriceCny()));
                    } else {
                        detailViewHolder.price_yuan.setText(String.format("\uffe5%s", productItem.getSpecialPriceCny()));
                    }
                    if (productItem.getSpecialPriceUsd().equals("-1.00")) {
                        detailViewHolder.price_dollar.setText(String.format("$%s", productItem.getPriceUsd()));
                        detailViewHolder.price_origin.setVisibility(View.GONE);
                        detailViewHolder.price_origin_title.setVisibility(View.GONE);
                    } else {
                        detailViewHolder.price_dollar.setText(String.format("$%s", productItem.getSpecialPriceUsd()));
                        detailViewHolder.price_origin.setVisibility(View.VISIBLE);
                        detailViewHolder.price_origin_title.setVisibility(View.VISIBLE);
                    }
                    // The original price line always shows the CNY list price, even when it is
                    // hidden because there is no USD special price.
                    detailViewHolder.price_origin.setText(String.format("\uffe5%s", productItem.getPriceCny()));
                    // Strike through the original price.
                    detailViewHolder.price_origin.setPaintFlags(detailViewHolder.price_origin.getPaintFlags() | 16);
                    detailViewHolder.countLayout.setVisibility(View.GONE);
                }
                return convertView;
            }
            case 1: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_detail_option, viewGroup, false);
                }
                ((TextView) convertView.findViewById(R.id.option_text)).setText(this.optionText);
                // A new click listener is attached on every bind.
                convertView.setOnClickListener(new OptionClickListener(this));
                return convertView;
            }
            case 2: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_detail_image, viewGroup, false);
                }
                // The query value is the current time divided by 100000 ms, so it changes every
                // 100 seconds. Glide then sees a new URL and fetches again; between changes, the
                // disk cache answers.
                Glide.with(this.context).load(new StringBuilder().append("http://images.shop.example/media/and_benefit/and_benefit.png?").append(System.currentTimeMillis() / 100000).toString()).error(R.drawable.and_benefit).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform().into((ImageView) convertView.findViewById(R.id.benefit_image));
                return convertView;
            }
            case 3: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_detail_tab, viewGroup, false);
                }
                return convertView;
            }
            case 4: {
                CustomWebView2 customWebView2;
                DetailWebViewHolder detailWebViewHolder;
                // HTML is loaded only when the view is created. A recycled view keeps its content,
                // since only position 4 reaches this branch.
                if (convertView == null) {
                    detailWebViewHolder = new DetailWebViewHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_webview, viewGroup, false);
                    detailWebViewHolder.webView = (CustomWebView2) convertView.findViewById(R.id.webview);
                    // The detail text renders at 80% of the normal text size.
                    detailWebViewHolder.webView.getSettings().setTextZoom(80);
                    detailWebViewHolder.webView.loadDataWithBaseURL(null, (String) this.items.get(4), "text/html", "UTF-8", null);
                    convertView.setTag(detailWebViewHolder);
                } else {
                    detailWebViewHolder = (DetailWebViewHolder) convertView.getTag();
                }
                // -1 is MATCH_PARENT and -2 WRAP_CONTENT. On the HTML tab the web view takes its
                // full height, while on the image tab it is squeezed to 1 pixel high.
                if (!this.expanded) {
                    customWebView2 = detailWebViewHolder.webView;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    customWebView2.setLayoutParams(layoutParams);
                } else {
                    customWebView2 = detailWebViewHolder.webView;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 1);
                    customWebView2.setLayoutParams(layoutParams);
                }
                return convertView;
            }
        }
    }

    /**
     * Each position is its own type, so the count must exceed the highest position. At least one
     * type is required, hence the floor of 1 for an empty list.
     */
    public final int getViewTypeCount() {
        return Math.max(1, this.getCount());
    }

    public DetailViewAdapter(BaseActivity baseActivity, ArrayList arrayList) {
        this.optionText = "";
        this.expanded = true;
        this.items = new ArrayList();
        this.context = baseActivity;
        this.items = arrayList;
        this.notifyDataSetChanged();
    }
}
