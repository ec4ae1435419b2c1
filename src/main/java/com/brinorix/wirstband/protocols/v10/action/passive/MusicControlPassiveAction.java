/*
 * Turns band command 0x10 into a phone media-key event. Byte 1 is mapped to an Android KeyEvent
 * code and given both to the optional callback and to an app-wide broadcast. A 0x90 frame with
 * status 0 then acknowledges the command.
 */
package com.brinorix.wirstband.protocols.v10.action.passive;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.brinorix.wirstband.protocols.v10.PassiveActionV10;
import com.brinorix.wirstband.utils.Verifier;

/**
 * 手机音乐控制
 */
public class MusicControlPassiveAction extends PassiveActionV10 {

    /**
     * Receivers match this broadcast action and read the key code from the EXTRA_KEYCODE int
     * extra.
     */
    public static final String ACTION_MEDIA_CONTROL = "com.brinorix.action.music_control";
    public static final String EXTRA_KEYCODE = "com.brinorix.extra.music_contrl.keycode";
    /**
     * Sent for any command byte other than 1, 2 or 3. Android KeyEvent codes are not negative, so
     * receivers can tell this case apart from a real media key.
     */
    public static final int KEYCODE_MEDIA_GET_INFO = -1;
    private Context mContext;
    private MusicControlCallback mMusicControlCallback;

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    public MusicControlPassiveAction(Context context, MusicControlCallback cb) {
        mContext = context;
        mMusicControlCallback = cb;
    }

    @Override
    public void onReceive(byte[] originData, int offset, int count) {
        // The byte is left signed, but only 1, 2 and 3 are matched, so any negative value falls to
        // the default case.
        int mediaControlCode = originData[1];
        int keycode = getKeyCode(mediaControlCode);
        sendMediaEvent(keycode);

        byte[] data = new byte[20];
        data[0] = (byte) 0x90;
        data[1] = (byte) 0x00;
        Verifier.addChecksumToEnd(data);
        write(data);
    }

    @Override
    public int[] listenOn() {
        return new int[]{0x10};
    }

    /**
     * Delivery goes to the callback first and then to the broadcast; each step is skipped when its
     * target is null.
     */
    private void sendMediaEvent(int keycode) {
        if (mMusicControlCallback != null) {
            mMusicControlCallback.onMediaKeyEvent(keycode);
        }
        if (mContext != null) {
            Intent intent = new Intent(ACTION_MEDIA_CONTROL);
            intent.putExtra(EXTRA_KEYCODE, keycode);
            // Broadcasting from the application context keeps the intent independent of the
            // context passed to the constructor.
            mContext.getApplicationContext().sendBroadcast(intent);
        }
    }

    private int getKeyCode(int mediaControlCode) {
        switch (mediaControlCode) {
            case 0x1:
                return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
            case 0x2:
                return KeyEvent.KEYCODE_MEDIA_PREVIOUS;
            case 0x3:
                return KeyEvent.KEYCODE_MEDIA_NEXT;
            default:
                // 其他指令视为获取音乐信息
                return KEYCODE_MEDIA_GET_INFO;
        }
    }

    /**
     * Its empty default lets a caller override onMediaKeyEvent only when it wants direct delivery
     * alongside the broadcast.
     */
    public static class MusicControlCallback {

        public void onMediaKeyEvent(int keycode) {
        }
    }
}
