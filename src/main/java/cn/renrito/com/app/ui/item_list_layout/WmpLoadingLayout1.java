/*
 * Pull-to-refresh header that replaces the library layout with its own view. While the user pulls,
 * it shows a static background and grows an icon in size and offset with the pull distance. While
 * refreshing, it hides the icon and plays a frame animation on the background. On reset, it stops
 * that animation and restores the static background.
 */
package cn.renrito.com.app.ui.item_list_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class WmpLoadingLayout1 extends LoadingLayout {
    private ResizableImageView mAircraft;
    /**
     * Zero means the icon's base size hasn't been read yet; onPullImpl loads it from dimension
     * resources on the first pull.
     */
    private int mInitWidth = 0;
    private int mInitHeight = 0;

    private AnimationDrawable mRefreshAnimation;

    public WmpLoadingLayout1(Context context, final PullToRefreshBase.Mode mode,
                             final PullToRefreshBase.Orientation scrollDirection,
                             final TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // Clears the views the base LoadingLayout added, so only the inflated layout remains.
        this.removeAllViews();
        View content = LayoutInflater.from(context).inflate(R.layout.view_wmp1_loading_layout, this);
        initView(content);
    }

    /**
     * @param view init view
     */
    private void initView(View view) {
        mInnerLayout = (FrameLayout) view.findViewById(R.id.loading_layout);
        mHeaderImage = (ImageView) view.findViewById(R.id.loading_bg);
        mAircraft = (ResizableImageView) view.findViewById(R.id.loading_icon);
        if (mInnerLayout != null) {
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
        }

        mAircraft.setVisibility(View.GONE);
        mHeaderImage.setBackgroundResource(R.drawable.anima_loading_wmp1_2);
        // Cached for resetImpl; refreshingImpl fetches it again because each setBackgroundResource
        // installs a new drawable.
        mRefreshAnimation = (AnimationDrawable) mHeaderImage.getBackground();
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.and_ani_bg;
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        mAircraft.setVisibility(View.VISIBLE);
        // Maps pull scale to 0–200: at 0.5 it is 180−200, clamped to 0; at 1.0 it is 160; from
        // about 1.11 up it stays at 200.
        int offset = (int) Math.max(0, Math.min(200, (360 * scaleOfLayout - 200)));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAircraft.getLayoutParams();
        if (mInitWidth == 0) {
            mInitWidth = getResources().getDimensionPixelOffset(R.dimen.aircraft_width);
            mInitHeight = getResources().getDimensionPixelOffset(R.dimen.aircraft_height);
        }
        // Scales size by offset/200, so offset 160 gives 80% of the base width and height; the
        // translation below uses the same factor.
        layoutParams.width = mInitWidth * offset / 200;
        layoutParams.height = mInitHeight * offset / 200;
        mAircraft.setLayoutParams(layoutParams);

        mAircraft.setTranslationX(getResources().getDimensionPixelOffset(R.dimen.aircraft_x) * offset / 200);
        mAircraft.setTranslationY(-getResources().getDimensionPixelOffset(R.dimen.aircraft_y) * offset / 200);

        mHeaderImage.setBackgroundResource(R.drawable.and_ani_bg);
    }

    @Override
    protected void pullToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void refreshingImpl() {
        mAircraft.setVisibility(View.GONE);
        mHeaderImage.setBackgroundResource(R.drawable.anima_loading_wmp1_2);
        mRefreshAnimation = (AnimationDrawable) mHeaderImage.getBackground();
        mRefreshAnimation.start();
    }

    @Override
    protected void releaseToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void resetImpl() {
        // Stops the animation and restores the static background only while the background is an
        // AnimationDrawable.
        if (mHeaderImage.getBackground() instanceof AnimationDrawable) {
            mRefreshAnimation.stop();
            mHeaderImage.setBackgroundResource(R.drawable.and_ani_bg);
        }
    }
}
