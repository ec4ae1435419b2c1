/*
 * Turns a device-sent music control packet (command 16) into an Android media key code. The code
 * goes to an optional callback and is broadcast through the application context, and the packet is
 * then acknowledged with a 20-byte reply. Without a callback or context, those steps are skipped,
 * but the reply is still written.
 */
package com.brinorix.wirstband.protocols.v40.action.passive;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.brinorix.wirstband.protocols.v40.PassiveActionV20;
import com.brinorix.wirstband.utils.Verifier;

/**
 * @key 音乐控制被动操作，播放/暂停、下一首、上一首
 * @value 0x90
 */
public class MusicControlPassiveAction extends PassiveActionV20 {

    private com.brinorix.wirstband.protocols.v10.action.passive.MusicControlPassiveAction.MusicControlCallback mMusicControlCallback;
    private Context mContext;

    public MusicControlPassiveAction(Context context,
                                     com.brinorix.wirstband.protocols.v10.action.passive.MusicControlPassiveAction.MusicControlCallback callback) {
        mContext = context;
        mMusicControlCallback = callback;
    }

    @Override
    public void onReceive(byte[] bytes, int offset, int len) {
        // Byte 1 selects the key; offset is not used.
        int keycode = getKeyCode(bytes[1]);
        sendMediaEvent(keycode);

        byte[] responseValues = new byte[20];
        // 0x90 is the command 0x10 (16) with bit 0x80 set.
        responseValues[0] = (byte) 0x90;
        responseValues[1] = 0;

        Verifier.addChecksumToEnd(responseValues);
        write(responseValues);
    }

    @Override
    public int[] listenOn() {
        return new int[]{16};
    }

    private void sendMediaEvent(int keycode) {

        if (mMusicControlCallback != null) {
            mMusicControlCallback.onMediaKeyEvent(keycode);
        }

        if (mContext != null) {
            // Receivers read the key code from this extra; it can be -1 when the command byte is
            // unknown.
            Intent intent = new Intent("com.brinorix.action.music_control");
            intent.putExtra("com.brinorix.extra.music_contrl.keycode", keycode);
            mContext.getApplicationContext().sendBroadcast(intent);
        }
    }

    private int getKeyCode(int command) {

        // Maps 1, 2 and 3 to play/pause, next and previous. Any other value, including negative
        // sign-extended bytes, leaves -1, which is still passed on.
        int keycode = -1;
        switch (command) {
            case 1:
                keycode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
                break;
            case 2:
                keycode = KeyEvent.KEYCODE_MEDIA_NEXT;
                break;
            case 3:
                keycode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                break;
            default:
                break;
        }
        return keycode;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }
}
