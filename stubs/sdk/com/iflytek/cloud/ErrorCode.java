// Stand-in for iFlytek MSC (com.iflytek.cloud.ErrorCode): the code the app compares with.
package com.iflytek.cloud;

public class ErrorCode {
	public static final int SUCCESS = 0;
}
