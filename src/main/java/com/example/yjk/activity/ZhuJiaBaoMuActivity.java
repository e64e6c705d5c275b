/*
 * Posts a live-in nanny job request (subclass "50") built from a service address, a wage band
 * chosen on a seek bar, a requirements summary and an interview-assist flag, sending them to the
 * server's jobfabu endpoint. onCreate runs init, which binds views, restores saved details and
 * builds the AsyncHttpClient, and only then numyuesao, which uses that client to fetch a count for
 * display. Requirement details come back from ZhuJiaBaoMuGeiAYiInfo through onActivityResult into
 * public static fields that outlive the activity and are cleared on back. A reply with over_fabu
 * "1" reveals a hidden panel whose two images either call jobstop or open a payment screen.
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
import com.example.yjk.china.CityActivity;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.NetUtil;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.example.yjk.zhujiabaomufragment.ZhuJiaBaoMuGeiAYiInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuJiaBaoMuActivity extends Activity {
  private String Tag = "ZhuJiaBaoMuActivity";
  SharedPreferencesUtil preferencesUtil;
  private AsyncHttpClient client;
  private GetConfig getConfig;
  private ImageView backimg, tingzhizhaopintishi, fufeizhaopintishi, mianshixuanze,zhujiabaomuyulan;
  private EditText fuwudizhitext, geiayisaojuhuatext;
  private Button kuaizhaopin;
  private SeekBar zhujiabaomuseelbar;
  private TextView jieshaotext, jiagetext,num;
  String address;
  /**
   * Panel found by R.id.scrollview; hidden in init and shown only when a post reply carries
   * over_fabu "1".
   */
  private View viewfufei;
  private ScrollView scrollView1;
  /**
   * resumeid is posted as fr_id. It is "0" when the launching intent has no extra and is replaced
   * by any result with resultCode 11.
   */
  private String resumeid,uid;
  private TextView xuanrengonglue;
  private AnimationController animationController = new AnimationController();

  /**
   * Timing passed to animationController.scaleIn for the panel: 100 ms, starting at once.
   */
  long durationMillis = 100;
  long delayMillis = 0;
  private int prow;
  private String event_id;

  /**
   * Descriptions picked by seek bar band. There are four entries while jiage has five, so the top
   * band (81–100) reuses index 3.
   */
  private String[] jieshao = { "基本无经验，适合工作量少、结构简单的家庭。",
      "工作经验较少，具备基础家政技能。", "有一定经验，具备烹饪、熨烫等家政技能。", "工作经验丰富，具备所有家政技能，服务过大面积家庭，会制作部分高档食材。" };
  /**
   * One wage label per 20-point band of the seek bar; the label shown in jiagetext is what gets
   * posted as wage_cn.
   */
  private String[] jiage = { "3-3.5k/月", "3.5-4k/月", "4-4.5k/月",
      "4.5-5k/月", "5k以上/月" };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zhujiabaomu);
    // Holds the most recently created instance in a static field; nothing in this class resets it.
    instance = this;
    // Order matters: init creates client as its last step and numyuesao calls client.get, so
    // swapping these calls would dereference a null client.
    init();
    numyuesao();
   
  }
  static ZhuJiaBaoMuActivity instance;

  @Override
  protected void onResume() {
    super.onResume();
    xuanrengonglue.setVisibility(View.VISIBLE);
    MobclickAgent.onPageStart("SplashScreen"); // 手动统计页面("SplashScreen"为页面名称
    // 可自定义)
    MobclickAgent.onResume(this);//
    // editMode is forced back to "1" on every resume, so the edit branch in init runs only if
    // other code sets "2" before this activity is created.
    editMode = "1";
    // Runs on every resume, so whatever address is saved in preferences replaces the field's text.
    // If nothing is saved, LocaltionApp.add is used and persisted, so later visits read it from
    // preferences.
    if (!Util.isEmpty(preferencesUtil.getPreferencesDizhi())) {
      fuwudizhitext.setText(preferencesUtil.getPreferencesDizhi());
    } else {
      fuwudizhitext.setText(LocaltionApp.add);
      preferencesUtil.savePreferencesDizhi(fuwudizhitext.getText().toString());
    }
    // uid is reread on each resume, so a login id stored while another screen was on top is seen
    // by the next tap on kuaizhaopin without recreating this activity.
    uid = preferencesUtil.getPreferenceId(); 
  }

 

  /**
   * Sends a GET to getqiandao for subclass 50 and writes the integer "num" from the reply into the
   * num TextView. An empty body, invalid JSON, a missing key or a network failure all leave the
   * text unchanged.
   */
  public void numyuesao() {// 获取人数
    RequestParams params = new RequestParams();
    params.put("appkey", Constant.Appkey);
    params.put("subclass", "50");
    params.put("appfrom", "android");
    params.put("banbenhao", Constant.BanBenHao);

    client.get(Constant.Ip + "getqiandao", params,
        new AsyncHttpResponseHandler() {

          @Override
          public void onSuccess(String arg0) {
            super.onSuccess(arg0);
            if (!Util.isEmpty(arg0)) {// 不为空
              try {
                JSONObject jsonObject = new JSONObject(arg0);
                int geshu = jsonObject.getInt("num");
                num.setText(String.valueOf(geshu));
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onFailure(Throwable arg0) {
            super.onFailure(arg0);
          }

        });
  }

  private void init() {
    getConfig = new GetConfig();
    preferencesUtil = new SharedPreferencesUtil(this);
    preferencesUtil
        .saveActivity("4");
    backimg = (ImageView) findViewById(R.id.fanhuiimg);
    zhujiabaomuseelbar = (SeekBar) findViewById(R.id.zhujiabaomuseekbar);
    jieshaotext = (TextView) findViewById(R.id.jieshaotext);
    kuaizhaopin = (Button) findViewById(R.id.kuaizhaopin);

    resumeid = getIntent().getStringExtra("resumeid");
    if (resumeid == null) {
      resumeid = "0";
    }

    xuanrengonglue = (TextView) findViewById(R.id.xuanrengonglue);
    fuwudizhitext = (EditText) findViewById(R.id.fuwudizhitext);
    geiayisaojuhuatext = (EditText) findViewById(R.id.geiayisaojuhuatext);
    // Restores the requirements summary only when at least one of area and household is saved. For
    // example, area A and household B show as "A，B". Both values are also copied into the statics
    // mianji and renkou, so they go into xyarr even if the requirements screen is never opened.
    if (Util.isEmpty((preferencesUtil.getPreferenceRenkou()))
        && Util.isEmpty((preferencesUtil.getPreferenceMianji()))) {
      
    } else {
      geiayisaojuhuatext.setText(preferencesUtil.getPreferenceMianji() + "，"
          + preferencesUtil.getPreferenceRenkou() );
      mianji = preferencesUtil.getPreferenceMianji();
      renkou = preferencesUtil.getPreferenceRenkou();
    }
    tingzhizhaopintishi = (ImageView) findViewById(R.id.zhaopintingzhitishi);
    fufeizhaopintishi = (ImageView) findViewById(R.id.fufeizhaopintishi);
    mianshixuanze = (ImageView) findViewById(R.id.mianshixuanze);
    if (preferencesUtil.getPreferencesMianShi()) {
      mianshixuanze.setBackgroundResource(R.drawable.dagou);
    } else {
      mianshixuanze.setBackgroundResource(R.drawable.weidagou);
    }
    viewfufei = findViewById(R.id.scrollview);
    viewfufei.setVisibility(View.GONE);
    scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
    num =  (TextView) findViewById(R.id.geshu); 
    jiagetext = (TextView) findViewById(R.id.jiagetext);
    zhujiabaomuyulan = (ImageView) findViewById(R.id.zhujiabaomuzhaopin);
    backimg.setOnClickListener(onclicklistener);
    zhujiabaomuyulan.setOnClickListener(onclicklistener);
    fuwudizhitext.setOnClickListener(onclicklistener);
    tingzhizhaopintishi.setOnClickListener(onclicklistener);
    fufeizhaopintishi.setOnClickListener(onclicklistener);
    geiayisaojuhuatext.setOnClickListener(onclicklistener);
    kuaizhaopin.setOnClickListener(onclicklistener);
    mianshixuanze.setOnClickListener(onclicklistener);
    // Opens the guide screen with a URL made from Constant.Ip, the raiders path, the app key and
    // subclass=50.
    xuanrengonglue.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        Intent intenttiao = new Intent(ZhuJiaBaoMuActivity.this, XuanRenGongLueAcitvity.class);
        intenttiao.putExtra("xyurl", Constant.Ip+"raiders/?appkey="+Constant.Appkey+"&subclass=50");
        startActivity(intenttiao);
      }

    });

    // The listener is attached before setProgress(21) so that this first change fills both texts.
    // 21 falls in the 21–40 band, giving jiage[1] "3.5-4k/月" and jieshao[1].
    zhujiabaomuseelbar.setOnSeekBarChangeListener(barchange);
    zhujiabaomuseelbar.setProgress(21);

    // Edit mode fills the fields from intent extras. Each known wage string moves the bar to the
    // middle of its band (10, 30, 50, 70 or 90), and the listener then overwrites jiagetext with
    // that band's jiage label. A wage_cn that matches none of them keeps its text while the bar
    // stays at 21.
    if (editMode.equals("2")) {
      Intent intent = getIntent();
      String name = intent.getStringExtra("name");
      fuwudizhitext.setText(name);
      String data = intent.getStringExtra("data");
      geiayisaojuhuatext.setText(data);
      String wage_cn = intent.getStringExtra("wage_cn");
      jiagetext.setText(wage_cn);
      if (wage_cn.equals("3-3.5K/月")) {
        zhujiabaomuseelbar.setProgress(10);
      }
      if (wage_cn.equals("3.5-4K/月")) {
        zhujiabaomuseelbar.setProgress(30);
      }
      if (wage_cn.equals("4-4.5K/月")) {
        zhujiabaomuseelbar.setProgress(50);
      }
      if (wage_cn.equals("4.5-5K/月")) {
        zhujiabaomuseelbar.setProgress(70);
      }
      if (wage_cn.equals("5K以上")) {
        zhujiabaomuseelbar.setProgress(90);
      }
    }

    // The client is built last; numyuesao depends on it existing when init returns.
    client = new AsyncHttpClient();

    // Allows the underlying HttpClient to follow redirects that revisit an earlier location.
    client.getHttpClient().getParams()
        .setParameter("http.protocol.allow-circular-redirects", true);// 支持重定向访问
  }

 

 

  /**
   * Single listener shared by most views of the screen, dispatching on the clicked view's id.
   */
  private View.OnClickListener onclicklistener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
      case R.id.zhujiabaomuzhaopin:
        Intent intent = new Intent(ZhuJiaBaoMuActivity.this,
            YuLanActivity.class);
        intent.putExtra("subclass", "50");
        // Started with request code 33. onActivityResult has no branch for 33, so this screen's
        // result matters only through the resultCode 11 check, which ignores the request code.
        startActivityForResult(intent, 33);
        
        break;

      // The statics are cleared on back so the next visit starts without the previous
      // requirements. shojuhuatext is not reset here.
      case R.id.fanhuiimg:// back
        finish();
        huichuan = "";
        nianling = "";
        huji = "";
        haixuyao = "";
        mianji = "";
        renkou = "";
        break;
      // The city screen is started without a result; the address field is refreshed from
      // preferences in onResume when this screen returns.
      case R.id.fuwudizhitext:
        scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
        Intent cityintent = new Intent(ZhuJiaBaoMuActivity.this,
            CityActivity.class);
        startActivity(cityintent);
        break;
      case R.id.geiayisaojuhuatext:
        scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
        Intent xuqiuintent = new Intent(ZhuJiaBaoMuActivity.this,
            ZhuJiaBaoMuGeiAYiInfo.class);
        // Stores the current summary in the static shojuhuatext before opening the requirements
        // screen with request code 12, whose reply is handled in onActivityResult.
        shojuhuatext = geiayisaojuhuatext.getText().toString();
        startActivityForResult(xuqiuintent, 12);
        break;
      // Toggles the interview-assist flag, keeping the icon and the stored preference in step; the
      // stored flag is later posted as fuzhu "1" or "0".
      case R.id.mianshixuanze:

        if (preferencesUtil.getPreferencesMianShi()) {
          mianshixuanze.setBackgroundResource(R.drawable.weidagou);
          preferencesUtil.savePreferencesMianShi(false);

        } else {
          mianshixuanze.setBackgroundResource(R.drawable.dagou);
          preferencesUtil.savePreferencesMianShi(true);
        }
        break;
      // Checks run in order: network, non-empty trimmed address, then a logged-in uid. The first
      // check that fails stops this tap.
      case R.id.kuaizhaopin:
        if (!NetUtil.checkNet(ZhuJiaBaoMuActivity.this)) {
          Toast.makeText(ZhuJiaBaoMuActivity.this, "当前无网络连接", Toast.LENGTH_SHORT)
              .show();
          return;
        }
        if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
          Toast.makeText(ZhuJiaBaoMuActivity.this, "请填写地址", Toast.LENGTH_LONG)
              .show();
          return;
        }

        // Without a uid the login screen opens with request code 2 and nothing is posted on this
        // tap; the user must tap again after logging in.
        if (Util.isEmpty(uid)) {// 跳转登录
          Intent loginintent = new Intent(ZhuJiaBaoMuActivity.this,
              RegActivity.class);
          startActivityForResult(loginintent, 2);
        } else {

          
          if (!Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
            event_id = "zhaopinbutton";
            HashMap<String, String> buttonmap = new HashMap<String, String>();
            buttonmap.put("zhaopinxiangqing", "住家保姆招聘");
            MobclickAgent.onEvent(ZhuJiaBaoMuActivity.this, event_id, buttonmap);
            // The progress dialog opened here is closed by both onSuccess and onFailure of the
            // request below.
            ProcessDialogUtils.showProcessDialog(ZhuJiaBaoMuActivity.this);
            
            RequestParams params = new RequestParams();
            
            params.put("appkey", Constant.Appkey);
            params.put("uid", uid);
            params.put("subclass", "50");
            params.put("fr_id", resumeid);
            params.put("zhujia", "可住家");
            
            if (preferencesUtil.getPreferencesMianShi()) {
              params.put("fuzhu", "1");
            } else {
              params.put("fuzhu", "0");
            }      
            
            params.put("wage_cn", jiagetext.getText().toString());
            params.put("district", fuwudizhitext.getText().toString());
            params.put("contents", geiayisaojuhuatext.getText().toString());
            params.put("appfrom", "android");
            params.put("banbenhao", Constant.BanBenHao);
            
            // Requirement statics go into a JSON string sent as xyarr. JSONObject.put with a null
            // value removes the key, so requirements never set are left out rather than sent as
            // empty.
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
            params.put("xyarr", jsonObject.toString());
            
            params.put("phone", preferencesUtil.getPreferencePhone()
                .toString());
            
            client.get(Constant.Ip + "jobfabu", params,
                new AsyncHttpResponseHandler() {

                  @Override
                  public void onSuccess(String arg0) {
                    super.onSuccess(arg0);
                   ProcessDialogUtils.closeProgressDilog();
                    if (!Util.isEmpty(arg0)) {// 不为空
                      try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // type 1 means the post succeeded. savePreferencesgengxin("0") is called,
                        // then the jobid, count and data array are passed as strings to
                        // Zhaopinliebiao.
                        if (jsonObject.getInt("type") == 1) {
                          String count = jsonObject.getString("count");
                          String jobid = jsonObject.getString("jobid");
                          JSONArray jsArray = jsonObject
                              .getJSONArray("data");
                          preferencesUtil.savePreferencesgengxin("0");
                          Intent intent1 = new Intent(
                              ZhuJiaBaoMuActivity.this,
                              Zhaopinliebiao.class);
                          intent1.putExtra("jobid", jobid);
                          intent1.putExtra("count", count);
                          intent1.putExtra("jsArray", jsArray.toString());
                          startActivity(intent1);
                        } else {
                          // Otherwise over_fabu "1" scales in the panel and hides the form and the
                          // guide link, and any other value toasts msg. If over_fabu is missing,
                          // getString throws and the catch leaves the screen as it was.
                          if (jsonObject.getString("over_fabu").equals("1")) {
                            animationController.scaleIn(viewfufei, durationMillis,
                                delayMillis);
                            backimg.setVisibility(View.VISIBLE);
                            xuanrengonglue.setVisibility(View.GONE);
                            scrollView1.setVisibility(View.GONE);
                          }else {
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"),
                                    Toast.LENGTH_SHORT).show();
                          }
                        }
                      } catch (JSONException e) {
                        e.printStackTrace();
                      }
                    }
                  }

                  @Override
                  public void onFailure(Throwable arg0) {
                    super.onFailure(arg0);
                    ProcessDialogUtils.closeProgressDilog();
                  }

                });
          }
        }
        break;
      case R.id.zhaopintingzhitishi:// 招聘停止提示
        httptingzhi();
        
        break;
      // Restores the form view and hides the panel, then opens the payment screen with "10" as the
      // amount, "0" for dingdanzhifu and FLAG_ACTIVITY_CLEAR_TOP.
      case R.id.fufeizhaopintishi:
        scrollView1.setVisibility(View.VISIBLE);
        viewfufei.setVisibility(View.GONE);
        backimg.setVisibility(View.VISIBLE);
        
        Intent intentff = new Intent(ZhuJiaBaoMuActivity.this,QueRenZhiFu.class);
        intentff.putExtra("zhifu", "付费招聘");
        intentff.putExtra("jine", "10");
        intentff.putExtra("dingdanzhifu", "0");
        intentff.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentff);
        
        break;
      default:
        break;
      }
    }
  };

  /**
   * Sends jobstop with jobid "-1" rather than a specific job id. On type 1 it hides the panel and
   * restores the form and guide link. msg is toasted whether or not the stop succeeded.
   */
  private void httptingzhi() {
    ProcessDialogUtils.showProcessDialog(ZhuJiaBaoMuActivity.this);
    RequestParams params = new RequestParams();
    params.put("appkey", Constant.Appkey);
    params.put("uid", uid);
    params.put("jobid", "-1");
    
    params.put("appfrom", "android");
    params.put("banbenhao", Constant.BanBenHao);

    client.get(Constant.Ip + "jobstop", params, new AsyncHttpResponseHandler() {

      @Override
      public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        ProcessDialogUtils.closeProgressDilog();
        if (!Util.isEmpty(arg0)) {// 不为空
          try {
            JSONObject jsonObject = new JSONObject(arg0);
            if (jsonObject.getInt("type") == 1) {// 成功
              Toast.makeText(ZhuJiaBaoMuActivity.this,
                  jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
              viewfufei.setVisibility(View.GONE);
              backimg.setVisibility(View.VISIBLE);
              xuanrengonglue.setVisibility(View.VISIBLE);
              scrollView1.setVisibility(View.VISIBLE);
            } else {
              Toast.makeText(ZhuJiaBaoMuActivity.this,
                  jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

     

      // Adds nothing; the dialog is closed in onSuccess and onFailure instead.
      @Override
      public void onFinish() {
        super.onFinish();
        
      }
      @Override
      public void onFailure(Throwable arg0) {
        super.onFailure(arg0);
        ProcessDialogUtils.closeProgressDilog();
      }

    });
  }

  /**
   * Maps bar progress to bands: 0–20 gives index 0, 21–40 gives 1, 41–60 gives 2, 61–80 gives 3
   * and 81–100 gives 4. It reads seekBar.getProgress(), which equals the progress argument.
   */
  SeekBar.OnSeekBarChangeListener barchange = new SeekBar.OnSeekBarChangeListener() {

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      // When a drag ends, the form scrolls to the bottom.
      scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
        boolean fromUser) {
      if (seekBar.getProgress() >= 0 && seekBar.getProgress() <= 20) {
        jiagetext.setText(jiage[0]);
        
        jieshaotext.setText(jieshao[0]);
        
      } else if (seekBar.getProgress() > 20 && seekBar.getProgress() <= 40) {
        jiagetext.setText(jiage[1]);
        
        jieshaotext.setText(jieshao[1]);
        
      } else if (seekBar.getProgress() > 40 && seekBar.getProgress() <= 60) {
        jiagetext.setText(jiage[2]);
        
        jieshaotext.setText(jieshao[2]);
        
      } else if (seekBar.getProgress() > 60 && seekBar.getProgress() <= 80) {
        jiagetext.setText(jiage[3]);
        
        jieshaotext.setText(jieshao[3]);
      } else if (seekBar.getProgress() > 80 && seekBar.getProgress() <= 100) {
        // The top band shows jiage[4] "5k以上/月" together with jieshao[3], the last description.
        jiagetext.setText(jiage[4]);
        
        jieshaotext.setText(jieshao[3]);
      }
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode 11 from any request replaces resumeid, which the next post sends as fr_id. This
    // branch reads data without a null check.
    if (resultCode == 11) {
      resumeid = data.getStringExtra("resumeid");
      Log.e("resumeid++", resumeid);
    }
    
    if (requestCode == RESULT_OK) {
      Boolean boolean1 = data.getBooleanExtra("back", false);
      if (boolean1) {
        if (Util.isEmpty(fuwudizhitext.getText().toString().trim())) {
          Toast.makeText(ZhuJiaBaoMuActivity.this, "请填写地址", Toast.LENGTH_LONG)
              .show();
          return;
        }
      }

    } else if (requestCode == 12) {
      // Result of the requirements screen (request code 12). value becomes the summary text;
      // value1 to value5 fill nianling, huji, haixuyao, mianji and renkou, which feed xyarr. A
      // null data leaves everything unchanged.
      if (data!=null) {
        String string = data.getStringExtra("value");
      geiayisaojuhuatext.setText(string);
      String nianling2 = data.getStringExtra("value1");
      nianling = nianling2;
      String huji2 = data.getStringExtra("value2");
      huji = huji2;
      String haixuyao2 = data.getStringExtra("value3");
      haixuyao = haixuyao2;
      String mianji2 = data.getStringExtra("value4");
      mianji = mianji2;
      String renkou2 = data.getStringExtra("value5");
      renkou = renkou2;
      
        shojuhuatext = string;
      }
     
    }

  }

  

  /**
   * Static flag: "2" makes init prefill the fields from intent extras; onResume resets it to "1".
   */
  public static String editMode = "1";

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageStart("SplashScreen"); // 手动统计页面("SplashScreen"为页面名称
    // 可自定义)
    MobclickAgent.onPause(this);//
  }

  /**
   * Static requirement values shared across screens and kept after this activity finishes until a
   * back action clears them. shojuhuatext is not cleared by either back path.
   */
  public static String shojuhuatext, huji, renkou,
      haixuyao, huichuan, mianji, nianling;

  /**
   * The hardware back key clears the same statics as the back image, then the default handling
   * finishes the activity.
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
