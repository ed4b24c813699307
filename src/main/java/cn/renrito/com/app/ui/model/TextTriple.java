/*
 * Three strings, each starting empty rather than null.
 */
package cn.renrito.com.app.ui.model;

public final class TextTriple {
	public String first = "";

	public String second = "";
	
	public String third = "";
}
