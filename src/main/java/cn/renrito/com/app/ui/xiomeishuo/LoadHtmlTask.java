/*
 * Cleans the list page HTML and shows it in XiaoMeiShuo's web view. Text markers cut out the
 * header and footer, and the coverApp statement is deleted. Jsoup then removes bottom category
 * toolbars and app-download banners. The document is saved to the activity's html field and loaded
 * with LIST_URL as base. DetailLoadTask also uses the static cut helper.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

final class LoadHtmlTask implements Runnable {

    final HtmlResponseListener outer;
    final String html;

    LoadHtmlTask(HtmlResponseListener outer, String html) {
        super();
        this.outer = outer;
        this.html = html;
    }

    /** Removes the text from begin up to end; a page without both markers stays as it is. */
    static void cut(StringBuilder builder, String begin, String end) {
        int from = builder.indexOf(begin);
        int to = builder.indexOf(end);
        // Example: begin found at 10 and end at 50 removes characters 10 through 49 and keeps the
        // end marker. indexOf finds only the first copy of each marker.
        if (from != -1 && to >= from) {
            builder.replace(from, to, "");
        }
    }

    public final void run() {
        StringBuilder builder = new StringBuilder(html);
        cut(builder, "<!-- BEGIN: Header -->", "<!-- END: Header -->");
        cut(builder, "<!-- BEGIN: footer -->", "<!-- END: footer -->");
        int start = builder.indexOf("window.coverApp = new CoverApp();");
        if (start != -1) {
            // Only the first coverApp statement is removed; any later copy stays.
            builder.replace(start, start + "window.coverApp = new CoverApp();".length(), "");
        }
        Document doc = Jsoup.parse(builder.toString());
        Element bottom = doc.select("div.toolbar-bottom.toolbar-cat").first();
        // Selecting again after each removal clears several matching toolbars and stops when none
        // is found.
        while (bottom != null) {
            bottom.remove();
            bottom = doc.select("div.toolbar-bottom.toolbar-cat").first();
        }

        Element appBanner = doc.select("div.wmp-app-download-banner").first();
        while (appBanner != null) {
            appBanner.remove();
            appBanner = doc.select("div.wmp-app-download-banner").first();
        }

        if (!XiaoMeiShuo.LIST_URL.equals(XiaoMeiShuo.LIST_URL)) {
            Element categoryTitle = doc.select("div.page-title.category-title").first();
            while (categoryTitle != null) {
                categoryTitle.remove();
                categoryTitle = doc.select("div.page-title.category-title").first();
            }
        }

        outer.activity.html = doc.toString();
        // LIST_URL as base URL lets relative links and resources resolve as on the live list page.
        // Tapped links then reach LinkClient.
        outer.activity.webView.loadDataWithBaseURL(
                XiaoMeiShuo.LIST_URL,
                outer.activity.html, "text/html", "UTF-8", null);
    }
}
