/*
 * Receives the result of a firmware update check; true means the server offers newer firmware.
 */
package com.brinorix.wirstband.module.ota;

public interface IOTAListener {

    void onUpdate(boolean result);

}
