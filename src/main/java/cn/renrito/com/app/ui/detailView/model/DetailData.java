/*
 * Mutable holder for one deal's detail page: content lists, gallery, titles, sale and cart flags,
 * share and footer text, reviews, notices and paging counters.
 */
package cn.renrito.com.app.ui.detailView.model;

import cn.renrito.com.app.ui.common.CustomGallery2;

import java.util.ArrayList;

public final class DetailData
{

    public ArrayList items;
    public ArrayList tags;
    public ArrayList extras;
    public CustomGallery2 gallery;
    public String dealTitle;
    public String subtitle;
    public boolean cartEnabled;
    public boolean optionRequired;
    public boolean onSale;
    public String shareUrl;
    public String footerText;
    public ArrayList reviews;
    public ArrayList notices;
    public int currentPage;
    public int totalCount;
    public String dealId;

    /**
     * Every list and string starts empty rather than null and every flag false, so readers can use
     * them before data arrives; only gallery stays null.
     */
    public DetailData()
    {
        items = new ArrayList();
        tags = new ArrayList();
        extras = new ArrayList();
        dealTitle = "";
        subtitle = "";
        cartEnabled = false;
        optionRequired = false;
        onSale = false;
        shareUrl = "";
        footerText = "";
        reviews = new ArrayList();
        notices = new ArrayList();
        currentPage = 0;
        totalCount = 0;
        dealId = "";
    }
}
