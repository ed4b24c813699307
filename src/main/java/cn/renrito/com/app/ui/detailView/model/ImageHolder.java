/*
 * Row cache pairing an image view with its last requested URL.
 */
package cn.renrito.com.app.ui.detailView.model;

import cn.renrito.com.app.ui.common.ResizableImageView;

public final class ImageHolder
{
    public ResizableImageView imageView;
    public String loadedUrl;

    public ImageHolder()
    {
        loadedUrl = "";
    }
}
