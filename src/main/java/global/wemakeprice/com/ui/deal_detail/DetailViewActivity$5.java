/*
 * Handles the reply to the deal-detail request that onCreate sends, and fills the whole detail
 * screen from the returned DealData. A failure hides the progress and shows the message for code
 * 610, for code 611, or a common message. A success stores the deal in the activity's deal field,
 * which the click handlers, openOptions and handleMessage later read. It then sets up, in this
 * order, the gallery, the prices and badges, the option hint, the tag rows, the review and detail
 * pager, the recently viewed table, and the stock state.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.am;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.CirclePageIndicator;
import global.wemakeprice.com.basemodule.view.InfiniteAdapter;
import global.wemakeprice.com.basemodule.view.InfiniteCirclePageIndicator;
import global.wemakeprice.com.basemodule.view.InfiniteViewPager;
import global.wemakeprice.com.db.RecentDbHelper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.DealData;
import global.wemakeprice.com.ui.custom_views.CustomGallery2;
import global.wemakeprice.com.ui.custom_views.CustomGallery2$1;
import global.wemakeprice.com.ui.custom_views.DialogHelper;
import global.wemakeprice.com.ui.custom_views.GalleryPagerAdapter;
import global.wemakeprice.com.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

final class DetailViewActivity$5 implements RequestListener<BaseData<DealData>> {
  final DetailViewActivity activity;

  DetailViewActivity$5(DetailViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int code, am<BaseData<DealData>> errorResponse) {
    activity.mProgress.hide();

    switch(code) {
      case 610:
        DialogHelper.showDialog(activity.getActivity(), activity.getString(R.string.status_code_610));
        break;
      case 611:
        DialogHelper.showDialog(activity.getActivity(), activity.getString(R.string.status_code_611));
        break;
      default:
        DialogHelper.showDialog(activity.getActivity(), activity.getString(R.string.status_code_common));
    }
  }

  @SuppressWarnings("ResultOfMethodCallIgnored")
  @Override
  public final void onSuccess(am<BaseData<DealData>> result) {
    activity.mProgress.hide();
    activity.deal = result.b.getData();

    // Set up the image gallery
    CustomGallery2 gallery = activity.mGallery;
    BaseActivity galleryActivity = activity.getActivity();
    ArrayList<String> detailThumbnails = activity.deal.getDetailThumbnails();
    List<String> detailMovieResources = activity.deal.getDetailMovieResources();
    String sticker = activity.deal.getSticker();
    // The gallery's fields are filled before inflating, because the checks below read thumbnails
    // and movieResources from the gallery itself.
    gallery.activity = galleryActivity;
    gallery.thumbnails = detailThumbnails;
    gallery.movieResources = detailMovieResources;
    gallery.sticker = sticker;
    // Inflates the gallery layout into the gallery view with attach set to true, so the
    // findViewById calls below search that inflated tree.
    View galleryView = ((LayoutInflater) gallery.activity.getSystemService("layout_inflater"))
        .inflate(R.layout.custom_view_gallery2, gallery, true);
    gallery.viewPager = (InfiniteViewPager) galleryView.findViewById(R.id.gallery_item);
    gallery.infiniteIndicator = (InfiniteCirclePageIndicator) galleryView.findViewById(R.id.app_pagerIndicator);
    gallery.indicator = (CirclePageIndicator) galleryView.findViewById(R.id.app_pagerIndicator2);
    gallery.playButton = (ImageView) galleryView.findViewById(R.id.play_bt);
    // The play button appears only when the deal has at least one movie resource; an empty movie
    // list hides it.
    if (gallery.movieResources.size() == 0) {
      gallery.playButton.setVisibility(View.GONE);
    } else {
      gallery.playButton.setVisibility(View.VISIBLE);
      gallery.playButton.setOnClickListener(new CustomGallery2$1(gallery));
    }
    // Fewer than 3 items in total get a plain pager with the regular indicator; 3 or more are
    // wrapped in InfiniteAdapter and use the infinite indicator. For example, 2 thumbnails and 0
    // movies give 2, so a plain pager is used; 2 thumbnails and 1 movie give 3, so the infinite
    // pager is used.
    if (gallery.thumbnails.size() + gallery.movieResources.size() < 3) {
      gallery.viewPager.setAdapter(new GalleryPagerAdapter(gallery, (byte) 0));
      gallery.infiniteIndicator.setVisibility(View.GONE);
      // A gallery with exactly one item hides the page dots, because there is nothing to page to.
      if (gallery.thumbnails.size() + gallery.movieResources.size() == 1) {
        gallery.indicator.setVisibility(View.GONE);
      } else {
        gallery.indicator.setVisibility(View.VISIBLE);
        gallery.indicator.setOnPageChangeListener(gallery.pageChangeListener);
      }
      gallery.indicator.setSnap(false);
      gallery.indicator.setViewPager(gallery.viewPager);
    } else {
      gallery.viewPager.setAdapter(new InfiniteAdapter(new GalleryPagerAdapter(gallery, (byte) 0)));
      gallery.infiniteIndicator.setOnPageChangeListener(gallery.pageChangeListener);
      gallery.infiniteIndicator.setSnap(false);
      gallery.infiniteIndicator.setViewPager(gallery.viewPager);
    }
    // Galleries with fewer than 5 items keep 1 page on each side in memory; larger galleries keep
    // 3.
    if (gallery.thumbnails.size() + gallery.movieResources.size() < 5) {
      gallery.viewPager.setOffscreenPageLimit(1);
    } else {
      gallery.viewPager.setOffscreenPageLimit(3);
    }
    // Always starts on the first item, without animation.
    gallery.viewPager.setCurrentItem(0, false);

    // Brief info: name, prices and badges
    activity.briefCell.subject.setText(activity.deal.getName());
    // The special price "-1.00" means there is no special CNY price, so the regular price is
    // shown; otherwise the special price is shown, both with the fullwidth yen prefix.
    if (activity.deal.getSpecialPriceCny().equals("-1.00")) {
      activity.briefCell.priceCny.setText(String.format("\uffe5%s", activity.deal.getPriceCny()));
    } else {
      activity.briefCell.priceCny.setText(String.format("\uffe5%s", activity.deal.getSpecialPriceCny()));
    }
    // The USD check alone decides whether the struck-through original price and its label appear:
    // they are shown only when a special USD price exists. The CNY and USD checks are independent
    // of each other.
    if (activity.deal.getSpecialPriceUsd().equals("-1.00")) {
      activity.briefCell.priceUsd.setText(String.format("$%s", activity.deal.getPriceUsd()));
      activity.briefCell.priceOrigin.setVisibility(View.GONE);
      activity.briefCell.priceOriginSubject.setVisibility(View.GONE);
    } else {
      activity.briefCell.priceUsd.setText(String.format("$%s", activity.deal.getSpecialPriceUsd()));
      activity.briefCell.priceOrigin.setVisibility(View.VISIBLE);
      activity.briefCell.priceOriginSubject.setVisibility(View.VISIBLE);
    }

    if (activity.deal.isNew()) {
      activity.briefCell.isNew.setVisibility(View.VISIBLE);
    } else {
      activity.briefCell.isNew.setVisibility(View.GONE);
    }

    if (activity.deal.isFreeShipping()) {
      activity.briefCell.isFreeShipping.setVisibility(View.VISIBLE);
    } else {
      activity.briefCell.isFreeShipping.setVisibility(View.GONE);
    }
    // The original price always holds the regular CNY price, including when the view is hidden.
    activity.briefCell.priceOrigin.setText(String.format("\uffe5%s", activity.deal.getPriceCny()));
    // 0x10: strike-through text
    activity.briefCell.priceOrigin.setPaintFlags(activity.briefCell.priceOrigin.getPaintFlags() | 0x10);

    // Option hint
    if (activity.deal.getOptions() == null) {
      activity.deal.setHasOption(false);
    } else {
      activity.deal.setHasOption(true);
    }
    // hasOption is set just above from whether the options list is null; a non-null empty list
    // still counts as having options. The add-cart and buy-now handlers read this flag to decide
    // whether to open the option screen first.
    if (activity.deal.isHasOption()) {
      activity.optionCell.optionText.setText(activity.getString(R.string.please_select_option));
    } else {
      activity.optionCell.optionText.setText(activity.getString(R.string.please_select_option2));
    }

    // Tags, wrapped into rows that fit the screen width
    if (activity.deal.getTags() != null) {
      // Existing tag views are removed, so the tag area is rebuilt from scratch each time.
      activity.mTagLayout.removeAllViews();
      LinearLayout mRow = null;
      // The usable row width is the screen width minus three right margins.
      int mRowMaxWidth = DisplayUtil.getDisplaySize(activity).x
          - activity.getResources().getDimensionPixelSize(R.dimen.common_right_margin) * 3;
      int mRowWidth = 0;

      for (int i = 0; i < activity.deal.getTags().size(); i++) {
        String tag = activity.deal.getTags().get(i);
        TextView label = activity.createTagView(tag);

        if (label != null) {
          // A tag wider than a whole row is limited to the row width through its layout params.
          // The measured width read by the sums below is the value from createTagView's measure
          // call.
          if (label.getMeasuredWidth() > mRowMaxWidth) {
            label.setLayoutParams(new LinearLayout.LayoutParams(mRowMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
          }
          int newRowWidth = mRowWidth + label.getMeasuredWidth();
          // A tag that would reach or pass the row width starts a new row. If no row exists yet,
          // the tag gets a row of its own and an empty row is prepared for the next tag, with the
          // width reset to 0.
          if (newRowWidth >= mRowMaxWidth) {
            if (mRow == null) {
              LinearLayout singleRow = activity.createTagRow();
              singleRow.addView(label);
              activity.mTagLayout.addView(singleRow);
              mRow = activity.createTagRow();
              mRowWidth = 0;
            } else {
              // The current row is added to the layout only if it holds tags. The overflowing tag
              // then opens a fresh row, whose width is the tag's width plus one margin.
              if (mRow.getChildCount() != 0) {
                activity.mTagLayout.addView(mRow);
              }
              mRow = activity.createTagRow();
              mRow.addView(label);
              mRowWidth = label.getMeasuredWidth()
                  + activity.getResources().getDimensionPixelSize(R.dimen.cell_right_margin);
            }
          } else {
            if (mRow == null) {
              mRow = activity.createTagRow();
            }
            mRow.addView(label);
            // Example: with a 600 px limit, a 20 px margin and tags of 200, 250 and 180 px, the
            // first tag makes the width 220 and the second makes it 490. The third gives 490 + 180
            // = 670, which is 600 or more, so the first row is added and the third tag opens a
            // second row.
            mRowWidth = activity.getResources().getDimensionPixelSize(R.dimen.cell_right_margin) + newRowWidth;
          }

          // The last tag adds whatever row is current; rows that overflowed earlier were added as
          // they filled.
          if (i + 1 == activity.deal.getTags().size()) {
            activity.mTagLayout.addView(mRow);
          }
        }
      }
    } else {
      // A null tag list hides the tag area entirely.
      activity.mTagLayout.setVisibility(View.GONE);
    }

    // Review and detail pages
    int pagerHeight = DisplayUtil.getDisplaySize(activity).y - DisplayUtil.getStatusBarHeight(activity)
        - activity.getResources().getDimensionPixelOffset(R.dimen.detail_viewpager_height_offset);
    // The pager height is the screen height minus the status bar and the
    // detail_viewpager_height_offset dimension.
    ViewGroup.LayoutParams pagerParams = activity.mViewPager.getLayoutParams();
    pagerParams.height = pagerHeight;
    activity.mViewPager.setLayoutParams(pagerParams);
    activity.mViewPager.setOffscreenPageLimit(3);
    // The list order fixes the page order: index 0 is the reviews page and index 1 is the
    // detail-info page. The go-top button and setRecyclerNestedScrolling iterate this list, which
    // stays null until this point.
    activity.recyclerViews = new ArrayList<>();
    activity.recyclerViews.add(new ReviewRecyclerView(activity, activity.deal.getId()));
    activity.recyclerViews.add(new DetailInfoRecyclerView(activity, activity.deal.getDetailResources(), activity.deal.getDetailInfo()));
    activity.mViewPager.setAdapter(new DetailPagerAdapter(activity, (byte) 0));
    activity.mViewPager.a(new DetailViewActivity$6(activity));
    // A deal with a review count of 0 opens on the detail-info page (index 1) instead of the
    // review page.
    if (activity.deal.getReviewCnt() == 0) {
      activity.mViewPager.setCurrentItem(1);
    } else {
      activity.mViewPager.setCurrentItem(0);
    }

    // Add to the recently viewed list unless request data was passed
    if(activity.getIntent().getExtras().getString("request_data") == null) {
      RecentDbHelper helper = new RecentDbHelper(activity.getActivity());

      String id = activity.getIntent().getExtras().getString("deal_id");
      String name = activity.deal.getName();
      String image_url = activity.deal.getThumbnail();

      // The id, name and thumbnail URL must all be non-empty for the deal to be recorded.
      if (id.length() != 0 && name.length() != 0 && image_url.length() != 0) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // checking current exsist item and the count of db rows.
        int count = 0;
        // The first count tells whether this id is already stored.
        Cursor cur = db.rawQuery("SELECT COUNT() FROM recent WHERE id=?", new String[]{id});
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
          count = cur.getInt(0);
          cur.moveToNext();
        }
        cur.close();
        // For a new id, the table size is checked: at 30 or more rows, the row with the smallest
        // time is deleted before inserting. For example, 30 stored rows plus a new id means the
        // oldest row is removed and the new one is inserted.
        if (count == 0) {
          cur = db.rawQuery("SELECT COUNT() FROM recent", null);
          cur.moveToFirst();
          while (!cur.isAfterLast()) {
            count = cur.getInt(0);
            cur.moveToNext();
          }
          cur.close();
          if (count >= 30) {
            Cursor deleteCursor = db.rawQuery("DELETE FROM recent WHERE time=(SELECT min(time) FROM recent )", null);

            if (deleteCursor != null) {
              while (!deleteCursor.isAfterLast()) {
                deleteCursor.getInt(0);
                deleteCursor.moveToNext();
              }
            }

            if (deleteCursor != null) {
              deleteCursor.close();
            }

            RecentDbHelper.insert(id, name, image_url, db);
          } else {
            RecentDbHelper.insert(id, name, image_url, db);
          }
        } else {
          // An id that is already stored is deleted and then inserted again, so its row is
          // replaced by a fresh insert.
          db.delete("recent", "id = ?", new String[]{id});
          RecentDbHelper.insert(id, name, image_url, db);
        }
        // Every path inside this block reaches this close of the database.
        db.close();
      }
    }

    // The image_first extra defaults to true; passing false makes the gallery jump to its end.
    if (!activity.getIntent().getBooleanExtra("image_first", true)) {
      activity.mGallery.jumpToEnd();
    }

    // An in-stock deal enables the buttons and repeats the option hint. A sold-out deal greys the
    // add-cart button into a sold-out label, hides buy-now and the footer gap, shows the sold-out
    // image, and replaces the option hint with the sold-out text.
    if (activity.deal.isInStock()) {
      activity.setButtonsEnabled(true);
      activity.mSoldOutImageView.setVisibility(View.GONE);
      activity.mAddCardBt.setText(R.string.detail_add_cart);
      if(activity.deal.isHasOption()){
        activity.optionCell.optionText.setText(activity.getString(R.string.please_select_option));
      }else{
        activity.optionCell.optionText.setText(activity.getString(R.string.please_select_option2));
      }
    } else {
      activity.mAddCardBt.setBackgroundResource(R.color.wmp_text_gray);
      activity.mAddCardBt.setTextColor(0xFFFFFFFF);
      activity.mPaymentBt.setVisibility(View.GONE);
      activity.findViewById(R.id.footer_gab).setVisibility(View.GONE);
      activity.mSoldOutImageView.setVisibility(View.VISIBLE);
      activity.mAddCardBt.setText(R.string.sold_out);
      activity.optionCell.optionText.setText(activity.getString(R.string.detail_sold_out));
    }
  }
}
