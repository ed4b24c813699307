/*
 * Runs an auto-advancing image gallery and keeps a linked RecyclerViewLayout from refreshing while
 * the gallery is touched. Both jobs go through one MessageHandler queue: what 0 moves the pager
 * one page and schedules the next move, and what 1 turns refresh back on. onAttachedToWindow and
 * CustomGalleryTouchListener start and stop the cycle through setAutoFlicking.
 * CustomGalleryPageListener writes realPosition from outside.
 */
package global.wemakeprice.com.ui.custom_views;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.MessageHandler;
import global.wemakeprice.com.basemodule.MessageHandler2;
import global.wemakeprice.com.basemodule.view.InfiniteAdapter;
import global.wemakeprice.com.basemodule.view.InfiniteCirclePageIndicator;
import global.wemakeprice.com.basemodule.view.InfiniteViewPager;
import global.wemakeprice.com.network.model.RollingDataList;
import global.wemakeprice.com.ui.recycler_layout.deal.RecyclerViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomGallery extends FrameLayout implements MessageHandler2 {
    public InfiniteViewPager viewPager;

    public InfiniteAdapter adapter;
    public int currentPage;
    public InfiniteCirclePageIndicator pageIndicator;

    public GestureDetector gestureDetector;

    public List<String> imageUrls = new ArrayList<>();
    public BaseActivity activity;
    /**
     * Written by CustomGalleryPageListener from the adapter's mapping of the pager position.
     */
    int realPosition;
    RollingDataList rollingData;

    /**
     * Built around this gallery; handleMessage tells the two message kinds apart by their what
     * value.
     */
    private MessageHandler handler = new MessageHandler(this);

    private int flickMessage = 0;
    private int refreshMessage = 1;

    private int flickDelay = 3000;

    private RecyclerViewLayout recyclerViewLayout;

    public CustomGallery(Context context) {
        super(context);
    }
    
    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow (){
        super.onAttachedToWindow();
        // Starts the cycle on attach, but setAutoFlicking turns this into a stop when fewer than
        // two URLs are loaded by then.
        setAutoFlicking(true);
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        if (msg.what == refreshMessage) {
            recyclerViewLayout.setRefreshable(true);
        } else {
            // With fewer than two images no move happens and nothing is rescheduled, so the cycle
            // ends here.
            if (imageUrls.size() >= 2) {
                int position = viewPager.getCurrentItem();
                position++;
                // Wraps past the last page. With 3 URLs and current item 2, position becomes 3,
                // equals the size and drops to 0.
                if (position == imageUrls.size()) {
                    position = 0;
                }
                // The jump back to the first page is made without animation; every forward step
                // slides.
                if (position == 0) {
                    viewPager.setCurrentItem(position, false);
                } else {
                    viewPager.setCurrentItem(position, true);
                }

                // Each handled step queues the next one, so the cycle runs until something removes
                // the pending message.
                handler.sendEmptyMessageDelayed(flickMessage, flickDelay);
            }
        }
    }

    public void setAutoFlicking(boolean flag) {
        // Forces a stop when there is nothing to rotate.
        if (imageUrls.size() < 2) flag = false;
        if (flag) {
            // Clears any pending step first, so at most one flick message is queued and the
            // 3-second delay restarts from now.
            handler.removeMessages(flickMessage);
            handler.sendEmptyMessageDelayed(flickMessage, flickDelay);
        } else {
            handler.removeMessages(flickMessage);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {

        int action = MotionEventCompat.getActionMasked(ev);
        if (recyclerViewLayout != null) {
            // Any other action turns refresh off. On lift or cancel, refresh comes back 10 ms
            // later, and only one such message is queued at a time.
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                if (!handler.hasMessages(refreshMessage)) {
                    handler.sendEmptyMessageDelayed(refreshMessage, 10);
                }
            } else {
                recyclerViewLayout.setRefreshable(false);
            }
        }

        // Never takes the gesture, so the pager and its pages still get every touch.
        return false;
    }

    public void setRecyclerViewLayout(RecyclerViewLayout recyclerViewLayout) {
        this.recyclerViewLayout = recyclerViewLayout;
    }

    public void setRollingDataList(RollingDataList rollingData) {
        this.rollingData = rollingData;
    }
}
