/*
 * Holds a single image URL string that starts empty instead of null.
 */
package cn.renrito.com.app.ui.tab_main.dataStruct;

public class ImageData {
	public String imageURL = "";
}
