/*
 * Page contract for displaying a list of BannerEntity items that the presenter supplies.
 */
package com.brinorix.wirstband.rank.rankfragment;

import com.brinorix.wirstband.base.BannerEntity;
import com.brinorix.wirstband.base.IBasePage;

import java.util.List;

/**
 * UI层发挥作用的接口
 */
public interface IRankFragmentPage extends IBasePage {
    void showBanner(List<BannerEntity> bannerResult);
}
