/*
 * A full-screen popup around one PickerScrollView column. The caller's selection listener is
 * passed to the picker; setData then loads string options, setSelect preselects one by its text,
 * and showAtBottom shows the popup. Each option becomes a Pickers entry whose shown text and id
 * are the same string, which is what lets setSelect find an id from the displayed text. Tapping
 * above the picker container closes it.
 */
package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brinorix.wirstband.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：popWindow 单列滑动
 */
public class SelectPickerPopupWindow extends PopupWindow {
    private PickerScrollView pickerscrlllview;
    private Context mContext;

    public SelectPickerPopupWindow(Activity context, PickerScrollView.ISelectListener iSelectListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mMenuView = inflater.inflate(R.layout.select_picker, null);

        pickerscrlllview = (PickerScrollView) mMenuView.findViewById(R.id.pickerscrlllview);
        // Selections go straight from the picker to the caller; this class does not see them.
        pickerscrlllview.setOnSelectListener(iSelectListener);
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch y on the root is compared with the top of layout_picker; releasing above
                // it dismisses, and returning true consumes every touch on the root.
                int height = mMenuView.findViewById(R.id.layout_picker).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    public void setData(List<String> wheelData){
        // A new list replaces the picker's data on each call; wheelData must not be null, or the
        // loop throws.
        List<Pickers> pickerList = new ArrayList<Pickers>();
        for(String wheelItem : wheelData){
            pickerList.add(new Pickers(wheelItem,wheelItem));
        }
        pickerscrlllview.setData(pickerList);
    }

    public void setSelect(String selectItem){
        List<Pickers> pickerList = pickerscrlllview.getDatas();
        String id = null;
        if(pickerList != null){
            // The first entry whose shown text equals selectItem wins, and the loop stops there;
            // with no data or no match the picker's selection is left as it was. After
            // setData(["a","b"]), setSelect("b") finds id "b".
            for(int i=0;i< pickerList.size();i++){
                if(pickerList.get(i).getShowConetnt().equals(selectItem)){
                    id = pickerList.get(i).getShowId();
                    break;
                }
            }
        }
        if(id!=null) {
            pickerscrlllview.setSelected(id);
        }
    }

    public void showAtBottom(){
        if(mContext instanceof  Activity) {
            // Anchors to the activity's decor view, at the bottom and horizontally centered, with
            // no offset.
            View viewParent = ((Activity) mContext).getWindow().getDecorView();
            this.showAtLocation(viewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    /**
     * 设置窗口背景
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // Changes the alpha of the whole host activity window, not the popup; a value of 1 makes
        // it fully opaque again. The cast holds because mContext is only set from the
        // constructor's Activity.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();

        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

}
