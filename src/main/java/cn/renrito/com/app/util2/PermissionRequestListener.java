package cn.renrito.com.app.util2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.renrito.com.app.ui.common.BaseActivity;

/**
 * 权限请求回调类
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {

	/**
	 * 权限列表
	 */
	final PermissionList  permissionList;

	/**
	 * 权限请求类回调activity
	 */
	final BaseActivity activity;

	public PermissionRequestListener(PermissionList list, BaseActivity base) {

		permissionList = list;
		activity = base;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {

		Activity activity = this.activity;

		String[] permissions = permissionList.permissions;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			if (activity instanceof android.support.v4.b.e) {
				((android.support.v4.b.e) activity).a_();
			}
			activity.requestPermissions(permissions, 1);
			return;
		} else if (activity instanceof android.support.v4.b.c) {
			new Handler(Looper.getMainLooper())
					.post(new android.support.v4.b.b(permissions, activity));
			return;
		}

	}
}
