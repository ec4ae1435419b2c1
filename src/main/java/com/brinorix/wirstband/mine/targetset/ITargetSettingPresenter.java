/*
 * Actions the step-goal screen sends its presenter: set a goal, pick a role tier, or upload the
 * result.
 */
package com.brinorix.wirstband.mine.targetset;

import com.brinorix.wirstband.base.IPresenter;

public interface ITargetSettingPresenter extends IPresenter<ITargetSettingPage>{

    void setTargetSteps(int steps);

    void chooseRole(ITargetSettingPage.Role role);

    void commit();
}
