/*
 * Hides the list screen's progress bar. XiaoMeiShuo posts it with a five-second delay in onCreate.
 */
package cn.renrito.com.app.ui.xiomeishuo;

final class HideProgressTask implements Runnable {

    final XiaoMeiShuo activity;

    HideProgressTask(XiaoMeiShuo activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        activity.progressBar.hide();
    }
}
