package cn.renrito.com.app.ui.xiomeishuo;

import com.a.a.ab;
import com.a.a.v;

import cn.renrito.com.app.ui.common.ToastUtil;

final class ErrorListener implements v {

    final XiaoMeiShuo activity;

    ErrorListener(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void a(ab response) {
        ToastUtil.show(activity, "" + response.a.a);
    }
}
