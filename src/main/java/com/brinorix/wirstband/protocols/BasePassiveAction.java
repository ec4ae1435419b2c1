package com.brinorix.wirstband.protocols;

import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;

public abstract class BasePassiveAction extends PassiveAction {



    /**
     * Passive replies go straight to the manager, without the encryptCommand conversion that
     * BaseTransAction applies.
     */
    @Override
    protected void write(byte[] value) {
       TransActionManager.getInstance().write(value);
    }

    protected abstract int getCmdEffectiveCount();

}
