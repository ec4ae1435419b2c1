/*
 * Registration step that collects birth year and gender. A wheel lists every year from 1916
 * through the current year, and two images toggle gender, with mSex kept at 0 for man or 1 for
 * woman. Next writes the selected year string and the gender as "0" or "1" into the temporary
 * registration info, then routes to the height step. Skip routes to the height step without
 * storing anything; back closes this screen.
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
import com.brinorix.wirstband.databinding.ActivityInfoAgesexBinding;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/ui/account/register_info_agesex")
public class RegisterInfoSexAgeActivity extends BaseActicity {

    private ActivityInfoAgesexBinding mBinding;
    /**
     * This stays 0 (man) until one of the gender images is tapped, so pressing next without
     * choosing stores "0".
     */
    private int mSex = 0;

    /**
     * The first year offered on the wheel.
     */
    public static final int USER_BIRTH_MIN = 1916;
    List<String> mYear = new ArrayList<>();
    List<Integer> valueList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_agesex);
        initBirthday();
        initView();
    }

    private void initBirthday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The range includes the current year, giving current year minus 1916 plus one entries,
        // with index i matching year 1916 + i.
        for (int i = USER_BIRTH_MIN; i <= year; i++) {
            mYear.add(String.valueOf(i));
            valueList.add(i);
        }
    }

    private void initView() {

        // Initial index 64 preselects 1916 + 64 = 1980.
        mBinding.wvYear.setItems(mYear, 64);
        mBinding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected year is stored exactly as the wheel's string, with no parsing.
                RegisterTempInfoUtil.setBirth(getApplicationContext(), mBinding.wvYear.getSelectedItem());
                // Gender is stored as the string "0" or "1" to match the mapping above.
                RegisterTempInfoUtil.setGender(getApplicationContext(), String.valueOf(mSex));

                ARouter.getInstance().build("/ui/account/register_info_height").navigation();
            }
        });

        mBinding.title.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping stores neither birth year nor gender.
                ARouter.getInstance().build("/ui/account/register_info_height").navigation();
            }
        });

        // 0 = man, 1 = woman
        mBinding.ivMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons and mSex are updated together so that the picture shown matches the
                // value saved on next.
                setUiMan();
                mSex = 0;
            }
        });
        mBinding.ivWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUiWoman();
                mSex = 1;

            }
        });

    }

    /**
     * Only the two icons change here; the stored gender value is set by the click listener.
     */
    private void setUiWoman() {
        mBinding.ivMan.setImageResource(R.mipmap.icon_boy_unchecked);
        mBinding.ivWoman.setImageResource(R.mipmap.icon_girl_select);
    }

    private void setUiMan() {
        mBinding.ivMan.setImageResource(R.mipmap.icon_boy_select);
        mBinding.ivWoman.setImageResource(R.mipmap.icon_girl_unchecked);
    }
}
