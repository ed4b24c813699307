/*
 * Two strings that start empty rather than null.
 */
package cn.renrito.com.app.ui.model;

public final class TextPair {
	public String first = "";
	
	public String second = "";
}
