/*
 * Static helpers for fragment transactions and dialog fragments. The dialog helpers catch every
 * Throwable and report failure as false instead of throwing, and showDialogSafely uses
 * dismissDialogSafely to close an earlier dialog under the same tag before showing a new one.
 */
package com.brinorix.wirstband.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public final class UIHelper {
    private static final String TAG = "UIHelper";

    public static void addFragmentToStack(FragmentManager manager, Fragment fragment, int containerViewId,
                                          String tag, int transition) {
        // A fragment already added is left alone, so repeated calls do not commit it twice.
        if (!fragment.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(containerViewId, fragment);
            ft.setTransition(transition);
            // Back-stack entry under tag, so pressing back reverses the replace.
            ft.addToBackStack(tag);
            ft.commit();
        }
    }

    /**
     * clz needs an accessible no-argument constructor; on failure the trace is printed and null is
     * returned, so callers must check for null.
     */
    public static Fragment newFragment(Class<? extends Fragment> clz, Bundle bundle) {
        Fragment ft = null;
        try {
            ft = clz.newInstance();
            ft.setArguments(bundle);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return ft;
    }

    public static boolean showDialogSafely(DialogFragment dialogFragment, FragmentManager fm, String tag) {
        try {
            Fragment prevFragment = fm.findFragmentByTag(tag);
            if (null != prevFragment && prevFragment instanceof DialogFragment) {
                // Same instance already under this tag counts as shown and returns true; a
                // different dialog under the tag is dismissed first.
                if (prevFragment == dialogFragment) {
                    return true;//already show
                }
                dismissDialogSafely((DialogFragment) prevFragment);
            }
            dialogFragment.show(fm, tag);
            return true;
        } catch (Throwable e) {
            Log.d(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    public static boolean dismissDialogSafely(DialogFragment dialogFragment) {
        try {
            if (null != dialogFragment) {
                // dismissAllowingStateLoss permits dismissing after state is saved; a null dialog
                // still returns true.
                dialogFragment.dismissAllowingStateLoss();
            }
            return true;
        } catch (Throwable e) {
            Log.d(TAG, Log.getStackTraceString(e));
            return false;
        }
    }
}
