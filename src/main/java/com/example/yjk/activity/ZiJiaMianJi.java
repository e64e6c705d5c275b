/*
 * Lets the user pick one home-size option from a radio group and hands it back to the calling
 * screen. Picking any of the four buttons sets the shared GeRenXinXi.infoFlag to "2" and stores
 * the button's label in the static mianji. It then returns that label under the extra "bookname"
 * with result code 20 and closes the screen. The back image closes the screen without setting a
 * result. onResume and onPause report page start and end, plus session events, to MobclickAgent.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 自家面积
 *
 */
public class ZiJiaMianJi extends Activity {

    private RadioButton rb1, rb2, rb3, rb4;
    private RadioGroup rg;
    private ImageView fanhui;
    private SharedPreferencesUtil preferencesUtil;
    /**
     * Static, so the last chosen label outlives this screen and other classes can read it; it
     * stays empty until a choice is made.
     */
    public static String mianji = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zijiamianji);
        preferencesUtil = new SharedPreferencesUtil(this);
        fanhui = (ImageView) findViewById(R.id.fanhuiimg);
        fanhui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first button is found by rb11 and the others by rb2 to rb4. The switch cases below
        // must use the same IDs, or a choice falls into default and nothing happens.
        rg = (RadioGroup) findViewById(R.id.zijiamianjirg);
        rb1 = (RadioButton) findViewById(R.id.rb11);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                          @Override
                                          public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
                                              Intent intent;
                                              switch (checkedId) {
                                                  // Catches any other id, including -1, which
                                                  // RadioGroup reports when the check is cleared; the
                                                  // screen stays open.
                                                  default:
                                                      break;
                                                  case R.id.rb11:
                                                      // Every option sets the same flag GeRenXinXi.infoFlag to
                                                      // "2"; only the label passed back differs.
                                                      GeRenXinXi.infoFlag = "2";
                                                      intent = new Intent();
                                                      // The extra holds the CharSequence returned by
                                                      // getText, while mianji keeps a String copy of the
                                                      // same label.
                                                      intent.putExtra("bookname", rb1.getText());
                                                      // 20 is a custom result code, not RESULT_OK, so the
                                                      // caller has to test for 20 before reading bookname.
                                                      setResult(20, intent);
                                                      mianji = rb1.getText().toString();
                                                      // setResult has already run, which it must before
                                                      // finish for the result to reach the caller.
                                                      finish();
                                                      break;
                                                  case R.id.rb2:
                                                      GeRenXinXi.infoFlag = "2";
                                                      intent = new Intent();
                                                      intent.putExtra("bookname", rb2.getText());
                                                      setResult(20, intent);
                                                      mianji = rb2.getText().toString();
                                                      finish();
                                                      break;
                                                  case R.id.rb3:
                                                      GeRenXinXi.infoFlag = "2";
                                                      intent = new Intent();
                                                      intent.putExtra("bookname", rb3.getText());
                                                      setResult(20, intent);
                                                      mianji = rb3.getText().toString();
                                                      finish();
                                                      break;
                                                  case R.id.rb4:
                                                      GeRenXinXi.infoFlag = "2";
                                                      intent = new Intent();
                                                      intent.putExtra("bookname", rb4.getText());
                                                      setResult(20, intent);
                                                      mianji = rb4.getText().toString();
                                                      finish();
                                                      break;
                                              }

                                          }
                                      }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name given here has to match the one passed to onPageEnd in onPause for the
        // page time to be counted.
        MobclickAgent.onPageStart("SplashScreen"); // 统计页面
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }
}
