/*
 * Marker base type for v10 transactions. It adds nothing to BaseTransAction.
 */
package com.brinorix.wirstband.protocols.v10;

import com.brinorix.wirstband.protocols.BaseTransAction;

public abstract class TransActionV10<T> extends BaseTransAction<T> {

}
