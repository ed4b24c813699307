package global.wemakeprice.com.basemodule.view;

/**
 * Told how far a photo page is zoomed (1 = fitted), so its pager can stop paging while a photo is
 * zoomed in.
 */
public interface SlideOffsetListener {
    void onSlideOffset(float slideOffset);
}
