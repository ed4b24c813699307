/*
 * Supplies five introduction pages to a ViewPager. It inflates one layout per position and adds it
 * to the container, so the page view itself is the key object the pager tracks. Only the last page
 * is bound with ButterKnife, which routes its enter button to onClick and then to
 * IntroductionActivity.exitIntro.
 */
package global.wemakeprice.com.ui.introduction;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;

class IntroductionAdapter extends PagerAdapter {

    private BaseActivity activity;

    IntroductionAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (position) {
            case 0:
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
            // Position 4, the last page, falls here. It is the only page bound, so
            // view_introduction_5 must contain enter_bt.
            default:
                view = inflater.inflate(R.layout.view_introduction_5, container, false);
                ButterKnife.bind(this, view);
                break;

        }
        // The pager expects instantiateItem to add the view. destroyItem later removes this same
        // object, and isViewFromObject matches pages against it.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * The cast means this adapter only works inside an IntroductionActivity.
     */
    @OnClick(R.id.enter_bt)
    public void onClick() {
        ((IntroductionActivity)activity).exitIntro();
    }
}
