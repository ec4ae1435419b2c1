package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.brinorix.wirstband.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brinorix.wirstband.AppTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules the screens rest on: the line chart's ranges and drawing, pull-to-refresh on a list
 * page, and the name field refusing emoji.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetRulesTest {

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void lineChartScalesToAxisBoundsAndDrawsTheLine() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LineChart chart = new LineChart(activity);
        chart.getAxisLeft().setAxisMaximum(300);
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            values.add(new Entry(i, 100 + 10 * i));
        }
        LineDataSet set = new LineDataSet(values, "HeartRate");
        set.setColors(new int[]{Color.RED});
        set.setLineWidth(4f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        chart.setData(new LineData(new ArrayList<>(Arrays.asList(set))));
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(9);
        chart.getXAxis().addLimitLine(new LimitLine(3, "10:00"));
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        assertEquals(0f, chart.getXChartMin(), 0f);
        assertEquals(9f, chart.getXChartMax(), 0f);
        assertEquals(100f, chart.getYChartMin(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(300f, chart.getYChartMax(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(190f, chart.getData().getYMax(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(-Float.MAX_VALUE, chart.getData().getYMax(YAxis.AxisDependency.RIGHT), 0f);

        // 200x100 with a 10 px margin: x 0..9 spans 10..190, y 100..300 spans 90..10. The last
        // point (9, 190) sits at (190, 54), the first (0, 100) at (10, 90).
        layout(chart, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(188, 55));
        assertEquals(Color.RED, bitmap.getPixel(12, 89));
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 15)));
    }

    @Test
    public void pullingTheListPastTheHeaderRefreshesUntilFinished() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_rank_friend, null, false);
        SmartRefreshLayout refresh = (SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout);
        View list = page.findViewById(R.id.lv_rank);
        final int[] refreshes = {0};
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshes[0]++;
            }
        });
        layout(page, 480, 800);

        pull(refresh, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("a short pull springs back", 0, refreshes[0]);
        layout(page, 480, 800);
        assertEquals(0, list.getTop());

        pull(refresh, 400);
        assertEquals(1, refreshes[0]);
        assertTrue(refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout(page, 480, 800);
        int header = page.findViewById(R.id.header).getHeight();
        assertTrue(header > 0);
        assertEquals("held at the header height while refreshing", header, list.getTop());

        refresh.finishRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout(page, 480, 800);
        assertFalse(refresh.isRefreshing());
        assertEquals(0, list.getTop());
    }

    private static void pull(View view, float distance) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 100 + distance * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
    }

    @Test
    public void nameFieldDropsEmojiAndKeepsTheRest() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        ContainsEmojiEditText edit = new ContainsEmojiEditText(activity);
        edit.setText("Ann\uD83D\uDE00a \u2764\uFE0F\u00e9");
        assertEquals("Anna é", edit.getText().toString());
    }
}
