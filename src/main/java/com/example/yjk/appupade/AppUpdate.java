/*
 * Checks for a newer app version on a background thread, then moves to the UI thread to compare it
 * with Constant.BanBenHao and offer the download. download() streams the package to the app's
 * external files folder on another thread, showing percent progress, and installs it when
 * complete. A shared volatile flag lets interruptDownload stop the loop from outside; an
 * interrupted download neither installs nor asks to retry. A failed one offers a retry, which
 * calls download() again, and netExceptionCallback restarts the check with the last tag.
 */
package com.example.yjk.appupade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.entity.FunctionEntity;
import com.example.yjk.entity.SoftwareVersion;
import com.example.yjk.util.ClientContext;
import com.example.yjk.util.LunBoHuanChongQu;
import com.example.yjk.util.NetExceptionCallBack;
import com.example.yjk.util.Parameter;
import com.example.yjk.util.SdUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新: 在后台取首页和版本信息(home2/), 轮播图就绪后给handler发消息1,
 * 有比Constant.BanBenHao新的版本时提示下载安装
 */
public class AppUpdate implements NetExceptionCallBack {

	private Context mContext;
	private Activity activity;
	private Handler handler;
	/** 安装包已下载完 */
	public boolean downloadOver = false;
	private String tag;
	private SoftwareVersion version;
	private ProgressDialog progressDialog;
	private Thread downloadThread;
	/**
	 * Written by interruptDownload on one thread and read by the download thread, hence volatile,
	 * so the loop sees the change.
	 */
	private volatile boolean interrupted;

	public AppUpdate(Context mContext, Activity activity, Handler handler) {
		this.mContext = mContext;
		this.activity = activity;
		this.handler = handler;
	}

	/** 后台检查新版本, tag作为版本记录的标签 */
	public void startUpdateAsy(final String tag) {
		this.tag = tag;
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Parameter> params = new ArrayList<Parameter>();
				params.add(new Parameter("tag", tag));
				final List<SoftwareVersion> list = new BackShellService().getSoftwareVersion(
						Build.VERSION.RELEASE, params, activity, AppUpdate.this, Constant.BanBenHao);
				// Message 1 goes out only when the carousel list already has entries, whether or
				// not a version came back.
				if (handler != null && LunBoHuanChongQu.list.size() > 0) {
					handler.sendEmptyMessage(1);
				}
				if (list != null) {
					// Dialogs must be built on the UI thread; only the first entry of the returned
					// list is checked.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							checkVersion(list.get(0));
						}
					});
				}
			}
		}).start();
	}

	private void checkVersion(SoftwareVersion sv) {
		version = sv;
		if (!isNewer(sv.getVercode(), Constant.BanBenHao)) {
			// Up to date: the tag is stored under "versionUpdate" and no dialog is shown.
			new ClientContext().putOverallcache("versionUpdate", tag);
			// 从"更多"里手动检查时才提示
			if ("gengduo".equals(Constant.gengxin)) {
				MyApplication.ToastUtil.show(mContext, "已经是最新版本！");
			}
			return;
		}
		// 每次手动检查前UPDATE置0, 自动检查只提示一次
		if (Constant.UPDATE != 0) {
			return;
		}
		Constant.UPDATE = 1;
		StringBuilder msg = new StringBuilder("最新版本：" + sv.getVercode() + "\n大小：" + sv.getSize());
		// Each new feature goes on its own line after the version and size.
		for (FunctionEntity fun : sv.getFunctionEntities()) {
			msg.append("\n").append(fun.getNew_fun());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(msg)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				});
		// force为"1"时强制更新, 不能取消
		if ("1".equals(sv.getIsupdate())) {
			builder.setCancelable(false);
		} else {
			builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					new ClientContext().putOverallcache("cancelUpdate", tag);
				}
			});
		}
		builder.show();
	}

	/** 按段比较版本号, 如 "2.3" 比 "2.2.1" 新 */
	private static boolean isNewer(String newest, String current) {
		// Segments are compared as numbers and missing ones count as 0: "2.10" beats "2.9" (10 >
		// 9), and "2.0" equals "2", so that case returns false.
		String[] a = newest.split("\\."), b = current.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
			int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	/** 下载安装包到SD卡, 完成后安装 */
	private void download() {
		if (!SdUtil.ExitSdCard()) {
			MyApplication.ToastUtil.show(mContext, "SD卡不可用，无法下载");
			return;
		}
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("正在下载");
		progressDialog.setCancelable(false);
		progressDialog.show();
		interrupted = false;
		// The file name is fixed, so each download overwrites the last one.
		final File apk = new File(mContext.getExternalFilesDir(null), "yjk.apk");
		downloadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					URLConnection conn = new URL(version.getDownloadUrl()).openConnection();
					// getContentLength gives -1 when the length is unknown, and then the bar does
					// not move.
					int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					int n, done = 0;
					// interrupted is checked before each read, so a stop takes effect once the
					// current read returns.
					while (!interrupted && (n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						if (total > 0) {
							// Multiplied as a long because 30,000,000 bytes times 100 would
							// overflow an int; with 4,000,000 of 8,000,000 done, the bar shows 50.
							progressDialog.setProgress((int) (done * 100L / total));
						}
					}
					out.close();
					in.close();
					// A loop ended by the flag counts as a failure even though the streams closed
					// normally.
					ok = !interrupted;
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean over = ok;
				// Dismissing, installing and showing dialogs all happen on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						if (over) {
							downloadOver = true;
							install(apk);
						} else if (!interrupted) {
							// 不是因网络变化中断的下载失败
							retryDialogShow();
						}
					}
				});
			}
		});
		downloadThread.start();
	}

	private void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// NEW_TASK lets the install screen start from mContext, which need not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/** 中断正在进行的下载 */
	public void interruptDownload() {
		interrupted = true;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/** 下载被中断后询问是否重新下载 */
	public void retryDialogShow() {
		// Does nothing until a download has been started at least once.
		if (downloadThread == null) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("下载中断，是否重新下载？")
				.setPositiveButton("重试", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 网络异常对话框的回调: 1为重试 */
	@Override
	public void netExceptionCallback(int netState) {
		// Any other state leaves the check abandoned.
		if (netState == 1) {
			startUpdateAsy(tag);
		}
	}
}
