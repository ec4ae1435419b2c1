/*
 * Sends the ANCS notification filter mask as command 0x03, sub-command 0x01, and records whether
 * the reply acknowledges it. The mask is either given raw or built from a collection of allowed
 * apps. onStart writes the serialized frame, and onReceive sets the flag that parse returns.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

import java.util.Collection;

/**
 * 设置ANCS通知中的白名单
 * 这里每一位为0代表允许 为1代表不允许
 *
 */
public class WhiteAppTransAction extends TransActionV10<Boolean> {

    private static final int SUB_SETTINGS_CMD_ANCS_BLACKLIST = 0x01;
    private boolean mOnReceive = false;
    /**
     * Bit n of this mask matches the WhiteApp whose weight is n. Only the low 32 bits matter,
     * since serialize sends all four bytes.
     */
    private int value;// 要过滤的APP的黑名单

    @Override
    public int getCmdEffectiveCount() {
        return 7;
    }

    public WhiteAppTransAction(int value) {
        this.value = value;
    }

    public WhiteAppTransAction(Collection<WhiteApp> whiteApps) {
        // Bits 1 to 11 start set, one for each WhiteApp weight, so an empty collection leaves
        // every listed app blocked (0xFFE). Bit 0 is never set here.
        int bits = 0b111111111110;
        for (WhiteApp whiteApp : whiteApps) {
            // XOR clears the bit for each allowed app: EMAIL(2) and QQ(4) turn 0xFFE into 0xFFA
            // and then 0xFEA. An app listed twice toggles its bit back to blocked.
            bits = bits ^ (1 << whiteApp.getWeight());
        }
        this.value = bits;
    }

    @Override
    protected void onStart() {
        write(serialize());
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    private byte[] serialize() {
        byte[] data = new byte[20];
        data[0] = 0x03;
        data[1] = SUB_SETTINGS_CMD_ANCS_BLACKLIST;
        // The mask goes out lowest byte first in bytes 2..5, ahead of the checksum.
        data[2] = (byte) value;
        data[3] = (byte) (value >> 8);
        data[4] = (byte) (value >> 16);
        data[5] = (byte) (value >> 24);
        Verifier.addChecksumToEnd(data);
        return data;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] originData, int position, int count) {
        // The reply counts as success when the header is 0x03, the checksum is valid and byte 2
        // echoes sub-command 0x01. Byte 1 is not examined.
        mOnReceive = Action.isResponseHeaderValid(originData, 0x03) && Verifier.isValidData(originData)
                && (originData[2] & 0xff) == SUB_SETTINGS_CMD_ANCS_BLACKLIST;
        return TransAction.ReceiveResult.COMPLETED;
    }

    /**
     * Maps each app's Android package name to its bit position in the filter mask, with weights 1
     * through 11.
     */
    public enum WhiteApp {
        NEWS("com.google.android.apps.genie.geniewidget", 0x1),//新闻
        EMAIL("com.google.android.gm", 0x02),//邮件
        WEIXIN("com.tencent.mm", 0x03),//微信
        QQ("com.tencent.mobileqq", 0x04),//QQ
        WEIBO("com.sina.weibo", 0x05),//微博
        PHONE("com.yf.smart.phone", 0x06),//电话
        SMS("com.yf.smart.sms", 0x07),//短信
        SKYPE("com.skype.raider", 0x08),// Skype:
        WHATSAPP("com.whatsapp", 0x09),//WhatsApp:
        TWITTER("com.twitter.android", 0x0a), // Twitter:
        FACEBOOK("com.facebook.katana", 0x0b),// Facebook

        ;

        private WhiteApp(String packageName, int weight) {
            this.packageName = packageName;
            this.weight = weight;
        }

        private String packageName;
        private int weight;

        public String getPackageName() {
            return packageName;
        }

        public int getWeight() {
            return weight;
        }
    }
}
