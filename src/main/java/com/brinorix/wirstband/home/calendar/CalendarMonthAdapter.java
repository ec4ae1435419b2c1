package com.brinorix.wirstband.home.calendar;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The calendar's months on a 7-column grid, weeks starting on Sunday as in WeekLableView: per
 * month a full-width "yyyy-MM" header, blank cells up to the month's first weekday, then one cell
 * per day. Days after today can't be picked.
 */
public class CalendarMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BLANK = 1;
    private static final int TYPE_DAY = 2;

    private final CalendarActivity mActivity;
    private final Calendar mSelected;
    private final Calendar mToday = Calendar.getInstance();
    /**
     * One entry per cell: a month's first day for a header, null for a blank, the day for a day.
     */
    private final List<Calendar> mCells = new ArrayList<>();
    private final List<Integer> mTypes = new ArrayList<>();

    /**
     * first is any day of the first month shown; the last month shown is this month.
     */
    public CalendarMonthAdapter(CalendarActivity activity, Calendar first, Calendar selected) {
        mActivity = activity;
        mSelected = selected;
        Calendar month = dayOf(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        Calendar end = dayOf(mToday.get(Calendar.YEAR), mToday.get(Calendar.MONTH), 1);
        while (!month.after(end)) {
            add(TYPE_HEADER, (Calendar) month.clone());
            for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                add(TYPE_BLANK, null);
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                add(TYPE_DAY, dayOf(month.get(Calendar.YEAR), month.get(Calendar.MONTH), d));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void add(int type, Calendar cell) {
        mTypes.add(type);
        mCells.add(cell);
    }

    public Calendar getSelected() {
        return mSelected;
    }

    /**
     * Position of the header of the month holding day, or 0 when that month isn't shown.
     */
    public int getMonthPosition(Calendar day) {
        for (int i = 0; i < mCells.size(); i++) {
            Calendar cell = mCells.get(i);
            if (mTypes.get(i) == TYPE_HEADER && cell.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && cell.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                return i;
            }
        }
        return 0;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mTypes.get(position) == TYPE_HEADER ? 7 : 1;
            }
        };
    }

    @Override
    public int getItemCount() {
        return mCells.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mTypes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAY) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false));
        }
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Calendar cell = mCells.get(position);
        int type = mTypes.get(position);
        if (type == TYPE_HEADER) {
            ((TextView) holder.itemView).setText(TimeUtil.formatDate(cell.getTime(), "yyyy-MM"));
            // Months are 1-based for the presenter.
            mActivity.loadMonth(cell.get(Calendar.YEAR), cell.get(Calendar.MONTH) + 1);
        } else if (type == TYPE_BLANK) {
            ((TextView) holder.itemView).setText("");
        } else {
            DayHolder dayHolder = (DayHolder) holder;
            dayHolder.tvDay.setText(String.valueOf(cell.get(Calendar.DAY_OF_MONTH)));
            boolean selected = TimeUtil.isTheSameDay(cell.getTime(), mSelected.getTime());
            dayHolder.itemView.setSelected(selected);
            dayHolder.tvDay.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            boolean future = cell.after(mToday);
            dayHolder.itemView.setEnabled(!future);
            dayHolder.itemView.setAlpha(future ? 0.4f : 1f);
            dayHolder.itemView.setOnClickListener(future ? null : v -> mActivity.onDayClick(cell));
            mActivity.bindDay(dayHolder, cell);
        }
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final ProgressBar pbStepRate;

        DayHolder(View view) {
            super(view);
            tvDay = view.findViewById(R.id.tv_day);
            pbStepRate = view.findViewById(R.id.pb_day_step_rate);
        }

        /**
         * 0 means no rate for the day and hides the bar; rates above 100 fill it.
         */
        void showStepRate(int stepRate) {
            pbStepRate.setVisibility(stepRate > 0 ? View.VISIBLE : View.INVISIBLE);
            pbStepRate.setProgress(Math.min(stepRate, 100));
        }
    }
}
