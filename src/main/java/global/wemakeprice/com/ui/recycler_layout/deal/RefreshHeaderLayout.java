/*
 * Pull-to-refresh header. While the user drags, the mAircraft image is scaled and moved in
 * proportion to the tension indicator's over-drag percent. When the refresh starts, the image is
 * swapped for a frame animation, which stops on completion. setUp must be called with the frame
 * first, because onUIPositionChange reads the indicator it creates, and the inner layout is pinned
 * to the header's bottom edge.
 */
package global.wemakeprice.com.ui.recycler_layout.deal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

public class RefreshHeaderLayout extends FrameLayout implements PtrUIHandler {

    @BindView(R.id.loading_anime)
    ImageView mAnime;
    @BindView(R.id.loading_bg)
    ImageView mBg;
    @BindView(R.id.loading_icon)
    ResizableImageView mAircraft;
    @BindView(R.id.loading_layout)
    FrameLayout mInnerLayout;
    private PtrTensionIndicator indicator;
    private int aircraftWidth = 0;
    private int aircraftHeight = 0;
    private AnimationDrawable animation;


    public RefreshHeaderLayout(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_wmp1_loading_layout, this, true);
        ButterKnife.bind(this, view);
        ((LayoutParams) mInnerLayout.getLayoutParams()).gravity = Gravity.BOTTOM;
        // The loading image's background must be an AnimationDrawable; onUIRefreshBegin starts it
        // and onUIRefreshComplete stops it.
        animation = (AnimationDrawable) mAnime.getBackground();

        // Both start hidden; onUIRefreshPrepare reveals the aircraft and onUIRefreshBegin swaps it
        // for the animation.
        mAnime.setVisibility(GONE);
        mAircraft.setVisibility(GONE);
    }

    public void setUp(PtrFrameLayout frame) {
        indicator = new PtrTensionIndicator();
        frame.setPtrIndicator(indicator);

    }

    /**
     * Nothing is reset here, so the aircraft stays hidden from onUIRefreshBegin until the next
     * prepare.
     */
    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        mAircraft.setVisibility(VISIBLE);
        mBg.setVisibility(VISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean underTouch, byte status, PtrIndicator ptrIndicator) {
        // Maps the over-drag percent to 0..200. Nothing shows up to about 0.56 (200/360), a
        // percent of 1.0 gives 160, and from about 1.11 the value stays at 200.
        int currentOffset = (int) (Math.max(0, Math.min(200, indicator.getOverDragPercent() * 360 - 200)));
        LayoutParams params = (LayoutParams) mAircraft.getLayoutParams();
        // Zero means the dimensions are not loaded yet; they are read once, on the first drag.
        if (aircraftWidth == 0) {
            aircraftWidth = getResources().getDimensionPixelOffset(R.dimen.aircraft_width);
            aircraftHeight = getResources().getDimensionPixelOffset(R.dimen.aircraft_height);
        }
        // Multiplying before dividing keeps integer precision. At offset 200, the width is 200/195
        // and the height 200/180 of the base size, and at offset 100 a 390 px width becomes 200
        // px.
        params.width = aircraftWidth * currentOffset / 195;
        params.height = aircraftHeight * currentOffset / 180;
        mAircraft.setLayoutParams(params);

        // Translation scales linearly, reaching the full aircraft_x to the right and aircraft_y
        // upward at offset 200.
        mAircraft.setTranslationX(getResources().getDimensionPixelOffset(R.dimen.aircraft_x) * currentOffset / 200);
        mAircraft.setTranslationY(-getResources().getDimensionPixelOffset(R.dimen.aircraft_y) * currentOffset / 200);
        Log.d("angle", String.valueOf(currentOffset));
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {

        mBg.setVisibility(GONE);
        mAircraft.setVisibility(GONE);
        mAnime.setVisibility(VISIBLE);
        animation.start();

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {

        animation.stop();
        mBg.setVisibility(VISIBLE);
        mAnime.setVisibility(GONE);
    }
}
