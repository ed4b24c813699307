/*
 * Cleans a page fetched by DetailLinkClient and loads it into the web view that made the request.
 * It runs the same steps as LoadHtmlTask and uses its cut helper for the header and footer.
 * Category titles are also stripped when the fetched URL differs from the activity's currentUrl.
 * The result is not stored on the activity.
 */
package cn.renrito.com.app.ui.xiomeishuo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

final class DetailLoadTask implements Runnable {

    final DetailFetchListener outer;
    final String html;

    DetailLoadTask(DetailFetchListener outer, String html) {
        super();
        this.outer = outer;
        this.html = html;
    }

    public final void run() {
        StringBuilder builder = new StringBuilder(html);
        // cut leaves the builder unchanged when a marker is missing or the end marker comes first,
        // so a page without these blocks passes through as is.
        LoadHtmlTask.cut(builder, "<!-- BEGIN: Header -->", "<!-- END: Header -->");
        LoadHtmlTask.cut(builder, "<!-- BEGIN: footer -->", "<!-- END: footer -->");
        int start = builder.indexOf("window.coverApp = new CoverApp();");
        if (start != -1) {
            builder.replace(start, start + "window.coverApp = new CoverApp();".length(), "");
        }
        Document doc = Jsoup.parse(builder.toString());
        Element bottom = doc.select("div.toolbar-bottom.toolbar-cat").first();
        while (bottom != null) {
            bottom.remove();
            bottom = doc.select("div.toolbar-bottom.toolbar-cat").first();
        }

        Element appBanner = doc.select("div.wmp-app-download-banner").first();
        while (appBanner != null) {
            appBanner.remove();
            appBanner = doc.select("div.wmp-app-download-banner").first();
        }

        // Example: following a link to a URL other than currentUrl removes every category title
        // div. Fetching currentUrl itself keeps them.
        if (!outer.url.equals(outer.outer.activity.currentUrl)) {
            Element categoryTitle = doc.select("div.page-title.category-title").first();
            while (categoryTitle != null) {
                categoryTitle.remove();
                categoryTitle = doc.select("div.page-title.category-title").first();
            }
        }

        String h = doc.toString();
        // The fetched URL is the base here, not currentUrl, so relative links resolve against the
        // new page.
        outer.view.loadDataWithBaseURL(
                outer.url,
                h, "text/html", "UTF-8", null);
    }
}
