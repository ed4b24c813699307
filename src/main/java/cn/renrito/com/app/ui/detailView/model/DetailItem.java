package cn.renrito.com.app.ui.detailView.model;

import cn.renrito.com.app.ui.detailView.dataStruct.BriefData;

/**
 * Another name of the product brief; BriefData holds the fields. The brief is created as a
 * ProductItem, so it can be cast to ProductItem, DetailItem or BriefData.
 */
public class DetailItem extends BriefData
{
}
