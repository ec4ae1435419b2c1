/*
 * Builds the rows of an Android list from GoalHeartRateLabel entries, each shown as a time, a
 * value with its unit, and one of two icons when the value is below 60 or above 100. The
 * constructor checks the first entry's timestamp in seconds. If it is 0, the caller's list is
 * sorted in place newest first. Otherwise a copy keeps the given order, and addTimezoneExchange
 * inserts marker entries between neighbours whose time zones differ. Markers carry -1 as their
 * value, which getView uses to swap the row to the time-zone layout.
 */
package com.brinorix.wirstband.home.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HeartListAdapter extends BaseAdapter {
	private static final int timezoneFlag = -1;// 时区交替标识，如果心率值为此标识，则返回时区交替。
	LayoutInflater mInflater = null;
	List<GoalHeartRateLabel> mListHeartRate;
	private Context mContext;

	public HeartListAdapter(Context context, final  List<GoalHeartRateLabel> list) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		
		if(list != null && list.size() > 0 && list.get(0).getTimestampInSecond() == 0){
			//首条数据的时间戳为0时，按time降序排序。
			mListHeartRate = list;
			Collections.sort(mListHeartRate, new Comparator<GoalHeartRateLabel>() {
				@Override
				public int compare(GoalHeartRateLabel lhs, GoalHeartRateLabel rhs) {
					// Later getTime() values sort first; equal times give 0 and, since
					// Collections.sort is stable, stay in input order.
					return rhs.getTime() > lhs.getTime() ? 1 : (rhs.getTime() < lhs.getTime() ? -1 : 0);
				}
			});
		}else{
			//保持数据原有顺序，并添加时区交替。
			mListHeartRate = new ArrayList<GoalHeartRateLabel>(list);
			addTimezoneExchange();
		}
		
	}
	
	/**
	 * The new list is used as given, without sorting or marker insertion, so it must already be in
	 * display form.
	 */
	public void notifyDataSetChanged(List<GoalHeartRateLabel> list){
		this.mListHeartRate = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListHeartRate.size();
	}

	@Override
	public Object getItem(int position) {
		return mListHeartRate.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoalHeartRateLabel heartRateData = mListHeartRate.get(position);
		ViewHolder viewHolder = null;
		// A new row is inflated and its child views looked up once, then kept in a ViewHolder tag
		// for reuse when the row is recycled.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_heart, parent, false);

			viewHolder.tv_heart_time = (TextView) convertView
					.findViewById(R.id.heart_time);
			viewHolder.tv_heart_num = (OutstandingNumberTextView) convertView
					.findViewById(R.id.heart_num);
			viewHolder.iv_heart_pic = (ImageView) convertView
					.findViewById(R.id.heart_pic);
			viewHolder.layout_heart = (RelativeLayout) convertView
					.findViewById(R.id.layout_heart);
			viewHolder.layout_timezone = (RelativeLayout) convertView
					.findViewById(R.id.layout_timezone);
			viewHolder.tv_timezone_before = (TextView) convertView.findViewById(R.id.timezone_exchange_before);
			viewHolder.tv_timezone_after = (TextView) convertView.findViewById(R.id.timezone_exchange_after);
			
			convertView.setTag(viewHolder);

		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}
		int heartRateValue = heartRateData.getHeartRate();

		// Only the value is checked, so any entry whose value is -1 is drawn as a time-zone row;
		// both layouts always get a visibility because a recycled row may have shown the other
		// kind.
		if(heartRateValue == timezoneFlag){
			viewHolder.layout_heart.setVisibility(View.GONE);
			viewHolder.layout_timezone.setVisibility(View.VISIBLE);
			viewHolder.tv_timezone_before.setText(formatTimezone(heartRateData.getTimezoneLast()));
			viewHolder.tv_timezone_after.setText(formatTimezone(heartRateData.getTimezoneNext()));
		}else{
			viewHolder.layout_timezone.setVisibility(View.GONE);
			viewHolder.layout_heart.setVisibility(View.VISIBLE);
			
			// The format uses the device's default time zone, so HH:mm follows the phone's zone,
			// not the entry's zone value.
			Date date = new Date(heartRateData.getTime());
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			String time = sdf.format(date);
			viewHolder.tv_heart_time.setText(time);
			viewHolder.tv_heart_num.setContent(heartRateValue
					+ " "
					+ mContext.getResources().getString(R.string.heart_rate_unit));

			// Below 60 and above 100 each get their own drawable; 60 through 100 hides the image
			// with INVISIBLE, which keeps its space, and since every case sets visibility a
			// recycled row never keeps a stale icon.
			if (heartRateValue < 60) {
				viewHolder.iv_heart_pic.setBackground(mContext.getResources().getDrawable(R.mipmap.yf_btn_down));
				viewHolder.iv_heart_pic.setVisibility(View.VISIBLE);
			} else if (heartRateValue > 100) {
				viewHolder.iv_heart_pic.setBackground(mContext.getResources().getDrawable(R.mipmap.yf_icon_up));
				viewHolder.iv_heart_pic.setVisibility(View.VISIBLE);
			} else {
				viewHolder.iv_heart_pic.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	

	/**
	 * 根据时区值返回字符串 eg.GMT+8:00
	 * @param timezoneIn15Minutes 时区值，由（minutes/15）计算得出。例如GMT+8为480/15=32；
	 * @return 格式化后的时区字符串
	 */
	private String formatTimezone(int timezoneIn15Minutes) {
		String timezone = "GMT";
		// 判断是否为整点时区
		if (timezoneIn15Minutes % 4 == 0) {
			// Whole hours keep the sign through division, and a negative t prints its own minus:
			// -32 gives "GMT-8:00".
			int t = timezoneIn15Minutes / 4;
			if (t >= 0) {
				timezone += "+" + t + ":00";
			} else {
				timezone += t + ":00";
			}

		} else {
			// The sign comes from the input and the parts from its absolute value: -3 gives
			// "GMT-0:45", 22 gives "GMT+5:30"; minutes can only be 15, 30 or 45.
			int t = Math.abs(timezoneIn15Minutes);
			if (timezoneIn15Minutes >= 0) {
				timezone += "+" + t / 4 + ":" + t % 4 * 15;
			} else {
				timezone += "-" + t / 4 + ":" + t % 4 * 15;
			}
		}
		return timezone;
	}

	/**
	 * 手动添加时区交替。
	 */
	private void addTimezoneExchange() {
		// Boundaries are gathered before any insertion, so indices and size refer to the
		// unmodified list; with fewer than two entries nothing is added.
		List<TimezoneItem> list = new ArrayList<TimezoneItem>();
		// 遍历所有数据，判断第i个数据与第i+1个数据的时区，如果不同，需要添加交替提示。
		for (int i = 0; i < mListHeartRate.size() - 1; i++) {
			int last = mListHeartRate.get(i).getTimezoneIn15Minutes();
			int next = mListHeartRate.get(i + 1).getTimezoneIn15Minutes();
			if (last != next) {
				// Passed as (i, next, last) to the constructor's (postion, last, next), so
				// timezoneLast ends up with entry i+1's zone and timezoneNext with entry i's.
				list.add(new TimezoneItem(i, next, last));
			}
		}
		// 遍历交替数据，根据交替所在位置，插入到集合中
		for (int i = 0; i < list.size(); i++) {

			TimezoneItem item = list.get(i);
			int pos = item.getPostion();
			// The marker gets only the flag value and the two zones; getView reads nothing else
			// from it.
			GoalHeartRateLabel rate  = new GoalHeartRateLabel(mContext);
			rate.setHeartRate(timezoneFlag);
			rate.setTimezoneLast(item.getTimezoneLast());
			rate.setTimezoneNext(item.getTimezoneNext());
			
			// Each earlier insertion pushes later entries one place down, hence + i: boundaries
			// after original entries 0 and 2 insert at 1 and then 4, right after entry 2, now at
			// 3.
			mListHeartRate.add(pos + i + 1, rate);
		}
	}

	/**
	 * 时区交替数据
	 *
	 */
	private class TimezoneItem{
		public TimezoneItem(int postion,int last,int next) {
			this.postion = postion;
			this.timezoneLast = last;
			this.timezoneNext = next;

		}

		// 交替位置 例如：position:2 表示第三条数据后插入
		private int postion;
		// 上一条
		private int timezoneLast;
		// 下一条
		private int timezoneNext;

		public int getPostion() {
			return postion;
		}

		public int getTimezoneLast() {
			return timezoneLast;
		}

		public int getTimezoneNext() {
			return timezoneNext;
		}

	}

	/**
	 * Caches one row's child views at inflation so getView can refill a recycled row without
	 * looking them up again.
	 */
	private class ViewHolder {
		TextView tv_heart_time;

		OutstandingNumberTextView tv_heart_num;

		ImageView iv_heart_pic;

		RelativeLayout layout_heart;
		
		//时区
		RelativeLayout layout_timezone;
		TextView tv_timezone_before;
		TextView tv_timezone_after;

	}
	


}
