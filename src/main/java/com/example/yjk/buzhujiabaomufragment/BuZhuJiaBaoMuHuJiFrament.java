/*
 * Lets the user pick preferred home regions from fifteen checkboxes and keeps two static text
 * fields in BuZhuJiaBaoMuGeiAYiInfo in step with those picks. onCreateView inflates the layout and
 * init binds each box and attaches its listener. Only after that, and only if the shared
 * BuZhuJiaBaoMuActivity.huji string is not empty, does checkStringContains re-check each box whose
 * label followed by an ASCII comma appears in that string. Each listener appends or strips
 * "label," in the static huji field, and moves or strips "label优先，" in the static shurukuang
 * field. Because the listeners are attached before the restore step, re-checking a box there runs
 * its listener too, so both static fields must already exist when this view is created.
 */
package com.example.yjk.buzhujiabaomufragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.example.yjk.R;
import com.example.yjk.activity.BuZhuJiaBaoMuActivity;
import com.example.yjk.util.Util;

/**
 * Keeps no selection list of its own: the checkbox states are the only local record, and the
 * comma-terminated lists live in the static fields it reads and writes.
 */
public class BuZhuJiaBaoMuHuJiFrament extends Fragment{
	/**
	 * One box per region; the number in each name matches the number at the end of its layout id,
	 * and there is no cb1 or cb10.
	 */
	private CheckBox cb2,cb3,cb4,cb5,cb6,cb7,cb8,cb9,cb0,cb11,cb12,cb13,cb14,cb15,cb16;
	/**
	 * Root of the inflated layout; init looks up every box under it, so it must be assigned before
	 * init runs.
	 */
	private View view;
	private View layout=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated with a null parent; the returned view is handed back as this fragment's
		// content.
		view = inflater.inflate(R.layout.zhujiabaomuhujiyaoqiu, null);
		// Binding and listener setup come first so that the boxes exist before checkStringContains
		// touches them; the same order also means the restore below fires each re-checked box's
		// listener.
		init();
		// Util.isEmpty guards the restore: with no saved list, every box keeps its layout state
		// and neither static text field is touched.
		if(!Util.isEmpty(BuZhuJiaBaoMuActivity.huji)){
			checkStringContains();
		}
		return view;
	}
	
	/**
	 * Restores selections by substring search: each label is searched together with its trailing
	 * ASCII comma, the same form the listeners write, and a hit checks that box. For example,
	 * "北京,河南," gives hits for s5 and s7, so cb5 and cb7 are checked and the other thirteen are
	 * left as they are. Boxes are only ever set to true here, never cleared, and the order of
	 * entries in the string does not matter.
	 */
	private void checkStringContains(){
		// Read once; the listeners fired by setChecked write to BuZhuJiaBaoMuGeiAYiInfo.huji, not
		// to this immutable string, so every search below sees the same value.
		String test = BuZhuJiaBaoMuActivity.huji;
		// The keys end with the ASCII comma, unlike the full-width comma in the shurukuang
		// phrases; the comma keeps a key from matching a label that merely starts a longer entry.
		String s2="东北三省,";
		String s3="四川重庆,";
		String s4="江浙,";
		String s5="北京,";
		String s6="河北,";
		String s7="河南,";
		String s8="安徽,";
		String s9="山东,";
		String s0="甘肃,";
		String s11="山西,";
		String s12="陕西,";
		String s13="湖北,";
		String s14="湖南,";
		String s15="内蒙古,";
		String s16="江西,";
		int i_two,i_three,i_four,i_five,i_six,i_seven,i_eight,i_nine,i_zero,i_eleven,i_twelve,i_thirteen,i_forteen,i_fifteen,i_sixteen;
		// indexOf returns -1 when the key is absent; any other value, including 0 for the first
		// entry, counts as a match below.
		i_two  = test.indexOf(s2);
		i_three  = test.indexOf(s3);
		i_four  = test.indexOf(s4);
		i_five  = test.indexOf(s5);
		i_six  = test.indexOf(s6);
		i_seven  = test.indexOf(s7);
		i_eight  = test.indexOf(s8);
		i_nine  = test.indexOf(s9);
		i_zero  = test.indexOf(s0);
		i_eleven  = test.indexOf(s11);
		i_twelve  = test.indexOf(s12);
		i_thirteen  = test.indexOf(s13);
		i_forteen  = test.indexOf(s14);
		i_fifteen  = test.indexOf(s15);
		i_sixteen  = test.indexOf(s16);
		// setChecked only notifies the listener when the state actually changes, so an already
		// checked box appends nothing more; an unchecked box does run its listener and appends
		// "东北三省," to BuZhuJiaBaoMuGeiAYiInfo.huji.
		if(i_two!=-1){cb2.setChecked(true);}
		if(i_three!=-1){cb3.setChecked(true);}
		if(i_four!=-1){cb4.setChecked(true);}
		if(i_five!=-1){cb5.setChecked(true);}
		if(i_six!=-1){cb6.setChecked(true);}
		if(i_seven!=-1){cb7.setChecked(true);}
		if(i_eight!=-1){cb8.setChecked(true);}
		if(i_nine!=-1){cb9.setChecked(true);}
		if(i_zero!=-1){cb0.setChecked(true);}
		if(i_eleven!=-1){cb11.setChecked(true);}
		if(i_twelve!=-1){cb12.setChecked(true);}
		if(i_thirteen!=-1){cb13.setChecked(true);}
		if(i_forteen!=-1){cb14.setChecked(true);}
		if(i_fifteen!=-1){cb15.setChecked(true);}
		if(i_sixteen!=-1){cb16.setChecked(true);}
	}
	/**
	 * Looks up the fifteen boxes under view and gives each the same listener shape, differing only
	 * in its label. Checking appends "label," to the huji field and unchecking removes every
	 * "label," from it. In both directions every "label优先，" is first stripped from shurukuang, and
	 * checking then puts one copy at the front. After each rewrite, the shurukuang cursor is
	 * placed at the end of its new text.
	 */
	private void init() {
		// findViewById returns null for an id not in this layout, and the
		// setOnCheckedChangeListener calls below would then throw, so every id here must exist in
		// zhujiabaomuhujiyaoqiu.
		cb2 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox2);//东北三省
		cb3 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox3);//四川重庆 
		cb4 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox4);//浙江
		cb5 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox5);//北京
		cb6 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox6);//河北
		cb7 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox7);//河南
		cb8 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox8);//安徽
		cb9 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox9);//山东
		cb0 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox0);//甘肃
		cb11 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox11);//山西
		cb12 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox12);//陕西
		cb13 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox13);//湖北 
		cb14 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox14);//湖南
		cb15 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox15);//内蒙古
		cb16 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox16);//江西

		
		// Worked example: with huji at "北京,", checking this box gives "北京,东北三省,", and shurukuang
		// "需住家" becomes "东北三省优先，需住家".
		cb2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					// Appends at the end, so huji lists regions in the order they were checked; no
					// duplicate check is made here, and only the box state prevents a second
					// append.
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"东北三省"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					// Stripping before prepending keeps exactly one copy of the phrase, now at the
					// front, even if the user typed one elsewhere in the field.
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("东北三省优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("东北三省优先，"+temp);
					// Moves the cursor to the end of the text just set, so further typing goes
					// after the rebuilt phrases.
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					// replaceAll takes a regular expression, but these labels hold no special
					// characters, so it removes every literal occurrence; "北京,东北三省," becomes
					// "北京,", and a duplicated entry is cleared in one uncheck.
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("东北三省,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					// Only the phrase is removed; any text the user typed around it stays in
					// place.
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("东北三省优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// Same pattern for 四川重庆: checking it when huji is "河北," gives "河北,四川重庆,", and unchecking
		// it later returns huji to "河北,".
		cb3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"四川重庆"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("四川重庆优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("四川重庆优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("四川重庆,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("四川重庆优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// This box appends and removes "江浙," in huji and uses "江浙优先，" in shurukuang.
		cb4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"江浙"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					// The phrase uses the same two-character label that huji gets, so the key s4
					// in checkStringContains finds what this listener wrote.
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("江浙优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("江浙优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("江浙,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("江浙优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 北京: checking it when shurukuang reads "河北优先，北京优先，" strips the old copy to leave
		// "河北优先，", then prepends it to give "北京优先，河北优先，".
		cb5.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"北京"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("北京优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("北京优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("北京,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("北京优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 河北; its key differs from 湖北 in the first character, so removing "河北," leaves a "湖北,"
		// entry in huji intact.
		cb6.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"河北"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("河北优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("河北优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("河北,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("河北优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 河南; unchecking strips "河南," wherever it sits, so "河南,安徽," becomes "安徽,".
		cb7.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"河南"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("河南优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("河南优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("河南,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("河南优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 安徽; checking and then unchecking leaves shurukuang as it was before the check, minus
		// any copies of "安徽优先，" the user had typed.
		cb8.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"安徽"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("安徽优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("安徽优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("安徽,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("安徽优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 山东; each check lengthens the huji text by three characters, two for the label and
		// one for the comma.
		cb9.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"山东"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("山东优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("山东优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("山东,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("山东优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// cb0 handles 甘肃 and pairs with the key s0 and the index i_zero in checkStringContains.
		cb0.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"甘肃"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("甘肃优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("甘肃优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("甘肃,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("甘肃优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		
		// For 山西; 山西 and 陕西 differ in their first character, so each of the two boxes removes only
		// its own entry.
		cb11.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"山西"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("山西优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("山西优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("山西,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("山西优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 陕西; checking it after 山西 gives huji "山西,陕西," but a shurukuang that begins
		// "陕西优先，山西优先，", because huji entries are appended while phrases are prepended.
		cb12.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"陕西"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("陕西优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("陕西优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("陕西,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("陕西优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 湖北; like every listener here it reads both static fields fresh on each click, so
		// edits made elsewhere between clicks are kept.
		cb13.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"湖北"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("湖北优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("湖北优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("湖北,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("湖北优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 湖南; when huji holds only "湖南,", unchecking leaves it as the empty string.
		cb14.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"湖南"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("湖南优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("湖南优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("湖南,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("湖南优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 内蒙古; the three-character label changes nothing in the logic, only how much text is
		// added and removed.
		cb15.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"内蒙古"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("内蒙古优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("内蒙古优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("内蒙古,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("内蒙古优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
		
		// For 江西, the last box; its key does not overlap with 江浙, so cb4 and cb16 never remove
		// each other's entries.
		cb16.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String newj="";
				if(isChecked){
					newj = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString()+"江西"+",";
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("江西优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText("江西优先，"+temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}else{
					String newj2 = BuZhuJiaBaoMuGeiAYiInfo.huji.getText().toString().replaceAll("江西,", "");
					BuZhuJiaBaoMuGeiAYiInfo.huji.setText(newj2);
					String temp = BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().toString().replaceAll("江西优先，", "");
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setText(temp);
					BuZhuJiaBaoMuGeiAYiInfo.shurukuang.setSelection(BuZhuJiaBaoMuGeiAYiInfo.shurukuang.getText().length());
				}
			}
		});
	}
}
