/*
 * Groups an ImageView, a TextView and a Button as public fields with no behavior; each stays null
 * until assigned.
 */
package cn.renrito.com.app.ui.tab_myPage.viewHolder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CsActivityViewHolder {

	public ImageView imageView;
	public TextView textview;
	public Button button;

}
