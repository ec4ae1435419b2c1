/*
 * Shows the details of one recorded run or ride: a map track, a pace and altitude chart,
 * heart-rate and step charts, heart-rate zone bars and per-lap paces. Summary figures come from
 * the routed Intent fields at creation. The detailed series are requested from the presenter only
 * once the map reports ready, and they arrive back through showPage. showPage must draw the track
 * before the pace chart, because the track pass fills mAltitudes, which the pace chart reads to
 * align its two series. The four clock labels built at startup mark the quarter points of the x
 * axis on the pace, heart-rate and step charts through setLimitLine, and every lifecycle callback
 * is forwarded to the map view.
 */
package com.brinorix.wirstband.home.main.page;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.brinorix.map.MapCompat;
import com.brinorix.map.MapView;
import com.brinorix.map.config.LatLngBounds;
import com.brinorix.map.config.MarkerOptions;
import com.brinorix.map.config.PolylineOptions;
import com.brinorix.map.model.LatLng;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityRunTrainBinding;
import com.brinorix.wirstband.home.beans.CirclePace;
import com.brinorix.wirstband.home.beans.HeartRateInterval;
import com.brinorix.wirstband.home.beans.SportDataEntity;
import com.brinorix.wirstband.home.main.interfaces.IRunDetailPresenter;
import com.brinorix.wirstband.home.main.interfaces.IRunTrainPage;
import com.brinorix.wirstband.persistence.database.entity.TrackPointEntity;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.ToastUtil;
import com.brinorix.wirstband.widgets.RoundedProgressBar;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@Route(path = "/ui/label/run_detail")
public class RunDetailActivity extends BaseActicity implements IRunTrainPage, MapView.OnMapReadyListener {

    /**
     * Binding for activity_run_train; it is null until onCreate sets the content view, so no
     * update method may run before that.
     */
    private ActivityRunTrainBinding mBinding;
    /**
     * Handed over in onMapReady; updateTrackAndAltitude draws on it, which is why loading is only
     * started from that callback.
     */
    private MapCompat mMap;
    /**
     * Ceil-rounded altitude of each track point, in track order. It is filled by
     * updateTrackAndAltitude and read by updatePaceAndAltitudesChart, which also uses its size to
     * spread the pace points along the x axis; entries are only ever added.
     */
    private ArrayList<Integer> mAltitudes;

    /**
     * HH:mm labels for the four x-axis limit lines: the start time and each third of the duration
     * after it. They are set by initTimeInterval and stay null when startTime is 0.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;

    /**
     * Mode picked from the routed mode ordinal; it chooses the icons, whether the step section
     * starts visible, and the lap length.
     */
    private BaseSportLabel.Mode mLabelMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAltitudes = new ArrayList<>();
        // mRunTrainPresenter must already be filled by the injector at this point; registering the
        // page lets the presenter call back into it.
        mRunTrainPresenter.setPage(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_run_train);
        // initView reads the routed fields and mBinding, so it must come after both the injection
        // and setContentView.
        initView(savedInstanceState);
    }

    private void initView(@Nullable Bundle savedInstanceState) {
        // mode is used as an index into BaseSportLabel.Mode.values(); a value outside that range
        // throws ArrayIndexOutOfBoundsException here.
        mLabelMode = BaseSportLabel.Mode.values()[mode];
        mBinding.title.atBtnLeft.setOnClickListener(view -> finish());
        mBinding.title.atTvTitle.setText(TimeUtil.formatDate(new Date(startTime), "yyyy-MM-dd HH:mm"));
        mBinding.title.ivType.setImageResource(mLabelMode == BaseSportLabel.Mode.RUN_TRAIN ? R.mipmap.yf_icon_run_small : R.mipmap.yf_icon_cycing_small);
        mBinding.title.atBtnRight.setOnClickListener(view -> share());
        // Fixes the top of the left axis at 300 on the heart-rate and step charts instead of
        // letting it follow the data.
        mBinding.chartRate.getAxisLeft().setAxisMaximum(300);
        mBinding.chartStep.getAxisLeft().setAxisMaximum(300);
        // The map view needs the saved state on create and the listener before it can report
        // ready; onMapReady then starts the loading.
        mBinding.map.onCreate(savedInstanceState);
        mBinding.map.setMapReadyListener(this);
        //初始化公里、卡路里、耗时数据
        mBinding.tvDistance.setText(String.format("%.2fKm", (float) distance / 1000));
        mBinding.tvCalories.setText((float) calorie / 1000 + getString(R.string.kcal));
        mBinding.tvDura.setText(TimeUtil.formatSeconds(this, duration));
        // Sets the initial step-section visibility from the mode; updateStepFrequency later
        // overrides it from the step data itself.
        if(mLabelMode == BaseSportLabel.Mode.RUN_TRAIN){
            mBinding.rlStep.setVisibility(View.VISIBLE);
        }else{
            mBinding.rlStep.setVisibility(View.GONE);
        }
        // Builds the limit-line labels now, before any chart is drawn, since the charts are only
        // filled after the map is ready.
        initTimeInterval();
    }

    private void share() {
        showMessage("分享");
    }


    @Override
    public void onMapReady(MapCompat map) {
        // Loading starts only here, so mMap is already set when updateTrackAndAltitude adds the
        // polyline and markers to it.
        mMap = map;
        mRunTrainPresenter.loadData(labelId, mode, duration, distance, mapUrl,minutesUrl,heartRateUrl);
    }

    @Override
    public void showPage(SportDataEntity sportDataEntity) {
        // A null entity leaves every section as initView left it. Order matters here:
        // updateTrackAndAltitude fills mAltitudes before updatePaceAndAltitudesChart reads it.
        // updateHeartRateInterval runs after updateHeartRateChart, so a non-null interval shows
        // rlInterval again even when too few heart rates hid it.
        if(sportDataEntity != null){
            updateTrackAndAltitude(sportDataEntity.getTrackPoints());
            updatePaceAndAltitudesChart(sportDataEntity.getPaces());
            updateHeartRateChart(sportDataEntity.getHeartRates());
            updateHeartRateInterval(sportDataEntity.getHeartRateInterval());
            updateStepFrequency(sportDataEntity.getStepFrequencies());
            updateCirclePaceDetails(sportDataEntity.getCirclePaces());
        }
    }

    /**
     * Draws the track as one green polyline with start and end markers, fits the camera to it, and
     * collects altitudes in the same pass. A null or empty list hides the map, shows the no-track
     * text instead and leaves mAltitudes unchanged.
     */
    private void updateTrackAndAltitude(List<TrackPointEntity> trackPoints) {
        //地图描绘运动轨迹
        if(trackPoints != null && trackPoints.size() > 0){
            mBinding.textNoLocus.setVisibility(View.GONE);
            mBinding.map.setVisibility(View.VISIBLE);
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(15);
            polylineOptions.color(Color.GREEN);
            LatLngBounds latLngBounds = new LatLngBounds();
            // These start values are replaced by the first real altitude; -Double.MAX_VALUE is the
            // lowest double, unlike Double.MIN_VALUE, which is positive.
            double maxAlt = -Double.MAX_VALUE;
            double minAlt = Double.MAX_VALUE;
            for (TrackPointEntity trackPoint : trackPoints) {
                LatLng latLng = new LatLng(trackPoint.getLatitude(), trackPoint.getLongtitude());
                polylineOptions.add(latLng);
                latLngBounds.include(latLng);
                //高度计算
                mAltitudes.add((int) Math.ceil(trackPoint.getAltitude()));
                if (trackPoint.getAltitude() > maxAlt) {
                    maxAlt = trackPoint.getAltitude();
                }
                if (trackPoint.getAltitude() < minAlt) {
                    minAlt = trackPoint.getAltitude();
                }
            }
            mMap.addPolyline(polylineOptions);
            // The start marker on the first point uses a running or cycling icon depending on the
            // mode; the end marker on the last point uses one icon for both. With a single point,
            // both markers sit on the same spot.
            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), mLabelMode == BaseSportLabel.Mode.RUN_TRAIN ? R.mipmap.yf_icon_running_start : R.mipmap.yf_icon_cycing_start))).position(new LatLng(trackPoints.get(0).getLatitude(), trackPoints.get(0).getLongtitude())));
            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.yf_icon_end))).position(new LatLng(trackPoints.get(trackPoints.size() - 1).getLatitude(), trackPoints.get(trackPoints.size() - 1).getLongtitude())));
            // Moves the camera to the bounds that include every track point, passing 200 as the
            // padding.
            mMap.moveToLatLngBounds(latLngBounds, 200);

            // The shown figure is the range between the highest and lowest point, truncated, not a
            // sum of climbs. For example, a max of 120.7 and a min of 100.2 give 20.5, shown as
            // +20 followed by the metre string.
            double altitudes = maxAlt - minAlt;
            if (altitudes >= 0) {
                String sMinutes = "+" + (int) altitudes;
                mBinding.tvAltitude.setText(sMinutes + getString(R.string.meter));
            } else {
                String sMinutes = "" + (int) altitudes;
                mBinding.tvAltitude.setText(sMinutes + getString(R.string.meter));
            }
        }else{
            mBinding.map.setVisibility(View.GONE);
            mBinding.textNoLocus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws paces (left axis, green) and altitudes (right axis, filled blue) in one chart and
     * fills the pace summary texts. When both series exist, they are stretched onto a shared x
     * range 0..(A-1)(P-1) for A altitudes and P paces. With A = 5 and P = 3, paces sit at 0, 4, 8
     * and altitudes at 0, 2, 4, 6, 8, and setLimitLine gets 9, so the axis ends at 8.
     */
    private void updatePaceAndAltitudesChart(List<Integer> paces) {
        //绘制配速折线图
        int lastMin = Integer.MAX_VALUE;
        int totalPace = 0;
        int paceSize = 0;
        LineData data = new LineData();
        if(paces != null && paces.size() > 0){
            // With one pace and some altitudes every pace sits at x = 0. Without
            // altitudes, pace i sits at x = i.
            this.setLimitLine(mBinding.chartSpeed, mAltitudes.size() > 0 ? (mAltitudes.size() - 1) * (paces.size() - 1) + 1 : paces.size());
            ArrayList<Entry> pace = new ArrayList<>();
            for (int i = 0; i < paces.size(); i++) {
                pace.add(new Entry(mAltitudes.size() > 0 ? (mAltitudes.size() - 1) * i : i, paces.get(i)));
                // Negative paces are drawn but left out of the statistics; zero counts towards the
                // average but can never be the best pace. For [300, 0, -1, 360], the total is 660
                // over 3 values, so the average is 220, shown as 3'40", and the best is 300, shown
                // as 5'0".
                if (paces.get(i) >= 0) {
                    totalPace += paces.get(i);
                    if (paces.get(i) > 0 && paces.get(i) < lastMin) {
                        lastMin = paces.get(i);
                    }
                    paceSize++;
                }
            }
            LineDataSet paceLineDataSet = new LineDataSet(pace, "pace");
            paceLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            paceLineDataSet.setColors(new int[]{Color.GREEN});
            paceLineDataSet.setLineWidth(2f);
            paceLineDataSet.setCircleRadius(4f);
            paceLineDataSet.setDrawCircleHole(false);
            paceLineDataSet.setDrawCircles(false);
            paceLineDataSet.setDrawValues(false);
            paceLineDataSet.setHighlightEnabled(false);
            paceLineDataSet.setDrawFilled(false);
            paceLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            paceLineDataSet.setCubicIntensity(0.2f);
            data.addDataSet(paceLineDataSet);
            //配速min/km
            mBinding.tvPaceMax.setText(secondTomin(lastMin));
            // Guards the division when every pace is negative; in that case the average texts keep
            // their layout values. The float quotient is truncated, so 661 / 3 shows 220.
            if (paceSize > 0) {
                mBinding.tvPaceAvg.setText(secondTomin((int) ((float) totalPace / paceSize)));
                mBinding.tvMinperkm.setText(secondTomin((int) ((float) totalPace / paceSize)) + getString(R.string.km));
            }
        }
        //绘制海拔高度折线图
        if (mAltitudes.size() > 0) {
            ArrayList<Entry> altitudes = new ArrayList<>();
            for (int i = 0; i < mAltitudes.size(); i++) {
                altitudes.add(new Entry(paces != null && paces.size() > 0 ? (paces.size() - 1) * i : i, mAltitudes.get(i)));
            }
            LineDataSet altitudeLineDataSet = new LineDataSet(altitudes, "altitude");
            altitudeLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            altitudeLineDataSet.setColors(new int[]{ColorTemplate.getHoloBlue()});
            altitudeLineDataSet.setFillAlpha(65);
            altitudeLineDataSet.setFillColor(ColorTemplate.getHoloBlue());
            altitudeLineDataSet.setLineWidth(1f);
            altitudeLineDataSet.setCircleRadius(4f);
            altitudeLineDataSet.setDrawCircleHole(false);
            altitudeLineDataSet.setDrawCircles(false);
            altitudeLineDataSet.setDrawValues(false);
            altitudeLineDataSet.setHighlightEnabled(false);
            altitudeLineDataSet.setDrawFilled(true);
            altitudeLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            altitudeLineDataSet.setCubicIntensity(0.2f);
            data.addDataSet(altitudeLineDataSet);
        }
        // The chart data is set even when both series are empty, so an empty LineData replaces
        // whatever was shown before; axes, touch, description and legend are all turned off.
        mBinding.chartSpeed.setData(data);
        mBinding.chartSpeed.getDescription().setEnabled(false);
        mBinding.chartSpeed.setTouchEnabled(false);
        mBinding.chartSpeed.setDragEnabled(false);
        mBinding.chartSpeed.setScaleEnabled(false);
        mBinding.chartSpeed.setPinchZoom(false);
        mBinding.chartSpeed.getAxisRight().setEnabled(false);
        mBinding.chartSpeed.getAxisLeft().setEnabled(false);
        mBinding.chartSpeed.getXAxis().setEnabled(false);
        mBinding.chartSpeed.invalidate();
        mBinding.chartSpeed.getLegend().setEnabled(false);
    }

    private void updateHeartRateChart(List<Integer> heartRates) {
        //绘制心率折线图
        if(heartRates != null && heartRates.size() > 2){
            mBinding.rlRate.setVisibility(View.VISIBLE);
            mBinding.rlInterval.setVisibility(View.VISIBLE);
            int maxHeart = 0;
            int totalHeart = 0;
            for (int i = 0; i < heartRates.size(); i++) {
                int heart = heartRates.get(i);
                totalHeart += heart;
                if (heart > maxHeart) {
                    maxHeart = heart;
                }
            }
            mBinding.tvRateAvg.setText("" + totalHeart / heartRates.size());
            mBinding.tvRateMax.setText("" + maxHeart);
            setLineData(heartRates, mBinding.chartRate, Color.RED, "HeartRate");
        }else{
            mBinding.rlRate.setVisibility(View.GONE);
            mBinding.rlInterval.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the five heart-rate zone rows. Each percent drives a progress bar rounded up (12.3
     * gives 13) and a text with two decimals (12.30%).
     */
    private void updateHeartRateInterval(HeartRateInterval heartRateInterval) {
        //心率区间
        if(heartRateInterval != null){
            mBinding.rlInterval.setVisibility(View.VISIBLE);
            // Formatting seconds as a GMT time shows them as the minutes and seconds of a
            // duration, with no zone offset: 125 s becomes 02:05.
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            mBinding.progressAnaerobic.setProgress((int) Math.ceil(heartRateInterval.getAnaerobicPercent()));
            mBinding.tvAnaerobicPercent.setText(String.format("%.2f", heartRateInterval.getAnaerobicPercent()) + "%");
            mBinding.tvAnaerobicTime.setText(sdf.format(new Date(heartRateInterval.getAnaerobicTime() * 1000)));

            mBinding.progressFat.setProgress((int) Math.ceil(heartRateInterval.getFatPercent()));
            mBinding.tvFatPercent.setText(String.format("%.2f", heartRateInterval.getFatPercent()) + "%");
            mBinding.tvFatTime.setText(sdf.format(new Date(heartRateInterval.getFatTime() * 1000)));

            mBinding.progressCardiopulmonary.setProgress((int) Math.ceil(heartRateInterval.getCardiopulmonaryPercent()));
            mBinding.tvCardiopulmonaryPercent.setText(String.format("%.2f", heartRateInterval.getCardiopulmonaryPercent()) + "%");
            mBinding.tvCardiopulmonaryTime.setText(sdf.format(new Date(heartRateInterval.getCardiopulmonaryTime() * 1000)));

            mBinding.progressMuscle.setProgress((int) Math.ceil(heartRateInterval.getMusclePercent()));
            mBinding.tvMusclePercent.setText(String.format("%.2f", heartRateInterval.getMusclePercent()) + "%");
            mBinding.tvMuscleTime.setText(sdf.format(new Date(heartRateInterval.getMuscleTime() * 1000)));

            mBinding.progressWarm.setProgress((int) Math.ceil(heartRateInterval.getWarmPercent()));
            mBinding.tvWarmPercent.setText(String.format("%.2f", heartRateInterval.getWarmPercent()) + "%");
            mBinding.tvWarmTime.setText(sdf.format(new Date(heartRateInterval.getWarmTime() * 1000)));
        }else{
            mBinding.rlInterval.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the step section whenever steps exist, whatever the mode, and hides it for a null or
     * empty list. The average uses integer division: [150, 160, 171] gives 160, with a maximum of
     * 171.
     */
    private void updateStepFrequency(List<Integer> steps) {
        //绘制步频折线图
        int maxStep = 0;
        int totalStep = 0;
        if(steps != null && steps.size() > 0){
            mBinding.rlStep.setVisibility(View.VISIBLE);
            if(steps.size() > 0){
                for(Integer step: steps){
                    totalStep += step;
                    if(step > maxStep){
                        maxStep = step;
                    }
                }
                mBinding.tvStepMax.setText(""+maxStep);
                if(steps.size() > 0){
                    mBinding.tvStepAvg.setText(""+totalStep/steps.size());
                }
                // setLineData puts step i at x = i and sets the limit lines from the list size.
                setLineData(steps, mBinding.chartStep, Color.BLUE, "setps");
            }
        }else{
            mBinding.rlStep.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one inflated row per lap to rlLap, each with the lap's percent bar, its pace text and
     * its distance in km. Rows are appended to whatever rlLap already holds.
     */
    private void updateCirclePaceDetails(List<CirclePace> circlePaces) {
        //绘制分段配速
        if(circlePaces != null && circlePaces.size() > 0){
            mBinding.rlLap.setVisibility(View.VISIBLE);
            int i = 0;
            // The int lap length (5000 for rides, 1000 otherwise) is widened to float for the
            // divisions below.
            float circleDistance = getCircleDistance();
            for(CirclePace circlePace : circlePaces){
                View itemView = View.inflate(this, R.layout.item_pace_circle, null);
                RoundedProgressBar progress = itemView.findViewById(R.id.progress);
                progress.setProgress(circlePace.getPercent());
                TextView time = itemView.findViewById(R.id.time);
                int second = 0;
                try{
                    // A distance that is a whole multiple of the lap length is divided by the lap
                    // length. Otherwise, the divisor is what lies beyond i full laps, where i is
                    // this row's index; with 1000 m laps, the row at index 2 with distance 2500
                    // divides by 500. In both branches, the scaled quotient is cast to int and
                    // then integer-divided by 1000.
                    if(circlePace.getDistance() % circleDistance == 0){
                        second = (int)(circlePace.getPaceSpeed() * 1000 / circleDistance)/1000;
                    }else{
                        second = (int)(circlePace.getPaceSpeed() * 1000 / (circlePace.getDistance() - i * circleDistance))/1000;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                time.setText(secondTomin(second));
                TextView distance = itemView.findViewById(R.id.distance_value);
                // Distance is divided by 1000 and shown with two decimals, so 2500 shows 2.50Km.
                distance.setText(String.format("%.2f", circlePace.getDistance() / 1000f)+"Km");
                mBinding.rlLap.addView(itemView);
                i++;
            }
        }else{
            mBinding.rlLap.setVisibility(View.GONE);
        }
    }

    /**
     * Lap length used to split the circle paces: 5000 for RIDE_TRAIN and 1000 for every other
     * mode.
     */
    private int getCircleDistance() {
        return mLabelMode == BaseSportLabel.Mode.RIDE_TRAIN ? 5000 : 1000;
    }

    private void initTimeInterval() {
        // Without a start time, the labels stay null. Each step adds duration * 1000 / 3 ms in int
        // arithmetic: a duration of 3600 adds 1200000 ms, so a start of 08:00 gives 08:00, 08:20,
        // 08:40 and 09:00, in the default time zone.
        if (startTime != 0) {
            SimpleDateFormat sNew1 = new SimpleDateFormat("HH:mm");
            Date d1 = new Date(startTime);
            time1 = sNew1.format(d1);
            Date d2 = new Date((d1.getTime() + duration * 1000 / 3));
            time2 = sNew1.format(d2);
            Date d3 = new Date((d2.getTime() + duration * 1000 / 3));
            time3 = sNew1.format(d3);
            Date d4 = new Date((d3.getTime() + duration * 1000 / 3));
            time4 = sNew1.format(d4);
        }
    }




    ///////////////////// UI  ////////////////////////
    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_get_data_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    ///////////////// 工具方法 /////////////////
    private String secondTomin(int second) {
        // Formats seconds as minutes, an apostrophe, then unpadded seconds and a double quote: 225
        // gives 3'45" and 65 gives 1'5". Integer.MAX_VALUE and any value at or below 0 give
        // 00'00".
        if (second == Integer.MAX_VALUE | second <= 0) {
            return "00'00\"";
        } else {
            int minute = second / 60;
            second = second % 60;
            return minute + "'" + second + "\"";
        }
    }

    /**
     * Puts four dashed vertical lines at 0, one third, two thirds and the end of the x range
     * 0..size-1, labelled time1 to time4, and fixes the axis to that range. Size 10 gives lines at
     * 0, 3, 6 and 9, and size 0 leaves the chart untouched. The last label is drawn on the left of
     * its line, the others on the right.
     */
    private void setLimitLine(LineChart chart, int size) {
        if (size == 0) {
            return;
        }
        float location = 0;
        LimitLine llXAxis1 = new LimitLine(location, time1);
        llXAxis1.setLineWidth(1f);
        llXAxis1.setTextColor(getResources().getColor(R.color.text_gray2));
        llXAxis1.setTextSize(8f);
        llXAxis1.setLineColor(getResources().getColor(R.color.line));
        llXAxis1.enableDashedLine(10f, 10f, 0f);
        llXAxis1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        location = (size - 1) / 3f;
        LimitLine llXAxis2 = new LimitLine(location, time2);
        llXAxis2.setLineWidth(1f);
        llXAxis2.setTextColor(getResources().getColor(R.color.text_gray2));
        llXAxis2.setTextSize(8f);
        llXAxis2.setLineColor(getResources().getColor(R.color.line));
        llXAxis2.enableDashedLine(10f, 10f, 0f);
        llXAxis2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        location = (size - 1) * 2 / 3f;
        LimitLine llXAxis3 = new LimitLine(location, time3);
        llXAxis3.setLineWidth(1f);
        llXAxis3.setTextColor(getResources().getColor(R.color.text_gray2));
        llXAxis3.setTextSize(8f);
        llXAxis3.setLineColor(getResources().getColor(R.color.line));
        llXAxis3.enableDashedLine(10f, 10f, 0f);
        llXAxis3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        location = size - 1;
        LimitLine llXAxis4 = new LimitLine(location, time4);
        llXAxis4.setLineWidth(1f);
        llXAxis4.setTextColor(getResources().getColor(R.color.text_gray2));
        llXAxis4.setTextSize(8f);
        llXAxis4.setLineColor(getResources().getColor(R.color.line));
        llXAxis4.enableDashedLine(10f, 10f, 0f);
        llXAxis4.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        //添加limitLine
        XAxis xAxis = chart.getXAxis();
        // Existing lines are removed before the new ones are added, so repeated calls on the same
        // chart do not stack up lines.
        xAxis.removeAllLimitLines();
        xAxis.setAxisMaximum(size - 1);
        xAxis.setAxisMinimum(0);

        xAxis.removeAllLimitLines();
        xAxis.addLimitLine(llXAxis1);
        xAxis.addLimitLine(llXAxis2);
        xAxis.addLimitLine(llXAxis3);
        xAxis.addLimitLine(llXAxis4);
        xAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * Plots the integer series as one smoothed line with value i at x = i, sets the limit lines
     * from the list size, and turns off axes, touch, description and legend. count must not be
     * null; both callers check this first.
     */
    private void setLineData(List<Integer> count, LineChart chart, int color, String tag) {
        ArrayList<Entry> values = new ArrayList<>();
        //设置limitLine 4个
        this.setLimitLine(chart, count.size());
        for (int i = 0; i < count.size(); i++) {
            values.add(new Entry(i, count.get(i)));
        }
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        LineDataSet set1 = new LineDataSet(values, tag);
        set1.setColors(new int[]{color});
        set1.setLineWidth(2f);
        set1.setCircleRadius(4f);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        set1.setDrawFilled(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        ArrayList<ILineDataSet> datas = new ArrayList<>();
        datas.add(set1);
        LineData mLineData = new LineData(datas);
        chart.setData(mLineData);
        chart.invalidate();
        chart.getLegend().setEnabled(false);
    }
    /**********
     *  生命周期
     **********/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view must receive every activity lifecycle event, including saved state, low
        // memory and destroy; each callback below forwards the event after calling super.
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.map.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.map.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.map.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Route parameters written by the injector from the launching Intent extras of the same names;
     * a missing int or long becomes 0 and a missing string becomes null. mode is an ordinal of
     * BaseSportLabel.Mode, and labelId, mode, duration, distance and the three URLs are passed
     * unchanged to loadData.
     */
    @Autowired
    protected int mode;
    @Autowired
    protected int labelId;
    @Autowired
    protected int duration;
    @Autowired
    protected int distance;
    @Autowired
    protected int calorie;
    @Autowired
    protected long startTime;
    @Autowired
    protected String mapUrl;
    @Autowired
    protected String minutesUrl;
    @Autowired
    protected String heartRateUrl;

    /**
     * Obtained by the router from its interface type rather than from the Intent; onCreate needs
     * it to be set already.
     */
    @Autowired
    protected IRunDetailPresenter mRunTrainPresenter;
}
