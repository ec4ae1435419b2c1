/*
 * Abstract type that adds nothing to BasePassiveAction.
 */
package com.brinorix.wirstband.protocols.v40;

import com.brinorix.wirstband.protocols.BasePassiveAction;

public abstract class PassiveActionV20 extends BasePassiveAction {
}
