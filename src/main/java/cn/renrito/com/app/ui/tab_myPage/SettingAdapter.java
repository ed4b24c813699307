/*
 * List adapter for the settings rows. It inflates a push row, or a shared cell layout for the
 * cache, rating and update rows, and attaches a click listener per row. The cache-clear flow runs
 * in a loop: the click listener starts a background task, the task posts message 0 to this
 * adapter's handler, and handleMessage hides the activity's progress and rewrites the cache size.
 * Every position has its own view type, so recycled views always come back to the row that created
 * them.
 */
package cn.renrito.com.app.ui.tab_myPage;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.util2.CacheUtil;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.tab_myPage.holder.ItemViewHolder;

import java.util.ArrayList;

public final class SettingAdapter extends BaseAdapter implements MessageCallback {
  BaseActivity context;
  /**
   * The handler is built with this adapter as its MessageCallback. ClearCacheTask sends it an
   * empty message after clearing the disk cache, which leads to handleMessage.
   */
  ActivityHandler handler = new ActivityHandler(this);
  ArrayList items;
  final SettingActivity activity;
  /**
   * This is the size label of the CLEAR_CACHE row, kept so handleMessage can refresh it after a
   * clear. It stays null until that row is first inflated, and handleMessage checks for that.
   */
  private TextView cacheSizeText;

  public SettingAdapter(SettingActivity activity, BaseActivity context) {
    this.activity = activity;
    this.context = context;

  }

  @Override
  public final void handleMessage(Message msg) {
    this.activity.progress.hide();
    if (this.cacheSizeText != null) {
      // The size is read again after clearing and shown in the fixed gray used for an empty cache
      // in bindView.
      this.cacheSizeText.setText(String.format("%d MB", new Object[]{Integer.valueOf(CacheUtil.getCacheSizeMb(this.context))}));
      this.cacheSizeText.setTextColor(-4934476);
    }
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return (SettingItem) this.items.get(position);
  }

  public final long getItemId(int position) {
    return (long) position;
  }

  /**
   * Returning the position as the view type, with a type count equal to the item count, means a
   * convertView is only ever reused for its own row. That is why the holders and cacheSizeText
   * stay tied to the right item.
   */
  public final int getItemViewType(int position) {
    return position;
  }

  public final int getViewTypeCount() {
    return this.items.size();
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // getItemViewType returns the position, so this picks the item at that position.
    switch ((SettingItem) this.items.get(getItemViewType(position))) {
      case CLEAR_CACHE:
        view = bindView(convertView, SettingItem.CLEAR_CACHE, parent);
        break;
      case RATING:
        view = bindView(convertView, SettingItem.RATING, parent);
        break;
      case UPDATE:
        view = bindView(convertView, SettingItem.UPDATE, parent);
        break;
      case PUSH:
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ItemViewHolder holder;
        // The push row uses its own layout and only a subtitle view, so it builds its holder here
        // instead of in bindView.
        if (convertView == null) {
          holder = new ItemViewHolder();
          view = inflater.inflate(R.layout.cell_setting_push, parent, false);
          holder.subtitleText = (TextView) view.findViewById(R.id.value_text);
          view.setTag(holder);
        } else {
          holder = (ItemViewHolder) convertView.getTag();
          view = convertView;
        }
        if (AppPrefs.getInstance().isPush()) {
          holder.subtitleText.setText(this.activity.getString(R.string.push_on));
        } else {
          holder.subtitleText.setText(this.activity.getString(R.string.push_off));
        }
        // A fresh toggle listener is attached on every bind, replacing the previous one.
        view.setOnClickListener(new PushToggleListener(this));
        break;
      default:
        view = convertView;
        break;
    }
    return view;
  }

  private View bindView(View convertView, SettingItem item, ViewGroup parent) {
    View view;
    ItemViewHolder holder;
    LayoutInflater inflater = LayoutInflater.from(this.context);
    if (convertView == null) {
      holder = new ItemViewHolder();
      view = inflater.inflate(R.layout.cell_setting, parent, false);
      holder.titleText = (TextView) view.findViewById(R.id.subjuct_text);
      holder.subtitleText = (TextView) view.findViewById(R.id.value_text);
      holder.icon = (ImageView) view.findViewById(R.id.go_image);
      // The reference is captured only on first inflation and only for the cache row.
      if (item.equals(SettingItem.CLEAR_CACHE) && this.cacheSizeText == null) {
        this.cacheSizeText = (TextView) view.findViewById(R.id.value_text);
      }
      view.setTag(holder);
    } else {
      holder = (ItemViewHolder) convertView.getTag();
      view = convertView;
    }
    switch (item) {
      case CLEAR_CACHE:
        holder.titleText.setText(R.string.clear_cache);
        holder.subtitleText.setVisibility(View.VISIBLE);
        holder.subtitleText.setText(String.format("%d MB", new Object[]{Integer.valueOf(CacheUtil.getCacheSizeMb(this.context))}));
        holder.icon.setVisibility(View.GONE);
        // A cache of 0 MB is shown in gray, and any larger size in the app's primary color.
        // Because the size is read again here, the text and its color come from two separate
        // reads.
        if (CacheUtil.getCacheSizeMb(this.context) == 0) {
          holder.subtitleText.setTextColor(-4934476);
        } else {
          holder.subtitleText.setTextColor(android.support.v4.content.ContextCompat.getColor(this.context, R.color.primary_color));
        }
        break;
      case RATING:
        holder.titleText.setText(R.string.rating);
        holder.subtitleText.setVisibility(View.GONE);
        holder.icon.setVisibility(View.VISIBLE);
        break;
      case UPDATE:
        holder.titleText.setText(R.string.update);
        holder.subtitleText.setVisibility(View.VISIBLE);
        // The update row always shows this fixed version string.
        holder.subtitleText.setText("Version 1.2.0 (160404)");
        holder.icon.setVisibility(View.VISIBLE);
        break;
    }
    // Each bind attaches a new listener that carries the row's item, so SettingItemClickListener
    // knows which action to run.
    view.setOnClickListener(new SettingItemClickListener(this, item));
    return view;
  }
}
