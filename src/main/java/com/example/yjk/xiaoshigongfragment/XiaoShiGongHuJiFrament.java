/*
 * Builds a screen of fifteen check boxes, each paired with one fixed text tag, and keeps two text
 * fields in XiaoShiGongGeiAYiInfo in step with them. onCreateView inflates the layout. init finds
 * the boxes and attaches one listener per box. checkStringContains then ticks each box whose tag
 * already occurs in the static string XiaoShiGongActivity.huji. Checking a box appends its tag to
 * XiaoShiGongGeiAYiInfo.huji and puts a longer phrase at the front of
 * XiaoShiGongGeiAYiInfo.shurukuang; unchecking strips every copy of both, so those static fields
 * must hold live views before any box changes.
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
 * Keeps only view references of its own; the selection it edits lives in static fields of two
 * other classes, so every instance of this fragment reads and writes the same text.
 */
public class XiaoShiGongHuJiFrament extends Fragment {
	/**
	 * Root of the inflated layout; init looks up every check box from it, so it must be set before
	 * init runs.
	 */
	private View view;
	private View layout=null;
	/**
	 * cb2 to cb9, cb0 and cb11 to cb16 make fifteen boxes; there is no cb1 or cb10, and cb0 pairs
	 * with the ganshu entry, ninth in order.
	 */
	private CheckBox cb2;
	private CheckBox cb3;
	private CheckBox cb4;
	private CheckBox cb5;
	private CheckBox cb6;
	private CheckBox cb7;
	private CheckBox cb8;
	private CheckBox cb9;
	private CheckBox cb0;
	private CheckBox cb11;
	private CheckBox cb12;
	private CheckBox cb13;
	private CheckBox cb14;
	private CheckBox cb15;
	private CheckBox cb16;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the container's layout parameters are not applied to
		// the root; the result is kept in the field because init searches it by id.
		view = inflater.inflate(R.layout.zhujiabaomuhujiyaoqiu, null);
		
		// init runs before the pre-check step, so the listeners are already attached when
		// checkStringContains calls setChecked(true); every box it ticks therefore also runs its
		// listener, appending the tag and prefixing shurukuang just as a user tap would.
		init();
		// checkStringContains calls indexOf on the static string without a null test of its own,
		// so it is reached only after Util.isEmpty reports that string non-empty.
		if(!Util.isEmpty(XiaoShiGongActivity.huji)){
			checkStringContains();
		}
		return view;
	}

	// Pre-checks the boxes whose province already appears in the saved selection
	private void checkStringContains() {
		// The static reference is read once, so all fifteen indexOf calls below search the same
		// string.
		String zhandinghuji = XiaoShiGongActivity.huji;
		// Each pattern equals, character for character, the text the matching box's listener
		// appends in init, so a string built by those listeners is recognised here; fourteen of
		// them end in an ASCII comma.
		String dongbei = "\u4e1c\u5317\u4e09\u7701,";
		String sichuan = "\u56db\u5ddd\u91cd\u5e86,";
		String jiangzhe = "\u6c5f\u6d59,";
		String beijing = "\u5317\u4eac,";
		String hebei = "\u6cb3\u5317,";
		String henan = "\u6cb3\u5357,";
		String anhui = "\u5b89\u5fbd,";
		String shandong = "\u5c71\u4e1c,";
		String ganshu = "\u7518\u8083,";		
		String shanxi = "\u5c71\u897f,";			
		String shangxi1 = "\u9655\u897f,";					
		String hubei = "\u6e56\u5317,";			
		String hunan = "\u6e56\u5357,";	
		// No trailing comma, which matches the cb15 listener: it appends and removes the same
		// comma-free text.
		String neimeng = "\u5185\u8499\u53e4";				
		String jiangxi = "\u6c5f\u897f,";		
		
		// indexOf is a plain substring search, not a split on commas, so a tag counts wherever it
		// occurs. Example: if the saved string is the three-character beijing pattern followed by
		// the five-character sichuan pattern, changbeijing is 0 and changsichuan is 3, and both
		// cb5 and cb3 get ticked.
		int changdongbei = zhandinghuji.indexOf(dongbei);
		int changsichuan = zhandinghuji.indexOf(sichuan);
		int changjiangzhe = zhandinghuji.indexOf(jiangzhe);
		int changbeijing = zhandinghuji.indexOf(beijing);
		int changhebei = zhandinghuji.indexOf(hebei);
		int changhenan = zhandinghuji.indexOf(henan);		
		int changanhui = zhandinghuji.indexOf(anhui);
		int changshandong = zhandinghuji.indexOf(shandong);
		int changganshu = zhandinghuji.indexOf(ganshu);
		int changshanxi = zhandinghuji.indexOf(shanxi);
		int changshangxi1 = zhandinghuji.indexOf(shangxi1);
		int changhubei = zhandinghuji.indexOf(hubei);
		int changhunan = zhandinghuji.indexOf(hunan);
		int changneimeng = zhandinghuji.indexOf(neimeng);
		int changjiangxi = zhandinghuji.indexOf(jiangxi);
		
		// Only -1 means absent; any offset, including 0 for a tag at the very start, ticks the
		// box. setChecked(true) on a box that is already checked changes nothing and fires no
		// listener.
		if (changdongbei != -1) {
			cb2.setChecked(true);
		}
		if (changsichuan != -1) {
			cb3.setChecked(true);
		}
		if (changjiangzhe != -1) {
			cb4.setChecked(true);
		}
		if (changbeijing != -1) {
			cb5.setChecked(true);
		}
		if (changhebei != -1) {
			cb6.setChecked(true);
		}
		if (changhenan != -1) {
			cb7.setChecked(true);
		}
		if (changanhui != -1) {
			cb8.setChecked(true);
		}
		if (changshandong != -1) {
			cb9.setChecked(true);
		}
		if (changganshu != -1) {
			// cb0, not a cb10, receives the ganshu match.
			cb0.setChecked(true);
		}
		if (changshanxi != -1) {
			cb11.setChecked(true);
		}
		if (changshangxi1 != -1) {
			cb12.setChecked(true);
		}
		if (changhubei != -1) {
			cb13.setChecked(true);
		}
		if (changhunan != -1) {
			cb14.setChecked(true);
		}
		// Matched without a comma, so this box is ticked even when the three characters are
		// followed directly by other text.
		if (changneimeng != -1) {
			cb15.setChecked(true);
		}
		if (changjiangxi != -1) {
			cb16.setChecked(true);
		}
	}

	/**
	 * Must run after view is inflated. findViewById returns null for an id absent from that
	 * layout, and the setOnCheckedChangeListener call on that box would then fail. The fifteen
	 * listeners follow one pattern and differ only in their tag.
	 */
	private void init() {
		cb2 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox2);
		cb3 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox3);
		cb4 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox4);
		cb5 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox5);
		cb6 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox6);
		cb7 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox7);
		cb8 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox8);
		cb9 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox9);
		cb0 = (CheckBox) view
				.findViewById(R.id.zhujiabaomuhujicheckbox0);
		cb11 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox11);
		cb12 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox12);
		cb13 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox13);
		cb14 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox14);
		cb15 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox15);
		cb16 = (CheckBox) view.findViewById(R.id.zhujiabaomuhujicheckbox16);
		// On check, the tag is appended to XiaoShiGongGeiAYiInfo.huji without testing whether it
		// is already there. The shurukuang phrase is first removed everywhere and then put back
		// once at the front, so shurukuang holds it at most once. On uncheck, replaceAll strips
		// every copy from both fields.
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// huji grows in the order boxes are ticked. For example, ticking cb2 then cb5
					// leaves the cb2 tag followed by the cb5 tag after whatever text was already
					// there.
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u4e1c\u5317\u4e09\u7701,");
					// replaceAll treats its first argument as a regular expression. Every
					// character here is a non-ASCII escape, and every regex metacharacter is
					// ASCII, so the match is literal.
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u4e1c\u5317\u4e09\u7701\u4f18\u5148\uff0c", "");
					// Prefixing after the removal moves the phrase to the front even if it sat
					// elsewhere, and keeps a single copy.
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u4e1c\u5317\u4e09\u7701\u4f18\u5148\uff0c"
							+ xingqing);
					// After setText replaces the contents, the cursor is placed after the last
					// character so further typing continues at the end.
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					// Removes the tag together with its comma. Hand-typed text holding the same
					// characters and comma is removed as well.
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u4e1c\u5317\u4e09\u7701,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u4e1c\u5317\u4e09\u7701\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Same steps as cb2's listener with the five-character sichuan tag. Its shurukuang phrase
		// is the tag's four characters without the comma, followed by three fixed characters,
		// seven in all.
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u56db\u5ddd\u91cd\u5e86,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u56db\u5ddd\u91cd\u5e86\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u56db\u5ddd\u91cd\u5e86\u4f18\u5148\uff0c"
							+ xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u56db\u5ddd\u91cd\u5e86,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u56db\u5ddd\u91cd\u5e86\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// The two-character jiangzhe tag plus comma. The phrase removed on uncheck is the same
		// literal that is prefixed on check, which keeps the two branches symmetric.
		cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u6c5f\u6d59,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6c5f\u6d59\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u6c5f\u6d59\u4f18\u5148\uff0c"
							+ xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u6c5f\u6d59,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6c5f\u6d59\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Pairs with changbeijing; the three-character tag appended here is exactly the pattern
		// that lookup searches for.
		cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u5317\u4eac,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5317\u4eac\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u5317\u4eac\u4f18\u5148\uff0c"
							+ xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u5317\u4eac,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5317\u4eac\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// This tag shares its first character with the cb7 tag but not its second, so removing one
		// never strips the other.
		cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u6cb3\u5317,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6cb3\u5317\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u6cb3\u5317\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u6cb3\u5317,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6cb3\u5317\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Mirrors cb6. setText must come before setSelection, because the selection index is taken
		// from the new text's length.
		cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u6cb3\u5357,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6cb3\u5357\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u6cb3\u5357\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u6cb3\u5357,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6cb3\u5357\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Each branch reads the field text again before editing, so text the user typed between
		// toggles survives apart from the removed phrase.
		cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u5b89\u5fbd,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5b89\u5fbd\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u5b89\u5fbd\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u5b89\u5fbd,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5b89\u5fbd\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// The tag shares its first character with the cb11 tag; only the full string with its
		// comma is matched, so the two stay independent.
		cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u5c71\u4e1c,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5c71\u4e1c\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u5c71\u4e1c\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u5c71\u4e1c,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5c71\u4e1c\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Field cb0 carries the ganshu tag, checked ninth in checkStringContains.
		cb0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u7518\u8083,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u7518\u8083\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u7518\u8083\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u7518\u8083,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u7518\u8083\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Its tag shares the second character with the cb12 and cb16 tags; each match uses the
		// whole string, so none of them removes another.
		cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u5c71\u897f,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5c71\u897f\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u5c71\u897f\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u5c71\u897f,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5c71\u897f\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Same pattern as the others; pairs with changshangxi1 in checkStringContains.
		cb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// The tag appended here ends with a comma. The same text is passed to the
					// replaceAll call in the else branch, so removal matches exactly what was
					// added.
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u9655\u897f,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u9655\u897f\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u9655\u897f\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					// The text being removed includes its comma and is matched anywhere in huji,
					// including inside longer text that contains it.
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u9655\u897f,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u9655\u897f\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// The hubei tag shares its second character with the cb6 tag, which does not overlap since
		// the whole string is matched.
		cb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u6e56\u5317,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6e56\u5317\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u6e56\u5317\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u6e56\u5317,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6e56\u5317\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// The hunan tag differs from the cb13 tag only in its second character; each listener
		// touches only its own text.
		cb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u6e56\u5357,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6e56\u5357\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u6e56\u5357\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u6e56\u5357,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6e56\u5357\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Unlike the other fourteen, this listener appends its three characters with no separator,
		// so the next tag appended to huji follows them directly.
		cb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u5185\u8499\u53e4");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5185\u8499\u53e4\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u5185\u8499\u53e4\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					// Removes the same comma-free text that the check branch appended, including
					// any occurrence inside other text.
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u5185\u8499\u53e4", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u5185\u8499\u53e4\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
		// Last listener; it pairs with changjiangxi, the final lookup in checkStringContains.
		cb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					XiaoShiGongGeiAYiInfo.huji
							.setText(XiaoShiGongGeiAYiInfo.huji.getText()
									.toString() + "\u6c5f\u897f,");
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6c5f\u897f\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText("\u6c5f\u897f\u4f18\u5148\uff0c" + xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				} else {
					// Every copy of the tag is removed, so a tag appended twice by repeated
					// restores disappears in one uncheck.
					String huji = XiaoShiGongGeiAYiInfo.huji.getText()
							.toString().replaceAll("\u6c5f\u897f,", "");
					XiaoShiGongGeiAYiInfo.huji.setText(huji);
					String xingqing = XiaoShiGongGeiAYiInfo.shurukuang
							.getText().toString().replaceAll("\u6c5f\u897f\u4f18\u5148\uff0c", "");
					XiaoShiGongGeiAYiInfo.shurukuang.setText(xingqing);
					XiaoShiGongGeiAYiInfo.shurukuang
							.setSelection(XiaoShiGongGeiAYiInfo.shurukuang
									.getText().length());
				}
			}
		});
	}
}
