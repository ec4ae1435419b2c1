/*
 * Collects the constants of the wristband's BLE UART packet protocol: command codes, block
 * positions, status and result codes, setting values and train-state broadcast names. It also
 * holds three helpers that work on raw packets. getCommandCode reads the code a received packet
 * carries, and isResponseHeaderValid checks that a packet is a full-size reply to a given command.
 * crc16 computes a 16-bit checksum that can be chained across calls by passing the previous result
 * back in.
 */
package com.brinorix.wirstband.protocols;

public class Action {

    public static class Command {

        /**
         * 基础命令
         */
        public static final int BLE_UART_CMD_BASE = 0x1;

        /**
         * 系统基础命令
         */
        public static final int BLE_UART_CMD_SYSTEM_INIT = BLE_UART_CMD_BASE + 0;
        /**
         * Every code is BASE plus an offset, so the wire value is the offset plus one, and
         * declaration order does not follow value order: FITNESS_RECORD is 6 while
         * GET_FITNESS_RECORD is 5.
         */
        public static final int BLE_UART_CMD_SETTINGS = BLE_UART_CMD_BASE + 1;
        public static final int BLE_UART_CMD_SUB_SETTINGS = BLE_UART_CMD_BASE + 2;
        public static final int BLE_UART_CMD_OTA = BLE_UART_CMD_BASE + 3;
        public static final int BLE_UART_CMD_FITNESS_RECORD = BLE_UART_CMD_BASE + 5;
        public static final int BLE_UART_CMD_GET_FITNESS_RECORD = BLE_UART_CMD_BASE + 4;
        public static final int BLE_UART_CMD_GET_PEDOMETER_DATA = BLE_UART_CMD_BASE + 6;
        public static final int BLE_UART_CMD_UPDATE_PEDOMETER_DATA = BLE_UART_CMD_BASE + 7;
        public static final int BLE_UART_CMD_SYSTEM_FACTORY_RESET = BLE_UART_CMD_BASE + 8;
        public static final int BLE_UART_CMD_QR_CODE = BLE_UART_CMD_BASE + 10;
        /**
         * REMOTE is 0x0A; getCommandCode replaces it with a code built from the packet's second
         * byte.
         */
        public static final int BLE_UART_CMD_REMOTE = BLE_UART_CMD_BASE + 9;
        public static final int BLE_UART_CMD_WATCHFACE = BLE_UART_CMD_BASE + 11;
        public static final int BLE_UART_CMD_GET_WATCHFACE_ID = BLE_UART_CMD_BASE + 12;
        public static final int BLE_UART_CMD_CAMERA = BLE_UART_CMD_BASE + 13;
        public static final int BLE_UART_CMD_SEND_CAMERA = BLE_UART_CMD_BASE + 14;
        public static final int BLE_UART_CMD_SEND_MUSIC = BLE_UART_CMD_BASE + 15;
        public static final int BLE_UART_CMD_SEND_MUSICINFO = BLE_UART_CMD_BASE + 16;
        public static final int BLE_UART_CMD_HEART_RATE = BLE_UART_CMD_BASE + 18;
        public static final int BLE_UART_CMD_GET_HEART_RATE = BLE_UART_CMD_BASE + 17;
        public static final int BLE_UART_CMD_SEND_RUN_TRACK = BLE_UART_CMD_BASE + 19;
        public static final int BLE_UART_CMD_SEND_RIDING_STATUS = BLE_UART_CMD_BASE + 20;

        public static final int BLE_UART_CMD_BMP_RES = BLE_UART_CMD_BASE + 21;

        public static final int BLE_UART_CMD_OTA_STATE = BLE_UART_CMD_BASE + 23;
        public static final int BLE_UART_CMD_ZK_RES = BLE_UART_CMD_BASE + 34;
        public static final int BLE_UART_CMD_UNICODE_RES = BLE_UART_CMD_BASE + 35;
        public static final int BLE_UART_CMD_GBK2_RES = BLE_UART_CMD_BASE + 22;

        public static final int BLE_UART_CMD_GET_FONT_STATE = BLE_UART_CMD_BASE + 36;
        public static final int BLE_UART_CMD_GET_BMP_STATE = BLE_UART_CMD_BASE + 37;
        public static final int BLE_UART_CMD_GET_CURRENT_HEART_RATE = BLE_UART_CMD_BASE + 38;
        public static final int BLE_UART_CMD_SEND_CURRENT_HEART_RATE = BLE_UART_CMD_BASE + 39;

        public static final int BLE_UART_CMD_GET_CURRENT_BLOOD = BLE_UART_CMD_BASE + 40;
        public static final int BLE_UART_CMD_SEND_CURRENT_BLOOD = BLE_UART_CMD_BASE + 41;

        public static final int BLE_UART_CMD_GET_HISTORY_BLOOD = BLE_UART_CMD_BASE + 42;
        public static final int BLE_UART_CMD_SEND_HISTORY_BLOOD = BLE_UART_CMD_BASE + 43;

        public static final int BLE_UART_CMD_GET_SLEEP_DATA = BLE_UART_CMD_BASE + 44;
        public static final int BLE_UART_CMD_SEND_SLEEP_DATA = BLE_UART_CMD_BASE + 45;


        public static final int BLE_UART_CMD_GET_REF_LOCATION_W2P = BLE_UART_CMD_BASE + 31;
        public static final int BLE_UART_CMD_SET_REF_LOCATION_P2W = BLE_UART_CMD_BASE + 24;

        public static final int BLE_UART_CMD_GET_EPO_W2P = BLE_UART_CMD_BASE + 30;
        public static final int BLE_UART_CMD_SEND_GPS_EPO_P2W = BLE_UART_CMD_BASE + 29;

        public static final int BLE_UART_CMD_SEND_SPORT_W2P = BLE_UART_CMD_BASE + 28;
        public static final int BLE_UART_CMD_GET_SPORT_P2W = BLE_UART_CMD_BASE + 27;

        public static final int BLE_UART_CMD_GET_EPO_CRC_P2W = BLE_UART_CMD_BASE + 25;
        public static final int BLE_UART_CMD_SEND_EPO_CRC_W2P = BLE_UART_CMD_BASE + 26;

        //失效的命令码
        public static final int BLE_UART_CMD_INVALID = 0x7F;
    }

    public static class DataSendStat {
        /* single block or muti block  first block head */
        public static final int DATA_HEADER = 0;
        /**
         * Gives the position of a block within a transfer: header, first, middle or last, with
         * DATA_INVALID outside that range.
         */
        public static final int DATA_FIRST = 1;
        public static final int DATA_OTHER = 2;
        public static final int DATA_LAST = 3;
        public static final int DATA_INVALID = 4;
    }

    public static class DataStatus {
        public static final int NONE_OR_TRANSFERRING = 0;
        public static final int READY = 1;
        public static final int SPECIAL_STATE = 2;

        public static final int SPECIAL_STATE_RUNNING = 3;
        public static final int SPECIAL_STATE_RIDING = 4;
        public static final int SPECIAL_STATE_SWIMMING = 5;
        public static final int SPECIAL_STATE_RUNNING_OUTSIDE = 6;
        public static final int SPECIAL_STATE_LOW_POWER_MODE = 7;//low battery mode
    }

    public static class CheckSumStatus {
        public static final int CHECK_SUM_OK = 0;
        public static final int CHECK_SUM_FAIL = 1;
    }

    public static class DataHeaderStatus {
        public static final int DATA_HEADER_OK = 0;
        public static final int DATA_HRADER_LEN_ERR = 1;
        public static final int DATA_HEADER_BLOCK_SIZE_ERR = 2;
    }

    public static class FileCheckStatus {
        public static final int FILE_CHECK_OK = 0;
        public static final int FILE_CHECK_FAIL = 1;
    }

    public static class DataResendStatus {
        public static final int DATA_RESEND_DISABLE = 0;
        /* continue send when error block happens */
        public static final int DATA_RESEND_ENABLE = 1;

    }

    /**
     * 公共系统参数
     */
    public static class Constants {
        /**
         * Packets are fixed at 20 bytes; isResponseHeaderValid rejects any reply of another
         * length.
         */
        public static final int MAX_MTU_SIZE = 20;
        /**
         * Payload room per packet works out to 20 - 4 = 16 bytes.
         */
        public static final int BLE_UART_DATA_SIZE = MAX_MTU_SIZE - 4;

        /**
         * A reply carries its command code with bit 7 set, so a reply to command 0x05 starts with
         * 0x85; ConversionCmdManager tests the same bit to tell requests from replies.
         */
        public static final int BLE_UART_RESPONSE_CMD_MASK = 0x80;

    }

    /**
     * Returns the first byte read as unsigned, or -1 for a null or empty array.
     */
    public static int getCommandCode(byte[] value) {
        if (value == null || value.length == 0) {
            return -1;
        }
        int code = value[0] & 0xff;
        // 遥控命令的实际命令码在第二个字节
        if (code == Command.BLE_UART_CMD_REMOTE) {
            // Because & binds tighter than |, this is (second byte) | 0xA0, so a second byte of 1
            // yields 0xA1; a remote packet must therefore hold at least two bytes.
            return value[1] & 0xff | 0xa0;
        }
        return code;
    }

    /**
     * Checksums from index 0; pass an earlier result as crc to extend a running checksum over more
     * bytes.
     */
    public static int crc16(byte[] buf, int length, int crc) {
        return crc16(buf, 0, length, crc);
    }

    /**
     * Runs the byte-wise shift-and-xor form of the CCITT polynomial 0x1021 over buf[start] through
     * buf[start + length - 1]; a length of 0 returns the seed masked to 16 bits, and a range past
     * the array end throws.
     */
    public static int crc16(byte[] buf, int start, int length, int crc) {
        int i;

        crc = crc & 0xffff;
        int last = start + length;
        for (i = start; i < last; i++) {

            // Swaps the high and low bytes of the running value before the next byte is mixed in.
            crc = ((crc & 0xff00) >> 8) | ((crc & 0x00ff) << 8);
            crc = (crc ^ (buf[i] & 0xff)) & 0xffff;
            crc = crc ^ ((crc & 0x00ff) >> 4);
            // The mask drops the bits pushed above 16 by the 12-bit shift.
            crc = (crc ^ ((crc << 8) << 4)) & 0xffff;
            crc = crc ^ (((crc & 0x00ff) << 4) << 1);
        }


        crc = crc & 0xffff;
        return crc;
    }

    /**
     * Null, short or long arrays give false before data[0] is read, because && stops at the first
     * false term.
     */
    public static boolean isResponseHeaderValid(byte[] data, int commandCode) {
        boolean valid = data != null && data.length == Constants.MAX_MTU_SIZE;
        return valid && (data[0] & 0xff) == (commandCode | Constants.BLE_UART_RESPONSE_CMD_MASK);
    }


    /**
     * 发送控制命令，通知反馈判断类型常量
     */
    public static class RemoteCmd {
        /**
         * As the second byte of a REMOTE packet, these values 1 and 2 come out of getCommandCode
         * as 0xA1 and 0xA2.
         */
        public static final int REMOTE_CMD_BASE = 0x01;
        public static final int REMOTE_CMD_FIND_PHONE = REMOTE_CMD_BASE + 0;
        public static final int REMOTE_CMD_END_CALL = REMOTE_CMD_BASE + 1;
    }

    /**
     * 设置子命令类型常量
     */
    public static class SubSettingCommand {
        public static final int SUB_SETTINGS_CMD_KM_INCH = 0x1a;
        public static final int SUB_SETTINGS_CMD_MOTOR_SWITCH = 0x1d;
    }

    /**
     * 设置开关状态常量
     */
    public static class SettingSwitch {
        public static final int OPEN = 0x01;
        public static final int CLOSE = 0x00;
    }

    /**
     * 单位类型
     */
    public static class UnitSwitch {
        public static final int UNIT_MILE = 0x00;
        public static final int UNIT_KM = 0x01;
    }

    /**
     * 训练状态变化时回调状态到
     * 训练状态监听回调接口
     */
    public interface TrainStatusCallback {
        /**
         * 待机
         */
        byte RUN_BEGIN = 2;

        /**
         * 运动中
         */
        byte RUNNING = 3;

        byte RUN_END = 4;

        /**
         * 骑行中
         */
        byte RIDE_ING = 5;

        byte RIDE_END = 6;
        /**
         * Broadcast action and extra keys used with the train-state values above; the extras carry
         * a state and a checksum result.
         */
        String ACTION_TRAIN_STATE = "com.brinorix.broadcast.action.train_state";
        String EXTRA_TRAIN_STATE = "com.brinorix.broadcast.extra.train_state.state";
        String EXTRA_CHECK_SUM_OK = "com.brinorix.broadcast.extra.train_state.check_sum_is_ok";

        void onStateChanged(byte trainState);
    }

}
