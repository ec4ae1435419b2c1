/*
 * Runs one step of a fling each time its timer fires, moving WheelView's totalScrollY directly and
 * then posting message 1000 to the wheel's handler. The first run clamps the speed to ±2000. Each
 * run moves the offset by speed/100 pixels (2000 moves 20) and brings the speed 20 closer to zero,
 * so a 2000 fling moves for 99 runs. Once the speed is within ±20, it calls cancelFuture and posts
 * message 2000 instead.
 */
package com.brinorix.wirstband.widgets.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    // 2.1474836E09F marks a velocity that has not been initialised yet
    float currentVelocity;

    final WheelView wheelView;
    final float velocityY;

    InertiaTimerTask(WheelView wheelview, float velocityY) {
        wheelView = wheelview;
        this.velocityY = velocityY;
        currentVelocity = 2.1474836E09F;
    }

    @Override
    public final void run() {
        if (currentVelocity == 2.1474836E09F) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        int i = (int) ((currentVelocity * 10F) / 1000F);
        WheelView wheelview = wheelView;
        wheelview.totalScrollY = wheelview.totalScrollY - i;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            // Without looping, reaching either end pins the offset there; the ±40 speed drops to
            // ±20 in the same run, so the next run ends the fling.
            if (wheelView.totalScrollY <= (int) ((float) (-wheelView.initPosition) * itemHeight)) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) ((float) (-wheelView.initPosition) * itemHeight);
            } else if (wheelView.totalScrollY >= (int) ((float) (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
                wheelView.totalScrollY = (int) ((float) ((wheelView.items.size() - 1) - wheelView.initPosition) * itemHeight);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
