/*
 * Shows four mutually exclusive floor-area ranges in a RadioGroup and mirrors the chosen range
 * into two shared text fields on XiaoShiGongGeiAYiInfo: mianji holds the bare range and shurukuang
 * holds it followed by a full-width comma. init first restores a saved choice from
 * XiaoShiGongActivity.mianji by ticking the matching button and writing the range into both fields
 * itself. Only afterwards does it attach the group listener, so the restore does not also run the
 * listener. On each later change, the listener appends the new range and then strips the other
 * three ranges from both fields.
 */
package com.example.yjk.xiaoshigongfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.yjk.R;
import com.example.yjk.activity.XiaoShiGongActivity;
import com.example.yjk.util.Util;

/**
 * The four range strings are repeated in the restore block and in every listener branch, with and
 * without the trailing comma; they must stay identical for the removals to match.
 */
public class XiaoShiGongZhuJiaMianJiFrament extends Fragment {

    /**
     * Root of the inflated layout; init looks up the group and buttons inside it, so it must be
     * set before init runs.
     */
    private View view;
    private View layout = null;
    private RadioButton mianji1,mianji2,mianji3,mianji4;
    /**
     * Group that owns mianji1 to mianji4; ticking one button unticks the others, and the group
     * reports changes by the id of the newly checked button.
     */
    private RadioGroup mianji;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.zhujiabaomuzhujiamianji, null);

        /*
         * 调用init方法
         */
        init();




        return view;
    }



    /**
     * The order inside init matters: the restore block runs while no listener is attached, and the
     * listener is set last.
     */
    private void init(){

        //单选框初始化
        mianji = (RadioGroup) view.findViewById(R.id.mianji);
        mianji1 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox1);
        mianji2 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox2);
        mianji3 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox3);
        mianji4 = (RadioButton) view.findViewById(R.id.zhujiabaomumianjicheckbox4);


        /*
         *判断是哪个面积，如果有则勾选
         */
        if(!Util.isEmpty(XiaoShiGongActivity.mianji)){
            // Each range is compared with equals, so the saved value must match a label exactly,
            // e.g. "70-150平"; any other text ticks nothing and leaves both fields untouched.
            if(XiaoShiGongActivity.mianji.equals("70平以下")){
                // No listener is attached yet, so this tick only changes the button; the two
                // fields are written by hand just below.
                mianji1.setChecked(true);

                // Unlike the listener, the restore puts the range at the front of shurukuang after
                // removing any copy already there, e.g. "abc" becomes "70平以下，abc".
                String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，","");
                XiaoShiGongGeiAYiInfo.shurukuang.setText("70平以下，"+tempshurukuang);

                // Appends to mianji without clearing it, so whatever mianji already holds stays in
                // front of the range.
                XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70平以下");

            }
            // At most one of these four checks can match, since the labels differ from one
            // another.
            if(XiaoShiGongActivity.mianji.equals("70-150平")){
                mianji2.setChecked(true);

                String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70-150平，","");
                XiaoShiGongGeiAYiInfo.shurukuang.setText("70-150平，"+tempshurukuang);

                XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70-150平");

            }
            if(XiaoShiGongActivity.mianji.equals("150-300平")){
                mianji3.setChecked(true);

                String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("150-300平，","");
                XiaoShiGongGeiAYiInfo.shurukuang.setText("150-300平，"+tempshurukuang);

                XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"150-300平");

            }
            if(XiaoShiGongActivity.mianji.equals("300平以上")){
                mianji4.setChecked(true);

                String tempshurukuang = XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("300平以上，","");
                XiaoShiGongGeiAYiInfo.shurukuang.setText("300平以上，"+tempshurukuang);

                XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"300平以上");

            }
        }



        //单选框监听
        mianji.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Called only when the checked button changes, with the id of the newly checked
            // button; an id of -1 from a cleared group matches no branch.
            public void onCheckedChanged(RadioGroup group, int checkedid) {

                // Each branch appends the new range first and strips the other three after, so the
                // previous choice disappears; e.g. mianji "70-150平" becomes "70-150平70平以下" and
                // then "70平以下".
                if(checkedid == mianji1.getId()){
                    XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70平以下");

                    String temp;
                    temp=XiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70-150平","");
                    temp=temp.replaceAll("150-300平","");
                    temp=temp.replaceAll("300平以上","");

                    XiaoShiGongGeiAYiInfo.mianji.setText(temp);

                    // Here the range goes to the end of shurukuang; e.g. "70-150平，abc" becomes
                    // "70-150平，abc70平以下，" and then, after the removals below, "abc70平以下，".
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"70平以下，");
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());


                    // Only the comma-suffixed forms are removed, so a bare range in the text
                    // without the comma stays.
                    String temps;
                    temps=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70-150平，","");
                    temps=temps.replaceAll("150-300平，","");
                    temps=temps.replaceAll("300平以上，","");

                    // The cursor is set again after this second setText so it ends up at the end
                    // of the final text.
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(temps);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else if(checkedid == mianji2.getId()){
                    // Same steps for the 70-150平 range, stripping 70平以下, 150-300平 and 300平以上.
                    XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"70-150平");

                    String temp;
                    temp=XiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70平以下","");
                    temp=temp.replaceAll("150-300平","");
                    temp=temp.replaceAll("300平以上","");
                    XiaoShiGongGeiAYiInfo.mianji.setText(temp);

                    XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"70-150平，");
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                    String temps;
                    temps=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，","");
                    temps=temps.replaceAll("150-300平，","");
                    temps=temps.replaceAll("300平以上，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(temps);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else if(checkedid == mianji3.getId()){
                    // Same steps for the 150-300平 range, stripping the other three ranges.
                    XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"150-300平");

                    String temp;
                    temp=XiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70平以下","");
                    temp=temp.replaceAll("70-150平","");
                    temp=temp.replaceAll("300平以上","");
                    XiaoShiGongGeiAYiInfo.mianji.setText(temp);

                    XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"150-300平，");
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());


                    String temps;
                    temps=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，","");
                    temps=temps.replaceAll("70-150平，","");
                    temps=temps.replaceAll("300平以上，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(temps);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }else if(checkedid == mianji4.getId()){
                    // Same steps for the 300平以上 range, stripping the other three ranges.
                    XiaoShiGongGeiAYiInfo.mianji.setText(XiaoShiGongGeiAYiInfo.mianji.getText().toString()+"300平以上");

                    String temp;
                    temp=XiaoShiGongGeiAYiInfo.mianji.getText().toString().replaceAll("70平以下","");
                    temp=temp.replaceAll("70-150平","");
                    temp=temp.replaceAll("150-300平","");
                    XiaoShiGongGeiAYiInfo.mianji.setText(temp);

                    XiaoShiGongGeiAYiInfo.shurukuang.setText(XiaoShiGongGeiAYiInfo.shurukuang.getText().toString()+"300平以上，");
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());


                    String temps;
                    temps=XiaoShiGongGeiAYiInfo.shurukuang.getText().toString().replaceAll("70平以下，","");
                    temps=temps.replaceAll("70-150平，","");
                    temps=temps.replaceAll("150-300平，","");
                    XiaoShiGongGeiAYiInfo.shurukuang.setText(temps);
                    //将光标放到最后
                    XiaoShiGongGeiAYiInfo.shurukuang.setSelection(XiaoShiGongGeiAYiInfo.shurukuang.getText().length());

                }
            }
        });

    }


}
