package com.brinorix.wirstband;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Host part for Fresco, which App starts: a phone gives the app a native library folder for
 * SoLoader to search (ApplicationInfo.nativeLibraryDir), this JVM gives none. Before each test's
 * application is made, SoLoader is put in its test mode, which searches no folder. Robolectric
 * finds this plugin through META-INF/services.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
