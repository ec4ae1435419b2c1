/*
 * Builds label objects for recorded activity, sleep, heart-rate and blood readings from stored
 * records. createSportLabel reads the record's mode number as an index into Mode, then hands off
 * to one of three private builders. Each builder picks a concrete label subclass and copies fields
 * across. createSleepLabel does the same for sleep records only. Record times pass through
 * TimeUtil.parseTime and getTime() before reaching a label. No state is kept between calls, and
 * each call makes a new label bound to the given Context.
 */
package com.brinorix.wirstband.factory;

import android.content.Context;

import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.persistence.database.dto.LabelData;
import com.brinorix.wirstband.utils.DistanceUtil;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel.Mode;
import com.brinorix.wirstband.widgets.labels.ExerciseLabel;
import com.brinorix.wirstband.widgets.labels.FastWalkLabel;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;
import com.brinorix.wirstband.widgets.labels.GoalSleepLabel;
import com.brinorix.wirstband.widgets.labels.LightExerciseLabel;
import com.brinorix.wirstband.widgets.labels.NormalLabel;
import com.brinorix.wirstband.widgets.labels.RideTrainLabel;
import com.brinorix.wirstband.widgets.labels.RunLabel;
import com.brinorix.wirstband.widgets.labels.RunTarinLabel;
import com.brinorix.wirstband.widgets.labels.SleepLabel;
import com.brinorix.wirstband.widgets.labels.SwimLabel;
import com.brinorix.wirstband.widgets.labels.TakeOffLabel;
import com.brinorix.wirstband.widgets.labels.UnknowLabel;
import com.brinorix.wirstband.widgets.labels.WalkLabel;

public class LabelFactory {
    /**
     * Returns null when the mode falls outside the three groups handled here, for example SLEEP,
     * which is built by createSleepLabel instead.
     */
    public static BaseSportLabel createSportLabel(Context context, LabelData labelData) {
        BaseSportLabel label = null;
        // The stored mode is an ordinal: 0 maps to the first Mode constant, 1 to the second, and
        // so on. Reordering Mode therefore changes how saved records are read. A value below 0 or
        // past the last constant throws ArrayIndexOutOfBoundsException.
        Mode mode = Mode.values()[labelData.getMode()];
        if (mode == Mode.EXERCISE || mode == Mode.LIGHT_EXERCISE || mode == Mode.WALK ||
                mode == BaseSportLabel.Mode.FAST_WALK || mode == Mode.UNKNOWN ||
                mode == BaseSportLabel.Mode.TAKE_OFF) {
            label = getNormalLabel(context, labelData, mode);
        } else if (mode == Mode.RUN || mode == BaseSportLabel.Mode.RUN_TRAIN ||
                mode == BaseSportLabel.Mode.RIDE_TRAIN) {
            label = getRunLabel(context, labelData, mode);
        } else if (mode == Mode.SWIM) {
            label = getSwimLabel(context, labelData);
        }
        return label;
    }

    /**
     * Swim labels copy calorie and distance exactly as stored, unlike the run and normal builders.
     * They also carry the lap count and the record's sport data list.
     */
    private static SwimLabel getSwimLabel(Context context, LabelData labelData) {
        SwimLabel swimLabel = new SwimLabel(context);
        swimLabel.setCalorie(labelData.getCalorie());
        swimLabel.setDistance(labelData.getDistance());
        swimLabel.setLaps(labelData.getLaps());
        swimLabel.setSportDatas(labelData.getSportDatas());
        swimLabel.setDuration(labelData.getDuration());
        swimLabel.setStartTime(TimeUtil.parseTime(labelData.getStartTime()).getTime());
        swimLabel.setEndTime(TimeUtil.parseTime(labelData.getEndTime()).getTime());
        return swimLabel;
    }

    /**
     * Copies the sleep breakdown (awake count and time, deep and light time, curve) plus duration,
     * start time and end time into a new SleepLabel.
     */
    private static SleepLabel getSleepLabel(Context context, LabelData labelData) {
        SleepLabel sleepLabel = new SleepLabel(context);
        sleepLabel.setAwakeNum(labelData.getAwakeNum());
        sleepLabel.setAwakeTime(labelData.getAwakeTime());
        sleepLabel.setDeepTime(labelData.getDeepTime());
        sleepLabel.setLightTime(labelData.getLightTime());
        sleepLabel.setCurve(labelData.getCurve());
        sleepLabel.setDuration(labelData.getDuration());
        sleepLabel.setStartTime(TimeUtil.parseTime(labelData.getStartTime()).getTime());
        sleepLabel.setEndTime(TimeUtil.parseTime(labelData.getEndTime()).getTime());
        return sleepLabel;
    }

    private static RunLabel getRunLabel(Context context,
                                        LabelData labelData,
                                        Mode mode) {
        // createSportLabel passes only RUN, RUN_TRAIN or RIDE_TRAIN here, so one branch below
        // always assigns runLabel. RunTarinLabel and RideTrainLabel are both RunLabel subclasses.
        RunLabel runLabel = null;
        if (mode == Mode.RUN) {
            runLabel = new RunLabel(context);
        } else if (mode == Mode.RUN_TRAIN) {
            runLabel = new RunTarinLabel(context);
        } else if (mode == Mode.RIDE_TRAIN) {
            runLabel = new RideTrainLabel(context);
        }
        // Calorie and distance are not copied raw. DistanceUtil receives the step count together
        // with the stored value, and its result is what the label stores.
        runLabel.setCalorie(DistanceUtil.calculateCalorieWithStep(labelData.getStep(), labelData.getCalorie()));
        runLabel.setDistance(DistanceUtil.calculateDistanceWithStep(labelData.getStep(), labelData.getDistance()));
        runLabel.setDuration(labelData.getDuration());
        runLabel.setStep(labelData.getStep());
        runLabel.setStartTime(TimeUtil.parseTime(labelData.getStartTime()).getTime());
        runLabel.setEndTime(TimeUtil.parseTime(labelData.getEndTime()).getTime());
        // Only run-type labels get the fast-walk flag, the heart-rate, map and minutes URLs, the
        // coordinates and the label id.
        runLabel.setFastWalk(labelData.isFastWalk());
        runLabel.setHeartRateUrl(labelData.getHeartRateFullUrl());
        runLabel.setMapUrl(labelData.getMapFullUrl());
        runLabel.setMinutesUrl(labelData.getMinutesFullUrl());
        runLabel.setLngLat(labelData.getLngLat());
        runLabel.setLabelId(labelData.getLabelId());
        return runLabel;
    }

    private static NormalLabel getNormalLabel(Context context,
                                              LabelData labelData,
                                              Mode mode) {
        // Each of the six modes that createSportLabel routes here selects one NormalLabel
        // subclass. The shared fields below are then set the same way for all of them.
        NormalLabel normalLabel = null;
        if (mode == Mode.EXERCISE) {
            normalLabel = new ExerciseLabel(context);
        } else if (mode == Mode.LIGHT_EXERCISE) {
            normalLabel = new LightExerciseLabel(context);
        } else if (mode == Mode.WALK) {
            normalLabel = new WalkLabel(context);
        } else if (mode == Mode.FAST_WALK) {
            normalLabel = new FastWalkLabel(context);
        } else if (mode == Mode.UNKNOWN) {
            normalLabel = new UnknowLabel(context);
        } else if (mode == Mode.TAKE_OFF) {
            normalLabel = new TakeOffLabel(context);
        }
        // As in getRunLabel, calorie and distance come from DistanceUtil using the step count, not
        // straight from the record.
        normalLabel.setCalorie(DistanceUtil.calculateCalorieWithStep(labelData.getStep(), labelData.getCalorie()));
        normalLabel.setDistance(DistanceUtil.calculateDistanceWithStep(labelData.getStep(), labelData.getDistance()));
        normalLabel.setDuration(labelData.getDuration());
        normalLabel.setStartTime(TimeUtil.parseTime(labelData.getStartTime()).getTime());
        normalLabel.setEndTime(TimeUtil.parseTime(labelData.getEndTime()).getTime());
        normalLabel.setStep(labelData.getStep());
        return normalLabel;
    }

    /**
     * Sets the display time from the record's timestamp via TimeUtil, and also keeps the timestamp
     * in seconds and the timezone in 15-minute units exactly as the record gives them.
     */
    public static GoalHeartRateLabel createHeartRateLabel(Context context,
                                                          HeartRate heartRate) {
        GoalHeartRateLabel heartRateLabel = new GoalHeartRateLabel(context);
        heartRateLabel.setTime(TimeUtil.parseTime(heartRate.getTimestamp()).getTime());
        heartRateLabel.setHeartRate(heartRate.getRate());
        heartRateLabel.setTimestampInSecond(heartRate.getTimestampInSecond());
        heartRateLabel.setTimezoneIn15Minutes(heartRate.getTimezoneIn15Minutes());
        return heartRateLabel;
    }

    public static GoalSleepLabel createSleepLabel(Context context,
                                                  LabelData labelData) {
        // Stays null unless the record's mode is SLEEP, so callers must handle a null result for
        // any other record.
        GoalSleepLabel goalSleepLabel = null;
        //判断模式
        Mode mode = Mode.values()[labelData.getMode()];
        if (mode == Mode.SLEEP) {
            goalSleepLabel = new GoalSleepLabel(context);
            goalSleepLabel.setAwakeNum(labelData.getAwakeNum());
            goalSleepLabel.setAwakeTime(labelData.getAwakeTime());
            goalSleepLabel.setDeepTime(labelData.getDeepTime());
            goalSleepLabel.setDuration(labelData.getDuration());
            goalSleepLabel.setEndTime(TimeUtil.parseTime(labelData.getEndTime()).getTime());
            goalSleepLabel.setStartTime(TimeUtil.parseTime(labelData.getStartTime()).getTime());
            goalSleepLabel.setLightTime(labelData.getLightTime());
            goalSleepLabel.setCurve(labelData.getCurve());
        }
        return goalSleepLabel;
    }

    /**
     * Blood labels carry both the high and low readings. The record's timestamp and timezone
     * getters feed the seconds and 15-minute setters directly, with no conversion.
     */
    public static GoalBloodLabel createBloodLabel(Context context,
                                                  Blood blood) {
        GoalBloodLabel bloodLabel = new GoalBloodLabel(context);
        bloodLabel.setTime(TimeUtil.parseTime(blood.getDate()).getTime());
        bloodLabel.setHblood(blood.getHblood());
        bloodLabel.setLblood(blood.getLblood());
        bloodLabel.setTimestampInSecond(blood.getTimestamp());
        bloodLabel.setTimezoneIn15Minutes(blood.getTimezone());
        return bloodLabel;
    }
}
