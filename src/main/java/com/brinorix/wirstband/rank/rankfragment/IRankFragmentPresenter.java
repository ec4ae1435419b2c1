/*
 * Presenter contract bound to RankFragment with one call that requests the banner.
 */
package com.brinorix.wirstband.rank.rankfragment;

import com.brinorix.wirstband.base.IPresenter;

public interface IRankFragmentPresenter extends IPresenter<RankFragment> {
    void getBanner();
}
