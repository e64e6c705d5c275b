package com.example.yjk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.entity.GuZhuBean;

import java.util.ArrayList;

/**
 * Lists employer reviews: star rating, status, phone, time and text.
 */
public class GuZhuAdapter extends BaseAdapter {

    private ArrayList<GuZhuBean> mList;
    private Context mContext;

    public GuZhuAdapter(Context context, ArrayList<GuZhuBean> mList) {

        this.mContext = context;
        this.mList = mList;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is reused through the view tag, so each bind must set every field again.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.guzhupingjia_item, null);
            viewHolder.bar = (RatingBar) convertView.findViewById(R.id.guzhu_rating);
            viewHolder.zhuangtai = (TextView) convertView.findViewById(R.id.zhuangtai);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.guzhu_phone);
            viewHolder.content = (TextView) convertView.findViewById(R.id.guzhu_content);
            viewHolder.time = (TextView) convertView.findViewById(R.id.guzhu_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This check comes after getCount() has already read mList.size(), so a null list fails
        // there first.
        if (mList != null) {
            // Float.valueOf throws NumberFormatException if the star text is not numeric, and
            // NullPointerException if it is null.
            viewHolder.bar.setRating(Float.valueOf(mList.get(position).getStar()));
            viewHolder.zhuangtai.setText(mList.get(position).getZhuangtai());
            viewHolder.phone.setText(mList.get(position).getPhone());
            viewHolder.time.setText(mList.get(position).getTime());
            viewHolder.content.setText(mList.get(position).getContent());
            // "爽约" and "失败" share one style. Any other status keeps the colours left by the row's
            // previous use, since no else branch resets them.
            if (mList.get(position).getZhuangtai().equals("爽约")) {
                viewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.xiangqing));
                viewHolder.zhuangtai.setBackgroundResource(R.drawable.shibai);
            } else if (mList.get(position).getZhuangtai().equals("成功")) {
                viewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.baise));
                viewHolder.zhuangtai.setBackgroundResource(R.drawable.chenggong);
            } else if (mList.get(position).getZhuangtai().equals("失败")) {
                viewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.xiangqing));
                viewHolder.zhuangtai.setBackgroundResource(R.drawable.shibai);
            }
        } else {
            Log.e("guzhuadapter", "等于空");
        }
        return convertView;
    }

    private class ViewHolder {
        private RatingBar bar;
        private TextView zhuangtai, phone, time, content;
    }
}
