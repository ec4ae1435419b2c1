/*
 * Maps each IProtocolManager operation to a v10 action object. A method takes the caller's
 * arguments, builds a TransAction or PassiveAction from them and returns it; the method itself
 * only constructs and returns. The class declares no fields, so its methods share no state and can
 * be called in any order. A method that builds an action creates a new one on each call, so two
 * calls never return the same instance. The generic parameter of each returned TransAction gives
 * the type of result that request yields, for example String[] for watch face ids or byte[] for
 * fitness data.
 */
package com.brinorix.wirstband.protocols.v10;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.IProtocolManager;
import com.brinorix.wirstband.protocols.v10.action.AutoDetectHeartRateTransAction;
import com.brinorix.wirstband.protocols.v10.action.AutoSyncTransAction;
import com.brinorix.wirstband.protocols.v10.action.BackLightEnableTransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseSettingGetSetValueTransAction;
import com.brinorix.wirstband.protocols.v10.action.DeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.FitnessTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetBmpStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetDeviceStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetFontStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetWatchFaceTransAction;
import com.brinorix.wirstband.protocols.v10.action.HighLightEnableTransAction;
import com.brinorix.wirstband.protocols.v10.action.InstantWakeupTransAction;
import com.brinorix.wirstband.protocols.v10.action.LossEnableTransAction;
import com.brinorix.wirstband.protocols.v10.action.MeasureBloodAction;
import com.brinorix.wirstband.protocols.v10.action.MeasureHeartRateAction;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;
import com.brinorix.wirstband.protocols.v10.action.OTATransAction;
import com.brinorix.wirstband.protocols.v10.action.PersonInfoTransAction;
import com.brinorix.wirstband.protocols.v10.action.PhoneCameraTransAction;
import com.brinorix.wirstband.protocols.v10.action.PortraitDisplayTransAction;
import com.brinorix.wirstband.protocols.v10.action.RestartTransAction;
import com.brinorix.wirstband.protocols.v10.action.RunningTrackTransAction;
import com.brinorix.wirstband.protocols.v10.action.SedentaryReminderTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetLanguageTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetPedometerTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetWatchFaceTransAction;
import com.brinorix.wirstband.protocols.v10.action.SettingGetValueTransAction;
import com.brinorix.wirstband.protocols.v10.action.SettingSetValueTransAction;
import com.brinorix.wirstband.protocols.v10.action.ShutDownTransAction;
import com.brinorix.wirstband.protocols.v10.action.SyncTimeTransAction;
import com.brinorix.wirstband.protocols.v10.action.UpdateNoticeTimeTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;
import com.brinorix.wirstband.protocols.v10.action.WristLightTransAction;
import com.brinorix.wirstband.protocols.v10.action.passive.CameraControlPassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.FindPhonePassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.HangUpPassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MeasureBloodPassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MeasureHeartRatePassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MusicControlPassiveAction;

import java.io.InputStream;
import java.util.Collection;

/**
 * ARouter registers the class under this path string, so it can be looked up by that path at
 * runtime instead of by class name; renaming the path changes how it is found.
 */
@Route(path = "/device/protocol/v10")
public class ProtocolManager implements IProtocolManager{

    @Override
    public void init(Context context) {

    }

    /**
     * Hands the collection over as given; nothing here copies it, filters it, or checks it for
     * null or duplicate entries.
     */
    @Override
    public TransAction<Boolean> syncWhiteApps(Collection<WhiteAppTransAction.WhiteApp> whiteApps) {
        return new WhiteAppTransAction(whiteApps);
    }

    /**
     * The flag is forwarded unchanged. Toggling twice builds two independent actions, one carrying
     * true and one carrying false.
     */
    @Override
    public TransAction<Boolean> enablePhoneLoss(boolean enable) {
        return new LossEnableTransAction(enable);
    }

    @Override
    public TransAction<Boolean> setLanguage(boolean enablea) {
        Log.d("thtest", "enablea = " + enablea);
        return new SetLanguageTransAction(enablea);
    }

    /**
     * Same shape as the other enable methods: one boolean in, one freshly built action out, with
     * no state kept here between calls.
     */
    @Override
    public TransAction<Boolean> enableRunningTrack(boolean enable) {
        return new RunningTrackTransAction(enable);
    }

    /**
     * Takes one alarm per call, whereas initDevice takes a whole collection of alarms.
     */
    @Override
    public TransAction<Boolean> syncAlarm(SetAlarmTransAction.Alarm alarm) {
        return new SetAlarmTransAction(alarm);
    }

    /**
     * The AntiDisturb value is passed through as is; any checking of its contents is left to the
     * action.
     */
    @Override
    public TransAction<Boolean> syncDoNotDisturb(SetAntiDisturbTransAction.AntiDisturb antiDisturb) {
        return new SetAntiDisturbTransAction(antiDisturb);
    }

    @Override
    public TransAction<Boolean> enableInstantWakeup(boolean enable) {
        return new InstantWakeupTransAction(enable);
    }

    /**
     * The two flags are forwarded positionally, vibrate first and display second; swapping the
     * arguments at a call site would swap their meaning, since both are plain booleans.
     */
    @Override
    public TransAction<Boolean> enableWristLight(boolean vibrateEnable, boolean displayEnable) {
        return new WristLightTransAction(vibrateEnable, displayEnable);
    }

    /**
     * Takes the mode as a byte and forwards it unchanged, so a caller holding an int must narrow
     * it first.
     */
    @Override
    public TransAction<Boolean> syncPortraitDisplay(byte portraitDisplay) {
        return new PortraitDisplayTransAction(portraitDisplay);
    }

    @Override
    public TransAction<Boolean> enableAutoSync(boolean enable) {
        return new AutoSyncTransAction(enable);
    }

    /**
     * Start and end are forwarded as separate hour and minute bytes in the order startH, startM,
     * endH, endM. Nothing here checks ranges or whether start comes before end, so a window of
     * 22:00 to 07:00 reaches the action as 22, 0, 7, 0.
     */
    @Override
    public TransAction<Boolean> syncSedentaryReminder(boolean enable, byte startH, byte startM, byte endH, byte endM) {
        return new SedentaryReminderTransAction(enable, startH, startM, endH,endM);
    }

    @Override
    public TransAction<Boolean> enableHighLight(boolean enable) {
        return new HighLightEnableTransAction(enable);
    }

    @Override
    public TransAction<Boolean> enableAutoDetectHeartRate(boolean enable) {
        return new AutoDetectHeartRateTransAction(enable);
    }

    @Override
    public TransAction<Boolean> syncPersonInfo(int height, int weight, int age,int targetSteps,int sex,int language,int unit) {
        return new PersonInfoTransAction(height, weight,targetSteps);
    }

    @Override
    public TransAction<Boolean> syncTargetNoticeTime(int hour,int minute) {
        return new UpdateNoticeTimeTransAction(hour,minute);
    }

    /**
     * The time zone flag is forwarded as given; this method reads no clock and adds no time value
     * of its own.
     */
    @Override
    public TransAction<Boolean> syncTime(boolean support15MinsTimeZone) {
        return new SyncTimeTransAction(support15MinsTimeZone);
    }

    /**
     * Takes the level as a byte and passes it on without a range check.
     */
    @Override
    public TransAction<Boolean> syncBackLight(byte backLightLevel) {
        return new BackLightEnableTransAction(backLightLevel);
    }

    @Override
    public TransAction<Boolean> syncBackLightLevel(int backLightLevel) {
        return null;
    }

    @Override
    public TransAction<Boolean> syncWearHand(byte wearHand) {
        return null;
    }

    @Override
    public TransAction<byte[]> requestHeartRateData() {
        return null;
    }

    /**
     * The result is typed as raw bytes, so the caller parses the records. The isSyncToday flag is
     * forwarded unchanged.
     */
    @Override
    public TransAction<byte[]> requestFitnessData(boolean isSyncToday) {
        return new FitnessTransAction(isSyncToday);
    }

    /**
     * Takes no arguments; the result arrives as a typed Pedometer object rather than raw bytes.
     */
    @Override
    public TransAction<GetPedometerTransAction.Pedometer> requestPedometerData() {
        return new GetPedometerTransAction();
    }

    /**
     * The four counters are forwarded positionally as step, distance, calorie, sportTime. All four
     * are ints, so the compiler will not catch a call that swaps two of them.
     */
    @Override
    public TransAction<Boolean> syncPedometerData(int step, int distance, int calorie, int sportTime) {
        return new SetPedometerTransAction(step, distance, calorie, sportTime);
    }

    /**
     * The listener goes straight into the new passive action, and this class keeps no reference to
     * it.
     */
    @Override
    public PassiveAction getFindPhonePassiveAction(FindPhonePassiveAction.OnFindPhoneListener onFindPhoneListener) {
        return new FindPhonePassiveAction(onFindPhoneListener);
    }

    @Override
    public PassiveAction getHangUpPassiveAction() {
        return new HangUpPassiveAction();
    }

    /**
     * Sends a camera state value to the action; camera events coming the other way are handled
     * through getCameraControlPassiveAction.
     */
    @Override
    public TransAction<Boolean> syncCameraState(PhoneCameraTransAction.CameraState cameraState) {
        return new PhoneCameraTransAction(cameraState);
    }

    /**
     * Each call builds a new passive action around the given listener, so a caller that calls
     * twice gets two separate actions.
     */
    @Override
    public PassiveAction getCameraControlPassiveAction(CameraControlPassiveAction.OnCameraControlListener onCameraControlListener) {
        return new CameraControlPassiveAction(onCameraControlListener);
    }

    @Override
    public TransAction<Boolean> syncMusicInfo(@NonNull MusicInfoTransAction.MusicInfo musicInfo, boolean isPlaying) {
        return new MusicInfoTransAction(musicInfo, isPlaying);
    }

    /**
     * Both the Context and the callback are forwarded unchanged to the new passive action.
     */
    @Override
    public PassiveAction getMusicControlPassiveAction(Context context,MusicControlPassiveAction.MusicControlCallback callback) {
        return new MusicControlPassiveAction(context,callback);
    }

    @Override
    public PassiveAction getRunTrainPassiveAction(Context context, Action.TrainStatusCallback callback) {
        return null;
    }

    @Override
    public PassiveAction getRideTrainPassiveAction(Context context, Action.TrainStatusCallback callback) {
        return null;
    }

    @Override
    public TransAction<Boolean> responseRideTrainInfo(boolean checkSum, int status, int connInterval, int rssi, int direction, int speed, int distance) {
        return null;
    }

    /**
     * Builds a single initialization transaction from all eight arguments, forwarded unchanged and
     * in the same order. Its result is a DeviceSetting rather than a Boolean. The int and boolean
     * arrays are passed as references and are not copied here.
     */
    @Override
    public TransAction<BaseDeviceInitTransAction.DeviceSetting> initDevice(Collection<WhiteAppTransAction.WhiteApp> whiteApps,
                                                                           Collection<SetAlarmTransAction.Alarm> alarms,
                                                                           SetAntiDisturbTransAction.AntiDisturb antiDisturb,
                                                                           int[] personInfoTargetNoticeTime,boolean[] enables,
                                                                           byte portraitDisplayMode,byte backLightMode,byte wearHand) {
        return new DeviceInitTransAction(whiteApps, alarms, antiDisturb,
                personInfoTargetNoticeTime,enables, portraitDisplayMode,backLightMode,wearHand);
    }

    /**
     * The int flag is narrowed to a byte, which keeps only its low 8 bits: 1 stays 1, 255 becomes
     * -1, and 257 becomes 1.
     */
    @Override
    public TransAction<Boolean> restartDevice(int flag) {
        return new RestartTransAction((byte)flag);
    }

    @Override
    public TransAction<Boolean> startUpdateResource(String resourcePath, int requestCode) {
        return null;
    }

    @Override
    public TransAction<Boolean> startUpdateResource(InputStream inputStream, int requestCode) {
        return null;
    }

    /**
     * Takes no arguments and yields the watch face ids as a String array.
     */
    @Override
    public TransAction<String[]> requestWatchFaceIds() {
        return new GetWatchFaceTransAction();
    }

    /**
     * This overload passes the caller's stream to the action. Closing the stream is not handled
     * here.
     */
    @Override
    public TransAction<Boolean> startDownloadWatchFace(InputStream inputStream) {
        return new SetWatchFaceTransAction(inputStream);
    }

    /**
     * This overload passes a path string instead of a stream. Both overloads build the same action
     * type.
     */
    @Override
    public TransAction<Boolean> startDownloadWatchFace(String resourcePath) {
        return new SetWatchFaceTransAction(resourcePath);
    }

    /**
     * Builds an OTA action from a path; the InputStream overload below builds the same action type
     * from a stream.
     */
    @Override
    public TransAction<Boolean> startOta(String resourcePath) {
        return new OTATransAction(resourcePath);
    }

    @Override
    public TransAction<Boolean> startOta(InputStream inputStream) {
        return new OTATransAction(inputStream);
    }

    /**
     * Like getBmpState and getFontState below, this takes no arguments and builds a query action
     * whose result type carries the reported state.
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
     * Takes no arguments and returns a new ShutDownTransAction each time it is called.
     */
    @Override
    public TransAction<Boolean> shutDownDevice() {
        return new ShutDownTransAction();
    }

    /**
     * subCmd and value are forwarded as ints without checks. The result type is shared with
     * getSettingValue, since both build actions typed on
     * BaseSettingGetSetValueTransAction.ValueResult.
     */
    @Override
    public TransAction<BaseSettingGetSetValueTransAction.ValueResult> setSettingValue(int subCmd, int value) {
        return new SettingSetValueTransAction(subCmd,value);
    }

    /**
     * The read counterpart of setSettingValue: it takes only the sub-command and yields the same
     * ValueResult type.
     */
    @Override
    public TransAction<BaseSettingGetSetValueTransAction.ValueResult> getSettingValue(int subCmd) {
        return new SettingGetValueTransAction(subCmd);
    }

    /**
     * Narrows the flag to a byte like restartDevice does, so only its low 8 bits reach the action.
     */
    @Override
    public TransAction<Boolean> measureHeartRate(int flag) {
        return new MeasureHeartRateAction((byte)flag);
    }

    /**
     * The listener is handed to a new passive action. Starting a measurement goes through
     * measureHeartRate, which is a separate call.
     */
    @Override
    public PassiveAction getMeasurePassiveAction(MeasureHeartRatePassiveAction.OnMeasureHeartRateListener onMeasureHeartRateListener) {
        return new MeasureHeartRatePassiveAction(onMeasureHeartRateListener);
    }

    /**
     * Narrows the flag to a byte in the same way as measureHeartRate, so 256 arrives as 0.
     */
    @Override
    public TransAction<Boolean> measureBlood(int flag) {
        return new MeasureBloodAction((byte)flag);
    }

    /**
     * Wraps the blood listener in a new passive action; no reference to it is kept in this class.
     */
    @Override
    public PassiveAction getBloodPassiveAction(MeasureBloodPassiveAction.OnMeasureBloodListener onMeasureBloodListener) {
        return new MeasureBloodPassiveAction(onMeasureBloodListener);
    }

    @Override
    public TransAction<byte[]> requestBloodData() {
        return null;
    }

    @Override
    public TransAction<byte[]> requestSleepData() {
        return null;
    }

}
