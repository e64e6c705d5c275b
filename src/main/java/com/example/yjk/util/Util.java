package com.example.yjk.util;

import android.graphics.Bitmap;

import org.json.JSONArray;

import java.util.Collection;

public class Util {

	/** 字符串为null或长度为0 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 集合为null或没有元素 */
	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	/** JSON数组为null或没有元素 */
	public static boolean isEmpty(JSONArray array) {
		return array == null || array.length() == 0;
	}

	/** 字符串、集合、JSON数组按各自规则判断, 其他对象只判断是否为null */
	public static boolean isEmpty(Object obj) {
		if (obj instanceof String) {
			return isEmpty((String) obj);
		} else if (obj instanceof Collection) {
			return isEmpty((Collection<?>) obj);
		} else if (obj instanceof JSONArray) {
			return isEmpty((JSONArray) obj);
		}
		return obj == null;
	}

	/** 把图片缩放到指定宽高 */
	public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}
}
