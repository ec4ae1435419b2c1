package com.brinorix.wirstband.persistence.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * App-wide key/value store; key names are listed in {@link Constants}. {@link #init(Context)}
 * must run (App.onCreate) before any other call.
 * <ul>
 * <li>put/get: Boolean, Integer, Long, Float and String values in the preferences file; put
 * stores any other object as putObject does.</li>
 * <li>putObject/getObject: a Serializable object, Java-serialized and kept Base64-encoded in the
 * same preferences file.</li>
 * <li>putObjectForStream/getObjectForStream: a Serializable object streamed to its own file,
 * named after the key, in the app's private files directory.</li>
 * </ul>
 * The three groups are separate stores: a key written with one group reads as missing with the
 * others.
 */
public class SPrefUtil {

    private static final String SP_NAME = "sp_name_wirstband";

    private static final String STREAM_DIR = "sp_stream";

    private static Context mContext;

    private static SharedPreferences mSharedPreferences;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        mSharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String; null removes the key. Any other object is
     * stored as putObject stores it.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            putObject(key, value);
            return;
        }
        editor.apply();
    }

    /**
     * Reads the value stored by put, with the type of defaultValue (callers cast the result);
     * defaultValue when the key is missing. A null defaultValue returns whatever is stored, or
     * null.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return mSharedPreferences.getString(key, (String) defaultValue);
        }
        Object value = mSharedPreferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Stores a Serializable object (its whole graph must be Serializable); null removes the key.
     * A value that cannot be serialized throws IllegalArgumentException and leaves the old one.
     */
    public static void putObject(String key, Object object) {
        if (object == null) {
            mSharedPreferences.edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            writeObject(bos, object);
        } catch (IOException e) {
            throw new IllegalArgumentException("SPrefUtil.putObject cannot serialize "
                    + object.getClass().getName(), e);
        }
        mSharedPreferences.edit()
                .putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP))
                .apply();
    }

    /**
     * The object stored by putObject, as a new copy on each call; null when the key is missing or
     * the stored bytes no longer deserialize (e.g. the class changed incompatibly).
     */
    public static Object getObject(String key) {
        String encoded = mSharedPreferences.getString(key, null);
        if (encoded == null) {
            return null;
        }
        try {
            return readObject(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
        } catch (IllegalArgumentException | IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Streams a Serializable object to the key's file, replacing it; null deletes the file. The
     * object is written to a temporary file first, so a failed write (logged) keeps the old one.
     * An object that is not Serializable throws IllegalArgumentException.
     */
    public static synchronized void putObjectForStream(String key, Object object) {
        File file = getStreamFile(key);
        if (object == null) {
            file.delete();
            return;
        }
        if (!(object instanceof Serializable)) {
            throw new IllegalArgumentException("SPrefUtil.putObjectForStream cannot serialize "
                    + object.getClass().getName());
        }
        File tempFile = new File(file.getPath() + ".tmp");
        boolean written = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            writeObject(fos, object);
            fos.getFD().sync();
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        if (!written) {
            tempFile.delete();
            return;
        }
        if (!tempFile.renameTo(file)) {
            file.delete();
            tempFile.renameTo(file);
        }
    }

    /**
     * The object stored by putObjectForStream, as a new copy on each call; null when there is
     * none or it cannot be read back.
     */
    public static synchronized Object getObjectForStream(String key) {
        File file = getStreamFile(key);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return readObject(fis);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(fis);
        }
    }

    private static File getStreamFile(String key) {
        File dir = new File(mContext.getFilesDir(), STREAM_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    private static void writeObject(OutputStream out, Object object) throws IOException {
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(object);
        oos.flush();
    }

    private static Object readObject(InputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(in);
        return ois.readObject();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
