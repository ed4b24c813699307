/*
 * Feeds a RecyclerView with rows from whyList. Each row is a cell_why layout wrapped in a
 * WhyAdapter$WhyHolder. Binding copies the id, text and time of the WhyData at that position into
 * the holder's views.
 */
package global.wemakeprice.com.ui.deal_detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.network.model.WhyData;

import java.util.List;

final class WhyAdapter extends RecyclerView.Adapter {

    private List<?> whyList;

    @Override
    public final int getItemCount() {

        // A null list counts as empty, so the view shows no rows.
        return whyList == null ? 0 : whyList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With attachToRoot set to false, the RecyclerView attaches the row itself but still
        // applies the parent's layout params.
        return new WhyAdapter$WhyHolder(this, LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cell_why, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {

        BaseViewHolder holder = (BaseViewHolder) vh;

        ((WhyAdapter$WhyHolder) holder).id.setText(((WhyData) whyList.get(i)).getId());
        ((WhyAdapter$WhyHolder) holder).whyText.setText(((WhyData) whyList.get(i)).getWhyText());
        ((WhyAdapter$WhyHolder) holder).whyTime.setText(((WhyData) whyList.get(i)).getWhyTime());
        ((WhyAdapter$WhyHolder) holder).gradeImg
                .setBackgroundResource(R.drawable.and_level_s1);
    }

}
