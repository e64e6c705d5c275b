// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp): WeChat's answer (type 5 = pay;
// errCode 0 = done, -2 = the user cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	/**
	 * Only errCode here; WeChat's BaseResp also carries errStr, transaction and openId.
	 */
	public int errCode;

	public abstract int getType();
}
