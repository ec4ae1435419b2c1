/*
 * Contract for any object that can produce an Android View of itself.
 */
package com.brinorix.wirstband.widgets.labels;

import android.view.View;

public interface IRender {
    public View renderAsView();
}
