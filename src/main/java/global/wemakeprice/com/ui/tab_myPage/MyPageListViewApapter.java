/*
 * Supplies the My Page list. cellTypes decides which rows appear and in what order, and each row's
 * enum ordinal doubles as its view type. onCreateViewHolder inflates one layout per type.
 * onBindViewHolder fills the row from customerInfo and attaches the click handlers that open
 * history, login, profile and other screens through the owning activity. cellTypes and
 * customerInfo are assigned from outside, and the RecyclerView must be notified after either
 * changes for the rows to refresh.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.renrito.com.app.R;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.view.BaseViewHolder;
import global.wemakeprice.com.network.model.CustomerInfo;

import java.util.List;

final class MyPageListViewApapter extends RecyclerView.Adapter {

    /**
     * May be null. The greeting row then keeps its existing text, and the count row shows zeros.
     */
    CustomerInfo customerInfo;
    BaseActivity activity;
    /**
     * Null means an empty list: getItemCount returns 0, so the other methods are never asked for a
     * position.
     */
    List<MyPageCellType> cellTypes;

    MyPageListViewApapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return cellTypes == null ? 0 : cellTypes.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder decodes this value again with values()[viewType], so returning
        // anything other than an ordinal here would pick the wrong layout or throw.
        return cellTypes.get(position).ordinal();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (MyPageCellType.values()[viewType]) {
            case ACCOUNT_INFO:
                baseViewHolder = new MyPageListViewApapter$GreetingCellHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_greeting, parent, false));
                break;
            case LOGIN:
                baseViewHolder = new MyPageListViewApapter$LoginCellHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_login, parent, false));
                break;
            case OUT_SHIPPING:
                baseViewHolder = new MyPageListViewApapter$OutShippingCellHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_out_shipping, parent, false));
                break;
            case DIV:
                baseViewHolder = new DividerCellHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_div, parent, false));
                break;
            // Every other type, including HISTORY, LIKE and REVIEW_POINT, gets the common
            // icon-and-title row.
            default:
                baseViewHolder = new MyPageListViewApapter$CommonCellHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_common, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        BaseViewHolder baseViewHolder = ((BaseViewHolder) viewHolder);
        MyPageCellType cellType = cellTypes.get(position);

        switch (cellType) {
            case ACCOUNT_INFO:
                // Without customer info, the greeting text stays as the layout or an earlier bind
                // left it.
                if(customerInfo!=null) {
                    MyPageListViewApapter$GreetingCellHolder holder = (MyPageListViewApapter$GreetingCellHolder) baseViewHolder;
                    holder.customerId.setText(customerInfo.getEmail());
                }
                break;
            case LOGIN:
                MyPageListViewApapter$LoginCellHolder holder2 = (MyPageListViewApapter$LoginCellHolder)baseViewHolder;
                // A new listener is attached on every bind; it needs only the adapter, not the
                // position.
                holder2.loginBt.setOnClickListener(new MyPageListViewApapter$3(this));
                break;
            case OUT_SHIPPING:
                MyPageListViewApapter$OutShippingCellHolder holder3 = (MyPageListViewApapter$OutShippingCellHolder)baseViewHolder;
                // OR-ing keeps the existing paint flags, and a repeated bind just sets the
                // underline bit again.
                holder3.outCount.setPaintFlags(holder3.outCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder3.shippingCount.setPaintFlags(holder3.shippingCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                if(customerInfo!=null) {
                    // Concatenating with "" hands setText a String; passing an int instead would
                    // make setText treat it as a string resource id.
                    holder3.outCount.setText("" + customerInfo.getOrdercheckCnt());
                    holder3.shippingCount.setText("" + customerInfo.getShippingCnt());
                } else {
                    holder3.outCount.setText("0");
                    holder3.shippingCount.setText("0");
                }
                holder3.outLayout.setOnClickListener(new MyPageListViewApapter$1(this));

                holder3.shippingLayout.setOnClickListener(new MyPageListViewApapter$2(this));
                break;
            case DIV:
            // A REVIEW_POINT row is still created as a common row, but no title, icon or listener
            // is set on it.
            case REVIEW_POINT:
                break;
            default:
                MyPageListViewApapter$CommonCellHolder holder4 = (MyPageListViewApapter$CommonCellHolder)baseViewHolder;
                // Any type without a case here keeps the title and icon from its layout or from an
                // earlier bind.
                switch (cellType){
                    case HISTORY:
                        holder4.title.setText(R.string.buying_list);
                        holder4.icon.setImageResource(R.drawable.and_icon_entile);
                        break;
                    case LIKE:
                        holder4.title.setText(R.string.cs_2);
                        holder4.icon.setImageResource(R.drawable.and_icon_like);
                        break;
                    case RECENT:
                        holder4.title.setText(R.string.recent_title);
                        holder4.icon.setImageResource(R.drawable.and_icon_look);
                        break;
                    case CS:
                        holder4.title.setText(R.string.faq);
                        holder4.icon.setImageResource(R.drawable.and_icon_email);
                        break;
                    case INTROCUNTION:
                        holder4.title.setText(R.string.introduce_wmp);
                        holder4.icon.setImageResource(R.drawable.and_icon_w);
                        break;
                }
                // The position is stored as the tag because the shared click handler looks the
                // cell type up again in cellTypes when the row is tapped.
                holder4.layout.setTag(position);
                holder4.layout.setOnClickListener(new MyPageListViewApapter$4(this));
                break;
        }

    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so the third row is always id 2, whatever its type.
        return position;
    }

}
