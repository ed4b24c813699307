/*
 * Feeds a mixed grid of deals and promotional cells from one list of plain objects.
 * getItemViewType maps each item's class, and for strings their exact text, to a cell type;
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder repeats the
 * same class checks to fill it. Every cell other than deals and brands is stretched across all
 * columns, while deals and brands get left or right gutter padding by position parity. One click
 * listener, shared by the image-based holders, debounces taps through a timestamp kept on the
 * RecyclerViewLayout and opens a detail or category screen depending on the item type.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renrito.com.app.R;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.basemodule.view.InfiniteAdapter;
import global.wemakeprice.com.basemodule.view.InfiniteCirclePageIndicator;
import global.wemakeprice.com.basemodule.view.InfiniteViewPager;
import global.wemakeprice.com.basemodule.view.ResizableImageView;
import global.wemakeprice.com.basemodule.view.ViewPagerScroller;
import global.wemakeprice.com.network.model.BannerData;
import global.wemakeprice.com.network.model.BrandData;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.network.model.MDsPickData;
import global.wemakeprice.com.network.model.PromotionData;
import global.wemakeprice.com.network.model.RollingDataList;
import global.wemakeprice.com.network.model.TodayHowData;
import global.wemakeprice.com.network.model.TodayHowDataList;
import global.wemakeprice.com.ui.custom_views.CustomGallery;
import global.wemakeprice.com.ui.custom_views.CustomGallery$1;
import global.wemakeprice.com.ui.custom_views.CustomGallery$2;
import global.wemakeprice.com.ui.custom_views.GalleryGestureListener;
import global.wemakeprice.com.ui.custom_views.GalleryPagerAdapter;
import global.wemakeprice.com.ui.deal_detail.DetailViewActivity;
import global.wemakeprice.com.ui.tab_main.CellType;
import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;
import global.wemakeprice.com.util.DisplayUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class RecyclerViewApapter extends RecyclerView.Adapter {
    /**
     * The adapter's backing list, held by reference as passed in. Item classes decide the cell
     * types, so callers must change the list and notify the adapter together.
     */
    List<Object> items;
    BaseActivity activity;
    RecyclerViewLayout recyclerLayout;
    /**
     * Set on the deal, banner, promotion, brand and MdPick holders. It looks the item up at click
     * time instead of capturing it, so one instance serves every one of those rows.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        public final void onClick(View v) {
            // Used only in the DealData branch on API 21 and above, where it is the shared element
            // of the transition.
            ImageView dealImage = (ImageView) v.findViewById(R.id.deal_image);
            RecyclerViewApapter.this.recyclerLayout.getRecyclerView();
            Object data = RecyclerViewApapter.this.items.get(RecyclerView.d(v));
            // Taps within 1000 ms of the last accepted tap are dropped. With a timestamp of 5000,
            // a tap at 5800 is ignored, and one at 6000 is accepted and stores 6000. The stamp is
            // updated before the item type is checked, so a tap on an item with an unhandled type
            // still starts a new window.
            if (SystemClock.elapsedRealtime() - RecyclerViewApapter.this.recyclerLayout.timestamp >= 1000) {
                RecyclerViewApapter.this.recyclerLayout.timestamp = SystemClock.elapsedRealtime();
                if (data instanceof DealData) {
                    DealData dealData = (DealData) data;
                    if (Build.VERSION.SDK_INT >= 21) {
                        //detail activity transition
                        String dealId = dealData.getId();

                        // Passed through a static field of DetailViewActivity and set before the
                        // start call, so it is in place when that activity is created.
                        DetailViewActivity.heroImage = dealImage.getDrawable();
                        Intent intent = new Intent(RecyclerViewApapter.this.recyclerLayout.context, DetailViewActivity.class);
                        intent.putExtra("deal_id", dealId);
                        intent.putExtra("image_first", true);
                        intent.putExtra("from", 0);
                        intent.putExtra("trans_img", true);

                        // A shared-element transition needs the called screen to use the same
                        // transition name, "deal_image". Because this method takes an Activity,
                        // recyclerLayout.context must be one.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(RecyclerViewApapter.this.recyclerLayout.context, dealImage, "deal_image");
                        RecyclerViewApapter.this.recyclerLayout.context.startActivityForResult(intent, 0, options.toBundle());

                    } else {
                        // Scene transitions exist only from API 21, so older devices open the
                        // detail screen through the layout without a shared element.
                        RecyclerViewApapter.this.recyclerLayout.openDetail(dealData.getId(), true);
                    }
                } else if (data instanceof BannerData) {
                    BannerData bannerData = (BannerData) data;
                    // Banner, promotion and MdPick items route alike: type "category" opens a
                    // category by id, "product" opens the detail screen, and any other type does
                    // nothing.
                    if (bannerData.getType().equals("category")) {
                        RecyclerViewApapter.this.recyclerLayout.openCategory(bannerData.getId());
                    } else if (bannerData.getType().equals("product")) {
                        RecyclerViewApapter.this.recyclerLayout.openDetail(bannerData.getId(), true);
                    }
                } else if (data instanceof PromotionData) {
                    PromotionData promotionData = (PromotionData) data;
                    if (promotionData.getType().equals("category")) {
                        RecyclerViewApapter.this.recyclerLayout.openCategory(promotionData.getId());
                    } else if (promotionData.getType().equals("product")) {
                        RecyclerViewApapter.this.recyclerLayout.openDetail(promotionData.getId(), true);
                    }
                } else if (data instanceof MDsPickData) {
                    MDsPickData mdsData = (MDsPickData) data;
                    if (mdsData.getType().equals("category")) {
                        RecyclerViewApapter.this.recyclerLayout.openCategory(mdsData.getId());
                    } else if (mdsData.getType().equals("product")) {
                        RecyclerViewApapter.this.recyclerLayout.openDetail(mdsData.getId(), true);
                    }
                } else if (data instanceof BrandData) {
                    BrandData brandData = (BrandData) data;
                    // Brand items use "brand" rather than "category" to open the category screen.
                    if (brandData.getType().equals("brand")) {
                        RecyclerViewApapter.this.recyclerLayout.openCategory(brandData.getId());
                    } else if (brandData.getType().equals("product")) {
                        RecyclerViewApapter.this.recyclerLayout.openDetail(brandData.getId(), true);
                    }
                }
            }
        }
    };
    /**
     * Whether the left grid column holds odd positions. It is fixed by the first DealData bound,
     * because the header cells before the deals can change which parity lands on the left.
     */
    private boolean startsOddColumn = false;
    /**
     * Set once on the first deal bind and never reset, so later list changes keep the parity found
     * then.
     */
    private boolean parityResolved = false;

    RecyclerViewApapter(BaseActivity activity, RecyclerViewLayout _recyclerLayout, List<Object> _items) {
        this.activity = activity;
        this.recyclerLayout = _recyclerLayout;
        this.items = _items;
    }

    /**
     * Stretches the cell across every column. The cast requires a StaggeredGridLayoutManager; any
     * other layout params throw ClassCastException.
     */
    private static void setFullSpan(BaseViewHolder holder) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.setFullSpan(true);
    }

    /**
     * Rebuilds the row from scratch on every bind, inflating one image cell per entry of the
     * TodayHowDataList at this position.
     */
    private void bindTodayHow(RecyclerViewApapter$TodayHowHolder holder, int position) {
        setFullSpan(holder);
        // Without this, rebinding a recycled holder would append a second set of images after the
        // old ones.
        holder.layout.removeAllViews();
        for (int i = 0; i < ((TodayHowDataList) this.items.get(position)).size(); i++) {

            LinearLayout layout = holder.layout;
            final TodayHowData todayHowData = ((TodayHowDataList) this.items.get(position)).get(i);
            LinearLayout imageLayout = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.cell_today_how_image, null);
            ResizableImageView imageView = (ResizableImageView) imageLayout.findViewById(R.id.img);
            View leftBorder = imageLayout.findViewById(R.id.left);
            View rightBorder = imageLayout.findViewById(R.id.right);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Each image gets half the screen width minus three grid gutters. For example, a 1080
            // px screen with deal_grid_div of 10 px gives 540 - 30 = 510 px.
            lp.width = DisplayUtil.getScreenSize(this.activity).x / 2 - this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) * 3;
            // Keeps a 151:187 width-to-height ratio with integer division, so 510 * 187 / 151 =
            // 631 px with the remainder dropped.
            lp.height = (lp.width * 187) / 151;
            imageView.setLayoutParams(lp);

            g_2.a(this.activity).a(todayHowData.getImage()).i().j().f().b(1.0F).b(DiskCacheStrategy.ALL).a(imageView);

            // Entries 0 and 1 show only the left border, entry 3 only the right, and entry 2 or
            // any index above 3 shows both.
            switch (i) {
                case 0:
                    leftBorder.setVisibility(View.VISIBLE);
                    rightBorder.setVisibility(View.GONE);
                    break;
                case 1:
                    leftBorder.setVisibility(View.VISIBLE);
                    rightBorder.setVisibility(View.GONE);
                    break;
                case 3:
                    leftBorder.setVisibility(View.GONE);
                    rightBorder.setVisibility(View.VISIBLE);
                    break;
                default:
                    leftBorder.setVisibility(View.VISIBLE);
                    rightBorder.setVisibility(View.VISIBLE);
                    break;
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    Intent intent = new Intent(RecyclerViewApapter.this.activity, ReviewDetailActivity.class);
                    // The review id must be a decimal integer string; otherwise Integer.parseInt
                    // throws NumberFormatException, on the tap rather than during bind.
                    intent.putExtra("review_id", Integer.parseInt(todayHowData.getId()));
                    RecyclerViewApapter.this.activity.startActivity(intent);
                }
            });
            layout.addView(imageLayout);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Strings choose NO_RESULT or MDS_TITLE by exact text and TITLE otherwise, and any
        // unmatched class falls back to DEAL. The returned value is the CellType constant minus
        // one, which onCreateViewHolder uses as an index into CellType.values(); for example, the
        // string "Hot deals" yields CellType.TITLE - 1.
        return this.items.get(position) instanceof DealData ? CellType.DEAL - 1 : this.items.get(position) instanceof RollingDataList ? CellType.ROLLING - 1 : this.items.get(position) instanceof PromotionData ? CellType.PROMOTION - 1 : this.items.get(position) instanceof BrandData ? CellType.BRAND - 1 : this.items.get(position) instanceof BannerData ? CellType.BANNER - 1 : this.items.get(position) instanceof MDsPickData ? CellType.MDS_PICK - 1 : this.items.get(position) instanceof TodayHowDataList ? CellType.TODAY_HOW - 1 : this.items.get(position) instanceof String ? this.items.get(position).equals("NO_SEARCH_RESULT") ? CellType.NO_RESULT - 1 : this.items.get(position).equals("MDs_Pick") ? CellType.MDS_TITLE - 1 : CellType.TITLE - 1 : CellType.DEAL - 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType and is used here as an index. Each branch's holder
        // class must match what onBindViewHolder casts to for the same item class.
        int cellType = CellType.values()[viewType];
        if (cellType == CellType.DEAL) {//deal item
            return new RecyclerViewApapter$DealHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_grid_deal, parent, false));
        } else if (cellType == CellType.ROLLING) {//rolling view
            return new RecyclerViewApapter$RollingHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_rolling, parent, false));
        } else if (cellType == CellType.PROMOTION) {//promotion view
            return new RecyclerViewApapter$PromotionHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_promotion_banner, parent, false));
        } else if (cellType == CellType.BRAND) {//brand view
            return new RecyclerViewApapter$BrandHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_brand, parent, false));
        } else if (cellType == CellType.NO_RESULT) {//no search result view
            return new NoResultHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_no_result, parent, false));
        } else if (cellType == CellType.BANNER) {//banner view
            // Banner cells inflate the same layout as promotion cells but get their own holder
            // class.
            return new RecyclerViewApapter$BannerHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_promotion_banner, parent, false));
        } else if (cellType == CellType.MDS_PICK) {//MDs pick item
            return new RecyclerViewApapter$MdPickHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_md_pick, parent, false));
        } else if (cellType == CellType.TODAY_HOW) {//today how
            return new RecyclerViewApapter$TodayHowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_today_how, parent, false));
        } else if (cellType == CellType.MDS_TITLE) {//MDs pick title
            return new RecyclerViewApapter$MdTitleHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_md_title, parent, false));
        } else if (cellType == CellType.TITLE) {//string title
            return new RecyclerViewApapter$TitleHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_title, parent, false));
        }
        // Reached only for a viewType whose CellType entry matches none of the branches above.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts holder to the class that onCreateViewHolder produced for the same
        // check, so both methods must be changed together.
        if (this.items.get(position) instanceof DealData) {
            RecyclerViewApapter$DealHolder dealHolder = (RecyclerViewApapter$DealHolder) holder;
            // For example, rolling, banner and title cells at 0 to 2 put the first deal at 3, so
            // here the odd positions start the rows.
            if (!this.parityResolved) {
                this.parityResolved = true;
                this.startsOddColumn = (position & 1) != 0;
            }
            // Left-column deals get padding (div, div, div/2, 0) and right-column ones (div/2,
            // div, div, 0). With a div of 8 px, two neighbours leave 4 + 4 = 8 px between them,
            // matching the outer edges.
            if (this.startsOddColumn) {
                if ((position & 1) != 0) {
                    dealHolder.layout.setPadding(this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) / 2, 0);
                } else {
                    dealHolder.layout.setPadding(this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) / 2, this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), 0);
                }
            } else if ((position & 1) == 0) {
                dealHolder.layout.setPadding(this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) / 2, 0);
            } else {
                dealHolder.layout.setPadding(this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) / 2, this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), 0);
            }
            // Skips a new image request while the view still shows a drawable for this same
            // thumbnail URL, which happens when a holder is rebound to the deal it already had.
            if ((dealHolder.dealIv.getDrawable() == null) || !dealHolder.boundUrl.equals(((DealData) this.items.get(position)).getThumbnail())) {
                g_2.a(this.activity).a(((DealData) this.items.get(position)).getThumbnail()).h().j().b(DiskCacheStrategy.SOURCE).d(R.drawable.and_temp_thumb).c(R.drawable.and_temp_thumb).a(dealHolder.dealIv);
                dealHolder.boundUrl = ((DealData) this.items.get(position)).getThumbnail();
            }
            if (((DealData) this.items.get(position)).isNew()) {
                dealHolder.isNew.setVisibility(View.VISIBLE);
            } else {
                dealHolder.isNew.setVisibility(View.GONE);
            }
            if (((DealData) this.items.get(position)).isFreeShipping()) {
                dealHolder.isFreeShipping.setVisibility(View.VISIBLE);
            } else {
                dealHolder.isFreeShipping.setVisibility(View.GONE);
            }
            dealHolder.nameTv.setText(((DealData) this.items.get(position)).getName());
            // A special CNY price of exactly the string "-1.00" means there is no special price,
            // so the regular prices are shown; any other value shows both special prices.
            if (((DealData) this.items.get(position)).getSpecialPriceCny().equals("-1.00")) {
                // Yuan are rounded to whole units and dollars to two decimals, so "129.60" shows
                // as ￥130 and "18.5" as $18.50. The device locale picks the decimal separator, and
                // a non-numeric price throws NumberFormatException.
                dealHolder.saleYuanTv.setText(String.format(Locale.getDefault(), "￥%.0f", Float.parseFloat(((DealData) this.items.get(position)).getPriceCny())));
                dealHolder.dollarTv.setText(String.format(Locale.getDefault(), "$%.2f", Float.parseFloat(((DealData) this.items.get(position)).getPriceUsd())));
            } else {
                dealHolder.dollarTv.setText(String.format(Locale.getDefault(), "$%.2f", Float.parseFloat(((DealData) this.items.get(position)).getSpecialPriceUsd())));
                dealHolder.saleYuanTv.setText(String.format(Locale.getDefault(), "￥%.0f", Float.parseFloat(((DealData) this.items.get(position)).getSpecialPriceCny())));
            }
            if (((DealData) this.items.get(position)).isInStock()) {
                dealHolder.soldOutIv.setVisibility(View.GONE);
            } else {
                dealHolder.soldOutIv.setVisibility(View.VISIBLE);
            }
            // A null sticker hides the view; otherwise the view is shown and the sticker image is
            // requested.
            if (((DealData) this.items.get(position)).getSticker() != null) {
                dealHolder.sticker.setVisibility(View.VISIBLE);
                g_2.a(this.activity).a(((DealData) this.items.get(position)).getSticker()).h().j().a(dealHolder.sticker);
            } else {
                dealHolder.sticker.setVisibility(View.GONE);
            }
            // The position is stored on the view and read back at tap time, so the listener below
            // uses whatever position was bound last.
            dealHolder.hasMovie.setTag(position);
            if (((DealData) this.items.get(position)).getDetailMovieResources() != null) {
                dealHolder.hasMovie.setVisibility(View.VISIBLE);
                dealHolder.hasMovie.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        Object data = RecyclerViewApapter.this.items.get((Integer) v.getTag());
                        // This passes false, where the cell click passes true, to openDetail.
                        RecyclerViewApapter.this.recyclerLayout.openDetail(((DealData) data).getId(), false);
                    }
                });
            } else {
                dealHolder.hasMovie.setVisibility(View.GONE);
            }
        } else if (this.items.get(position) instanceof RollingDataList) {
            RecyclerViewApapter$RollingHolder rollingHolder = (RecyclerViewApapter$RollingHolder) holder;
            setFullSpan(rollingHolder);
            // The gallery is rebuilt only when a different list arrives, as judged by
            // RollingDataList.equals; rebinding the same list leaves the pages and auto-flicking
            // running.
            if ((rollingHolder.boundData == null) || !rollingHolder.boundData.equals(this.items.get(position))) {
                ArrayList<String> urls = new ArrayList<>();
                RollingDataList data = (RollingDataList) this.items.get(position);
                for (int i = 0; i < data.size(); i++) {
                    urls.add(data.get(i).getImage());
                }
                CustomGallery rollingLayout = rollingHolder.rollingLayout;
                // A gallery that was already built is stopped and emptied first; otherwise the
                // inflate below would add a second gallery view beside the old one.
                if (rollingHolder.boundData != null) {
                    rollingLayout.setAutoFlicking(false);
                    rollingLayout.removeAllViews();
                }
                rollingLayout.context = this.activity;
                rollingLayout.imageUrls = urls;
                rollingLayout.currentIndex = 0;
                // With attachToRoot set to true, inflate returns rollingLayout itself, so the
                // lookups below search the gallery that was just added to it.
                View galleryView = ((LayoutInflater) rollingLayout.context.getSystemService("layout_inflater")).inflate(R.layout.custom_view_gallery, rollingLayout, true);
                rollingLayout.gestureDetector = new GestureDetector(rollingLayout.context, new GalleryGestureListener(rollingLayout, (byte) 0));
                rollingLayout.viewPager = (InfiniteViewPager) galleryView.findViewById(R.id.gallery_item);
                rollingLayout.pageIndicator = (InfiniteCirclePageIndicator) galleryView.findViewById(R.id.app_pagerIndicator);
                rollingLayout.viewPager.setOffscreenPageLimit(3);
                rollingLayout.viewPager.setOnTouchListener(new CustomGallery$1(rollingLayout));
                InfiniteViewPager pager = rollingLayout.viewPager;
                // swap the pager's scroller through reflection, keeping its interpolator
                try {
                    Field scrollerField = ViewPager.class.getDeclaredField("f");
                    scrollerField.setAccessible(true);
                    Field interpolatorField = ViewPager.class.getDeclaredField("b");
                    interpolatorField.setAccessible(true);
                    // If any reflection step fails, the exception is only printed and the pager
                    // keeps the scroller it already had.
                    scrollerField.set(pager, new ViewPagerScroller(pager.getContext(), (Interpolator) interpolatorField.get(null)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // One image or none uses the plain page adapter with no indicator wiring. Two or
                // more are wrapped in InfiniteAdapter with the indicator attached, so 3 URLs get
                // the infinite pager.
                if (rollingLayout.imageUrls.size() <= 1) {
                    rollingLayout.viewPager.setAdapter(new GalleryPagerAdapter(rollingLayout, (byte) 0));
                } else {
                    rollingLayout.infiniteAdapter = new InfiniteAdapter(new GalleryPagerAdapter(rollingLayout, (byte) 0));
                    rollingLayout.viewPager.setAdapter(rollingLayout.infiniteAdapter);
                    rollingLayout.pageIndicator.setSnap(false);
                    rollingLayout.pageIndicator.setViewPager(rollingLayout.viewPager);
                    rollingLayout.pageIndicator.setOnPageChangeListener(new CustomGallery$2(rollingLayout));
                }
                // Auto-flicking starts whatever the image count.
                rollingLayout.setAutoFlicking(true);
                rollingHolder.rollingLayout.setRollingDataList(data);
                rollingHolder.rollingLayout.setRecyclerViewLayout(this.recyclerLayout);
                // Recorded last, after setup, so boundData only names a list whose gallery has
                // been built.
                rollingHolder.boundData = data;
            }
        } else if (this.items.get(position) instanceof PromotionData) {
            RecyclerViewApapter$PromotionHolder promotionHolder = (RecyclerViewApapter$PromotionHolder) holder;
            setFullSpan(promotionHolder);
            // This is the same URL check as for deals: a request is made only when the image view
            // is empty or last showed another URL.
            if ((promotionHolder.imageView.getDrawable() == null) || !promotionHolder.boundUrl.equals(((PromotionData) this.items.get(position)).getImage())) {
                g_2.a(this.activity).a(((PromotionData) this.items.get(position)).getImage()).i().h().j().b(1.0F).b(DiskCacheStrategy.ALL).a(promotionHolder.imageView);
                promotionHolder.boundUrl = ((PromotionData) this.items.get(position)).getImage();
            }
        } else if (this.items.get(position) instanceof BrandData) {
            RecyclerViewApapter$BrandHolder brandHolder = (RecyclerViewApapter$BrandHolder) holder;
            if ((brandHolder.imageView.getDrawable() == null) || !brandHolder.boundUrl.equals(((BrandData) this.items.get(position)).getImage())) {
                // Brand cells are not set to full span, so each takes a single column.
                g_2.a(this.activity).a(((BrandData) this.items.get(position)).getImage()).i().b(new Transformation[]{new a.a.a.a.a_2(this.activity)}).b(0.1F).b(DiskCacheStrategy.ALL).a(brandHolder.imageView);
                brandHolder.boundUrl = ((BrandData) this.items.get(position)).getImage();
            }
            // Here the parity comes straight from the position, not from startsOddColumn: even
            // positions take the left gutter (div, 0, div/2, 0) and odd ones the right.
            if ((position & 1) == 0) {
                brandHolder.layout.setPadding(this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), 0, this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) / 2, 0);
            } else {
                brandHolder.layout.setPadding(this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) / 2, 0, this.activity.getResources().getDimensionPixelOffset(R.dimen.deal_grid_div), 0);
            }

        } else if (this.items.get(position) instanceof BannerData) {
            RecyclerViewApapter$BannerHolder bannerHolder = (RecyclerViewApapter$BannerHolder) holder;
            setFullSpan(bannerHolder);
            if ((bannerHolder.imageView.getDrawable() == null) || !bannerHolder.boundUrl.equals(((BannerData) this.items.get(position)).getImage())) {
                g_2.a(this.activity).a(((BannerData) this.items.get(position)).getImage()).i().j().b(1.0F).b(DiskCacheStrategy.ALL).a(bannerHolder.imageView);
                bannerHolder.boundUrl = ((BannerData) this.items.get(position)).getImage();
            }

        } else if (this.items.get(position) instanceof MDsPickData) {
            RecyclerViewApapter$MdPickHolder mdsPickHolder = (RecyclerViewApapter$MdPickHolder) holder;
            setFullSpan(mdsPickHolder);
            if ((mdsPickHolder.imageView.getDrawable() == null) || !mdsPickHolder.boundUrl.equals(((MDsPickData) this.items.get(position)).getImage())) {
                g_2.a(this.activity).a(((MDsPickData) this.items.get(position)).getImage()).i().j().b(1.0F).b(DiskCacheStrategy.ALL).a(mdsPickHolder.imageView);
                mdsPickHolder.boundUrl = ((MDsPickData) this.items.get(position)).getImage();
            }
        } else if (this.items.get(position) instanceof TodayHowDataList) {
            bindTodayHow((RecyclerViewApapter$TodayHowHolder) holder, position);
        } else if (this.items.get(position) instanceof String) {
            // The no-result cell only needs full span; it shows nothing from the item.
            if (this.items.get(position).equals("NO_SEARCH_RESULT")) {
                setFullSpan((NoResultHolder) holder);
            } else if (this.items.get(position).equals("MDs_Pick")) {
                RecyclerViewApapter$MdTitleHolder mdTitleHolder = (RecyclerViewApapter$MdTitleHolder) holder;
                // The header text comes from the md_pick string resource, not from the item, whose
                // only role is to select this cell.
                String mdTitle = this.activity.getResources().getString(R.string.md_pick);
                setFullSpan(mdTitleHolder);
                mdTitleHolder.titleTv.setText(mdTitle);

            } else {
                RecyclerViewApapter$TitleHolder titleHolder = (RecyclerViewApapter$TitleHolder) holder;
                // Any other string is shown as it is, as a section title.
                String title = (String) this.items.get(position);
                setFullSpan(titleHolder);
                titleHolder.titleTv.setText(title);
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item that moves gets a new id.
        return position;
    }


}
