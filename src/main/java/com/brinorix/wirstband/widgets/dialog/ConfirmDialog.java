/*
 * Shows a two-button confirmation on top of RxDialog: the constructor inflates the confirm_dialog
 * layout, keeps its title, message and button views, and installs click handlers on both buttons.
 * Each handler dismisses first and then calls the listener stored at that moment, so
 * setSureListener and setCancelListener may be called before or after showing. The title starts
 * hidden and appears only once setTitle gets non-empty text.
 */
package com.brinorix.wirstband.widgets.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brinorix.wirstband.R;

public class ConfirmDialog extends RxDialog {
    private View mDialogContentView;
    private TextView mDialogTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvMsg;
    private View.OnClickListener mSureOnClickListener;
    private View.OnClickListener mCancelOnClickListener;

    public ConfirmDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        mDialogTitle = (TextView) mDialogContentView.findViewById(R.id.rv_tv_title);
        // Hidden until setTitle receives non-empty text, so a dialog with no title shows only the
        // message and buttons.
        mDialogTitle.setVisibility(View.GONE);
        mTvSure = (TextView) mDialogContentView.findViewById(R.id.rv_tv_sure);
        mTvCancel = (TextView) mDialogContentView.findViewById(R.id.rv_tv_cancel);
        mTvMsg = (TextView) mDialogContentView.findViewById(R.id.rv_tv_msg);
        setContentView(mDialogContentView);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener is allowed; the button then just closes the dialog.
                if (mSureOnClickListener != null) {
                    mSureOnClickListener.onClick(v);
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancelOnClickListener != null) {
                    mCancelOnClickListener.onClick(v);
                }
            }
        });

    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view, while
        // any non-empty text shows it.
        mDialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mDialogTitle.setText(title);
    }


    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }

    public void setSureListener(View.OnClickListener sureOnClickListener) {
        this.mSureOnClickListener = sureOnClickListener;
    }

    public void setCancelListener(View.OnClickListener cancelOnClickListener) {
        this.mCancelOnClickListener = cancelOnClickListener;
    }

    /**
     * Nothing in this class makes the cancel button visible again once it is hidden.
     */
    public void onlySureButton(){
        mTvCancel.setVisibility(View.GONE);
    }

    public void setSure(String strSure){
        mTvSure.setText(strSure);
    }

    public void setCancel(String strCancel){
        mTvCancel.setText(strCancel);
    }
}
