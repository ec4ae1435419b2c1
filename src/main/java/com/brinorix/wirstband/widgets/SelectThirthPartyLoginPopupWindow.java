/*
 * A popup anchored at the bottom, with five login icons and a close icon. The close icon only
 * dismisses. Each of the five icons passes its click to the caller's listener, which tells them
 * apart by the clicked view and must dismiss the popup itself if needed. A release above the icon
 * container also dismisses. On every dismissal the host window's alpha goes back to 1 and its
 * dim-behind flag is added.
 */
package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brinorix.wirstband.R;

public class SelectThirthPartyLoginPopupWindow extends PopupWindow {
    private Activity mActivity;
    public SelectThirthPartyLoginPopupWindow(Activity context, final View.OnClickListener itemsOnClick) {
        super(context);
        // The activity is kept for the inflater here; the dismiss listener uses the constructor's
        // parameter.
        mActivity = context;
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.select_thirthparty_login, null);
        ImageView ivclosed = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivqq = (ImageView) view.findViewById(R.id.iv_qq);
        ImageView ivwechat = (ImageView) view.findViewById(R.id.iv_wechat);
        ImageView ivblog = (ImageView) view.findViewById(R.id.iv_blog);
        ImageView ivfacebook = (ImageView) view.findViewById(R.id.iv_facebook);
        ImageView ivgoogle = (ImageView) view.findViewById(R.id.iv_google);
        ivclosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener serves all five icons, so the caller has to tell them apart by the view it
        // receives.
        ivqq.setOnClickListener(itemsOnClick);
        ivwechat.setOnClickListener(itemsOnClick);
        ivblog.setOnClickListener(itemsOnClick);
        ivfacebook.setOnClickListener(itemsOnClick);
        ivgoogle.setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Touch y on the root is compared with the top of layout_thirthparty; only an ACTION_UP
        // above it dismisses, and returning true consumes every touch on the root.
        view.setOnTouchListener((v, event) -> {
            int height = view.findViewById(R.id.layout_thirthparty).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
        // Runs on every dismissal, whether from the close icon, a tap above the content or any
        // other dismiss call. It sets the activity window to full opacity and applies
        // FLAG_DIM_BEHIND in the same attribute update.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });

    }
}
