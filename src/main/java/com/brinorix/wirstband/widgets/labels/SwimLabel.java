/*
 * Swimming label that shows distance, average pace and calories. Distance and calories come from
 * the setters. The pace is read from sportDatas, a Base64 text that formatSpeed decodes and then
 * parses by record type and lap count. Missing data, a wrong record type or an out-of-range read
 * leaves the pace at 0.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;

public class SwimLabel extends BaseSportLabel {
    private int distance;
    private int calorie;
    private int laps; // 趟数
    private String sportDatas;

    /**
     * Record types compared against the first decoded byte; the lap type is expected when laps is
     * above 0, the summary type otherwise.
     */
    private static final int YF_SPORT_DATA_TYPE_SWIM_LAP = 0x6F;
    private static final int YF_SPORT_DATA_TYPE_SWIM_SUMMARY = 0x70;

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

    public SwimLabel(Context context) {
        super(context);
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public String getSportDatas() {
        return sportDatas;
    }

    public void setSportDatas(String sportDatas) {
        this.sportDatas = sportDatas;
    }

    @Override
    protected View onCreateView() {
        View ret = View.inflate(mContext, R.layout.view_label_swim, null);

        OutstandingNumberTextView speedValue = (OutstandingNumberTextView) ret.findViewById(R.id.speed_value);
        OutstandingNumberTextView calorieValue = (OutstandingNumberTextView) ret.findViewById(R.id.calorie_value);
        OutstandingNumberTextView distanceValue = (OutstandingNumberTextView) ret.findViewById(R.id.distance_value);

        distanceValue.setContent(formatDistance(getDistance()));
        int avgSpeed = formatSpeed();
        // The pace value is split into minutes and seconds, e.g. 125 shows as 2'5".
        String speedStr = String.format("%d'%d\"", avgSpeed / 60, avgSpeed % 60);
        speedValue.setContent(speedStr);

        String calorie = (getCalorie() / 1000.0f == 0 ? "0" :
                String.format("%.1f", getCalorie() / 1000.0f)) + mContext.getString(R.string.item_calories);
        calorieValue.setContent(calorie);

        return ret;
    }

    /**
     * Below 1000 it prints whole meters, e.g. 850 m. Otherwise it prints kilometers with one
     * decimal in the default locale, e.g. 1500 gives 1.5 km.
     */
    private String formatDistance(int distance) {
        return distance < 1000 ? String.format("%d m", distance) : String.format("%.1f km", distance / 1000.0f);
    }

    /**
     * Returns 0 unless the decoded bytes start with the type that matches the lap count. With laps
     * above 0 it reads a little-endian 16-bit value at offsets 8 * laps + 27 and + 28; e.g. 3 laps
     * reads byte 51 as low and 52 as high. With no laps it reads bytes 20 and 21. Reads past the
     * array end throw inside the try and leave 0.
     */
    private int formatSpeed() {
        int avgSpeed = 0;
        byte[] result = formatSportData(getSportDatas());
        if (result != null) {
            try {
                if (getLaps() > 0) {
                    int type = result[0] & 0xff;
                    if (type == YF_SPORT_DATA_TYPE_SWIM_LAP) {
                        int pos = 8 * getLaps() + 7;
                        avgSpeed = ((result[pos + 21] & 0xFF) >> 0x00) << 8 | ((result[pos + 20] & 0xFF) >> 0x00);
                    }
                } else {
                    int type = result[0] & 0xff;
                    if (type == YF_SPORT_DATA_TYPE_SWIM_SUMMARY) {
                        avgSpeed = ((result[21] & 0xFF) >> 0x00) << 8 | ((result[20] & 0xFF) >> 0x00);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("yftest", "label swim byte[] result == null");
        }

        return avgSpeed;
    }

    /**
     * Null or empty text gives null, which formatSpeed logs and treats as pace 0. Other text is
     * decoded with the default Base64 flags, outside formatSpeed's try block.
     */
    private byte[] formatSportData(String originData) {
        byte[] data = null;
        if (!TextUtils.isEmpty(originData)) {
            data = Base64.decode(originData, Base64.DEFAULT);
        }
        return data;
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_swimming;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_swim;
    }

    @Override
    public Mode getMode() {
        return Mode.SWIM;
    }

    @Override
    public int getLineColor() {
        return R.color.swim_lable_color;
    }
}
