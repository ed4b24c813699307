package cn.renrito.com.app.ui.xiomeishuo;

import com.a.a.w;

final class HtmlResponseListener implements w {

    final XiaoMeiShuo activity;

    HtmlResponseListener(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void a(Object response) {
        String html = (String) response;
        activity.scheduler.post(new LoadHtmlTask(this, html));    }
}
