package com.brinorix.wirstband.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 创建目录（含父目录）。True when the directory exists afterwards.
     */
    public static boolean createFileDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 创建文件：returns the file at filePath, created empty (with its parent directories) if it did
     * not exist. An existing file is returned as is; null when it cannot be created.
     */
    public static File createFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static boolean isFileExist(String filePath) {
        return filePath != null && new File(filePath).isFile();
    }

    /**
     * 删除文件。True when no file is left at filePath, including when there was none.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return !file.exists() || file.delete();
    }

    /**
     * 移动文件：moves srcPath onto destPath, replacing it. Tries a rename first and falls back to
     * copy and delete (e.g. across storage volumes). True on success.
     */
    public static boolean moveFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.exists() && !dest.delete()) {
            return false;
        }
        if (src.renameTo(dest)) {
            return true;
        }
        try {
            if (!inputStreamToFile(new FileInputStream(src), dest)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return src.delete();
    }

    /**
     * 将输入流写入文件，覆盖原有内容。The stream is always closed; on failure the partly written
     * file is deleted and false returned.
     */
    public static boolean inputStreamToFile(InputStream in, File file) {
        if (in == null || file == null) {
            return false;
        }
        OutputStream out = null;
        boolean result = false;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }
            }
        }
        if (!result) {
            file.delete();
        }
        return result;
    }
}
