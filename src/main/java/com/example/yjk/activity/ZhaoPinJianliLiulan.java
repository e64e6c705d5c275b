/*
 * Inherits the whole resume screen unchanged and adds only static fields that other screens read.
 */
package com.example.yjk.activity;

/**
 * 招聘简历浏览: the recruit-side resume that ShouCangInfoActivity was copied from (its Tag). Nothing
 * opens it any more; ChuangJianSiDanAcitvity still reads its statics, prefilling the helper's name
 * and phone only when laiyuan (where the flow came from) is "2", which nothing sets now.
 */
public class ZhaoPinJianliLiulan extends ShouCangInfoActivity {
	public static String laiyuan = "1";
	public static String xingming, telephone;
}
