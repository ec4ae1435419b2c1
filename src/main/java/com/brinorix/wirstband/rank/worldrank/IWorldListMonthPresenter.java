/*
 * Presenter contract binding RankWorldFragment to a single loadWorldListMonth call.
 */
package com.brinorix.wirstband.rank.worldrank;

import com.brinorix.wirstband.base.IPresenter;

public interface IWorldListMonthPresenter extends IPresenter<RankWorldFragment> {
    void loadWorldListMonth();
}
