/*
 * Horizontally scrolling tab bar whose single child, a SlidingTabStrip, holds one view per title
 * built by setPopulateTabs. The styled "type" attribute picks one of two color schemes at
 * construction, and the two text color fields keep resource ids that are resolved each time a tab
 * is recolored. A click only reports the tab's index to the SlidingTabListener; the indicator,
 * scroll position and text colors change only when setPosition is called, so a caller that wants a
 * click to move the selection must call it back.
 */
package cn.renrito.com.app.ui.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 탭
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gap in pixels kept between the viewport's left edge and a selected tab after the first when
     * setPosition scrolls; 40dp, so 120px at density 3.
     */
    private int titleOffset;
    /**
     * While this stays zero, setPopulateTabs builds default text tabs instead of inflating a
     * layout.
     */
    private int tabViewResource;
    private int tabViewTextViewId;
    /**
     * Null from the attributes becomes "detail"; any value other than "gnb" gets the red-indicator
     * scheme.
     */
    private String type;

    /**
     * Written only by setPosition; clicks and setPopulateTabs leave it unchanged.
     */
    private int selectedPosition = 0;
    SlidingTabListener tabSelectedListener;
    /**
     * Color resource ids, not color ints, so they go through ContextCompat.getColor before use.
     */
    int selectedTextColor;
    int defaultTextColor;

    public final SlidingTabStrip tabStrip;
    /**
     * Read only while setPopulateTabs builds tabs, so it must be set before populating to affect
     * them.
     */
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        float density = getResources().getDisplayMetrics().density;
        titleOffset = (int) (40 * density);

        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        // Zero is a fully transparent color int, so dividers are drawn invisible; this also clears
        // any custom colorizer.
        setDividerColors(0);

        // With the one-argument constructor attrs is null, so type comes back null and falls to
        // "detail".
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SlidingTabLayout);
        type = typedArray.getString(R.styleable.SlidingTabLayout_type);
        typedArray.recycle();

        if (type == null) {
            type = "detail";
        }

        // "gnb" gives white indicator and text on a red bar; the strip and this view are both
        // painted so the area beside short tabs matches.
        if (type.equals("gnb")) {
            setSelectedIndicatorColors(
                    ContextCompat.getColor(getContext(), R.color.wmp_deep_white));
            tabStrip.setBackgroundColor(ContextCompat.getColor(tabStrip.getContext(),R.color.wmp_main_red));
            this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wmp_main_red));
            selectedTextColor = R.color.wmp_deep_white;
            defaultTextColor = R.color.wmp_disable_gray;
        } else {
            setSelectedIndicatorColors(
                    ContextCompat.getColor(getContext(), R.color.wmp_main_red));
            selectedTextColor = R.color.wmp_main_red;
            defaultTextColor = R.color.wmp_text_gray;
        }
    }

    public int getPosition() {
        return selectedPosition;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     *
     * If you only require simple cutomisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} and
     * {@link #setDividerColors(int...)} to achieve similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        // Stays in force only until setSelectedIndicatorColors or setDividerColors is called,
        // since both clear it.
        tabStrip.customTabColorizer = tabColorizer;
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Sets the colors to be used for indicating the selected tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Clearing the custom colorizer makes the strip fall back to its default colorizer holding
        // these colors.
        tabStrip.customTabColorizer = null;
        tabStrip.defaultTabColorizer.indicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setDividerColors(int... colors) {
        tabStrip.customTabColorizer = null;
        tabStrip.defaultTabColorizer.dividerColors = colors;
        tabStrip.invalidate();
    }

    public void setOnTabSelectedListener(SlidingTabListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * Replaces every tab with one per string, in order; the first tab is colored as selected
     * whatever selectedPosition holds, and the strip's selected index is not reset.
     */
    public void setPopulateTabs(List<String> list) {
        tabStrip.removeAllViews();

        // One listener serves every tab; it finds the clicked index by searching the strip for the
        // view.
        TabClickListener tabClickListener = new TabClickListener();
        TextView textView;
        View tabView;

        for (int i = 0; i < list.size(); i++) {
            textView = null;
            tabView = null;

            // Inflated without attaching so the strip's layout params apply; the text view looked
            // up by id may be null.
            if (tabViewResource != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(
                        tabViewResource, tabStrip, false);
                textView = (TextView) tabView.findViewById(tabViewTextViewId);
            }

            if (tabView == null) {
                // Default tab view
                TextView defaultTabView = new TextView(getContext());
                defaultTabView.setGravity(Gravity.CENTER);
                defaultTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                defaultTabView.setTypeface(Typeface.DEFAULT_BOLD);
                defaultTabView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Gives the default tab the theme's item background as its touch feedback.
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(
                        android.R.attr.itemBackground, outValue, true);
                defaultTabView.setBackgroundResource(outValue.resourceId);
                defaultTabView.setAllCaps(true);

                // 13dp on all sides, e.g. 39px at density 3.
                int padding = (int) (13 * getResources().getDisplayMetrics().density);
                defaultTabView.setPadding(padding, padding, padding, padding);

                tabView = defaultTabView;
            }

            // Covers an inflated layout whose root is itself the TextView.
            if (textView == null
                    && TextView.class.isInstance(tabView)) {
                textView = (TextView) tabView;
            }

            // Zero width with weight 1 makes the strip split its width equally among the tabs.
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView
                        .getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            // A tab with no text view is not added, so strip indices then no longer match list
            // indices.
            if (textView != null) {
                textView.setText(list.get(i));
                if (i == 0) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), selectedTextColor));
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(), defaultTextColor));
                }

                tabView.setOnClickListener(tabClickListener);
                tabStrip.addView(tabView);
            }
        }
    }

    /**
     * Same as setPopulateTabs(list).
     */
    public void setTabTitles(ArrayList<String> titles) {
        setPopulateTabs(titles);
    }

    /**
     * Jumps the indicator to position with no partial slide offset, then scrolls and recolors.
     */
    public void setPosition(int position) {
        selectedPosition = position;
        tabStrip.selectedPosition = position;
        tabStrip.selectionOffset = 0f;
        tabStrip.invalidate();

        int tabCount = tabStrip.getChildCount();
        // An out-of-range position skips the scroll but is still stored, and then every tab is
        // colored as unselected.
        if (tabCount != 0 && position >= 0 && position < tabCount) {
            View selectedChild = tabStrip.getChildAt(position);
            if (selectedChild != null) {
                // Target scroll puts the tab's left edge at the viewport edge, or titleOffset to
                // its right for later tabs; e.g. left 600px with offset 120 scrolls to 480.
                int scrollAmountX = selectedChild.getLeft() + 0;

                if (position > 0) {
                    // If we're not at the first child, make sure we obey the offset
                    scrollAmountX -= titleOffset;
                }

                // Animates the view's scrollX over 300ms instead of jumping there.
                ObjectAnimator anim = ObjectAnimator.ofInt(this, "scrollX", scrollAmountX);
                anim.setDuration(300);
                anim.start();
            }
        }

        // Every child is cast to TextView, which holds for default tabs whose root is the text
        // view.
        for (int i=0; i<tabStrip.getChildCount(); i++) {
             if (i == position) {
                 ((TextView)tabStrip.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), selectedTextColor));
             } else {
                 ((TextView)tabStrip.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), defaultTextColor));
             }
         }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                // Views are compared by identity and the search stops at the first match.
                if (v == tabStrip.getChildAt(i)) {
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onTabSelected(i);
                    }
                    return;
                }
            }
        }
    }

}
