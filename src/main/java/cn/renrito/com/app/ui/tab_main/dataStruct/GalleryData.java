/*
 * Holds a list of image URL strings, created empty so entries can be added at once.
 */
package cn.renrito.com.app.ui.tab_main.dataStruct;

import java.util.ArrayList;

public class GalleryData {
	public ArrayList<String> imageURLList = new ArrayList<String>();
}
