/*
 * Uploads the whole content of an input stream, given directly or opened from a file path, as one
 * data set through the upload base class. The result reports whether the transfer avoided an
 * error. The base class pulls the bytes through loadData, which reads the stream to its end and
 * then closes it. A failed receive goes through error, which turns the result flag false for the
 * later parse call.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BaseUploadFileTransAction extends BaseDataSetUploadTransAction<Boolean> {

    private InputStream mInputStream;
    /**
     * Starts true, so parse reports success unless error has been called at some point.
     */
    private boolean mResult = true;

    private BaseUploadFileTransAction(int requestCode) {
        super(requestCode);
    }

    public BaseUploadFileTransAction(InputStream inputStream, int requestCode) {
        this(requestCode);
        mInputStream = inputStream;
    }

    public BaseUploadFileTransAction(String path, int requestCode) {
        this(requestCode);
        try {
            // If the file cannot be opened, the exception is only printed and the stream stays
            // null, so loadData later returns null instead of throwing.
            mInputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean parse() {
        return mResult;
    }

    @Override
    public TransAction.ReceiveResult error() {
        mResult = false;
        return TransAction.ReceiveResult.ERROR;
    }

    @Override
    public byte[] loadData() {
        if (mInputStream == null) {
            return null;
        }
        byte[] data = null;
        try {
            // The stream is read in chunks until its end, so the array holds the whole content.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int count;
            while ((count = mInputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, count);
            }
            // If reading fails part way, data is never assigned and stays null rather than holding
            // a partial array.
            data = buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }
}
