/*
 * A popup anchored at the bottom, with take-photo, select-photo and cancel buttons inflated from a
 * layout. Cancel only dismisses; select-photo dismisses and then passes the click to the caller's
 * listener; take-photo hands its click straight to that listener without dismissing. A touch
 * released above the content block also closes it.
 */
package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.brinorix.wirstband.R;

public class SelectPicPopupWindow extends PopupWindow {


    public SelectPicPopupWindow(Activity context, final View.OnClickListener itemsOnClick) {

        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.select_photo, null);
        Button btnTakePhoto = (Button) mMenuView.findViewById(R.id.btn_takePhone);
        Button btnSelectPhoto = (Button) mMenuView.findViewById(R.id.btn_selectPhoto);
        Button btnCancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        // Cancel never reaches the caller's listener.
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        btnSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the listener sees the popup already
                // closing.
                dismiss();
                if (itemsOnClick != null) {
                    itemsOnClick.onClick(v);
                }
            }
        });
        // The listener gets the button itself and can tell the buttons apart by id; this path
        // leaves the popup open, so closing it is up to the listener.
        btnTakePhoto.setOnClickListener(itemsOnClick);
        setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        setBackgroundDrawable(dw);
        // Touch y on the root is compared with the top of pop_layout; only an ACTION_UP above it
        // dismisses, and returning true consumes every touch on the root.
        mMenuView.setOnTouchListener((v, event) -> {
            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
    }
}
