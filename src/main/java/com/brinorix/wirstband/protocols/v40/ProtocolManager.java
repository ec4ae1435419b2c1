/*
 * Registers the v40 protocol manager. It inherits the v10 manager and overrides many of its
 * factory methods, so each returns a v40 action, a reused v10 action, or null. Every method just
 * builds a new action from its arguments, and none keeps state between calls; init does nothing.
 * TransAction objects carry commands and queries. PassiveAction objects handle camera, music,
 * running and riding control.
 */
package com.brinorix.wirstband.protocols.v40;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetBmpStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetDeviceStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetFontStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;
import com.brinorix.wirstband.protocols.v10.action.PhoneCameraTransAction;
import com.brinorix.wirstband.protocols.v10.action.ResTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;
import com.brinorix.wirstband.protocols.v10.action.passive.CameraControlPassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MusicControlPassiveAction;
import com.brinorix.wirstband.protocols.v40.action.BloodTransAction;
import com.brinorix.wirstband.protocols.v40.action.DeviceInitTransAction;
import com.brinorix.wirstband.protocols.v40.action.GetWatchFaceTransAction;
import com.brinorix.wirstband.protocols.v40.action.HeartRateTransAction;
import com.brinorix.wirstband.protocols.v40.action.PersonInfoTransAction;
import com.brinorix.wirstband.protocols.v40.action.RideTrainInfoTransAction;
import com.brinorix.wirstband.protocols.v40.action.SetWearHandTransAction;
import com.brinorix.wirstband.protocols.v40.action.SleepDataTransAction;
import com.brinorix.wirstband.protocols.v40.action.SyncTimeTransAction;
import com.brinorix.wirstband.protocols.v40.action.WristLightTransAction;
import com.brinorix.wirstband.protocols.v40.action.passive.RideTrainPassiveAction;
import com.brinorix.wirstband.protocols.v40.action.passive.RunTrainPassiveAction;

import java.io.InputStream;
import java.util.Collection;

/**
 * ARouter maps this path to the class, so callers obtain the v40 manager by protocol version.
 */
@Route(path = "/device/protocol/v40")
public class ProtocolManager extends com.brinorix.wirstband.protocols.v10.ProtocolManager {
    /**
     * Fully qualified because the imported SetAlarmTransAction is the v10 class that supplies the
     * Alarm parameter type.
     */
    @Override
    public TransAction<Boolean> syncAlarm(SetAlarmTransAction.Alarm alarm) {
        return new com.brinorix.wirstband.protocols.v40.action.SetAlarmTransAction(alarm);
    }

    /**
     * The v40 action takes a single flag, so only displayEnabled is passed on and vibrateEnabled
     * has no effect.
     */
    @Override
    public TransAction<Boolean> enableWristLight(boolean vibrateEnabled, boolean displayEnabled) {
        return new WristLightTransAction(displayEnabled);
    }

    /**
     * Only height, weight, age, target steps and sex reach the v40 action. language and unit are
     * not passed on.
     */
    @Override
    public TransAction<Boolean> syncPersonInfo(int height, int weight, int age, int targetSteps, int sex, int language, int unit) {
        return new PersonInfoTransAction(height, weight, age, targetSteps, sex);
    }

    /**
     * Returns null rather than an action, so a caller must check for null before starting the
     * result.
     */
    @Override
    public TransAction<Boolean> syncTargetNoticeTime(int hour, int minute) {
        return null;
    }

    @Override
    public TransAction<Boolean> syncTime(boolean isSupport15MinsTimeZone) {
        return new SyncTimeTransAction(isSupport15MinsTimeZone);
    }

    @Override
    public TransAction<Boolean> syncWearHand(byte hand) {
        return new SetWearHandTransAction(hand);
    }

    /**
     * Fully qualified because the imported PhoneCameraTransAction is the v10 class whose
     * CameraState the parameter uses.
     */
    @Override
    public TransAction<Boolean> syncCameraState(PhoneCameraTransAction.CameraState state) {
        return new com.brinorix.wirstband.protocols.v40.action.PhoneCameraTransAction(state);
    }

    /**
     * The listener type comes from the v10 passive action, but a v40 instance is built from it.
     */
    @Override
    public PassiveAction getCameraControlPassiveAction(CameraControlPassiveAction.OnCameraControlListener listener) {
        return new com.brinorix.wirstband.protocols.v40.action.passive.CameraControlPassiveAction(listener);
    }

    /**
     * Same pattern: the v10 MusicInfo type is accepted and the v40 MusicInfoTransAction is built.
     */
    @Override
    public TransAction<Boolean> syncMusicInfo(@NonNull MusicInfoTransAction.MusicInfo info, boolean isPlaying) {
        return new com.brinorix.wirstband.protocols.v40.action.MusicInfoTransAction(info, isPlaying);
    }

    /**
     * Context and callback go unchanged to the v40 music control passive action.
     */
    @Override
    public PassiveAction getMusicControlPassiveAction(Context context, MusicControlPassiveAction.MusicControlCallback callback) {
        return new com.brinorix.wirstband.protocols.v40.action.passive.MusicControlPassiveAction(context, callback);
    }

    /**
     * Running and riding each get their own passive action, built from the same context and
     * callback types.
     */
    @Override
    public PassiveAction getRunTrainPassiveAction(Context context, Action.TrainStatusCallback callback) {
        return new RunTrainPassiveAction(context, callback);
    }

    @Override
    public PassiveAction getRideTrainPassiveAction(Context context, Action.TrainStatusCallback callback) {
        return new RideTrainPassiveAction(context, callback);
    }

    /**
     * All seven values are passed straight to RideTrainInfoTransAction in the order received.
     */
    @Override
    public TransAction<Boolean> responseRideTrainInfo(boolean checkSum, int status, int connInterval, int rssi, int direction, int speed, int distance) {
        return new RideTrainInfoTransAction(checkSum, status, connInterval, rssi, direction, speed, distance);
    }

    @Override
    public TransAction<BaseDeviceInitTransAction.DeviceSetting> initDevice(
            Collection<WhiteAppTransAction.WhiteApp> whiteApps,
            Collection<SetAlarmTransAction.Alarm> alarms,
            SetAntiDisturbTransAction.AntiDisturb antiDisturb,
            int[] personInfoTargetNoticeTime, boolean[] enables,
            byte portraitDisplayMode, byte backLightMode, byte wearHand) {
        return new DeviceInitTransAction(whiteApps, alarms, antiDisturb, personInfoTargetNoticeTime,
                enables, portraitDisplayMode, backLightMode, wearHand);
    }

    /**
     * Resource upload reuses the v10 ResTransAction and accepts a file path or, in the overload
     * below, an InputStream.
     */
    @Override
    public TransAction<Boolean> startUpdateResource(String path, int requestCode) {
        return new ResTransAction(path, requestCode);
    }

    @Override
    public TransAction<Boolean> startUpdateResource(InputStream inputStream, int requestCode) {
        return new ResTransAction(inputStream, requestCode);
    }

    /**
     * The result is an array of watch-face id strings.
     */
    @Override
    public TransAction<String[]> requestWatchFaceIds() {
        return new GetWatchFaceTransAction();
    }

    @Override
    public TransAction<byte[]> requestHeartRateData() {
        return new HeartRateTransAction();
    }

    /**
     * Empty, so calling init before the factory methods has no effect for this version.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * The device, bitmap and font state queries reuse the v10 actions unchanged.
     */
    @Override
    public TransAction<GetDeviceStateTransAction.DeviceState> getDeviceState() {
        return new GetDeviceStateTransAction();
    }

    @Override
    public TransAction<Integer> getBmpState() {
        return new GetBmpStateTransAction();
    }

    @Override
    public TransAction<GetFontStateTransAction.FontState> getFontState() {
        return new GetFontStateTransAction();
    }

    /**
     * The blood and sleep requests yield raw byte arrays as their result.
     */
    @Override
    public TransAction<byte[]> requestBloodData() {
        return new BloodTransAction();
    }

    @Override
    public TransAction<byte[]> requestSleepData() {
        return new SleepDataTransAction();
    }
}
