package com.brinorix.wirstband.mine.targetset;

import android.os.Looper;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.widgets.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The step target screen starts from the stored user's goal, with the ruler on it (BandSessionTest
 * picks a role and sends the goal).
 */
@RunWith(AppTestRunner.class)
public class TargetSettingActivityTest {

    @Test
    public void storedGoalReachesTheScreen() {
        UserBean user = new UserBean();
        user.setTargetSteps(10000);
        SPrefUtil.putObject("SP_USER_BEAN", user);

        TargetSettingActivity target = Robolectric.buildActivity(TargetSettingActivity.class).setup().get();
        TextView steps = (TextView) target.findViewById(R.id.textView);
        assertEquals("10000", steps.getText().toString());
        assertTrue(target.findViewById(R.id.tv_interest_player).isSelected());
        // once laid out, the ruler is scrolled to the goal: one tick (10dp) a step of 500
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RulerView ruler = (RulerView) target.findViewById(R.id.rulerView);
        int tick = Math.round(10 * target.getResources().getDisplayMetrics().density);
        assertEquals((10000 - ruler.getScaleStart()) / 500 * tick, ruler.getScrollX());

        // the beginner role keeps a goal already in its band
        target.findViewById(R.id.tv_interest_player).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10000", steps.getText().toString());
    }
}
