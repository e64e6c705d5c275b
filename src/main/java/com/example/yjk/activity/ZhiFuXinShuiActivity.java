/*
 * Screen where a user with a stored uid enters a helper's name and phone, typed or picked from a
 * contacts screen, and checks them against the server before moving on to a payment screen. init
 * wires the views and listeners, and the next-step button validates the input and calls yanzheng.
 * yanzheng issues an asynchronous GET whose callbacks either open the payment screen, show the
 * server's message, or open registration. The user's own phone and uid are read from
 * SharedPreferencesUtil once in init and sent with every check. onActivityResult fills both fields
 * when the contacts screen returns under request code 26.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiFuXinShuiActivity extends Activity {

    private String phone;
    private SharedPreferencesUtil preferences;
    private String Tag = "ZhiFuXinShuiActivity";
    private ImageView fanhuiimg,xiayibubutton,tongxunlu;
    private EditText ayiname,ayitel;
    private AsyncHttpClient client;
    /**
     * Read once in init; when it is empty, the next-step button does nothing and shows no message.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinshuizhifuactivity);
        init();
    }

    private void init() {
        preferences = new SharedPreferencesUtil(this);
        // Read only here, so later changes to the stored values are not seen until this screen is
        // created again.
        phone = preferences.getPreferencePhone();
        uid = preferences.getPreferenceId();
        fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
        ayiname = (EditText) findViewById(R.id.ayiname);
        ayitel = (EditText) findViewById(R.id.ayitel);
        tongxunlu = (ImageView) findViewById(R.id.tongxunlu);
        xiayibubutton = (ImageView) findViewById(R.id.xiayibubutton);
        client = new AsyncHttpClient();
        // Lets the underlying Apache HttpClient follow a redirect chain that returns to a URL it
        // has already visited, instead of stopping with a circular-redirect error.
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        fanhuiimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tongxunlu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhiFuXinShuiActivity.this,TongXunLuAcityity.class);
                // Request code 26 is the one onActivityResult checks before it copies the picked
                // contact into the two fields.
                startActivityForResult(intent, 26);
            }
        });

        xiayibubutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only lengths are checked, not content: a name needs at least 2 characters and a
                // phone at least 10. So "张" is rejected, while "1234567890" passes, and only then
                // is yanzheng called.
                if(!Util.isEmpty(uid)){
                    if(!Util.isEmpty(ayiname.getText().toString()) && ayiname.getText().length()>=2){
                        if(!Util.isEmpty(ayitel.getText().toString()) && ayitel.getText().length()>=10){
                            yanzheng();
                        }else{
                            MyApplication.ToastUtil.show(ZhiFuXinShuiActivity.this.getApplication(), "手机号格式不正确");
                        }
                    }else{
                        MyApplication.ToastUtil.show(ZhiFuXinShuiActivity.this.getApplication(), "请填写正确的阿姨姓名");
                    }
                }
            }
        });
    }

    /**
     * 验证手机号阿姨号 是否可以预约
     */
    private void yanzheng() {

        // The dialog shown here is closed at the start of both onSuccess and onFailure, so every
        // way out of the request hides it.
        ProcessDialogUtils.showProcessDialog(ZhiFuXinShuiActivity.this);
        RequestParams params = new RequestParams();
        params.put("appkey", Constant.Appkey);
        params.put("phone", phone);
        params.put("uid", uid);
        params.put("ay_name", ayiname.getText().toString());
        params.put("ay_phone", ayitel.getText().toString());
        params.put("appfrom", "android");
        params.put("banbenhao", Constant.BanBenHao);
        Log.e(Tag, "params" + params.toString());

        // The request goes to Constant.Ip plus "check_aunt". It carries the user's own phone and
        // uid together with the helper's name and phone exactly as typed.
        client.get((Constant.Ip) + "check_aunt", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        ProcessDialogUtils.closeProgressDilog();
                        Log.e(Tag, "arg0" + content);
                        // An empty reply body opens RegActivity for a result under request code 4,
                        // and onActivityResult has no branch for that code.
                        if(!Util.isEmpty(content)){
                            try {
                                JSONObject jsonObject = new JSONObject(content);
                                int type = jsonObject.getInt("type");
                                Log.e("Type", type+"---aaaaa"+jsonObject.toString());
                                // msg is read before type is tested, so a reply without msg throws
                                // JSONException even when type is 1; the catch only prints the
                                // trace and nothing else happens.
                                String msg = jsonObject.getString("msg");
                                // On type 1, the data object's fullname, phone, photo_img and
                                // resumeid are passed to YueSaoZhiFuAcitvity as name, phone,
                                // head_image and resumeid. Any other type shows the server's msg
                                // as a toast.
                                if(type == 1) {
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    String fullname = dataObject.optString("fullname");
                                    String aphone = dataObject.optString("phone");
                                    String photo_img = dataObject.optString("photo_img");
                                    String resumeid = dataObject.optString("resumeid");
                                    Intent intentzhifu = new Intent(ZhiFuXinShuiActivity.this, YueSaoZhiFuAcitvity.class);
                                    intentzhifu.putExtra("name", fullname);
                                    intentzhifu.putExtra("phone", aphone);
                                    intentzhifu.putExtra("head_image", photo_img);
                                    intentzhifu.putExtra("resumeid", resumeid);
                                    startActivity(intentzhifu);
                                }else{
                                    MyApplication.ToastUtil.show(ZhiFuXinShuiActivity.this.getApplication(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            Intent loginintent = new Intent(ZhiFuXinShuiActivity.this,
                                    RegActivity.class);
                            startActivityForResult(loginintent, 4);
                        }

                    }

                    @Override
                    public void onFailure(Throwable arg0, String arg1) {
                        super.onFailure(arg0, arg1);
                        ProcessDialogUtils.closeProgressDilog();
                        Toast.makeText(ZhiFuXinShuiActivity.this, "网络连接失败！",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 26 && data != null) {
            // This local phone shadows the field, so the user's own phone that yanzheng sends is
            // left unchanged.
            String phone = data.getStringExtra("phone");
            String name = data.getStringExtra("name");
            ayiname.setText(name);
            ayitel.setText(phone);
        }
    }

}
