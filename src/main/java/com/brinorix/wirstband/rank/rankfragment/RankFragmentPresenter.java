/*
 * Requests banner entries through GetBannenrTask and shows them on a RankFragment. init must run
 * before getBanner, because it injects ARouter fields and gets the task from TaskFactory. setPage
 * must run before a result arrives, because the success path calls mPage. A non-null result list
 * is cached in bannerResult and passed to showBanner. A null response and an error both produce
 * the same log line and nothing else.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BannerEntity;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.GetBannerResponse;
import com.brinorix.wirstband.rank.domain.usecase.GetBannenrTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

@Route(path = "/presenter/rankfragment")
public class RankFragmentPresenter implements IRankFragmentPresenter {

    private RankFragment mPage;
    private Context mContext;
    /**
     * Created in init; getBanner passes it to UseCaseHandler on every call.
     */
    private GetBannenrTask getBannenrTask;
    private List<BannerEntity> bannerResult;

    @Override
    public void getBanner() {
        UseCaseHandler.getInstance().execute(
                getBannenrTask,
                new GetBannenrTask.RequestValues(0, 7),
                new UseCase.UseCaseCallback<GetBannenrTask.ResponseValue>() {
                    @Override
                    public void onSuccess(GetBannenrTask.ResponseValue response) {
                        if (response != null) {
                            LogUtil.d("yftest", "getbanner =" + response);
                            // Reads the public field directly and uses it without a null check, so
                            // a response wrapping null fails at the next line.
                            GetBannerResponse getBannerResponse = response.getBannerResponse;
                            bannerResult = getBannerResponse.getResult();
                            // A null result leaves the page's existing banner untouched.
                            if (bannerResult != null) {
                                mPage.showBanner(bannerResult);
                            }
                        }else {
                            LogUtil.d("yftest", "response null");

                        }

                    }

                    @Override
                    public void onError() {
                        // Logs the same message as the null-response branch, so the log alone
                        // cannot tell the two cases apart.
                        LogUtil.d("yftest", "response null");

                    }
                });
    }

    @Override
    public void setPage(RankFragment page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        getBannenrTask = TaskFactory.getBannenrTask();
    }
}
