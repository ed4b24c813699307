/*
 * Holds a reference to one CustomGallery view for a row.
 */
package cn.renrito.com.app.ui.tab_main.viewHolder;

import cn.renrito.com.app.ui.common.CustomGallery;

public class RollingViewHolder {
	public CustomGallery customGallery; 
}
