/*
 * Sends the track, artist, album and play state to the band in two stages. onStart builds a
 * 60-byte payload in the music field. It then writes a 20-byte header frame with command 0x11 that
 * carries the payload's length and its CRC-16. When the band's reply reports header status 0,
 * onReceive calls sendMusic, which streams the payload in 16-byte chunks before the action
 * completes. parse reports whether that reply passed the checks; the nested MusicInfo is a
 * Parcelable holder whose equality rests on its toString text.
 */
package com.brinorix.wirstband.protocols.v10.action;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.ByteUtils;
import com.brinorix.wirstband.utils.Verifier;
import com.brinorix.wirstband.utils.log.LogUtil;

public class MusicInfoTransAction extends TransActionV10<Boolean> {

    private static final String TAG = MusicInfoTransAction.class.getSimpleName();

    private MusicInfo mMusicInfo;
    /**
     * Starts false and is set only in onReceive, so parse returns false until a reply has been
     * checked.
     */
    private boolean mOnReceive = false;
    private boolean mIsPlaying;
    /**
     * Filled by loadOldMusicInfo during onStart and read again by sendMusic, so onStart must run
     * before any reply is handled.
     */
    private byte[] music;

    public MusicInfoTransAction(@NonNull MusicInfo musicInfo, boolean isPlaying) {
        mMusicInfo = musicInfo;
        mIsPlaying = isPlaying;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0;
    }

    @Override
    protected void onStart() {

        // The payload must exist first because the length and CRC below are taken from it.
        loadOldMusicInfo();

        // The mask keeps only the low 16 bits, so the CRC fits the two header bytes 7 and 8.
        int crc = Action.crc16(music, music.length, -1) & 0xffff;


        byte[] header = new byte[20];

        header[0] = 0x11;
        header[1] = 0x00;
        header[2] = 0x00;

        // The payload length goes little-endian into bytes 3..6; for the fixed 60-byte payload
        // that is 0x3C, 0, 0, 0.
        header[3] = (byte) music.length;
        header[4] = (byte) (music.length >> 0x08);
        header[5] = (byte) (music.length >> 0x10);
        header[6] = (byte) (music.length >> 0x18);
        // CRC low byte first, then high byte.
        header[7] = (byte) crc;
        header[8] = (byte) (crc >> 0x08);
        header[9] = 0x00;
        header[10] = 0x00;

        Verifier.addChecksumToEnd(header);
        write(header);
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        // A reply counts only if it echoes command 0x11, passes Verifier.isValidData and has 0 in
        // byte 1.
        mOnReceive = Action.isResponseHeaderValid(data, 0x11)
                && Verifier.isValidData(data)
                && (data[1] & 0xff) == 0x00;
        if (mOnReceive) {
            // The top two bits of byte 2 are a send status, and its low six bits with byte 3 form
            // a 14-bit header status. For example, bytes 0x00, 0x00 give header status 0 and start
            // sendMusic, while 0x00, 0x02 give status 2 and mark the action failed.
            int temp = (data[2] & 0xff);

            int sendStatus = (temp >> 6) & 0x3;

            if (sendStatus == 0) {

                int headerStatus = ((temp & 0x3f) << 8) | (data[3] & 0xff);

                // Header statuses other than 0, 1 and 2 leave the result true and send nothing
                // more.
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
        // Every reply ends the action, including the one that triggered the full payload write in
        // sendMusic.
        return TransAction.ReceiveResult.COMPLETED;
    }

    /**
     * Writes every chunk in one loop, without waiting for a reply between frames.
     */
    private void sendMusic() {
        boolean sending = true;

        int temp;
        int sendStatus;
        int offset;

        // frameNr counts from 1 and its low 14 bits go into the frame beside a 2-bit status. The
        // status is 1 for the first frame, 3 once frameNr*16 reaches the payload length, and 2
        // otherwise.
        int frameNr = 1;
        int sendFlag;
        while (sending) {

            byte[] musicPacket = new byte[20];

            musicPacket[0] = 0x11;
            sendFlag = ((temp = frameNr) & 0x3fff);

            if (temp == 1) {
                sendStatus = 1;
            } else if (temp * 16 >= music.length) {
                sendStatus = 3;
            } else {
                sendStatus = 2;
            }

            // Status and frame number are packed big-endian into bytes 1..2. For the 60-byte
            // payload this gives 0x4001, 0x8002, 0x8003 and 0xC004, so four frames go out.
            int value = (sendStatus << 14) | sendFlag;
            musicPacket[1] = (byte) (value >> 8);
            musicPacket[2] = (byte) value;

            for (int i = 0; i < 16; i++) {
                // Frame n carries payload bytes (n-1)*16 onward in frame bytes 3..18. When the
                // payload runs out the loop stops after this frame is written, so frame 4 carries
                // bytes 48..59 and leaves the rest zero.
                offset = ((temp = frameNr) - 1) * 16 + i;

                if (offset >= music.length) {
                    sending = false;
                    break;
                } else {
                    musicPacket[i + 3] = music[offset];
                }
            }

            Verifier.addChecksumToEnd(musicPacket);
            write(musicPacket);
            frameNr++;
        }

    }

    /**
     * Byte 0 is 1 when playing and 2 otherwise, the track sits at 1..28, byte 29 is zero, the
     * artist sits at 30..43, byte 44 is zero, and the album starts at 45. Each arraycopy needs the
     * truncated string's bytes to fit its slot, or it throws IndexOutOfBoundsException.
     */
    private byte[] loadOldMusicInfo() {
        music = new byte[60];
        music[0] = (byte) (mIsPlaying ? 1 : 2);

        String truncateTrack = ByteUtils.truncateString(
                mMusicInfo.mTrack,
                28,
                ByteUtils.UTF_8);
        byte[] byteTruncateTrack = truncateTrack.getBytes();

        System.arraycopy(byteTruncateTrack, 0, music, 1, byteTruncateTrack.length);

        music[29] = 0;

        String truncateArtist = ByteUtils.truncateString(
                mMusicInfo.mArtist,
                14,
                ByteUtils.UTF_8);
        byte[] byteTruncateArtist = truncateArtist.getBytes();

        System.arraycopy(byteTruncateArtist, 0, music, 30, byteTruncateArtist.length);

        music[44] = 0;

        String truncateAlbum = ByteUtils.truncateString(
                mMusicInfo.mAlbum,
                14,
                ByteUtils.UTF_8);
        byte[] byteTruncateAlbum = truncateAlbum.getBytes();

        System.arraycopy(byteTruncateAlbum, 0, music, 45, byteTruncateAlbum.length);
        // Runs before onStart computes the CRC, so the CRC also covers whatever this call writes.
        Verifier.addChecksumToEnd(music);
        return music;
    }

    public static final class MusicInfo implements Parcelable {

        public MusicInfo(String artist, String album, String track, String pkg) {
            mArtist = artist;
            mAlbum = album;
            mTrack = track;
            mPkg = pkg;
        }

        private String mArtist;
        private String mAlbum;
        private String mTrack;
        private String mPkg;

        public String getArtist() {
            return mArtist;
        }

        public void setArtist(String artist) {
            mArtist = artist;
        }

        public String getAlbum() {
            return mAlbum;
        }

        public void setAlbum(String album) {
            mAlbum = album;
        }

        public String getTrack() {
            return mTrack;
        }

        public void setTrack(String track) {
            mTrack = track;
        }

        public String getPkg() {
            return mPkg;
        }

        public void setPkg(String pkg) {
            mPkg = pkg;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o == null || (!(o instanceof MusicInfo))) {
                return false;
            }

            // equals and hashCode both use toString, so they stay consistent; null fields print as
            // "null" and match each other.
            return this.toString().equals(o.toString());
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("[")
                    .append(mTrack).append(", ").append(mArtist).append(",").append(mAlbum).append(",").append(mPkg)
                    .append("]");
            return builder.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order artist, album, track, pkg must match the Parcel constructor, which reads the
         * strings back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mArtist);
            dest.writeString(this.mAlbum);
            dest.writeString(this.mTrack);
            dest.writeString(this.mPkg);
        }

        public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
            @Override
            public MusicInfo createFromParcel(Parcel source) {
                return new MusicInfo(source);
            }

            @Override
            public MusicInfo[] newArray(int size) {
                return new MusicInfo[size];
            }
        };

        protected MusicInfo(Parcel in) {
            this.mArtist = in.readString();
            this.mAlbum = in.readString();
            this.mTrack = in.readString();
            this.mPkg = in.readString();
        }
    }
}
