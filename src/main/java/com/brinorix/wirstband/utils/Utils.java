package com.brinorix.wirstband.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Utils {

    /**
     * Two touches closer together than this count as one double click.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * 点击输入框以外的区域时隐藏软键盘。Does nothing unless the focused view is an EditText and
     * the touch falls outside its bounds on screen.
     */
    public static void hideKeyboard(MotionEvent event, View focusView, Activity activity) {
        if (event == null || activity == null || !(focusView instanceof EditText)) {
            return;
        }
        int[] location = {0, 0};
        focusView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + focusView.getWidth();
        int bottom = top + focusView.getHeight();
        float x = event.getRawX();
        float y = event.getRawY();
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 防止重复点击：true when the previous call was less than FAST_CLICK_INTERVAL ms ago. Every
     * call that returns false starts a new interval.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
