/*
 * Shows an RxDialog whose content is the inflated loading_dialog layout; the constructor keeps a
 * reference to its tv_message view so that setLoadingText can replace the message at any time,
 * before or after showing.
 */
package com.brinorix.wirstband.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brinorix.wirstband.R;

/**
 * loading dialog
 */
public class LoadingDialog extends RxDialog {
    private View mDialogContentView;
    private TextView mTextView;

    public LoadingDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        mTextView = (TextView) mDialogContentView.findViewById(R.id.tv_message);
        setContentView(mDialogContentView);
    }

    public void setLoadingText(CharSequence text) {
        mTextView.setText(text);
    }
}
