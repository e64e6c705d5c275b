/*
 * First step of building an order. The user enters a name and a phone number by typing, by picking
 * from the contacts screen, or by prefill when ZhaoPinJianliLiulan.laiyuan is "2", then taps
 * chuangjian. With a stored user id and valid input, jiepinquedingcaozuo sends a GET to
 * sidan_creatfirst. On type 1 it saves the returned cid and poid to preferences, sets
 * Constant.TYPE to "6" and opens YuSaoSiDanXuanZeActivity. Without a stored id, the user is sent
 * to RegActivity. The public static SIDA, shuoming11 and instance fields are set in onCreate.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.example.yjk.welcome.WelcomeSiDanActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

// 组装司单时第一步
public class ChuangJianSiDanAcitvity extends Activity {
    private ImageView fanhuiimg, tongxunlu;
    private EditText name, telphonenum;
    private String poid, cid;
    /**
     * Set to "SIDANJINRU" in every onCreate; no code shown here resets it, so it keeps that value
     * after this screen closes.
     */
    public static String SIDA = "";
    public static String shuoming11 = "";
    private Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    private String Tag = "ChuangJianSiDanAcitvity";
    private TextView shuoming, chuangjian, erweimasaomiao;
    private SharedPreferencesUtil shareperferencesutil;
    private AsyncHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuangjiansidan);
        name = (EditText) findViewById(R.id.name);
        shuoming11 = "chuangjiansidan";
        tongxunlu = (ImageView) findViewById(R.id.tongxunlu);
        shuoming = (TextView) findViewById(R.id.shuoming);
        telphonenum = (EditText) findViewById(R.id.telphonenum);
        chuangjian = (TextView) findViewById(R.id.chuangjian);
        fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
        erweimasaomiao = (TextView) findViewById(R.id.erweimasaomiao);
        // When laiyuan is "2", the name and phone fields are prefilled from the static xingming
        // and telephone values of ZhaoPinJianliLiulan.
        if (ZhaoPinJianliLiulan.laiyuan.equals("2")) {
            name.setText(ZhaoPinJianliLiulan.xingming);
            telphonenum.setText(ZhaoPinJianliLiulan.telephone);
        }
        SIDA = "SIDANJINRU";
        // instance holds this activity from onCreate onward as a static reference.
        instance = this;
        // 去通讯录拿电话号码
        tongxunlu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ChuangJianSiDanAcitvity.this, TongXunLuAcityity.class);
                // Request code 26 is the one onActivityResult checks before copying the returned
                // name and phone into the fields.
                startActivityForResult(intent, 26);
            }
        });
        // 跳到司单说明
        shuoming.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChuangJianSiDanAcitvity.this, WelcomeSiDanActivity.class);
                startActivity(intent);
            }
        });
        // 跳到司单二维码页面
        erweimasaomiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChuangJianSiDanAcitvity.this, TransitionActivity.class));
            }
        });
        fanhuiimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ChuangJianSiDanAcitvity.this.finish();

            }
        });
        shareperferencesutil = new SharedPreferencesUtil(this);
        client = new AsyncHttpClient();
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        chuangjian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty stored id is treated as not logged in and opens RegActivity with
                // request code 5. onActivityResult does not handle code 5, so after registration
                // nothing restarts the creation; the button must be tapped again.
                if (!Util.isEmpty(shareperferencesutil.getPreferenceId())) {
                    // 创建司单网络请求
                    if (name.length() > 0 && telphonenum.getText().length() > 10) {
                        // Reached only when the name is non-empty and the phone has at least 11
                        // characters. For example, a 10-digit number fails here and shows the
                        // format toast instead.
                        jiepinquedingcaozuo();
                    } else if (name.getText().length() == 0) {
                        Toast.makeText(ChuangJianSiDanAcitvity.this, "请填写阿姨姓名", Toast.LENGTH_SHORT).show();
                    } else if (telphonenum.getText().length() <= 10) {
                        // length <= 10 is the complement of > 10, so exactly one of the three
                        // branches runs. An empty name is reported first, even when the phone is
                        // also too short.
                        Toast.makeText(ChuangJianSiDanAcitvity.this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 未登录时先去注册
                    Intent loginintent = new Intent(ChuangJianSiDanAcitvity.this, RegActivity.class);
                    startActivityForResult(loginintent, 5);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the contacts screen closes without setting a result; the fields then
        // stay unchanged. The result code is not checked.
        if (requestCode == 26 && data != null) {
            String phone = data.getStringExtra("phone");
            String namea = data.getStringExtra("name");
            name.setText(namea);
            telphonenum.setText(phone);
            Log.e(Tag, "phone" + phone + "namea" + namea);
        }
    }

    /**
     * Sends the stored uid and phone together with the entered name and phone; the caller has
     * already checked that the input is valid.
     */
    private void jiepinquedingcaozuo() {
        // 请求网络 创建司单网络请求
        ProcessDialogUtils.showProcessDialog(this);
        RequestParams params = new RequestParams();
        params.put("appkey", Constant.Appkey);
        params.put("uid", shareperferencesutil.getPreferenceId());
        params.put("phone", shareperferencesutil.getPreferencePhone());
        params.put("ay_name", name.getText().toString());
        params.put("banbenhao", Constant.BanBenHao);
        params.put("appfrom", "android");
        params.put("ay_phone", telphonenum.getText().toString());
        client.get(Constant.Ip + "sidan_creatfirst", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                // There is no onFinish override here, so the progress dialog is closed in
                // onSuccess and again in onFailure.
                ProcessDialogUtils.closeProgressDilog();
                Log.e(Tag, "到这一步" + " 关闭加载框");
                if (!Util.isEmpty(arg0)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("type") == 1) {
                            // optString returns an empty string when a key is missing, so an
                            // absent poid or cid is saved to preferences as empty.
                            poid = jsonObject.optString("poid");
                            cid = jsonObject.optString("cid");
                            shareperferencesutil.savePreferencesCID(cid);
                            Constant.TYPE = "6";

                            shareperferencesutil.savePreferencePOID(poid);

                            // The next screen receives poid, the name, the phone and dingdanzhifu
                            // "0". This activity is not finished, so it stays underneath.
                            Intent intent = new Intent(ChuangJianSiDanAcitvity.this, YuSaoSiDanXuanZeActivity.class);
                            intent.putExtra("poid", poid);
                            intent.putExtra("name", name.getText().toString());
                            intent.putExtra("phone", telphonenum.getText());
                            intent.putExtra("dingdanzhifu", "0");
                            startActivity(intent);

                        } else {
                            // Any type other than 1 shows the server's msg. getString throws
                            // JSONException if msg is absent; that exception is caught below and
                            // only printed.
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Throwable arg0) {
                // On a network failure the dialog is closed and no message is shown.
                super.onFailure(arg0);
                ProcessDialogUtils.closeProgressDilog();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reported under the page name SplashScreen, the same name ChangJianWenTiView uses.
        MobclickAgent.onPageStart("SplashScreen"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen"); // 统计页面
        MobclickAgent.onPause(this); // 统计时长
    }
    public static Activity instance = null;
}
