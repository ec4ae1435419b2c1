// Stand-in for the MPAndroidChart library (not served for this build): the line-chart members
// this app calls. Own code, written from those callers.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its limit lines are vertical lines at x values.
 */
public class XAxis extends AxisBase {
}
