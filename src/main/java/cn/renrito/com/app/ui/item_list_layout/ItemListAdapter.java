/*
 * Turns a mixed list of rows (deals, rolling image galleries, promotions, banners and strings)
 * into list cells for the item list layout. getItemViewType picks a type for each row from its
 * class. getView maps that type through ViewTypeSwitchMap.CASES to a branch that inflates or
 * recycles a cell, keeps its views in a holder stored as the view's tag, and binds the row. Image
 * cells remember the URL last loaded, so Glide is asked again only when the drawable is empty or
 * the URL has changed. The listLayout reference lets deal cells' video icons open a detail page
 * through DealCellClickListener.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomGallery;
import cn.renrito.com.app.ui.common.GalleryAdapter;
import cn.renrito.com.app.ui.common.GalleryGestureListener;
import cn.renrito.com.app.ui.common.GalleryPageChangeListener;
import cn.renrito.com.app.ui.common.GalleryTouchListener;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.home.ViewTypes;
import cn.renrito.com.app.ui.widget.DealViewHolder;
import cn.renrito.com.app.ui.widget.ImageTextItem;
import cn.renrito.com.app.ui.model.BannerItem;
import cn.renrito.com.app.ui.model.DealItem;
import cn.renrito.com.app.ui.model.PromotionItem;
import cn.renrito.com.app.ui.model.RollingList;
import cn.renrito.com.app.ui.model.TextTriple;

import com.antonyt.infiniteviewpager.FlexibleInfiniteViewPager;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import ru.surfstudio.infinitepageindicator.FlexibleInfiniteCirclePageIndicator;

public final class ItemListAdapter extends BaseAdapter {

    private BaseActivity activity;
    /**
     * Rows of mixed types, read by position in every adapter method; a row of a class not listed
     * in getItemViewType is typed as a deal.
     */
    ArrayList items;
    /**
     * Read by DealCellClickListener to open a deal's detail page.
     */
    ItemListLayout listLayout;

    public ItemListAdapter(BaseActivity baseActivity, ItemListLayout layout) {
        activity = baseActivity;
        listLayout = layout;
        items = new ArrayList();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever rows before it are inserted or
        // removed.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // A String row is the no-result row when it equals NO_SEARCH_RESULT and a section title
        // otherwise. One is subtracted because BaseAdapter needs each type to lie from 0 to
        // getViewTypeCount() minus one.
        return (items.get(position) instanceof DealItem ? ViewTypes.DEAL : items.get(position) instanceof RollingList ? ViewTypes.ROLLING : items.get(position) instanceof PromotionItem ? ViewTypes.PROMOTION : items.get(position) instanceof BannerItem ? ViewTypes.BANNER : items.get(position) instanceof String ? (items.get(position).equals("NO_SEARCH_RESULT") ? ViewTypes.NO_RESULT : ViewTypes.TITLE) : ViewTypes.DEAL) - 1;
    }

    @Override
    public final int getViewTypeCount() {
        return ViewTypes.count();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ImageTextItem holder;
        DealViewHolder dealViewHolder;
        RollingViewHolder rollingViewHolder;
        View convertView;
        // values() turns the type index back into its ViewTypes constant, and that constant minus
        // one indexes CASES, so each branch below handles one kind of row.
        int[] viewTypes = ViewTypes.values();
        switch (ViewTypeSwitchMap.CASES[viewTypes[getItemViewType(position)] - 1]) {
            // Promotion row: a single resizable image in the promotion banner cell.
            case 2:
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    holder = new ImageTextItem();
                    view = inflater.inflate(R.layout.cell_promotion_banner, parent, false);
                    holder.image = (ResizableImageView) view.findViewById(R.id.image);
                    view.setTag(holder);
                } else {
                    holder = (ImageTextItem) view.getTag();
                }
                // The holder's text field holds the last loaded URL. A recycled cell already
                // showing this row's image is left alone, and it is reloaded only when the
                // drawable is empty or the URL differs.
                if (holder.image.getDrawable() == null || !holder.text.equals(((PromotionItem) items.get(position)).image)) {
                    Glide.with(activity).load(((PromotionItem) items.get(position)).image).dontAnimate().crossFade().dontTransform().thumbnail(1.0f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
                    // Remembered so the next bind of this cell can skip the load.
                    holder.text = ((PromotionItem) items.get(position)).image;
                }
                convertView = view;
                break;
            // Banner row: the same cell and reuse rule as promotions, but loaded without the
            // cross-fade.
            case 3:
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    holder = new ImageTextItem();
                    view = inflater.inflate(R.layout.cell_promotion_banner, parent, false);
                    holder.image = (ResizableImageView) view.findViewById(R.id.image);
                    view.setTag(holder);
                } else {
                    holder = (ImageTextItem) view.getTag();
                }
                if (holder.image.getDrawable() == null || !holder.text.equals(((BannerItem) items.get(position)).image)) {
                    Glide.with(activity).load(((BannerItem) items.get(position)).image).dontAnimate().dontTransform().thumbnail(1.0f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
                    holder.text = ((BannerItem) items.get(position)).image;
                }
                convertView = view;
                break;
            // Deal row: the cell is inflated once, with every field view looked up into a
            // DealViewHolder, then rebound in full on each call, since a recycled cell may still
            // show another deal.
            case 4:
                convertView = view;
                if (view == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.cell_deal, parent, false);
                    dealViewHolder = new DealViewHolder();
                    dealViewHolder.dealIv = (ImageView) convertView.findViewById(R.id.deal_image);
                    dealViewHolder.newItemIv = (ImageView) convertView.findViewById(R.id.new_item_image);
                    dealViewHolder.newItemText = (TextView) convertView.findViewById(R.id.new_item_tv);
                    dealViewHolder.nameTv = (TextView) convertView.findViewById(R.id.deal_subject);
                    dealViewHolder.saleYuanTv = (TextView) convertView.findViewById(R.id.deal_price_sale_yuan);
                    dealViewHolder.yuanTv = (TextView) convertView.findViewById(R.id.deal_price_origin_yuan);
                    dealViewHolder.perTv = (TextView) convertView.findViewById(R.id.deal_price_sale_percentage);
                    dealViewHolder.dollarTv = (TextView) convertView.findViewById(R.id.deal_price_dollar);
                    dealViewHolder.soldOutIv = (ImageView) convertView.findViewById(R.id.sold_out_image);
                    dealViewHolder.sticker = (ImageView) convertView.findViewById(R.id.sticker);
                    dealViewHolder.hasVideo = (ImageView) convertView.findViewById(R.id.hasvideo);
                    convertView.setTag(dealViewHolder);
                } else {
                    dealViewHolder = (DealViewHolder) convertView.getTag();
                }
                // The same reuse check, on the holder's url. The thumb drawable shows while
                // loading and on failure, and only the source data is cached on disk.
                if (dealViewHolder.dealIv.getDrawable() == null || !dealViewHolder.url.equals(((DealItem) items.get(position)).imagePath)) {
                    Glide.with(activity).load(((DealItem) items.get(position)).imagePath).crossFade().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).error((int) R.drawable.and_temp_thumb).placeholder((int) R.drawable.and_temp_thumb).into(dealViewHolder.dealIv);
                    dealViewHolder.url = ((DealItem) items.get(position)).imagePath;
                }
                // The badge and its text are set in both directions, because a recycled cell may
                // carry the previous deal's state.
                if (((DealItem) items.get(position)).isNewItem) {
                    dealViewHolder.newItemIv.setVisibility(View.VISIBLE);
                    dealViewHolder.newItemText.setVisibility(View.VISIBLE);
                } else {
                    dealViewHolder.newItemIv.setVisibility(View.GONE);
                    dealViewHolder.newItemText.setVisibility(View.GONE);
                }
                dealViewHolder.nameTv.setText(((DealItem) items.get(position)).name);
                // A sale price of "-1.00" marks a bargain deal. The original price is shown as the
                // sale price, the bargain label replaces the discount, the original-price line is
                // hidden and the original dollar price is shown.
                if (((DealItem) items.get(position)).saleYuan.equals("-1.00")) {
                    dealViewHolder.saleYuanTv.setText("\uffe5" + ((DealItem) items.get(position)).yuan);
                    dealViewHolder.perTv.setText(activity.getString(R.string.home_bargain));
                    dealViewHolder.yuanTv.setVisibility(View.INVISIBLE);
                    dealViewHolder.dollarTv.setText("$" + ((DealItem) items.get(position)).dollar);
                } else {
                    // Regular deal: the sale prices are shown, the original yuan price stays
                    // visible with an extra paint flag, and a discount label is computed.
                    dealViewHolder.dollarTv.setText("$" + ((DealItem) items.get(position)).saleDollar);
                    dealViewHolder.saleYuanTv.setText("\uffe5" + ((DealItem) items.get(position)).saleYuan);
                    dealViewHolder.yuanTv.setText("\uffe5" + ((DealItem) items.get(position)).yuan);
                    dealViewHolder.yuanTv.setVisibility(View.VISIBLE);
                    dealViewHolder.yuanTv.setPaintFlags(dealViewHolder.yuanTv.getPaintFlags() | 16);
                    // The ratio is sale over original, times ten: 80.00 over 100.00 gives 8.0,
                    // shown as 8.0折. parseFloat throws NumberFormatException on a non-numeric
                    // price.
                    String ratio = (Float.parseFloat(((DealItem) items.get(position)).saleYuan) / Float.parseFloat(((DealItem) items.get(position)).yuan)) * 10.0f + "";
                    // Only the reformatting to one decimal place is guarded; on a failure the
                    // label keeps its earlier text.
                    try {
                        dealViewHolder.perTv.setText(String.format("%.1f折", new Object[]{Float.valueOf(Float.parseFloat(ratio))}));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (((DealItem) items.get(position)).isInStock) {
                    dealViewHolder.soldOutIv.setVisibility(View.GONE);
                } else {
                    dealViewHolder.soldOutIv.setVisibility(View.VISIBLE);
                }
                // An empty sticker string hides the sticker view. Otherwise the sticker is loaded
                // on every bind, without the URL check used for the main image.
                if (((DealItem) items.get(position)).sticker.length() != 0) {
                    dealViewHolder.sticker.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(((DealItem) items.get(position)).sticker).crossFade().dontTransform().into(dealViewHolder.sticker);
                } else {
                    dealViewHolder.sticker.setVisibility(View.GONE);
                }
                // The position tag is refreshed on every bind, so DealCellClickListener reads the
                // row this recycled cell now shows.
                dealViewHolder.hasVideo.setTag(position);
                if (((DealItem) items.get(position)).hasMovie) {
                    dealViewHolder.hasVideo.setVisibility(View.VISIBLE);
                    // A new listener is attached each time a deal with a movie is bound. For deals
                    // without one the icon is set to GONE, so it cannot be clicked.
                    dealViewHolder.hasVideo.setOnClickListener(new DealCellClickListener(this));
                    break;
                }
                dealViewHolder.hasVideo.setVisibility(View.GONE);
                break;
            // No-result row: a static cell, inflated once and never bound.
            case 5:
                convertView = view;
                if (view == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.cell_no_result, parent, false);
                    break;
                }
                break;
            // Rolling gallery row: the gallery is set up again only when this row's RollingList is
            // not equal to the list last bound to the holder.
            case 1:
                View customGallery;
                if (view == null) {
                    customGallery = LayoutInflater.from(activity).inflate(R.layout.cell_rolling, parent, false);
                    rollingViewHolder = new RollingViewHolder(this);
                    rollingViewHolder.gallery = (CustomGallery) customGallery.findViewById(R.id.rolling);
                    customGallery.setTag(rollingViewHolder);
                    convertView = customGallery;
                } else {
                    rollingViewHolder = (RollingViewHolder) view.getTag();
                    convertView = view;
                }
                if (rollingViewHolder.rollingData == null || !rollingViewHolder.rollingData.equals(items.get(position))) {
                    // Collects the third field of every TextTriple as an image URL: a list of
                    // three triples gives three URLs.
                    ArrayList<String> dataList = new ArrayList();
                    for (int i = 0; i < ((RollingList) items.get(position)).size(); i++) {
                        dataList.add(((TextTriple) ((RollingList) items.get(position)).get(i)).third);
                    }
                    CustomGallery gallery = rollingViewHolder.gallery;
                    gallery.context = activity;
                    gallery.imageUrls = dataList;
                    // Each rebuilt gallery starts again at its first image.
                    gallery.currentIndex = 0;
                    View galleryView = null;
                    LayoutInflater layoutInflater = (LayoutInflater) gallery.context.getSystemService("layout_inflater");
                    // The gallery layout is inflated into the gallery only while viewPager is
                    // still null. Later rebinds reuse the pager and indicator found the first
                    // time.
                    if (layoutInflater != null && gallery.viewPager == null) {
                        galleryView = layoutInflater.inflate(R.layout.custom_view_gallery, gallery, true);
                    }
                    gallery.gestureDetector = new GestureDetector(gallery.context, new GalleryGestureListener(gallery, (byte) 0));
                    if (galleryView != null) {
                        gallery.viewPager = (FlexibleInfiniteViewPager) galleryView.findViewById(R.id.gallery_item);
                        gallery.pageIndicator = (FlexibleInfiniteCirclePageIndicator) galleryView.findViewById(R.id.app_pagerIndicator);
                    }
                    // Keeps up to three pages on each side of the current one alive off screen.
                    gallery.viewPager.setOffscreenPageLimit(3);
                    gallery.viewPager.setOnTouchListener(new GalleryTouchListener(gallery));
                    // A single image gets a plain adapter; several get the endless one with an indicator
                    if (gallery.imageUrls.size() <= 1) {
                        gallery.viewPager.setAdapter(new GalleryAdapter(gallery, (byte) 0));
                    } else {
                        // Several images are wrapped for endless paging; the indicator follows the
                        // pager and passes page changes on to the gallery.
                        gallery.infiniteAdapter = new InfinitePagerAdapter(new GalleryAdapter(gallery, (byte) 0));
                        gallery.viewPager.setAdapter(gallery.infiniteAdapter);
                        gallery.pageIndicator.setSnap(false);
                        gallery.pageIndicator.setViewPager(gallery.viewPager);
                        gallery.pageIndicator.setOnPageChangeListener(new GalleryPageChangeListener(gallery));
                    }
                    // Auto-flicking is switched on for every rebuilt gallery, a single-image one
                    // included.
                    gallery.setAutoFlicking(true);
                    rollingViewHolder.gallery.setRollingDataList((RollingList) items.get(position));
                    // Stored last, so the equals check above skips the rebuild on the next bind of
                    // the same list.
                    rollingViewHolder.rollingData = (RollingList) items.get(position);
                }
                break;
            // Title row: the TextView itself is stored as the tag and gets the row's string on
            // each bind.
            case 6:
                TextView titleView;
                if (view == null) {
                    customGallery = LayoutInflater.from(activity).inflate(R.layout.cell_title, parent, false);
                    titleView = (TextView) customGallery.findViewById(R.id.text);
                    convertView = customGallery;
                    customGallery.setTag(titleView);
                } else {
                    titleView = (TextView) view.getTag();
                    convertView = view;
                }
                titleView.setText((String) items.get(position));
                break;
            // A type mapped to no case returns the given view unchanged.
            default:
                convertView = view;
                break;
        }
        return convertView;
    }
}
