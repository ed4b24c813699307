/*
 * Feeds a RecyclerView with one image row per entry of items, followed by a single trailing
 * WebView row that renders the html string. getItemCount adds one for that trailing row, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all use the same position ==
 * items.size() test, so the holder casts line up with the layout created. Image rows cast each
 * item to String and load it through Glide. A bound holder skips reloading when it already shows
 * the same URL.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.CustomWebView2;
import global.wemakeprice.com.basemodule.view.ResizableImageView;

import java.util.List;

final class DetailImageAdapter extends RecyclerView.Adapter {
    private BaseActivity context;
    private List<?> items;
    private String html;
    private final int typeImage = 0;
    private final int typeWebView = 1;

    DetailImageAdapter(BaseActivity context, List<?> items, String html) {
        this.context = context;
        this.items = items;
        this.html = html;
    }

    @Override
    public final int getItemCount() {
        // The extra one is the trailing web view row, so an empty list still yields one row
        // showing only the html.
        return items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 3 items, positions 0–2 are images and position 3 is the web view.
        return items.size() == position ? typeWebView : typeImage;
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return type == typeImage
                ? new DetailImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_detail_detail_img, viewGroup, false))
                    : new DetailWebViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_webview, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder h = (BaseViewHolder)holder;

        // Mirrors getItemViewType, so the casts below match the holder type built for this
        // position.
        if (items.size() == position) {
            ((DetailWebViewHolder)h).webView.getSettings().setTextZoom(80);
            ((DetailWebViewHolder)h).webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            // Reloads only when the image view is still empty or the recycled holder last showed a
            // different URL. Rebinding the same position after a refresh leaves the loaded image
            // in place.
            if(((DetailImageHolder)h).imageView.getDrawable() == null || !((DetailImageHolder)h).imageUrl.equals(items.get(position))) {
                Glide.with(this.context).load((String) items.get(position)).d(R.drawable.and_temp_detail)
                        .c(R.drawable.and_temp_detail)
                        .b(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .i()
                        .j()
                        .into(((DetailImageHolder)h).imageView);
                ((DetailImageHolder)h).imageUrl = (String)items.get(position);
            }
        }
    }

    class DetailImageHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ResizableImageView imageView;
        /**
         * Starts empty and holds the last URL handed to Glide for this holder; onBindViewHolder
         * compares against it.
         */
        String imageUrl = "";

        DetailImageHolder(View view) {
            super(view);
        }
    }

    class DetailWebViewHolder extends BaseViewHolder {
        @BindView(R.id.webview)
        CustomWebView2 webView;

        DetailWebViewHolder(View view) {
            super(view);
        }
    }
}
