package com.brinorix.wirstband.databinding;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * Layouts inflated through DataBindingUtil get their binding from the app's DataBinderMapper, and
 * each binding field, an include's nested binding among them, is the view of that layout.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void inflatedLayoutsGetTheirBindingsAndIncludesTheirOwn() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityRunningWebBinding web = DataBindingUtil.inflate(inflater, R.layout.activity_running_web, null, false);
        View root = web.getRoot();
        assertSame(root.findViewById(R.id.rd_webview), web.rdWebview);
        assertSame(root.findViewById(R.id.load_progress), web.loadProgress);
        // the included title is bound by its own layout's binding, found again from its root
        View title = root.findViewById(R.id.title);
        assertSame(root, title.getParent());
        assertSame(title, web.title.getRoot());
        assertSame(web.title, DataBindingUtil.getBinding(title));
        assertSame(title.findViewById(R.id.at_btn_left), web.title.atBtnLeft);
        assertSame(title.findViewById(R.id.at_btn_right), web.title.atBtnRight);
        assertSame(title.findViewById(R.id.at_tv_title), web.title.atTvTitle);
        assertSame(title.findViewById(R.id.iv_type), web.title.ivType);

        FragmentEnableLocationBinding location = DataBindingUtil.inflate(inflater, R.layout.fragment_enable_location, null, false);
        assertSame(location.layoutNoOpenGps, location.enableGps.getParent());
        assertSame(location.layoutPermission, location.requestLocation.getParent());
        assertSame(location.getRoot(), location.layoutPermission.getParent());

        // a committed page including the same row layout twice inside a tagged parent: each row
        // gets a binding of its own over its own views
        ViewDataBinding disturb = DataBindingUtil.inflate(inflater, R.layout.activity_disturb, null, false);
        assertEquals("ActivityDisturbBinding", disturb.getClass().getSimpleName());
        View start = disturb.getRoot().findViewById(R.id.adLlDisturbStart);
        View end = disturb.getRoot().findViewById(R.id.adLlDisturbEnd);
        DisturbItemBinding startRow = DataBindingUtil.getBinding(start);
        DisturbItemBinding endRow = DataBindingUtil.getBinding(end);
        assertNotSame(startRow, endRow);
        assertSame(start.getParent(), end.getParent());
        assertSame(start, startRow.getRoot());
        assertSame(start.findViewById(R.id.tv_time), startRow.tvTime);
        assertSame(end.findViewById(R.id.tv_time), endRow.tvTime);
        assertSame(end.findViewById(R.id.tv_title), endRow.tvTitle);
    }
}
