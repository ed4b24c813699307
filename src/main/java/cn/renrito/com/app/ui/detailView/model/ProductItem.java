package cn.renrito.com.app.ui.detailView.model;

/**
 * The product brief, first entry of the detail list; BriefData holds the fields.
 */
public class ProductItem extends DetailItem
{
}
