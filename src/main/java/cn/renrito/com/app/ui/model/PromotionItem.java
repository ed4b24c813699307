package cn.renrito.com.app.ui.model;

/**
 * A promotion row of the item lists, read like BannerItem. (Other code named image imageUrl and
 * id target.)
 */
public class PromotionItem {
	public String type = "";

	public String id = "";

	public String image = "";
}
