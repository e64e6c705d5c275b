/*
 * Runs a form for posting a non-live-in nanny job under category code "50". The user sets the
 * service address, a wage band with the seek bar, an interview flag and extra requirements. The
 * quick-recruit button sends all of it to the "jobfabu" endpoint. A type 1 reply opens
 * Zhaopinliebiao with the matches; otherwise the reply either opens the payment prompt panel or is
 * shown as a toast. The requirement values live in public static fields, so they outlive the
 * activity and are cleared by hand on exit. init must build the HTTP client before numyuesao runs,
 * and onResume reloads the user id and address every time the screen returns.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.appupade.GetConfig;
import com.example.yjk.buzhujiabaomufragment.BuZhuJiaBaoMuGeiAYiInfo;
import com.example.yjk.china.CityActivity;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.http.client.params.ClientPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The last created instance is kept in the static field instance. Other classes can therefore
 * reach it without being passed a reference.
 */
public class BuZhuJiaBaoMuActivity extends Activity {


    private ImageView backimg, buzhujiabaomuyulan;
    private ImageView mianshixuanze;// 面试 选择
    private ImageView tingzhizhaopintishi;// 停止招聘 img 提示
    private ImageView fufeizhaopintishi;// 跳转到支付页面吧面
    /**
     * The form's scroll view and the payment panel take turns being shown. When one is made
     * visible, the other is hidden.
     */
    private ScrollView scrollView1;
    /**
     * Used only to scale the payment panel into view, with the duration and delay fields below.
     */
    private AnimationController animationController = new AnimationController();
    /**
     * Passed to scaleIn as a 100 ms animation with no start delay.
     */
    long durationMillis = 100;
    long delayMillis = 0;
    private EditText fuwudizhitext, geiayisaojuhuatext;// 提示文字
    private TextView xuanrengonglue, jieshaotext;
    private Button kuaizhaopin;// 直接 快速招聘
    private TextView num;
    private TextView jiagetext;
    private SeekBar zhujiabaomuseelbar;
    private String Tag = "ZhuJiaBaoMuActivity";
    /**
     * Four descriptions indexed by the seek bar band. The fifth band has no entry of its own and
     * reuses the last one.
     */
    private String[] jieshao = {"基本无经验，适合工作量少、结构简单的家庭。",
            "工作经验较少，具备基础家政技能。",
            "有一定经验，具备烹饪、熨烫等家政技能。",
            "工作经验丰富，具备所有家政技能，服务过大面积家庭，会制作部分高档食材。",};
    /**
     * Five wage labels, one for each 20-point band of seek bar progress. The chosen label is sent
     * as wage_cn.
     */
    private String[] jiage = {"2.5-3k/月", "3-3.5k/月", "3.5-4k/月", "4-4.5k/月", "4.5k以上/月"};

    /**
     * Assigned in onCreate and never cleared here. It points at the latest instance even after
     * that instance finishes.
     */
    static BuZhuJiaBaoMuActivity instance;
    /**
     * Reloaded from preferences in each onResume. An empty value sends the quick-recruit button to
     * RegActivity instead of posting.
     */
    private String uid;// 用户id
    private AsyncHttpClient client;
    /**
     * Despite its name, this holds the view with id scrollview. It is hidden in init and scaled in
     * when the post reply has over_fabu "1".
     */
    private View viewfufei;// 当调用付费接口时返回的view
    /**
     * Comes from the launching intent, or "0" when that extra is absent. A result with code 11
     * replaces it, and it is sent as fr_id.
     */
    private String resumeid;// 简历id
    private String event_id;
    private TextView xinshoujianli;
    private TextView yingpinrenshu;
    private TextView yilianxiguo;
    /**
     * Filled from the detail screen's result (code 31) and sent inside the xyarr JSON. They are
     * reset to empty strings on the back image and the back key.
     */
    public static String huichuan, nianling, huji, haixuyao, mianji,
            renkou, shojuhuatext;// 获取活传回的值
    String address;
    /**
     * Read only in init, which runs from onCreate before onResume resets it to "1". A "2" set
     * before launch therefore prefills exactly one creation of the screen.
     */
    public static String prefillMode = "1"; // 为"2"时用 intent 传入的信息预填

    private GetConfig getConfig;

    SharedPreferencesUtil preferencesUtil;
    /**
     * One listener serves every clickable view wired in init and branches on the view id.
     */
    private View.OnClickListener onclicklistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The static requirement fields outlive the activity, so they are cleared on exit.
                case R.id.fanhuiimg:// 返回
                    finish();
                    huichuan = "";
                    nianling = "";
                    huji = "";
                    haixuyao = "";
                    mianji = "";
                    renkou = "";
                    break;
                case R.id.zhujiabaomuzhaopin:// 预览招聘简历
                    Intent intent = new Intent(BuZhuJiaBaoMuActivity.this,
                            YuLanActivity.class);
                    intent.putExtra("subclass", "50");
                    // onActivityResult branches on result codes only, so request code 33 is not
                    // checked when this screen returns.
                    startActivityForResult(intent, 33);
                    break;
                case R.id.fuwudizhitext:
                    // Scrolls the form to the bottom before leaving, so the user returns to the
                    // lower part of the page.
                    scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
                    Intent cityintent = new Intent(BuZhuJiaBaoMuActivity.this, CityActivity.class);
                    // Started without expecting a result. When this screen resumes, onResume
                    // refills the address field from the saved address preference.
                    startActivity(cityintent);
                    break;
                case R.id.mianshixuanze: // 是否面试 选择
                    // Flips the stored interview flag and swaps the tick icon to match. The stored
                    // flag, not the icon, decides the fuzhu value that is posted.
                    if (preferencesUtil.getPreferencesMianShi()) {
                        mianshixuanze
                                .setBackgroundResource(R.drawable.weidagou);
                        preferencesUtil.savePreferencesMianShi(false);
                    } else {
                        mianshixuanze.setBackgroundResource(R.drawable.dagou);
                        preferencesUtil.savePreferencesMianShi(true);
                    }
                    break;
                case R.id.zhaopintingzhitishi:// 停止招聘
                    httptingzhi();
                    break;
                case R.id.fufeizhaopintishi:// 跳转付费页面
                    // Restores the form and hides the payment panel first, so the form shows again
                    // if the user comes back from payment.
                    scrollView1.setVisibility(View.VISIBLE);
                    viewfufei.setVisibility(View.GONE);
                    Intent intentff = new Intent(BuZhuJiaBaoMuActivity.this,
                            QueRenZhiFu.class);
                    intentff.putExtra("zhifu", "付费招聘");
                    // The payment screen gets a fixed amount of "10" and order flag "0". CLEAR_TOP
                    // removes activities above an existing QueRenZhiFu instead of stacking a new
                    // one.
                    intentff.putExtra("jine", "10");
                    intentff.putExtra("dingdanzhifu", "0");
                    intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentff);
                    break;
                case R.id.geiayisaojuhuatext:
                    scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
                    Intent xuqiuintent = new Intent(BuZhuJiaBaoMuActivity.this,
                            BuZhuJiaBaoMuGeiAYiInfo.class);
                    // Copies the current requirement text into the static field before opening the
                    // detail screen. A later code 31 result overwrites it.
                    shojuhuatext = geiayisaojuhuatext.getText().toString();
                    startActivityForResult(xuqiuintent, 22);
                    break;
                case R.id.kuaizhaopin:
                    // Checks run in order: network, then a non-blank address, then login. For
                    // example, offline with an empty address shows only the no-network toast.
                    if (!NetUtil.checkNet(BuZhuJiaBaoMuActivity.this)) {
                        Toast.makeText(BuZhuJiaBaoMuActivity.this, "当前无网络连接", Toast.LENGTH_SHORT).show();
                    } else if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
                        Toast.makeText(BuZhuJiaBaoMuActivity.this, "请填写地址", Toast.LENGTH_LONG).show();
                    } else {
                        if (!Util.isEmpty(uid)) {
                            if (!Util.isEmpty(fuwudizhitext.getText().toString()
                                    .trim())) {

                                // Records an analytics event for the button, tagged with this job
                                // category, before the request goes out.
                                event_id = "zhaopinbutton";
                                //快速招聘按钮的统计
                                HashMap<String, String> buttonmap = new HashMap<String, String>();
                                buttonmap.put("zhaopinxiangqing", "不住家保姆");
                                MobclickAgent.onEvent(BuZhuJiaBaoMuActivity.this, event_id, buttonmap);

                                // The progress dialog opened here is closed in both onSuccess and
                                // onFailure of the request below.
                                ProcessDialogUtils.showProcessDialog(BuZhuJiaBaoMuActivity.this);
                                RequestParams params = new RequestParams();

                                params.put("appkey", Constant.Appkey);
                                params.put("uid", uid);
                                params.put("fr_id", resumeid);
                                params.put("banbenhao", Constant.BanBenHao);
                                params.put("appfrom", "android");
                                params.put("subclass", "50");
                                // The shift type is fixed for this screen and is not taken from
                                // any input.
                                params.put("zhujia", "白班");
                                if (preferencesUtil
                                        .getPreferencesMianShi()) {
                                    params.put("fuzhu", "1");
                                } else {
                                    params.put("fuzhu", "0");
                                }
                                // Sends the visible wage label. It comes from the seek bar band or
                                // from the intent prefill.
                                params.put("wage_cn", jiagetext.getText()
                                        .toString());
                                params.put("district", fuwudizhitext.getText().toString());
                                params.put("contents", geiayisaojuhuatext.getText().toString());
                                // Collects the static requirement values into one JSON string.
                                // Android's JSONObject.put drops the key when the value is null,
                                // so fields never set are left out, while fields cleared to "" are
                                // sent as empty.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("age_cn", nianling);
                                    jsonObject.put("hometown", huji);
                                    jsonObject.put("haixuyao", haixuyao);
                                    jsonObject.put("roomsize", mianji);
                                    jsonObject.put("familyms", renkou);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                System.out.println(jsonObject.toString());

                                params.put("xyarr", jsonObject.toString());
                                // The saved phone number is sent along with the post.
                                params.put("phone", preferencesUtil.getPreferencePhone().toString());
                                // Sent as a GET, with every field encoded as a query parameter.
                                // The response handler runs its callbacks on the thread that made
                                // the call.
                                client.get(Constant.Ip + "jobfabu", params,
                                        new AsyncHttpResponseHandler() {

                                            @Override
                                            public void onSuccess(
                                                    String content) {
                                                super.onSuccess(content);
                                                ProcessDialogUtils
                                                        .closeProgressDilog();
                                                if (!Util.isEmpty(content)) {
                                                    JSONObject objectcontent;
                                                    try {
                                                        objectcontent = new JSONObject(
                                                                content);
                                                        // A missing or non-integer type throws
                                                        // JSONException. That is caught below, and the
                                                        // screen is left unchanged.
                                                        int type = objectcontent
                                                                .getInt("type");

                                                        if (type == 1) {
                                                            String count = objectcontent.getString("count");
                                                            String jobid = objectcontent.getString("jobid");
                                                            JSONArray jasrry = objectcontent.getJSONArray("data");
                                                            Log.e(Tag, "jasrry"
                                                                    + jasrry.toString()
                                                                    + "jobid"
                                                                    + jobid
                                                                    + "count"
                                                                    + count);
                                                            // Saves "0" under the gengxin preference after a
                                                            // successful post, before moving to the result list.
                                                            preferencesUtil.savePreferencesgengxin("0");
                                                            // Hands the job id, match count and raw data array
                                                            // (as a string) to the result list screen.
                                                            Intent intent = new Intent(
                                                                    BuZhuJiaBaoMuActivity.this,
                                                                    Zhaopinliebiao.class);
                                                            intent.putExtra("jobid", jobid);
                                                            intent.putExtra("count", count);
                                                            intent.putExtra("jsArray", jasrry.toString());
                                                            startActivity(intent);
                                                            Log.e(Tag, "jasrry"
                                                                    + jasrry.toString()
                                                                    + "jobid"
                                                                    + jobid
                                                                    + "count"
                                                                    + count);
                                                        } else {
                                                            // A non-1 type with over_fabu "1" swaps the form for
                                                            // the payment panel. Any other over_fabu shows the
                                                            // server msg. A missing over_fabu key throws and is
                                                            // caught, so nothing is shown.
                                                            if (objectcontent.getString("over_fabu").equals("1")) {
                                                                animationController.scaleIn(viewfufei, durationMillis, delayMillis);
                                                                backimg.setVisibility(View.VISIBLE);
                                                                xuanrengonglue.setVisibility(View.GONE);
                                                                scrollView1.setVisibility(View.GONE);
                                                            } else {
                                                                Toast.makeText(getApplicationContext(), objectcontent.getString("msg"), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onFailure(
                                                    Throwable error) {
                                                super.onFailure(error);
                                                ProcessDialogUtils
                                                        .closeProgressDilog();
                                            }
                                        });
                            }
                        } else {
                            // Login goes through RegActivity with request code 1. uid is refreshed
                            // from preferences in onResume when this screen returns.
                            Intent loginintent = new Intent(
                                    BuZhuJiaBaoMuActivity.this,
                                    RegActivity.class);
                            startActivityForResult(loginintent, 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Maps seek bar progress to a wage label and a description, and keeps the form scrolled down
     * after a drag.
     */
    SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

            // Bands are 0-20, 21-40, 41-60, 61-80 and 81-100, mapped to indexes 0 to 4. For
            // example, progress 55 falls in 41-60, so both texts use index 2. Progress outside
            // 0-100 leaves both texts unchanged.
            if (seekBar.getProgress() >= 0 && seekBar.getProgress() <= 20) {
                jiagetext.setText(jiage[0]);
                jieshaotext.setText(jieshao[0]);
            }
            if (seekBar.getProgress() > 20 && seekBar.getProgress() <= 40) {
                jiagetext.setText(jiage[1]);
                jieshaotext.setText(jieshao[1]);
            }
            if (seekBar.getProgress() > 40 && seekBar.getProgress() <= 60) {
                jiagetext.setText(jiage[2]);
                jieshaotext.setText(jieshao[2]);
            }
            if (seekBar.getProgress() > 60 && seekBar.getProgress() <= 80) {
                jiagetext.setText(jiage[3]);
                jieshaotext.setText(jieshao[3]);
            }
            // The top band uses wage index 4 but description index 3, because jieshao has only
            // four entries.
            if (seekBar.getProgress() > 80 && seekBar.getProgress() <= 100) {
                jiagetext.setText(jiage[4]);
                jieshaotext.setText(jieshao[3]);
            }
        }
    };


    /**
     * instance and init come before numyuesao, because numyuesao uses the client that init
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buzhujiabaomu);
        instance = this;
        init();
        numyuesao();
    }

    /**
     * Runs on first show and on every return from another screen, so the address and uid picked up
     * elsewhere are applied here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        xuanrengonglue.setVisibility(View.VISIBLE);
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
        // Resetting prefillMode here stops a later creation of this screen from repeating the
        // intent prefill.
        prefillMode = "1";

        // A saved address wins. Otherwise the located area from LocaltionApp.add is shown and
        // saved, so later resumes read it back from preferences.
        if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
            fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());
        } else {
            //将定位到的区域加入到输入框中
            fuwudizhitext.setText(LocaltionApp.add);
            //将定位到的区域存入缓存
            preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText().toString());
        }
        uid = preferencesUtil.getPreferenceId();
    }

    /**
     * Fetches a count for category "50" and shows it in the num view. A failed request or bad JSON
     * leaves the view as it was.
     */
    public void numyuesao() {
        RequestParams params = new RequestParams();
        params.put("appkey", Constant.Appkey);
        params.put("subclass", "50");
        params.put("banbenhao", Constant.BanBenHao);
        params.put("appfrom", "android");
        client.get(Constant.Ip + "getqiandao", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        Log.i(Tag, content);
                        if (!Util.isEmpty(content)) {
                            JSONObject objectcontent;
                            try {
                                objectcontent = new JSONObject(content);

                                // getInt accepts a number or a numeric string. A missing key
                                // throws and is caught, so the count is not updated.
                                int geshu = objectcontent.getInt("num");
                                num.setText(String.valueOf(geshu));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                    }

                });
    }

    /**
     * Finds and wires the views, restores saved choices, applies any intent prefill and builds the
     * HTTP client. Listeners are attached before setProgress so the first band's text is filled
     * in.
     */
    private void init() {
        getConfig = new GetConfig();
        xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
        preferencesUtil = new SharedPreferencesUtil(this);
        // Saves "3" as the current activity marker in preferences each time this screen is
        // created.
        preferencesUtil.saveActivity("3");
        backimg = (ImageView) findViewById(R.id.fanhuiimg);
        zhujiabaomuseelbar = (SeekBar) findViewById(R.id.zhujiabaomuseekbar);
        jieshaotext = (TextView) findViewById(R.id.jieshaotext);
        kuaizhaopin = (Button) findViewById(R.id.kuaizhaopin);
        resumeid = getIntent().getStringExtra("resumeid");
        if (resumeid == null) {
            resumeid = "0";
        }
        tingzhizhaopintishi = (ImageView) findViewById(R.id.zhaopintingzhitishi);
        fufeizhaopintishi = (ImageView) findViewById(R.id.fufeizhaopintishi);
        viewfufei = findViewById(R.id.scrollview);
        scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
        // The payment panel starts hidden. Only the post reply, the pay button and the stop reply
        // change its visibility after this.
        viewfufei.setVisibility(View.GONE);

        mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);
        // The tick icon starts from the stored interview flag, so the choice carries over between
        // visits.
        if (preferencesUtil.getPreferencesMianShi()) {
            mianshixuanze.setBackgroundResource(R.drawable.dagou);
        } else {
            mianshixuanze.setBackgroundResource(R.drawable.weidagou);
        }
        fuwudizhitext = (EditText) findViewById(R.id.fuwudizhitext);
        geiayisaojuhuatext = (EditText) findViewById(R.id.geiayisaojuhuatext);
        // When either saved area or headcount exists, both are joined into the requirement text.
        // For example, a saved area "A" with no headcount shows "A，". The same values seed the
        // static fields so they are sent without reopening the detail screen.
        if (!Util.isEmpty(preferencesUtil.getPreferenceRenkou())
                || !Util.isEmpty(preferencesUtil.getPreferenceMianji())) {
            geiayisaojuhuatext.setText(preferencesUtil.getPreferenceMianji()
                    + "，" + preferencesUtil.getPreferenceRenkou());
            mianji = preferencesUtil.getPreferenceMianji();
            renkou = preferencesUtil.getPreferenceRenkou();
        }
        num = (TextView) findViewById(R.id.geshu);
        jiagetext = (TextView) findViewById(R.id.jiagetext);
        buzhujiabaomuyulan = (ImageView) findViewById(R.id.zhujiabaomuzhaopin);
        backimg.setOnClickListener(onclicklistener);
        buzhujiabaomuyulan.setOnClickListener(onclicklistener);
        fuwudizhitext.setOnClickListener(onclicklistener);
        mianshixuanze.setOnClickListener(onclicklistener);
        tingzhizhaopintishi.setOnClickListener(onclicklistener);
        fufeizhaopintishi.setOnClickListener(onclicklistener);
        geiayisaojuhuatext.setOnClickListener(onclicklistener);
        kuaizhaopin.setOnClickListener(onclicklistener);

        //选人攻略
        xuanrengonglue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intenttiao = new Intent(BuZhuJiaBaoMuActivity.this, XuanRenGongLueAcitvity.class);
                intenttiao.putExtra("xyurl", Constant.Ip + "raiders/?appkey=" + Constant.Appkey + "&subclass=50");
                startActivity(intenttiao);
            }
        });

        zhujiabaomuseelbar.setOnSeekBarChangeListener(barchange);
        // Progress 21 lands in the 21-40 band, so the defaults are wage index 1 and description
        // index 1. The listener fills them in because it is attached on the line before.
        zhujiabaomuseelbar.setProgress(21);

        // Each known wage label moves the bar to the middle of its band, for example 30 for the
        // second band. That change fires the listener, which rewrites the wage text from jiage. If
        // no label matches, the bar stays at 21 and the intent's text remains.
        if (prefillMode.equals("2")) {   // 将已有信息填写入简历
            Intent intent = getIntent();
            String name = intent.getStringExtra("name");   //区域
            fuwudizhitext.setText(name);
            String data = intent.getStringExtra("data");   //补充说明
            geiayisaojuhuatext.setText(data);
            String wage_cn = intent.getStringExtra("wage_cn"); //薪资
            jiagetext.setText(wage_cn);
            if (wage_cn.equals("2.5-3K/月")) {
                zhujiabaomuseelbar.setProgress(10);
            }
            if (wage_cn.equals("3-3.5K/月")) {
                zhujiabaomuseelbar.setProgress(30);
            }
            if (wage_cn.equals("3.5-4K/月")) {
                zhujiabaomuseelbar.setProgress(50);
            }
            if (wage_cn.equals("4-4.5K/月")) {
                zhujiabaomuseelbar.setProgress(70);
            }
            if (wage_cn.equals("4.5K以上")) {
                zhujiabaomuseelbar.setProgress(90);
            }
        }
        // Created at the end of init but before numyuesao and any click handler use it. Circular
        // redirects are allowed on the underlying Apache client.
        client = new AsyncHttpClient();
        client.getHttpClient().getParams()
                .setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onPause(this);
    }

    /**
     * Sends a stop request with jobid "-1" for the current user. On type 1, it hides the payment
     * panel and restores the form, back image and guide link. Any other type only shows the server
     * msg.
     */
    private void httptingzhi() {
        ProcessDialogUtils.showProcessDialog(this);
        RequestParams params = new RequestParams();
        params.put("appkey", Constant.Appkey);
        params.put("uid", uid);
        params.put("banbenhao", Constant.BanBenHao);
        params.put("appfrom", "android");
        params.put("jobid", "-1");
        client.get(Constant.Ip + "jobstop", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        // The dialog is closed before parsing, so a JSON error cannot leave it
                        // open. onFailure closes it too.
                        ProcessDialogUtils.closeProgressDilog();
                        Log.e(Tag, "到这一步 关闭加载框");
                        if (!Util.isEmpty(content)) {
                            JSONObject objectcontent;
                            try {
                                objectcontent = new JSONObject(content);
                                int type = objectcontent.getInt("type");
                                if (type == 1) {
                                    Toast.makeText(BuZhuJiaBaoMuActivity.this,
                                            objectcontent.getString("msg"),
                                            Toast.LENGTH_SHORT).show();
                                    viewfufei.setVisibility(View.GONE);
                                    scrollView1.setVisibility(View.VISIBLE);
                                    backimg.setVisibility(View.VISIBLE);
                                    xuanrengonglue.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(BuZhuJiaBaoMuActivity.this,
                                            objectcontent.getString("msg"),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        ProcessDialogUtils.closeProgressDilog();
                    }

                });
    }

    /**
     * Dispatches on the result code, not the request code. Code 11 carries a new resume id.
     * RESULT_OK with back=true reminds the user to fill in the address if it is blank. Code 31
     * returns the requirement summary and five detail values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            resumeid = data.getStringExtra("resumeid");
            Log.e("resumeid++", resumeid);
        }
        if (resultCode == RESULT_OK) {
            Boolean back = data.getBooleanExtra("back", false);
            if (back) {
                if (Util.isEmpty(fuwudizhitext.getText().toString()
                        .trim())) {
                    Toast.makeText(this, "请填写地址", Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == 31) {
            if (data != null) {
                String value = data.getStringExtra("value");
                geiayisaojuhuatext.setText(value);
                // The returned extras value1 to value5 map in order to the five static fields that
                // are sent in xyarr.
                nianling = data.getStringExtra("value1");
                huji = data.getStringExtra("value2");
                haixuyao = data.getStringExtra("value3");
                mianji = data.getStringExtra("value4");
                renkou = data.getStringExtra("value5");

                // Keeps the static summary in step with the text now shown in the field.
                shojuhuatext = value;
            }
        }
    }

    /**
     * The back key clears the same static requirement fields as the back image. The super call
     * then runs the default handling, which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            huichuan = "";
            nianling = "";
            huji = "";
            haixuyao = "";
            mianji = "";
            renkou = "";

        }

        return super.onKeyDown(keyCode, event);
    }

}
