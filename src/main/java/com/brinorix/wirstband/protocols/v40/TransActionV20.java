/*
 * Generic abstract type that adds nothing to BaseTransAction for the same result type.
 */
package com.brinorix.wirstband.protocols.v40;

import com.brinorix.wirstband.protocols.BaseTransAction;

public abstract class TransActionV20<T> extends BaseTransAction<T> {
}
