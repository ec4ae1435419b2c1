/*
 * Riding-training label that reuses RunLabel's stored values, pace formatting and click routing.
 * It renders a ride layout showing calories, pace and distance, with no step count. Because its
 * mode is RIDE_TRAIN, a click opens the detail route that also receives the map, minutes and
 * heart-rate URLs.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;

public class RideTrainLabel extends RunLabel {

    public RideTrainLabel(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ret = inflater.inflate(R.layout.view_label_ride, null);
        OutstandingNumberTextView speedValue = (OutstandingNumberTextView) ret.findViewById(R.id.speed_value);
        OutstandingNumberTextView distanceValue = (OutstandingNumberTextView) ret.findViewById(R.id.distance_value);
        OutstandingNumberTextView calorieValue = (OutstandingNumberTextView) ret.findViewById(R.id.calorie_value);
        // Zero calories show as 0; any other value is divided by 1000 and printed with one
        // decimal, as in RunLabel.
        calorieValue.setContent(String.valueOf(getCalorie() / 1000.0f == 0 ? 0 : String.format("%.1f", getCalorie() / 1000.0f)) + mContext.getString(R.string.item_calories));
        // getSpeed returns duration * 1000 / distance split into minutes'seconds, or 0'0" when
        // distance is 0.
        speedValue.setContent(getSpeed());
        distanceValue.setContent(String.format("%.1f", getDistance() / 1000.f) + mContext.getResources().getString(R.string.yf_length_km));
        return ret;
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_cycling;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_ride_train;
    }

    @Override
    public Mode getMode() {
        return Mode.RIDE_TRAIN;
    }

    @Override
    public int getLineColor() {
        return R.color.ride_train;
    }

}
