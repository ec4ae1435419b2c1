/*
 * The weight wheel is filled with the whole numbers 30 to 205 as strings, and the unit wheel with
 * a single kilogram entry. Next stores the unit and the chosen weight in RegisterTempInfoUtil,
 * then opens the location step. Skip opens the location step without storing anything. The
 * activity is never finished, so going back returns to it.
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
import com.brinorix.wirstband.databinding.ActivityInfoWeightBinding;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Weight step of the registration flow. It comes after height and leads to the location step.
 */
@Route(path = "/ui/account/register_info_weight")
public class RegisterInfoWeightActivity extends BaseActicity {

    /**
     * The picker runs from 30 to 205 kg inclusive; position 30 holds 60.
     */
    private static final int USER_WEIGHT_MIN = 30;
    private static final int USER_WEIGHT_MAX = 205;
    /**
     * The wheel has 176 items (30 to 205), so this position must stay below 176.
     */
    private static final int USER_WEIGHT_DEFAULT_POSITION = 30;
    /**
     * Weight unit stored with the weight: 0 is kilograms.
     */
    private static final int WEIGHT_UNIT_KG = 0;

    private ActivityInfoWeightBinding mBinding;
    /**
     * Built in onCreate before initView, which hands it to the wheel.
     */
    private final List<String> mWeight = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_weight);
        mBinding.setRegisterInfoHeight(this);
        for (int i = USER_WEIGHT_MIN; i <= USER_WEIGHT_MAX; i++) {
            mWeight.add(String.valueOf(i));
        }
        initView();
    }

    private void initView() {
        mBinding.wvWeight.setItems(mWeight, USER_WEIGHT_DEFAULT_POSITION);
        // The unit wheel has one item, so index 0 is the only choice; the unit that gets stored is
        // the constant, not read from this wheel.
        mBinding.wvWeightUnit.setItems(Collections.singletonList(getString(R.string.unit_kg)), 0);

        mBinding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unit is always stored as kilograms.
                RegisterTempInfoUtil.setLB(getApplicationContext(), WEIGHT_UNIT_KG);
                // Scaled by 1000 like the height step, e.g. "60" is stored as 60000.
                RegisterTempInfoUtil.setWeight(getApplicationContext(), Integer.parseInt(mBinding.wvWeight.getSelectedItem()) * 1000);
                // Opening the next step does not finish this one, so the user can come back and
                // change the weight.
                ARouter.getInstance().build("/ui/account/register_info_location").navigation(RegisterInfoWeightActivity.this);
            }
        });
        mBinding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing goes back to the step that opened this one.
                finish();
            }
        });
        mBinding.title.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping stores nothing.
                ARouter.getInstance().build("/ui/account/register_info_location").navigation(RegisterInfoWeightActivity.this);
            }
        });
    }
}
