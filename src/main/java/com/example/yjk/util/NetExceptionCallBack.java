/*
 * Callback contract that reports a network state code to a listener.
 */
package com.example.yjk.util;

public interface NetExceptionCallBack {
	void netExceptionCallback(int netState);
}
