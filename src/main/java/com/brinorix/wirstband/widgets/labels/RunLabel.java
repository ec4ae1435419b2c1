/*
 * Running label that stores a finished activity's distance, steps, calories, position and detail
 * URLs. It renders these into the run layout and routes a click to a detail screen through
 * ARouter. onCreateView reads the values through the getters, so the setters must run before the
 * view is built. getSpeed derives pace from the base duration and the distance and is shared with
 * the training subclasses, which change the mode, icon and color, and for riding also the layout.
 * The value from getMode decides which route and extras onLabelClick uses.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.map.MapCompat;
import com.brinorix.map.config.MarkerOptions;
import com.brinorix.map.model.LatLng;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;

public class RunLabel extends BaseSportLabel {

    private int distance;
    private String lngLat; // 经纬度，格式 "经度,纬度"
    private int labelId; // LabelId
    private String mapUrl;
    private String minutesUrl;
    private String heartRateUrl;
    private int step;

    private int calorie;

    public RunLabel(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ret = inflater.inflate(R.layout.view_label_run, null);
        OutstandingNumberTextView stepValue = (OutstandingNumberTextView) ret.findViewById(R.id.step_value);
        OutstandingNumberTextView calorieValue = (OutstandingNumberTextView) ret.findViewById(R.id.calorie_value);
        OutstandingNumberTextView speedValue = (OutstandingNumberTextView) ret.findViewById(R.id.speed_value);
        OutstandingNumberTextView distanceValue = (OutstandingNumberTextView) ret.findViewById(R.id.distance_value);
        distanceValue.setContent(
                String.format("%.1f", getDistance() / 1000.0f) + mContext.getResources().getString(R.string.yf_length_km));

        stepValue.setContent(String.valueOf(getStep()) + mContext.getString(R.string.unit_step_count));
        // String.valueOf receives either the int 0 or the formatted text, so 0 calories prints as
        // 0 and 1500 prints as 1.5.
        calorieValue.setContent(String.valueOf(getCalorie() / 1000.0f == 0 ? 0 : String.format("%.1f", getCalorie() / 1000.0f)) + mContext.getString(R.string.item_calories));

        speedValue.setContent(getSpeed());
        return ret;
    }

    /**
     * Centers the given map on the stored position and adds a location marker there. lngLat must
     * be non-null and hold two comma-separated numbers, or parsing throws before the map is
     * touched.
     */
    protected void displayMap(MapCompat googleMap) {
        String[] lngLat = getLngLat().split(",");
        double lng = Double.parseDouble(lngLat[0]);
        double lat = Double.parseDouble(lngLat[1]);

        // The stored text puts longitude first, so the parts are swapped into LatLng's
        // latitude-then-longitude order; e.g. "10.5,20.25" gives latitude 20.25 and longitude
        // 10.5.
        LatLng latLng = new LatLng(lat, lng);
        //移动到指定点
        googleMap.moveToLatLng(latLng);

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.map_location);
        googleMap.addMarker(new MarkerOptions().icon(bitmap).position(latLng));
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getMinutesUrl() {
        return minutesUrl;
    }

    public void setMinutesUrl(String minutesUrl) {
        this.minutesUrl = minutesUrl;
    }

    private boolean isFastWalk; // 是否快走模式

    public boolean isFastWalk() {
        return isFastWalk;
    }

    public void setFastWalk(boolean fastWalk) {
        isFastWalk = fastWalk;
    }

    public String getHeartRateUrl() {
        return heartRateUrl;
    }

    public void setHeartRateUrl(String heartRateUrl) {
        this.heartRateUrl = heartRateUrl;
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_run;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_run;
    }

    @Override
    public Mode getMode() {
        return Mode.RUN;
    }

    @Override
    public int getLineColor() {
        return R.color.run_normal;
    }

    /**
     * Runs the base click handling first, then opens a detail screen chosen by mode. RUN opens the
     * web detail route with the summary values. RUN_TRAIN and RIDE_TRAIN open the native detail
     * route, which also gets the map, minutes and heart-rate URLs. Any other mode opens nothing
     * here.
     */
    @Override
    public void onLabelClick() {
        super.onLabelClick();
        // Indexing values() by the ordinal gives the same constant as getMode(). The mode is sent
        // as its ordinal, so the receiving screen must use the same enum order.
        if (Mode.values()[getMode().ordinal()] == Mode.RUN) {
            ARouter.getInstance().build("/ui/label/run_detail_web")
                    .withInt("mode", getMode().ordinal())
                    .withInt("duration", getDuration())
                    .withInt("distance", getDistance())
                    .withInt("calorie", getCalorie())
                    .withInt("labelId", getLabelId())
                    .withLong("startTime", getStartTime())
                    .navigation();
        } else if (Mode.values()[getMode().ordinal()] == Mode.RUN_TRAIN
                || Mode.values()[getMode().ordinal()] == Mode.RIDE_TRAIN) {
            ARouter.getInstance().build("/ui/label/run_detail")
                    .withInt("mode", getMode().ordinal())
                    .withInt("duration", getDuration())
                    .withInt("distance", getDistance())
                    .withInt("calorie", getCalorie())
                    .withInt("labelId", getLabelId())
                    .withLong("startTime", getStartTime())
                    .withString("mapUrl", getMapUrl())
                    .withString("minutesUrl", getMinutesUrl())
                    .withString("heartRateUrl", getHeartRateUrl())
                    .navigation();
        }

    }

    /**
     * Pace is duration * 1000 / distance in integer math, shown as value / 60 then value % 60
     * without zero padding. E.g. duration 1830 and distance 5000 give 366, shown as 6'6". A
     * distance of 0 or less leaves pace at 0, giving 0'0".
     */
    protected String getSpeed() {
        int duration = getDuration();
        int distance = getDistance();

        int pace = 0;
        if (distance > 0) {
            // The product duration * 1000 is an int, so duration must stay below Integer.MAX_VALUE
            // / 1000 to keep the result meaningful.
            pace = duration * 1000 / distance;
        }
        return String.format("%d'%d\"", pace / 60, pace % 60);
    }
}
