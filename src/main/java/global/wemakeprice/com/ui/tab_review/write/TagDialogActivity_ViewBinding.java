/*
 * Connects TagDialogActivity to its layout: it finds the tag text field and routes clicks on the
 * OK and cancel buttons to the activity's onClick. The button views are kept in fields so unbind
 * can later remove their listeners. unbind may run only once and throws on a second call.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class TagDialogActivity_ViewBinding implements Unbinder
{
    private TagDialogActivity target;

    private View cancelButton;
    private View okButton;

    public TagDialogActivity_ViewBinding (final TagDialogActivity target, View source)
    {
        this.target = target;

        target.mInputTag = Utils.findRequiredViewAsType(source, R.id.input_tag, "field 'mInputTag'", EditText.class);
        cancelButton = Utils.findRequiredView(source, R.id.cancel_bt, "method 'onClick'");
        // The debouncing listener ignores clicks that come in quick succession, so onClick, which
        // sets a result and finishes the screen, does not run twice for one double tap.
        cancelButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClick(view);
            }
        });
        okButton = Utils.findRequiredView(source, R.id.ok_bt, "method 'onClick'");
        okButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind ()
    {
        TagDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputTag = null;

        // The listeners are cleared before the fields are nulled, because each listener holds a
        // reference to the activity through target.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
