/*
 * Both wheels come from the LOCATIONS table. mProvinces is built from each row's first entry, so a
 * province's index on the wheel equals its row number in LOCATIONS. showCities uses that index to
 * load the rest of the row into the city wheel. Choosing a different province reloads the cities
 * and selects the first one. Next stores the names of both selections and opens the head picture
 * step, while skip opens it without storing anything; this activity is never finished, so going
 * back returns to it.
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
import com.brinorix.wirstband.databinding.ActivityInfoLocationBinding;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Location step of the registration flow: a province wheel and a wheel of that province's cities.
 * It comes after weight and leads to the head picture and nickname step.
 */
@Route(path = "/ui/account/register_info_location")
public class RegisterInfoLocationActivity extends BaseActicity {

    /**
     * Province first, then its cities; the first city is the provincial capital.
     */
    private static final String[][] LOCATIONS = {
            {"北京", "北京"},
            {"天津", "天津"},
            {"上海", "上海"},
            {"重庆", "重庆"},
            {"河北", "石家庄", "唐山", "保定"},
            {"山西", "太原", "大同"},
            {"内蒙古", "呼和浩特", "包头"},
            {"辽宁", "沈阳", "大连"},
            {"吉林", "长春", "吉林"},
            {"黑龙江", "哈尔滨", "大庆"},
            {"江苏", "南京", "苏州", "无锡"},
            {"浙江", "杭州", "宁波", "温州"},
            {"安徽", "合肥", "芜湖"},
            {"福建", "福州", "厦门", "泉州"},
            {"江西", "南昌", "赣州"},
            {"山东", "济南", "青岛", "烟台"},
            {"河南", "郑州", "洛阳"},
            {"湖北", "武汉", "宜昌"},
            {"湖南", "长沙", "株洲"},
            {"广东", "广州", "深圳", "东莞", "佛山", "珠海"},
            {"广西", "南宁", "桂林"},
            {"海南", "海口", "三亚"},
            {"四川", "成都", "绵阳"},
            {"贵州", "贵阳", "遵义"},
            {"云南", "昆明", "大理"},
            {"西藏", "拉萨"},
            {"陕西", "西安", "宝鸡"},
            {"甘肃", "兰州", "天水"},
            {"青海", "西宁"},
            {"宁夏", "银川"},
            {"新疆", "乌鲁木齐", "喀什"},
            {"香港", "香港"},
            {"澳门", "澳门"},
            {"台湾", "台北", "高雄"},
    };

    private ActivityInfoLocationBinding mBinding;
    /**
     * Filled once in onCreate from the row heads; entry i is the name at LOCATIONS[i][0], which
     * showCities relies on.
     */
    private final List<String> mProvinces = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_location);
        mBinding.setRegisterInfoLocationActivity(this);
        // Must run before initView, which looks stored names up in this list.
        for (String[] location : LOCATIONS) {
            mProvinces.add(location[0]);
        }
        initView();
    }

    private void initView() {
        // Starts on the stored province and city (Guangdong, Shenzhen until the user picks).
        int province = Math.max(0, mProvinces.indexOf(RegisterTempInfoUtil.getProvince(getApplicationContext())));
        mBinding.wvProvince.setItems(mProvinces, province);
        // The stored city is passed so the city wheel opens on it when it belongs to this
        // province.
        showCities(province, RegisterTempInfoUtil.getCity(getApplicationContext()));
        mBinding.wvProvince.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Passing null makes indexOf return -1, so a new province always starts on the
                // first city of its row.
                showCities(selectedIndex, null);
            }
        });

        mBinding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are stored, not wheel indices.
                RegisterTempInfoUtil.setProvince(getApplicationContext(), mBinding.wvProvince.getSelectedItem());
                RegisterTempInfoUtil.setCity(getApplicationContext(), mBinding.wvCity.getSelectedItem());
                ARouter.getInstance().build("/ui/account/register_info_headpicname").navigation(RegisterInfoLocationActivity.this);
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
                // Skipping stores nothing.
                ARouter.getInstance().build("/ui/account/register_info_headpicname").navigation(RegisterInfoLocationActivity.this);
            }
        });
    }

    /**
     * Loads the cities of one province row into the city wheel; province must be a valid row
     * index.
     */
    private void showCities(int province, String city) {
        String[] location = LOCATIONS[province];
        // subList(1, length) drops the province name: a row of six entries gives five cities, and
        // a two-entry row gives one. Every row has at least two entries, so the list is never
        // empty.
        List<String> cities = Arrays.asList(location).subList(1, location.length);
        // A null city, or a city missing from the row, gives index -1, which becomes 0, the first
        // city.
        mBinding.wvCity.setItems(cities, Math.max(0, cities.indexOf(city)));
    }
}
