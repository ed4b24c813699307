/*
 * Feeds a fixed five-page pager of introduction screens. Each position inflates its own layout
 * into the container, and destroyItem removes it when the pager drops the page. The page view
 * itself serves as the key object, which is why isViewFromObject compares by equality. Only the
 * last page wires a button, and that button calls e() on the owning activity.
 */
package cn.renrito.com.app.ui.introduction;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public class IntroductionAdapter extends PagerAdapter
{
    /**
     * Must match the number of layouts handled in instantiateItem's switch.
     */
    private static final int PAGE_COUNT = 5;
    private BaseActivity mActivity;

    public IntroductionAdapter (BaseActivity act)
    {
        mActivity = act;
    }

    @Override
    public int getCount()
    {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the view itself as its key, so identity of view and key is the
        // whole test.
        return view.equals(object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position)
    {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = null;

        switch (position)
        {
            case 0:
                itemView = inflater.inflate(R.layout.view_introduction_1, container, false);
                break;
            case 1:
                itemView = inflater.inflate(R.layout.view_introduction_2, container, false);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.view_introduction_3, container, false);
                break;
            case 3:
                itemView = inflater.inflate(R.layout.view_introduction_4, container, false);
                break;
            // With five pages only position 4 reaches here, and it is the one page whose layout
            // has the enter button.
            default:
                itemView = inflater.inflate(R.layout.view_introduction_5, container, false);
                // The cast requires the adapter to have been built with an IntroductionActivity;
                // any other BaseActivity throws ClassCastException on click.
                itemView.findViewById(R.id.enter_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        ((IntroductionActivity)mActivity).e();
                    }
                });
                break;
        }

        // PagerAdapter expects instantiateItem to attach the page itself, since inflate was told
        // not to attach.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        container.removeView((View) view);
    }
}
