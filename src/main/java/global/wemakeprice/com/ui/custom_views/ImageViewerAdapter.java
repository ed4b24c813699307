/*
 * Pages a ViewPager over the activity's imageUrls, making one ImageView per position on demand and
 * removing it when the pager discards it. Each page loads its URL with Glide, using the same
 * drawable as placeholder and error image, and has its own pinch detector. The scale is set on the
 * view itself, so it lasts until the pager destroys that view; a page rebuilt later starts at
 * scale 1.
 */
package global.wemakeprice.com.ui.custom_views;

import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.renrito.com.app.R;

import com.bumptech.glide.Glide;

/**
 * One page per photo of the viewer's imageUrls, each shown whole and pinched up to three times its
 * size; the zoom is reported to the viewer.
 */
final class ImageViewerAdapter extends PagerAdapter {
    private final ImageViewerActivity activity;

    ImageViewerAdapter(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(activity.imageUrls.get(position)).error(R.drawable.and_temp_detail)
                .placeholder(R.drawable.and_temp_detail).into(image);
        final ScaleGestureDetector pinch = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale multiplies the current one and is clamped to 1..3. At 2.5, a
                // factor of 1.4 gives 3.5, which is stored as 3.
                float scale = Math.max(1.0f, Math.min(3.0f, image.getScaleX() * detector.getScaleFactor()));
                image.setScaleX(scale);
                image.setScaleY(scale);
                activity.onSlideOffset(scale);
                return true;
            }
        });
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return pinch.onTouchEvent(event);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
