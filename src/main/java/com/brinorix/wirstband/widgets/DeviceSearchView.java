/*
 * Animates a search icon bitmap travelling around a fixed diamond-shaped path, advancing 2 units
 * along it on each frame. Each onDraw uses PathMeasure to place the bitmap's center at the current
 * distance, then invalidates the view, so drawing repeats continuously. The path itself is stroked
 * with a transparent paint and does not show.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.brinorix.wirstband.R;

public class DeviceSearchView extends View {
    private Path path;
    private Paint paint;
    private Bitmap bm;

    private float[] pos;
    private float[] tan;

    private Matrix matrix;

    private PathMeasure pathMeasure;
    private float pathLength; //路径总长度

    private float distance;
    private float step;

    private int mBmOffsetX; //保证图片的中心点落在路径上
    private int mBmOffsetY;

    public DeviceSearchView(Context context) {
        super(context);
        initView();
    }

    public DeviceSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DeviceSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);


        bm = BitmapFactory.decodeResource(getResources(), R.mipmap.device_search);
        // Integer halves of the bitmap size; subtracting them from the path position centers the
        // image on the path, within a pixel for odd sizes.
        mBmOffsetX = bm.getWidth() / 2;//Bitmap宽度的一半
        mBmOffsetY = bm.getHeight() / 2;//Bitmap高度的一半

        path = new Path();
        // Coordinates are fixed pixels, not scaled by density or view size, so the diamond spans x
        // 80–140 and y 100–180 from the view's top-left corner.
        path.moveTo(110, 180);
        path.lineTo(140, 140);
        path.lineTo(110, 100);
        path.lineTo(80, 140);
        path.close();
        // Each side measures 50 (30 across, 40 down), so pathLength is 200 including the closing
        // edge, and one lap takes 100 frames at step 2.
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();

        step = 2;  //图片移动的步长
        distance = 0;    //default distance
        pos = new float[2];    //图片位置
        tan = new float[2];

        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);

        // When distance reaches the length, that frame draws no bitmap and resets to 0. The icon
        // then restarts at the path's start point (110, 180).
        if (distance < pathLength) { //绘制部分
            pathMeasure.getPosTan(distance, pos, tan);
            matrix.reset();
            matrix.postTranslate(pos[0] - mBmOffsetX, pos[1] - mBmOffsetY);
            canvas.drawBitmap(bm, matrix, null);
            distance += step;
        } else { //整体绘制结束
            distance = 0;
        }
        // Calling invalidate from onDraw schedules another frame every time, which is what drives
        // the animation.
        invalidate();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
