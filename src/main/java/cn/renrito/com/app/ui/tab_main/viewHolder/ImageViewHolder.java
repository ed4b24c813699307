/*
 * Pairs a ResizableImageView with a url string that starts empty.
 */
package cn.renrito.com.app.ui.tab_main.viewHolder;

import cn.renrito.com.app.ui.common.ResizableImageView;

public class ImageViewHolder {
	public ResizableImageView imageView;
	public String url = "";
}
