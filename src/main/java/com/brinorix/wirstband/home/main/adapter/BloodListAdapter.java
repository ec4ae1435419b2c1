/*
 * Builds the rows of an Android list from GoalBloodLabel entries, showing each as a time plus a
 * high/low value pair with a unit. The constructor picks one of two setups from the first entry.
 * If its timestamp in seconds is 0, the caller's list is sorted in place newest first. Otherwise a
 * copy is kept in its given order, and addTimezoneExchange inserts marker entries wherever two
 * neighbours differ in time zone. Markers carry -1 in both values, and getView uses that flag to
 * pick the reading layout or the time-zone layout for each recycled row.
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
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BloodListAdapter extends BaseAdapter {
	private static final int timezoneFlag = -1;// 时区交替标识，如果hblood或lblood为此标识，则返回时区交替。
	LayoutInflater mInflater = null;
	List<GoalBloodLabel> mListBlood;
	private Context mContext;

	public BloodListAdapter(Context context, final List<GoalBloodLabel> list) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		// 首条数据的时间戳为0时，按time降序排序；否则保持原有顺序并添加时区交替
		if(list != null && list.size() > 0 && list.get(0).getTimestampInSecond() == 0){
			// In this branch the adapter keeps and sorts the caller's own list object, so the
			// caller sees the new order, and no time-zone markers are added.
			mListBlood = list;
			Collections.sort(mListBlood, new Comparator<GoalBloodLabel>() {
				@Override
				public int compare(GoalBloodLabel lhs, GoalBloodLabel rhs) {
					// Later getTime() values sort ahead of earlier ones; equal times give 0 and,
					// since Collections.sort is stable, keep their input order.
					return rhs.getTime() > lhs.getTime() ? 1 : (rhs.getTime() < lhs.getTime() ? -1 : 0);
				}
			});
		}else{
			// The copy leaves the caller's list untouched when markers are inserted below.
			mListBlood = new ArrayList<GoalBloodLabel>(list);
			addTimezoneExchange();//添加时区交替
		}
		
	}
	
	/**
	 * Swaps in the given list as is: it is neither sorted nor given time-zone markers, so it must
	 * already be in the form to be shown.
	 */
	public void notifyDataSetChanged(List<GoalBloodLabel> list){
		this.mListBlood = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListBlood.size();
	}

	@Override
	public Object getItem(int position) {
		return mListBlood.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoalBloodLabel bloodData = mListBlood.get(position);
		ViewHolder viewHolder = null;
		// A new row is inflated and its child views looked up once, then cached as the row's tag
		// so recycled rows skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_blood, parent, false);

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
			viewHolder.tv_timezone_before = (TextView) convertView
					.findViewById(R.id.timezone_exchange_before);
			viewHolder.tv_timezone_after = (TextView) convertView
					.findViewById(R.id.timezone_exchange_after);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		int hblood = bloodData.getHblood();
		int lblood = bloodData.getLblood();
		// A -1 in either value selects the time-zone row; both layouts get an explicit visibility
		// each time because a recycled row may last have shown the other kind.
		if (hblood != timezoneFlag && lblood != timezoneFlag) {
			viewHolder.layout_timezone.setVisibility(View.GONE);
			viewHolder.layout_heart.setVisibility(View.VISIBLE);
			// SimpleDateFormat uses the device's default time zone, so the HH:mm shown follows the
			// phone's zone, not the entry's own zone value.
			Date date = new Date(bloodData.getTime());
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			String time = sdf.format(date);
			viewHolder.tv_heart_time.setText(time);
			viewHolder.tv_heart_num.setContent(hblood + "/" + lblood + " "
					+ mContext.getResources().getString(R.string.blood_unit));
			viewHolder.iv_heart_pic.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.layout_heart.setVisibility(View.GONE);
			viewHolder.layout_timezone.setVisibility(View.VISIBLE);
			viewHolder.tv_timezone_before.setText(formatTimezone(bloodData.getTimezoneLast()));
			viewHolder.tv_timezone_after.setText(formatTimezone(bloodData.getTimezoneNext()));
		}
		return convertView;
	}
	
	/**
	 * 根据时区值返回字符串 eg.GMT+8:00
	 * @param timezoneIn15Minutes 时区值，由（minutes/15）计算得出。例如GMT+8为480/15=32；
	 * @return 格式化后的时区字符串
	 */
	private String formatTimezone(int timezoneIn15Minutes) {
		// Examples: 32 gives GMT+8:00, 22 gives GMT+5:30, 23 gives GMT+5:45, and -14 gives
		// GMT-3:30.
		String timezone = "GMT";
		// 判断是否为整点时区
		if (timezoneIn15Minutes % 4 == 0) {
			// For whole hours the quotient keeps the sign, and a negative t prints its own minus:
			// -20 gives "GMT-5:00".
			int t = timezoneIn15Minutes / 4;
			if (t >= 0) {
				timezone += "+" + t + ":00";
			} else {
				timezone += t + ":00";
			}

		} else {
			// Other offsets are split from the absolute value so the sign is written once: 21
			// gives 5 hours and 1*15 minutes, "GMT+5:15"; minutes are only ever 15, 30 or 45, so
			// no padding is needed.
			int t = Math.abs(timezoneIn15Minutes) / 4;
			int m = Math.abs(timezoneIn15Minutes) % 4 * 15;
			timezone += (timezoneIn15Minutes > 0 ? "+" : "-") + t + ":" + m;
		}
		return timezone;
	}

	/**
	 * 手动添加时区交替。
	 */
	private void addTimezoneExchange() {
		// Every boundary is collected before any insertion, so this loop reads indices and size of
		// the unmodified list; fewer than two entries give no markers.
		List<TimezoneItem> list = new ArrayList<TimezoneItem>();
		// 遍历所有数据，判断第i个数据与第i+1个数据的时区，如果不同，需要添加交替提示。
		for (int i = 0; i < mListBlood.size() - 1; i++) {
			int last = mListBlood.get(i).getTimezoneIn15Minutes();
			int next = mListBlood.get(i + 1).getTimezoneIn15Minutes();
			if (last != next) {
				// Arguments go in as (i, next, last) against the constructor's (postion, last,
				// next), so the marker's timezoneLast holds the zone of entry i+1 and timezoneNext
				// the zone of entry i.
				list.add(new TimezoneItem(i, next, last));
			}
		}
		// 遍历交替数据，根据交替所在位置，插入到集合中
		for (int i = 0; i < list.size(); i++) {

			TimezoneItem item = list.get(i);
			int pos = item.getPostion();
			// A marker gets only the flag values and the two zones; getView never reads its time.
			GoalBloodLabel bloodrata = new GoalBloodLabel(mContext);
			bloodrata.setHblood(timezoneFlag);
			bloodrata.setLblood(timezoneFlag);
			bloodrata.setTimezoneLast(item.getTimezoneLast());
			bloodrata.setTimezoneNext(item.getTimezoneNext());
			// Each earlier insertion shifts later entries down by one, hence the + i: boundaries
			// after original entries 1 and 3 insert at 2 and then at 5, just after entry 3, which
			// now sits at 4.
			mListBlood.add(pos + i + 1, bloodrata);
		}
	}

	/**
	 * 时区交替数据
	 *
	 */
	private class TimezoneItem {
		public TimezoneItem(int postion, int last, int next) {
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
	 * Holds one row's child views, found once at inflation and reused each time the row is
	 * recycled.
	 */
	private class ViewHolder {
		TextView tv_heart_time;

		OutstandingNumberTextView tv_heart_num;

		ImageView iv_heart_pic;

		RelativeLayout layout_heart;

		// 时区
		RelativeLayout layout_timezone;
		TextView tv_timezone_before;
		TextView tv_timezone_after;

	}

}
