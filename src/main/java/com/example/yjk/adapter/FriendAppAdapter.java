/*
 * List adapter for recommended apps. Each row shows an AppBean's name, short description and icon,
 * and its download button opens the item's download link through an ACTION_VIEW intent. Rows are
 * recycled through a ViewHolder kept in the row's tag. The row's current position is kept in the
 * name view's tag, so the button listener, created once per row view, reads the item shown now.
 * Icons load asynchronously through the shared ImageLoader. refresh1 swaps in a whole new list,
 * and showltDialog is a separate helper that shows a confirm dialog and starts a call.
 */
package com.example.yjk.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.entity.AppBean;
import com.example.yjk.util.Util;

import java.util.ArrayList;

/**
 * 应用推荐 适配器
 *
 */
public class FriendAppAdapter extends BaseAdapter {
    private ArrayList<AppBean> mList;
    private Context context;
    private ImageLoader asyncImageLoader;
    private String Tag = "ShouCangAdapter";
    private String phoneStr;
    private AlertDialog mDialog;


    public FriendAppAdapter(Context context, ArrayList<AppBean> mList) {
        super();
        this.context = context;
        this.mList = mList;
        asyncImageLoader = ImageLoader.getInstance(context);
    }
    /**
     * Stores the given list reference itself rather than copying its items, then asks the list to
     * redraw every visible row.
     */
    public void refresh1(ArrayList<AppBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    class ViewHolder {
        ImageView imgurl;
        TextView name;
        TextView short_info;
        Button xiazai;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup viewgroup) {
        final ViewHolder holder;
        if (convertView == null) {
            Log.e(Tag, "进入ADAPTER  LISTWEI" + mList.toString());
            convertView = View.inflate(context, R.layout.yingyongtuijian_item, null);
            holder = new ViewHolder();
            holder.imgurl = (ImageView) convertView.findViewById(R.id.imgurl);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.short_info = (TextView) convertView.findViewById(R.id.short_info);
            holder.xiazai = (Button) convertView.findViewById(R.id.xiazai);
            // This listener is attached only when a row view is first inflated and stays on it
            // across rebinds, so it cannot capture position and looks it up at click time instead.
            holder.xiazai.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 当前行的位置保存在 name 的 tag 中
                    int aaposition = (Integer) holder.name.getTag();
                    // When an item's download link is empty, the button does nothing.
                    if (!Util.isEmpty(mList.get(aaposition).getDownload_link())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mList.get(aaposition).getDownload_link());
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row gets the placeholder icon first, so the previous item's image is not
            // left showing while the new one loads.
            holder.imgurl.setImageDrawable(context.getResources().getDrawable(R.drawable.logogengduo));
        }

        // Set on every bind, including recycled rows, so the button listener always resolves the
        // item this row currently shows.
        holder.name.setTag(position);
        if (mList != null) {
            holder.name.setText(mList.get(position).getName());
            String info = mList.get(position).getShort_info().toString();

            holder.short_info.setText(info);
            final String url = mList.get(position).getImgurl();
            if (url != null && !url.equals("")) {

                holder.imgurl.setTag(url);
                asyncImageLoader.addTask(url, holder.imgurl);

            } else {
                // Rows whose icon URL is null or empty show the placeholder logo instead of
                // starting a load.
                holder.imgurl.setImageResource(R.drawable.logogengduo);
            }
        }
        return convertView;
    }

    /**
     * Replaces the adapter's stored context with the one given. It must be an Activity, because
     * the dialog width is taken from its display: on a display 1080 pixels wide, the dialog is
     * 1030 wide.
     */
    public void showltDialog(Context context, String str, String name) {
        this.context = context;
        mDialog = new android.app.AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.yuyue_dialog, null);
        mDialog.show();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setLayout(
                ((Activity) context).getWindowManager().getDefaultDisplay()
                        .getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dianhuanum = (TextView) view.findViewById(R.id.dianhuanum);
        TextView dialogtv3 = (TextView) view.findViewById(R.id.dialogtv3);
        ImageView loser = (ImageView) view.findViewById(R.id.dialog_loser);
        ImageView succes = (ImageView) view.findViewById(R.id.dialog_succes);
        dianhuanum.setText(str);
        dialogtv3.setText("" + name);
        // Kept in a field so the confirm button dials the number from the most recent call of this
        // method.
        phoneStr = str;
        loser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        succes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // ACTION_CALL with a tel: URI places the call directly rather than opening the
                // dialer, which Android allows only with the CALL_PHONE permission.
                Uri uri = Uri.parse("tel:" + phoneStr);
                Intent phoneIntent = new Intent("android.intent.action.CALL", uri);
                context.startActivity(phoneIntent);
            }
        });
    }


}
