package cn.renrito.com.app.ui.tab_myPage;

import com.bumptech.glide.h_2;

final class ClearCacheTask implements Runnable {
  final SettingItemClickListener listener;

  ClearCacheTask(SettingItemClickListener listener) {
    this.listener = listener;
  }

  public final void run() {
    // clears the image loader's disk cache on this background thread
    h_2 glide = h_2.b(this.listener.adapter.context);
    com.bumptech.glide.j.h.b();
    glide.a.e.a().a();
    // Message 0 tells the adapter that clearing has finished.
    this.listener.adapter.handler.sendEmptyMessage(0);
  }
}
