// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory). WeChat pay is a billing service:
// sendReq opens the app's .wxapi.WXPayEntryActivity as WeChat would, and handleIntent answers it with
// onResp, errCode -2 (the payer cancelled) unless a test's own setNextPayResult call says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	private static final String TYPE = "_wxapi_command_type";
	private static int nextPayResult = -2;

	/** Not in the SDK: a test's own call, the errCode of the next answer only (0 = paid); then -2 again. */
	public static synchronized void setNextPayResult(int errCode) {
		nextPayResult = errCode;
	}

	private static synchronized int takePayResult() {
		int errCode = nextPayResult;
		nextPayResult = -2;
		return errCode;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return true;
			}

			public boolean sendReq(BaseReq req) {
				context.startActivity(new Intent().setClassName(context, context.getPackageName()
						+ ".wxapi.WXPayEntryActivity").putExtra(TYPE, req.getType())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(TYPE)) {
					return false;
				}
				final int type = intent.getIntExtra(TYPE, 0);
				BaseResp resp = new BaseResp() {
					public int getType() {
						return type;
					}
				};
				// The result is taken once per call, so handling the same intent again answers -2;
				// WeChat's handleIntent reads the answer WeChat put in the intent.
				resp.errCode = takePayResult();
				handler.onResp(resp);
				return true;
			}
		};
	}
}
