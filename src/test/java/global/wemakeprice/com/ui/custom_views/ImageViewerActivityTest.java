/*
 * Opens the image viewer on the third of three photo URLs and swipes the pager back one page. It
 * then shows that a slide offset over 1.2 keeps the pager from paging, and closes the viewer with
 * the x button. swipe builds a synthetic horizontal drag from raw touch events.
 */
package global.wemakeprice.com.ui.custom_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    /**
     * Sends a down event, five moves spaced evenly from fromX to toX 10 ms apart, and an up event
     * at 60 ms, all at half the view's height. For example, fromX 100 and toX 500 give moves at
     * 180, 260, 340, 420 and 500.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void thePhotosOpenAtTheGivenOneSwipeAndClose() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            ArrayList<String> photos = new ArrayList<>(Arrays.asList("http://img.shop.example/media/a.png", "http://img.shop.example/media/b.png", "http://img.shop.example/media/c.png"));
            // extra_position is zero-based, so 2 opens the third photo.
            run.open(new Intent().setClassName(run.app, ImageViewerActivity.class.getName()).putStringArrayListExtra("extra_image_list", photos).putExtra("extra_position", 2));
            Activity viewer = run.settle();
            CustomViewPager pager = viewer.findViewById(R.id.image_pager);
            assertEquals(2, pager.getCurrentItem());
            assertEquals(View.VISIBLE, viewer.findViewById(R.id.indicator).getVisibility());

            // A left-to-right drag goes to the previous page, from 2 to 1.
            swipe(pager, 100, pager.getWidth() - 100f);
            run.settle();
            assertEquals(1, pager.getCurrentItem());
            // zoomed in past 1.2, the pager holds still
            ((ImageViewerActivity) viewer).onSlideOffset(2f);
            swipe(pager, 100, pager.getWidth() - 100f);
            run.settle();
            assertEquals(1, pager.getCurrentItem());

            // The viewer was opened on its own, so closing it leaves no activity on top.
            assertNull(run.click(R.id.x));
        }
    }
}
