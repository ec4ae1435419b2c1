/*
 * Runs the device init exchange. At construction it packs the app's local settings into a 27-byte
 * block and keeps only that block's CRC-16. requestData sends the CRC together with the current
 * time and a time-zone value. The base download flow then delivers the device's own settings
 * block, which onReceiveDataSet decodes through parseXH3Settings and parseXH3Alarm. parse returns
 * null until an available block has arrived.
 */
package com.brinorix.wirstband.protocols.v40.action;

import android.util.Log;

import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.action.BaseDataSetDownloadTransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.utils.Verifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DeviceInitTransAction extends BaseDataSetDownloadTransAction<BaseDeviceInitTransAction.DeviceSetting> {

    private static final int NEW_ALARM_SIZE = 3;
    private static final int XH3_SETTINGS_SIZE = 27;
    private static final int SETTINGS_UPDATE_ENABLE = 0x01;
    private static final int TYPE_ANDROID = 0x01;
    private BaseDeviceInitTransAction.DeviceSetting mDeviceSetting = null;
    /**
     * CRC-16 of the local block, seeded with -1 and masked to 16 bits; it is set once in the
     * constructor and sent little-endian in request bytes 7 and 8.
     */
    private int mInitCrc16;

    public DeviceInitTransAction(Collection<WhiteAppTransAction.WhiteApp> apps, Collection<SetAlarmTransAction.Alarm> xh3Alarms, SetAntiDisturbTransAction.AntiDisturb antiDisturb,
                                 int[] personInfoTargetNoticeTime, boolean[] enables, byte portraitDisplayMode, byte backLightMode, byte wearHand) {
        super(0x82);
        // enables needs at least six entries and personInfoTargetNoticeTime at least five, because
        // loadXH3LocalSettings reads those indexes.
        byte[] xh3Settings = loadXH3LocalSettings(apps, xh3Alarms, antiDisturb, personInfoTargetNoticeTime, backLightMode, enables, wearHand);
        mInitCrc16 = Action.crc16(xh3Settings, xh3Settings.length, -1) & 0xFFFF;
    }

    @Override
    public BaseDeviceInitTransAction.DeviceSetting parse() {
        return mDeviceSetting;
    }

    @Override
    protected void onReceiveDataSet(byte[] receiveBuffer, boolean available, int bufferLength) {

        if (available && null != receiveBuffer) {
            mDeviceSetting = parseXH3Settings(receiveBuffer);
        }

    }

    /**
     * Reads three bytes at offset: hour, minute and a day mask, where bit i maps to
     * Week.parseWeek(i + 1). For example, mask 0x05 gives parseWeek(1) and parseWeek(3). The alarm
     * counts as open only if at least one day bit is set.
     */
    private SetAlarmTransAction.Alarm parseXH3Alarm(int index, byte[] xh3Settings, int offset) {
        SetAlarmTransAction.Alarm alarm = new SetAlarmTransAction.Alarm();
        alarm.setId(index);
        alarm.setHour(xh3Settings[offset + 0]);
        alarm.setMinute(xh3Settings[offset + 1]);

        List<SetAlarmTransAction.Week> weeks = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            int enable = (xh3Settings[offset + 2] >> i) & 0x01;

            if (1 == enable) {
                weeks.add(SetAlarmTransAction.Week.parseWeek(i + 1));
            }
        }

        alarm.setWeeks(weeks);
        alarm.setOpen(weeks.size() != 0);

        return alarm;
    }

    /**
     * Reads alarms at offsets 4, 7 and 10, the anti-disturb block from offset 13, and flag bytes
     * at 17 and 18, so the buffer needs at least 19 bytes. Bit 4 of byte 17 is not read.
     */
    private BaseDeviceInitTransAction.DeviceSetting parseXH3Settings(byte[] xh3Settings) {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = new BaseDeviceInitTransAction.DeviceSetting();
        List<SetAlarmTransAction.Alarm> alarms = new ArrayList<>(NEW_ALARM_SIZE);
        SetAlarmTransAction.Alarm alarm1 = parseXH3Alarm(0, xh3Settings, 4);
        alarms.add(alarm1);
        SetAlarmTransAction.Alarm alarm2 = parseXH3Alarm(1, xh3Settings, 7);
        alarms.add(alarm2);
        SetAlarmTransAction.Alarm alarm3 = parseXH3Alarm(2, xh3Settings, 10);
        alarms.add(alarm3);
        deviceSetting.setAlarms(alarms);

        SetAntiDisturbTransAction.AntiDisturb antiDisturb = SetAntiDisturbTransAction.AntiDisturb.parse(xh3Settings, 13);
        deviceSetting.setAntiDisturb(antiDisturb);

        // Byte 17 holds back-light mode in bits 0-1, wrist light in bit 2, loss in bit 3,
        // sedentary in bit 5, wear hand in bit 6 and resource state in bit 7.
        int settings = xh3Settings[17] & 0xFF;
        deviceSetting.setBackLightMode(settings & 0x03);
        deviceSetting.setWristLightEnabled(((settings >> 2) & 0x01) == 1);
        deviceSetting.setLossEnabled(((settings >> 3) & 0x01) == 1);
        deviceSetting.setSedentaryEnabled(((settings >> 5) & 0x01) == 1);
        deviceSetting.setWearHand(((settings >> 6) & 0x01));
        deviceSetting.setResourceOk((settings >> 7) & 0x01);
        settings = xh3Settings[18] & 0xFF;
        // Byte 18 holds the vibration switch in bit 0, units in bit 1 and portrait display mode in
        // bit 2.
        deviceSetting.setVibrationSwitch(settings & 0x01);
        deviceSetting.setUnits((settings >> 1) & 0x01);
        deviceSetting.setPortraitDisplayMode((settings >> 2) & 0x01);
        return deviceSetting;
    }

    /**
     * Layout: app mask at bytes 0-3, three alarms at 4-12, anti-disturb at 13-16, flags at 17,
     * zeros at 18-20, notice values at 21-23, a 16-bit value at 24-25 and a last value at 26.
     * portraitDisplayMode never reaches this block or its CRC.
     */
    private byte[] loadXH3LocalSettings(Collection<WhiteAppTransAction.WhiteApp> apps, Collection<SetAlarmTransAction.Alarm> xh3Alarms, SetAntiDisturbTransAction.AntiDisturb antiDisturb, int[] personInfoTargetNoticeTime, byte backLightMode, boolean[] enables, byte wearHand) {
        byte[] data = new byte[27];
        int index = 0;
        // Each app weight toggles its bit by XOR, so a weight listed twice cancels out. Weight 3
        // turns 0xFFE into 0xFF6, which is written little-endian as F6 0F 00 00.
        int whiteApp = 0xFFE;

        for (WhiteAppTransAction.WhiteApp whiteApp1 : apps) {
            whiteApp = whiteApp ^ (1 << whiteApp1.getWeight());
        }

        for (int i = 0; i < 4; i++) {
            data[index] = (byte) (whiteApp >> i * 8);
            index++;
        }

        // Each of the slots 0-2 must be filled, since System.arraycopy throws NullPointerException
        // on a null slot.
        byte[][] xh3AlarmsBytes = loadAlarmSettings(xh3Alarms);

        for (int i = 0; i < xh3AlarmsBytes.length; i++) {
            System.arraycopy(xh3AlarmsBytes[i], 0, data, index, 3);
            index += 3;
        }

        if (antiDisturb != null && antiDisturb.isValid()) {
            System.arraycopy(antiDisturb.serialize(), 0, data, index, 4);
        } else {
            Arrays.fill(data, index, index + 4, (byte) 0xFF);
        }

        index += 4;
        boolean wristLightEnabled = enables[2];
        boolean lossEnabled = enables[0];
        boolean gpsEnabled = enables[3];
        boolean sedentaryEnabled = enables[5];
        // Every enabled flag clears its bit from 0xFF, so an active feature reads as 0. Example:
        // back-light 1 with only wrist light enabled gives 0xFF ^ 0x01 ^ 0x04 = 0xFA.
        byte settings = (byte) 0xFF;
        settings = (byte) (settings ^ backLightMode);
        settings = (byte) (settings ^ (wristLightEnabled ? 1 : 0) << 2);
        settings = (byte) (settings ^ (lossEnabled ? 1 : 0) << 3);
        settings = (byte) (settings ^ (gpsEnabled ? 1 : 0) << 4);
        settings = (byte) (settings ^ (sedentaryEnabled ? 1 : 0) << 5);
        settings = (byte) (settings ^ (wearHand << 6));
        data[index] = settings;
        index += 4; // skip vibration switch and units.
        // Byte casts keep only the low 8 bits. Value 3 is the only one stored in two bytes, low
        // byte first.
        data[index] = (byte) personInfoTargetNoticeTime[0];
        index++;
        data[index] = (byte) personInfoTargetNoticeTime[1];
        index++;
        data[index] = (byte) personInfoTargetNoticeTime[2];
        index++;
        data[index] = (byte) personInfoTargetNoticeTime[3];
        index++;
        data[index] = (byte) (personInfoTargetNoticeTime[3] >> 8);
        index++;
        data[index] = (byte) personInfoTargetNoticeTime[4];
        return data;
    }

    /**
     * Builds one hour, minute and state entry per alarm id 0-2. Ids outside that range are
     * skipped, and a later alarm with the same id replaces an earlier one.
     */
    private byte[][] loadAlarmSettings(Collection<SetAlarmTransAction.Alarm> alarms) {
        byte[][] data = new byte[NEW_ALARM_SIZE][];

        for (SetAlarmTransAction.Alarm alarm : alarms) {
            int alarmId = alarm.getId();

            if (alarmId >= 0 && alarmId < NEW_ALARM_SIZE) {

                int state = com.brinorix.wirstband.protocols.v40.action.SetAlarmTransAction.getAlarmState(alarm);

                byte[] values = new byte[]{
                        (byte) alarm.getHour(),
                        (byte) alarm.getMinute(),
                        (byte) state
                };

                data[alarmId] = values;
            }
        }

        return data;
    }

    /**
     * The current time is formatted in the default zone and then parsed as GMT, so the seconds
     * count local wall-clock time from a fixed GMT reference instant. If parsing fails, the value
     * not yet parsed stays 0.
     */
    private long getSeconds() {

        long dif = 0;

        long now = 0;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        format.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {

            dif = format.parse("2014-01-01 00:00:00").getTime();

            String dateDayTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            now = format.parse(dateDayTime).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (now - dif) / 1000;
    }

    private static byte getTimeZone30Mins() {
        long rawOffset = Calendar.getInstance().getTimeZone().getOffset(new Date().getTime()) / (60 * 1000);
        long minutes = rawOffset < 0 ? -15 : 15;
        rawOffset += minutes;
        return (byte) (rawOffset / 30);
    }

    @Override
    protected void requestData() {
        byte timeZone30Mins;
        // The one device type checked here gets the zone offset in 15-minute units; all others get
        // 30-minute units, in the same byte.
        if (DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
            timeZone30Mins = (byte) DateUtil.getTimeZone15Mins();
        } else {
            timeZone30Mins = (byte) DateUtil.getTimeZone30Mins();
        }
        Log.d("NewDeviceState", "NewDeviceStateTransaction numOfHalfHour = " + timeZone30Mins);
        // Request layout: byte 0 is 0x01, byte 1 is the platform type, bytes 2-5 hold the seconds
        // little-endian, byte 6 holds the zone value, and bytes 7-8 hold the CRC. Verifier then
        // adds the checksum.
        byte[] cmd = new byte[20];
        cmd[0] = 0x01;
        cmd[1] = TYPE_ANDROID;
        long time = this.getSeconds();
        cmd[2] = (byte) time;
        cmd[3] = (byte) (time >> 8);
        cmd[4] = (byte) (time >> 16);
        cmd[5] = (byte) (time >> 24);
        cmd[6] = timeZone30Mins;
        cmd[7] = (byte) mInitCrc16;
        cmd[8] = (byte) (mInitCrc16 >> 8);
        Verifier.addChecksumToEnd(cmd);
        write(cmd);
    }

    @Override
    protected boolean receiveInfo(byte[] data) {
        int header = data[0] & 0xFF;
        return header == 0x81;
    }

    @Override
    protected boolean receiveData(byte[] data) {
        int header = data[0] & 0xFF;
        return header == 0x02;
    }

    @Override
    protected BaseDataSetDownloadTransAction.DataSetAvailable isDataAvailable(byte[] data) {
        // Only 0x01 counts as available; every other value yields (false, true, value).
        int available = data[2] & 0xFF;
        BaseDataSetDownloadTransAction.DataSetAvailable deviceInfo;
        switch (available) {
            case 0x01:
                deviceInfo = new BaseDataSetDownloadTransAction.DataSetAvailable(true, true, available);
                break;
            default:
                deviceInfo = new BaseDataSetDownloadTransAction.DataSetAvailable(false, true, available);
                break;
        }
        return deviceInfo;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 10;
    }


}
