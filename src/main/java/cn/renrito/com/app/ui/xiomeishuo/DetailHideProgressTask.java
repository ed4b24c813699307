/*
 * Hides the detail screen's progress bar. onCreate posts it with a five-second delay, whether or
 * not loading has finished.
 */
package cn.renrito.com.app.ui.xiomeishuo;

final class DetailHideProgressTask implements Runnable {

    final XiaoMeiShuoDetail activity;

    DetailHideProgressTask(XiaoMeiShuoDetail activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        activity.progressBar.hide();
    }
}
