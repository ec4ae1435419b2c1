/*
 * Page that shows one SportDataEntity loaded by its presenter.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.home.beans.SportDataEntity;

public interface IRunTrainPage extends IBasePage {

    void showPage(SportDataEntity sportDataPage);
}
