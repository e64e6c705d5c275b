/*
 * The web page screen under the guide's title, with the url from "xyurl".
 */
package com.example.yjk.activity;

/**
 * 选人攻略, the hiring guide: the page of the "xyurl" extra.
 */
public class XuanRenGongLueAcitvity extends WangQianXieYi {

	@Override
	String biaoti() {
		return "选人攻略";
	}
}
