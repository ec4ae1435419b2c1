/*
 * Reuses one static Toast so each call replaces the message on screen instead of queueing a new
 * toast. The first call creates and centres it; later calls set only its text and duration, so
 * gravity stays centred.
 */
package com.brinorix.wirstband.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static Toast mToast = null;

    public static void showToast(Context context, String content){
        if(mToast == null){
            mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER,0,0);
        }
        else{
            mToast.setText(content);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showToast(Context context, int contentID){
        showToast(context, context.getString(contentID));
    }
}
