/*
 * Binds a list of YueSaoBean records to item_jianli rows, reusing each row's views through a
 * ViewHolder kept as the row's tag. getView fills in the name, age, region, category and rating.
 * It uses the look field to show either a corner badge or a status label. It hands the photo URL
 * to the ImageLoader with the head image as target, or shows the beimian placeholder when there is
 * no URL. refresh1 and refresh both replace the backing list: the first calls
 * notifyDataSetChanged, the second notifyDataSetInvalidated.
 */
package com.example.yjk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.asyimg.ImageLoader;
import com.example.yjk.entity.YueSaoBean;
import com.example.yjk.util.Util;

import java.util.ArrayList;

public class JianLiAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Backing list, stored by reference as passed in; refresh1 and refresh replace it as a whole
	 * rather than editing it.
	 */
	private ArrayList<YueSaoBean> mList;
	private ImageLoader asyncImageLoader;
	private String Tag="JianLiAdapter";

	public JianLiAdapter(Context context, ArrayList<YueSaoBean> mList){
		this.mContext = context;
		this.mList =mList;
		asyncImageLoader = ImageLoader.getInstance(context);
	}
	
	public void refresh1(ArrayList<YueSaoBean> mList) {
		this.mList = mList;
		this.notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		// Reads the list without a null check, so the list must be non-null whenever the list view
		// asks for a count.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list; getView casts this result and reads from it, so a null
		// here would fail there.
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and change when the list is
		// replaced.
		return position;
	}
	/**
	 * Position of the row whose guyongta view was last clicked, read from that view's tag at click
	 * time.
	 */
	private int aaposition;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;		
		if (convertView == null) {			
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jianli, null);
			holder = new ViewHolder();
			holder.name =(TextView) convertView.findViewById(R.id.yulanname);
			holder.statetext =(TextView) convertView.findViewById(R.id.statetext);
			holder.zhuangtai2 =(RelativeLayout) convertView.findViewById(R.id.zhuangtai2);
			holder.xinjian=(ImageView) convertView.findViewById(R.id.xinjian);
			holder.old =(TextView) convertView.findViewById(R.id.year);
			holder.huji =(TextView) convertView.findViewById(R.id.huji);			
			holder.gongzuoleixing =(TextView) convertView.findViewById(R.id.gongzuoleixing);
			holder.guyongta=(TextView) convertView.findViewById(R.id.guyongta);	
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.yuesao_rating);
			holder.zhuangtai=(ImageView) convertView.findViewById(R.id.zhuangtai);
			holder.imghead = (ImageView) convertView.findViewById(R.id.zhengmian);
			// The listener is attached once, when the row is inflated. It reads the position from
			// the tag at click time because the same row view is later rebound to other positions.
			holder.guyongta.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					aaposition = (Integer) holder.guyongta.getTag();
				}
			});
			convertView.setTag(holder);
		} else {	
			holder = (ViewHolder) convertView.getTag();
			// A reused row still shows the previous item's photo, so it is reset to the
			// placeholder before the new photo is requested.
			holder.imghead.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.beimian));
			
		}
		// The tag is rewritten on every bind so the click listener sees the position currently
		// shown in this row.
		holder.guyongta.setTag(position);
		YueSaoBean yuesaobean = (YueSaoBean)getItem(position);		
		
		// When look is empty, the badge and status views are hidden, so a recycled view does not
		// keep its earlier state.
		if(Util.isEmpty(yuesaobean.getLook())){
			holder.zhuangtai.setVisibility(View.GONE);
			holder.zhuangtai2.setVisibility(View.GONE);
			
		}else{
			
			// look must parse as an integer. A value of 1 shows the zhuangtai badge image; 2 to 7
			// hide the badge and show zhuangtai2 with a status text. For example, look "3" hides
			// the badge and sets statetext to 已联系.
			if (Integer.valueOf(yuesaobean.getLook()) == 1){
				
				holder.zhuangtai.setVisibility(View.VISIBLE);
				holder.zhuangtai2.setVisibility(View.GONE);
				holder.zhuangtai.setImageDrawable(mContext.getResources().getDrawable(R.drawable.liebiaojiaobiao));
			}else if (Integer.valueOf(yuesaobean.getLook())==2){
				
				holder.zhuangtai.setVisibility(View.GONE);
				holder.zhuangtai2.setVisibility(View.VISIBLE);
				holder.statetext.setText("已查看");
			}else if (Integer.valueOf(yuesaobean.getLook())==3){
				

				holder.zhuangtai.setVisibility(View.GONE);
				holder.zhuangtai2.setVisibility(View.VISIBLE);
				holder.statetext.setText("已联系");
			}else if (Integer.valueOf(mList.get(position).getLook()) == 4){
				

				holder.zhuangtai.setVisibility(View.GONE);
				holder.zhuangtai2.setVisibility(View.VISIBLE);
				holder.statetext.setText("已预约");
			}else if (Integer.valueOf(mList.get(position).getLook()) == 5){
				
				holder.zhuangtai.setVisibility(View.GONE);
				holder.zhuangtai2.setVisibility(View.VISIBLE);
				holder.statetext.setText("已聘用");
			}else if (Integer.valueOf(mList.get(position).getLook()) == 6){
				
				holder.zhuangtai.setVisibility(View.GONE);
				holder.zhuangtai2.setVisibility(View.VISIBLE);
				holder.statetext.setText("已解聘");
			}
			else if (Integer.valueOf(mList.get(position).getLook()) == 7){
				

				holder.zhuangtai.setVisibility(View.GONE);
				holder.zhuangtai2.setVisibility(View.VISIBLE);
				holder.statetext.setText("已放弃");
			}
		}
		if(mList!=null){
			
			holder.name.setText(yuesaobean.getName());
			holder.old.setText(yuesaobean.getNianling());
			holder.huji.setText(yuesaobean.getDiqu());
			holder.gongzuoleixing.setText(yuesaobean.getFenlei());
			// The rating string is parsed with Float.valueOf, so it must be numeric; for example,
			// "4.5" fills four and a half stars.
			holder.ratingBar.setRating(Float.valueOf(yuesaobean.getRating()));
			
			// With a non-empty URL the image is tagged with it and queued on the loader; with a
			// null or empty URL the placeholder is set directly.
			String url = mList.get(position).getImg();
			if (url != null && !url.equals("")) {
				holder.imghead.setTag(url);
				asyncImageLoader.addTask(url, holder.imghead);
			}else{
				holder.imghead.setImageResource(R.drawable.beimian);
			}
		}
		
		return convertView;
	}
	/**
	 * Unlike refresh1, this calls notifyDataSetInvalidated, which tells the attached list view the
	 * old data is no longer valid, not merely changed.
	 */
	public void refresh(ArrayList<YueSaoBean> yslist){
		this.mList =yslist;
		this.notifyDataSetInvalidated();
	}
	
	/**
	 * Holds the views looked up once per inflated row, so rebinding a recycled row skips
	 * findViewById.
	 */
	class ViewHolder {
		TextView name;
		TextView old;
		TextView huji;
		TextView gongzuoleixing;
		ImageView imghead;
		ImageView zhuangtai;
		TextView guyongta;
		RatingBar ratingBar;
		RelativeLayout zhuangtai2;
		TextView statetext;
		ImageView xinjian;
	}
}
