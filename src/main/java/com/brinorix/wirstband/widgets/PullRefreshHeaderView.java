/*
 * Builds a centered strip holding one hidden, indeterminate spinner, and the refresh layout's
 * pulling, refreshing and finish callbacks only switch that spinner's visibility and alpha.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Header of the pull-to-refresh pages: a 60dp strip with a spinner that fades in while pulled,
 * shows fully while refreshing and hides when done.
 */
public class PullRefreshHeaderView extends LinearLayout implements RefreshHeader {
    private final ProgressBar mProgress;

    public PullRefreshHeaderView(Context context) {
        this(context, null);
    }

    public PullRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 60dp is turned into pixels by screen density, so a density of 2 gives a 120px minimum
        // height.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        // INVISIBLE rather than GONE keeps the spinner's space, so the strip does not shift when
        // it appears.
        mProgress.setVisibility(INVISIBLE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onPulling(float percent) {
        mProgress.setVisibility(VISIBLE);
        // percent passes 1 when pulled beyond the header; clamping keeps alpha at 1, while 0.5
        // gives half opacity.
        mProgress.setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onRefreshing() {
        mProgress.setVisibility(VISIBLE);
        // Resets alpha, since pulling may have stopped below full.
        mProgress.setAlpha(1f);
    }

    @Override
    public void onFinish() {
        // Alpha is left as is; the next onPulling sets it again.
        mProgress.setVisibility(INVISIBLE);
    }
}
