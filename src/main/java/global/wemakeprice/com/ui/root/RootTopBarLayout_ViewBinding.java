/*
 * Connects RootTopBarLayout to its inflated views. The constructor looks up ten views by id in
 * source, stores them in the layout's fields, and gives six of them click listeners that all call
 * onClick. It keeps references to those six clickable views so unbind can remove their listeners
 * and null every field; after that, a second unbind throws.
 */
package global.wemakeprice.com.ui.root;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renrito.com.app.R;

public class RootTopBarLayout_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it as the flag that the bindings are still in place.
     */
    private RootTopBarLayout target;

    /**
     * The clickable views are kept here as well, because unbind nulls the layout's fields before
     * it removes the listeners.
     */
    private View homeGifView;
    private View searchBarView;
    private View searchBtView;
    private View xBtView;
    private View delBtView;
    private View settingBtView;

    public RootTopBarLayout_ViewBinding(RootTopBarLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no such id; the description string names the field
        // and method in that error, and castView checks the view's type the same way.
        view = Utils.findRequiredView(source, R.id.home_gif, "field 'mHomeGif' and method 'onClick'");
        target.mHomeGif = Utils.castView(view, R.id.home_gif, "field 'mHomeGif'", ImageView.class);
        homeGifView = view;
        view.setOnClickListener(new RootTopBarLayout_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.search_bar, "field 'mSearchBar' and method 'onClick'");
        target.mSearchBar = Utils.castView(view, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
        searchBarView = view;
        view.setOnClickListener(new RootTopBarLayout_ViewBinding$2(this, target));
        view = Utils.findRequiredView(source, R.id.search_bt, "field 'mSearchBt' and method 'onClick'");
        target.mSearchBt = Utils.castView(view, R.id.search_bt, "field 'mSearchBt'", Button.class);
        searchBtView = view;
        view.setOnClickListener(new RootTopBarLayout_ViewBinding$3(this, target));
        // Views with no click handling are found and cast in one step and need no reference kept
        // here.
        target.mSearchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'mSearchEditLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.x_bt, "field 'mSearchXBt' and method 'onClick'");
        target.mSearchXBt = Utils.castView(view, R.id.x_bt, "field 'mSearchXBt'", ImageView.class);
        xBtView = view;
        view.setOnClickListener(new RootTopBarLayout_ViewBinding$4(this, target));
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEditText'", EditText.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
        target.mTopLayer1 = Utils.findRequiredViewAsType(source, R.id.layer_1, "field 'mTopLayer1'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.del_bt, "field 'mDelBt' and method 'onClick'");
        target.mDelBt = Utils.castView(view, R.id.del_bt, "field 'mDelBt'", ImageView.class);
        delBtView = view;
        view.setOnClickListener(new RootTopBarLayout_ViewBinding$5(this, target));
        view = Utils.findRequiredView(source, R.id.setting_bt, "field 'mSettingBt' and method 'onClick'");
        target.mSettingBt = Utils.castView(view, R.id.setting_bt, "field 'mSettingBt'", ImageView.class);
        settingBtView = view;
        view.setOnClickListener(new RootTopBarLayout_ViewBinding$6(this, target));
    }

    @Override
    public void unbind() {
        RootTopBarLayout target = this.target;
        // Clearing target before anything else makes any later unbind call throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeGif = null;
        target.mSearchBar = null;
        target.mSearchBt = null;
        target.mSearchEditLayout = null;
        target.mSearchXBt = null;
        target.mSearchEditText = null;
        target.mTitleText = null;
        target.mTopLayer1 = null;
        target.mDelBt = null;
        target.mSettingBt = null;

        // Removing each listener drops the clicked view's reference to the listener, which holds
        // the layout as its target.
        homeGifView.setOnClickListener(null);
        homeGifView = null;
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        searchBtView.setOnClickListener(null);
        searchBtView = null;
        xBtView.setOnClickListener(null);
        xBtView = null;
        delBtView.setOnClickListener(null);
        delBtView = null;
        settingBtView.setOnClickListener(null);
        settingBtView = null;
    }
}
