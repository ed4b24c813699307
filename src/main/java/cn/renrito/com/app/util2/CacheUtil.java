/*
 * Reports the size of Glide's photo cache directory in whole megabytes by recursively summing file
 * lengths through all subdirectories. It divides by 1,000,000, so 2,500,000 bytes reports 2.
 */
package cn.renrito.com.app.util2;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 缓存工具类
 */
public final class CacheUtil {

	/**
	 * 获取缓存大小
	 * 
	 * @param context
	 *            上下文
	 */
	public static int getCacheSizeMb(Context context) {

		long size = getDirSize(Glide.getPhotoCacheDir(context)) / 1000000;
		return (int) size;
	}

	/**
	 * 获取目录大小
	 * 
	 * @param dir
	 *            文件
	 * @return 缓存大小
	 */
	private static long getDirSize(File dir) {

		long size = 0;
		for (File file : dir.listFiles()) {
			if (file.isFile()) {
				size += file.length();
			} else
				size += getDirSize(file);
		}
		return size;
	}
}
