/*
 * Runs the band's initial settings exchange. The constructor builds a settings block from two
 * parts: subclass bytes, then the common fields (whitelist mask, three alarms, anti-disturb
 * window, notice-time values and three flags). Only the block's CRC-16 is kept. requestData sends
 * a 20-byte frame carrying the time-zone offset in half hours, the current date and time, and that
 * CRC. Replies are sorted by first byte into info frames (129) and data frames (2). A received
 * data set is decoded by parseOldSettings into the DeviceSetting that parse() returns.
 */
package com.brinorix.wirstband.protocols.v10.action;

import android.util.Log;

import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction.AntiDisturb;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction.WhiteApp;
import com.brinorix.wirstband.utils.ByteUtils;
import com.brinorix.wirstband.utils.Verifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 初始化固件
 */
public abstract class BaseDeviceInitTransAction extends
		BaseDataSetDownloadTransAction<BaseDeviceInitTransAction.DeviceSetting> {

	/**
	 * Status value in byte 2 of the info reply that isDataAvailable maps to an available data set.
	 */
	public static final int SETTINGS_UPDATE_ENABLE = 1;
	public static final int TYPE_ANDROID = 1;
	/**
	 * Decoded reply. It stays null until onReceiveDataSet gets a successful, non-null data set, so
	 * parse() can return null.
	 */
	private DeviceSetting mDeviceSetting = null;
	/**
	 * 16-bit CRC of the locally built settings block, computed once in the constructor and sent in
	 * bytes 9 and 10 of the request, low byte first.
	 */
	private int mInitCrc16;

	/**
	 * Bytes per alarm record: seven days, each an hour byte followed by a minute byte.
	 */
	private static final int OLD_ALARM_SIZE = 14;

	/**
	 * The common fields are written over the subclass array from offset 0 and take 59 bytes (4
	 * mask, 3×14 alarm, 4 anti-disturb, 6 notice-time, 3 flag bytes). A subclass must therefore
	 * return at least 59 bytes, and only bytes past that keep the subclass values. The block
	 * itself is discarded once its CRC is taken.
	 */
	public BaseDeviceInitTransAction(String current,
			Collection<WhiteApp> whiteapp, Collection<Alarm> alarm,
			AntiDisturb disturb, int[] personInfoTargetNoticeTime,
			boolean[] enables, byte portraitDisplayMode, byte backLightMode,
			byte wearHand) {
		super(130);

		byte[] localSettings = loadDifferentSettings(portraitDisplayMode,
				backLightMode, enables);

		loadOldCommonSettings(localSettings, 0, whiteapp, alarm,
				disturb, personInfoTargetNoticeTime, enables);

		// The CRC is seeded with -1, and masking keeps the low 16 bits as a non-negative int.
		mInitCrc16 = Action.crc16(localSettings, localSettings.length, -1) & 0xFFFF;
	}

	@Override
	public DeviceSetting parse() {
		return mDeviceSetting;
	}

	@Override
	protected void onReceiveDataSet(byte[] data, boolean success, int status) {
		// A failed or null data set leaves the previous result untouched.
		if (success && data != null) {
			mDeviceSetting = parseOldSettings(data);
		}
	}

	/**
	 * Reads fixed offsets: alarms at 4–45, anti-disturb from 46, notice hour and minute at 54 and
	 * 55, three flags at 56–58 and display mode at 59. Bytes 0–3 are not read. The last three
	 * fields are read only when the reply is long enough; otherwise they keep the DeviceSetting
	 * defaults.
	 */
	protected DeviceSetting parseOldSettings(byte[] data) {
		DeviceSetting set = new DeviceSetting();

		// Each range has an inclusive end, as the single-byte reads below show, so it spans 14
		// bytes to match OLD_ALARM_SIZE. Any other length makes parseAlarm throw.
		byte[] oneDay = ByteUtils.subByteArray(data, 4, 17);
		byte[] twoDay = ByteUtils.subByteArray(data, 18, 31);
		byte[] threeDay = ByteUtils.subByteArray(data, 32, 45);

		List<Alarm> alarmlists = new ArrayList<Alarm>(3);
		alarmlists.add(parseAlarm(0, oneDay));
		alarmlists.add(parseAlarm(1, twoDay));
		alarmlists.add(parseAlarm(2, threeDay));
		set.setAlarms(alarmlists);

		AntiDisturb antiDisturb = AntiDisturb.parse(data, 46);
		set.setAntiDisturb(antiDisturb);

		byte[] targetNoticeTimeHour = ByteUtils.subByteArray(data, 54, 54);
		set.setTargetNoticeTimeHour(targetNoticeTimeHour[0] & 0xFF);
		byte[] targetNoticeTimeMin = ByteUtils.subByteArray(data, 55, 55);
		set.setTargetNoticeTimeMin(targetNoticeTimeMin[0] & 0xFF);

		byte[] lossEnabled = ByteUtils.subByteArray(data, 56, 56);
		// A flag counts as set only when its byte is exactly 1; any other value, 0xFF included,
		// reads as false.
		set.setLossEnabled((lossEnabled[0] & 0xFF) == 1);

		byte[] instantWakeupEnabled = ByteUtils.subByteArray(data, 57, 57);
		set.setInstantWakeupEnabled((instantWakeupEnabled[0] & 0xFF) == 1);

		byte[] wristLightEnabled = ByteUtils.subByteArray(data, 58, 58);
		set.setWristLightEnabled((wristLightEnabled[0] & 0xFF) == 1);

		byte[] portraitDisplayModeBytes = ByteUtils.subByteArray(data, 59, 59);
		set.setPortraitDisplayMode(portraitDisplayModeBytes[0] & 0xFF);

		// Byte 63 is optional: a reply of 63 bytes or fewer skips it and the field stays false.
		if (data.length >= 64) {
			set.setHighLightEnabled((data[63] & 0xff) == 1);
		}

		if (data.length >= 65) {
			set.setAutoHREnabled((data[64] & 0xff) == 1);
		}

		if (data.length >= 66) {
			set.setBackLightMode(data[65] & 0xff);
		}

		return set;
	}

	/**
	 * Scans the seven pairs in order and stops at the first one with hour below 24 and minute
	 * below 60. That day alone (1-based, passed to Week.parseWeek) becomes the only week and
	 * supplies the time. Example: pairs FF FF, 07 1E give day 2 at 7:30. With no valid pair the
	 * week list is empty, the alarm is closed, and hour and minute stay as a new Alarm holds them.
	 */
	private Alarm parseAlarm(int id, byte[] oneAlarm) {
		if (oneAlarm == null || oneAlarm.length != OLD_ALARM_SIZE) {
			throw new IllegalArgumentException("Array length is illegal");
		}

		Alarm alarm = new Alarm();
		Collection<Week> weeks = new ArrayList<Week>();
		for (int i = 0; i < 7; i++) {
			int hour = oneAlarm[i * 2] & 0xff;
			int min = oneAlarm[(i * 2) + 1] & 0xff;
			// After masking, both values are never negative, so only the upper bounds filter; a
			// pair such as FF FF is skipped.
			if (hour >= 0 && hour < 24 && min >= 0 && min < 60) {
				weeks.add(Week.parseWeek(i + 1));
				alarm.setHour(hour);
				alarm.setMinute(min);
				break;
			}
		}
		alarm.setId(id);
		alarm.setWeeks(weeks);
		alarm.setOpen(weeks.size() != 0);

		return alarm;
	}

	/**
	 * Writes the shared layout starting at index and returns the next free index (59 when index is
	 * 0). Preconditions: localSettings has room, targetNoticeTime has at least five entries,
	 * enables has at least three, and whiteapps and alarms are non-null because both are iterated.
	 */
	private int loadOldCommonSettings(byte[] localSettings, int index,
			Collection<WhiteApp> whiteapps, Collection<Alarm> alarms,
			AntiDisturb disturb, int[] targetNoticeTime, boolean[] enables) {
		// Starts with bits 1–11 set and bit 0 clear. Each app toggles the bit at its weight, so a
		// repeated weight cancels itself. Example: one app of weight 3 gives 0xFFE ^ 0x008 =
		// 0xFF6, written below as F6 0F 00 00. Java uses only the low five bits of a shift count,
		// so weight 35 also toggles bit 3.
		int mask = 0xFFE;
		for (WhiteApp whiteapp : whiteapps) {
			mask ^= 1 << whiteapp.getWeight();
		}
		// Least significant byte first.
		for (int i = 0; i < 4; i++) {
			localSettings[index++] = (byte) (mask >> (i * 8));
		}
		// Every slot 0–2 must be filled, because System.arraycopy throws NullPointerException on a
		// null source. Each alarm's data must also hold at least 14 bytes.
		byte[][] alarmDatas = loadAlarmSettings(alarms);
		for (int i = 0; i < alarmDatas.length; i++) {
			System.arraycopy(alarmDatas[i], 0, localSettings, index,
					OLD_ALARM_SIZE);
			index += OLD_ALARM_SIZE;
		}

		// An absent or invalid window is sent as four 0xFF bytes. The index advances by 4 in both
		// branches.
		if (disturb != null && disturb.isValid()) {
			System.arraycopy(disturb.serialize(), 0, localSettings, index,
					4);
		} else {
			Arrays.fill(localSettings, index, index + 4,
					(byte) 0xff);
		}
		index += 4;

		// Entries 0–2 give only their low byte. Entry 3 gives both bytes, low first, and entry 4
		// gives only bits 8–15. Example: entry 3 = 10000 (0x2710) writes 0x10, then 0x27.
		localSettings[index++] = (byte) (targetNoticeTime[0] & 0xff);
		localSettings[index++] = (byte) (targetNoticeTime[1] & 0xff);

		localSettings[index++] = (byte) (targetNoticeTime[2] & 0xff);
		localSettings[index++] = (byte) (targetNoticeTime[3] & 0xff);
		localSettings[index++] = (byte) ((targetNoticeTime[3] >> 8) & 0xff);
		localSettings[index++] = (byte) ((targetNoticeTime[4] >> 8) & 0xff);

		// Only the first three flags are written here; in this class, later entries reach only
		// loadDifferentSettings.
		localSettings[index++] = (byte) (enables[0] ? 1
				: 0);
		localSettings[index++] = (byte) (enables[1] ? 1
				: 0);
		localSettings[index++] = (byte) (enables[2] ? 1
				: 0);
		return index;
	}

	/**
	 * Places alarms by id into three slots. Ids outside 0–2 are ignored, and a later alarm with
	 * the same id replaces an earlier one.
	 */
	private byte[][] loadAlarmSettings(Collection<Alarm> alarms) {
		byte[][] data = new byte[3][];
		for (Alarm alarm : alarms) {
			int id = alarm.getId();
			if (id < 0 || id >= 3) {
				continue;
			}
			data[id] = SetAlarmTransAction.getAlarmData(alarm);
		}
		return data;
	}

	/**
	 * Returns year minus 2000, month 1–12 (Calendar months start at 0), day, hour, minute and
	 * second, all in the default time zone. The time is formatted as HH:mm:ss and parsed back, so
	 * 14:05:09 gives 14, 5, 9.
	 */
	private static byte[] getByteDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

		byte[] data = new byte[6];
		data[0] = (byte) (c.get(Calendar.YEAR) - 2000);
		data[1] = (byte) (c.get(Calendar.MONTH) + 1);
		data[2] = (byte) (c.get(Calendar.DAY_OF_MONTH));

		String a = sdf.format(Long.valueOf(c.getTimeInMillis()));
		String[] b = a.split(":");
		for (int i = 0; i < b.length; i++) {
			data[i + 3] = Byte.parseByte(b[i]);
		}
		return data;
	}

	@Override
	protected void requestData() {

		byte[] currenDate = getByteDate();
		// getOffset includes daylight saving at the current instant, and dividing by 60000 turns
		// milliseconds into minutes. The next step adds 15 and floors to half hours, which rounds
		// to the nearest half hour. Examples: +330 min gives floor(11.5) = 11, and -210 min gives
		// floor(-6.5) = -7.
		int zoneMinutes = Calendar.getInstance().getTimeZone().getOffset(new Date().getTime()) / 60000;
		// 时区偏移, 以半小时为单位四舍五入
		byte numOfHalfHour = (byte) Math.floor((15 + zoneMinutes) / 30.0);
		Log.d("LenovoCommand", "LenovoCommand numOfHalfHour = " + numOfHalfHour);
		// Frame layout: bytes 0 and 1 are 1, byte 2 is the zone, bytes 3–7 hold the date, and
		// bytes 9–10 hold the settings CRC.
		byte[] cmd = new byte[20];
		cmd[0] = 1;
		cmd[1] = 1;
		cmd[2] = numOfHalfHour;
		// Only five date bytes are copied, year through minute, so seconds are not sent and byte 8
		// stays 0.
		System.arraycopy(currenDate,0,cmd,3,5);
		cmd[9] = (byte)mInitCrc16;
		cmd[10] = (byte)(mInitCrc16>>8);
		// Called after every payload byte is set, so the checksum is taken over the finished
		// frame.
		Verifier.addChecksumToEnd(cmd);
		write(cmd);

	}

	@Override
	protected boolean receiveInfo(byte[] data) {
		// Masking with 0xFF makes the signed byte -127 compare equal to 129.
		return (data[0] & 0xFF) == 129;
	}

	@Override
	protected boolean receiveData(byte[] data) {
		return (data[0] & 0xFF) == 2;
	}

	@Override
	protected DataSetAvailable isDataAvailable(byte[] infoData) {
		DataSetAvailable dsa = null;
		// The first flag is true only when the status is SETTINGS_UPDATE_ENABLE (1). The second
		// flag is true in both branches, and the raw status is passed through as the third
		// argument.
		int isDataAvailable = infoData[2] & 0xFF;
		// infoData[2]== 1 可用
		switch (isDataAvailable) {
			case SETTINGS_UPDATE_ENABLE:
				dsa = new DataSetAvailable(true, true, isDataAvailable);
				break;
			default:
				dsa = new DataSetAvailable(false, true, isDataAvailable);
				break;
		}

		return dsa;
	}

	/**
	 * 其他不一样的设置，由产商实现，返回设置数据
	 */
	protected abstract byte[] loadDifferentSettings(byte portraitDisplayMode,
			byte backLightMode, boolean[] enables);

	/**
	 * Serializable holder for decoded settings. parseOldSettings fills only alarms, anti-disturb,
	 * notice time, three flags, display mode and the optional trailing fields. All other fields
	 * keep the defaults below unless a caller sets them.
	 */
	public static class DeviceSetting implements Serializable {
		private List<Alarm> mAlarms;
		private AntiDisturb mAntiDisturb;
		/**
		 * Notice time defaults to 20:00.
		 */
		private int mTargetNoticeTimeHour = 20;
		private int mTargetNoticeTimeMin = 0;
		private boolean mLossEnabled = false;
		private boolean mInstantWakeupEnabled = false;
		private boolean mWristLightEnabled = false;
		private boolean mSedentaryEnabled;
		private int mBlackList;
		private int mRunningTrack;
		private int mMotionEnable;
		private int mEpoDuration;
		private int mLedLevel;
		private int mResourceOk;
		private int mSilentOnSwitch = 1;
		/**
		 * This int and the boolean mIsWeatherSwitch are separate fields with overloaded setters;
		 * getEnable reads only the boolean.
		 */
		private int mWeatherSwitch = 1;
		private int mDeviceColor;
		private int mEpoGpsHour;
		private int mGpsLeapSecond;
		private int mUnit;
		private int mLanguage = 1;
		private int units;
		private boolean mAutoSync = false;
		private int mBackLightLevel = 0;

		private int mPortraitDisplayMode;
		private boolean mHighLightEnabled = false;
		private boolean mAutoHREnabled = false;
		private int mBackLightMode = 0;

		private boolean mIsTrackSwitch = true;
		private boolean mIsWeatherSwitch = true;

		private int mWearHand = 0;
		private int vibrationSwitch;

		public int getVibrationSwitch() {
			return vibrationSwitch;
		}

		public void setVibrationSwitch(int vibrationSwitch) {
			this.vibrationSwitch = vibrationSwitch;
		}

		public int getUnits() {
			return units;
		}

		public void setUnits(int units) {
			this.units = units;
		}

		public boolean isTrackSwitch() {
			return mIsTrackSwitch;
		}

		public void setTrackSwitch(boolean mIsTrackSwitch) {
			this.mIsTrackSwitch = mIsTrackSwitch;
		}

		public boolean isWeatherSwitch() {
			return mIsWeatherSwitch;
		}

		public void setWeatherSwitch(boolean mIsWeatherSwitch) {
			this.mIsWeatherSwitch = mIsWeatherSwitch;
		}

		public int getTargetNoticeTimeHour() {
			return mTargetNoticeTimeHour;
		}

		public void setTargetNoticeTimeHour(int mTargetNoticeTimeHour) {
			this.mTargetNoticeTimeHour = mTargetNoticeTimeHour;
		}

		public int getTargetNoticeTimeMin() {
			return mTargetNoticeTimeMin;
		}

		public void setTargetNoticeTimeMin(int mTargetNoticeTimeMin) {
			this.mTargetNoticeTimeMin = mTargetNoticeTimeMin;
		}

		public int getLanguage() {
			return mLanguage;
		}

		public void setLanguage(int mLanguage) {
			this.mLanguage = mLanguage;
		}

		public int getUnit() {
			return mUnit;
		}

		public void setUnit(int mUnit) {
			this.mUnit = mUnit;
		}

		public int getGpsLeapSecond() {
			return mGpsLeapSecond;
		}

		public void setGpsLeapSecond(int mGpsLeapSecond) {
			this.mGpsLeapSecond = mGpsLeapSecond;
		}

		public int getDeviceColor() {
			return mDeviceColor;
		}

		public void setDeviceColor(int mDeviceColor) {
			this.mDeviceColor = mDeviceColor;
		}

		public int getEpoGpsHour() {
			return mEpoGpsHour;
		}

		public void setEpoGpsHour(int mEpoGpsHour) {
			this.mEpoGpsHour = mEpoGpsHour;
		}

		public int getEpoDuration() {
			return mEpoDuration;
		}

		public void setEpoDuration(int mEpoDuration) {
			this.mEpoDuration = mEpoDuration;
		}

		public int getLedLevel() {
			return mLedLevel;
		}

		public void setLedLevel(int mLedLevel) {
			this.mLedLevel = mLedLevel;
		}

		public int getResourceOk() {
			return mResourceOk;
		}

		public void setResourceOk(int mResourceOk) {
			this.mResourceOk = mResourceOk;
		}

		public int getSilentOnSwitch() {
			return mSilentOnSwitch;
		}

		public void setSilentOnSwitch(int mSilentOnSwitch) {
			this.mSilentOnSwitch = mSilentOnSwitch;
		}

		public int getWeatherSwitch() {
			return mWeatherSwitch;
		}

		public void setWeatherSwitch(int mWeatherSwitch) {
			this.mWeatherSwitch = mWeatherSwitch;
		}

		public int getMotionEnable() {
			return mMotionEnable;
		}

		public void setMotionEnable(int mMotionEnable) {
			this.mMotionEnable = mMotionEnable;
		}

		public int getBlackList() {
			return mBlackList;
		}

		public void setBlackList(int mBlackList) {
			this.mBlackList = mBlackList;
		}

		public int getRunningTrack() {
			return mRunningTrack;
		}

		public void setRunningTrack(int mRunningTrack) {
			this.mRunningTrack = mRunningTrack;
		}

		/**
		 * False both when no window is set and when it is invalid.
		 */
		public boolean isValiadAntiDisturb() {
			return mAntiDisturb != null && mAntiDisturb.isValid();
		}

		public List<Alarm> getAlarms() {
			return mAlarms;
		}

		public AntiDisturb getAntiDisturb() {
			return mAntiDisturb;
		}

		public boolean isLossEnabled() {
			return mLossEnabled;
		}

		public boolean getInstantWakeupEnabled() {
			return mInstantWakeupEnabled;
		}

		public boolean isWristLightEnabled() {
			return mWristLightEnabled;
		}

		public int getPortraitDisplayMode() {
			return mPortraitDisplayMode;
		}

		public boolean isSedentaryEnabled() {
			return mSedentaryEnabled;
		}

		public boolean isHighLightEnabled() {
			return mHighLightEnabled;
		}

		public boolean isAutoHREnabled() {
			return mAutoHREnabled;
		}

		public int getBackLightMode() {
			return mBackLightMode;
		}

		public int getWearHand() {
			return mWearHand;
		}

		public void setAlarms(List<Alarm> alarms) {
			this.mAlarms = alarms;
		}

		public void setAntiDisturb(AntiDisturb antiDisturb) {
			this.mAntiDisturb = antiDisturb;
		}

		public void setLossEnabled(boolean lossEnabled) {
			this.mLossEnabled = lossEnabled;
		}

		public void setInstantWakeupEnabled(boolean instantWakeupEnabled) {
			this.mInstantWakeupEnabled = instantWakeupEnabled;
		}

		public void setWristLightEnabled(boolean wristLightEnabled) {
			this.mWristLightEnabled = wristLightEnabled;
		}

		public void setPortraitDisplayMode(int mPortraitDisplayMode) {
			this.mPortraitDisplayMode = mPortraitDisplayMode;
		}

		public void setSedentaryEnabled(boolean sedentaryEnabled) {
			mSedentaryEnabled = sedentaryEnabled;
		}

		public void setHighLightEnabled(boolean mHighLightEnabled) {
			this.mHighLightEnabled = mHighLightEnabled;
		}

		public void setAutoHREnabled(boolean mAutoHREnabled) {
			this.mAutoHREnabled = mAutoHREnabled;
		}

		public void setBackLightMode(int mBackLightMode) {
			this.mBackLightMode = mBackLightMode;
		}

		public void setBackLightLevel(int mBackLightLevel) {
			this.mBackLightLevel = mBackLightLevel;
		}

		public void setWearHand(int hand) {
			mWearHand = hand;
		}

		public boolean isAutoSync() {
			return mAutoSync;
		}

		public void setAutoSync(boolean mAutoSync) {
			this.mAutoSync = mAutoSync;
		}

		public int getBackLightLevel() {
			return mBackLightLevel;
		}

		/**
		 * Packs ten flags in a fixed order: loss, instant wakeup, wrist light, a constant true at
		 * index 3, auto sync, sedentary, high light, auto HR, track switch and the boolean weather
		 * switch. The first three match both the constructor's enables order and reply bytes
		 * 56–58.
		 */
		public boolean[] getEnable() {
			boolean[] isEnable = new boolean[10];
			int i = 0;
			isEnable[i++] = isLossEnabled();
			isEnable[i++] = getInstantWakeupEnabled();
			isEnable[i++] = isWristLightEnabled();
			isEnable[i++] = true;
			isEnable[i++] = isAutoSync();
			isEnable[i++] = isSedentaryEnabled();
			isEnable[i++] = isHighLightEnabled();
			isEnable[i++] = isAutoHREnabled();
			isEnable[i++] = isTrackSwitch();
			isEnable[i] = isWeatherSwitch();
			return isEnable;
		}

	}

}
