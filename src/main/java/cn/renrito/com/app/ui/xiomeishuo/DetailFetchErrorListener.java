package cn.renrito.com.app.ui.xiomeishuo;

import com.a.a.ab;
import com.a.a.v;

final class DetailFetchErrorListener implements v {

    final DetailLinkClient outer;

    DetailFetchErrorListener(DetailLinkClient outer) {
        super();
        this.outer = outer;
    }

    public final void a(ab response) {
    }
}
