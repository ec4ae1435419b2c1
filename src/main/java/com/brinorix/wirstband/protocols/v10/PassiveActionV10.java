/*
 * Marker base type for v10 passive actions. It adds nothing to BasePassiveAction.
 */
package com.brinorix.wirstband.protocols.v10;

import com.brinorix.wirstband.protocols.BasePassiveAction;

public abstract class PassiveActionV10 extends BasePassiveAction {

}
