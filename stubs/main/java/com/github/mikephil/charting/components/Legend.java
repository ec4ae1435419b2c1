// Stand-in for the MPAndroidChart library (not served for this build): the line-chart members
// this app calls. Own code, written from those callers.
package com.github.mikephil.charting.components;

/**
 * The list of data set labels with their colours; the app turns it off.
 */
public class Legend extends ComponentBase {
}
