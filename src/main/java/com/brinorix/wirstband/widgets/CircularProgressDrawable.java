/*
 * Draws a ring-shaped progress indicator: a background arc spanning circularAngle, then a progress
 * arc spanning sweepAngle. Both arcs are drawn on a canvas rotated to startAngle and painted with
 * either a solid color or a SweepGradient. onBoundsChange insets the bounds by half the stroke,
 * squares them and derives a padding angle from the stroke width and diameter. draw trims that
 * padding from partial arcs so the round caps do not run past the intended span. Once the sweep
 * reaches circularAngle, finishColors replace colors, and an optional dot is painted with the
 * progress color.
 */
package com.brinorix.wirstband.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * 绘制一个圆环带滑动进度，数据用于设置color、角度信息，角度为当前的实际角度
 */
public class CircularProgressDrawable extends Drawable {
    private static final String TAG = "CircularProgressDrawable";

    private final RectF bounds = new RectF();
    private Paint paint;
    //圆弧角度 （0～360）默认360度
    private float circularAngle = 360;
    //绘制角度 （0～360）默认360度
    private float sweepAngle = 360;
    //起始角度 默认从12点钟方向-90度开始
    private float startAngle = -90;
    //扫过角度和半径决定padding的角度
    private float sweepPaddingAngle;
    //绘制颜色
    private int[] colors;
    //绘制圆环色
    private int[] finishColors;
    //底色
    private int[] bgColors;

    private Paint paintCircle;
    private boolean isShowDot;

    public CircularProgressDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        //默认宽度2
        setBarWidth(2);
        paint.setAlpha(255);

        paintCircle = new Paint();
        paintCircle.setAntiAlias(true);
        paintCircle.setStyle(Paint.Style.FILL);
    }

    /**
     * The padding angle is recomputed here, but it stays 0 until bounds exist. Changing the width
     * after bounds are set updates the padding but not the half-stroke inset applied in
     * onBoundsChange.
     */
    public void setBarWidth(float barWidth) {
        paint.setStrokeWidth(barWidth);
        calculateSweepPaddingAngle();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setFinishColors(int[] finishColors) {this.finishColors = finishColors; }

    public void setBgColors(int[] bgColors) {this.bgColors = bgColors; }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setCircularAngle(float circularAngle) {
        this.circularAngle = circularAngle;
    }

    public float getCircularAngle() {
        return circularAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setShowDot(boolean isShow) {
        this.isShowDot = isShow;
    }

    public boolean isShowDot() {
        return isShowDot;
    }

    @Override
    public void draw(Canvas canvas) {

        float paddingAngle = sweepPaddingAngle;//整体偏移padding
        // The modulo keeps the rotation within (-360, 360). With the default -90, angle 0 of every
        // arc lands at 12 o'clock.
        float startDegree = startAngle % 360;//起始角度
        float sweepDegree = sweepAngle;//变化的角度

        canvas.save();
        canvas.rotate(startDegree, bounds.centerX(), bounds.centerY());
        // 是否绘制完成一圈
        boolean isFinish = false ;
        if (sweepDegree >= circularAngle) {
            isFinish = true;
        }

        int[] curColors = bgColors;
        //绘制底部
        if(bgColors != null) {
            // SweepGradient needs at least two colors, so a single color is drawn as a plain paint
            // color.
            if (bgColors.length == 1) {
                paint.setShader(null);
                paint.setColor(curColors[0]);
            } else {
                SweepGradient shader = new SweepGradient(bounds.centerX(), bounds.centerY(), curColors, null);
                paint.setShader(shader);
            }

            // A full circle has no end caps to separate, so it is drawn whole. A partial ring is
            // shortened by the padding at both ends. Example: stroke 10 on a 200-wide ring gives a
            // padding of asin(0.05) ≈ 2.87°, so a 270° background starts at 2.87° and spans about
            // 264.3°.
            if (circularAngle >= 360) {
                canvas.drawArc(bounds, paddingAngle, circularAngle, false, paint);
            } else {
                //绘制不完整时padding的时候可能为负,避免不完整时重复，减2
                canvas.drawArc(bounds, paddingAngle, circularAngle - paddingAngle * 2, false, paint);
            }
        }

        // A finished ring uses finishColors and is drawn at exactly circularAngle, so a sweep
        // beyond that span is clamped to it.
        if(isFinish) {
            curColors = finishColors;
            sweepDegree = circularAngle;
        } else {
            curColors = colors;
        }

        //绘制当前进度
        if(curColors != null && curColors.length != 0) {
            if (curColors.length == 1) {
                paint.setShader(null);
                paint.setColor(curColors[0]);
            } else {
                SweepGradient shader = new SweepGradient(bounds.centerX(), bounds.centerY(), curColors, null);
                paint.setShader(shader);
            }
        } else {
            // Without progress colors the paint turns transparent and its shader is cleared, so
            // the background shader is not reused for progress.
            paint.setShader(null);
            paint.setColor(Color.TRANSPARENT);
        }

        // At 360 or more the progress is a full circle. Otherwise it is trimmed by the padding on
        // each side and skipped when nothing is left. Example: a 4° sweep with 2.87° padding gives
        // -1.74, which is clamped to 0 and not drawn.
        if (sweepDegree >= 360) {
            canvas.drawArc(bounds, paddingAngle, 360, false, paint);
        } else {
            sweepDegree = sweepDegree - paddingAngle * 2;
            if (sweepDegree < 0) {
                sweepDegree = 0;
            }
            if (sweepDegree > 0) {
                canvas.drawArc(bounds, paddingAngle, sweepDegree, false, paint);
            }
        }

        // The dot uses the trimmed sweepDegree as its angle on the bounds' ellipse, with 3.14 as
        // pi, in the rotated canvas. At zero sweep it moves left by four stroke widths. Its radius
        // is four stroke widths, and its fill takes the paint's plain color, not its shader.
        if(isShowDot() && sweepDegree < 360) {
            double x = bounds.centerX() + bounds.width() / 2 * Math.cos(sweepDegree * 3.14 / 180);
            double y = bounds.centerY() + bounds.height() / 2 * Math.sin(sweepDegree * 3.14 / 180);
            if (sweepDegree <= 0) {
                x -= paint.getStrokeWidth()*4;
            }
            paintCircle.setColor(paint.getColor());
            canvas.drawCircle((float)x, (float)y, paint.getStrokeWidth()*4, paintCircle);
        }

        canvas.restore();
    }

    // 计算sweep的偏移角度padding
    private void calculateSweepPaddingAngle() {
        // Before bounds are set the width is 0, so the padding stays 0 instead of dividing by
        // zero.
        if(bounds.width() <= 0.1) {
            sweepPaddingAngle = 0;
            return;
        }
        // The ratio of stroke width to diameter is treated as the sine of the padding angle. For
        // example, stroke 10 and diameter 200 give 0.05, or about 2.87 degrees.
        float diffAngle = paint.getStrokeWidth() / bounds.width();
        sweepPaddingAngle = (float) (Math.asin(diffAngle) * 180 / Math.PI);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The inset is half the stroke plus half a pixel, so the stroke's outer edge stays inside
        // the drawable's bounds. For example, stroke 2 insets 1.5 px on each side.
        float diffX = paint.getStrokeWidth()/2 + 0.5f;
        this.bounds.left = bounds.left + diffX;
        this.bounds.right = bounds.right - diffX;
        this.bounds.top = bounds.top + diffX;
        this.bounds.bottom = bounds.bottom - diffX;

        adjustBound();
        // The padding is computed after squaring because it depends on the final width.
        calculateSweepPaddingAngle();
    }

    // 调整bound为正方形，调整长边
    private void adjustBound() {
        // Shrinks the longer side evenly on both ends, so the diameter equals the shorter side
        // and the ring stays centered.
        if(bounds.width() > bounds.height()) {
            // Example: a 300 by 200 box moves its left and right edges in by 50 each, giving 200
            // by 200.
            float diff = (bounds.width() - bounds.height()) / 2;
            bounds.left += diff;
            bounds.right -= diff;
        } else if (bounds.width() < bounds.height()) {
            float diff = (bounds.height() - bounds.width()) / 2;
            bounds.top += diff;
            bounds.bottom -= diff;
        }
    }
}
