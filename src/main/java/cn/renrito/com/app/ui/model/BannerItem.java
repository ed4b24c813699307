package cn.renrito.com.app.ui.model;

/**
 * A banner row of the item lists. type "category" opens the item list of id, "product" the
 * detail of deal id. (Other code named image imageUrl and id target.)
 */
public class BannerItem {
	public String type = "";

	public String id = "";

	public String image = "";
}
