/*
 * An image view paired with a text that starts empty.
 */
package cn.renrito.com.app.ui.widget;

import cn.renrito.com.app.ui.common.ResizableImageView;

/**
 * 带图片的文案 
 * */
public final class ImageTextItem {
	public ResizableImageView image;
	
	public String text = "";
	
}
