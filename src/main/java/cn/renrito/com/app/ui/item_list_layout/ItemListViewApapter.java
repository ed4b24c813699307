/*
 * Backs a list of mixed cells from a CellDataList: deal cards, rolling galleries, promotion and
 * banner images, title text and a no-result placeholder. getItemViewType maps each element's
 * runtime type to a CellTypeEnum ordinal. getView then dispatches to a per-type setter that
 * inflates a layout once, caches its child views in a holder stored as the view's tag, and rebinds
 * that holder when the view is reused. Image cells remember the last URL they loaded, so Glide
 * reloads only when the URL changes or no drawable is showing. setDatas swaps the whole list and
 * tells the list view to redraw.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CustomGallery;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.tab_main.CellTypeEnum;
import cn.renrito.com.app.ui.tab_main.dataStruct.BannerData;
import cn.renrito.com.app.ui.tab_main.dataStruct.CellDataList;
import cn.renrito.com.app.ui.tab_main.dataStruct.DealData;
import cn.renrito.com.app.ui.tab_main.dataStruct.PromotionData;
import cn.renrito.com.app.ui.tab_main.dataStruct.RollingDataList;
import cn.renrito.com.app.ui.tab_main.viewHolder.DealViewHolder;
import cn.renrito.com.app.ui.tab_main.viewHolder.ImageViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ItemListViewApapter extends BaseAdapter
{
    private BaseActivity mActivity;
    private CellDataList mCellDataList;

    public ItemListViewApapter (BaseActivity act)
    {
        mActivity = act;
        // Starts empty so getCount returns 0 before setDatas is called.
        mCellDataList = new CellDataList();
    }

    public void setDatas (CellDataList cellDataList)
    {
        mCellDataList = cellDataList;
        // Needed so the list view re-queries the count and rebinds visible rows against the new
        // list.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mCellDataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mCellDataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so it does not follow an item across a setDatas call.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Checks run in order: DealData, RollingDataList, PromotionData, BannerData, then String.
        // The string "NO_SEARCH_RESULT" gives NO_RESULT and any other string, such as a section
        // heading, gives TITLE. Any other type falls back to DEAL, which dealSetter then casts to
        // DealData.
        return mCellDataList.get(position) instanceof DealData ? CellTypeEnum.DEAL.ordinal() :
                mCellDataList.get(position) instanceof RollingDataList?
                        CellTypeEnum.ROLLING.ordinal() : (
                                mCellDataList.get(position) instanceof PromotionData ? CellTypeEnum.PROMOTION.ordinal() :
                                        (mCellDataList.get(position) instanceof BannerData ? CellTypeEnum.BANNER.ordinal()
                                                : (mCellDataList.get(position) instanceof String ?
                                                (mCellDataList.get(position).equals("NO_SEARCH_RESULT") ?
                                                        CellTypeEnum.NO_RESULT.ordinal() : CellTypeEnum.TITLE.ordinal())
                                                : CellTypeEnum.DEAL.ordinal()))) ;
    }

    @Override
    public int getViewTypeCount()
    {
        // Must be at least one more than the largest ordinal returned above, or recycled views
        // could be handed to the wrong setter.
        return CellTypeEnum.count();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Turns the ordinal back into its enum constant; this relies on getItemViewType returning
        // ordinals of this same enum.
        CellTypeEnum[] cellTypes = CellTypeEnum.values();
        switch (cellTypes[getItemViewType(position)])
        {
            case ROLLING:
                convertView = rollingSetter(position, convertView, parent);
                break;
            case PROMOTION:
                convertView = promotionSetter(position, convertView, parent);
                break;
            case BANNER:
                convertView = bannerSetter(position, convertView, parent);
                break;
            case DEAL:
                convertView = dealSetter(position, convertView, parent);
                break;
            case NO_RESULT:
                convertView = noResultView(convertView, parent);
                break;
            case TITLE:
                convertView = titleSetter(position, convertView, parent);
                break;
        }

        return convertView;
    }

    /**
     * For title cells the tag is the TextView itself rather than a holder object.
     */
    private View titleSetter(int position, View convertView, ViewGroup parent)
    {
        TextView titleTv = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_title, parent, false);
            titleTv = (TextView)convertView.findViewById(R.id.text);
            convertView.setTag(titleTv);
        }
        else
        {
            titleTv = (TextView)convertView.getTag();
        }

        titleTv.setText((String)mCellDataList.get(position));
        return convertView;
    }

    /**
     * data remembers which RollingDataList the gallery was last set up with, so a reused row skips
     * re-initialising the same content.
     */
    private class RollingHolder
    {
        public CustomGallery rolling;
        public RollingDataList data;
    }

    private View rollingSetter(int position, View convertView, ViewGroup parent)
    {
        RollingHolder rollingHolder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_rolling, parent, false);
            rollingHolder = new RollingHolder();
            rollingHolder.rolling = (CustomGallery)convertView.findViewById(R.id.rolling);
            convertView.setTag(rollingHolder);
        }
        else
        {
            rollingHolder = (RollingHolder)convertView.getTag();
        }

        // Rebuilds the gallery only when it has never been filled or the cached list is not equal
        // to the current one.
        if (rollingHolder.data == null || (!rollingHolder.data.equals((RollingDataList)mCellDataList.get(position))))
        {
            ArrayList<String> urlList = new ArrayList<String>();
            // Collects each entry's image URL in list order for the gallery.
            for (int i = 0; i < ((RollingDataList) mCellDataList.get(position)).size(); ++i)
            {
                urlList.add(((RollingDataList) mCellDataList.get(position)).get(i).getImage());
            }

            // The gallery is given both the URL list and the data list, and the data is cached
            // only after both calls, so the equality check above matches what is shown.
            rollingHolder.rolling.init(mActivity, urlList, 0);
            rollingHolder.rolling.setRollingDataList((RollingDataList) mCellDataList.get(position));
            rollingHolder.data = (RollingDataList)mCellDataList.get(position);
        }

        return convertView;
    }

    /**
     * Carries no data; a recycled view is returned untouched.
     */
    private View noResultView(View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.cell_no_result, parent, false);
        }

        return convertView;
    }

    /**
     * Banner and promotion cells share one layout and differ only in divider visibility. Because
     * they are separate view types, a view is never recycled across them, so setting the divider
     * once at inflation is enough.
     */
    private View bannerSetter(int position, View convertView, ViewGroup parent)
    {
        ImageViewHolder viewHolder;
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            viewHolder = new ImageViewHolder();
            convertView = inflater.inflate(R.layout.cell_promotion_banner, parent, false);
            convertView.findViewById(R.id.divider).setVisibility(View.GONE);
            viewHolder.imageView = (ResizableImageView)convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ImageViewHolder)convertView.getTag();
        }
        // Skips the Glide request when the view already shows a drawable loaded from the same URL,
        // which avoids reloading while scrolling.
        if (viewHolder.imageView.getDrawable() == null ||
                (!viewHolder.url.equals(((BannerData) mCellDataList.get(position)).getImageURL())))
        {
            Glide.with(mActivity).load(((BannerData) mCellDataList.get(position)).getImageURL())
                    .dontAnimate().dontTransform().thumbnail(1.0f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageView);
            // Records the URL as soon as the request is issued, so the next bind of the same row
            // sees it as current.
            viewHolder.url = ((BannerData) mCellDataList.get(position)).getImageURL();
        }

        return convertView;
    }

    private View promotionSetter(int position, View convertView, ViewGroup parent)
    {
        ImageViewHolder viewHolder;
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            viewHolder = new ImageViewHolder();
            convertView = inflater.inflate(R.layout.cell_promotion_banner, parent, false);
            // Promotions show the divider that banners hide.
            convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            viewHolder.imageView = (ResizableImageView)convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ImageViewHolder)convertView.getTag();
        }

        if (viewHolder.imageView.getDrawable() == null ||
                (!viewHolder.url.equals(((PromotionData) mCellDataList.get(position)).getImageURL())))
        {
            // Unlike banners, promotions add crossFade.
            Glide.with(mActivity).load(((PromotionData) mCellDataList.get(position)).getImageURL())
                    .dontAnimate().crossFade().dontTransform().thumbnail(1.0f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageView);
            viewHolder.url = ((PromotionData) mCellDataList.get(position)).getImageURL();
        }

        return convertView;
    }

    private View dealSetter(int position, View convertView, ViewGroup parent)
    {
        DealViewHolder dealViewHolder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mActivity).inflate(
                    R.layout.cell_deal, parent, false);
            dealViewHolder = new DealViewHolder();
            dealViewHolder.dealIv = (ImageView) convertView.findViewById(R.id.deal_image);
            dealViewHolder.newItemIv = (ImageView) convertView.findViewById(R.id.new_item_image);
            dealViewHolder.todayOpenTv = (TextView) convertView.findViewById(R.id.new_item_tv);
            dealViewHolder.nameTv = (TextView) convertView.findViewById(R.id.deal_subject);
            dealViewHolder.saleYuanTv = (TextView) convertView.findViewById(R.id.deal_price_sale_yuan);
            dealViewHolder.yuanTv = (TextView) convertView.findViewById(R.id.deal_price_origin_yuan);
            dealViewHolder.perTv = (TextView) convertView.findViewById(R.id.deal_price_sale_percentage);
            dealViewHolder.dollarTv = (TextView) convertView.findViewById(R.id.deal_price_dollar);
            dealViewHolder.soldOutIv = (ImageView) convertView.findViewById(R.id.sold_out_image);
            convertView.setTag(dealViewHolder);
        }
        else
        {
            dealViewHolder = (DealViewHolder)convertView.getTag();
        }
        // Same reuse test as the image cells: reload only on a missing drawable or a changed
        // imagePath.
        if (dealViewHolder.dealIv.getDrawable() == null ||
                (!dealViewHolder.url.equals(((DealData) mCellDataList.get(position)).imagePath)))
        {
            // SOURCE caches only the original download, and the temp thumbnail covers both the
            // loading and failure states.
            Glide.with(mActivity).load( ((DealData) mCellDataList.get(position)).imagePath)
                    .crossFade().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.and_temp_thumb).placeholder(R.drawable.and_temp_thumb)
                    .into(dealViewHolder.dealIv);
            dealViewHolder.url =  ((DealData) mCellDataList.get(position)).imagePath;
        }
        // Both branches set visibility because a recycled row keeps whatever the previous item
        // left.
        if (((DealData) mCellDataList.get(position)).isNewItem)
        {
            dealViewHolder.newItemIv.setVisibility(View.VISIBLE);
            dealViewHolder.todayOpenTv.setVisibility(View.VISIBLE);
        }
        else
        {
            dealViewHolder.newItemIv.setVisibility(View.GONE);
            dealViewHolder.todayOpenTv.setVisibility(View.GONE);
        }


        dealViewHolder.nameTv.setText(((DealData) mCellDataList.get(position)).name);
        // A saleYuan of exactly "-1.00" takes the no-discount branch: it shows the regular yuan
        // price as the main price, uses the bargain label in the percentage slot, hides the
        // struck-through price and shows the regular dollar price.
        if (((DealData) mCellDataList.get(position)).saleYuan.equals("-1.00"))
        {
            // U+FFE5 is the fullwidth yen sign, used here as the yuan prefix.
            dealViewHolder.saleYuanTv.setText("\uFFE5" + ((DealData) mCellDataList.get(position)).yuan);
            dealViewHolder.perTv.setText((mActivity).getString(R.string.home_bargain));
            // INVISIBLE rather than GONE keeps the row layout the same height and width in both
            // branches.
            dealViewHolder.yuanTv.setVisibility(View.INVISIBLE);
            dealViewHolder.dollarTv.setText("$" + ((DealData) mCellDataList.get(position)).dollar);
        }
        else
        {

            dealViewHolder.dollarTv.setText("$" + ((DealData) mCellDataList.get(position)).saleDollar);
            dealViewHolder.saleYuanTv.setText("\uFFE5" + ((DealData) mCellDataList.get(position)).saleYuan);

            dealViewHolder.yuanTv.setText("\uFFE5" + ((DealData) mCellDataList.get(position)).yuan);
            dealViewHolder.yuanTv.setVisibility(View.VISIBLE);
            // The strike-through flag is OR'd onto the existing flags and never cleared; the other
            // branch hides this view instead.
            dealViewHolder.yuanTv.setPaintFlags(
                    dealViewHolder.yuanTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            // These parses sit outside the try below, so a non-numeric price string throws out of
            // getView.
            float saleYuan = Float.parseFloat(((DealData) mCellDataList.get(position)).saleYuan);
            float yuan = Float.parseFloat(((DealData) mCellDataList.get(position)).yuan);


            // The sale-to-original ratio times ten gives the discount in 折 units; for example,
            // saleYuan 70 and yuan 100 give 7.0, displayed as "7.0折". A yuan of 0 yields Infinity
            // or NaN.
            String ten = "";
            ten += saleYuan / yuan * 10.0f;

            try
            {
                // Formats with the default locale. If this throws, the trace is printed and perTv
                // keeps its previous text.
                dealViewHolder.perTv.setText(String.format("%.1f", Float.parseFloat(ten)) + "折");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // The sold-out overlay is shown only when isInStock is false, and is reset on every bind
        // for recycled rows.
        if(((DealData) mCellDataList.get(position)).isInStock)
        {
            dealViewHolder.soldOutIv.setVisibility(View.GONE);
        }
        else
        {
            dealViewHolder.soldOutIv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
