/*
 * Builds and shows dialogs for an Activity. showAlertDialog goes through the private
 * framework-builder overload, which wraps each button so it dismisses the dialog before the
 * caller's listener runs; the public overload builds a support-library dialog around a custom
 * View, and ProgressDialog uses it for its loading layout. ProgressDialog creates its dialog once
 * in the constructor and keeps the message TextView, so later show and setText calls reuse both.
 * The two showConfirmDialog overloads only fill in and show the project's own confirm widgets.
 */
package com.brinorix.wirstband.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;
import com.brinorix.wirstband.widgets.dialog.ConfirmSetBtnDialog;

/**
 * <H1>DialogUtil</H1></br>
 * </br>
 * 用于构建Dialog的工具类。
 */
public class DialogUtil {

    /**
     * 显示一个AlertDialog。该类包含普通模式准备的确定和取消功能
     *
     * @param titleId       标题，如果为0则不显示。
     * @param msgId         内容，如果为0则不显示。
     * @param posId         确定按钮文字如果不大于0则不显示，即没有确定按钮。onPositiveListener即使传null确定系统也会自动关闭对话框。
     * @param negId         取消按钮文字如果不大于0则不显示，即没有取消按钮。onNegativeListener即使传null确定系统也会自动关闭对话框。
     */
    public static void showAlertDialog(Activity activity, int titleId, int msgId, int posId,
                                       DialogInterface.OnClickListener onPositiveListener, int negId, DialogInterface.OnClickListener onNegativeListener) {
        // Passes no dismiss listener. Back and outside touches are both turned off below, so the
        // dialog closes only through the buttons built from posId and negId.
        AlertDialog.Builder builder = dialogBuilder(activity, titleId, msgId, posId, onPositiveListener, negId,
                onNegativeListener, null);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 生成AlertDialog.Builder
     *
     * @param titleId   标题，如果为0则不显示。
     * @param msgId     内容，如果为0则不显示。
     */
    private static AlertDialog.Builder dialogBuilder(Activity activity, int titleId, int msgId, int posId,
                                         DialogInterface.OnClickListener onPositiveListener, int negId, DialogInterface.OnClickListener onNegativeListener,
                                         DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Ids are tested with > 0, so negative values are skipped as well as 0.
        if (titleId > 0)
            builder.setTitle(titleId);

        if (msgId > 0)
            builder.setMessage(msgId);

        if (posId > 0)
            builder.setPositiveButton(posId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismissing first means the dialog closes even when no listener is given, and
                    // the listener runs after dismiss() has been called.
                    dialog.dismiss();
                    if (null != onPositiveListener)
                        onPositiveListener.onClick(dialog, which);
                }
            });

        if (negId > 0)
            builder.setNegativeButton(negId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (null != onNegativeListener)
                        onNegativeListener.onClick(dialog, which);
                }
            });

        if (null != onDismissListener)
            builder.setOnDismissListener(onDismissListener);

        return builder;
    }

    /**
     * 显示二次确认对话框
     */
    public static void showConfirmDialog(Activity activity, String title, String content, View.OnClickListener onSureClickListener,View.OnClickListener onDissmissListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitle(title);  // 标题
        confirmDialog.setMsg(content);  // 提示内容
        confirmDialog.setSureListener(onSureClickListener);  // 确认点击事件

        confirmDialog.setCancelListener(onDissmissListener);

        confirmDialog.show();   // 显示 confirmDialog
    }

    /**
     * 生成AlertDialog.Builder
     *
     * @param title  标题，如果为0则不显示
     */
    public static android.support.v7.app.AlertDialog.Builder dialogBuilder(Activity activity, int title, View view, int posId,
                                         DialogInterface.OnClickListener onPositiveListener, int negId, DialogInterface.OnClickListener onNegativeListener,
                                         DialogInterface.OnDismissListener onDismissListener) {
        // Unlike the private overload, a button is added only when its id is above zero and its
        // listener is non-null, and the listener is set as given without a wrapper. Returns the
        // builder, so the caller must create and show the dialog.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);

        if(view != null){
            builder.setView(view);
        }

        if (title > 0)
            builder.setTitle(title);

        if (posId > 0 && onPositiveListener != null)
            builder.setPositiveButton(posId, onPositiveListener);

        if (negId > 0 && onNegativeListener != null)
            builder.setNegativeButton(negId, onNegativeListener);

        if (null != onDismissListener)
            builder.setOnDismissListener(onDismissListener);

        return builder;
    }

    /**
     * 等待对话框
     */
    public static class ProgressDialog {
        /**
         * Checked in every show call so nothing is shown for a finishing activity.
         */
        private Activity activity;
        private android.support.v7.app.AlertDialog dialog;
        /**
         * Message view inside the loading layout; set in createDialog, which both constructors run
         * before any setText.
         */
        private TextView text;

        public ProgressDialog(Activity activity) {
            this.activity = activity;
            createDialog();
        }

        public ProgressDialog(Activity activity, int msg) {
            this.activity = activity;
            createDialog();
            setText(msg);
        }

        private void createDialog() {
            View view = View.inflate(activity, R.layout.loading_dialog, null);
            text = (TextView) view.findViewById(R.id.tv_message);
            // Passing a View picks the public support-library overload; title and button ids of 0
            // leave only the layout. The builder's default keeps the dialog cancelable by back
            // until setCancelable(false) is called, while the next line blocks outside touches.
            dialog = dialogBuilder(activity, 0, view, 0, null, 0, null, null).create();
            dialog.setCanceledOnTouchOutside(false);
        }

        /**
         * 设置是否可取消
         */
        public void setCancelable(boolean cancelable) {
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
        }

        /**
         * 设置Dismiss监听
         */
        public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            if (dialog != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
        }

        /**
         * 显示对话框
         */
        public void show() {
            // The isShowing check makes repeated show calls no-ops, so one dialog is never shown
            // twice.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * 显示对话框 带消息内容
         */
        public void show(int msg) {
            // The text is updated even when the dialog is already showing, which changes the
            // visible message in place.
            setText(msg);
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * 显示对话框 带消息内容 String
         */
        public void show(String msg) {
            setText(msg);
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * 关闭对话框
         */
        public void cancel() {
            // dialog.cancel() also triggers any OnDismissListener set through
            // setOnDismissListener; exceptions while closing are printed and swallowed.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置提示消息(int)
         */
        public void setText(int msg) {
            text.setText(msg);
        }

        /**
         * 设置提示消息(string)
         */
        public void setText(String msg) {
            text.setText(msg);
        }
    }

    /**
     * 配置可自定义按钮的确认框
     * @param buttonCount   显示按钮的数量
     * @param btnText       按钮文字
     */
    public static void showConfirmDialog(Activity activity, String title, String content, int buttonCount, String[] btnText, ConfirmSetBtnDialog.OnConfirmDialogClickListener listener) {
        // Every setting is applied before show(), and the button count and texts are handed over
        // unchanged.
        ConfirmSetBtnDialog confirmSetBtnDialog = new ConfirmSetBtnDialog(activity);
        confirmSetBtnDialog.setTitle(title);  // 标题
        confirmSetBtnDialog.setMsg(content);  // 提示内容
        confirmSetBtnDialog.setButtonCount(buttonCount);
        confirmSetBtnDialog.setBtnText(btnText);
        confirmSetBtnDialog.setConfirmDialogClickListener(listener);
        confirmSetBtnDialog.show();
    }
}
