package cn.renrito.com.app.ui.tab_myPage;

import com.bumptech.glide.Glide;

final class ClearCacheTask implements Runnable {
  final SettingItemClickListener listener;

  ClearCacheTask(SettingItemClickListener listener) {
    this.listener = listener;
  }

  public final void run() {
    // clears the image loader's disk cache on this background thread
    Glide.get(this.listener.adapter.context).clearDiskCache();
    // Message 0 tells the adapter that clearing has finished.
    this.listener.adapter.handler.sendEmptyMessage(0);
  }
}
