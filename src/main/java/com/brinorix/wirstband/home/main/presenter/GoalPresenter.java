/*
 * Presenter for the goal screen whose only work is a single data sync for today's date, run the
 * first time syncForFirstTime is called with refreshData true; later calls do nothing.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.map.MapCompat;
import com.brinorix.wirstband.home.main.interfaces.IHomePresenter;
import com.brinorix.wirstband.module.datasync.DataSyncManager;

import java.util.Date;

@Route(path = "/presenter/goal")
public class GoalPresenter implements IHomePresenter {
    private boolean mIsFirstEnter = true;

    @Override
    public void setMapView(MapCompat mapCompat) {

    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void syncForFirstTime(boolean refreshData) {
        // The flag clears only once a sync is requested, so calls with refreshData false do not
        // use up the first sync.
        if (refreshData && mIsFirstEnter) {
            DataSyncManager.getInstance().syncData(new Date());
            mIsFirstEnter = false;
        }
    }
}
