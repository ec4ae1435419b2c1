/*
 * Base fragment that injects ARouter fields on creation and gives subclasses loading-dialog
 * helpers like the activity's, with the dialog built on the host _mActivity and kept in one field
 * for reuse.
 */
package com.brinorix.wirstband.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.widgets.dialog.LoadingDialog;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {

    protected final static String TAG = BaseFragment.class.getName();
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    public void showLoadDialogView(String message) {
        showLoadDialogView(message, false, false, null);
    }

    public void showLoadDialogView(String message, boolean isCancelable, boolean isTouchOutside) {
        showLoadDialogView(message, isCancelable, isTouchOutside, null);
    }

    public void showLoadDialogView(String message, boolean isCancelable, boolean isTouchOutside, DialogInterface.OnCancelListener listener) {
        // Nothing is shown while the host activity is finishing.
        if (!_mActivity.isFinishing()) {

            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(_mActivity);

            // A null listener replaces any listener set by an earlier call.
            loadingDialog.setOnCancelListener(listener);
            loadingDialog.setCanceledOnTouchOutside(isTouchOutside);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setLoadingText(message);
            // Unlike the activity version, a dialog already showing is not dismissed; its text and
            // settings are updated in place.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void hideLoadDialogView() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
