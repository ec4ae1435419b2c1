/*
 * Base activity that sets up a title-less window, ARouter field injection and a status bar colour,
 * and gives subclasses shared helpers: centred toasts posted to the UI thread, one reusable
 * loading dialog, and a logout routine. Touch dispatch hides the keyboard on each press and
 * consumes presses that Utils reports as a fast double click. The loading dialog is created lazily
 * and kept in one field, so show and hide calls on the same activity act on the same instance.
 */
package com.brinorix.wirstband.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.githang.statusbar.StatusBarCompat;
import com.brinorix.wirstband.App;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.Utils;
import com.brinorix.wirstband.widgets.dialog.LoadingDialog;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActicity extends SupportActivity {
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so subclasses must call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fills this activity's ARouter-injected fields from the launching route's extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every onStart, so the colour is set again each time the activity returns to
        // the foreground.
        StatusBarCompat.setStatusBarColor(this,
                getResources().getColor(R.color.status_bar_bg_color));
    }


    protected void showToast(final String msg) {
        // runOnUiThread lets background threads call this; on the UI thread the runnable runs at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseActicity.this, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    protected void showToast(final int msgId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseActicity.this, getString(msgId), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    protected void showToast(int msgId, int duration) {
        showToast(getString(msgId), duration);
    }

    /**
     * The toast is always made with LENGTH_SHORT and then cancelled after duration milliseconds,
     * so duration can only cut it short; for example 1000 hides it after one second.
     */
    protected void showToast(final String msg, final int duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(BaseActicity.this, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                //等待Toast结束
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, duration);

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View view = getCurrentFocus();
                // The focused view may be null when nothing has focus; Utils decides from the
                // touch position whether to hide the keyboard.
                Utils.hideKeyboard(ev, view, BaseActicity.this);//调用方法判断是否需要隐藏键盘

                if (Utils.isFastDoubleClick()) {
                    // Returning true consumes the down event, so no child view receives that
                    // press.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void showLoadDialogView(String message) {
        showLoadDialogView(message, false, false, null);
    }

    protected void showLoadDialogView(String message, boolean isCancelable, boolean isTouchOutside) {
        showLoadDialogView(message, isCancelable, isTouchOutside, null);
    }

    protected void showLoadDialogView(String message, boolean isCancelable, boolean isTouchOutside, DialogInterface.OnCancelListener listener) {
        // Skipped while the activity is finishing so no dialog is attached to a window being torn
        // down.
        if (!isFinishing()) {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(BaseActicity.this);

            // A null listener replaces any listener set by an earlier call.
            loadingDialog.setOnCancelListener(listener);
            loadingDialog.setCanceledOnTouchOutside(isTouchOutside);
            loadingDialog.setCancelable(isCancelable);
            if (loadingDialog.isShowing()) {
                // A dialog already showing is dismissed and shown again, so the new text and
                // settings take effect.
                loadingDialog.dismiss();
            }
            loadingDialog.setLoadingText(message);
            loadingDialog.show();

        }
    }

    protected void hideLoadDialogView() {
        // Safe to call before any dialog was shown, since the field is still null then.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void logoutAndBackMainActivity() {
        // Clears the login flag, drops the device connection and sets App.isLogout before
        // navigating, so the target route starts in logged-out state.
        SPrefUtil.put("SP_IS_LOGIN", false);
        ConnectManager.getInstance().disConnect();
        App.isLogout = true;
        ARouter.getInstance().build("/ui/account/main").navigation();
    }
}
