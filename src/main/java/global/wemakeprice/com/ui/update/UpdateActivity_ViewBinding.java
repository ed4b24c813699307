/*
 * Wires the update activity's views. The constructor finds each view by id in the source view,
 * stores the two text views and the first two buttons in the activity's fields, and attaches one
 * forwarding listener per button. unbind reverses this, and it can run only once.
 */
package global.wemakeprice.com.ui.update;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View bt1View;
  private View bt2View;
  private View bt3View;

  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version,
        "field 'mVersion'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note,
        "field 'mNote'", TextView.class);
    View view;
    // The description string goes into the error Butter Knife raises when the view is absent or of
    // another type.
    view = Utils.findRequiredView(source, R.id.bt_1, "field 'mBt1' and method 'onClick'");
    target.mBt1 = Utils.castView(view, R.id.bt_1, "field 'mBt1'", Button.class);
    bt1View = view;
    view.setOnClickListener(new UpdateActivity_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.bt_2, "field 'mBt2' and method 'onClick'");
    target.mBt2 = Utils.castView(view, R.id.bt_2, "field 'mBt2'", Button.class);
    bt2View = view;
    view.setOnClickListener(new UpdateActivity_ViewBinding$2(this, target));
    // The third button gets only a click listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_3, "method 'onClick'");
    bt3View = view;
    view.setOnClickListener(new UpdateActivity_ViewBinding$3(this, target));
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mNote = null;
    target.mBt1 = null;
    target.mBt2 = null;

    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
  }
}
