/*
 * Draws the selection indicator and the dividers for a horizontal row of tab views. onDraw reads
 * selectedPosition and selectionOffset, which the owning layout sets while the pages move. Colours
 * come from customTabColorizer when one is set. Otherwise they come from the default colorizer,
 * which has a black indicator and colour 0 dividers.
 */
package cn.renrito.com.app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside SlidingTabLayout. It draws a bar under the selected tab (moved by
 * selectionOffset towards the next one) and a divider between tabs.
 */
public class SlidingTabStrip extends LinearLayout {

	private static final int INDICATOR_THICKNESS_DIPS = 3;
	private static final int DIVIDER_THICKNESS_DIPS = 1;
	private static final float DIVIDER_HEIGHT = 0.5f;

	private final int indicatorThickness;
	private final Paint indicatorPaint = new Paint();
	private final Paint dividerPaint = new Paint();

	int selectedPosition;
	float selectionOffset;

	TabColorizer customTabColorizer;
	final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

	SlidingTabStrip(Context context) {
		super(context);
		// LinearLayout skips onDraw by default, and without this flag neither the bar nor the
		// dividers would appear.
		setWillNotDraw(false);
		float density = getResources().getDisplayMetrics().density;
		// Dips become pixels with truncation: at density 2.0 the bar is 6 px high and the divider
		// stroke is 2 px wide.
		indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * density);
		dividerPaint.setStrokeWidth((int) (DIVIDER_THICKNESS_DIPS * density));
		defaultTabColorizer.indicatorColors = new int[] { 0xFF000000 };
		defaultTabColorizer.dividerColors = new int[] { 0 };
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		int childCount = getChildCount();
		// Dividers span half the strip height and are centred vertically: with a height of 48 they
		// are 24 px tall, starting at y 12.
		int dividerHeightPx = (int) (DIVIDER_HEIGHT * height);
		TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

		if (childCount > 0 && selectedPosition >= 0 && selectedPosition < childCount) {
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			if (selectionOffset > 0f && selectedPosition < (childCount - 1)) {
				View nextTitle = getChildAt(selectedPosition + 1);
				// The bar's edges blend linearly toward the next tab: a left of 0, a next left of
				// 100 and an offset of 0.25 give 25.
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}

			indicatorPaint.setColor(color);
			canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
		}

		int separatorTop = (height - dividerHeightPx) / 2;
		// One divider is drawn at the right edge of every tab except the last.
		for (int i = 0; i < childCount - 1; i++) {
			View child = getChildAt(i);
			dividerPaint.setColor(tabColorizer.getDividerColor(i));
			canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
		}
	}

	static class SimpleTabColorizer implements TabColorizer {
		int[] indicatorColors;
		int[] dividerColors;

		@Override
		public final int getIndicatorColor(int position) {
			// Colours cycle by position, so a one-entry array gives every tab the same colour.
			return indicatorColors[position % indicatorColors.length];
		}

		@Override
		public final int getDividerColor(int position) {
			return dividerColors[position % dividerColors.length];
		}
	}
}
