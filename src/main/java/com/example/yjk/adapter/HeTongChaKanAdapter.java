/*
 * Adapter that lists contracts. Each row shows an HeTongEntity's title, subtitle, ayName, ayPhone,
 * gzName and gzPhone, plus a state label. Rows are recycled through a ViewHolder stored in the
 * row's tag, so every bind overwrites the text fields from the entity at that position. The state
 * string "1", "2" or "3" chooses the label text and its background colour.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.entity.HeTongEntity;

import java.util.ArrayList;

/**
 * 合同查看
 */
public class HeTongChaKanAdapter extends BaseAdapter {
    private ArrayList<HeTongEntity> listview;
    private Context context;

    public HeTongChaKanAdapter(Context c, ArrayList<HeTongEntity> listview) {
        this.context = c;
        this.listview = listview;
    }

    class ViewHolder {
        TextView title;
        TextView second_title;
        TextView ayName;
        TextView ayPhone;
        TextView state;
        TextView gzName;
        TextView gzPhone;
        TextView state_cn;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, because its size is read directly
        // here.
        return listview.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the entity, so a caller that needs
        // the contract must index its own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hetongchakanadapter, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.hetong_item_title);
            viewHolder.second_title = (TextView) convertView.findViewById(R.id.hetong_item_fubiaoti);
            viewHolder.ayName = (TextView) convertView.findViewById(R.id.hetong_item_ayname);
            viewHolder.ayPhone = (TextView) convertView.findViewById(R.id.hetong_item_ayphone);
            viewHolder.gzName = (TextView) convertView.findViewById(R.id.hetong_item_gzname);
            viewHolder.gzPhone = (TextView) convertView.findViewById(R.id.hetong_item_gzphone);
            viewHolder.state_cn = (TextView) convertView.findViewById(R.id.hetong_item_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(listview.get(position).getTitle());
        viewHolder.second_title.setText(listview.get(position).getSecond_title());
        viewHolder.ayName.setText(listview.get(position).getAyName());
        viewHolder.ayPhone.setText(listview.get(position).getAyPhone());
        viewHolder.gzName.setText(listview.get(position).getGzName());
        viewHolder.gzPhone.setText(listview.get(position).getGzPhone());

        // getState must not be null, since equals is called on it. "1" gives the new-contract
        // label on #6cc143, "2" the confirmed label on #f57500, and "3" the rejected label on
        // #949494.
        if (listview.get(position).getState().equals("1")) {
            viewHolder.state_cn.setText("新合同");
            viewHolder.state_cn.setBackgroundColor(Color.parseColor("#6cc143"));
        }
        if (listview.get(position).getState().equals("2")) {
            viewHolder.state_cn.setText("已确认");
            viewHolder.state_cn.setBackgroundColor(Color
                    .parseColor("#f57500"));
        }
        if (listview.get(position).getState().equals("3")) {
            viewHolder.state_cn.setText("已拒绝");
            viewHolder.state_cn.setBackgroundColor(Color.parseColor("#949494"));
        }
        return convertView;
    }
}
