package com.example.yjk.util;

import com.example.yjk.entity.TuPianEntity;

import java.util.ArrayList;

public class LunBoHuanChongQu {
	/**
	 * Process-wide static state, shared by all screens and lost when the process dies.
	 */
	public static ArrayList<TuPianEntity> list = new ArrayList<TuPianEntity>();
	public static String LIEBIAOHETONGCHUANGJIAN = "";
}
