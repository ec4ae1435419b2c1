package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the assets, one per path, kept for the life of the process. A font the
 * assets lack gives the default typeface.
 */
public class CustomFonts {
    private static final String TAG = "CustomFonts";
    private static final Map<String, Typeface> sCache = new HashMap<>();

    public static Typeface get(Context context, String assetPath) {
        synchronized (sCache) {
            Typeface typeface = sCache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                } catch (RuntimeException e) {
                    Log.w(TAG, "font not found: " + assetPath);
                    typeface = Typeface.DEFAULT;
                }
                sCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
