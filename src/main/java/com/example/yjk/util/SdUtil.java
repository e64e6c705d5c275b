/*
 * External storage helpers: a check that storage is mounted, and the free space on it in whole
 * megabytes.
 */
package com.example.yjk.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SdUtil {
	/** 检测SD卡是否存在 **/
	public static boolean ExitSdCard() {
		// 判断是否存在SD卡
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); 
		// Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
		return sdCardExist;
	}

	/** 获取SD可用容量 **/

	public static long getSdFreeSize() {
		File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
		StatFs statfs = new StatFs(path.getPath());
		// 获取block的SIZE
		long blocSize = statfs.getBlockSize();
		// 获取可用的BLOCK数量
		long avaliableBlocks = statfs.getAvailableBlocks();

		// Free bytes are the block size times the available blocks. Dividing by 1024 twice rounds
		// down to whole MB. Example: 4096 × 262144 = 1073741824 bytes gives 1024.
		long freeSize = blocSize * avaliableBlocks;

		return freeSize/1024/1024;// 单位MB
	}
	    
}
