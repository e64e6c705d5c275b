// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechError): the only error here is "no speech" (10118).
package com.iflytek.cloud;

public class SpeechError extends Exception {
	private final int code;

	public SpeechError(int code) {
		super("您好像没有说话哦");
		this.code = code;
	}

	public String getPlainDescription(boolean withCode) {
		return getMessage() + (withCode ? "(错误码:" + code + ")" : "");
	}
}
