/*
 * Host stand-in for arouter-api's ClassUtils, which finds route classes by reading the APK's dex
 * files. A JVM (Robolectric) has no dex, so this class of the same name lists the classes of the
 * package from the class path the application's class loader sees instead: directories and jar
 * files. Its compiled class replaces the library's copy in the build's classes directory.
 * Only the member that LogisticsCenter.init calls is here.
 */
package com.alibaba.android.arouter.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtils {

    private static final String CLASS_SUFFIX = ".class";

    /**
     * Returns the names of all classes in packageName and its subpackages, as the dex scan would.
     */
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = context.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                addDirectory(new File(URLDecoder.decode(url.getPath(), "UTF-8")), packageName, classNames);
            } else {
                URLConnection connection = url.openConnection();
                if (connection instanceof JarURLConnection) {
                    addJar(((JarURLConnection) connection).getJarFile(), path + "/", classNames);
                }
            }
        }
        return classNames;
    }

    private static void addDirectory(File dir, String packageName, Set<String> classNames) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                addDirectory(file, packageName + "." + name, classNames);
            } else if (name.endsWith(CLASS_SUFFIX)) {
                classNames.add(packageName + "." + name.substring(0, name.length() - CLASS_SUFFIX.length()));
            }
        }
    }

    private static void addJar(JarFile jar, String prefix, Set<String> classNames) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (name.startsWith(prefix) && name.endsWith(CLASS_SUFFIX)) {
                classNames.add(name.substring(0, name.length() - CLASS_SUFFIX.length()).replace('/', '.'));
            }
        }
    }
}
