/*
 * Shows cropped bitmaps as square cells in a RecyclerView. The adapter keeps a reference to the
 * list WriteReviewActivity passed in, so a removal here also changes the activity's list. Binding
 * a cell sizes it to a third of the usable screen width and sets its bitmap. It also wires the x
 * button to remove that bitmap, refresh the adapter and have the activity recompute its submit
 * state.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util2.CommonUtil;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;

import java.util.List;

/**
 * 크롭한 이미지 보여주는 리사이클러 아답터
 */
final class CropImageAdapter extends RecyclerView.Adapter<CropImageAdapter.CropImageHolder>
{
    WriteReviewActivity activity;
    List<Bitmap> bitmaps;

    CropImageAdapter (WriteReviewActivity a, List<Bitmap> b) {
        this.activity = a;
        this.bitmaps = b;
    }

    @Override
    public CropImageHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_crop_image, parent, false);

        return new CropImageHolder(view);
    }

    @Override
    public void onBindViewHolder (CropImageHolder holder, final int position)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        // 화면 너비에서 여백을 빼고 3등분
        params.width = (CommonUtil.getScreenSize(activity).x - activity.getResources().getDimensionPixelOffset(R.dimen.common_right_margin) * 4) / 3;
        params.height = params.width;
        holder.layout.setLayoutParams(params);

        // The position is kept in the view tag and read back when clicked, so the index stored at
        // the last bind is the one removed.
        holder.xImg.setTag(position);
        holder.xImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view)
            {
                try
                {
                    int position = (int) view.getTag();
                    bitmaps.remove(position);
                    // 어댑터에 변경 알림
                    notifyItemRemoved(position);
                    // Rebinding every item from the removed index onward rewrites their tags,
                    // since each of them has shifted down by one.
                    notifyItemRangeChanged(position, getItemCount());
                }
                catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    // If the stored index no longer exists in the list, the whole list is redrawn
                    // instead.
                    notifyDataSetChanged();
                }
                // Runs whether or not the removal succeeded, so the activity always re-evaluates
                // its submit state.
                activity.updateSubmitState();
            }
        });
        holder.cropImg.setImageBitmap(bitmaps.get(position));
    }

    @Override
    public int getItemCount ()
    {
        return bitmaps.size();
    }

    class CropImageHolder extends BaseViewHolder
    {
        @BindView(R.id.crop_img_layout)
        FrameLayout layout;

        @BindView(R.id.crop_img)
        ImageView cropImg;

        @BindView(R.id.x_img)
        ImageView xImg;

        CropImageHolder(View view)
        {
            super(view);
        }
    }
}
