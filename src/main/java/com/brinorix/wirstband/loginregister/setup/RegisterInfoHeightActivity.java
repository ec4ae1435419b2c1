/*
 * Registration step that asks for the user's height on a wheel of centimetre values. The value
 * wheel holds 60 to 255, and the unit wheel holds a single centimetre label. Next stores tempValue
 * through setFT and the selected height times 1000 as the stature in the temporary registration
 * info, then routes to the weight step. Skip routes to the weight step without storing anything;
 * back closes this screen.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityInfoHeightBinding;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/ui/account/register_info_height")
public class RegisterInfoHeightActivity extends BaseActicity {

    private ActivityInfoHeightBinding mBinding;
    private static final int USER_HEIGHT_FT = 1;
    private static final int USER_HEIGHT_IN = 0;
    List<String> mHeight = new ArrayList<>();
    List<String> mHeightFt = new ArrayList<>();
    List<String> mHeightIn = new ArrayList<>();
    private static final int USER_HEIGHT_MIN = 60;
    List<Integer> valueList = new ArrayList<>();
    protected String[] mMonth = {"厘米"};
    private String[] mIN = {"英寸"};
    private String tempHeight;
    private int tempValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_height);
        initHeight();
        initView();
    }

    private void initHeight() {
        // The range is inclusive, giving 196 entries where the entry at index i is the value 60 +
        // i.
        for (int i = USER_HEIGHT_MIN; i <= 255; i++) {
            mHeight.add(String.valueOf(i));
            valueList.add(i);
        }
    }

    private void initView() {

        mBinding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterTempInfoUtil.setFT(getApplicationContext(), tempValue);
                // Every wheel item is a decimal string, so parseInt succeeds; a selection of "170"
                // is stored as 170000.
                RegisterTempInfoUtil.setStature(getApplicationContext(), Integer.parseInt(mBinding.wvHeight.getSelectedItem()) * 1000);
                ARouter.getInstance().build("/ui/account/register_info_weight").navigation();
            }
        });

        mBinding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.title.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping leaves any previously stored height untouched.
                ARouter.getInstance().build("/ui/account/register_info_weight").navigation();
            }
        });

        // Initial index 110 preselects 60 + 110 = 170.
        mBinding.wvHeight.setItems(mHeight, 110);
        // The unit wheel has only one entry, so its selection is always the centimetre label.
        mBinding.wvHeightUnit.setItems(Arrays.asList(mMonth), 0);

        mBinding.wvHeight.getSelectedItem();

    }
}
