/*
 * The same web page screen under its own title, reading the url from "url" instead.
 */
package com.example.yjk.activity;

/**
 * 合同详情: a generated contract of the record list, the page of the "url" extra (its contract_url).
 */
public class ShengChengHeTongXiangQing extends WangQianXieYi {

	@Override
	String biaoti() {
		return "合同详情";
	}

	@Override
	String urlKey() {
		return "url";
	}
}
