/*
 * Shows the message history for one job and resume pair and lets the user add messages by typing
 * or by dictation. onCreate builds the speech recognizer and its dialog, and init reads the intent
 * extras and views. httpmsg then loads "message_log" into duihualist, and its onFinish creates the
 * adapter. fasong later posts to "guzhushuo", appends the sent text to the same list and refreshes
 * that adapter, so a send relies on the history load having finished. Leaving through the back
 * image or the back key returns result code 78 or 77, depending on the "tiaozhuan" extra.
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
import android.widget.ListView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.adapter.LiaoTianJiLuAdapter;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
import com.example.yjk.entity.DuiHua;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.JsonParser;
import com.example.yjk.util.Util;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.client.params.ClientPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对话记录界面
 */
public class LiaoTianJiLuAcitvity extends Activity {

    private ListView listview;
    private List<DuiHua> duihualist;
    private ImageView back;
    private LiaoTianJiLuAdapter adapter;
    private String jobid;
    private EditText shurukuang;
    private Button fasong;
    private AsyncHttpClient client;
    private SharedPreferencesUtil preferencesutil;
    /**
     * Static, so its value is shared by every instance of this screen. init sets it from the
     * intent, the history response replaces it, and each sent message carries it.
     */
    public static String resumeid;
    private String Tag = "LiaoTianJiLuAcitvity";
    private ImageView huatong;
    private RecognizerDialog iatDialog;
    private SpeechRecognizer mIat;
    /**
     * One toast reused by showTip, so a new tip replaces the shown text instead of queueing
     * another toast.
     */
    private Toast mToast;
    /**
     * List position from the "position" extra, defaulting to 1. It is handed back only on the
     * "liebiao" return path.
     */
    private int aaposition;
    /**
     * Caller tag from the "tiaozhuan" extra that chooses how the screen returns: "xiangqing",
     * "liebiao" or "tongzhi".
     */
    private String tiaozhuan;
    private String xinjian;
    /**
     * Shared by the recognizer and the dialog. It enables the microphone image only when the
     * engine reports success; otherwise the image keeps whatever state the layout gave it.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(Tag, "SpeechRecognizer init() code = " + code);
            if (code == ErrorCode.SUCCESS) {
                findViewById(R.id.huatong).setEnabled(true);
            }
        }
    };

    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // isLast is not checked, so each partial result is appended in arrival order and the
            // field builds up the whole utterance. The cursor is then moved to the end.
            String text = JsonParser.parseIatResult(results.getResultString());

            shurukuang.append(text);
            shurukuang.setSelection(shurukuang.length());

        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

    };

    /**
     * Listener for listening without the dialog through startListening. Its results are appended
     * to the input field in the same way as the dialog's.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {

            showTip(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());

            shurukuang.append(text);
            shurukuang.setSelection(shurukuang.length());

        }

        @Override
        public void onVolumeChanged(int volume) {
            // Fires on every volume change. Because mToast is reused, each new value overwrites
            // the previous tip.
            showTip("当前正在说话，音量大小：" + volume);
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, String msg) {

        }

    };

    private View.OnClickListener occlicklistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.zhaopin_back:

                    // Expects tiaozhuan to be set. "xiangqing" returns code 78 with chakan "2".
                    // "liebiao" returns 77 with the position under the key "postiton" as spelled.
                    // "tongzhi" closes without a result, and any other value leaves the screen
                    // open.
                    if (tiaozhuan.equals("xiangqing")) {
                        Intent intent = new Intent();
                        intent.putExtra("chakan", "2");
                        setResult(78, intent);
                        finish();
                    } else if (tiaozhuan.equals("liebiao")) {
                        Intent intent = new Intent();
                        intent.putExtra("postiton", aaposition);
                        intent.putExtra("chakan", "2");
                        setResult(77, intent);
                        finish();
                    } else if (tiaozhuan.equals("tongzhi")) {
                        finish();
                    }
                    break;
                case R.id.huatong:

                    Log.e(Tag, "111111");
                    // Parameters are applied before each session so the dialog uses the current
                    // language, timeouts and audio path.
                    setParam();
                    Log.e(Tag, "22222");
                    // Always true here, so the dialog path runs and the startListening branch is
                    // not reached.
                    boolean isShowDialog = true;
                    if (isShowDialog) {
                        Log.e(Tag, "111111");
                        // 显示听写对话框
                        iatDialog.setListener(recognizerDialogListener);
                        iatDialog.show();
                        showTip(getString(R.string.text_begin));
                    } else {
                        // 不显示听写对话框
                        int ret = mIat.startListening(recognizerListener);
                        if (ret != ErrorCode.SUCCESS) {
                            showTip("听写失败,错误码：" + ret);
                        } else {
                            showTip(getString(R.string.text_begin));
                        }
                    }

                    break;
                case R.id.fasong:
                    // Blank input is not sent; a toast asks for a message instead.
                    if (!Util.isEmpty(shurukuang.getText().toString())) {
                        fasong();
                    } else {
                        Toast.makeText(LiaoTianJiLuAcitvity.this, "您还没有输入留言", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.liaotianjiluactivity);
        // Created once with empty text and reused by showTip.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // Both are built before init so the microphone click can use them. mInitListener enables
        // the image once the engine is ready.
        mIat = SpeechRecognizer.createRecognizer(LiaoTianJiLuAcitvity.this, mInitListener);
        iatDialog = new RecognizerDialog(LiaoTianJiLuAcitvity.this, mInitListener);

        // init must run before httpmsg because it creates client and preferencesutil and reads the
        // jobid and resumeid used in the request.
        init();
        httpmsg();
    }

    /**
     * Posts through runOnUiThread so it can be called from recognizer callbacks on any thread.
     */
    private void showTip(final String str) {
        runOnUiThread(new Runnable() {
            public void run() {
                mToast.setText(str);
                mToast.show();
            }
        });
    }

    public void setParam() {
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        Log.e(Tag, "4444444");

        // 设置语音前端点:静音超时时间
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");

        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");

        // "1" asks for punctuation in the recognized text.
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // Saves the captured audio to this file.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, "/sdcard/iflytek/wavaudio.pcm");
        Log.e(Tag, "66666666666");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running session before releasing the recognizer.
        mIat.cancel();
        mIat.destroy();
    }

    /**
     * Loads the history. It sends the user id under "userid", while fasong sends it under "uid".
     */
    private void httpmsg() {
        ProcessDialogUtils.showProcessDialog(LiaoTianJiLuAcitvity.this);
        RequestParams params = new RequestParams();
        params.put("appkey", Constant.Appkey);
        params.put("userid", preferencesutil.getPreferenceId());
        params.put("jobid", jobid);
        params.put("banbenhao", Constant.BanBenHao);
        params.put("appfrom", "android");
        params.put("resumeid", resumeid);
        // buid is optional and is added only when the extra is non-empty. Any exception while
        // reading it is ignored, and the request goes out without it.
        try {
            String buid = getIntent().getStringExtra("buid");
            if (!Util.isEmpty(buid)) {
                params.put("buid", buid);
            }
        } catch (Exception e) {

        }

        params.put("phone", preferencesutil.getPreferencePhone());
        Log.e(Tag, "uid" + preferencesutil.getPreferenceId());
        client.get(Constant.Ip + "message_log", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String arg0) {

                super.onSuccess(arg0);
                Log.e(Tag, arg0.toString());
                if (!Util.isEmpty(arg0)) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        Log.e("liuyan", jsonObject.toString());
                        int type = jsonObject.getInt("type");
                        if (type == 1) {
                            JSONArray array = jsonObject.optJSONArray("data");
                            // Replaces the static resumeid, so later sends use the server's value.
                            resumeid = jsonObject.optString("resumeid");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                DuiHua dianhua = new DuiHua();
                                int who = 0;
                                String neirong = "";
                                // Each entry is one side's line. A non-empty a_said gives who 1;
                                // otherwise the entry gets who 2 with b_said. For example,
                                // {"a_said":"","b_said":"好"} becomes who 2 with "好".
                                if (!Util.isEmpty(object.optString("a_said").toString())) {
                                    who = 1;
                                    neirong = object.optString("a_said");
                                } else {
                                    who = 2;
                                    neirong = object.optString("b_said");
                                }
                                dianhua.setNeirong(neirong);
                                dianhua.setWho(who);
                                dianhua.setTime(object.optString("time"));
                                duihualist.add(dianhua);
                            }
                        } else {
                            // Any type other than 1 shows a no-records toast and leaves the list
                            // empty.
                            Toast.makeText(LiaoTianJiLuAcitvity.this, "暂无留言纪录", Toast.LENGTH_SHORT).show();
                            Log.e(Tag, jsonObject.getString("msg").toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the adapter exists once the first request
                // ends, even when the list is empty.
                super.onFinish();
                ProcessDialogUtils.closeProgressDilog();
                // Reverses the server order, so a response listing c, b, a is shown as a, b, c.
                // setSelection with the count then scrolls to the last item.
                Collections.reverse(duihualist);
                adapter = new LiaoTianJiLuAdapter(LiaoTianJiLuAcitvity.this, duihualist);
                listview.setAdapter(adapter);
                listview.setSelection(adapter.getCount());
            }

            @Override
            public void onFailure(Throwable arg0) {
                super.onFailure(arg0);
                Log.e("Throwable", "" + arg0);
                ProcessDialogUtils.closeProgressDilog();

            }

        });
    }

    /**
     * Sends the typed text as a side-1 message. Only on type 1 is it added locally, with the time
     * "刚刚", and only then is the field cleared.
     */
    private void fasong() {
        RequestParams params = new RequestParams();
        params.put("appkey", Constant.Appkey);
        params.put("uid", preferencesutil.getPreferenceId());
        params.put("jobid", jobid);
        params.put("resumeid", resumeid);
        params.put("banbenhao", Constant.BanBenHao);
        params.put("appfrom", "android");
        params.put("content", shurukuang.getText().toString());
        params.put("phone", preferencesutil.getPreferencePhone());
        Log.e(Tag, "uid" + preferencesutil.getPreferenceId());
        // Uses the current static resumeid, which the history response may have replaced.
        client.get(Constant.Ip + "guzhushuo", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String arg0) {

                super.onSuccess(arg0);
                Log.e(Tag, arg0.toString());
                if (!Util.isEmpty(arg0)) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);

                        int type = jsonObject.getInt("type");
                        if (type == 1) {
                            Log.e(Tag, "111111");
                            DuiHua dianhua = new DuiHua();
                            dianhua.setWho(1);
                            // Copies the field's current text into the local entry before the
                            // field is cleared below.
                            dianhua.setNeirong(shurukuang.getText().toString());
                            dianhua.setTime("刚刚");
                            Log.e(Tag, "dianhua" + dianhua.toString());
                            duihualist.add(dianhua);
                            shurukuang.setText("");
                            Log.e(Tag, "duihualist" + duihualist.toString());

                        } else {
                            // Shows the server's msg text for any type other than 1.
                            Toast.makeText(LiaoTianJiLuAcitvity.this, jsonObject.getString("msg").toString(),
                                    Toast.LENGTH_SHORT).show();
                            Log.e(Tag, "type=0");
                            Log.e(Tag, "错误信息" + jsonObject.getString("msg").toString());
                        }

                    } catch (JSONException e) {
                        // A reply that cannot be parsed shows a send-failed toast and adds
                        // nothing.
                        e.printStackTrace();
                        Toast.makeText(LiaoTianJiLuAcitvity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Non-empty whenever history or a sent message exists; the field is cleared only
                // when the message was accepted.
                if (!Util.isEmpty(duihualist)) {
                    Log.e(Tag, "duihualist" + duihualist.size());
                    // refresh1 uses the adapter created when the history load finished.
                    // setSelection then scrolls to the newest entry.
                    adapter.refresh1(duihualist);
                    listview.setSelection(adapter.getCount());
                }

            }

            @Override
            public void onFailure(Throwable arg0) {
                super.onFailure(arg0);
                Log.e("Throwable", "" + arg0);
                Toast.makeText(LiaoTianJiLuAcitvity.this, "发送失败", Toast.LENGTH_SHORT).show();

            }

        });
    }

    private void init() {
        client = new AsyncHttpClient();
        // Lets requests from this client follow redirects that revisit a URL they have already
        // passed through.
        client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
        jobid = getIntent().getStringExtra("jobid");
        tiaozhuan = getIntent().getStringExtra("tiaozhuan");
        resumeid = getIntent().getStringExtra("resumeid");
        // Falls back to 1 when the caller passes no position.
        aaposition = getIntent().getIntExtra("position", 1);
        preferencesutil = new SharedPreferencesUtil(LiaoTianJiLuAcitvity.this);
        duihualist = new ArrayList<DuiHua>();
        listview = (ListView) findViewById(R.id.listview);
        back = (ImageView) findViewById(R.id.zhaopin_back);
        huatong = (ImageView) findViewById(R.id.huatong);
        shurukuang = (EditText) findViewById(R.id.shurukuang);
        fasong = (Button) findViewById(R.id.fasong);

        fasong.setOnClickListener(occlicklistener);
        huatong.setOnClickListener(occlicklistener);
        back.setOnClickListener(occlicklistener);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the back image for "xiangqing" and "liebiao". "tongzhi" and other values are
            // not handled here, and in every case the key is then passed on to the default
            // handling.
            if (tiaozhuan.equals("xiangqing")) {
                Intent intent = new Intent();
                intent.putExtra("chakan", "2");
                setResult(78, intent);
                finish();
            } else if (tiaozhuan.equals("liebiao")) {
                Intent intent = new Intent();
                intent.putExtra("postiton", aaposition);
                intent.putExtra("chakan", "2");
                setResult(77, intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
