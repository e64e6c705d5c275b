/*
 * Shows the contract page of "xyurl" under its own title.
 */
package com.example.yjk.activity;

/**
 * 签约记录: the signed contract of a hired helper, the page of the "xyurl" extra (her contract_url).
 */
public class QianYueJiLuAcitvity extends WangQianXieYi {

	@Override
	String biaoti() {
		return "签约记录";
	}
}
