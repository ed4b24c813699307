/*
 * Binds the image, title, option title and order number views of an order cell to an OrderwHolder,
 * and throws if any id is missing from the cell. unbind drops those references and may run only
 * once; a second call throws IllegalStateException.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ResizableImageView;

public class OrdersListAdapter$OrderwHolder_ViewBinding implements Unbinder
{
    private OrdersListAdapter.OrderwHolder target;

    public OrdersListAdapter$OrderwHolder_ViewBinding(OrdersListAdapter.OrderwHolder target, View source)
    {
        this.target = target;

        // The view is cast to ResizableImageView, so the layout must declare that type under this
        // id or the lookup fails.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ResizableImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.optionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    }

    @Override
    public void unbind ()
    {
        OrdersListAdapter.OrderwHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.optionTitle = null;
        target.orderNum = null;
    }
}
