/*
 * Horizontally paged bar chart: a ViewPager shows one page per chart from a ChartDataSource, and
 * each page inflates a BarChartView fed by a BarAdapter bound to that page index. setDataSource
 * must be called first. It creates the pager adapter and page listener once, sizes the page view
 * cache and attaches the adapter. Display options from the setters are copied into each
 * BarChartView when its page is built. Page selections are reported, with the chart name, to an
 * optional listener.
 */
package com.brinorix.widget.swipebarchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.widget.R;
import com.brinorix.widget.barchart.BarChartView;
import com.brinorix.widget.barchart.BaseBarAdapter;

public class SwipeBarChart extends RelativeLayout {

    private Context mContext;
    private BarPagerAdapter mBarPagerAdapter;
    private SwipeViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private ChartDataSource mChartDataSource;

    private boolean mIsShowBarText = true;
    private boolean mIsShowScaleLine = false;
    private int mScaleCount = 0;

    private float mBarSpaceRatio = 100F;

    /**
     * Page views indexed by page position, filled by instantiateItem and read by destroyItem, so
     * the array length must cover getCount before pages are built.
     */
    private View[] mViews;

    public interface OnChartChangeListener {
        void onChartSelected(int page,String chartName);
    }

    private OnChartChangeListener mOnChartChangeListener;

    public SwipeBarChart(Context context) {
        super(context);
        initView(context);
    }

    public SwipeBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwipeBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this as root attaches the inflated layout to this view, so the returned view is
        // this and the lookup searches the inflated tree.
        View contentV = View.inflate(context, R.layout.view_swipe_bar_chart, this);
        mViewPager = (SwipeViewPager) contentV.findViewById(R.id.viewpager);
    }

    public void setOnChartChangeListener (OnChartChangeListener onChartChangeListener) {
        mOnChartChangeListener = onChartChangeListener;
    }

    public void setDataSource(ChartDataSource chartDataSource) {
        mChartDataSource = chartDataSource;
        if(null == mBarPagerAdapter) {
            mBarPagerAdapter = new BarPagerAdapter();
        }
        // The listener is created and registered only once, so repeated setDataSource calls do not
        // stack callbacks; it reads the current mChartDataSource field at selection time.
        if(null == mOnPageChangeListener) {
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if(null != mOnChartChangeListener) {
                        mOnChartChangeListener.onChartSelected(position,mChartDataSource.getChartName(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        }
        // Must come before setAdapter: it sizes mViews for the new chart count before the pager
        // starts instantiating pages.
        mBarPagerAdapter.setCharDataSource(mChartDataSource);
        mViewPager.setAdapter(mBarPagerAdapter);
        mBarPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until setDataSource has run. It grows the view cache if the chart count rose;
     * since getItemPosition is not overridden, the default keeps pages that are already built as
     * they are.
     */
    public void updateDataSource () {
        if(null != mBarPagerAdapter) {
            refreshViewCache();
            mBarPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This setter and the next ones only change fields read in instantiateItem, so they affect
     * pages built after the call.
     */
    public void setBarTextVisible(boolean visible) {
        mIsShowBarText = visible;
    }

    public void setScaleCount(int count) {
        mScaleCount = count;
    }

    public void setBarSpaceRatio(float ratio) {
        mBarSpaceRatio = ratio;
    }

    public void setScaleLineVisible(boolean visible) {
        mIsShowScaleLine = visible;
    }

    /**
     * The cache only ever grows: with 3 cached views and a new count of 5, slots 0 to 2 are copied
     * into a length-5 array; if the count drops to 2, the length-3 array stays.
     */
    private void refreshViewCache() {
        if(null == mViews) {
            mViews = new View[mBarPagerAdapter.getCount()];
        } else {
            View[] tempViews = new View[mBarPagerAdapter.getCount()];
            if(mViews.length < tempViews.length) {
                for (int i = 0; i < mViews.length; i++) {
                    tempViews[i] = mViews[i];
                }
                mViews = tempViews;
            }
        }
    }

    class BarPagerAdapter extends PagerAdapter {

        private ChartDataSource mChartDataSource;

        public void setCharDataSource(ChartDataSource chartDataSource) {
            mChartDataSource = chartDataSource;
            refreshViewCache();
        }

        @Override
        public int getCount() {
            // Zero when no data source is set, so the pager shows no pages.
            return mChartDataSource == null ? 0 : mChartDataSource.getChartCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View chartV = View.inflate(mContext, R.layout.item_view_pager, null);
            TextView tvChartName = (TextView) chartV.findViewById(R.id.tv_chart_name);
            BarChartView bcv = (BarChartView) chartV.findViewById(R.id.bar_chart);
            bcv.setBarSpaceRatio(mBarSpaceRatio);
            bcv.setBarTextVisible(mIsShowBarText);
            bcv.setScaleCount(mScaleCount);
            bcv.setScaleLineVisible(mIsShowScaleLine);
            BarAdapter barAdapter = new BarAdapter(position,mChartDataSource);
            bcv.setAdapter(barAdapter);
            tvChartName.setText(mChartDataSource.getChartName(position));

            // Records the view for destroyItem, which removes it by position rather than by the
            // passed object.
            mViews[position] = chartV;

            container.addView(chartV);
            return chartV;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews[position]);
        }
    }

    class BarAdapter extends BaseBarAdapter {

        private ChartDataSource chartDataSource;
        private int pageIndex;

        /**
         * Fixes the page index at construction, so every call forwards to the data source with
         * that page plus the bar position.
         */
        BarAdapter(int position,ChartDataSource charDataSource) {
            pageIndex = position;
            chartDataSource = charDataSource;
        }

        public void setPageIndex(int position) {
            pageIndex = position;
        }

        @Override
        public int getCount() {
            return chartDataSource.getBarCount(pageIndex);
        }

        @Override
        public String getScaleText(int position) {
            return chartDataSource.getScaleText(pageIndex,position);
        }

        @Override
        public int getHeight(int position) {
            return chartDataSource.getBarHeight(pageIndex,position);
        }

        @Override
        public String getBarText(int position) {
            return chartDataSource.getBarText(pageIndex,position);
        }

        @Override
        public void drawBar(int position, Canvas canvas, RectF rect) {
            chartDataSource.onDrawBar(pageIndex,position,canvas,rect);
        }

        /**
         * Draws nothing below the bars.
         */
        @Override
        public void drawBarBottomView(int position, Canvas canvas, RectF rect) {

        }
    }

}
