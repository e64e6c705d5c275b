// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelpay.PayReq): a pay request (type 5) for IWXAPI.sendReq.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Carries no payment fields, where WeChat's PayReq holds appId, partnerId, prepayId, nonceStr,
 * timeStamp, packageValue and sign.
 */
public class PayReq extends BaseReq {
	public int getType() {
		return 5;
	}
}
