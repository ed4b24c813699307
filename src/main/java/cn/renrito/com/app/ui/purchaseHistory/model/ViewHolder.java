/*
 * Public, initially null references to one history row's widgets, assigned by the code that builds
 * the row.
 */
package cn.renrito.com.app.ui.purchaseHistory.model;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewHolder {

	public LinearLayout root;

	public FrameLayout thumbnailLayout;

	public TextView date;

	public TextView title;

	public LinearLayout detailLayout;

	public TextView price;

	public Button actionButton;

}
