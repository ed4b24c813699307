/*
 * Holds a fixed set of three runtime permissions that are requested together: phone state,
 * external storage writing and coarse location.
 */
package cn.renrito.com.app.util2;

import android.Manifest;

/**
 * 权限列表
 */
public final class PermissionList {

	public String[] permissions;

	public PermissionList() {

		permissions = new String[] {

		                            Manifest.permission.READ_PHONE_STATE,
		                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
		                            Manifest.permission.ACCESS_COARSE_LOCATION };
	}
}
