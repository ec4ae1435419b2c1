/*
 * Configuration a bar chart view accepts: its adapter, scale label count, bar spacing, and which
 * decorations are visible.
 */
package com.brinorix.widget.barchart;

public interface IBarChart {
    void setScaleCount(int count);

    void setAdapter(BaseBarAdapter barAdapter);

    void setBarSpaceRatio(float spaceRatio);

    void setBarTextVisible(boolean barTextVisible);

    void setScaleLineVisible(boolean scaleLineVisible);

    void setXAxisVisible(boolean xAxisVisible);
}
