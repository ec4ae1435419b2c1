/*
 * Contract for the step-goal screen: the presenter pushes the goal, a role tier and walk/run times
 * here, and can show loading or navigate away.
 */
package com.brinorix.wirstband.mine.targetset;

import com.brinorix.wirstband.base.IBasePage;

public interface ITargetSettingPage extends IBasePage {

    void updateRole(Role role);

    void updateTargetTime(String walkMin,String runMin);

    void updateTargetSteps(int steps);

    void showLoadingDialog(String message);

    void gotoMainActivity();

    enum Role{
        INTEREST,
        AMATEUR,
        PROFESS
    }
}
