/*
 * A full-screen popup with two wheel pickers, one for a weight value and one for its unit, that
 * saves the current choice as a single string under the key "weight" in the private "weight"
 * preferences file. The constructor builds the first value list, sets up both wheels and stores an
 * initial value before the user touches anything. After that, each wheel's listener rewrites the
 * preference on every change. A touch released above the picker block closes the popup, and
 * showAtBottom anchors it to the activity's decor view.
 */
package com.brinorix.wirstband.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectWeightPopupWindow extends PopupWindow {
    private Context mContext;
    private WheelView wv_weight;
    private WheelView wv_weightUnit;
    List<String> mWeight = new ArrayList<>();
    List<String> mWeightLb = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();
    protected String[] mUnit = {"千克", "磅"};
    private List<Pickers> mWeightUnit;
    private int tempValue = -1;
    private String weightValue;
    private SharedPreferences sp;
    /**
     * Taking an Activity keeps mContext castable in setBackgroundAlpha, which casts without an
     * instanceof check.
     */
    public SelectWeightPopupWindow(Activity context) {
        super(context);

        mContext = context;
        LayoutInflater mInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mMenuView = mInflater.inflate(R.layout.select_weight, null);

        wv_weight = (WheelView) mMenuView.findViewById(R.id.ps_weight);
        wv_weightUnit = (WheelView) mMenuView.findViewById(R.id.ps_weight_unit);

        // initWeight must run first, because initView hands mWeight to the wheel and reads the
        // wheel's selection straight away.
        initWeight();
        initView();


        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // This is the top edge of the picker block in root-view coordinates, so a release
                // with a smaller y landed on the dimmed area above it.
                int height = mMenuView.findViewById(R.id.layout_picker).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consuming ACTION_DOWN too is what lets this listener receive the matching
                // ACTION_UP, since a view that declines DOWN gets no further events of that
                // gesture.
                return true;
            }
        });

    }
    private void initWeight() {
        // Builds 216 entries, 40 through 255 inclusive, so position i holds 40 + i.
        for (int i=40; i<=255; i++){

            mWeight.add(String.valueOf(i));
            valueList.add(i);
        }
    }

    private void initView(){

        // Index 20 preselects "60", because 40 + 20 = 60.
        wv_weight.setItems(mWeight,20);

        wv_weightUnit.setItems(Arrays.asList(mUnit),0);

        // Joins the two labels with no separator, for example "60" followed by the first unit
        // label.
        weightValue = wv_weight.getSelectedItem()+ wv_weightUnit.getSelectedItem();
        sp = mContext.getSharedPreferences("weight",mContext.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sp.edit();
        editor.putString("weight",weightValue);
        // commit writes synchronously, so a value is stored as soon as the popup is built, even if
        // no wheel is ever moved.
        editor.commit();
        wv_weight.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Reads the unit wheel at the moment of the change, so the stored string always
                // pairs the new number with the unit currently shown.
                weightValue = item + wv_weightUnit.getSelectedItem();
                editor.putString("weight", weightValue);
                editor.commit();
            }
        });
        // This unit listener also writes the preference, after resetting the weight wheel.
        wv_weightUnit.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (selectedIndex==1&&item=="磅"){
                    // Cleared first so that switching to the second unit again does not append a
                    // second copy of 66..452, which is 387 entries.
                    mWeightLb.clear();
                    for (int i=66; i<=452; i++){
                       mWeightLb.add(String.valueOf(i));
                    }
                    tempValue = 1;
                    // Resets the value wheel to index 20, which is "86" in this list, so the
                    // previous pick is dropped rather than converted.
                    wv_weight.setItems(mWeightLb,20);
                    wv_weightUnit.setItems(Arrays.asList(mUnit),1);
                    weightValue = wv_weight.getSelectedItem()+wv_weightUnit.getSelectedItem();
                    editor.putString("weight", weightValue);
                    editor.commit();
                }else if (selectedIndex==0&&item=="千克"){
                    tempValue = 0;
                    // Reuses the list built by initWeight and returns to index 20, which is "60".
                    wv_weight.setItems(mWeight,20);
                    wv_weightUnit.setItems(Arrays.asList(mUnit),0);
                    weightValue = wv_weight.getSelectedItem()+wv_weightUnit.getSelectedItem();
                    editor.putString("weight", weightValue);
                    editor.commit();
                }
            }
        });
    }




    public void showAtBottom() {
        // Any context other than an Activity has no decor view to anchor on, so the popup stays
        // hidden.
        if (mContext instanceof Activity) {
            View viewParent = ((Activity) mContext).getWindow().getDecorView();
            this.showAtLocation(viewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    public void setBackgroundAlpha(float bgAlpha)
    {
        // Changes to the returned params take effect only when they are passed back through
        // setAttributes, which dims or restores the whole host window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
