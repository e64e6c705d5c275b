package com.meldetro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.yjk.R;
import com.meldetro.dialog.wheelview.NumericWheelAdapter;
import com.meldetro.dialog.wheelview.OnWheelChangedListener;
import com.meldetro.dialog.wheelview.WheelView;

import java.util.Calendar;

/**
 * Date and time picker: wheels for year, month, day, hour and minute, starting at the present.
 * 确定 writes the chosen time into the TextView as "yyyy年MM月dd日 HH:mm".
 */
public class DateDialog {

	public static void showDateTimePicker(Context context, final TextView textView) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("请选择时间");
		dialog.setContentView(R.layout.datedialog);
		final Calendar calendar = Calendar.getInstance();
		final int startYear = calendar.get(Calendar.YEAR);
		final WheelView year = (WheelView) dialog.findViewById(R.id.year);
		final WheelView month = (WheelView) dialog.findViewById(R.id.month);
		final WheelView day = (WheelView) dialog.findViewById(R.id.day);
		final WheelView hour = (WheelView) dialog.findViewById(R.id.hour);
		final WheelView minute = (WheelView) dialog.findViewById(R.id.minute);
		year.setAdapter(new NumericWheelAdapter(startYear, startYear + 10, "%d年"));
		month.setAdapter(new NumericWheelAdapter(1, 12, "%02d月"));
		month.setCurrentItem(calendar.get(Calendar.MONTH));
		day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d日"));
		day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		hour.setAdapter(new NumericWheelAdapter(0, 23, "%02d时"));
		hour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		minute.setAdapter(new NumericWheelAdapter(0, 59, "%02d分"));
		minute.setCurrentItem(calendar.get(Calendar.MINUTE));
		// The day wheel gets as many days as the chosen month has.
		OnWheelChangedListener monthListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
				day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d日"));
			}
		};
		year.addChangingListener(monthListener);
		month.addChangingListener(monthListener);
		dialog.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.setText(String.format("%d年%02d月%02d日 %02d:%02d", startYear + year.getCurrentItem(),
						month.getCurrentItem() + 1, day.getCurrentItem() + 1, hour.getCurrentItem(),
						minute.getCurrentItem()));
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
