package cn.renrito.com.app.ui.xiomeishuo;

import com.a.a.w;

final class DetailResponseListener implements w {

    final XiaoMeiShuoDetail activity;

    DetailResponseListener(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void a(Object response) {
        String html = (String) response;
        activity.scheduler.post(new DetailLoadHtmlTask(this, html));    }
}
