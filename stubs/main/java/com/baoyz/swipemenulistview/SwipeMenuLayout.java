// Stand-in for the SwipeMenuListView library (not served for this build). Own code, written from
// the list screens of this app.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of SwipeMenuListView: the adapter's row view, with the menu laid out to its right. The
 * open amount (0 to the menu width) moves both to the left.
 */
class SwipeMenuLayout extends ViewGroup {
    private View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenu mMenu;
    private int mOpen;
    int position;

    interface OnItemClick {
        void onClick(SwipeMenuLayout layout, int index);
    }

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, final OnItemClick onItemClick) {
        super(context);
        mMenu = menu;
        mContentView = contentView;
        addView(contentView);
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.getMenuItem(i);
            LinearLayout button = new LinearLayout(context);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            // Only a title is drawn on a button here. The library's menu items can also carry an
            // icon and set their own title size; this uses a fixed size instead.
            if (item.getTitle() != null) {
                TextView title = new TextView(context);
                title.setText(item.getTitle());
                title.setTextColor(item.getTitleColor());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, SwipeMenuItem.TITLE_SIZE);
                title.setGravity(Gravity.CENTER);
                button.addView(title);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onClick(SwipeMenuLayout.this, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(mMenuView);
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View contentView) {
        if (contentView != mContentView) {
            removeView(mContentView);
            mContentView = contentView;
            addView(contentView, 0);
        }
    }

    SwipeMenu getMenu() {
        return mMenu;
    }

    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    int getOpen() {
        return mOpen;
    }

    /**
     * The open amount jumps straight to the clamped value and triggers a relayout. The library
     * slides the row open or shut with a scroller animation.
     */
    void setOpen(int open) {
        int clamped = Math.max(0, Math.min(getMenuWidth(), open));
        if (clamped != mOpen) {
            mOpen = clamped;
            requestLayout();
        }
    }

    boolean isOpen() {
        return mOpen > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = mContentView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = mContentView.getMeasuredHeight();
        mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mContentView.layout(-mOpen, 0, width - mOpen, height);
        mMenuView.layout(width - mOpen, 0, width - mOpen + mMenuView.getMeasuredWidth(), height);
    }
}
