/*
 * Notifies the wheel's listener with the selected position and text, skipping negative positions
 * and repeats; oldIndex starts at -1, so the first valid selection always fires.
 */
package com.brinorix.wirstband.widgets.wheelview;

final class OnItemSelectedRunnable implements Runnable {
    final WheelView wheelView;

    public int oldIndex = -1;

    OnItemSelectedRunnable(WheelView wheelview) {
        wheelView = wheelview;
    }

    @Override
    public final void run() {
        if (wheelView.getSelectedPosition() >= 0 && wheelView.getSelectedPosition() != oldIndex) {
            oldIndex = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}
