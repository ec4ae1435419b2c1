package com.brinorix.wirstband.widgets.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel of text items. totalScrollY is the scroll in pixels from initPosition, so the item
 * at the centre is initPosition + round(totalScrollY / itemHeightOuter). A drag moves the wheel,
 * a fling keeps it turning through InertiaTimerTask, and on release it snaps to the nearest item;
 * the listener then hears of the selection if it changed.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    /** Items shown at once; odd, so one sits at the centre. */
    private static final int VISIBLE_ITEMS = 5;
    private static final float LINE_SPACING = 2.0f;

    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                default:
                    break;
            }
        }
    };

    volatile int totalScrollY;
    boolean isLoop = false;
    float itemHeightOuter;
    int initPosition;
    List<String> items = new ArrayList<>();
    OnItemSelectedListener onItemSelectedListener;

    private final OnItemSelectedRunnable mSelectedRunnable = new OnItemSelectedRunnable(this);
    private ScheduledFuture<?> mFuture;
    private GestureDetector mGestureDetector;
    private Paint mCenterPaint;
    private Paint mOuterPaint;
    private Paint mLinePaint;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mCenterPaint = newTextPaint(textSize, Color.rgb(0x33, 0x33, 0x33));
        mOuterPaint = newTextPaint(textSize, Color.rgb(0xaf, 0xaf, 0xaf));
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.rgb(0xd5, 0xd5, 0xd5));
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        itemHeightOuter = (fm.descent - fm.ascent) * LINE_SPACING;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    private static Paint newTextPaint(float textSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Shows items with initPosition at the centre. It does not call the listener: the set position
     * counts as already reported. The list is kept, not copied, so getSelectedItem returns its
     * elements.
     */
    public void setItems(List<String> items, int initPosition) {
        cancelFuture();
        this.items = items == null ? new ArrayList<String>() : items;
        this.initPosition = initPosition;
        totalScrollY = 0;
        mSelectedRunnable.oldIndex = getSelectedPosition();
        requestLayout();
        invalidate();
    }

    /**
     * Index of the item at the centre, or -1 without items.
     */
    public int getSelectedPosition() {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        if (isLoop) {
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, position));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    void cancelFuture() {
        ScheduledFuture<?> future = mFuture;
        if (future != null) {
            future.cancel(false);
            mFuture = null;
        }
    }

    /**
     * Without looping the scroll stays between the first and the last item.
     */
    private int clamp(int scrollY) {
        if (isLoop || items.isEmpty()) {
            return scrollY;
        }
        int min = (int) (-initPosition * itemHeightOuter);
        int max = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
        return Math.max(min, Math.min(max, scrollY));
    }

    /**
     * Snaps to the nearest item and reports it.
     */
    private void settle() {
        cancelFuture();
        totalScrollY = clamp((int) (Math.round(totalScrollY / itemHeightOuter) * itemHeightOuter));
        invalidate();
        if (onItemSelectedListener != null) {
            handler.post(mSelectedRunnable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.sendEmptyMessage(MSG_SETTLE);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String item : items) {
            maxWidth = Math.max(maxWidth, mCenterPaint.measureText(item == null ? "" : item));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeightOuter * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float h = itemHeightOuter;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mLinePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mLinePaint);
        int size = items.size();
        if (size == 0) {
            return;
        }
        int scrollY = totalScrollY;
        int centerIndex = initPosition + (int) (scrollY / h);
        float offset = scrollY % h;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float toBaseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = centerIndex + k;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            String text = items.get(index);
            if (text == null) {
                continue;
            }
            float y = centerY + k * h - offset;
            Paint paint = Math.abs(y - centerY) < h / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(text, getWidth() / 2f, y + toBaseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
