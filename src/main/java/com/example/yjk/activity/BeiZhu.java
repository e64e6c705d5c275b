/*
 * Lets a logged-in user write a remark, typed or dictated, and send it to the server. onCreate
 * builds the toast, the iFlytek recognizer and its dialog, then init wires the buttons. Dictated
 * text from the recognizer callbacks is appended to the beizhuneirong field. Confirming sends the
 * field with the stored id, phone and cid as a GET to add_remark. The screen closes when the
 * reply's type is 1. mIat is created in onCreate and is cancelled and destroyed in onDestroy.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.yjk.R;
import com.example.yjk.application.MyApplication;
import com.example.yjk.constant.Constant;
import com.example.yjk.dialog.ProcessDialogUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BeiZhu extends Activity {
    private ImageView yuyin;
    private EditText beizhuneirong;
    private Button shangyibu, querentianjia;
    /**
     * uid and phone are read from preferences once, in init, and are sent with the remark request,
     * so a change to the stored values while this screen is open is not picked up.
     */
    private String uid, phone;
    private ImageView fanhuiimg;
    private SharedPreferencesUtil preferencesUtil;
    private AsyncHttpClient client;
    private String Tag = "BeiZhu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beizhu);
        // 初始化
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // The recognizer and the dialog share mInitListener, which is assigned as a field
        // initializer and so already exists here; both must be built before init wires the voice
        // button that uses them.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        iatDialog = new RecognizerDialog(this, mInitListener);
        // preferencesUtil must exist before init runs, because init reads the user id and phone
        // from it.
        preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
        fanhuiimg = (ImageView) findViewById(R.id.fanhuiimg);
        fanhuiimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BeiZhu.this.finish();
            }
        });
        client = new AsyncHttpClient();
        // Lets the HTTP client follow a redirect chain that revisits a URL instead of failing the
        // request with a circular-redirect error.
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        // init runs last because it needs the inflated layout and preferencesUtil.
        init();
    }

    /**
     * Each result fragment is parsed from its JSON by JsonParser.parseIatResult and appended, so
     * repeated dictations add to the field rather than replace it. The cursor is then moved to the
     * end. isLast is not checked, so every fragment is added as it arrives.
     */
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            beizhuneirong.append(text);
            beizhuneirong.setSelection(beizhuneirong.length());
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

    };
    // 语音识别对象
    private SpeechRecognizer mIat;
    // 语音识别UI
    private RecognizerDialog iatDialog;

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(Tag, "SpeechRecognizer init() code = " + code);
            // The voice view is enabled only when the recognizer reports ErrorCode.SUCCESS; on any
            // other code it is left as the layout set it and the code is only logged.
            if (code == ErrorCode.SUCCESS) {
                findViewById(R.id.yuyin).setEnabled(true);
            }
        }
    };

    /**
     * Callbacks used when mIat.startListening drives recognition without the dialog. Results are
     * appended to the field in the same way as the dialog listener, and begin, end, volume and
     * error events are shown as tips.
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
            beizhuneirong.append(text);
            beizhuneirong.setSelection(beizhuneirong.length());
        }

        @Override
        public void onVolumeChanged(int volume) {
            // Fires for every volume change; because showTip reuses one Toast, each call replaces
            // the text already shown instead of stacking toasts.
            showTip("当前正在说话，音量大小：" + volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, String msg) {
        }
    };

    private Toast mToast;

    /**
     * Posts through runOnUiThread so the method can be called from a recognizer callback on any
     * thread. It reuses the single mToast created in onCreate, so a new tip overwrites the visible
     * one instead of queuing another.
     */
    private void showTip(final String str) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mToast.setText(str);
                mToast.show();
            }
        });

    }

    private void init() {
        yuyin = (ImageView) findViewById(R.id.yuyin);
        beizhuneirong = (EditText) findViewById(R.id.beizhuneirong);
        shangyibu = (Button) findViewById(R.id.shangyibu);
        querentianjia = (Button) findViewById(R.id.querentianjia);
        uid = preferencesUtil.getPreferenceId();
        phone = preferencesUtil.getPreferencePhone();
        yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(Tag, "111111");
                // setParam reapplies language, endpoint timeouts, punctuation and audio path to
                // mIat on every tap, before dictation starts.
                setParam();
                Log.e(Tag, "22222");
                boolean isShowDialog = true;
                // isShowDialog is set to true just above, so this branch shows iatDialog and
                // results arrive through recognizerDialogListener. The else branch starts mIat
                // with recognizerListener and reports any return code other than SUCCESS as a tip.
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
            }
        });
        shangyibu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BeiZhu.this.finish();

            }
        });
        querentianjia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A blank remark sends no request and only shows the "cannot be empty" toast.
                if (!Util.isEmpty(beizhuneirong.getText().toString())) {
                    // The progress dialog shown here is closed both in onFinish and at the start
                    // of onSuccess, so it is dismissed on failure as well as on success.
                    ProcessDialogUtils.showProcessDialog(BeiZhu.this);
                    RequestParams params = new RequestParams();
                    params.put("appkey", Constant.Appkey);
                    params.put("phone", phone);
                    params.put("userid", uid);
                    params.put("banbenhao", Constant.BanBenHao);
                    params.put("appfrom", "android");
                    params.put("remark", beizhuneirong.getText().toString());
                    // cid comes from preferences at tap time; ChuangJianSiDanAcitvity stores it
                    // after a successful sidan_creatfirst reply.
                    params.put("cid", preferencesUtil.getPreferenceCID());
                    client.get(Constant.Ip + "add_remark", params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onFinish() {
                            ProcessDialogUtils.closeProgressDilog();
                        }

                        @Override
                        public void onSuccess(String arg0) {
                            super.onSuccess(arg0);
                            ProcessDialogUtils.closeProgressDilog();
                            // Only a reply whose type is 1 counts as success: a toast is shown and
                            // the screen finishes. Any other type leaves the screen open with no
                            // message, and a reply that is not valid JSON is only printed.
                            if (!Util.isEmpty(arg0)) {
                                Log.e("aa", arg0);
                                JSONObject object;
                                try {
                                    object = new JSONObject(arg0);
                                    if (object.getInt("type") == 1) {
                                        JSONObject jsonObject = new JSONObject(arg0);
                                        MyApplication.ToastUtil.show(getApplication(), "添加成功");
                                        BeiZhu.this.finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                } else {
                    MyApplication.ToastUtil.show(getApplication(), "备注不能为空");
                }
            }
        });
    }

    public void setParam() {
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存路径
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, "/sdcard/iflytek/wavaudio.pcm");
    }

    @Override
    protected void onDestroy() {
        // cancel stops any dictation session still running before destroy releases the recognizer;
        // mIat must not be used after this.
        super.onDestroy();
        // 退出时释放连接
        mIat.cancel();
        mIat.destroy();
    }
}
