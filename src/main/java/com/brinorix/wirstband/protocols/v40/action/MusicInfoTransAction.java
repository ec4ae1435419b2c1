/*
 * Sends the track, artist, album and playing state to the device. onStart builds the payload and
 * writes a 0x11 header frame carrying its length and CRC-16. onReceive checks the reply; when the
 * device's returned value is 0, sendMusic streams the payload in 16-byte frames. parse reports
 * whether the last reply passed the checks.
 */
package com.brinorix.wirstband.protocols.v40.action;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.ByteUtils;
import com.brinorix.wirstband.utils.Verifier;
import com.brinorix.wirstband.utils.log.LogUtil;

public class MusicInfoTransAction extends TransActionV20<Boolean> {

    private static final String TAG = com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction.class.getSimpleName();
    private boolean mOnReceive = false;
    private com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction.MusicInfo mMusicInfo;
    private byte[] music;
    private boolean mIsPlaying;

    public MusicInfoTransAction(@NonNull com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction.MusicInfo info, boolean isPlaying) {
        mMusicInfo = info;
        mIsPlaying = isPlaying;
    }

    @Override
    protected void onStart() {
        loadXH3MusicInfo();
        // The CRC-16 covers the whole payload, seeded with -1 and masked to 16 bits.
        int musicCrc16 = Action.crc16(music, music.length, -1) & 0xFFFF;
        byte[] cmd = new byte[20];
        cmd[0] = 0x11;
        cmd[1] = 0;
        cmd[2] = 0;
        int musicBytesNum = music.length;
        cmd[3] = (byte) musicBytesNum; //this value is little-endian
        cmd[4] = (byte) (musicBytesNum >> 8);
        cmd[5] = (byte) (musicBytesNum >> 16);
        cmd[6] = (byte) (musicBytesNum >> 24);
        cmd[7] = (byte) musicCrc16;
        cmd[8] = (byte) (musicCrc16 >> 8);
        cmd[9] = 0;
        cmd[10] = 0;
        Verifier.addChecksumToEnd(cmd);
        write(cmd);
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int start, int length) {
        mOnReceive = Action.isResponseHeaderValid(data, 0x11) && Verifier.isValidData(data) && ((data[1] & 0xFF) == 0);

        if (mOnReceive) {
            // The top two bits of byte 2 must be 0. The low six bits of byte 2 and byte 3 then
            // form a 14-bit value: 0 starts the transfer, 1 and 2 mark failure, and any other
            // value leaves the result true without sending.
            int headerStatus = (data[2] & 0xFF) >> 6;

            if (headerStatus == 0) {
                headerStatus = ((data[2] & 0x3F) << 8) | (data[3] & 0xFF);

                switch (headerStatus) {
                    case 0:
                        sendMusic();
                        break;
                    case 1:
                    case 2:
                        mOnReceive = false;
                        LogUtil.e(TAG, "sync music info header error header status = " + headerStatus);
                        break;
                }
            }

        }

        return TransAction.ReceiveResult.COMPLETED;
    }

    private void sendMusic() {
        // Each frame holds 0x11, then a big-endian word with the type in its top two bits and a
        // 14-bit counter, then up to 16 payload bytes. Type 1 marks the first frame, type 3 the
        // frame reaching the end, and type 2 any other. A 20-byte payload goes out as frame 1 with
        // bytes 0-15, then frame 2 with meta 0xC002 and bytes 16-19.
        int frameCount = 1;
        boolean running = true;
        while (running) {
            byte[] cmd = new byte[20];
            cmd[0] = 0x11;
            int type = 2;

            if (frameCount == 1) {
                type = 1;
            } else if (frameCount * 16 >= music.length) {
                type = 3;
            }

            int meta = (type << 14) | (frameCount & 0x3FFF);
            cmd[1] = (byte) (meta >> 8);
            cmd[2] = (byte) meta;
            for (int i = 0; i < 16; i++) {
                int index = (frameCount - 1) * 16 + i;
                if (index >= music.length) {
                    running = false;
                    break;
                }
                cmd[i + 3] = music[index];
            }
            Verifier.addChecksumToEnd(cmd);
            write(cmd);
            frameCount++;
        }
    }

    /**
     * Payload: byte 0 is 1 when playing, then UTF-8 track, artist and album, each followed by a 0
     * byte. The length is therefore the three byte counts plus 4. Playing "A", "B", "C" gives 01
     * 41 00 42 00 43 00.
     */
    private void loadXH3MusicInfo() {

        byte[] track = mMusicInfo.getTrack().getBytes(ByteUtils.UTF_8);

        byte[] artist = mMusicInfo.getArtist().getBytes(ByteUtils.UTF_8);

        byte[] album = mMusicInfo.getAlbum().getBytes(ByteUtils.UTF_8);

        music = new byte[track.length + artist.length + album.length + 4];

        music[0] = (byte) (mIsPlaying ? 1 : 0);

        int index = 1;
        System.arraycopy(track, 0, music, index, track.length);
        index += track.length;
        music[index] = 0;
        index++;
        System.arraycopy(artist, 0, music, index, artist.length);
        index += artist.length;
        music[index] = 0;
        index++;
        System.arraycopy(album, 0, music, index, album.length);
        index += album.length;
        music[index] = 0;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0;
    }

}
