/*
 * Presenter contract binding RankWorldFragment to a single loadWorldListWeek call.
 */
package com.brinorix.wirstband.rank.worldrank;

import com.brinorix.wirstband.base.IPresenter;

public interface IWorldListWeekPresenter extends IPresenter<RankWorldFragment> {
    void loadWorldListWeek();
}
