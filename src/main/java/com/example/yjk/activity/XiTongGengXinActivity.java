/*
 * A screen where the user can ask for an app update check. A button click sets shared Constant
 * fields and reads two cache keys, "versionUpdate" and "cancelUpdate". If neither is set and the
 * network is up, it starts an asynchronous AppUpdate check; otherwise it shows a toast. A
 * NetStateReceiver is registered in onCreate and unregistered in onDestroy, and it forwards
 * network changes to autoGalleryHandler.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.appupade.AppUpdate;
import com.example.yjk.broadcast.NetStateReceiver;
import com.example.yjk.constant.Constant;
import com.example.yjk.util.ClientContext;
import com.example.yjk.util.NetUtil;
import com.umeng.analytics.MobclickAgent;

public class XiTongGengXinActivity extends Activity {

    ImageView fanhui;
    Button gengxin;
    private AppUpdate appUpdate = null;
    private NetStateReceiver networkBroadcast;

    /**
     * Assigned to this activity in onCreate, so other code can reach the live screen through the
     * class.
     */
    public static Activity instance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xitonggengxin);

        instance = this;


        // autoGalleryHandler is already built here because field initializers run before onCreate,
        // so the receiver never gets a null handler.
        networkBroadcast = new NetStateReceiver(autoGalleryHandler);
        registerNetworkReceiver();

        fanhui = (ImageView) findViewById(R.id.fanhuiimg);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gengxin = (Button) findViewById(R.id.jiacha);
        gengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are static fields, so the values set here stay in place for any later code
                // that reads them.
                Constant.UPDATE=0;
                Constant.gengxin = "gengduo";


                String versionUpdate =(String) new ClientContext().getOverallcache().get("versionUpdate");

                // The check runs only when both keys are absent. If either key holds any value,
                // the toast branch runs instead.
                if(versionUpdate == null&&new ClientContext().getOverallcache("cancelUpdate")== null){
                    checkUpdate();

                    Log.e("aaaaaaaa","sdfsdfsdfsdfsdfsdf");
                }
                else{

                    MyApplication.ToastUtil.show(getApplication(),"已经是最新版本！");
                    Log.e("bbbbbbbb","哈哈哈啊哈哈");
                }



            }
        });
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        // With no network, nothing happens and no toast or dialog is shown.
        if (NetUtil.checkNet(XiTongGengXinActivity.this)) {
            appUpdate = new AppUpdate(this, XiTongGengXinActivity.this, null);
            // 检查是否有新版本，"MainActivity" 作为版本记录的标签
            if(new ClientContext().getOverallcache("cancelUpdate")== null){
                appUpdate.startUpdateAsy("MainActivity");
            }
        }
    }

    // 主线程Handler
    // 接收网络状态变化的消息
    private Handler autoGalleryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // appUpdate stays null until a check has started on this screen, and downloadOver
                // keeps a finished download from being interrupted.
                case 4:
                    // 下载未完成时中断下载并显示重试对话框
                    if (appUpdate != null && !appUpdate.downloadOver) {
                        appUpdate.interruptDownload();
                        appUpdate.retryDialogShow();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 注册广播
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(networkBroadcast, intentFilter);
    }

    /**
     * 注销广播
     */
    private void unRegisterNetworkReceiver() {
        this.unregisterReceiver(networkBroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreate, so the receiver does not outlive the
        // activity.
        unRegisterNetworkReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so each onPageStart pairs with an onPageEnd.
        MobclickAgent.onPageStart("SplashScreen"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }




}
