/*
 * RecyclerView adapter that shows a list of DealData as cart rows. On each bind it fills the text,
 * the check image and the thumbnail, and tags the interactive views with the row position. It
 * attaches new listeners ($1 to $6) that read that tag and call back into the fragment to toggle,
 * open details, change counts or show a dialog. Item ids are the positions.
 */
package global.wemakeprice.com.ui.tab_cart;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.network.model.DealData;

import java.util.List;

final class CartListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both as the source of the context passed to Glide and Intents, and as the target of row
     * callbacks.
     */
    CartFragment fragment;
    /**
     * The constructor stores the list it receives; the count, the binding and the listeners all
     * read this same reference.
     */
    List<DealData> items;

    CartListViewAdapter(CartFragment fragment, List<DealData> items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Each entry in items is exactly one row; there is no header or footer.
        int list = this.items.size();
        return list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CartListViewAdapter$CartViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_cart_deal, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds, since onCreateViewHolder creates only CartViewHolder
        // instances.
        CartListViewAdapter$CartViewHolder holder2 = (CartListViewAdapter$CartViewHolder) ((BaseViewHolder) holder);

        // Invalid (sold out) deals are always shown as checked
        if ((this.items.get(position).isChecked()) || (!this.items.get(position).isValid())) {
            holder2.checkImage.setBackgroundResource(R.drawable.and_check_on);
        } else {
            holder2.checkImage.setBackgroundResource(R.drawable.and_check_off);
        }
        // Tags are rewritten on every bind, so a recycled holder's listeners read its current
        // position.
        Integer positionTag = Integer.valueOf(position);
        holder2.count.setTag(positionTag);
        holder2.plus.setTag(positionTag);
        holder2.minus.setTag(positionTag);
        holder2.checkLayout.setTag(positionTag);
        holder2.cover.setTag(positionTag);
        holder2.layout.setTag(positionTag);
        // A new listener object is attached on every bind, replacing the previous one.
        holder2.checkLayout.setOnClickListener(new CartListViewAdapter$1(this));

        // Reload the thumbnail only when the view has none or shows another deal's image
        if ((holder2.image.getDrawable() == null) || (!holder2.thumbnailUrl.equals(this.items.get(position).getThumbnail()))) {
            Glide.a(((BaseActivity) this.fragment.b())).a(this.items.get(position).getThumbnail()).h().d(R.drawable.and_temp_thumb).c(R.drawable.and_temp_thumb).j().b(DiskCacheStrategy.ALL).a(holder2.image);
            // The URL is recorded right after the load request, so a later bind of the same deal
            // skips the reload while the drawable is set.
            holder2.thumbnailUrl = this.items.get(position).getThumbnail();
        }
        holder2.titleTv.setText(this.items.get(position).getTitle());
        holder2.optionTitleTv.setText(this.items.get(position).getOptionTitle());
        // The CNY price is prefixed with "￥" and the USD price with "$".
        holder2.priceCny.setText("￥" + (this.items.get(position).getPriceCny()));
        holder2.priceUsd.setText("$" + (this.items.get(position).getPriceUsd()));

        // Appending "" turns the int quantity into text.
        holder2.count.setText(this.items.get(position).getQty() + "");
        holder2.layout.setOnLongClickListener(new CartListViewAdapter$2(this));
        holder2.layout.setOnClickListener(new CartListViewAdapter$3(this));
        holder2.plus.setOnClickListener(new CartListViewAdapter$4(this));
        holder2.minus.setOnClickListener(new CartListViewAdapter$5(this));
        // The ARGB int -16777216 (0xFF000000, opaque black) is set on every bind.
        holder2.count.setTextColor(-16777216);
        holder2.cover.setOnClickListener(new CartListViewAdapter$6(this));
        // Invalid items show the cover and the sold-out image, and the cover's listener ($6) then
        // takes the tap; valid items hide both.
        if (this.items.get(position).isValid()) {
            holder2.cover.setVisibility(View.GONE);
            holder2.soldOut.setVisibility(View.GONE);
        } else {
            holder2.cover.setVisibility(View.VISIBLE);
            holder2.soldOut.setVisibility(View.VISIBLE);
        }
        // The CNY price text color is set from R.color.wmp_main_red.
        holder2.priceCny.setTextColor(android.support.v4.c.a_2.c(((BaseActivity) this.fragment.b()), R.color.wmp_main_red));
    }

    @Override
    public final long getItemId(int position) {
        // Each item's id is simply its position.
        return (long) position;
    }
}
