/*
 * Process-wide handler for uncaught exceptions. init stores the previous default handler and
 * installs this singleton in its place. After that, an uncaught throwable on any thread becomes a
 * stack trace plus the version code. That text is sent to the activity for action
 * "lasun.message.dialog" under the extra "error", and the process is then ended. init must be
 * called with a context before any crash, because both steps use mContext.
 */
package com.example.yjk.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.yjk.appupade.GetConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 异常信息处理类(此类负责捕获未捕获异常,收集异常信息并交给提示界面显示)
 */
public class ExceptionProcesser implements Thread.UncaughtExceptionHandler {

	/**
	 * 调试标记
	 */
	private static final String TAG = "ExceptionProcess";

	/**
	 * 默认的异常接口
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	/**
	 * 单例接口
	 */
	private static ExceptionProcesser INSTANCE;

	/**
	 * 上下文接口
	 */
	private Context mContext;

	/**
	 * error message
	 */
	private String errorInfo;

	/**
	 * 单例
	 * 
	 * @return 返回唯一实例
	 */
	public static ExceptionProcesser getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ExceptionProcesser();
		}
		return INSTANCE;
	}

	/**
	 * 初始化方法
	 * 
	 * @param context
	 *            上下文
	 */
	public void init(Context context) {
		this.mContext = context;
		// The saved handler is not called from uncaughtException.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 未捕获的异常回调方法
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		// Must run before handleException, which sends the errorInfo built here.
		getErrorMessage(ex);

		handleException(ex);

		android.os.Process.killProcess(android.os.Process.myTid());
		System.exit(0);
	}

	/**
	 *处理异常信息
	 * 
	 * @param ex拦截的异常对象
	 */
	private boolean handleException(Throwable ex) {
		
		Intent messageDialogIntent = new Intent("lasun.message.dialog");
		// NEW_TASK lets startActivity work from a non-activity context, which is outside any
		// activity's task.
		messageDialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle bundle = new Bundle();

		messageDialogIntent.putExtra("error",  this.errorInfo);

		mContext.startActivity(messageDialogIntent);
		return true;
	}
	
	/*
	 * 获取异常错误信息
	 */
	private void getErrorMessage(Throwable ex){
		StringBuffer errorMessage = new StringBuffer();
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		
		// The result has the form "stackTrace:<trace>\nversionCode:<code>".
		errorMessage.append("stackTrace:").append(writer.toString()).append("\n")
		.append("versionCode:").append(GetConfig.getVerCode(mContext));
		this.errorInfo = errorMessage.toString();
	}

}
