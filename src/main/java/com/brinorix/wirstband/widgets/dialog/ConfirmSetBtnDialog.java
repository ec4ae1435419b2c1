/*
 * Shows a dialog with a title, a message and up to three buttons laid out left, middle and right,
 * with dividers between them. The constructor inflates confirm_dialog_set_button and wires each
 * button to dismiss the dialog and then report its position to one shared
 * OnConfirmDialogClickListener. setButtonCount decides which buttons and dividers show and which
 * corner-shaped background each button gets, and setBtnText fills labels by position. Until
 * setButtonCount is called, visibility and backgrounds are whatever the layout declares.
 */
package com.brinorix.wirstband.widgets.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brinorix.wirstband.R;

/**
 * 确认按钮个数可设置
 */
public class ConfirmSetBtnDialog extends RxDialog {
    private View mDialogContentView;
    private TextView mDialogTitle;
    private TextView mTvMsg;
    private TextView btnLeft;
    private TextView btnMiddle;
    private TextView btnRight;
    /**
     * Each divider is shown only when the button to its right is shown; see setButtonCount.
     */
    private View viewLeftMiddle;
    private View viewMiddleRight;

    /**
     * One listener serves all three buttons; while it is null the buttons only dismiss the dialog.
     */
    private OnConfirmDialogClickListener mOnConfirmDialogClickListener;

    public ConfirmSetBtnDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_set_button, null);
        mDialogTitle = (TextView) mDialogContentView.findViewById(R.id.rv_tv_title);
        mDialogTitle.setVisibility(View.GONE);
        mTvMsg = (TextView) mDialogContentView.findViewById(R.id.rv_tv_msg);
        btnLeft = (TextView) mDialogContentView.findViewById(R.id.btn_left);
        btnMiddle = (TextView) mDialogContentView.findViewById(R.id.btn_middle);
        btnRight = (TextView) mDialogContentView.findViewById(R.id.btn_right);
        viewLeftMiddle = mDialogContentView.findViewById(R.id.view_left_middle);
        viewMiddleRight = mDialogContentView.findViewById(R.id.view_middle_right);
        setContentView(mDialogContentView);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, the same way for every button.
                dismiss();
                if (mOnConfirmDialogClickListener != null) {
                    mOnConfirmDialogClickListener.onLeftClick();
                }
            }
        });

        btnMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnConfirmDialogClickListener != null) {
                    mOnConfirmDialogClickListener.onMiddleClick();
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnConfirmDialogClickListener != null) {
                    mOnConfirmDialogClickListener.onRightClick();
                }
            }
        });
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        mDialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mDialogTitle.setText(title);
    }


    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }

    /**
     * Count 1 shows only the left button with the full-width bottom background; count 2 shows left
     * and middle, giving the middle the right-side background because it is then the rightmost
     * button; any other value, including 0, negative numbers or 4, shows all three.
     */
    public void setButtonCount(int count){
        switch (count){
            case 1:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.yf_dialog_bottom_btn_selector);
                viewLeftMiddle.setVisibility(View.GONE);

                btnMiddle.setVisibility(View.GONE);
                viewMiddleRight.setVisibility(View.GONE);

                btnRight.setVisibility(View.GONE);
                break;
            case 2:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.yf_dialog_bottom_left_btn_selector);
                viewLeftMiddle.setVisibility(View.VISIBLE);

                btnMiddle.setVisibility(View.VISIBLE);
                btnMiddle.setBackgroundResource(R.drawable.yf_dialog_bottom_right_btn_selector);
                // Hidden so that no divider trails the rightmost visible button.
                viewMiddleRight.setVisibility(View.GONE);

                btnRight.setVisibility(View.GONE);
                break;
            default:
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.yf_dialog_bottom_left_btn_selector);
                viewLeftMiddle.setVisibility(View.VISIBLE);

                btnMiddle.setVisibility(View.VISIBLE);
                btnMiddle.setBackgroundResource(R.drawable.yf_dialog_bottom_middle_btn_selector);
                viewMiddleRight.setVisibility(View.VISIBLE);

                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.yf_dialog_bottom_right_btn_selector);
                break;
        }
    }

    /**
     * Strings map to buttons by index, not by visibility: {"No", "Yes"} sets left and middle,
     * which matches count 2. A null array changes nothing, entries past the third are ignored, and
     * buttons without an entry keep their old text.
     */
    public void setBtnText(String[] btnText){
        if (btnText != null) {
            for (int i = 0; i < btnText.length; i++) {
                if (i == 0) {
                    btnLeft.setText(btnText[0]);
                } else if (i == 1) {
                    btnMiddle.setText(btnText[1]);
                } else if (i == 2) {
                    btnRight.setText(btnText[2]);
                }
            }
        }
    }

    public void setConfirmDialogClickListener(OnConfirmDialogClickListener listener) {
        this.mOnConfirmDialogClickListener = listener;
    }

    /**
     * Callbacks are named by position, so with count 2 the visible right-hand button reports
     * onMiddleClick.
     */
    public interface OnConfirmDialogClickListener {
        void onLeftClick();
        void onMiddleClick();
        void onRightClick();
    }

}
