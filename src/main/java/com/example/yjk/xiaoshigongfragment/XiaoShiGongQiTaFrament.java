/*
 * Shows four checkboxes for extra skills and keeps two shared text fields on XiaoShiGongGeiAYiInfo
 * in step with them: haixuyao gets the bare keyword, and shurukuang gets it followed by a
 * full-width comma. onCreateView inflates the layout, init looks up the boxes and attaches a
 * listener to each, and only then is the saved string XiaoShiGongActivity.haixuyao scanned to
 * pre-tick boxes. Because the listeners are already attached by then, each pre-tick fires its
 * listener and writes the keyword into both shared fields just as a tap would. Unticking a box
 * removes its keyword from both fields.
 */
package com.example.yjk.xiaoshigongfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.yjk.R;
import com.example.yjk.activity.XiaoShiGongActivity;
import com.example.yjk.util.Util;

/**
 * Each box cb1 to cb4 owns one keyword, and the same four strings are repeated in
 * checkStringContains and in the listeners, so they must stay identical for matching and removal
 * to work.
 */
public class XiaoShiGongQiTaFrament  extends Fragment {

    /**
     * Root of the inflated layout; init searches it for the checkboxes, so it must be set before
     * init runs.
     */
    private View view;
    private View layout = null;
    //勾选框声明
    private CheckBox  cb1,cb2,cb3,cb4;

    /**
     * init must run before checkStringContains, because that method dereferences cb1 to cb4 and
     * relies on the listeners being in place.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.zhujiabaomuqitayaoqiu, null);

        /*
         * 调用init方法
         */
        init();


        /*
         * 判断是哪个需求，如果需求不为空则需要判断哪些字符串包含在该需求中
         * 如果是则勾选对应的复选框
         */
        if(!Util.isEmpty(XiaoShiGongActivity.haixuyao)){

            // Runs after the listeners are attached, so every box ticked here also updates the
            // shared fields; when Util.isEmpty reports the saved text as empty, nothing is
            // pre-ticked.
            checkStringContains();

        }

        return view;
    }

    //判断是哪个需要，如果是则勾选对应的复选框
    private void checkStringContains() {
        // Matching is a plain substring search on the saved text, so order and separators do not
        // matter; e.g. "会煲汤做饭好吃" ticks cb2 and cb3 and leaves cb1 and cb4 alone.
        String target1 = XiaoShiGongActivity.haixuyao, array = "会带小孩", key1 = "会煲汤", key2 = "做饭好吃", key3 = "会饲养宠物";
        //取得key在字符串中下标，当其为-1：不包含；其它：包含。
        int indexOfArray1 = target1.indexOf(array);
        int indexOfArray2 = target1.indexOf(key1);
        int indexOfArray3 = target1.indexOf(key2);
        int indexOfArray4 = target1.indexOf(key3);

        // setChecked(true) on a box that is already ticked causes no change event, so a box is not
        // written into the fields twice by this method.
        if(indexOfArray1 != -1){
            cb1.setChecked(true);
        }
        if(indexOfArray2 != -1){
            cb2.setChecked(true);
        }
        if(indexOfArray3 != -1) {
            cb3.setChecked(true);
        }
        if(indexOfArray4 != -1){
            cb4.setChecked(true);
        }
    }

    /**
     * Must run after view is inflated; all four listeners follow one scheme, with the
     * comma-suffixed keyword in shurukuang and the bare keyword in haixuyao.
     */
    private void init(){
        //复选框初始化
        cb1 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox);
        cb2 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox2);
        cb3 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox3);
        cb4 = (CheckBox) view.findViewById(R.id.zhujiabaomuqitacheckbox4);
        //checkbox监听
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking appends the bare keyword to haixuyao with no separator, e.g. "会煲汤"
                // becomes "会煲汤会带小孩".
                if(isChecked){

                    //需求基本信息
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(XiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"会带小孩");
                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，","");
                    // Any existing "会带小孩，" is removed before prepending, so the input box holds
                    // the phrase once; e.g. "做饭好吃，" becomes "会带小孩，做饭好吃，". The keywords contain no
                    // regex metacharacters, so replaceAll removes them literally.
                    XiaoShiGongGeiAYiInfo.shurukuang.setText("会带小孩，"+tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else{

                    //基本信息
                    String temp = XiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("会带小孩","");
                    // Unticking removes every occurrence of the bare keyword from haixuyao and
                    // leaves the other keywords in their order.
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(temp);
                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会带小孩，","");
                    // Only the comma-suffixed form is removed from the input box, so the bare
                    // phrase typed without the comma stays in the text.
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
                }
            }
        });


        // Same scheme as cb1, with the keyword 会煲汤.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(XiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"会煲汤");

                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText("会煲汤，"+tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else{
                    String temp = XiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("会煲汤","");
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(temp);

                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会煲汤，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
                }
            }
        });

        // Same scheme as cb1, with the keyword 做饭好吃.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(XiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"做饭好吃");
                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText("做饭好吃，"+tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else{
                    String temp = XiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("做饭好吃","");
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(temp);
                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("做饭好吃，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
                }
            }
        });


        // Same scheme as cb1, with the keyword 会饲养宠物, which checkStringContains matches as key3.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(XiaoShiGongGeiAYiInfo.haixuyao.getText().toString()+"会饲养宠物");
                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText("会饲养宠物，"+tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else{
                    String temp = XiaoShiGongGeiAYiInfo.haixuyao.getText().toString().replaceAll("会饲养宠物","");
                    XiaoShiGongGeiAYiInfo.haixuyao.setText(temp);

                    //输入框
                    String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("会饲养宠物，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(tempshurukuang);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());
                }
            }
        });
    }
}
