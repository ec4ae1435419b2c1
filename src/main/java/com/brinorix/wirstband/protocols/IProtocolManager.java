package com.brinorix.wirstband.protocols;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseSettingGetSetValueTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetDeviceStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetFontStateTransAction;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;
import com.brinorix.wirstband.protocols.v10.action.PhoneCameraTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;
import com.brinorix.wirstband.protocols.v10.action.passive.CameraControlPassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.FindPhonePassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MeasureBloodPassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MeasureHeartRatePassiveAction;
import com.brinorix.wirstband.protocols.v10.action.passive.MusicControlPassiveAction;

import java.io.InputStream;
import java.util.Collection;

/**
 * Extends ARouter's IProvider, so an implementation can be obtained through ARouter service
 * lookup.
 */
public interface IProtocolManager extends IProvider {


    /**
     * 心率测量被动事务
     *
     * @return
     */
    PassiveAction getMeasurePassiveAction(MeasureHeartRatePassiveAction.OnMeasureHeartRateListener listener);


    /**
     * 血压测量被动事务
     *
     * @return
     */
    PassiveAction getBloodPassiveAction(MeasureBloodPassiveAction.OnMeasureBloodListener listener);

    /**
     * 相机遥控被动事务
     *
     * @param listener
     * @return
     */
    PassiveAction getCameraControlPassiveAction(CameraControlPassiveAction.OnCameraControlListener listener);


    /**
     * 音乐遥控被动事务
     *
     * @param context
     * @param callback
     * @return
     */
    PassiveAction getMusicControlPassiveAction(Context context, MusicControlPassiveAction.MusicControlCallback
            callback);

    /**
     * 查找手机动作
     *
     * @return
     */
    PassiveAction getFindPhonePassiveAction(FindPhonePassiveAction.OnFindPhoneListener listener);

    /**
     * 挂断电话
     *
     * @return
     */
    PassiveAction getHangUpPassiveAction();

    /**
     * 初始化设备
     *
     * @param whiteAppList    消息应用白名单列表
     * @param alarmList       设备闹钟列表
     * @param antiDisturb     勿扰模式设置
     * @param personalInfoArr 个人信息设置
     * @param isMetricArr     是否公制单位设置
     * @param langType        语言设置
     * @param gpsMode         GPS模式设置
     * @param epoValidCount   星历数据有效天数
     * @return
     */
    TransAction<BaseDeviceInitTransAction.DeviceSetting> initDevice(Collection<WhiteAppTransAction.WhiteApp>
                                                                            whiteAppList, Collection<SetAlarmTransAction.Alarm> alarmList, SetAntiDisturbTransAction.AntiDisturb antiDisturb, int personalInfoArr[], boolean isMetricArr[], byte langType, byte gpsMode, byte epoValidCount);

    /**
     * 同步语言类型
     *
     * @return
     */
    TransAction<Boolean> setLanguage(boolean isChineseType);


    /**
     * 同步个人信息
     *
     * @return
     */
    TransAction<Boolean> syncPersonInfo(int height, int weight, int age, int gender, int pace, int maxHR, int
            minHR);


    /**
     * 同步手机消息白名单列表
     *
     * @return
     */
    TransAction<Boolean> syncWhiteApps(Collection<WhiteAppTransAction.WhiteApp> whiteAppList);

    /**
     * 同步闹钟设置
     *
     * @param alarm
     * @return
     */
    TransAction<Boolean> syncAlarm(SetAlarmTransAction.Alarm alarm);

    /**
     * 同步久坐提醒设置
     *
     * @param enabled
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @return
     */
    TransAction<Boolean> syncSedentaryReminder(boolean enabled, byte startHour, byte startMin, byte endHour, byte
            endMin);


    /**
     * 同步勿扰模式配置
     *
     * @return
     */
    TransAction<Boolean> syncDoNotDisturb(SetAntiDisturbTransAction.AntiDisturb antiDisturb);


    /**
     * 关闭设备
     *
     * @return
     */
    TransAction<Boolean> shutDownDevice();

    /**
     * 重启设备
     *
     * @param type 重启类型
     * @return
     */
    TransAction<Boolean> restartDevice(int type);


    /**
     * 查询资源状态
     *
     * @return
     */
    TransAction<Integer> getBmpState();


    /**
     * 查询字库资源状态
     *
     * @return 字库信息[ zk资源状态, gbk2资源状态]
     */
    TransAction<GetFontStateTransAction.FontState> getFontState();

    /**
     * 设置锁屏状态
     *
     * @param type 1:时钟模式 , 其它: 主界面
     * @return
     */
    TransAction<Boolean> syncPortraitDisplay(byte type);

    TransAction<Boolean> enableHighLight(boolean enabled);

    TransAction<Boolean> enableWristLight(boolean enabled,boolean alternateMode);


    /**
     * 同步亮度等级
     *
     * @param brightnessLevel 1-3
     * @return
     */
    TransAction<Boolean> syncBackLightLevel(int brightnessLevel);

    /**
     * 同步是否24小时制
     *
     * @param is24HourFormat
     * @return
     */
    TransAction<Boolean> syncTime(boolean is24HourFormat);

    /**
     * 同步佩戴手
     *
     * @param wearingHand: 0x03:左手， 0x02:右手
     * @return
     */
    TransAction<Boolean> syncWearHand(byte wearingHand);


    /**
     * 文件升级
     *
     * @param fileType 文件类型
     * @param dataIn
     * @return
     */
    TransAction<Boolean> startUpdateResource(InputStream dataIn, int fileType);

    /**
     * 文件升级
     *
     * @param fileType 文件类型
     * @param path
     * @return
     */
    TransAction<Boolean> startUpdateResource(String path, int fileType);


    /**
     * 固件升级
     *
     * @param DataIn
     * @return
     */
    TransAction<Boolean> startOta(InputStream DataIn);

    /**
     * 固件升级
     *
     * @param path
     * @return
     */
    TransAction<Boolean> startOta(String path);

    /**
     * 同步音频信息
     *
     * @param musicInfo
     * @param cmdCode
     * @return
     */

    TransAction<Boolean> syncMusicInfo(@NonNull MusicInfoTransAction.MusicInfo musicInfo, boolean cmdCode);

    /**
     * 手机摄像头状态更改同步
     *
     * @param state
     * @return
     */
    TransAction<Boolean> syncCameraState(PhoneCameraTransAction.CameraState state);


    /**
     * 开启表盘下载
     *
     * @param clockDialPath
     * @return
     */
    TransAction<Boolean> startDownloadWatchFace(String clockDialPath);

    /**
     * 开启表盘下载
     *
     * @param clockDialIn
     * @return
     */
    TransAction<Boolean> startDownloadWatchFace(InputStream clockDialIn);

    /**
     * 请求手表上已有表盘ID
     *
     * @return
     */
    TransAction<String[]> requestWatchFaceIds();

    /**
     * 同步背光
     *
     * @return
     */
    TransAction<Boolean> syncBackLight(byte backlight);

    TransAction<Boolean> enableInstantWakeup(boolean enable);


    /**
     * 设置计步数据
     *
     * @param goalSreps
     * @param totalTimes
     * @param totalDistance
     * @param totalCalorie
     * @return
     */
    TransAction<Boolean> syncPedometerData(int goalSreps, int totalTimes, int totalDistance, int totalCalorie);

    /**
     * 开启防丢器报警
     *
     * @param enable
     * @return
     */
    TransAction<Boolean> enablePhoneLoss(boolean enable);

    /**
     * 获取设备状态
     *
     * @return
     */
    TransAction<GetDeviceStateTransAction.DeviceState> getDeviceState();

    /**
     * 启用自动监测心率
     *
     * @param enable
     * @return
     */
    TransAction<Boolean> enableAutoDetectHeartRate(boolean enable);

    /**
     * 执行心率测量动作
     *
     * @param detectingTime 检查时间,默认0x1E（30s）
     * @return
     */
    TransAction<Boolean> measureHeartRate(int detectingTime);

    /**
     * 请求心率数据
     *
     * @return
     */
    TransAction<byte[]> requestHeartRateData();

    /**
     * 执行血压测量动作
     *
     * @param detectingTime 检查时间,默认0x1E（30s）
     * @return
     */
    TransAction<Boolean> measureBlood(int detectingTime);

    /**
     * 请求血压数据
     *
     * @return
     */
    TransAction<byte[]> requestBloodData();

    /**
     * 请求健身数据
     *
     * @param goHistory 是否返回历史数据
     * @return
     */
    TransAction<byte[]> requestFitnessData(boolean goHistory);

    /**
     * 请求睡眠数据
     *
     * @return
     */
    TransAction<byte[]> requestSleepData();

    /**
     * Unlike the heart-rate, blood and sleep requests, which return raw bytes, this returns a
     * decoded value.
     */
    TransAction<GetPedometerTransAction.Pedometer> requestPedometerData();

    TransAction<Boolean> enableRunningTrack(boolean enable);

    TransAction<Boolean> responseRideTrainInfo(boolean isSuccessful, int rssiMinute, int rssiSecond, int slope,
                                               int altitude, int totalCalorie, int count);

    /**
     * 自动同步设置
     *
     * @param enable
     * @return
     */
    TransAction<Boolean> enableAutoSync(boolean enable);

    /**
     * 获取跑步中状态
     *
     * @param context
     * @param callback
     * @return
     */
    PassiveAction getRunTrainPassiveAction(Context context, Action.TrainStatusCallback callback);


    /**
     * 获取骑行中状态
     */

    PassiveAction getRideTrainPassiveAction(Context context, Action.TrainStatusCallback callback);


    /**
     * 同步目标通知时间
     *
     * @param steps
     * @param calorie
     * @return
     */
    TransAction<Boolean> syncTargetNoticeTime(int steps, int calorie);


    /**
     * 设置设备开关量设置、请求设备的设置项目参数
     *
     * @param settingId    设置项Id
     * @param settingValue 设置项值 0xFFFFFFFF 返回该设置项设置值
     * @return
     */
    TransAction<BaseSettingGetSetValueTransAction.ValueResult> setSettingValue(int settingId, int settingValue);

    TransAction<BaseSettingGetSetValueTransAction.ValueResult> getSettingValue(int settingId);
}
