/*
 * Keeps references to one row's image, two text views, divider, button and badge, tied to the
 * RecentAdapter passed in.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.renrito.com.app.ui.common.ResizableImageView;

final class MyPageViewHolder {
    final RecentAdapter owner;
    ResizableImageView thumbnail;
    TextView titleText;
    TextView descText;
    View divider;
    Button actionButton;
    View badge;

    private MyPageViewHolder(RecentAdapter owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored, and this constructor only forwards to the private one.
     */
    MyPageViewHolder(RecentAdapter owner, byte unused) {
        this(owner);
    }
}
