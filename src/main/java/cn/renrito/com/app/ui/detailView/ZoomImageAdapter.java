/*
 * Supplies the zoom screen's list with one image row per URL in the activity's detailImages. Rows
 * are inflated once and reused through an ImageHolder kept as the view tag. It remembers the URL
 * last requested, so a recycled row reloads only when its URL changes. Images load through Glide
 * with a shared placeholder and error image.
 */
package cn.renrito.com.app.ui.detailView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.detailView.model.ImageHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

final class ZoomImageAdapter extends BaseAdapter
{

    private ZoomImageAdapter(DetailZoomActivity detailzoomactivity)
    {
        super();
        activity = detailzoomactivity;
    }

    public final int getCount()
    {
        // Reads detailImages on every call, so the count always matches the list's current
        // contents.
        return activity.detailImages.size();
    }

    public final Object getItem(int i)
    {
        return (String)activity.detailImages.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageHolder holder;
        if(view == null)
        {
            holder = new ImageHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.cell_detail_detail_img, viewgroup, false);
            holder.imageView = (ResizableImageView)view.findViewById(R.id.img);
            // Starting with no drawable forces the first bind to load, whatever loadedUrl holds.
            holder.imageView.setImageDrawable(null);
            view.setTag(holder);
        } else
        {
            holder = (ImageHolder)view.getTag();
        }
        // Reload only when the view has no image yet or was recycled for another URL
        if(holder.imageView.getDrawable() == null || !holder.loadedUrl.equals(activity.detailImages.get(i)))
        {
            // thumbnail(0.1f) first shows a load at a tenth of the size; dontAnimate and
            // dontTransform skip Glide's fade-in and its default transformation.
            Glide.with(activity).load((String)activity.detailImages.get(i)).error(R.drawable.and_temp_detail).placeholder(R.drawable.and_temp_detail).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().into(holder.imageView);
            holder.loadedUrl = (String)activity.detailImages.get(i);
        }
        return view;
    }

    /**
     * The byte argument is unused; it only lets other classes in the package reach the private
     * constructor.
     */
    ZoomImageAdapter(DetailZoomActivity detailzoomactivity, byte byte0)
    {
        this(detailzoomactivity);
    }

    private final DetailZoomActivity activity;
}
