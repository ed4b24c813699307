/*
 * A FrameLayout holding the app's top bar that moves and fades the home image, search bar, search
 * button, title, delete and settings buttons to suit the root activity's current tab. It also
 * routes clicks on those views to tab fragments or the settings screen.
 * RootTopBarLayout_ViewBinding fills the view fields, and the activity field has to hold a
 * RootFragmentActivity before applyTopBarState or onClick runs, since both cast it and read
 * currentTab. applyTopBarState switches on the tab and first cancels any pending show-search task,
 * so only the latest SEARCH switch can reveal the field.
 */
package global.wemakeprice.com.ui.root;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.b.ae;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.ui.tab_cart.CartFragment;
import global.wemakeprice.com.ui.tab_main.MainFragment;
import global.wemakeprice.com.ui.tab_myPage.SettingActivity;
import global.wemakeprice.com.ui.tab_search.SearchFragment;
import global.wemakeprice.com.util.DisplayUtil;

public class RootTopBarLayout extends FrameLayout {

    // TOP_BAR
    @BindView(R.id.home_gif)
    ImageView mHomeGif;
    @BindView(R.id.search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.search_bt)
    Button mSearchBt;
    @BindView(R.id.search_edit_layout)
    FrameLayout mSearchEditLayout;
    @BindView(R.id.x_bt)
    ImageView mSearchXBt;
    @BindView(R.id.search_et)
    EditText mSearchEditText;
    @BindView(R.id.title)
    TextView mTitleText;
    @BindView(R.id.layer_1)
    FrameLayout mTopLayer1;
    @BindView(R.id.del_bt)
    ImageView mDelBt;
    @BindView(R.id.setting_bt)
    ImageView mSettingBt;

    /**
     * Host activity: cast to RootFragmentActivity for tab indices, and used for its handler,
     * fragment lookups, strings and starting SettingActivity.
     */
    BaseActivity activity;

    /** Delayed task that shows the search field on SEARCH; null until first posted. */
    private Runnable mShowSearchRunnable;

    public RootTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The edit container and the EditText are toggled as a pair here, so the field and its frame
     * change visibility together.
     */
    final void setSearchEtLayoutVisible(boolean visible){
        if (visible) {
            mSearchEditLayout.setVisibility(View.VISIBLE);
            mSearchEditText.setVisibility(View.VISIBLE);
        } else {
            mSearchEditLayout.setVisibility(View.GONE);
            mSearchEditText.setVisibility(View.GONE);
        }
    }

    /**
     * Lays the bar out for the current tab: reads currentTab from the activity, maps it through
     * RootTab.values(), and starts 270 ms animations on each view. Every call hides the search
     * field first; only SEARCH shows it again, 330 ms later.
     */
    public final void applyTopBarState() {
        // point.x serves as the screen width from which margins and the button width are
        // subtracted for the search bar bounds.
        Point point = DisplayUtil.getDisplaySize(activity);
        // Cancel a show-search task still pending from an earlier SEARCH switch; otherwise it
        // could reveal the field after another tab has been applied.
        if (mShowSearchRunnable != null) {
            activity.getHandler().removeCallbacks(mShowSearchRunnable);
            mShowSearchRunnable = null;
        }
        setSearchEtLayoutVisible(false);

        // currentTab is an index into RootTab.values(); an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        RootTab tab = RootTab.values()[((RootFragmentActivity) activity).currentTab];

        switch (tab) {
            case MAIN: {
                // MAIN keeps the top layer opaque. The first search bar bound is the home image's
                // width because the image stays in place (translationX 0), whereas REVIEW and
                // SEARCH slide it left by its width and use one left margin instead.
                mTopLayer1.animate().alpha(1.0f).setDuration(270L);

                SearchBarSlideAnimation searchBarSlideAnimation =
                        new SearchBarSlideAnimation(mSearchBar, mHomeGif.getWidth(),
                                point.x - getResources().getDimensionPixelOffset(R.dimen.common_left_margin));
                mSearchBar.startAnimation(searchBarSlideAnimation);

                mHomeGif.animate().setDuration(270L)
                        .translationX(0);
                // The search button is shifted right by search_bt_width on MAIN and REVIEW, and
                // left by one margin on SEARCH.
                mSearchBt.animate()
                        .setDuration(270L)
                        .translationX(getResources().getDimensionPixelOffset(R.dimen.search_bt_width));
                // The title moves up by 1.5 times its height: a 40 px title goes to -60, and with
                // integer division a 41 px title goes to -61.
                mTitleText.animate().setDuration(270L).translationY(-mTitleText.getHeight() - (mTitleText.getHeight() / 2));
                // Delete and settings are hidden at once and also translated up by 1.5 heights;
                // CART and MYPAGE later animate the one they need back to minus its top padding.
                mDelBt.setVisibility(View.GONE);
                mSettingBt.setVisibility(View.GONE);
                mDelBt.animate().setDuration(270L).translationY(-mDelBt.getHeight() - (mDelBt.getHeight() / 2));
                mSettingBt.animate().setDuration(270L).translationY(-mSettingBt.getHeight() - (mSettingBt.getHeight() / 2));
                break;
            }
            // REVIEW matches MAIN except that the home image slides left by its full width and the
            // first search bar bound becomes one left margin.
            case REVIEW: {
                mTopLayer1.animate().alpha(1.0f).setDuration(270L);

                SearchBarSlideAnimation searchBarSlideAnimation =
                        new SearchBarSlideAnimation(mSearchBar, getResources().getDimensionPixelOffset(R.dimen.common_left_margin),
                                point.x - getResources().getDimensionPixelOffset(R.dimen.common_left_margin));
                mSearchBar.startAnimation(searchBarSlideAnimation);
                mHomeGif.animate().setDuration(270L)
                        .translationX(-mHomeGif.getWidth());
                mSearchBt.animate()
                        .setDuration(270L)
                        .translationX(getResources().getDimensionPixelOffset(R.dimen.search_bt_width));
                mTitleText.animate().setDuration(270L).translationY(-mTitleText.getHeight() - (mTitleText.getHeight() / 2));
                mDelBt.setVisibility(View.GONE);
                mSettingBt.setVisibility(View.GONE);
                mDelBt.animate().setDuration(270L).translationY(-mDelBt.getHeight() - (mDelBt.getHeight() / 2));
                mSettingBt.animate().setDuration(270L).translationY(-mSettingBt.getHeight() - (mSettingBt.getHeight() / 2));
                break;
            }
            case SEARCH: {
                mTopLayer1.animate().alpha(1.0f).setDuration(270L);

                // SEARCH also subtracts a second margin and the button width from the end bound to
                // leave room for the button. For example, with a 1080 px width, a 30 px margin and
                // a 120 px button, the end is 1080 - 60 - 120 = 900.
                SearchBarSlideAnimation searchBarSlideAnimation =
                        new SearchBarSlideAnimation(mSearchBar, getResources().getDimensionPixelOffset(R.dimen.common_left_margin),
                                point.x - getResources().getDimensionPixelOffset(R.dimen.common_left_margin) * 2 - getResources().getDimensionPixelOffset(R.dimen.search_bt_width));
                mSearchBar.startAnimation(searchBarSlideAnimation);
                mHomeGif.animate().setDuration(270L)
                        .translationX(-mHomeGif.getWidth());
                mSearchBt.animate()
                        .setDuration(270L)
                        .translationX(-getResources().getDimensionPixelOffset(R.dimen.common_left_margin));

                // search layout receives a little size change
                final int start = mSearchEditLayout.getLeft();
                // end reduces to the margin itself, because -getLeft() and start cancel out; a 30
                // px margin gives end 30 whatever the current left is.
                final int end = getResources().getDimensionPixelOffset(R.dimen.common_left_margin) - mSearchEditLayout.getLeft() + start;
                final int end2 = mSearchEditLayout.getRight();
                // end3 likewise reduces to point.x - 2 * margin - button width, for example 900
                // with the numbers above, so the width set below is 900 - 30 = 870 px.
                final int end3 = point.x
                        - getResources().getDimensionPixelOffset(R.dimen.common_left_margin) * 2
                        - getResources().getDimensionPixelOffset(R.dimen.search_bt_width)
                        - mSearchEditLayout.getRight() + end2;
                // The cast requires the edit layout's parent to be a FrameLayout; the new left
                // margin and width take effect on requestLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSearchEditLayout.getLayoutParams();
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.common_left_margin);
                layoutParams.width = end3 - end;
                mSearchEditLayout.requestLayout();

                // show the search field after a delay
                mShowSearchRunnable = new RootTopBarLayout$3(this);
                // The runnable is kept in mShowSearchRunnable so the next applyTopBarState call
                // can remove it before it fires.
                activity.getHandler().postDelayed(mShowSearchRunnable, 330L);
                // Clears any earlier query each time the SEARCH layout is applied.
                mSearchEditText.setText("");
                mTitleText.animate().setDuration(270L).translationY(-mTitleText.getHeight() - (mTitleText.getHeight() / 2));
                mDelBt.setVisibility(View.GONE);
                mSettingBt.setVisibility(View.GONE);
                mDelBt.animate().setDuration(270L).translationY(-mDelBt.getHeight() - (mDelBt.getHeight() / 2));
                mSettingBt.animate().setDuration(270L).translationY(-mSettingBt.getHeight() - (mSettingBt.getHeight() / 2));
                break;
            }
            // CART fades the top layer out and brings the title down to minus its total top
            // padding instead of above its height, then labels it with the cart string.
            case CART: {
                mTopLayer1.animate().alpha(0.0f).setDuration(270L);
                mTitleText.animate().setDuration(270L).translationY(-mTitleText.getTotalPaddingTop());
                mTitleText.setText(activity.getString(R.string.cart));
                mDelBt.setVisibility(View.VISIBLE);
                // previousTab decides the settings button's visibility: coming from MYPAGE it
                // stays shown while its animation moves it up by 1.5 heights, and the delete
                // button animates down to minus its top padding.
                if (((RootFragmentActivity) activity).previousTab == RootTab.MYPAGE.ordinal()) {
                    mSettingBt.setVisibility(View.VISIBLE);
                } else {
                    mSettingBt.setVisibility(View.GONE);
                }
                mDelBt.animate().setDuration(270L).translationY(-mDelBt.getPaddingTop());
                mSettingBt.animate().setDuration(270L).translationY(-mSettingBt.getHeight() - (mSettingBt.getHeight() / 2));
                break;
            }
            // Mirror of CART: delete stays visible only when coming from CART while it animates
            // up, and settings moves to minus its top padding.
            case MYPAGE: {
                mTopLayer1.animate().alpha(0.0f).setDuration(270L);
                mTitleText.animate().setDuration(270L).translationY(-mTitleText.getTotalPaddingTop());
                mTitleText.setText(activity.getString(R.string.mypage_title));
                if (((RootFragmentActivity) activity).previousTab == RootTab.CART.ordinal()) {
                    mDelBt.setVisibility(View.VISIBLE);
                } else {
                    mDelBt.setVisibility(View.GONE);
                }
                mSettingBt.setVisibility(View.VISIBLE);
                mDelBt.animate().setDuration(270L).translationY(-mDelBt.getHeight() - (mDelBt.getHeight() / 2));
                mSettingBt.animate().setDuration(270L).translationY(-mSettingBt.getPaddingTop());
                break;
            }
        }
    }

    /**
     * One handler for all six bound views, chosen by view id; the binding wraps each view's
     * listener in a DebouncingOnClickListener.
     */
    @OnClick({R.id.del_bt, R.id.x_bt, R.id.home_gif, R.id.search_bar, R.id.search_bt, R.id.setting_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            // The home image makes the MAIN tab's fragment select its first tab; the tagged
            // fragment must be a MainFragment for the cast to hold.
            case R.id.home_gif: {
                ae fragmentManager = activity.d();
                FragmentTabs.getInstance();
                MainFragment mainFragment = (MainFragment) fragmentManager.a(FragmentTabs.getTag(RootTab.MAIN.ordinal()));
                mainFragment.selectFirstTab();
                break;
            }
            case R.id.search_bt: {
                RootFragmentActivity rootFragmentActivity = (RootFragmentActivity) activity;
                // The search button searches only while SEARCH is the current tab; on other tabs
                // the tap does nothing.
                if (rootFragmentActivity.currentTab == RootTab.SEARCH.ordinal()) {
                    ae fragmentManager = activity.d();
                    FragmentTabs.getInstance();
                    SearchFragment searchFragment = (SearchFragment) fragmentManager.a(FragmentTabs.getTag(RootTab.SEARCH.ordinal()));
                    searchFragment.search(mSearchEditText.getText().toString());
                }
                break;
            }
            case R.id.search_bar: {
                RootFragmentActivity rootFragmentActivity = (RootFragmentActivity) activity;
                // Tapping the search bar switches to SEARCH from any tab except CART and MYPAGE.
                // It also logs the search_fr_home event through StatService.
                if (rootFragmentActivity.currentTab != RootTab.CART.ordinal()
                        && rootFragmentActivity.currentTab != RootTab.MYPAGE.ordinal()) {
                    ((RootFragmentActivity) activity).selectTab(RootTab.SEARCH.ordinal());
                    StatService.onEvent(activity, "search_fr_home", "NA");
                }
                break;
            }
            case R.id.setting_bt: {
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.x_bt: {
                mSearchEditText.setText("");
                break;
            }
            // The delete button acts only while CART is current, asking the CartFragment to
            // confirm deletion.
            case R.id.del_bt: {
                RootFragmentActivity rootFragmentActivity = (RootFragmentActivity) activity;
                if (rootFragmentActivity.currentTab == RootTab.CART.ordinal()) {
                    ae fragmentManager = activity.d();
                    FragmentTabs.getInstance();
                    CartFragment cartFragment = (CartFragment) fragmentManager
                            .a(FragmentTabs.getTag(RootTab.CART.ordinal()));
                    cartFragment.confirmDelete();
                }
                break;
            }
        }
    }

    public void setSearchEt(String out) {
       mSearchEditText.setText(out);
    }
}
