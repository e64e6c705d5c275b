/*
 * Binds a list of TongXunLu records to rows of the tongxunlu_item layout for a list view. Each row
 * shows the name, intention jobs and phone, and loads its photo through the ImageLoader. Rows are
 * inflated once and then reused, with a ViewHolder in each row's tag caching its child views.
 * refresh1 swaps the backing list and asks the list view to redraw.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.entity.TongXunLu;

import java.util.ArrayList;

public class TongXunLuAdapter extends BaseAdapter {

	private String Tag = "ShouCangAdapter";

	private Context context;

	private ArrayList<TongXunLu> mList;

	private ImageLoader asyncImageLoader;

	public TongXunLuAdapter(Context context, ArrayList<TongXunLu> mList) {

		this.context = context;

		this.mList = mList;

		asyncImageLoader = ImageLoader.getInstance(context);

	}

	/**
	 * Keeps the caller's list itself rather than a copy. notifyDataSetChanged then makes the list
	 * view call getCount and getView again.
	 */
	public void refresh1(ArrayList<TongXunLu> mList) {
		this.mList = mList;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	/**
	 * Ids are just positions, so they change whenever items are added or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewgroup) {

		ViewHolder viewHolder = null;

		if (convertView == null) {
			Log.e(Tag, "进入ADAPTER  LISTWEI" + mList.toString());
			convertView = View.inflate(context, R.layout.tongxunlu_item, null);// 解析布局文件

			viewHolder = new ViewHolder();

			viewHolder.name = (TextView) convertView.findViewById(R.id.name);

			viewHolder.biaoqian = (TextView) convertView
					.findViewById(R.id.leixing);

			viewHolder.imghead = (ImageView) convertView
					.findViewById(R.id.zhengmian);

			viewHolder.phone = (TextView) convertView.findViewById(R.id.numtel);

			convertView.setTag(viewHolder);
		} else {

			// A reused row still shows the photo of the row it last held. The placeholder is set
			// first so that old photo does not stay visible while the new image loads.
			viewHolder = (ViewHolder) convertView.getTag();

			viewHolder.imghead.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.beimian));
		}

		if (mList != null) {

			viewHolder.name.setText(mList.get(position).getFullname());

			viewHolder.biaoqian.setText(mList.get(position)

			.getIntention_jobs());

			viewHolder.phone.setText(mList.get(position).getPhone());

			// -----------------添加图片

			String url = mList.get(position).getPhotosrc();

			if (url != null && !url.equals("")) {

				// The url is stored on the image view's tag before the load is queued, so the view
				// records which url it was last bound to. The else branch clears that tag.
				viewHolder.imghead.setTag(url);

				asyncImageLoader.addTask(url, viewHolder.imghead);

			} else {

				viewHolder.imghead.setTag(null);

				viewHolder.imghead.setImageResource(R.drawable.beimian);

			}

		}

		return convertView;
	}

	class ViewHolder {

		TextView name;

		TextView biaoqian;

		ImageView imghead;

		TextView phone;

	}

}
