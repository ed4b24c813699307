/*
 * Pairs a detail image view with the URL it shows; url starts empty and imageView null.
 */
package cn.renrito.com.app.ui.detailView.dataStruct;

import cn.renrito.com.app.ui.common.ResizableImageView;

public class DetailViewHolder
{
    public ResizableImageView imageView;
    public String url;
    public DetailViewHolder()
    {
        url = "";
    }
}
