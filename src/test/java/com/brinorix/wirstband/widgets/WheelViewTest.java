package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.picker.WearPickerDialog;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text wheels: the weight popup switching units when its unit wheel is turned, the wear-hand
 * dialog answering with the wheel's index, and the wheel's own selection rules.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WheelViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Drags the wheel by the given number of items (positive: finger moves up), slowly so that it
     * is no fling, and lets go. A wheel measures five items high.
     */
    private static void drag(View wheel, float items) {
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float h = wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        float y = 300;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        int steps = 4;
        for (int i = 1; i <= steps; i++) {
            t += 2000;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y - h * items * i / steps, 0));
        }
        t += 2000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y - h * items, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weightPopupSwitchesUnitWhenUnitWheelTurns() {
        SelectWeightPopupWindow popup = new SelectWeightPopupWindow(activity);
        String stored = activity.getSharedPreferences("weight", Context.MODE_PRIVATE).getString("weight", null);
        assertEquals("60千克", stored);

        WheelView weight = (WheelView) popup.getContentView().findViewById(R.id.ps_weight);
        WheelView unit = (WheelView) popup.getContentView().findViewById(R.id.ps_weight_unit);
        drag(unit, 1.2f);
        assertEquals("磅", unit.getSelectedItem());
        assertEquals("86", weight.getSelectedItem());
        assertEquals("86磅", activity.getSharedPreferences("weight", Context.MODE_PRIVATE).getString("weight", null));

        drag(unit, -1f);
        assertEquals("60千克", activity.getSharedPreferences("weight", Context.MODE_PRIVATE).getString("weight", null));
    }

    @Test
    public void wearDialogAnswersWithWheelIndex() {
        WearPickerDialog picker = new WearPickerDialog(activity);
        final int[] answer = {-1};
        picker.setCallback(new WearPickerDialog.OnClickCallback() {
            @Override
            public void onSure(int position) {
                answer[0] = position;
            }

            @Override
            public void onCancel() {
            }
        });
        picker.setValue(WearPickerDialog.Right_Hand);
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(WearPickerDialog.Right_Hand, answer[0]);
    }

    @Test
    public void selectionSnapsToNearestItemAndStopsAtTheEnds() {
        WheelView wheel = new WheelView(activity);
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
        wheel.setItems(items, 2);
        final List<String> heard = new ArrayList<>();
        wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                heard.add(selectedIndex + item);
            }
        });

        drag(wheel, 0.4f);
        assertEquals("c", wheel.getSelectedItem());
        assertEquals("the set position is not reported again", 0, heard.size());

        drag(wheel, 1.6f);
        assertEquals(4, wheel.getSelectedPosition());
        drag(wheel, 10f);
        assertEquals("e", wheel.getSelectedItem());
        drag(wheel, -10f);
        assertEquals("a", wheel.getSelectedItem());
        assertEquals(Arrays.asList("4e", "0a"), heard);
    }
}
