package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tab host of BottomTabLayout (view_bottom_tab): each tab shows its fragment in the container
 * given to setup. A tab's fragment is added when the tab is first picked and from then on hidden
 * and shown, not detached, so its views keep what they show while another tab is picked.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    private final Map<String, Fragment> mFragments = new LinkedHashMap<>();
    private FragmentManager mManager;
    private int mContainerId;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        mManager = manager;
        mContainerId = containerId;
    }

    /**
     * A fragment the manager already holds under the tab's tag (its state restored) is taken over.
     */
    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        Fragment fragment = mManager.findFragmentByTag(tabSpec.getTag());
        mFragments.put(tabSpec.getTag(), fragment != null ? fragment : Fragment.instantiate(getContext(), clss.getName(), args));
        addTab(tabSpec.setContent(tag -> new View(getContext())));
    }

    /**
     * A fragment gets its tag when a transaction adds it, so one without a tag is not added yet.
     */
    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction transaction = mManager.beginTransaction();
        for (Map.Entry<String, Fragment> tab : mFragments.entrySet()) {
            Fragment fragment = tab.getValue();
            if (tab.getKey().equals(tabId)) {
                if (fragment.getTag() == null) {
                    transaction.add(mContainerId, fragment, tabId);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment.getTag() != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
}
