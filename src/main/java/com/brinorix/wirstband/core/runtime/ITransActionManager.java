/*
 * Contract of the transaction engine: init it with a channel before start, then queue
 * transactions, register passive listeners and write raw packets.
 */
package com.brinorix.wirstband.core.runtime;

import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.action.TransAction;

public interface ITransActionManager {

    void write(byte[] data);

    void enqueue(TransAction transAction);

    void register(PassiveAction passiveAction);

    void removePassiveAction(int[] code);

    void start();

    void stop();

    void init(IDeviceDataChannel channel);

}
