/*
 * Base for listeners of unsolicited packets: register maps every code from listenOn to this object
 * in the shared manager, which then posts each matching 20-byte frame to onReceive on the main
 * thread.
 */
package com.brinorix.wirstband.core.action;

import com.brinorix.wirstband.core.runtime.TransActionManager;

public abstract class PassiveAction {

    public abstract int[] listenOn();

    protected void write(byte[] data) {
        TransActionManager.getInstance().write(data);
    }

    public abstract void onReceive(byte[] data, int offset, int length);

    public void register() {
        TransActionManager.getInstance().register(this);
    }

    public void removePassiveAction(int[] code) {
        TransActionManager.getInstance().removePassiveAction(code);
    }
}
