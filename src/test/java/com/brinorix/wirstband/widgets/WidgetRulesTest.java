package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.app.Application;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A rule the profile screens rest on: the name field refuses emoji.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    @Test
    public void nameFieldDropsEmojiAndKeepsTheRest() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        ContainsEmojiEditText edit = new ContainsEmojiEditText(activity);
        edit.setText("Ann\uD83D\uDE00a \u2764\uFE0F\u00e9");
        assertEquals("Anna é", edit.getText().toString());
    }
}
