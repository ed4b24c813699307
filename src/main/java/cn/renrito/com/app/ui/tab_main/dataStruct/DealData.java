/*
 * Plain record of one deal; prices are kept as strings, and every field starts as empty or false
 * rather than null.
 */
package cn.renrito.com.app.ui.tab_main.dataStruct;

public class DealData {
	public String id = "";
	public String imagePath = "";
	public boolean isNewItem = false;
	public boolean isInStock = false;
	public String name = "";
	public String saleYuan = "";
	public String yuan = "";
	public String dollar = "";
	public String saleDollar = "";
}
