/*
 * Holds the server base address and the URLs built from it, together with mutable global values
 * shared across screens. The derived URLs are built once, when the class loads, so changing Ip
 * afterwards does not change them.
 */
package com.example.yjk.constant;

/**
 * 常量：服务器地址、接口参数和几个全局标记
 */
public class Constant {
	/** 服务器地址，以"/"结尾，接口名直接拼在后面；取系统属性 yjk.ip（测试和启动示例指向本机的服务端替身） */
	public static String Ip = System.getProperty("yjk.ip", "http://apptest.example/yjkapp22/");
	public static String Appkey = "abc";
	/** 版本号，与清单的 versionName 一致 */
	public static String BanBenHao = "1.0";
	/** 渠道 */
	public static String QUDAO = "official";
	/** 广告页，后接服务器给的 ad_url */
	public static String GUANGGAO = Ip + "guanggao/";
	/** 家政贴士 */
	public static String JIAZHENGTIESHI = Ip + "jiazhengtieshi/";
	/** 常见问题 */
	public static String PROBLEM_URL = Ip + "faq/";
	/** 合同类型 "1".."6"，由选择合同的页面设置 */
	public static String TYPE = "";
	public static String dingdan = "";
	public static String gengxin = "";
	public static int UPDATE;

	/** 11位、以1开头的手机号 */
	public static boolean isPhoneNumberValid(String phone) {
		// matches requires the whole string to fit, so a 1 followed by ten digits passes, a number
		// with a +86 prefix fails, and null throws.
		return phone.matches("1\\d{10}");
	}
}
