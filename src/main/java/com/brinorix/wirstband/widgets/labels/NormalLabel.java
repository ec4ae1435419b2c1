/*
 * Abstract label for modes that show steps, calories and distance. Concrete subclasses supply only
 * the icon, mode text, mode and line color. The values stored through the setters are read when
 * onCreateView builds the normal layout.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.view.View;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;

public abstract class NormalLabel extends BaseSportLabel {
    private int distance;

    private int calorie;
    private int step;

    public NormalLabel(Context context) {
        super(context);
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    @Override
    protected View onCreateView() {
        // Each call inflates a new view without a parent and copies the current values into it, so
        // later setter calls only affect views built afterwards.
        View ret = View.inflate(mContext, R.layout.view_label_normal, null);
        OutstandingNumberTextView stepValue = (OutstandingNumberTextView) ret.findViewById(R.id.step_value);
        OutstandingNumberTextView calorieValue = (OutstandingNumberTextView) ret.findViewById(R.id.calorie_value);
        OutstandingNumberTextView distanceValue = (OutstandingNumberTextView) ret.findViewById(R.id.distance_value);
        // Distance is divided by 1000 and printed with one decimal in the default locale, followed
        // by the km unit string; e.g. 1234 becomes 1.2.
        distanceValue.setContent(
                String.format("%.1f", getDistance() / 1000.0f) + mContext.getResources().getString(R.string.yf_length_km));

        stepValue.setContent(String.valueOf(getStep()) + mContext.getString(R.string.unit_step_count));
        // String.valueOf gets either the int 0 or the formatted text, so 0 calories prints as 0
        // and 2500 prints as 2.5.
        calorieValue.setContent(String.valueOf(getCalorie() / 1000.0f == 0 ? 0 : String.format("%.1f", getCalorie() / 1000.0f)) + mContext.getString(R.string.item_calories));
        return ret;
    }
}
