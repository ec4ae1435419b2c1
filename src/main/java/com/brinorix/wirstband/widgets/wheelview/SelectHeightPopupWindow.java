/*
 * Shows a full-screen, half-transparent popup for picking a height, either as a number with 厘米 or
 * as 英尺 plus 英寸 with two extra wheels shown. Choosing a unit on the unit wheel refills the number
 * wheel with 60–255 or 1–9 and the inch wheel with 0–11. It also sets tempValue to 0 or 1. After
 * construction and after each change on the number, inch or unit wheel, the selected texts are
 * joined into one string and committed under key "height" in the private "height" preferences.
 * Callers show it with showAtBottom, and a tap above the picker area dismisses it.
 */
package com.brinorix.wirstband.widgets.wheelview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brinorix.wirstband.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择身高
 */
public class SelectHeightPopupWindow extends PopupWindow {

    private WheelView wv_Height;
    private WheelView wv_HeightUnit;
    private WheelView wv_heightFt;
    private WheelView wv_heightFtUnit;

    /**
     * Holds entries "60" to "255", so index i shows 60 + i and index 110 is "170".
     */
    List<String> mHeight = new ArrayList<>();
    List<String> mHeightFt = new ArrayList<>();
    List<String> mHeightIn = new ArrayList<>();

    /**
     * Holds the same 60 to 255 values as integers, filled in step with mHeight.
     */
    List<Integer> valueList = new ArrayList<Integer>();
    /**
     * The unit listener matches index 0 and index 1 of these labels to switch between the two
     * modes.
     */
    protected String[] mMonth = {"厘米", "英尺"};
    private String[] mIN = {"英寸"};

    private Context mContext;

    private SharedPreferences sp;
    private String tempHeight;
    //定义一个变量，用来控制选中的是身高还是英尺
    private int tempValue;

    public SelectHeightPopupWindow(Activity context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.select_height, null);
        wv_Height = (WheelView) mMenuView.findViewById(R.id.wv_height);
        wv_HeightUnit = (WheelView) mMenuView.findViewById(R.id.wv_height_unit);
        wv_heightFt = (WheelView) mMenuView.findViewById(R.id.wv_height_ft);
        wv_heightFtUnit = (WheelView) mMenuView.findViewById(R.id.wv_height_ft_unit);

        initHeight();
        initView();
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Consumes every touch on the full-screen content; a release above the top of
        // layout_picker, in the dimmed area, dismisses the popup.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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

    private void initHeight() {
        for (int i = 60; i <= 255; i++) {
            mHeight.add(String.valueOf(i));
            valueList.add(i);
        }
    }

    private void initView() {
        // Index 110 selects "170", so each new popup starts at 170.
        wv_Height.setItems(mHeight, 110);
        wv_HeightUnit.setItems(Arrays.asList(mMonth), 0);
        //默认身高
        tempHeight = wv_Height.getSelectedItem();
        // Each construction writes the initial selection (for example "170厘米") under "height",
        // replacing whatever was stored before.
        sp = mContext.getSharedPreferences("height", Context.MODE_PRIVATE);
        // One editor is shared by all listeners below and committed after every change.
        final SharedPreferences.Editor editor = sp.edit();
        tempHeight = wv_Height.getSelectedItem() + wv_HeightUnit.getSelectedItem();
        tempValue = 0;
        editor.putString("height", tempHeight);
        editor.commit();
        wv_HeightUnit.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (selectedIndex == 1 && item == "英尺") {
                    wv_heightFt.setVisibility(View.VISIBLE);
                    wv_heightFtUnit.setVisibility(View.VISIBLE);
                    // Reloads the unit wheel with index 1 selected alongside the refilled wheels.
                    wv_HeightUnit.setItems(Arrays.asList(mMonth), 1);

                    // The lists are cleared before refilling so repeated switches to 英尺 don't
                    // append duplicate entries.
                    mHeightFt.clear();
                    for (int i = 1; i <= 9; i++) {
                        mHeightFt.add(String.valueOf(i));
                    }
                    // Index 5 of the values 1 to 9 is "6". On the first switch, the inch wheel's
                    // index 5 of 0 to 11 is "5", giving "6英尺5英寸".
                    wv_Height.setItems(mHeightFt, 5);

                    mHeightIn.clear();
                    for (int i = 0; i <= 11; i++) {
                        mHeightIn.add(String.valueOf(i));
                    }
                    wv_heightFt.setItems(mHeightIn, 5);

                    wv_heightFtUnit.setItems(Arrays.asList(mIN), 0);
                    tempHeight = wv_Height.getSelectedItem() + wv_HeightUnit.getSelectedItem() + wv_heightFt.getSelectedItem()+wv_heightFtUnit.getSelectedItem();
                    // Marks 英尺 mode so that saveHeight also joins the inch wheels.
                    tempValue = 1;
                    editor.putString("height", tempHeight);
                    editor.commit();
                } else if (selectedIndex == 0 && item == "厘米") {
                    // INVISIBLE hides the inch wheels but keeps their layout space.
                    wv_heightFt.setVisibility(View.INVISIBLE);
                    wv_heightFtUnit.setVisibility(View.INVISIBLE);
                    // Restores the 60–255 list with 170 selected, discarding the 英尺 choice.
                    wv_Height.setItems(mHeight, 110);
                    wv_HeightUnit.setItems(Arrays.asList(mMonth), 0);
                    tempHeight = wv_Height.getSelectedItem() + wv_HeightUnit.getSelectedItem();
                    tempValue = 0;
                    editor.putString("height", tempHeight);
                    editor.commit();
                }
            }
        });
        // Changes on the number wheel and the inch wheel rebuild the string through saveHeight;
        // unit changes are handled by the listener above.
        wv_Height.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                saveHeight(editor);
            }
        });
        wv_heightFt.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                saveHeight(editor);
            }
        });


    }

    /**
     * Chooses the format by tempValue: in 英尺 mode it joins all four wheels (index 4 and index 11
     * give "5英尺11英寸"), otherwise number plus unit, such as "170厘米". commit writes before
     * returning.
     */
    private void saveHeight(SharedPreferences.Editor editor) {
        if (tempValue == 1) {
            tempHeight = wv_Height.getSelectedItem() + wv_HeightUnit.getSelectedItem() + wv_heightFt.getSelectedItem() + wv_heightFtUnit.getSelectedItem();
        } else {
            tempHeight = wv_Height.getSelectedItem() + wv_HeightUnit.getSelectedItem();
        }
        editor.putString("height", tempHeight);
        editor.commit();
    }

    /**
     * Anchors the popup to the bottom centre of the host activity's decor view; because the
     * constructor takes an Activity, the check passes.
     */
    public void showAtBottom() {
        if (mContext instanceof Activity) {
            View viewParent = ((Activity) mContext).getWindow().getDecorView();
            this.showAtLocation(viewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Changes the alpha of the whole host activity window, not the popup's; 1.0 gives full
     * opacity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
