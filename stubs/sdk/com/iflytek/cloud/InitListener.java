// Stand-in for iFlytek MSC (com.iflytek.cloud.InitListener): told the engine is ready.
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
