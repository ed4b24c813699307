/*
 * Dialog button listener that, on any button click, asks the system for every permission in the
 * given PermissionList on behalf of the given activity.
 */
package cn.renrito.com.app.util2;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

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

		// Request code 1 identifies this request when the result comes back to the activity's
		// onRequestPermissionsResult callback.
		ActivityCompat.requestPermissions(activity, permissions, 1);
	}
}
