/*
 * Pull-to-refresh header that swaps the library layout for its own inflated view, anchors it to
 * the bottom and plays a frame animation on its background only while refreshing. Pull and release
 * states do nothing. The background is set once in initView, so the same AnimationDrawable is
 * started and stopped throughout.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class WmpLoadingLayout2 extends LoadingLayout {

    private AnimationDrawable mAnimation;

    public WmpLoadingLayout2(Context context, final PullToRefreshBase.Mode mode,
                             final PullToRefreshBase.Orientation scrollDirection,
                             final TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // Removes the base LoadingLayout's own children, so only the inflated layout is shown.
        this.removeAllViews();
        View content = LayoutInflater.from(context).inflate(R.layout.view_wmp2_loading_layout, this);
        initView(content);
    }

    /**
     * @param view init view
     */
    private void initView(View view) {
        mInnerLayout = (FrameLayout) view.findViewById(R.id.loading_layout);
        mHeaderImage = (ImageView) view.findViewById(R.id.loading_bg);
        // The inner layout is looked up by id and checked for null, so gravity is set only when it
        // is found.
        if (mInnerLayout != null) {
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
        }

        mHeaderImage.setBackgroundResource(R.drawable.anima_loading_wmp2);
        mAnimation = (AnimationDrawable) mHeaderImage.getBackground();
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.and_app_cart_1;
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        // NO-OP
    }

    @Override
    protected void pullToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void refreshingImpl() {
        mAnimation.start();
    }

    @Override
    protected void releaseToRefreshImpl() {
        // NO-OP
    }

    @Override
    protected void resetImpl() {
        // Stops the animation started in refreshingImpl, but only while the background is still an
        // AnimationDrawable.
        if (mHeaderImage.getBackground() instanceof AnimationDrawable) {
            mAnimation.stop();
        }
    }
}
