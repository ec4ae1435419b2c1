/*
 * Sends command 0x26 and decodes the low four bits of the reply's byte at index 2 into four font
 * library flags held in a FontState. onReceive completes on the first reply. A reply that fails
 * the header, checksum or status check sets the state to null, so parse returns null.
 * GetBmpStateTransAction sends the same command and reads the same byte, but keeps it as a plain
 * integer.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public class GetFontStateTransAction extends TransActionV10<GetFontStateTransAction.FontState> {
    private FontState mFontState;

    @Override
    protected void onStart() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = (byte) (0x26 & 0xff);
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    public FontState parse() {
        return mFontState;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] buffer, int offset, int length) {
        boolean remoteSuccess = false;
        if (Action.isResponseHeaderValid(buffer, 0x26) //
                && Verifier.isValidData(buffer) //
                && (0xff & buffer[1]) == 0) {
            remoteSuccess = true;
        }
        if (remoteSuccess) {
            // Bit 0 is the zk flag, bit 1 unicode, bit 2 GBK and bit 3 multi-language. For example
            // a state of 0x0B gives 1, 1, 0, 1, and bits above 3 are ignored.
            int state = buffer[2] & 0xff;
            mFontState = new FontState();
            mFontState.setZkState(state & 0x01);
            // Shift binds tighter than &, so state >> 1 & 0x01 isolates bit 1 without extra
            // parentheses.
            mFontState.setUnicodeState(state >> 1 & 0x01);
            mFontState.setGbkState(state >> 2 & 0x01);
            mFontState.setMultiLanguageState(state >> 3 & 0x01);
        } else {
            mFontState = null;
        }
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0;
    }

    /**
     * A non-static inner class, so it can only be created through an instance of the action. Each
     * flag holds 0 or 1 as set by onReceive.
     */
    public class FontState {
        private int zkState;// 中库字体标志1:有 0:没有
        private int unicodeState;// unicode字体库0:无 1:有
        private int gbkState;// GBK字库标志 1:有 0:没有
        private int multiLanguageState;// 多语言字库标志 1:有 0:没有

        public int getZkState() {
            return zkState;
        }

        public void setZkState(int zkState) {
            this.zkState = zkState;
        }

        public int getUnicodeState() {
            return unicodeState;
        }

        public void setUnicodeState(int unicodeState) {
            this.unicodeState = unicodeState;
        }

        public int getGbkState() {
            return gbkState;
        }

        public void setGbkState(int gbkState) {
            this.gbkState = gbkState;
        }

        public int getMultiLanguageState() {
            return multiLanguageState;
        }

        public void setMultiLanguageState(int multiLanguageState) {
            this.multiLanguageState = multiLanguageState;
        }

        @Override
        public String toString() {
            return "FontState{" +
                    "zkState=" + zkState +
                    ", unicodeState=" + unicodeState +
                    ", gbkState=" + gbkState +
                    ", multiLanguageState=" + multiLanguageState +
                    '}';
        }
    }
}
