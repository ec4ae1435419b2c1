/*
 * A plain ScrollView: both constructors only pass through, the second being the one layout
 * inflation calls with the XML attributes.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that the run-train layout (activity_run_train.xml) names.
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
