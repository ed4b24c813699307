/*
 * Supplies the five introduction pages to a ViewPager, inflating one layout per position and
 * wiring the enter button on the last page. Each page's root view is also its key object. So
 * instantiateItem adds the view and returns it, isViewFromObject compares the two by equality, and
 * destroyItem removes the view.
 */
package cn.renrito.com.app.ui.introduction;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public final class IntroPagerAdapter extends PagerAdapter {

    BaseActivity activity;

    public IntroPagerAdapter(BaseActivity act) {
        this.activity = act;
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final boolean isViewFromObject(View v, Object obj) {
        return v.equals(obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater =
                (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        // Positions 0–3 map to layouts 1–4; default covers position 4, the final page with the
        // enter button.
        switch (position) {
            case 0:
                // Inflated without attaching, so the view can be added explicitly below and
                // returned as the page key.
                view = inflater.inflate(R.layout.view_introduction_1, container, false);

                break;
            case 1:
                view = inflater.inflate(R.layout.view_introduction_2, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.view_introduction_3, container, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.view_introduction_4, container, false);
                break;
            default:
                view = inflater.inflate(R.layout.view_introduction_5, container, false);
                view.findViewById(R.id.enter_bt).setOnClickListener(new EnterClickListener(this));
                break;
        }

        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);

    }
}
