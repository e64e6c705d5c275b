/*
 * A four-page swipeable introduction with a row of indicator dots, which leads into
 * ChuangJianSiDanAcitvity. onCreate runs initViews before initDots because initDots sizes its dot
 * array from the views list. Swipes reach onPageSelected, which moves the highlighted dot, and
 * currentIndex remembers which dot is lit between calls. The create button closes this screen.
 * Unless ChuangJianSiDanAcitvity.shuoming11 is "chuangjiansidan", it first stores the sidan
 * preference and opens ChuangJianSiDanAcitvity.
 */
package com.example.yjk.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.activity.ChuangJianSiDanAcitvity;
import com.example.yjk.adapter.WelcomeSiDanAdapter;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeSiDanActivity extends Activity implements ViewPager.OnPageChangeListener {
    private ViewPager vp;
    private WelcomeSiDanAdapter adapter;
    private List<View> views;
    private ImageView[] dots;
    /**
     * Index of the dot currently drawn with the selected image; initDots resets it to 0.
     */
    private int currentIndex;
    private TextView chuangjian;
    private ImageView back;
    private SharedPreferencesUtil perferencesutil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitysidan_welcome);
        perferencesutil = new SharedPreferencesUtil(WelcomeSiDanActivity.this);
        initViews();
        initDots();
    }

    /**
     * Uses the first views.size() children of ll as dots, so that layout needs at least four
     * ImageView children. All dots are set to unselected first, then dot 0 is lit to match the
     * first page.
     */
    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        dots = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setBackgroundResource(R.drawable.dianweixuanzhong);
        }
        currentIndex = 0;
        dots[currentIndex].setBackgroundResource(R.drawable.dianxuanzhong);
    }

    private void initViews() {
        chuangjian = (TextView) findViewById(R.id.chaungjiansidan);
        back = (ImageView) findViewById(R.id.back);
        LayoutInflater inflater = LayoutInflater.from(this);
        views = new ArrayList<View>();
        // The order in which pages are added sets the page order and which dot stands for which
        // page.
        views.add(inflater.inflate(R.layout.welcomesidan_one, null));
        views.add(inflater.inflate(R.layout.welcomesidan_two, null));
        views.add(inflater.inflate(R.layout.welcomesidan_three, null));
        views.add(inflater.inflate(R.layout.welcomesidan_four, null));
        adapter = new WelcomeSiDanAdapter(views, this);
        vp = (ViewPager) findViewById(R.id.welcome_pager);
        vp.setAdapter(adapter);
        // This activity is the listener, so page changes reach setCurrentDot through
        // onPageSelected.
        vp.setOnPageChangeListener(this);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        chuangjian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // When shuoming11 equals "chuangjiansidan", the button only closes this screen.
                // Otherwise it saves the sidan flag as true, opens ChuangJianSiDanAcitvity and
                // closes, so the intro is not left on the back stack.
                if (ChuangJianSiDanAcitvity.shuoming11.equals("chuangjiansidan")) {
                    finish();
                } else {
                    perferencesutil.savePreferencessidan(true);
                    Intent intent = new Intent(WelcomeSiDanActivity.this, ChuangJianSiDanAcitvity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        setCurrentDot(arg0);
    }

    /**
     * Ignores positions outside 0..views.size()-1 and the dot that is already lit. For example,
     * moving from page 0 to page 2 lights dot 2, dims dot 0 and sets currentIndex to 2.
     */
    private void setCurrentDot(int positon) {
        if (positon < 0 || positon > views.size() - 1 || currentIndex == positon) {
            return;
        }
        // The equality guard above matters here: without it, a repeat position would be lit and
        // then dimmed straight away.
        dots[positon].setBackgroundResource(R.drawable.dianxuanzhong);
        dots[currentIndex].setBackgroundResource(R.drawable.dianweixuanzhong);

        currentIndex = positon;
    }
}
