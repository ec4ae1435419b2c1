// Stand-in for the ConvenientBanner library (not served for this build). Own code, written from
// this app's callers.
package com.bigkoo.convenientbanner;

/**
 * Makes one holder per banner page.
 */
public interface CBViewHolderCreator<H extends CBPageAdapter.Holder> {
    H createHolder();
}
