// Stand-in for the SwipeMenuListView library (not served for this build). Own code, written from
// the list screens of this app.
package com.baoyz.swipemenulistview;

/**
 * Fills the menu of a row; called once for each row view made.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
