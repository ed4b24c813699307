package cn.renrito.com.app.ui.xiomeishuo;

import com.a.a.ab;
import com.a.a.v;

final class DetailErrorListener implements v {

    final XiaoMeiShuoDetail activity;

    DetailErrorListener(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void a(ab response) {
    }
}
