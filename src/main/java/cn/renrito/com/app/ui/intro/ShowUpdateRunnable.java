/*
 * Opens the update screen for the parsed version list through UpdateLauncher, passing true as the
 * third argument; ServerListCallback posts it 1000 ms after starting the fade.
 */
package cn.renrito.com.app.ui.intro;

import cn.renrito.com.app.ui.update.UpdateLauncher;

import java.util.ArrayList;

final class ShowUpdateRunnable implements Runnable {

    // EFFECTS: show update activity
    final ServerListCallback owner;
    final ArrayList serverList;

    ShowUpdateRunnable(ServerListCallback callback, ArrayList strings) {
        this.owner = callback;
        this.serverList = strings;
    }

    @Override
    public final void run() {
        UpdateLauncher.launch(owner.activity11, serverList, true);
    }
}
