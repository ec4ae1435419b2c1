/*
 * Presenter contract binding RankWorldFragment to a single loadWorldListDay call.
 */
package com.brinorix.wirstband.rank.worldrank;

import com.brinorix.wirstband.base.IPresenter;

public interface IWorldListDayPresenter extends IPresenter<RankWorldFragment> {
    void loadWorldListDay();
}
