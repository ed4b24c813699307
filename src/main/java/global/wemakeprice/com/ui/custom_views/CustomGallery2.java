/*
 * Holds the state of a second gallery: the pager, its indicators, the image URLs and an overlay
 * image. CustomGallery2PageListener shows or hides the overlay by position.
 * CustomGallery2ClickListener calls jumpToEnd.
 */
package global.wemakeprice.com.ui.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.cf;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.CirclePageIndicator;
import global.wemakeprice.com.basemodule.view.InfiniteCirclePageIndicator;
import global.wemakeprice.com.basemodule.view.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;

public class CustomGallery2 extends FrameLayout {
    public InfiniteViewPager viewPager;
    public InfiniteCirclePageIndicator pageIndicator;
    public CirclePageIndicator circleIndicator;
    public BaseActivity activity;
    /**
     * Built with this gallery so it can read pageViews, imageUrls and overlayView.
     */
    public cf pageChangeListener = new CustomGallery2PageListener(this);
    public ArrayList<String> imageUrls;
    public ImageView overlayView;
    public String title;

    Bitmap firstImage;

    public List<String> displayUrls;
    List<View> pageViews;

    public CustomGallery2(Context context) {
        super(context);
    }

    public CustomGallery2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void jumpToEnd() {
        // Index imageUrls.size() is the first page after the images. For example, with 3 URLs it
        // is page 3, where the page listener also hides the overlay.
        viewPager.setCurrentItem(imageUrls.size(), false);
        overlayView.setVisibility(GONE);
    }

    public Bitmap getFirstImage() {
        return firstImage;
    }
}
