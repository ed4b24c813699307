/*
 * Holds one TextView and two ImageView references without logic; every field is null until a
 * caller sets it.
 */
package cn.renrito.com.app.ui.tab_myPage.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

public class LoginViewHolder {

	public TextView textView;
	public ImageView imageView;
	public ImageView backGround;

}
